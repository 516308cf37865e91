/*
 * Wires the user fragment's widget fields to views in an inflated layout and routes clicks on
 * eight of them to the fragment's single onViewClicked handler. The constructor looks up each id
 * in source, checks its class, stores it on the target, and for each clickable view keeps its own
 * reference so unbind can remove the listener later. unbind must run once, after which the
 * target's widget fields are all null; a second call throws.
 */
package com.lansator.bst.biz.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.RefreshLayout;

public class UserIndexFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the binding as already released.
   */
  private UserIndexFragment target;

  /**
   * Each of these eight View fields holds a clickable view so unbind can detach its listener; the
   * fragment's own fields are nulled separately.
   */
  private View headIconView;

  private View userNameView;

  private View vCoinView;

  private View couponView;

  private View boleView;

  private View redView;

  private View coinInfoView;

  private View signView;

  /**
   * Must run on the main thread with source being a root that contains every listed id; a missing
   * id or a view of the wrong class makes the lookup throw IllegalStateException, and the quoted
   * text names the field in that message.
   */
  @UiThread
  public UserIndexFragment_ViewBinding(final UserIndexFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: found once as a plain View, then cast for the fragment's
    // field, then stored for unbind.
    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.head_icon_iv, "field 'mHeadIconIv' and method 'onViewClicked'");
    target.mHeadIconIv = Utils.castView(view, R.id.head_icon_iv, "field 'mHeadIconIv'", ImageView.class);
    headIconView = view;
    // The debouncing listener drops a repeat tap that arrives before the main thread re-enables
    // clicks, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same handler with itself, so onViewClicked has to tell
        // them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.mGradeIv = Utils.findRequiredViewAsType(source, R.id.grade_iv, "field 'mGradeIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_name_tv, "field 'mUserNameTv' and method 'onViewClicked'");
    target.mUserNameTv = Utils.castView(view, R.id.user_name_tv, "field 'mUserNameTv'", TextView.class);
    userNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views need no listener, so each is found and typed in one call and no extra
    // View reference is kept.
    target.mUserIdTv = Utils.findRequiredViewAsType(source, R.id.user_id_tv, "field 'mUserIdTv'", TextView.class);
    target.mVCoinTv = Utils.findRequiredViewAsType(source, R.id.v_coin_tv, "field 'mVCoinTv'", TextView.class);
    target.mVCoinIv = Utils.findRequiredViewAsType(source, R.id.v_coin_iv, "field 'mVCoinIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.v_coin_ll, "field 'mVCoinLl' and method 'onViewClicked'");
    target.mVCoinLl = Utils.castView(view, R.id.v_coin_ll, "field 'mVCoinLl'", LinearLayout.class);
    vCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCouponTv = Utils.findRequiredViewAsType(source, R.id.coupon_tv, "field 'mCouponTv'", TextView.class);
    target.mCouponIv = Utils.findRequiredViewAsType(source, R.id.coupon_iv, "field 'mCouponIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.coupon_ll, "field 'mCouponLl' and method 'onViewClicked'");
    target.mCouponLl = Utils.castView(view, R.id.coupon_ll, "field 'mCouponLl'", LinearLayout.class);
    couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBoleTv = Utils.findRequiredViewAsType(source, R.id.bole_tv, "field 'mBoleTv'", TextView.class);
    target.mBoleIv = Utils.findRequiredViewAsType(source, R.id.bole_iv, "field 'mBoleIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bole_ll, "field 'mBoleLl' and method 'onViewClicked'");
    target.mBoleLl = Utils.castView(view, R.id.bole_ll, "field 'mBoleLl'", LinearLayout.class);
    boleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRedTv = Utils.findRequiredViewAsType(source, R.id.red_tv, "field 'mRedTv'", TextView.class);
    target.mRedIv = Utils.findRequiredViewAsType(source, R.id.red_iv, "field 'mRedIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.red_ll, "field 'mRedLl' and method 'onViewClicked'");
    target.mRedLl = Utils.castView(view, R.id.red_ll, "field 'mRedLl'", LinearLayout.class);
    redView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lists, tabs, header, app bar, refresh layout and pager are bound only as fields; no listener
    // is attached to them here.
    target.mColumnRv = Utils.findRequiredViewAsType(source, R.id.column_rv, "field 'mColumnRv'", RecyclerView.class);
    target.mPagerTitle = Utils.findRequiredViewAsType(source, R.id.pager_title, "field 'mPagerTitle'", PagerSlidingTabStrip.class);
    target.mHeaderLl = Utils.findRequiredViewAsType(source, R.id.header_ll, "field 'mHeaderLl'", LinearLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mVCoinNameTv = Utils.findRequiredViewAsType(source, R.id.v_coin_name_tv, "field 'mVCoinNameTv'", TextView.class);
    target.mCouponNameTv = Utils.findRequiredViewAsType(source, R.id.coupon_name_tv, "field 'mCouponNameTv'", TextView.class);
    target.mBoleNameTv = Utils.findRequiredViewAsType(source, R.id.bole_name_tv, "field 'mBoleNameTv'", TextView.class);
    target.mRedNameTv = Utils.findRequiredViewAsType(source, R.id.red_name_tv, "field 'mRedNameTv'", TextView.class);
    target.mContentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'mContentVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.coin_info_tv, "field 'mCoinInfoTv' and method 'onViewClicked'");
    target.mCoinInfoTv = Utils.castView(view, R.id.coin_info_tv, "field 'mCoinInfoTv'", TextView.class);
    coinInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_iv, "field 'mSignIv' and method 'onViewClicked'");
    target.mSignIv = Utils.castView(view, R.id.sign_iv, "field 'mSignIv'", ImageView.class);
    signView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserIndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding no longer holds the fragment, and so the check above catches
    // any later call.
    this.target = null;

    // Nulling every widget field lets the old view hierarchy be collected even if the fragment
    // object is kept, and makes later use of a stale widget fail with a NullPointerException.
    target.mToolBar = null;
    target.mHeadIconIv = null;
    target.mGradeIv = null;
    target.mUserNameTv = null;
    target.mUserIdTv = null;
    target.mVCoinTv = null;
    target.mVCoinIv = null;
    target.mVCoinLl = null;
    target.mCouponTv = null;
    target.mCouponIv = null;
    target.mCouponLl = null;
    target.mBoleTv = null;
    target.mBoleIv = null;
    target.mBoleLl = null;
    target.mRedTv = null;
    target.mRedIv = null;
    target.mRedLl = null;
    target.mColumnRv = null;
    target.mPagerTitle = null;
    target.mHeaderLl = null;
    target.mAppBarLayout = null;
    target.mRefreshLayout = null;
    target.mVCoinNameTv = null;
    target.mCouponNameTv = null;
    target.mBoleNameTv = null;
    target.mRedNameTv = null;
    target.mContentVp = null;
    target.mCoinInfoTv = null;
    target.mSignIv = null;

    // These fields are never null here: the constructor sets all eight or throws, and unbind runs
    // at most once. Removing each listener drops the reference it keeps to the fragment.
    headIconView.setOnClickListener(null);
    headIconView = null;
    userNameView.setOnClickListener(null);
    userNameView = null;
    vCoinView.setOnClickListener(null);
    vCoinView = null;
    couponView.setOnClickListener(null);
    couponView = null;
    boleView.setOnClickListener(null);
    boleView = null;
    redView.setOnClickListener(null);
    redView = null;
    coinInfoView.setOnClickListener(null);
    coinInfoView = null;
    signView.setOnClickListener(null);
    signView = null;
  }
}
