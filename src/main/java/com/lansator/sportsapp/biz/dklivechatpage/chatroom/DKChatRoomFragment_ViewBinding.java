/*
 * Connects the chat room fragment to its layout: the constructor looks up each annotated view by
 * id, checks its type, stores it in the fragment's field and routes taps on the jump-to-bottom
 * text and the login button to the fragment's onClick. The two clickable views are also kept here.
 * unbind clears every field and listener, and a second call throws.
 */
package com.lansator.sportsapp.biz.dklivechatpage.chatroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.pull.MyPtrFrameLayout;

public class DKChatRoomFragment_ViewBinding implements Unbinder {
    private DKChatRoomFragment target;

    private View toBottomView;
    private View loginBtnView;

    @UiThread
    public DKChatRoomFragment_ViewBinding(final DKChatRoomFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with the quoted field name if the id is missing from the layout or has
        // the wrong type.
        target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_bottom_layout, "field 'mBottomLayout'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_ptr_layout, "field 'mPtrLayout'", MyPtrFrameLayout.class);
        view = Utils.findRequiredView(source, R.id.dk_chat_room_to_bottom_tv, "field 'mToBottomTv' and method 'onClick'");
        target.mToBottomTv = Utils.castView(view, R.id.dk_chat_room_to_bottom_tv, "field 'mToBottomTv'", TextView.class);
        toBottomView = view;
        // The debouncing listener ignores taps that come too close after an earlier one before
        // calling onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLoginTipTv = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_login_tip_tv, "field 'mLoginTipTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dk_chat_room_login_btn, "field 'mLoginBtn' and method 'onClick'");
        target.mLoginBtn = Utils.castView(view, R.id.dk_chat_room_login_btn, "field 'mLoginBtn'", Button.class);
        loginBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLoginTipLayout = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_login_tip_layout, "field 'mLoginTipLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DKChatRoomFragment target = this.target;
        // Clearing target first makes a second unbind fail with this exception instead of clearing
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBottomLayout = null;
        target.mRecyclerView = null;
        target.mPtrLayout = null;
        target.mToBottomTv = null;
        target.mLoginTipTv = null;
        target.mLoginBtn = null;
        target.mLoginTipLayout = null;

        // Listeners are removed so the views no longer hold a reference back to the fragment.
        toBottomView.setOnClickListener(null);
        toBottomView = null;
        loginBtnView.setOnClickListener(null);
        loginBtnView = null;
    }
}
