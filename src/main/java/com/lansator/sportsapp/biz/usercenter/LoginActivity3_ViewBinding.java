/*
 * Connects LoginActivity3's views to the activity. The constructor finds the two ClearEditText
 * fields and seven clickable views. Every click goes through its own debouncing listener to the
 * single target.onClick, which must tell the views apart by id. The clickable views are kept in
 * fields only so that unbind can detach their listeners. Create the binding once the layout is
 * set, and call unbind exactly once when the screen goes away, because a second call throws.
 */
package com.lansator.sportsapp.biz.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.ClearEditText;

public class LoginActivity3_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind; a null value marks the binding as
     * already released.
     */
    private LoginActivity3 target;

    private View backView;
    private View loginView;
    private View forgetPasswordView;
    private View weixinView;
    private View sinaView;
    private View qqView;
    private View registerView;

    @UiThread
    public LoginActivity3_ViewBinding(LoginActivity3 target) {
        // The window's decor view becomes the lookup root, so every id below must be inside the
        // activity's content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity3_ViewBinding(final LoginActivity3 target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an exception carrying the quoted description if the id
        // is missing or the view is not a ClearEditText, so a layout mismatch shows up at bind
        // time rather than at first use.
        target.usernameEt = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'usernameEt'", ClearEditText.class);
        target.passwordEt = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'passwordEt'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
        backView = view;
        // The anonymous listener captures target, so the view keeps the activity reachable until
        // unbind clears it. DebouncingOnClickListener drops rapid repeat clicks before they reach
        // doClick.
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
        view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
        registerView = view;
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
        LoginActivity3 target = this.target;
        // Nulling this.target before anything else makes a repeated unbind fail here with a clear
        // message. Without this check it would hit a NullPointerException on the view fields
        // already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's fields are released first, then each stored view's listener is removed,
        // so no listener still refers to the activity.
        target.usernameEt = null;
        target.passwordEt = null;

        backView.setOnClickListener(null);
        backView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        forgetPasswordView.setOnClickListener(null);
        forgetPasswordView = null;
        weixinView.setOnClickListener(null);
        weixinView = null;
        sinaView.setOnClickListener(null);
        sinaView = null;
        qqView.setOnClickListener(null);
        qqView = null;
        registerView.setOnClickListener(null);
        registerView = null;
    }
}
