/*
 * Connects the fragment's annotated fields to views in the inflated layout and sends clicks on the
 * type and day labels to the fragment's onClick. unbind reverses this by nulling the fields and
 * removing both click listeners, and it may run only once.
 */
package com.lansator.sportsapp.biz.ballkingpage.rankpage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class BKRecommendFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private BKRecommendFragment target;

  /**
   * Kept so unbind can detach the listener set on the type label; dayView does the same for the
   * day label.
   */
  private View typeView;

  private View dayView;

  @UiThread
  public BKRecommendFragment_ViewBinding(final BKRecommendFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The label is cast to TextView
    // and also kept in view for the listener below.
    target.mTypeTv = Utils.castView(view = Utils.findRequiredView(source, R.id.bk_recommend_type_tv, "field 'mTypeTv' and method 'onClick'"), R.id.bk_recommend_type_tv, "field 'mTypeTv'", TextView.class);
    typeView = view;
    // Butter Knife's debouncing listener ignores rapid repeat clicks before passing the click on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mDayTv = Utils.castView(view = Utils.findRequiredView(source, R.id.bk_recommend_day_tv, "field 'mDayTv' and method 'onClick'"), R.id.bk_recommend_day_tv, "field 'mDayTv'", TextView.class);
    dayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mDividerView = Utils.findRequiredView(source, R.id.bk_recommend_divider_view, "field 'mDividerView'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.bk_recommend_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.typelayout = Utils.findRequiredViewAsType(source, R.id.typelayout, "field 'typelayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BKRecommendFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypeTv = null;
    target.mDayTv = null;
    target.mDividerView = null;
    target.mRecyclerView = null;
    target.typelayout = null;

    typeView.setOnClickListener(null);
    typeView = null;
    dayView.setOnClickListener(null);
    dayView = null;
  }
}
