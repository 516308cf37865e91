/*
 * Wires LogiciansActivity to its layout. The constructor looks up tab_layout, more_view and
 * view_pager and stores them in the activity's fields. It also routes clicks on more_view and
 * back_view to the activity's onClick through debouncing listeners. unbind reverses all of this
 * and must run at most once, because a second call finds target null and throws.
 */
package com.lansator.bst.biz.product.logicians;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;

public class LogiciansActivity_ViewBinding implements Unbinder {
  private LogiciansActivity target;

  private View moreView;

  private View backView;

  @UiThread
  public LogiciansActivity_ViewBinding(LogiciansActivity target) {
    // With no explicit source, lookups run against the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogiciansActivity_ViewBinding(final LogiciansActivity target, View source) {
    this.target = target;

    View view;
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", PagerSlidingTabStrip.class);
    view = Utils.findRequiredView(source, R.id.more_view, "field 'more_view' and method 'onClick'");
    target.more_view = Utils.castView(view, R.id.more_view, "field 'more_view'", ImageView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    // back_view has no field in the activity; it is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LogiciansActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the other cleanup makes any later unbind call fail immediately.
    this.target = null;

    target.tab_layout = null;
    target.more_view = null;
    target.view_pager = null;

    moreView.setOnClickListener(null);
    moreView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
