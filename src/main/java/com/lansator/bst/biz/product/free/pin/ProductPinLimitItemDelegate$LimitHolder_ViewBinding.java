/*
 * Connects a LimitHolder to its row layout. The constructor looks up each required view by id,
 * casts it to the field type and assigns it to the holder. It then puts debouncing click listeners
 * on the price view and the row container, and both forward to the holder's onClick. unbind undoes
 * all of it by nulling the holder fields and removing the two listeners, and it may be called only
 * once.
 */
package com.lansator.bst.biz.product.free.pin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bst.widget.product.AnalysisCountDownView;
import com.lansator.bstapplib.R;

public class ProductPinLimitItemDelegate$LimitHolder_ViewBinding implements Unbinder {
  private ProductPinLimitItemDelegate.LimitHolder target;

  private View priceView;

  private View itemView;

  @UiThread
  public ProductPinLimitItemDelegate$LimitHolder_ViewBinding(ProductPinLimitItemDelegate.LimitHolder target,
      View source) {
    this.target = target;

    View view;
    target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    // The field must be an AnalysisCountDownView, so the type check fails if the layout has
    // another view class at this id.
    target.mCountDownView = Utils.findRequiredViewAsType(source, R.id.count_down_view, "field 'mCountDownView'", AnalysisCountDownView.class);
    target.mTimeLl = Utils.findRequiredViewAsType(source, R.id.time_ll, "field 'mTimeLl'", LinearLayout.class);
    target.mOriPriceTv = Utils.findRequiredViewAsType(source, R.id.ori_price_tv, "field 'mOriPriceTv'", TextView.class);
    // The untyped lookup is used here because the same view serves both as the field and as the
    // click target kept in priceView.
    view = Utils.findRequiredView(source, R.id.price_tv, "field 'mPriceTv' and method 'onClick'");
    target.mPriceTv = Utils.castView(view, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    priceView = view;
    // Debouncing keeps a fast double tap on the price from reporting two price clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBuyTv = Utils.findRequiredViewAsType(source, R.id.buy_tv, "field 'mBuyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_ll, "method 'onClick'");
    itemView = view;
    // The row container click goes to the same onClick, which tells the two views apart by id.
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
    ProductPinLimitItemDelegate.LimitHolder target = this.target;
    // target is cleared before the fields are, so a repeated unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgIv = null;
    target.mTitleTv = null;
    target.mTimeTv = null;
    target.mCountDownView = null;
    target.mTimeLl = null;
    target.mOriPriceTv = null;
    target.mPriceTv = null;
    target.mBuyTv = null;

    // Removing the listeners ends their hold on the holder through the captured target.
    priceView.setOnClickListener(null);
    priceView = null;
    itemView.setOnClickListener(null);
    itemView = null;
  }
}
