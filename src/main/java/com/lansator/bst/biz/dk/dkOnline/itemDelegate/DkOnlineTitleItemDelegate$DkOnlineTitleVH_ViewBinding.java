/*
 * Looks up the logo image and name text inside a DkOnlineTitleItemDelegate.DkOnlineTitleVH row
 * view and stores them in the holder's fields, and unbind clears those fields again. The
 * constructor must run once per holder before the fields are read, and unbind may run at most
 * once.
 */
package com.lansator.bst.biz.dk.dkOnline.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class DkOnlineTitleItemDelegate$DkOnlineTitleVH_ViewBinding implements Unbinder {
    private DkOnlineTitleItemDelegate.DkOnlineTitleVH target;

    @UiThread
    public DkOnlineTitleItemDelegate$DkOnlineTitleVH_ViewBinding(DkOnlineTitleItemDelegate.DkOnlineTitleVH target, View source) {
        this.target = target;

        // Fails at once with an exception naming the field if the layout lacks this id or the view
        // is not an ImageView.
        target.logoIv = Utils.findRequiredViewAsType(source, R.id.item_chat_logo, "field 'logoIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.item_home_live_chat_rooms_layout_name, "field 'nameTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DkOnlineTitleItemDelegate.DkOnlineTitleVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.logoIv = null;
        target.nameTv = null;
    }
}
