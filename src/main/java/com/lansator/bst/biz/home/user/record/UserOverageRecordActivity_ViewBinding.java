/*
 * Connects UserOverageRecordActivity's annotated fields and click handler to its layout. The
 * constructor looks up every view by id and fails at once if one is missing or has the wrong type.
 * Clicks on the two tab frames reach onViewClicked through debouncing listeners. unbind reverses
 * all this by clearing the fields and detaching the listeners, and it may run only once.
 */
package com.lansator.bst.biz.home.user.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class UserOverageRecordActivity_ViewBinding implements Unbinder {
    private UserOverageRecordActivity target;

    /**
     * Tab views kept here so unbind can still detach their listeners after it clears the
     * activity's fields.
     */
    private View rechargeView;
    private View buyView;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set.
     */
    @UiThread
    public UserOverageRecordActivity_ViewBinding(UserOverageRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserOverageRecordActivity_ViewBinding(final UserOverageRecordActivity target, View source) {
        this.target = target;

        target.mContentCl = Utils.findRequiredViewAsType(source, R.id.content_cl, "field 'mContentCl'", CoordinatorLayout.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
        target.mOverageTv = Utils.findRequiredViewAsType(source, R.id.overage_tv, "field 'mOverageTv'", TextView.class);
        target.mPrincipalTv = Utils.findRequiredViewAsType(source, R.id.principal_tv, "field 'mPrincipalTv'", TextView.class);
        target.mCouponTv = Utils.findRequiredViewAsType(source, R.id.coupon_tv, "field 'mCouponTv'", TextView.class);

        View view;
        // Looked up once for both the field and the click handler; the description string names
        // both uses in the error raised if the view is missing.
        view = Utils.findRequiredView(source, R.id.recharge_fl, "field 'mRechargeFl' and method 'onViewClicked'");
        target.mRechargeFl = Utils.castView(view, R.id.recharge_fl, "field 'mRechargeFl'", FrameLayout.class);
        rechargeView = view;
        // The debouncing listener ignores a second click that arrives before the first has been
        // dispatched, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.buy_fl, "field 'mBuyFl' and method 'onViewClicked'");
        target.mBuyFl = Utils.castView(view, R.id.buy_fl, "field 'mBuyFl'", FrameLayout.class);
        buyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    }

    /**
     * Clearing target first makes a second call throw IllegalStateException; removing the
     * listeners stops the views from calling into the activity.
     */
    @CallSuper
    @Override
    public void unbind() {
        UserOverageRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContentCl = null;
        target.mToolBar = null;
        target.mOverageTv = null;
        target.mPrincipalTv = null;
        target.mCouponTv = null;
        target.mRechargeFl = null;
        target.mBuyFl = null;
        target.mAppBarLayout = null;

        rechargeView.setOnClickListener(null);
        rechargeView = null;
        buyView.setOnClickListener(null);
        buyView = null;
    }
}
