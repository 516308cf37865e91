/*
 * Finds the activity's root layout, tab strip and view pager under a source view and stores them
 * in the activity's fields. It also sends clicks on the left image to the activity's onClick
 * through a debouncing listener. The one-argument constructor searches the window's decor view.
 * unbind clears the fields and the listener, and a second call throws.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;

public class UwExpertActivity_ViewBinding implements Unbinder {
  private UwExpertActivity target;

  /**
   * Kept so that unbind can remove the click listener it installed.
   */
  private View leftImgView;

  @UiThread
  public UwExpertActivity_ViewBinding(UwExpertActivity target) {
    // Searching the decor view finds any view in the activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UwExpertActivity_ViewBinding(final UwExpertActivity target, View source) {
    this.target = target;

    View view;
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    target.tabIndicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'tabIndicator'", PagerSlidingTabStrip.class);
    target.contentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'contentVp'", ViewPager.class);
    // A required view that is missing makes ButterKnife throw, so a layout without this id fails
    // at bind time.
    view = Utils.findRequiredView(source, R.id.LeftImg_Abstract, "method 'onClick'");
    leftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UwExpertActivity target = this.target;
    // A null target means unbind already ran, so repeated calls fail loudly instead of
    // dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLl = null;
    target.tabIndicator = null;
    target.contentVp = null;

    leftImgView.setOnClickListener(null);
    leftImgView = null;
  }
}
