/*
 * Fills the two view fields of MatchAnalysisDetailActivity from a view tree and clears them again
 * on unbind. The one-argument constructor searches the activity's decor view.
 */
package com.lansator.bst.biz.otherDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MatchAnalysisDetailActivity_ViewBinding implements Unbinder {
  private MatchAnalysisDetailActivity target;

  @UiThread
  public MatchAnalysisDetailActivity_ViewBinding(MatchAnalysisDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchAnalysisDetailActivity_ViewBinding(MatchAnalysisDetailActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has the wrong class, so a layout change fails here at
    // startup.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mach_analysis_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.match_detail_tool_bar, "field 'mToolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchAnalysisDetailActivity target = this.target;
    // Unbinding twice throws. Clearing target first makes any later call hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mToolBar = null;
  }
}
