/*
 * Connects ShopCartFragment's view fields and pay-button click to the views inside a given source
 * view, and clears them again on unbind. The constructor looks up each required id, casts it to
 * the field's type, and sends pay_tv clicks to onViewClicked. unbind nulls every field and
 * detaches the listener, and it can run only once.
 */
package com.lansator.bst.biz.cart;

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
import com.lansator.sportsapp.widget.RefreshLayout;

public class ShopCartFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a second unbind is detected.
   */
  private ShopCartFragment target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View payTvView;

  @UiThread
  public ShopCartFragment_ViewBinding(final ShopCartFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // message names the field.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'mListRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mCountTxTv = Utils.findRequiredViewAsType(source, R.id.count_tx_tv, "field 'mCountTxTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    target.mDiscountTv = Utils.findRequiredViewAsType(source, R.id.discount_tv, "field 'mDiscountTv'", TextView.class);
    target.mDiscountTipsTv = Utils.findRequiredViewAsType(source, R.id.discount_tips_tv, "field 'mDiscountTipsTv'", TextView.class);
    // The pay button is looked up once and then used for both the mPayTv field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.pay_tv, "field 'mPayTv' and method 'onViewClicked'");
    target.mPayTv = Utils.castView(view, R.id.pay_tv, "field 'mPayTv'", TextView.class);
    payTvView = view;
    // The debouncing listener drops a click that follows another before the main thread re-enables
    // clicks, so a quick double tap calls onViewClicked only once.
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
    ShopCartFragment target = this.target;
    // A second unbind fails here rather than running again on a binding that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mListRv = null;
    target.mRefreshLayout = null;
    target.mCountTxTv = null;
    target.mPriceTv = null;
    target.mDiscountTv = null;
    target.mDiscountTipsTv = null;
    target.mPayTv = null;

    // Removing the listener stops a late click from reaching a fragment whose fields are now null.
    payTvView.setOnClickListener(null);
    payTvView = null;
  }
}
