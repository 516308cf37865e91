/*
 * Binds the seven views of ActuaryNewHistoryActivity by id and type, and clears them again in
 * unbind. ButterKnife.bind(this) in the activity uses the one-argument constructor, so views are
 * looked up from the window's decor view.
 */
package com.lansator.bst.biz.product.actuary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

public class ActuaryNewHistoryActivity_ViewBinding implements Unbinder {
  private ActuaryNewHistoryActivity target;

  @UiThread
  public ActuaryNewHistoryActivity_ViewBinding(ActuaryNewHistoryActivity target) {
    // Delegates to the two-argument constructor, with the activity's decor view as the root to
    // search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActuaryNewHistoryActivity_ViewBinding(ActuaryNewHistoryActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a view that is missing from the layout or has the wrong type
    // fails the bind immediately, with the quoted field name in the error.
    target.mHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.history_actuary_view, "field 'mHistoryRecyclerView'", RecyclerView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.NestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.RefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mNewRecyclerView = Utils.findRequiredViewAsType(source, R.id.new_actuary_view, "field 'mNewRecyclerView'", RecyclerView.class);
    target.actuary_history_tool_bar = Utils.findRequiredViewAsType(source, R.id.actuary_history_tool_bar, "field 'actuary_history_tool_bar'", Toolbar.class);
    target.mNewActuaryMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.new_actuary_MultipleStatusView, "field 'mNewActuaryMultipleStatusView'", MultipleStatusView.class);
    target.mHistoryActuaryMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.history_actuary_MultipleStatusView, "field 'mHistoryActuaryMultipleStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActuaryNewHistoryActivity target = this.target;
    // Guards against a second unbind, since target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, so activity code that touches them later, such as
    // onResult, would hit a null view.
    target.mHistoryRecyclerView = null;
    target.mNestedScrollView = null;
    target.mRefreshLayout = null;
    target.mNewRecyclerView = null;
    target.actuary_history_tool_bar = null;
    target.mNewActuaryMultipleStatusView = null;
    target.mHistoryActuaryMultipleStatusView = null;
  }
}
