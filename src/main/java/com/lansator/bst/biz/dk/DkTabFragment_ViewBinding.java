/*
 * Binds a DkTabFragment to its PagerSlidingTabStrip and ViewPager from the given root view and
 * releases both in unbind.
 */
package com.lansator.bst.biz.dk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;

public class DkTabFragment_ViewBinding implements Unbinder {
    private DkTabFragment target;

    @UiThread
    public DkTabFragment_ViewBinding(DkTabFragment target, View source) {
        this.target = target;

        // Both views are required. If tab_layout is missing, viewPager is never looked up and
        // stays unset.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", PagerSlidingTabStrip.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DkTabFragment target = this.target;
        // Throwing here makes a repeated unbind visible instead of silently ignoring it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}
