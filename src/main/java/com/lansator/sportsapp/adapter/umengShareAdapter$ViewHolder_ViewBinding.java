/*
 * Binds the title text view and icon image view of one share list item into the holder's fields
 * when the holder is built, and clears them again on unbind. The constructor must run before those
 * fields are read, and unbind may be called only once.
 */
package com.lansator.sportsapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class umengShareAdapter$ViewHolder_ViewBinding implements Unbinder {
    private umengShareAdapter.ViewHolder target;

    @UiThread
    public umengShareAdapter$ViewHolder_ViewBinding(umengShareAdapter.ViewHolder target, View source) {
        this.target = target;

        // The lookup throws if item_gv_tv_title is missing or is not a TextView. The quoted field
        // name is used only in that exception's message.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.item_gv_tv_title, "field 'tvName'", TextView.class);
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.item_gv_iv_icon, "field 'ivPic'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        umengShareAdapter.ViewHolder target = this.target;
        // target is set to null just below, so a second unbind fails loudly here instead of
        // clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.ivPic = null;
    }
}
