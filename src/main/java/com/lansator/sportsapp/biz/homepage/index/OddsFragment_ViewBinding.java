/*
 * Connects the OddsFragment fields to views found in the inflated layout, wires the filter button
 * to onClick and loads the tab titles, then clears those links again in unbind.
 */
package com.lansator.sportsapp.biz.homepage.index;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;

public class OddsFragment_ViewBinding implements Unbinder {
  private OddsFragment target;

  /**
   * Held so that unbind can remove the click listener set here.
   */
  private View viewFilterTv;

  @UiThread
  public OddsFragment_ViewBinding(final OddsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description when the id is missing from the layout.
    target.tabIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'tabIndicator'", PagerSlidingTabStrip.class);
    view = Utils.findRequiredView(source, R.id.filter_tv, "field 'filterTv' and method 'onClick'");
    target.filterTv = Utils.castView(view, R.id.filter_tv, "field 'filterTv'", TextView.class);
    viewFilterTv = view;
    // The debouncing listener ignores rapid repeat clicks before calling the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    Context context = source.getContext();
    // Fills the @BindArray field from resources through the source view's context.
    target.tabTitles = context.getResources().getStringArray(R.array.home_odds_sub_title);
  }

  @Override
  @CallSuper
  public void unbind() {
    OddsFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabIndicator = null;
    target.filterTv = null;
    target.viewPager = null;

    // Removing the listener stops the button from holding on to the fragment.
    viewFilterTv.setOnClickListener(null);
    viewFilterTv = null;
  }
}
