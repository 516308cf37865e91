/*
 * Links MessageGroupIndexFragment to its inflated layout. The constructor stores the login prompt
 * container in the fragment's mLoginLl and sends login-button clicks to onViewClicked. unbind
 * later drops those references and the click listener.
 */
package com.lansator.bst.biz.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MessageGroupIndexFragment_ViewBinding implements Unbinder {
    private MessageGroupIndexFragment fragment;
    private View loginBtnView;

    @UiThread
    public MessageGroupIndexFragment_ViewBinding(final MessageGroupIndexFragment fragment, View source) {
        this.fragment = fragment;
        // The description string names the field in the exception raised when the layout has no
        // view with this id.
        fragment.mLoginLl = Utils.findRequiredViewAsType(source, R.id.login_ll, "field 'mLoginLl'", LinearLayout.class);
        View view = Utils.findRequiredView(source, R.id.login_btn, "method 'onViewClicked'");
        loginBtnView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageGroupIndexFragment fragment = this.fragment;
        // A second unbind throws, because the first one nulls fragment.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;
        fragment.mLoginLl = null;
        loginBtnView.setOnClickListener(null);
        loginBtnView = null;
    }
}
