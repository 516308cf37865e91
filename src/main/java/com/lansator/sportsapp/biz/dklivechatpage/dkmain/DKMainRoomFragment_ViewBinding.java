/*
 * Connects DKMainRoomFragment's annotated fields to views in an inflated layout and sends clicks
 * on the jump-to-bottom text and the login button to its onClick. The constructor looks up each
 * required view by id, casts it to the field's type and attaches a debounced listener to the two
 * clickable views. unbind then clears the fields and listeners, and a second unbind throws.
 */
package com.lansator.sportsapp.biz.dklivechatpage.dkmain;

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

public class DKMainRoomFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, which uses it to detect a repeated call.
     */
    private DKMainRoomFragment target;

    /**
     * Kept only so unbind can detach the click listeners.
     */
    private View toBottomTvView;
    private View loginBtnView;

    @UiThread
    public DKMainRoomFragment_ViewBinding(final DKMainRoomFragment target, View source) {
        this.target = target;

        View view;
        // A required view fails the lookup when it is missing or of the wrong type. The string
        // names the field in that error.
        target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_bottom_layout, "field 'mBottomLayout'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_ptr_layout, "field 'mPtrLayout'", MyPtrFrameLayout.class);
        view = Utils.findRequiredView(source, R.id.dk_chat_room_to_bottom_tv, "field 'mToBottomTv' and method 'onClick'");
        target.mToBottomTv = Utils.castView(view, R.id.dk_chat_room_to_bottom_tv, "field 'mToBottomTv'", TextView.class);
        toBottomTvView = view;
        // The debounced listener ignores rapid repeat clicks before forwarding to the fragment's
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dk_chat_room_login_btn, "field 'mLoginBtn' and method 'onClick'");
        target.mLoginBtn = Utils.castView(view, R.id.dk_chat_room_login_btn, "field 'mLoginBtn'", Button.class);
        loginBtnView = view;
        // Same debounced path as the jump text, so one onClick handles both views by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLoginTipLayout = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_login_tip_layout, "field 'mLoginTipLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DKMainRoomFragment target = this.target;
        // The first unbind nulls target, so any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBottomLayout = null;
        target.mRecyclerView = null;
        target.mPtrLayout = null;
        target.mToBottomTv = null;
        target.mLoginBtn = null;
        target.mLoginTipLayout = null;

        // Detaching the listeners stops later clicks from reaching the released fragment.
        toBottomTvView.setOnClickListener(null);
        toBottomTvView = null;
        loginBtnView.setOnClickListener(null);
        loginBtnView = null;
    }
}
