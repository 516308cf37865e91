/*
 * Connects NearStoreActivity's annotated fields to views in its layout. Each field is looked up by
 * id and cast to its type, and the retry view gets a click listener that calls onViewClicked.
 * unbind clears all of this again. The one-argument constructor uses the activity's decor view as
 * the root for every lookup, so the activity's setContentView must run before binding.
 */
package com.lansator.bst.biz.lotteryStore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;

public class NearStoreActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as released.
   */
  private NearStoreActivity target;

  /**
   * Kept separately so unbind can detach the click listener after the target fields are cleared.
   */
  private View retryLocationView;

  @UiThread
  public NearStoreActivity_ViewBinding(NearStoreActivity target) {
    // The decor view contains the whole window, so any id set by the activity's content layout can
    // be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearStoreActivity_ViewBinding(final NearStoreActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.locationAddressTv = Utils.findRequiredViewAsType(source, R.id.location_address_tv, "field 'locationAddressTv'", TextView.class);
    View view;
    // retry_location_tv is fetched once as a View because both the field and the click handler use
    // it.
    view = Utils.findRequiredView(source, R.id.retry_location_tv, "field 'retryLocationTv' and method 'onViewClicked'");
    target.retryLocationTv = Utils.castView(view, R.id.retry_location_tv, "field 'retryLocationTv'", TextView.class);
    retryLocationView = view;
    // Clicks go through a debouncing listener, so a fast double tap calls onViewClicked only once
    // and starts one location request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.locationProgress = Utils.findRequiredViewAsType(source, R.id.location_progress, "field 'locationProgress'", ProgressBar.class);
    target.searchStoreEt = Utils.findRequiredViewAsType(source, R.id.search_store_et, "field 'searchStoreEt'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Every lookup is required: a missing id or wrong view type fails at bind time, not later when
    // the field is first used.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearStoreActivity target = this.target;
    // A second unbind call fails here instead of silently acting on released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.locationAddressTv = null;
    target.retryLocationTv = null;
    target.locationProgress = null;
    target.searchStoreEt = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Detaching the listener removes the view's reference to the activity held by the anonymous
    // listener.
    retryLocationView.setOnClickListener(null);
    retryLocationView = null;
  }
}
