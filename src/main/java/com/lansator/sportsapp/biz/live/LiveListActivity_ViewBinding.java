/*
 * Assigns the four @BindView fields of LiveListActivity by looking up their ids in a root view.
 * unbind sets them back to null and releases the activity.
 */
package com.lansator.sportsapp.biz.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ab.view.viewpager.CustomViewPager;
import com.lansator.bstapplib.R;

public class LiveListActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and null after that.
     */
    private LiveListActivity target;

    @UiThread
    public LiveListActivity_ViewBinding(LiveListActivity target) {
        // Uses the window's decor view as the root, so the views are searched across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveListActivity_ViewBinding(LiveListActivity target, View source) {
        this.target = target;


        // findRequiredViewAsType fails with an exception naming the quoted field if the id is
        // missing or the view is of another type.
        target.reBack = Utils.findRequiredViewAsType(source, R.id.re_back, "field 'reBack'", RelativeLayout.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        target.liTitle = Utils.findRequiredViewAsType(source, R.id.li_title, "field 'liTitle'", LinearLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.m_view_pager, "field 'mViewPager'", CustomViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveListActivity target = this.target;
        // A second unbind throws instead of silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.reBack = null;
        target.tablayout = null;
        target.liTitle = null;
        target.mViewPager = null;
    }
}
