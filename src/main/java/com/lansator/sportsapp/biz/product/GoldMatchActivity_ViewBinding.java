/*
 * Binds GoldMatchActivity's tab layout and view pager fields for ButterKnife. unbind clears both
 * fields and throws when called a second time.
 */
package com.lansator.sportsapp.biz.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class GoldMatchActivity_ViewBinding implements Unbinder {
  private GoldMatchActivity target;

  @UiThread
  public GoldMatchActivity_ViewBinding(GoldMatchActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoldMatchActivity_ViewBinding(GoldMatchActivity target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has another type, and the message names the
    // field.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewpage = Utils.findRequiredViewAsType(source, R.id.goldmatch_viewpage, "field 'mViewpage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldMatchActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewpage = null;
  }
}
