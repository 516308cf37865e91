/*
 * Connects MatchTabFragment's fields to views found by id under a layout root, and routes clicks
 * on five filter text views to the fragment's onViewClicked. The constructor must run once, on the
 * UI thread, before the fragment touches those fields; unbind reverses it by clearing every field
 * and removing the five click listeners. Each lookup is a required one through ButterKnife's
 * Utils, so a layout missing any of these ids fails at binding time with a message naming the
 * field. The fragment's fields are assigned directly, so they cannot be private.
 */
package com.lansator.bst.biz.home.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

public class MatchTabFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private MatchTabFragment target;

  /**
   * Kept only so unbind can detach the click listeners from the same five views it attached them
   * to.
   */
  private View filterView;
  private View hotView;
  private View scheduleView;
  private View playingView;
  private View finishView;

  @UiThread
  public MatchTabFragment_ViewBinding(final MatchTabFragment target, View source) {
    this.target = target;

    View view;
    // The description string appears in the error raised when the id is absent or has the wrong
    // type.
    view = Utils.findRequiredView(source, R.id.filter_tv, "field 'mFilterTv' and method 'onViewClicked'");
    target.mFilterTv = Utils.castView(view, R.id.filter_tv, "field 'mFilterTv'", TextView.class);
    filterView = view;
    // ButterKnife's debouncing listener suppresses rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so one fragment method serves all five filter views.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hot_tv, "field 'mHotTv' and method 'onViewClicked'");
    target.mHotTv = Utils.castView(view, R.id.hot_tv, "field 'mHotTv'", TextView.class);
    hotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.schedule_tv, "field 'mScheduleTv' and method 'onViewClicked'");
    target.mScheduleTv = Utils.castView(view, R.id.schedule_tv, "field 'mScheduleTv'", TextView.class);
    scheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.playing_tv, "field 'mPlayingTv' and method 'onViewClicked'");
    target.mPlayingTv = Utils.castView(view, R.id.playing_tv, "field 'mPlayingTv'", TextView.class);
    playingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_tv, "field 'mFinishTv' and method 'onViewClicked'");
    target.mFinishTv = Utils.castView(view, R.id.finish_tv, "field 'mFinishTv'", TextView.class);
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no click handling, so the lookup and the cast are done in one call and no
    // reference is kept here.
    target.mCalendarRv = Utils.findRequiredViewAsType(source, R.id.calendar_rv, "field 'mCalendarRv'", RecyclerView.class);
    target.mAdContentRv = Utils.findRequiredViewAsType(source, R.id.ad_content_rv, "field 'mAdContentRv'", LooperPageRecyclerView.class);
    target.mAdIndicatorRv = Utils.findRequiredViewAsType(source, R.id.ad_indicator_rv, "field 'mAdIndicatorRv'", RecyclerViewCircleIndicator.class);
    target.mAdLayout = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'mAdLayout'", FrameLayout.class);
    target.mFilterRv = Utils.findRequiredViewAsType(source, R.id.filter_rv, "field 'mFilterRv'", RecyclerView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mMatchRv = Utils.findRequiredViewAsType(source, R.id.match_rv, "field 'mMatchRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mHeaderLl = Utils.findRequiredViewAsType(source, R.id.header_ll, "field 'mHeaderLl'", LinearLayout.class);
  }

  /**
   * Subclasses overriding unbind must call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    MatchTabFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer holds the fragment.
    this.target = null;

    target.mFilterTv = null;
    target.mHotTv = null;
    target.mScheduleTv = null;
    target.mPlayingTv = null;
    target.mFinishTv = null;
    target.mCalendarRv = null;
    target.mAdContentRv = null;
    target.mAdIndicatorRv = null;
    target.mAdLayout = null;
    target.mFilterRv = null;
    target.mAppBarLayout = null;
    target.mMatchRv = null;
    target.mRefreshLayout = null;
    target.mHeaderLl = null;

    // Removing each listener drops the anonymous listener that references the fragment.
    filterView.setOnClickListener(null);
    filterView = null;
    hotView.setOnClickListener(null);
    hotView = null;
    scheduleView.setOnClickListener(null);
    scheduleView = null;
    playingView.setOnClickListener(null);
    playingView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
