/*
 * Binds three views of ExpertRankActivity to its fields and clears them again on unbind. Both
 * steps are triggered by ButterKnife.bind and the returned Unbinder.
 */
package com.lansator.bst.biz.product.rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.widget.PagerSlidingTabStrip;

public class ExpertRankActivity_ViewBinding implements Unbinder {
  private ExpertRankActivity target;

  @UiThread
  public ExpertRankActivity_ViewBinding(ExpertRankActivity target) {
    // The activity form searches its whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpertRankActivity_ViewBinding(ExpertRankActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, so a
    // layout without these ids fails at bind time.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mTapStrip = Utils.findRequiredViewAsType(source, R.id.tap_strip, "field 'mTapStrip'", PagerSlidingTabStrip.class);
    target.mContentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'mContentVp'", ViewPager.class);
  }

  /**
   * Setting target to null makes a second unbind throw instead of clearing fields silently.
   */
  @Override
  @CallSuper
  public void unbind() {
    ExpertRankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mTapStrip = null;
    target.mContentVp = null;
  }
}
