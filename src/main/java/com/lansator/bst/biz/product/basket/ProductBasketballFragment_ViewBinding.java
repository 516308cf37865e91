/*
 * Binds ProductBasketballFragment's six annotated view fields and its more_rank_tv click handler
 * under a source view, and clears them in unbind. Each field lookup throws if the id is missing or
 * the view has another type. The clickable view is kept only so unbind can detach its listener.
 * unbind may run once; a second call throws IllegalStateException.
 */
package com.lansator.bst.biz.product.basket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;

public class ProductBasketballFragment_ViewBinding implements Unbinder {
  private ProductBasketballFragment target;

  /**
   * Held only so unbind can remove the click listener.
   */
  private View moreRankView;

  @UiThread
  public ProductBasketballFragment_ViewBinding(final ProductBasketballFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTypeRv = Utils.findRequiredViewAsType(source, R.id.type_rv, "field 'mTypeRv'", RecyclerView.class);
    target.mHeadLl = Utils.findRequiredViewAsType(source, R.id.head_ll, "field 'mHeadLl'", LinearLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'mBarLayout'", AppBarLayout.class);
    target.mContentPager = Utils.findRequiredViewAsType(source, R.id.content_pager, "field 'mContentPager'", ViewPager.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    // more_rank_tv backs only the onViewClicked method, so no field is assigned.
    view = Utils.findRequiredView(source, R.id.more_rank_tv, "method 'onViewClicked'");
    moreRankView = view;
    // The debouncing listener ignores repeat clicks until it re-enables itself, so a double tap
    // starts one rank screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductBasketballFragment target = this.target;
    // Throws on a second unbind because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypeRv = null;
    target.mHeadLl = null;
    target.mTabLayout = null;
    target.mBarLayout = null;
    target.mContentPager = null;
    target.mRefreshLayout = null;

    // Detaching the listener drops the anonymous class that still references the fragment.
    moreRankView.setOnClickListener(null);
    moreRankView = null;
  }
}
