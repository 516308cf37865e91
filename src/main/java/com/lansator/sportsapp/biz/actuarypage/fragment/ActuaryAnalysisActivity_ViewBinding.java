/*
 * ButterKnife binding that fills ActuaryAnalysisActivity's mToolBar from a view tree and nulls it
 * again on unbind.
 */
package com.lansator.sportsapp.biz.actuarypage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ActuaryAnalysisActivity_ViewBinding implements Unbinder {
    private ActuaryAnalysisActivity target;

    @UiThread
    public ActuaryAnalysisActivity_ViewBinding(ActuaryAnalysisActivity target) {
        // With no source view given, the lookup searches the activity window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActuaryAnalysisActivity_ViewBinding(ActuaryAnalysisActivity target, View source) {
        this.target = target;

        // The required lookup throws if actuary_tool_bar is absent or is not a Toolbar, so a
        // layout change fails at bind time rather than later.
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.actuary_tool_bar, "field 'mToolBar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActuaryAnalysisActivity target = this.target;
        // Because target is cleared on the first call, a second unbind throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolBar = null;
    }
}
