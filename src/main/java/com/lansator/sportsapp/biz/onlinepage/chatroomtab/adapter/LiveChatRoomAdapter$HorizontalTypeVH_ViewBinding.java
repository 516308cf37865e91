/*
 * Binds the one ImageView, image1, of a LiveChatRoomAdapter.HorizontalTypeVH from the item view
 * passed as source, and clears it on unbind.
 */
package com.lansator.sportsapp.biz.onlinepage.chatroomtab.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class LiveChatRoomAdapter$HorizontalTypeVH_ViewBinding implements Unbinder {
    private LiveChatRoomAdapter.HorizontalTypeVH target;

    @UiThread
    public LiveChatRoomAdapter$HorizontalTypeVH_ViewBinding(LiveChatRoomAdapter.HorizontalTypeVH target, View source) {
        this.target = target;

        // Throws, naming image1, if the item layout has no R.id.image1 ImageView, so a holder
        // built from a layout without it cannot be bound.
        target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveChatRoomAdapter.HorizontalTypeVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image1 = null;
    }
}
