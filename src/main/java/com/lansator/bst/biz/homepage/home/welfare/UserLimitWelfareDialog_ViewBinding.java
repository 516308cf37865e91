/*
 * Binds the dialog's pager, indicator and close button from the inflated view, and routes close
 * clicks through a debouncing listener to onViewClicked. unbind undoes all of it.
 */
package com.lansator.bst.biz.homepage.home.welfare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

public class UserLimitWelfareDialog_ViewBinding implements Unbinder {
  private UserLimitWelfareDialog target;

  private View mCloseView;

  @UiThread
  public UserLimitWelfareDialog_ViewBinding(final UserLimitWelfareDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or of another type, and the message names the
    // field.
    target.mPagerRv = Utils.findRequiredViewAsType(source, R.id.pager_rv, "field 'mPagerRv'", LooperPageRecyclerView.class);
    target.mPagerIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'mPagerIndicator'", RecyclerViewCircleIndicator.class);
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'onViewClicked'");
    mCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserLimitWelfareDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPagerRv = null;
    target.mPagerIndicator = null;

    // Removing the listener leaves the close view with no reference back to the dialog.
    mCloseView.setOnClickListener(null);
    mCloseView = null;
  }
}
