/*
 * Binds the CustomViewPager and TabLayout of a LiveListFragment from its view and clears both in
 * unbind.
 */
package com.lansator.sportsapp.biz.onlinepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ab.view.viewpager.CustomViewPager;
import com.lansator.bstapplib.R;

public class LiveListFragment_ViewBinding implements Unbinder {
    private LiveListFragment target;

    @UiThread
    public LiveListFragment_ViewBinding(LiveListFragment target, View source) {
        this.target = target;

        // The pager type comes from com.ab.view.viewpager rather than the support library, so the
        // view under R.id.viewPager must be that class or a subclass.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", CustomViewPager.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveListFragment target = this.target;
        // A repeated unbind throws, since the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.tablayout = null;
    }
}
