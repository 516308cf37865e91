/*
 * Binds a WorldCupTabFragment's tab strip and its view pager (id content_vp) to its fields. unbind
 * nulls both fields and the target, and throws IllegalStateException if the bindings were already
 * cleared.
 */
package com.lansator.bst.biz.worldCup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.R;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;

public class WorldCupTabFragment_ViewBinding<T extends WorldCupTabFragment> implements Unbinder {
    protected T target;

    @UiThread
    public WorldCupTabFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Both ids are required: findRequiredViewAsType throws if either is missing or the view is
        // not of the requested class.
        target.tabStrip = Utils.findRequiredViewAsType(source, R.id.tab_strip, "field 'tabStrip'", PagerSlidingTabStrip.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'viewPager'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tabStrip = null;
        target.viewPager = null;

        this.target = null;
    }
}
