/*
 * Binds the prop display row used by PropDisplayItemDelegate: user, prop image, prop name and
 * count, then clears them on unbind.
 */
package com.lansator.sportsapp.biz.dklivechatpage.chatroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class PropDisplayItemDelegate$PropHolder_ViewBinding implements Unbinder {
    private PropDisplayItemDelegate.PropHolder target;

    @UiThread
    public PropDisplayItemDelegate$PropHolder_ViewBinding(PropDisplayItemDelegate.PropHolder target, View source) {
        this.target = target;

        // Same ids and field names as the PropDisplayAdapter holder binding. Each lookup is
        // required and type-checked, and throws with the quoted field name on a missing or wrong
        // view.
        target.userTv = Utils.findRequiredViewAsType(source, R.id.item_prop_display_user_tv, "field 'userTv'", TextView.class);
        target.propIv = Utils.findRequiredViewAsType(source, R.id.item_prop_display_prop_iv, "field 'propIv'", ImageView.class);
        target.propTv = Utils.findRequiredViewAsType(source, R.id.item_prop_display_prop_tv, "field 'propTv'", TextView.class);
        target.countTv = Utils.findRequiredViewAsType(source, R.id.item_prop_display_prop_count_tv, "field 'countTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PropDisplayItemDelegate.PropHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means unbind can run only once; a repeat throws.
        this.target = null;

        // Leaves the holder with null views, so its bind code must not run after this.
        target.userTv = null;
        target.propIv = null;
        target.propTv = null;
        target.countTv = null;
    }
}
