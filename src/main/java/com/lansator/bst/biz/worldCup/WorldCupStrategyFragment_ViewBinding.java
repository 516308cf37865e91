/*
 * Binds WorldCupStrategyFragment's view fields to the views in its layout and sends clicks on four
 * of them to target.onViewClicked. The constructor looks up each view by id, checks that it exists
 * and has the right type, and assigns it to the fragment field. For the four clickable views it
 * also keeps a reference here and installs a debouncing listener. unbind reverses all of this: it
 * nulls the fragment's fields, removes the four listeners and marks the binding as cleared, so it
 * can run only once.
 */
package com.lansator.bst.biz.worldCup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

public class WorldCupStrategyFragment_ViewBinding implements Unbinder {
  private WorldCupStrategyFragment target;

  /**
   * The four clickable views are kept here, in addition to the fragment's fields, so unbind can
   * remove their listeners after the fragment fields are set to null.
   */
  private View winRateView;

  private View saleView;

  private View moreView;

  private View tipView;

  @UiThread
  public WorldCupStrategyFragment_ViewBinding(final WorldCupStrategyFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.win_rate_tv, "field 'winRateTv' and method 'onViewClicked'");
    target.winRateTv = Utils.castView(view, R.id.win_rate_tv, "field 'winRateTv'", TextView.class);
    winRateView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks. All four clickable views call
    // the same onViewClicked, which has to tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sale_tv, "field 'saleTv' and method 'onViewClicked'");
    target.saleTv = Utils.castView(view, R.id.sale_tv, "field 'saleTv'", TextView.class);
    saleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field names and ids don't always match. For example, headerLl is bound to header_fl and
    // mHeaderFl to header, and both are LinearLayout.
    target.listRv = Utils.findRequiredViewAsType(source, R.id.listRv, "field 'listRv'", RecyclerView.class);
    target.headerLl = Utils.findRequiredViewAsType(source, R.id.header_fl, "field 'headerLl'", LinearLayout.class);
    target.pagerStrip = Utils.findRequiredViewAsType(source, R.id.pager_strip, "field 'pagerStrip'", PagerSlidingTabStrip.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.contentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'contentVp'", ViewPager.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mBannerRecyclerView = Utils.findRequiredViewAsType(source, R.id.banner_recycler_view, "field 'mBannerRecyclerView'", LooperPageRecyclerView.class);
    target.mBannerIndicator = Utils.findRequiredViewAsType(source, R.id.banner_circle_indicator, "field 'mBannerIndicator'", RecyclerViewCircleIndicator.class);
    target.mBannerFl = Utils.findRequiredViewAsType(source, R.id.banner_fl, "field 'mBannerFl'", FrameLayout.class);
    target.mHeaderFl = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeaderFl'", LinearLayout.class);
    // The more icon is both stored as a field and wired to the shared click handler.
    view = Utils.findRequiredView(source, R.id.more_iv, "field 'mMoreIv' and method 'onViewClicked'");
    target.mMoreIv = Utils.castView(view, R.id.more_iv, "field 'mMoreIv'", ImageView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tip container is a clickable LinearLayout. The icon and description inside it are bound
    // below with no listeners.
    view = Utils.findRequiredView(source, R.id.tip_ll, "field 'mTipLl' and method 'onViewClicked'");
    target.mTipLl = Utils.castView(view, R.id.tip_ll, "field 'mTipLl'", LinearLayout.class);
    tipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTipIconIv = Utils.findRequiredViewAsType(source, R.id.tip_icon_iv, "field 'mTipIconIv'", ImageView.class);
    target.mTipDescTv = Utils.findRequiredViewAsType(source, R.id.tip_desc_tv, "field 'mTipDescTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorldCupStrategyFragment target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so even a partly finished unbind counts as done.
    this.target = null;

    // Nulling the fragment's fields stops it holding views from a destroyed layout.
    target.winRateTv = null;
    target.saleTv = null;
    target.listRv = null;
    target.headerLl = null;
    target.pagerStrip = null;
    target.appBarLayout = null;
    target.contentVp = null;
    target.mRefreshLayout = null;
    target.mBannerRecyclerView = null;
    target.mBannerIndicator = null;
    target.mBannerFl = null;
    target.mHeaderFl = null;
    target.mMoreIv = null;
    target.mTipLl = null;
    target.mTipIconIv = null;
    target.mTipDescTv = null;

    // Removing each listener drops the anonymous listener that refers to target, then the kept
    // view reference is cleared too.
    winRateView.setOnClickListener(null);
    winRateView = null;
    saleView.setOnClickListener(null);
    saleView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    tipView.setOnClickListener(null);
    tipView = null;
  }
}
