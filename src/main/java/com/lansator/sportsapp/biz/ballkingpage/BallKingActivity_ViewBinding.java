/*
 * Binds BallKingActivity's toolbar by id and clears it on unbind.
 */
package com.lansator.sportsapp.biz.ballkingpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class BallKingActivity_ViewBinding implements Unbinder {
  private BallKingActivity target;

  @UiThread
  public BallKingActivity_ViewBinding(BallKingActivity target) {
    // Without a source view, searches the Activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BallKingActivity_ViewBinding(BallKingActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.king_tool_bar, "field 'mToolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BallKingActivity target = this.target;
    // A second unbind throws, as the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
  }
}
