/*
 * Binds each view field of ProductListItemDelegate1.ProductHolder to its child view in an inflated
 * row and clears those fields again. The constructor resolves each id under the row root with
 * Utils.findRequiredViewAsType, which fails on a missing or mistyped view, so this list must match
 * the row layout. unbind nulls the same fields and may run once; a second call throws
 * IllegalStateException.
 */
package com.lansator.bst.api.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

import pl.droidsonroids.gif.GifImageView;

public class ProductListItemDelegate1$ProductHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null after unbind, which is how a repeated unbind is detected.
   */
  private ProductListItemDelegate1.ProductHolder target;

  /**
   * Must run on the UI thread; each description string names the field in the error raised when
   * its view is missing or of another class.
   */
  @UiThread
  public ProductListItemDelegate1$ProductHolder_ViewBinding(
      ProductListItemDelegate1.ProductHolder target, View source) {
    this.target = target;

    target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", ImageView.class);
    target.goldIv = Utils.findRequiredViewAsType(source, R.id.gold_iv, "field 'goldIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.startTv = Utils.findRequiredViewAsType(source, R.id.start_tv, "field 'startTv'", TextView.class);
    target.gradeTv = Utils.findRequiredViewAsType(source, R.id.grade_tv, "field 'gradeTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    target.newIv = Utils.findRequiredViewAsType(source, R.id.new_iv, "field 'newIv'", GifImageView.class);
    target.newCountTv = Utils.findRequiredViewAsType(source, R.id.new_count_tv, "field 'newCountTv'", TextView.class);
    target.tjInfoTv = Utils.findRequiredViewAsType(source, R.id.tj_info_tv, "field 'tjInfoTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.winInfoTv = Utils.findRequiredViewAsType(source, R.id.win_info_tv, "field 'winInfoTv'", TextView.class);
    // price_layout must be a LinearLayout or subclass for the typed lookup to succeed.
    target.priceLayout = Utils.findRequiredViewAsType(source, R.id.price_layout, "field 'priceLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListItemDelegate1.ProductHolder target = this.target;
    // Makes unbind one-shot by throwing on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the references lets the row's views be collected even if the holder lives on.
    target.imgIv = null;
    target.goldIv = null;
    target.nameTv = null;
    target.startTv = null;
    target.gradeTv = null;
    target.descTv = null;
    target.newIv = null;
    target.newCountTv = null;
    target.tjInfoTv = null;
    target.priceTv = null;
    target.winInfoTv = null;
    target.priceLayout = null;
  }
}
