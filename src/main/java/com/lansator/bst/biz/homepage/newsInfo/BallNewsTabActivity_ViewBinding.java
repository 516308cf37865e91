/*
 * Binds and releases the mToolBar field of BallNewsTabActivity. The constructors look the toolbar
 * up by id under a root view, and unbind clears it again.
 */
package com.lansator.bst.biz.homepage.newsInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class BallNewsTabActivity_ViewBinding implements Unbinder {
  private BallNewsTabActivity target;

  @UiThread
  public BallNewsTabActivity_ViewBinding(BallNewsTabActivity target) {
    // With no root given, the search starts at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BallNewsTabActivity_ViewBinding(BallNewsTabActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.ball_tool_bar, "field 'mToolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BallNewsTabActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
  }
}
