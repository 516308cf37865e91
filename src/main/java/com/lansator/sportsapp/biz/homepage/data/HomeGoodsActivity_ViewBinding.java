/*
 * Fills and clears HomeGoodsActivity's toolbar field. Both constructors look for R.id.tool_bar:
 * the one-argument constructor searches the activity's decor view, the two-argument one searches
 * the given view.
 */
package com.lansator.sportsapp.biz.homepage.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class HomeGoodsActivity_ViewBinding implements Unbinder {
  private HomeGoodsActivity target;

  @UiThread
  public HomeGoodsActivity_ViewBinding(HomeGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeGoodsActivity_ViewBinding(HomeGoodsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails instead of returning null when the view is absent from the
    // layout.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeGoodsActivity target = this.target;
    // A repeated unbind throws, since the first call set the stored target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
