/*
 * Binds the logo ImageView and name TextView of a LiveChatRoomAdapter.VerticalTitleTypeVH from its
 * item view, and clears both on unbind.
 */
package com.lansator.sportsapp.biz.onlinepage.chatroomtab.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class LiveChatRoomAdapter$VerticalTitleTypeVH_ViewBinding implements Unbinder {
    private LiveChatRoomAdapter.VerticalTitleTypeVH target;

    @UiThread
    public LiveChatRoomAdapter$VerticalTitleTypeVH_ViewBinding(LiveChatRoomAdapter.VerticalTitleTypeVH target, View source) {
        this.target = target;

        // Both IDs are required: an item layout missing logo_iv or name_tv, or holding them as
        // other view types, makes construction throw.
        target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveChatRoomAdapter.VerticalTitleTypeVH target = this.target;
        // The target is nulled first so that a second call reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.logoIv = null;
        target.nameTv = null;
    }
}
