/*
 * Connects an ExpertTitleAdapter.ViewHolder to the views inside its item view: the constructor
 * looks up each required child by id and stores it in the holder's fields, and unbind clears those
 * fields again. One instance serves one holder, and unbind may run only once.
 */
package com.lansator.bst.biz.product.expert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ExpertTitleAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ExpertTitleAdapter.ViewHolder target;

    @UiThread
    public ExpertTitleAdapter$ViewHolder_ViewBinding(ExpertTitleAdapter.ViewHolder target, View source) {
        this.target = target;

        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.top_view = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'top_view'", LinearLayout.class);
        target.bt_view = Utils.findRequiredViewAsType(source, R.id.bt_view, "field 'bt_view'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpertTitleAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and fails here, because the field is cleared
        // before the views are released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_tv = null;
        target.top_view = null;
        target.bt_view = null;
    }
}
