/*
 * Fills the three view fields of VipWorldActivity from a view tree and clears them on unbind. One
 * constructor uses the activity's window decor view as the root, and the other takes any root.
 * Each lookup goes through Utils.findRequiredViewAsType, which fails when the id is missing or the
 * view has the wrong type, naming the field in its message.
 */
package com.lansator.bst.biz.homepage.vipWorld;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;

public class VipWorldActivity_ViewBinding implements Unbinder {
  private VipWorldActivity target;

  @UiThread
  public VipWorldActivity_ViewBinding(VipWorldActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipWorldActivity_ViewBinding(VipWorldActivity target, View source) {
    this.target = target;

    target.mTabStrip = Utils.findRequiredViewAsType(source, R.id.tab_strip, "field 'mTabStrip'", PagerSlidingTabStrip.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mContentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'mContentVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipWorldActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabStrip = null;
    target.mToolBar = null;
    target.mContentVp = null;
  }
}
