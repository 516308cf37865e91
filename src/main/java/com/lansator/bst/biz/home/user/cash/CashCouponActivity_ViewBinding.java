/*
 * Binds a CashCouponActivity's tab layout, view pager and toolbar by looking up their required ids
 * in source. unbind nulls those three fields and the target, and throws IllegalStateException if
 * it is called a second time.
 */
package com.lansator.bst.biz.home.user.cash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.R;

public class CashCouponActivity_ViewBinding<T extends CashCouponActivity> implements Unbinder {
    protected T target;

    @UiThread
    public CashCouponActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The pager's id is R.id.ViewPager, with that exact spelling. findRequiredViewAsType
        // throws, naming the field, when an id is missing or the view has another class.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.ViewPager, "field 'viewPager'", ViewPager.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.cash_coupon_tool_bar, "field 'toolbar'", Toolbar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tabLayout = null;
        target.viewPager = null;
        target.toolbar = null;

        this.target = null;
    }
}
