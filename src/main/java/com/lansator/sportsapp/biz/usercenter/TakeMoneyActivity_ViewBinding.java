/*
 * Connects TakeMoneyActivity's annotated fields to views in its layout and sends back-arrow and
 * withdraw-button clicks to its onClick; unbind undoes all of it. ButterKnife.bind in onCreate
 * runs after setContentView, so the required lookups find the inflated views.
 */
package com.lansator.sportsapp.biz.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.ClearEditText;

public class TakeMoneyActivity_ViewBinding implements Unbinder {
  private TakeMoneyActivity target;

  /**
   * These two view references are kept only so unbind can detach their click listeners.
   */
  private View viewBackIv;

  private View viewTakeMoneyTv;

  @UiThread
  public TakeMoneyActivity_ViewBinding(TakeMoneyActivity target) {
    // Binding against the activity searches its whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeMoneyActivity_ViewBinding(final TakeMoneyActivity target, View source) {
    this.target = target;

    View view;
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    // One lookup serves both the backIv field and its click handler.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    viewBackIv = view;
    // ButterKnife's debouncing listener ignores a click that comes in while the previous click is
    // still being handled, so a double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    target.payAccountEt = Utils.findRequiredViewAsType(source, R.id.pay_account_tv, "field 'payAccountEt'", ClearEditText.class);
    target.realNameEt = Utils.findRequiredViewAsType(source, R.id.real_name_tv, "field 'realNameEt'", ClearEditText.class);
    target.remainingTv = Utils.findRequiredViewAsType(source, R.id.remaining_tv, "field 'remainingTv'", TextView.class);
    target.moneyEt = Utils.findRequiredViewAsType(source, R.id.money_et, "field 'moneyEt'", ClearEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The withdraw button has no field; its view is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.take_money_tv, "method 'onClick'");
    viewTakeMoneyTv = view;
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
    TakeMoneyActivity target = this.target;
    // A second unbind throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.backIv = null;
    target.rootLl = null;
    target.payAccountEt = null;
    target.realNameEt = null;
    target.remainingTv = null;
    target.moneyEt = null;
    target.recyclerView = null;

    // Removing the listeners means the views no longer hold the anonymous listeners that point
    // back at the activity.
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewTakeMoneyTv.setOnClickListener(null);
    viewTakeMoneyTv = null;
  }
}
