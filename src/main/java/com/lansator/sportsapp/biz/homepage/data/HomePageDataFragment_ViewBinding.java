/*
 * Binds a HomePageDataFragment's TabLayout and ViewPager from the fragment's root view, and nulls
 * both on unbind so the fragment holds neither view afterward.
 */
package com.lansator.sportsapp.biz.homepage.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class HomePageDataFragment_ViewBinding implements Unbinder {
    private HomePageDataFragment target;

    @UiThread
    public HomePageDataFragment_ViewBinding(HomePageDataFragment target, View source) {
        this.target = target;

        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        // ViewPager_data has the same name as its id; both lookups throw if the view is absent or
        // of another class.
        target.ViewPager_data = Utils.findRequiredViewAsType(source, R.id.ViewPager_data, "field 'ViewPager_data'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomePageDataFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tablayout = null;
        target.ViewPager_data = null;
    }
}
