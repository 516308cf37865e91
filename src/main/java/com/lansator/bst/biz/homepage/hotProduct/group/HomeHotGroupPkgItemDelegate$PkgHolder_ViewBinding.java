/*
 * Connects a HomeHotGroupPkgItemDelegate.PkgHolder to its inflated item view. The constructor
 * looks up twelve views by id and stores each in the matching holder field. It routes taps on the
 * buy label and the item row through debounced listeners to the holder's onClick. unbind clears
 * the fields and detaches the listeners, and it may run only once per binding.
 */
package com.lansator.bst.biz.homepage.hotProduct.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class HomeHotGroupPkgItemDelegate$PkgHolder_ViewBinding implements Unbinder {
  private HomeHotGroupPkgItemDelegate.PkgHolder target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View buyTvView;

  private View itemLlView;

  @UiThread
  public HomeHotGroupPkgItemDelegate$PkgHolder_ViewBinding(
      final HomeHotGroupPkgItemDelegate.PkgHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: if the id is missing from the layout, or the view has another type,
    // binding fails with the quoted field name in the message.
    target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mWinInfoTv = Utils.findRequiredViewAsType(source, R.id.win_info_tv, "field 'mWinInfoTv'", TextView.class);
    target.mBuyerTitleTv = Utils.findRequiredViewAsType(source, R.id.buyer_title_tv, "field 'mBuyerTitleTv'", TextView.class);
    target.mBuyerCountTv = Utils.findRequiredViewAsType(source, R.id.buyer_count_tv, "field 'mBuyerCountTv'", TextView.class);
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    target.mVipPriceTv = Utils.findRequiredViewAsType(source, R.id.vip_price_tv, "field 'mVipPriceTv'", TextView.class);
    target.mCountTitleTv = Utils.findRequiredViewAsType(source, R.id.count_title_tv, "field 'mCountTitleTv'", TextView.class);
    target.mCountTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'mCountTv'", TextView.class);
    // The buy label needs both a typed field and a click hook, so it is found as a plain View,
    // cast for the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.buy_tv, "field 'mBuyTv' and method 'onClick'");
    target.mBuyTv = Utils.castView(view, R.id.buy_tv, "field 'mBuyTv'", TextView.class);
    buyTvView = view;
    // Debouncing drops taps that arrive before its posted re-enable runs on the main thread, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The item row gets the same treatment and shares the holder's single onClick, which tells the
    // two apart by view id.
    view = Utils.findRequiredView(source, R.id.item_ll, "field 'mItemLl' and method 'onClick'");
    target.mItemLl = Utils.castView(view, R.id.item_ll, "field 'mItemLl'", LinearLayout.class);
    itemLlView = view;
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
    HomeHotGroupPkgItemDelegate.PkgHolder target = this.target;
    // Nulling target before the fields makes any later call land on this check instead of clearing
    // an empty holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgIv = null;
    target.mTitleTv = null;
    target.mWinInfoTv = null;
    target.mBuyerTitleTv = null;
    target.mBuyerCountTv = null;
    target.mDescTv = null;
    target.mPriceTv = null;
    target.mVipPriceTv = null;
    target.mCountTitleTv = null;
    target.mCountTv = null;
    target.mBuyTv = null;
    target.mItemLl = null;

    // Removing the listeners stops the views from holding the holder through the anonymous
    // listener objects.
    buyTvView.setOnClickListener(null);
    buyTvView = null;
    itemLlView.setOnClickListener(null);
    itemLlView = null;
  }
}
