/*
 * Connects the three tab views of ExpertRankKindFragment's layout to its fields and sends each tap
 * to onViewClicked through a debounced listener. The constructor needs the inflated root view.
 * unbind then clears the fields and listeners and may run only once.
 */
package com.lansator.bst.biz.product.rank.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ExpertRankKindFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the binding as cleared.
   */
  private ExpertRankKindFragment target;

  /**
   * These three views are kept only so unbind can remove their listeners.
   */
  private View allView;

  private View rateView;

  private View popularityView;

  @UiThread
  public ExpertRankKindFragment_ViewBinding(final ExpertRankKindFragment target, View source) {
    this.target = target;

    View view;
    // Each tab is found once as a View, cast to TextView for the field and reused as the click
    // target; a missing id or wrong type throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.all_tv, "field 'mAllTv' and method 'onViewClicked'");
    target.mAllTv = Utils.castView(view, R.id.all_tv, "field 'mAllTv'", TextView.class);
    allView = view;
    // All three tabs share onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rate_tv, "field 'mRateTv' and method 'onViewClicked'");
    target.mRateTv = Utils.castView(view, R.id.rate_tv, "field 'mRateTv'", TextView.class);
    rateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.popularity_tv, "field 'mPopularityTv' and method 'onViewClicked'");
    target.mPopularityTv = Utils.castView(view, R.id.popularity_tv, "field 'mPopularityTv'", TextView.class);
    popularityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertRankKindFragment target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAllTv = null;
    target.mRateTv = null;
    target.mPopularityTv = null;

    // Removing the listeners drops their reference to the fragment, so the tab views no longer
    // keep it alive.
    allView.setOnClickListener(null);
    allView = null;
    rateView.setOnClickListener(null);
    rateView = null;
    popularityView.setOnClickListener(null);
    popularityView = null;
  }
}
