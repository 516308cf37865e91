/*
 * Fills BigOddsFragment's view fields from its inflated layout, routes clicks on the filter text
 * to onViewClicked through a debouncing listener, and loads the tab titles. The constructor must
 * run before the fragment touches any bound field. unbind nulls those fields and detaches the
 * click listener, and a second unbind throws.
 */
package com.lansator.sportsapp.biz.actuarypage.bigindextab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerTitleStrip;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.dataActuary.DataActuaryFeeLayout;

public class BigOddsFragment_ViewBinding implements Unbinder {
  private BigOddsFragment target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  private View filterView;

  @UiThread
  public BigOddsFragment_ViewBinding(final BigOddsFragment target, View source) {
    this.target = target;

    target.rootFl = Utils.findRequiredViewAsType(source, R.id.root_fl, "field 'rootFl'", FrameLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
    target.pagerTitle = Utils.findRequiredViewAsType(source, R.id.pager_title, "field 'pagerTitle'", PagerTitleStrip.class);
    // The message names both the field and the click method, so a missing view identifies the
    // failing binding.
    View view = Utils.findRequiredView(source, R.id.filter_tv, "field 'filterTv' and method 'onViewClicked'");
    target.filterTv = Utils.castView(view, R.id.filter_tv, "field 'filterTv'", TextView.class);
    filterView = view;
    // The debouncing listener drops rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", IRecyclerView.class);
    target.notBuyFl = Utils.findRequiredViewAsType(source, R.id.not_buy_fl, "field 'notBuyFl'", DataActuaryFeeLayout.class);
    target.filterMenuFl = Utils.findRequiredViewAsType(source, R.id.filter_menu_fl, "field 'filterMenuFl'", FrameLayout.class);
    // The titles come from club_recommend and must be set before initPagerTitle reads
    // them.
    target.tabTitles = source.getContext().getResources().getStringArray(R.array.club_recommend);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigOddsFragment target = this.target;
    // Clearing target makes any later unbind fail here and not act on a fragment that is already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootFl = null;
    target.refreshLayout = null;
    target.pagerTitle = null;
    target.filterTv = null;
    target.recyclerView = null;
    target.notBuyFl = null;
    target.filterMenuFl = null;

    // Removing the listener drops the view's reference to the fragment.
    filterView.setOnClickListener(null);
    filterView = null;
  }
}
