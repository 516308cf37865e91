/*
 * Binds an ItemHolder's three views from the item layout and sends clicks on the price view to the
 * holder's onViewClicked; unbind undoes both.
 */
package com.lansator.bst.biz.discovery.recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class BoleRechargeItemDelegate$ItemHolder_ViewBinding implements Unbinder {
  private BoleRechargeItemDelegate.ItemHolder target;

  private View clickView;

  @UiThread
  public BoleRechargeItemDelegate$ItemHolder_ViewBinding(final BoleRechargeItemDelegate.ItemHolder target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws when the id is missing or the view has another
    // type, and names the field in the message.
    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mIconIv'", ImageView.class);
    target.mNumTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'mNumTv'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.price_tv, "field 'mPriceTv' and method 'onViewClicked'");
    target.mPriceTv = Utils.castView(view, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    clickView = view;
    // DebouncingOnClickListener ignores rapid repeated clicks before calling doClick.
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
    BoleRechargeItemDelegate.ItemHolder target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconIv = null;
    target.mNumTv = null;
    target.mPriceTv = null;

    // Removing the listener drops the reference the anonymous click listener holds to the holder.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
