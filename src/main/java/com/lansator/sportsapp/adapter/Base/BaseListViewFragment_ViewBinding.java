/*
 * Finds the pull-to-refresh list view in the given root view and assigns it to the fragment's
 * mPullView, failing with an error that names the field if the id is absent or of another type.
 * unbind() clears both that field and the held fragment reference.
 */
package com.lansator.sportsapp.adapter.Base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ab.view.pullview.AbPullListView;
import com.lansator.bstapplib.R;

public class BaseListViewFragment_ViewBinding implements Unbinder {
    private BaseListViewFragment target;

    @UiThread
    public BaseListViewFragment_ViewBinding(BaseListViewFragment target, View source) {
        this.target = target;

        target.mPullView = Utils.findRequiredViewAsType(source, R.id.mPullView, "field 'mPullView'", AbPullListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseListViewFragment target = this.target;
        // target is nulled just below, so a second unbind call always ends here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPullView = null;
    }
}
