/*
 * Binds the AI home fragment's layout to its fields: the app bar, the banner frame with its
 * looping recycler and circle indicator, the refresh layout, and the tab strip over the content
 * ViewPager. unbind releases all seven fields at once.
 */
package com.lansator.bst.biz.homepage.ai;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

public class HomeAIFragment_ViewBinding implements Unbinder {
    private HomeAIFragment target;

    /**
     * Every view is required: if any id is missing from source or is of another class, including
     * the custom RefreshLayout, indicator and recycler types, construction throws
     * IllegalStateException naming the field. The fields are set before the fragment uses them, so
     * none of them is null while the binding is active.
     */
    @UiThread
    public HomeAIFragment_ViewBinding(HomeAIFragment target, View source) {
        this.target = target;

        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mBannerFl = Utils.findRequiredViewAsType(source, R.id.banner_fl, "field 'mBannerFl'", FrameLayout.class);
        target.mBannerIndicator = Utils.findRequiredViewAsType(source, R.id.banner_indicator, "field 'mBannerIndicator'", RecyclerViewCircleIndicator.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mBannerRecyclerView = Utils.findRequiredViewAsType(source, R.id.banner_recycler_view, "field 'mBannerRecyclerView'", LooperPageRecyclerView.class);
        target.mPagerIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'mPagerIndicator'", PagerSlidingTabStrip.class);
        target.mContentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'mContentVp'", ViewPager.class);
    }

    /**
     * After unbind the fragment must not touch these fields, since all seven become null; the null
     * check on target makes a second call throw instead of silently repeating.
     */
    @Override
    @CallSuper
    public void unbind() {
        HomeAIFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAppBarLayout = null;
        target.mBannerFl = null;
        target.mBannerIndicator = null;
        target.mRefreshLayout = null;
        target.mBannerRecyclerView = null;
        target.mPagerIndicator = null;
        target.mContentVp = null;
    }
}
