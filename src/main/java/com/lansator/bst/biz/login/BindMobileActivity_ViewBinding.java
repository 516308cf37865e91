/*
 * Connects BindMobileActivity's annotated fields to views found in a root view and routes clicks.
 * The constructor looks up each required view by id. The code button and the submit button keep
 * their views and get DebouncingOnClickListener instances that forward to onViewClicked. unbind
 * clears every field and click listener and may be called only once.
 */
package com.lansator.bst.biz.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.ClearEditText;

public class BindMobileActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a second unbind is detected.
     */
    private BindMobileActivity target;

    /**
     * Kept so unbind can remove the click listener again.
     */
    private View verifyCodeTvView;
    private View positiveTvView;

    @UiThread
    public BindMobileActivity_ViewBinding(BindMobileActivity target) {
        // Uses the activity window's decor view as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindMobileActivity_ViewBinding(final BindMobileActivity target, View source) {
        this.target = target;

        View view;
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
        target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", ClearEditText.class);
        target.mVerifyCodeEt = Utils.findRequiredViewAsType(source, R.id.verify_code_et, "field 'mVerifyCodeEt'", ClearEditText.class);
        // The view is fetched untyped first because it also receives a click listener before being
        // cast into the field.
        view = Utils.findRequiredView(source, R.id.verify_code_tv, "field 'mVerifyCodeTv' and method 'onViewClicked'");
        target.mVerifyCodeTv = Utils.castView(view, R.id.verify_code_tv, "field 'mVerifyCodeTv'", TextView.class);
        verifyCodeTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.positive_tv, "field 'mPositiveTv' and method 'onViewClicked'");
        target.mPositiveTv = Utils.castView(view, R.id.positive_tv, "field 'mPositiveTv'", TextView.class);
        positiveTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mBindTipsTv = Utils.findRequiredViewAsType(source, R.id.bind_tips_tv, "field 'mBindTipsTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindMobileActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mToolBar = null;
        target.mPhoneEt = null;
        target.mVerifyCodeEt = null;
        target.mVerifyCodeTv = null;
        target.mPositiveTv = null;
        target.mBindTipsTv = null;

        // Removing the listeners stops these views from calling back into the activity.
        verifyCodeTvView.setOnClickListener(null);
        verifyCodeTvView = null;
        positiveTvView.setOnClickListener(null);
        positiveTvView = null;
    }
}
