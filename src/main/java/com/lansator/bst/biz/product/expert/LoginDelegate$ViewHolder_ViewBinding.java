/*
 * Binds LoginDelegate.ViewHolder's mLoginTv to the login_tv TextView in the given view and clears
 * it on unbind, after which the binding is spent.
 */
package com.lansator.bst.biz.product.expert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class LoginDelegate$ViewHolder_ViewBinding implements Unbinder {
    private LoginDelegate.ViewHolder target;

    @UiThread
    public LoginDelegate$ViewHolder_ViewBinding(LoginDelegate.ViewHolder target, View source) {
        this.target = target;

        // Fails when login_tv is absent or is not a TextView; the quoted field name is only the
        // text of that error.
        target.mLoginTv = Utils.findRequiredViewAsType(source, R.id.login_tv, "field 'mLoginTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginDelegate.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLoginTv = null;
    }
}
