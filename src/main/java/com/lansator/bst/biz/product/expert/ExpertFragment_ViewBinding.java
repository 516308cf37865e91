/*
 * Binds nineteen view fields of an ExpertFragment from views under a source view. They cover
 * bottom bars, a raiders list, the refresh layout and app bar header, an advertisement carousel
 * with two indicators, package and group lists, an expert carousel, the tab layout with its pager
 * and content frame, and the expert and ranking sections. The constructor assigns them in this
 * order, and a single unbind nulls them all. A second unbind throws because the stored fragment is
 * cleared first.
 */
package com.lansator.bst.biz.product.expert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ab.view.viewpager.CustomViewPager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCustomIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

public class ExpertFragment_ViewBinding implements Unbinder {
    private ExpertFragment target;

    @UiThread
    public ExpertFragment_ViewBinding(ExpertFragment target, View source) {
        this.target = target;

        // Each lookup searches only below source. It throws when the id is absent or the view is
        // not of the named class, leaving the earlier fields assigned.
        target.bottom_view = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottom_view'", LinearLayout.class);
        target.bt_view = Utils.findRequiredViewAsType(source, R.id.bt_view, "field 'bt_view'", LinearLayout.class);
        target.mRaidersRecycler = Utils.findRequiredViewAsType(source, R.id.raiders_recycler, "field 'mRaidersRecycler'", RecyclerView.class);
        // mRefreshLayout must be the app's RefreshLayout class, not a plain framework layout, or
        // the type check fails.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mHeadLl = Utils.findRequiredViewAsType(source, R.id.head_ll, "field 'mHeadLl'", LinearLayout.class);
        // mBarLayout is paired with the id app_bar_layout, not with a matching name, so keep this
        // pair aligned when renaming.
        target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mBarLayout'", AppBarLayout.class);
        // The two indicator fields need different classes: mIndicatorLayout a
        // RecyclerViewCustomIndicator and mAdIndicatorRv a RecyclerViewCircleIndicator.
        target.mIndicatorLayout = Utils.findRequiredViewAsType(source, R.id.indicator_layout, "field 'mIndicatorLayout'", RecyclerViewCustomIndicator.class);
        target.mAdIndicatorRv = Utils.findRequiredViewAsType(source, R.id.ad_indicator_rv, "field 'mAdIndicatorRv'", RecyclerViewCircleIndicator.class);
        // Both carousels, mAdRv here and mExpertsRv below, must be LooperPageRecyclerView
        // instances, not plain RecyclerViews.
        target.mAdRv = Utils.findRequiredViewAsType(source, R.id.ad_rv, "field 'mAdRv'", LooperPageRecyclerView.class);
        target.mAdLayout = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'mAdLayout'", FrameLayout.class);
        target.mPackageRv = Utils.findRequiredViewAsType(source, R.id.package_rv, "field 'mPackageRv'", RecyclerView.class);
        target.mGroupRv = Utils.findRequiredViewAsType(source, R.id.group_rv, "field 'mGroupRv'", RecyclerView.class);
        target.mGroupTitleFl = Utils.findRequiredViewAsType(source, R.id.group_title_fl, "field 'mGroupTitleFl'", FrameLayout.class);
        target.mExpertsRv = Utils.findRequiredViewAsType(source, R.id.experts_rv, "field 'mExpertsRv'", LooperPageRecyclerView.class);
        // mTabLayout and mContentPager are bound separately, and this binding does not connect
        // them to each other.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        // mContentPager must be a CustomViewPager from the com.ab package, so a layout using a
        // plain ViewPager fails here.
        target.mContentPager = Utils.findRequiredViewAsType(source, R.id.content_pager, "field 'mContentPager'", CustomViewPager.class);
        target.mContentFl = Utils.findRequiredViewAsType(source, R.id.content_fl, "field 'mContentFl'", FrameLayout.class);
        target.mExpertsView = Utils.findRequiredViewAsType(source, R.id.experts_view, "field 'mExpertsView'", LinearLayout.class);
        // mRankView is the last lookup, so if it is missing the error comes only after every other
        // field is set.
        target.mRankView = Utils.findRequiredViewAsType(source, R.id.rank_view, "field 'mRankView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpertFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this line, the binding no longer references the fragment, and any later unbind
        // throws.
        this.target = null;

        // Every field assigned in the constructor is cleared here, so the fragment's fields no
        // longer keep these views reachable once unbind returns.
        target.bottom_view = null;
        target.bt_view = null;
        target.mRaidersRecycler = null;
        target.mRefreshLayout = null;
        target.mHeadLl = null;
        target.mBarLayout = null;
        target.mIndicatorLayout = null;
        target.mAdIndicatorRv = null;
        target.mAdRv = null;
        target.mAdLayout = null;
        target.mPackageRv = null;
        target.mGroupRv = null;
        target.mGroupTitleFl = null;
        target.mExpertsRv = null;
        target.mTabLayout = null;
        target.mContentPager = null;
        target.mContentFl = null;
        target.mExpertsView = null;
        target.mRankView = null;
    }
}
