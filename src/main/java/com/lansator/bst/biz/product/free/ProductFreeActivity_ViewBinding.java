/*
 * Fills the three @BindView fields of ProductFreeActivity by looking up tab_strip, tool_bar and
 * content_vp under a root view, which defaults to the activity's decor view, and clears them again
 * in unbind.
 */
package com.lansator.bst.biz.product.free;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;

public class ProductFreeActivity_ViewBinding implements Unbinder {
  private ProductFreeActivity target;

  @UiThread
  public ProductFreeActivity_ViewBinding(ProductFreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductFreeActivity_ViewBinding(ProductFreeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is absent or has the wrong type, so the layout must
    // contain all three ids.
    target.mTabStrip = Utils.findRequiredViewAsType(source, R.id.tab_strip, "field 'mTabStrip'", PagerSlidingTabStrip.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mContentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'mContentVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductFreeActivity target = this.target;
    // A second unbind call fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabStrip = null;
    target.mToolBar = null;
    target.mContentVp = null;
  }
}
