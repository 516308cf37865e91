/*
 * Binds PackageDetailActivity's views from a view tree and routes buy-button clicks to its
 * onClick; unbind reverses all of it. A binding instance works once: after unbind, both the target
 * and the button reference are cleared.
 */
package com.lansator.bst.biz.otherDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class PackageDetailActivity_ViewBinding implements Unbinder {
  private PackageDetailActivity target;

  /**
   * Kept so that unbind can detach the click listener from the button.
   */
  private View buyView;

  @UiThread
  public PackageDetailActivity_ViewBinding(PackageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PackageDetailActivity_ViewBinding(final PackageDetailActivity target, View source) {
    this.target = target;

    target.mPackageRecyclerView = Utils.findRequiredViewAsType(source, R.id.package_view, "field 'mPackageRecyclerView'", RecyclerView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.package_tool_bar, "field 'mToolBar'", Toolbar.class);
    View view;
    // The error text names both the field and the click method, because the same view serves both.
    view = Utils.findRequiredView(source, R.id.package_buy_tv, "field 'package_buy_tv' and method 'onClick'");
    target.package_buy_tv = Utils.castView(view, R.id.package_buy_tv, "field 'package_buy_tv'", TextView.class);
    buyView = view;
    // The debouncing listener drops rapid repeat taps, so one tap cannot start two purchase
    // dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPackageRecyclerView = null;
    target.mToolBar = null;
    target.package_buy_tv = null;

    // Detaching the listener stops the button from calling back into an activity whose bindings
    // are gone.
    buyView.setOnClickListener(null);
    buyView = null;
  }
}
