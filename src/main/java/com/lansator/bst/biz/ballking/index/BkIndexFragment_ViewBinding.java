/*
 * Connects BkIndexFragment to its inflated views. The constructor looks up each view by id in the
 * source tree, assigns the fragment's view fields, and puts a debounced click listener on eight
 * ids that all forward to onViewClicked. Each view that carries a listener is also kept in its own
 * field so unbind can remove the listener later. unbind clears every view field on the fragment
 * and every kept view; it works once per binding, and a second call throws.
 */
package com.lansator.bst.biz.ballking.index;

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

public class BkIndexFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect that the bindings were
   * already cleared.
   */
  private BkIndexFragment target;

  /**
   * This field and the seven below hold only views that received a click listener, so unbind can
   * detach each one without looking the views up again.
   */
  private View viewRankLl;

  private View viewGiftLl;

  private View viewSignIv;

  private View viewRechargeTv;

  private View viewChangeScoreLl;

  private View viewRuleTv;

  private View viewTaskTv;

  private View viewMyRecordTv;

  /**
   * Must run on the UI thread. The lookups are required ones, and the quoted strings name the
   * field or method in the error raised when an id is missing from source.
   */
  @UiThread
  public BkIndexFragment_ViewBinding(final BkIndexFragment target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mPineappleTv = Utils.findRequiredViewAsType(source, R.id.pineapple_tv, "field 'mPineappleTv'", TextView.class);
    target.mBannerRecyclerView = Utils.findRequiredViewAsType(source, R.id.banner_recycler_view, "field 'mBannerRecyclerView'", LooperPageRecyclerView.class);
    target.mBannerIndicator = Utils.findRequiredViewAsType(source, R.id.banner_indicator, "field 'mBannerIndicator'", RecyclerViewCircleIndicator.class);
    target.mBannerFl = Utils.findRequiredViewAsType(source, R.id.banner_fl, "field 'mBannerFl'", FrameLayout.class);
    target.mKingRecyclerView = Utils.findRequiredViewAsType(source, R.id.king_recycler_view, "field 'mKingRecyclerView'", LooperPageRecyclerView.class);
    target.mPlayerRankLl = Utils.findRequiredViewAsType(source, R.id.player_rank_ll, "field 'mPlayerRankLl'", LinearLayout.class);
    target.mMenuRv = Utils.findRequiredViewAsType(source, R.id.menu_rv, "field 'mMenuRv'", RecyclerView.class);
    // When a view is both a field and a click target, it is found once, cast to the field's type,
    // kept for unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.rank_ll, "field 'mRankLl' and method 'onViewClicked'");
    target.mRankLl = Utils.castView(view, R.id.rank_ll, "field 'mRankLl'", LinearLayout.class);
    viewRankLl = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach doClick, which passes
    // the clicked view to onViewClicked for dispatch by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRankRv = Utils.findRequiredViewAsType(source, R.id.rank_rv, "field 'mRankRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.gift_ll, "field 'mGiftFl' and method 'onViewClicked'");
    target.mGiftFl = Utils.castView(view, R.id.gift_ll, "field 'mGiftFl'", LinearLayout.class);
    viewGiftLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mGiftRv = Utils.findRequiredViewAsType(source, R.id.gift_rv, "field 'mGiftRv'", RecyclerView.class);
    target.mPagerIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'mPagerIndicator'", PagerSlidingTabStrip.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mGiftNameTv = Utils.findRequiredViewAsType(source, R.id.gift_name_tv, "field 'mGiftNameTv'", TextView.class);
    target.mRankCountTv = Utils.findRequiredViewAsType(source, R.id.rank_count_tv, "field 'mRankCountTv'", TextView.class);
    target.mGiftCountTv = Utils.findRequiredViewAsType(source, R.id.gift_count_tv, "field 'mGiftCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sign_iv, "field 'mSignIv' and method 'onViewClicked'");
    target.mSignIv = Utils.castView(view, R.id.sign_iv, "field 'mSignIv'", ImageView.class);
    viewSignIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_tv, "field 'mRechargeTv' and method 'onViewClicked'");
    target.mRechargeTv = Utils.castView(view, R.id.recharge_tv, "field 'mRechargeTv'", TextView.class);
    viewRechargeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This id and the next three have only a click binding and no field on the fragment, so only
    // the listener field is kept.
    view = Utils.findRequiredView(source, R.id.change_score_ll, "method 'onViewClicked'");
    viewChangeScoreLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rule_tv, "method 'onViewClicked'");
    viewRuleTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_tv, "method 'onViewClicked'");
    viewTaskTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_record_tv, "method 'onViewClicked'");
    viewMyRecordTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BkIndexFragment target = this.target;
    // Guards against a second unbind, since target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the old view tree.
    target.mRefreshLayout = null;
    target.mPineappleTv = null;
    target.mBannerRecyclerView = null;
    target.mBannerIndicator = null;
    target.mBannerFl = null;
    target.mKingRecyclerView = null;
    target.mPlayerRankLl = null;
    target.mMenuRv = null;
    target.mRankLl = null;
    target.mRankRv = null;
    target.mGiftFl = null;
    target.mGiftRv = null;
    target.mPagerIndicator = null;
    target.mAppBarLayout = null;
    target.mViewPager = null;
    target.mGiftNameTv = null;
    target.mRankCountTv = null;
    target.mGiftCountTv = null;
    target.mSignIv = null;
    target.mRechargeTv = null;

    // Each kept view has its listener removed, so a later click no longer calls into the fragment,
    // and then the field is cleared.
    viewRankLl.setOnClickListener(null);
    viewRankLl = null;
    viewGiftLl.setOnClickListener(null);
    viewGiftLl = null;
    viewSignIv.setOnClickListener(null);
    viewSignIv = null;
    viewRechargeTv.setOnClickListener(null);
    viewRechargeTv = null;
    viewChangeScoreLl.setOnClickListener(null);
    viewChangeScoreLl = null;
    viewRuleTv.setOnClickListener(null);
    viewRuleTv = null;
    viewTaskTv.setOnClickListener(null);
    viewTaskTv = null;
    viewMyRecordTv.setOnClickListener(null);
    viewMyRecordTv = null;
  }
}
