/*
 * Binds FastProfitProductActivity's tab strip and pager fields from the activity's view tree and
 * clears them again. The one-argument constructor searches from the window's decor view, so it
 * must run after setContentView. unbind nulls both fields and throws if it is called a second
 * time.
 */
package com.lansator.sportsapp.biz.promotionpage.raiderstab.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class FastProfitProductActivity_ViewBinding implements Unbinder {
  private FastProfitProductActivity target;

  @UiThread
  public FastProfitProductActivity_ViewBinding(FastProfitProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FastProfitProductActivity_ViewBinding(FastProfitProductActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or if the view is not of the given type.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewpage = Utils.findRequiredViewAsType(source, R.id.fast_profit_viewpage, "field 'mViewpage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FastProfitProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.mTabLayout = null;
    target.mViewpage = null;
  }
}
