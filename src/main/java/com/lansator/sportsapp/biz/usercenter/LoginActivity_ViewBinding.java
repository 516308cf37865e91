/*
 * Connects LoginActivity's views to the activity. The constructor finds the username and password
 * ClearEditTexts and eight clickable views, one of which also fills the mPhoneLoginTv field. Each
 * clickable view gets a debouncing listener that forwards to target.onClick, which must tell the
 * views apart by id. The views are remembered only so that unbind can later clear their listeners
 * and the activity's fields. Create the binding after the content view is set; unbind may run once
 * only.
 */
package com.lansator.sportsapp.biz.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.ClearEditText;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; it doubles as the already-unbound flag.
     */
    private LoginActivity target;

    private View loginView;
    private View phoneLoginView;
    private View registerView;
    private View forgetPasswordView;
    private View weixinView;
    private View sinaView;
    private View qqView;
    private View aliView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the decor view as the search root, so the ids must belong to the activity's own
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // A missing id, or a view that is not a ClearEditText, raises an exception with the quoted
        // description at bind time.
        target.usernameEt = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'usernameEt'", ClearEditText.class);
        target.passwordEt = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'passwordEt'", ClearEditText.class);
        // btn_phone_login is looked up once and serves two roles, so its description names both
        // the field and the method. It is cast to TextView for mPhoneLoginTv, and castView throws
        // if the view is some other type. The same view is also stored as phoneLoginView for
        // unbind.
        view = Utils.findRequiredView(source, R.id.btn_phone_login, "field 'mPhoneLoginTv' and method 'onClick'");
        target.mPhoneLoginTv = Utils.castView(view, R.id.btn_phone_login, "field 'mPhoneLoginTv'", TextView.class);
        phoneLoginView = view;
        // The listener holds target, so the activity stays reachable from this view until unbind
        // removes the listener. Rapid repeat clicks are dropped by the debouncing base class.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
        registerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forgetpassword, "method 'onClick'");
        forgetPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_weixin, "method 'onClick'");
        weixinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sina, "method 'onClick'");
        sinaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_qq, "method 'onClick'");
        qqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ali, "method 'onClick'");
        aliView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // this.target is cleared before any other work, so a second unbind stops here. Otherwise
        // it would fail later on the nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.usernameEt = null;
        target.passwordEt = null;
        // mPhoneLoginTv is the same view as phoneLoginView; its listener is removed with the
        // others below.
        target.mPhoneLoginTv = null;

        phoneLoginView.setOnClickListener(null);
        phoneLoginView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        registerView.setOnClickListener(null);
        registerView = null;
        forgetPasswordView.setOnClickListener(null);
        forgetPasswordView = null;
        weixinView.setOnClickListener(null);
        weixinView = null;
        sinaView.setOnClickListener(null);
        sinaView = null;
        qqView.setOnClickListener(null);
        qqView = null;
        aliView.setOnClickListener(null);
        aliView = null;
    }
}
