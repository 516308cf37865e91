/*
 * Copies three views from a source view into the activity's bound fields, and sets them back to
 * null on unbind. Each instance serves one target, and a second unbind call throws instead of
 * silently doing nothing.
 */
package com.lansator.bst.biz.ballking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class BallKingRechargeActivity_ViewBinding implements Unbinder {
  private BallKingRechargeActivity target;

  @UiThread
  public BallKingRechargeActivity_ViewBinding(BallKingRechargeActivity target) {
    // Searches from the window's decor view, so it only finds the views after the activity has
    // called setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BallKingRechargeActivity_ViewBinding(BallKingRechargeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The quoted field name
    // is used in that error message.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.goldBoloTv = Utils.findRequiredViewAsType(source, R.id.gold_bolo_tv, "field 'goldBoloTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BallKingRechargeActivity target = this.target;
    // The target reference is cleared before the fields, which is what makes a repeated unbind
    // fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.goldBoloTv = null;
    target.recyclerView = null;
  }
}
