/*
 * Connects the fragment's annotated fields and click handler to views in its inflated layout, and
 * later disconnects them. The constructor looks up each required view by id, casting it where the
 * field has a view type. It puts a debouncing click listener on four clickable layouts, each
 * forwarding to the fragment's single onClick. unbind clears the fragment's fields, removes those
 * listeners and may be called only once.
 */
package com.lansator.sportsapp.biz.promotionpage.famoustab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ab.view.sliding.AbSlidingPlayView;
import com.ab.view.viewpager.CustomViewPager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.pull.MyPtrFrameLayout;

public class HotRecommendFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private HotRecommendFragment target;

  /**
   * Kept only so that unbind can remove the click listeners from these views.
   */
  private View redPacketLayoutView;
  private View dayThreeLayoutView;
  private View daySixLayoutView;
  private View redThreeLayoutView;

  @UiThread
  public HotRecommendFragment_ViewBinding(final HotRecommendFragment target, View source) {
    this.target = target;

    View view;
    target.mThreeRedTimeTv = Utils.findRequiredViewAsType(source, R.id.hot_recommend_three_red_time_tv, "field 'mThreeRedTimeTv'", TextView.class);
    // The red packet layout is both a field and a click source, so it is found once, cast for the
    // field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.hot_recommend_red_packet_layout, "field 'mRedPacketLayout' and method 'onClick'");
    target.mRedPacketLayout = Utils.castView(view, R.id.hot_recommend_red_packet_layout, "field 'mRedPacketLayout'", LinearLayout.class);
    redPacketLayoutView = view;
    // Forwards the clicked view to the fragment's onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.recommend_ptr_layout, "field 'mPtrLayout'", MyPtrFrameLayout.class);
    target.mPlayView = Utils.findRequiredViewAsType(source, R.id.recommend_play_view, "field 'mPlayView'", AbSlidingPlayView.class);
    target.mExpertRecyclerView = Utils.findRequiredViewAsType(source, R.id.recommend_expert_recycler_view, "field 'mExpertRecyclerView'", RecyclerView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.recommend_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.recommend_bar_layout, "field 'mBarLayout'", AppBarLayout.class);
    target.mContentPager = Utils.findRequiredViewAsType(source, R.id.recommend_content_pager, "field 'mContentPager'", CustomViewPager.class);
    target.mPacketLayout = Utils.findRequiredViewAsType(source, R.id.recommend_packet_layout, "field 'mPacketLayout'", LinearLayout.class);
    // These layouts have no field, only a click handler, yet a missing id still makes
    // findRequiredView fail.
    view = Utils.findRequiredView(source, R.id.hot_recommend_day_three_layout, "method 'onClick'");
    dayThreeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.hot_recommend_day_six_layout, "method 'onClick'");
    daySixLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.hot_recommend_red_three_layout, "method 'onClick'");
    redThreeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HotRecommendFragment target = this.target;
    // A second call throws, because target is set to null right after the first check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Code that reads these fields after unbind sees null, which is why onPageContentChanged
    // checks mPtrLayout first.
    target.mThreeRedTimeTv = null;
    target.mRedPacketLayout = null;
    target.mPtrLayout = null;
    target.mPlayView = null;
    target.mExpertRecyclerView = null;
    target.mTabLayout = null;
    target.mBarLayout = null;
    target.mContentPager = null;
    target.mPacketLayout = null;

    // Removing the listeners means the views no longer reach the fragment through them.
    redPacketLayoutView.setOnClickListener(null);
    redPacketLayoutView = null;
    dayThreeLayoutView.setOnClickListener(null);
    dayThreeLayoutView = null;
    daySixLayoutView.setOnClickListener(null);
    daySixLayoutView = null;
    redThreeLayoutView.setOnClickListener(null);
    redThreeLayoutView = null;
  }
}
