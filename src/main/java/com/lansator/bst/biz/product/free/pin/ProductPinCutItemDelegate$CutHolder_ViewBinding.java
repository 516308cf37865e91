/*
 * Wires a CutHolder to its row layout. The constructor finds each required child view by id, casts
 * it to the field's type and stores it on the holder. It also puts debouncing click listeners on
 * the status view and on the row container, and both call the holder's onClick. unbind reverses
 * this by clearing the holder fields and detaching both listeners, and it may run only once per
 * binding.
 */
package com.lansator.bst.biz.product.free.pin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ProductPinCutItemDelegate$CutHolder_ViewBinding implements Unbinder {
  private ProductPinCutItemDelegate.CutHolder target;

  private View statusView;

  private View itemView;

  @UiThread
  public ProductPinCutItemDelegate$CutHolder_ViewBinding(ProductPinCutItemDelegate.CutHolder target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id; the quoted text names the field in
    // that error.
    target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.status_tv, "field 'mStatusTv' and method 'onClick'");
    target.mStatusTv = Utils.castView(view, R.id.status_tv, "field 'mStatusTv'", TextView.class);
    // Kept so unbind can remove this view's listener later.
    statusView = view;
    // The debounced listener ignores a further tap until the main thread has handled the first
    // one, so a double tap cannot open the detail screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNecessaryTv = Utils.findRequiredViewAsType(source, R.id.necessary_tv, "field 'mNecessaryTv'", TextView.class);
    target.mWinInfoTv = Utils.findRequiredViewAsType(source, R.id.win_info_tv, "field 'mWinInfoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_ll, "method 'onClick'");
    itemView = view;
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
    ProductPinCutItemDelegate.CutHolder target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgIv = null;
    target.mNameTv = null;
    target.mPriceTv = null;
    target.mDescTv = null;
    target.mStatusTv = null;
    target.mNecessaryTv = null;
    target.mWinInfoTv = null;

    // Detaching the listeners drops the reference to the holder that the anonymous classes
    // captured.
    statusView.setOnClickListener(null);
    statusView = null;
    itemView.setOnClickListener(null);
    itemView = null;
  }
}
