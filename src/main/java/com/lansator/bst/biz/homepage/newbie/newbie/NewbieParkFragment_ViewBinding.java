/*
 * Connects NewbieParkFragment to its view tree. The constructor looks up each annotated view by
 * id, checks its type and stores it in the fragment. It also hooks the "more" text and the welfare
 * banner to OnViewClick through debouncing click listeners. unbind reverses all of this, and it
 * may run only once.
 */
package com.lansator.bst.biz.homepage.newbie.newbie;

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
import com.lansator.widget.looperRecyclerView.LooperPageRecyclerView;

public class NewbieParkFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private NewbieParkFragment target;

  /**
   * The two clickable views are kept here so unbind can detach their listeners after the
   * fragment's own fields are cleared.
   */
  private View moreTvView;

  private View welfareFlView;

  @UiThread
  public NewbieParkFragment_ViewBinding(final NewbieParkFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has a
    // different type, so a layout change shows up right away at bind time.
    target.mPagerStrip = Utils.findRequiredViewAsType(source, R.id.pager_strip, "field 'mPagerStrip'", PagerSlidingTabStrip.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mContentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'mContentVp'", ViewPager.class);
    target.columnRv = Utils.findRequiredViewAsType(source, R.id.column_rv, "field 'columnRv'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_tv, "field 'moreTv' and method 'OnViewClick'");
    target.moreTv = Utils.castView(view, R.id.more_tv, "field 'moreTv'", TextView.class);
    moreTvView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap does not open two
    // activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    target.groupRv = Utils.findRequiredViewAsType(source, R.id.group_rv, "field 'groupRv'", LooperPageRecyclerView.class);
    target.groupLl = Utils.findRequiredViewAsType(source, R.id.group_ll, "field 'groupLl'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
    // The welfare frame is found once and serves both as the field and as the click source, just
    // like the "more" text above.
    view = Utils.findRequiredView(source, R.id.welfare_fl, "field 'mWelfareFl' and method 'OnViewClick'");
    target.mWelfareFl = Utils.castView(view, R.id.welfare_fl, "field 'mWelfareFl'", FrameLayout.class);
    welfareFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    target.mWelfareIconIv = Utils.findRequiredViewAsType(source, R.id.welfare_icon_iv, "field 'mWelfareIconIv'", ImageView.class);
    target.mWelfareContentTv = Utils.findRequiredViewAsType(source, R.id.welfare_content_tv, "field 'mWelfareContentTv'", TextView.class);
    target.mCouponRv = Utils.findRequiredViewAsType(source, R.id.coupon_rv, "field 'mCouponRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewbieParkFragment target = this.target;
    // A second unbind call fails here instead of quietly clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPagerStrip = null;
    target.mAppBarLayout = null;
    target.mContentVp = null;
    target.columnRv = null;
    target.titleTv = null;
    target.moreTv = null;
    target.groupRv = null;
    target.groupLl = null;
    target.refreshLayout = null;
    target.mWelfareFl = null;
    target.mWelfareIconIv = null;
    target.mWelfareContentTv = null;
    target.mCouponRv = null;

    // Detaching the listeners drops their reference to the fragment, so the released views no
    // longer keep it reachable.
    moreTvView.setOnClickListener(null);
    moreTvView = null;
    welfareFlView.setOnClickListener(null);
    welfareFlView = null;
  }
}
