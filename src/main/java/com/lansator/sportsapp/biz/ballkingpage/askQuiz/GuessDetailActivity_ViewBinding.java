/*
 * Binds and releases GuessDetailActivity's toolbar. The constructors look up guess_detail_tool_bar
 * as a required Toolbar, by default inside the window's decor view, and store it in mToolBar.
 * unbind clears that field and the stored target.
 */
package com.lansator.sportsapp.biz.ballkingpage.askQuiz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class GuessDetailActivity_ViewBinding implements Unbinder {
  private GuessDetailActivity target;

  @UiThread
  public GuessDetailActivity_ViewBinding(GuessDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuessDetailActivity_ViewBinding(GuessDetailActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.guess_detail_tool_bar, "field 'mToolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuessDetailActivity target = this.target;
    // A second unbind finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
  }
}
