/*
 * Connects LotteryStoreFragment's annotated fields to views from a given root. Each field is
 * looked up by id and cast, and the near_tv view gets a click listener that forwards to
 * onViewClicked. unbind later clears every field and that listener. The fragment's onCreateView
 * creates this binding through ButterKnife.bind before any field is used.
 */
package com.lansator.bst.biz.lotteryStore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;

public class LotteryStoreFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which then serves as the marker that the bindings are already released.
   */
  private LotteryStoreFragment target;

  /**
   * Kept so unbind can detach the click listener after the target field has been nulled.
   */
  private View nearTvView;

  @UiThread
  public LotteryStoreFragment_ViewBinding(final LotteryStoreFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rootFl = Utils.findRequiredViewAsType(source, R.id.root_fl, "field 'rootFl'", FrameLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
    View view;
    // near_tv is fetched as a plain View first because both the field and the click handler need
    // it.
    view = Utils.findRequiredView(source, R.id.near_tv, "field 'nearTv' and method 'onViewClicked'");
    target.nearTv = Utils.castView(view, R.id.near_tv, "field 'nearTv'", TextView.class);
    nearTvView = view;
    // The debouncing listener drops a click that arrives right after another one, so a quick
    // double tap starts NearStoreActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.top_bar_view = Utils.findRequiredViewAsType(source, R.id.top_bar_view, "field 'top_bar_view'", RelativeLayout.class);
    target.linear_view = Utils.findRequiredViewAsType(source, R.id.linear_view, "field 'linear_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LotteryStoreFragment target = this.target;
    // A second unbind call fails here instead of touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rootFl = null;
    target.refreshLayout = null;
    target.nearTv = null;
    target.top_bar_view = null;
    target.linear_view = null;

    // Removing the listener drops the view's reference to the fragment through the anonymous
    // listener.
    nearTvView.setOnClickListener(null);
    nearTvView = null;
  }
}
