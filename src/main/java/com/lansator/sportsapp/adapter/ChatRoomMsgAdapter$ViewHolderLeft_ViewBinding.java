/*
 * Fills ChatRoomMsgAdapter.ViewHolderLeft's tvMsg and ibLogin from a row view, and clears them
 * again on unbind. The constructor must run first, and unbind works only once.
 */
package com.lansator.sportsapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class ChatRoomMsgAdapter$ViewHolderLeft_ViewBinding implements Unbinder {
    private ChatRoomMsgAdapter.ViewHolderLeft target;

    @UiThread
    public ChatRoomMsgAdapter$ViewHolderLeft_ViewBinding(ChatRoomMsgAdapter.ViewHolderLeft target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // string names the field in that error.
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
        target.ibLogin = Utils.findRequiredViewAsType(source, R.id.i_b_login, "field 'ibLogin'", CircleImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatRoomMsgAdapter.ViewHolderLeft target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMsg = null;
        target.ibLogin = null;
    }
}
