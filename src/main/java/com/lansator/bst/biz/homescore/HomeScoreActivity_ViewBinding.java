/*
 * ButterKnife binding for HomeScoreActivity. The one-argument constructor searches the window's
 * decor view and assigns the toolbar found by id, and unbind nulls it again.
 */
package com.lansator.bst.biz.homescore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class HomeScoreActivity_ViewBinding implements Unbinder {
  private HomeScoreActivity target;

  @UiThread
  public HomeScoreActivity_ViewBinding(HomeScoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeScoreActivity_ViewBinding(HomeScoreActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or that view is not a Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar_view, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeScoreActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
