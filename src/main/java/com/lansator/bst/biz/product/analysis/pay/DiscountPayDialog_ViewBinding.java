/*
 * Binds DiscountPayDialog's views the way Butter Knife does. The constructor looks up eight
 * required views in the source view by id and stores them in the dialog's fields. It also gives
 * the pay view and the recharge-title view debounced click listeners, and both forward to the
 * dialog's onViewClicked. unbind undoes all of this and can succeed only once. The binder keeps
 * the target and the two clickable views so it can detach their listeners later.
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

public class DiscountPayDialog_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the bindings as cleared.
   */
  private DiscountPayDialog target;

  private View viewPayTv;

  private View viewRechargeTitleTv;

  @UiThread
  public DiscountPayDialog_ViewBinding(DiscountPayDialog target, View source) {
    this.target = target;

    View view;
    target.mPayNameTv = Utils.findRequiredViewAsType(source, R.id.pay_name_tv, "field 'mPayNameTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    target.mDiscountTipsTv = Utils.findRequiredViewAsType(source, R.id.discount_tips_tv, "field 'mDiscountTipsTv'", TextView.class);
    // findRequiredView throws if pay_tv is absent from the layout, and the message string names
    // both the field and the click method for that error.
    view = Utils.findRequiredView(source, R.id.pay_tv, "field 'mPayTv' and method 'onViewClicked'");
    target.mPayTv = Utils.castView(view, R.id.pay_tv, "field 'mPayTv'", TextView.class);
    viewPayTv = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the previous one has been
    // released, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mPayWayRv = Utils.findRequiredViewAsType(source, R.id.pay_way_rv, "field 'mPayWayRv'", RecyclerView.class);
    target.mMsgTv = Utils.findRequiredViewAsType(source, R.id.msg_tv, "field 'mMsgTv'", TextView.class);
    target.mRechargeDescTv = Utils.findRequiredViewAsType(source, R.id.recharge_desc_tv, "field 'mRechargeDescTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recharge_title_tv, "field 'mRechargeTitleTv' and method 'onViewClicked'");
    target.mRechargeTitleTv = Utils.castView(view, R.id.recharge_title_tv, "field 'mRechargeTitleTv'", TextView.class);
    viewRechargeTitleTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountPayDialog target = this.target;
    // Because target is nulled on the first call, a second unbind fails here rather than clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPayNameTv = null;
    target.mPriceTv = null;
    target.mDiscountTipsTv = null;
    target.mPayTv = null;
    target.mPayWayRv = null;
    target.mMsgTv = null;
    target.mRechargeDescTv = null;
    target.mRechargeTitleTv = null;

    // Removing the listeners stops the views from holding anonymous classes that reference the
    // dialog.
    viewPayTv.setOnClickListener(null);
    viewPayTv = null;
    viewRechargeTitleTv.setOnClickListener(null);
    viewRechargeTitleTv = null;
  }
}
