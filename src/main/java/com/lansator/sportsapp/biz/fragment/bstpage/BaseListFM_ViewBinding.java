/*
 * Binds the pull list view and the empty-data image from the inflated layout onto a BaseListFM's
 * fields, and clears them again in unbind.
 */
package com.lansator.sportsapp.biz.fragment.bstpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ab.view.pullview.AbPullListView;
import com.lansator.bstapplib.R;

public class BaseListFM_ViewBinding implements Unbinder {
    private BaseListFM target;

    @UiThread
    public BaseListFM_ViewBinding(BaseListFM target, View source) {
        this.target = target;

        // Each lookup throws at once if its id is missing from the layout or the view has another
        // type, naming the field in the error.
        target.mPullView = Utils.findRequiredViewAsType(source, R.id.pull_view, "field 'mPullView'", AbPullListView.class);
        target.ivNullData = Utils.findRequiredViewAsType(source, R.id.iv_null_data, "field 'ivNullData'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseListFM target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPullView = null;
        target.ivNullData = null;
    }
}
