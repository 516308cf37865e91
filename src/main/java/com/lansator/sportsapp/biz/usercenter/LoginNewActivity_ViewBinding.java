/*
 * Connects LoginNewActivity's views. The constructor fills mobileEt, getVerifyCodeTv and
 * verifyCodeEt and attaches a debouncing click listener to seven views, all forwarding to
 * target.onClick. The get-verify-code view is both a field and a click source. Each clicked view
 * is stored so that unbind can clear its listener after clearing the activity's fields. Build the
 * binding after setContentView; a second unbind throws.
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

public class LoginNewActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null afterwards, which is how a repeated unbind is
     * detected.
     */
    private LoginNewActivity target;

    private View getVerifyCodeView;
    private View backView;
    private View loginView;
    private View wxView;
    private View sinaView;
    private View qqView;
    private View oldLoginView;

    @UiThread
    public LoginNewActivity_ViewBinding(LoginNewActivity target) {
        // Looks up views from the decor view, so the ids must be in the activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginNewActivity_ViewBinding(final LoginNewActivity target, View source) {
        this.target = target;

        View view;
        target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mobileEt'", ClearEditText.class);
        // One lookup serves two roles. castView assigns the view to getVerifyCodeTv and throws if
        // it is not a TextView, and the same view gets the click listener and is saved as
        // getVerifyCodeView.
        view = Utils.findRequiredView(source, R.id.get_verify_code_tv, "field 'getVerifyCodeTv' and method 'onClick'");
        target.getVerifyCodeTv = Utils.castView(view, R.id.get_verify_code_tv, "field 'getVerifyCodeTv'", TextView.class);
        getVerifyCodeView = view;
        // The listener captures target, which stays reachable from this view until unbind removes
        // the listener. Rapid repeat clicks are filtered by the debouncing base class.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // A missing verify_code_et, or one that is not a ClearEditText, raises an exception with
        // the quoted description.
        target.verifyCodeEt = Utils.findRequiredViewAsType(source, R.id.verify_code_et, "field 'verifyCodeEt'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_tv, "method 'onClick'");
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.wx_iv, "method 'onClick'");
        wxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sina_iv, "method 'onClick'");
        sinaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.qq_iv, "method 'onClick'");
        qqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.old_login_tv, "method 'onClick'");
        oldLoginView = view;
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
        LoginNewActivity target = this.target;
        // Clearing this.target first turns a second unbind into a clear IllegalStateException
        // instead of a NullPointerException on the nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mobileEt = null;
        // getVerifyCodeTv is the same view as getVerifyCodeView; its listener is detached below.
        target.getVerifyCodeTv = null;
        target.verifyCodeEt = null;

        getVerifyCodeView.setOnClickListener(null);
        getVerifyCodeView = null;
        backView.setOnClickListener(null);
        backView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        wxView.setOnClickListener(null);
        wxView = null;
        sinaView.setOnClickListener(null);
        sinaView = null;
        qqView.setOnClickListener(null);
        qqView = null;
        oldLoginView.setOnClickListener(null);
        oldLoginView = null;
    }
}
