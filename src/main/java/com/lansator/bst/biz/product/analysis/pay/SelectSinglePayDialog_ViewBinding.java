/*
 * Binds SelectSinglePayDialog to its layout. The constructor fills the five @BindView fields from
 * the source view and routes taps on the pay button to onViewClicked; unbind() reverses both. Each
 * lookup is required, so a missing id or a view of the wrong type fails at bind time with a
 * message naming the field.
 */
package com.lansator.bst.biz.product.analysis.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class SelectSinglePayDialog_ViewBinding implements Unbinder {
  private SelectSinglePayDialog target;

  private View viewPayTv;

  @UiThread
  public SelectSinglePayDialog_ViewBinding(final SelectSinglePayDialog target, View source) {
    this.target = target;

    target.mPayNameTv = Utils.findRequiredViewAsType(source, R.id.pay_name_tv, "field 'mPayNameTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    target.mDiscountTipsTv = Utils.findRequiredViewAsType(source, R.id.discount_tips_tv, "field 'mDiscountTipsTv'", TextView.class);
    target.mPayWayRv = Utils.findRequiredViewAsType(source, R.id.pay_way_rv, "field 'mPayWayRv'", RecyclerView.class);
    // The pay button is both a bound field and a click target, so it is looked up once and then
    // cast.
    View view = Utils.findRequiredView(source, R.id.pay_tv, "field 'mPayTv' and method 'onViewClicked'");
    target.mPayTv = Utils.castView(view, R.id.pay_tv, "field 'mPayTv'", TextView.class);
    viewPayTv = view;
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
    SelectSinglePayDialog target = this.target;
    // target is cleared right after this check, so a second unbind() fails here instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPayNameTv = null;
    target.mPriceTv = null;
    target.mDiscountTipsTv = null;
    target.mPayWayRv = null;
    target.mPayTv = null;

    viewPayTv.setOnClickListener(null);
    viewPayTv = null;
  }
}
