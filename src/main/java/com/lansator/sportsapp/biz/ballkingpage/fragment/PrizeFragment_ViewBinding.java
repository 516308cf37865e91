/*
 * Connects PrizeFragment to its inflated layout. The constructor finds the indicator view,
 * indicator layout and pager by id and stores them in the fragment, then gives the three tab views
 * click listeners that call the fragment's OnClick. unbind undoes all of this once, and a second
 * call throws.
 */
package com.lansator.sportsapp.biz.ballkingpage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class PrizeFragment_ViewBinding implements Unbinder {
  private PrizeFragment target;

  /**
   * Kept here so unbind can still detach the listeners after the fragment's own fields are
   * cleared.
   */
  private View mPrizeMallView;
  private View mPrizeRankView;
  private View mRedPackagePoolView;

  @UiThread
  public PrizeFragment_ViewBinding(final PrizeFragment target, View source) {
    this.target = target;

    View view;
    // The quoted name only labels the error raised when the id is missing from the layout.
    target.mIndicatorView = Utils.findRequiredView(source, R.id.game_bk_tab_indicator_view, "field 'mIndicatorView'");
    target.mIndicatorLayout = Utils.findRequiredViewAsType(source, R.id.prize_tab_indicator_layout, "field 'mIndicatorLayout'", LinearLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.prize_mall, "method 'OnClick'");
    mPrizeMallView = view;
    // Debouncing filters rapid repeat clicks before doClick forwards the view to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.prize_rank, "method 'OnClick'");
    mPrizeRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.red_package_pool, "method 'OnClick'");
    mRedPackagePoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrizeFragment target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicatorView = null;
    target.mIndicatorLayout = null;
    target.mViewpager = null;

    mPrizeMallView.setOnClickListener(null);
    mPrizeMallView = null;
    mPrizeRankView.setOnClickListener(null);
    mPrizeRankView = null;
    mRedPackagePoolView.setOnClickListener(null);
    mRedPackagePoolView = null;
  }
}
