/*
 * Connects MatchRecommendFragment's view fields and click handler to views found inside a given
 * root view. The constructor looks up each view by id, assigns it to the fragment field and, for
 * the five filter tabs, installs a listener that forwards to target.onClick while also keeping its
 * own reference to each of those views. unbind undoes this once: it nulls the fragment fields,
 * removes the listeners, and throws if it is called again.
 */
package com.lansator.sportsapp.biz.promotionpage.famoustab.fragment;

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

public class MatchRecommendFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private MatchRecommendFragment target;

  /**
   * Kept separately from the fragment fields so unbind can still remove the listener after those
   * fields are nulled.
   */
  private View viewMatch3;

  private View viewMatchAll;

  private View viewMatch1;

  private View viewMatch2;

  private View viewMatchMore;

  @UiThread
  public MatchRecommendFragment_ViewBinding(final MatchRecommendFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted description names the field in
    // that error.
    target.mLineView = Utils.findRequiredView(source, R.id.recommend_match_line_view, "field 'mLineView'");
    target.mFilterLayout = Utils.findRequiredViewAsType(source, R.id.recommend_match_filter_layout, "field 'mFilterLayout'", LinearLayout.class);
    // One lookup serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.recommend_match_all_tv, "field 'mMatchAllTv' and method 'onClick'");
    target.mMatchAllTv = Utils.castView(view, R.id.recommend_match_all_tv, "field 'mMatchAllTv'", TextView.class);
    viewMatchAll = view;
    // The debouncing listener swallows rapid repeat clicks; all five tabs forward to the same
    // onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommend_match_1_tv, "field 'mMatch1Tv' and method 'onClick'");
    target.mMatch1Tv = Utils.castView(view, R.id.recommend_match_1_tv, "field 'mMatch1Tv'", TextView.class);
    viewMatch1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommend_match_2_tv, "field 'mMatch2Tv' and method 'onClick'");
    target.mMatch2Tv = Utils.castView(view, R.id.recommend_match_2_tv, "field 'mMatch2Tv'", TextView.class);
    viewMatch2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommend_match_3_tv, "field 'mMatch3Tv' and method 'onClick'");
    target.mMatch3Tv = Utils.castView(view, R.id.recommend_match_3_tv, "field 'mMatch3Tv'", TextView.class);
    viewMatch3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommend_match_more_tv, "field 'mMatchMoreTv' and method 'onClick'");
    target.mMatchMoreTv = Utils.castView(view, R.id.recommend_match_more_tv, "field 'mMatchMoreTv'", TextView.class);
    viewMatchMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The RecyclerView is bound as a field only and gets no listener.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recommend_match_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchRecommendFragment target = this.target;
    // A second unbind fails fast instead of clearing state twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so that any later unbind call hits the check above.
    this.target = null;

    target.mLineView = null;
    target.mFilterLayout = null;
    target.mMatchAllTv = null;
    target.mMatch1Tv = null;
    target.mMatch2Tv = null;
    target.mMatch3Tv = null;
    target.mMatchMoreTv = null;
    target.mRecyclerView = null;

    // Removing the listeners stops the views from keeping a reference back to the fragment.
    viewMatchAll.setOnClickListener(null);
    viewMatchAll = null;
    viewMatch1.setOnClickListener(null);
    viewMatch1 = null;
    viewMatch2.setOnClickListener(null);
    viewMatch2 = null;
    viewMatch3.setOnClickListener(null);
    viewMatch3 = null;
    viewMatchMore.setOnClickListener(null);
    viewMatchMore = null;
  }
}
