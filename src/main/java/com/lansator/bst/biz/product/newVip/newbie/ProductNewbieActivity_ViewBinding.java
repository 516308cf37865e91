/*
 * Looks up the activity's tab layout, toolbar and pager by id, assigns them to its fields, and
 * clears them again on unbind. The one-argument constructor searches the window's decor view. Each
 * lookup throws if the view is missing or has the wrong type, naming the field in the message.
 */
package com.lansator.bst.biz.product.newVip.newbie;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ProductNewbieActivity_ViewBinding implements Unbinder {
  private ProductNewbieActivity target;

  @UiThread
  public ProductNewbieActivity_ViewBinding(ProductNewbieActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductNewbieActivity_ViewBinding(ProductNewbieActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mContentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'mContentVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductNewbieActivity target = this.target;
    // A second unbind fails fast, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mToolBar = null;
    target.mContentVp = null;
  }
}
