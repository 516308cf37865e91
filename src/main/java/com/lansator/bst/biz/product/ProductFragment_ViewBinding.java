/*
 * Binds ProductFragment's tab layout, pager and status view by id, and routes clicks on the
 * service icon to onViewClicked through a debouncing listener. unbind nulls those fields, detaches
 * the listener, and throws if bindings were already cleared.
 */
package com.lansator.bst.biz.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.MultipleStatusView;

public class ProductFragment_ViewBinding implements Unbinder {
  private ProductFragment target;

  private View serviceView;

  @UiThread
  public ProductFragment_ViewBinding(final ProductFragment target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mProductMultipleView = Utils.findRequiredViewAsType(source, R.id.product_multiple_view, "field 'mProductMultipleView'", MultipleStatusView.class);
    view = Utils.findRequiredView(source, R.id.service_iv, "method 'onViewClicked'");
    // The view is kept so that unbind can remove the click listener.
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductFragment target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mProductMultipleView = null;

    serviceView.setOnClickListener(null);
    serviceView = null;
  }
}
