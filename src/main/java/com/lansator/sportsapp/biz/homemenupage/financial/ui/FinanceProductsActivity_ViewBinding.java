/*
 * Connects FinanceProductsActivity to its RecyclerView: the one-argument constructor looks inside
 * the window's decor view, and the required lookup fails if recycler_financeproducts is missing.
 * unbind clears the field and the stored target.
 */
package com.lansator.sportsapp.biz.homemenupage.financial.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class FinanceProductsActivity_ViewBinding implements Unbinder {
  private FinanceProductsActivity target;

  @UiThread
  public FinanceProductsActivity_ViewBinding(FinanceProductsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinanceProductsActivity_ViewBinding(FinanceProductsActivity target, View source) {
    this.target = target;

    target.recycler_financeproducts = Utils.findRequiredViewAsType(source, R.id.recycler_financeproducts, "field 'recycler_financeproducts'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinanceProductsActivity target = this.target;
    // A second unbind call throws because the target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_financeproducts = null;
  }
}
