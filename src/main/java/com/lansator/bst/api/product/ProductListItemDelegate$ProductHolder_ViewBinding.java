/*
 * Binds each view field of ProductListItemDelegate.ProductHolder to its child view in an inflated
 * row and later clears those fields. The constructor looks up every id under the row root with
 * Utils.findRequiredViewAsType, which fails when a view is absent or has the wrong class, so this
 * list and the row layout must stay in step. unbind nulls the same fields and works once per
 * binding object; a second call throws IllegalStateException.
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

public class ProductListItemDelegate$ProductHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; kept until unbind, where null marks the bindings as already
   * cleared.
   */
  private ProductListItemDelegate.ProductHolder target;

  /**
   * Runs on the UI thread with source as the row root; each description string names the field in
   * the error raised when its id is missing or mistyped.
   */
  @UiThread
  public ProductListItemDelegate$ProductHolder_ViewBinding(
      ProductListItemDelegate.ProductHolder target, View source) {
    this.target = target;

    target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", ImageView.class);
    target.goldIv = Utils.findRequiredViewAsType(source, R.id.gold_iv, "field 'goldIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.attentionTv = Utils.findRequiredViewAsType(source, R.id.attention_tv, "field 'attentionTv'", TextView.class);
    target.startTv = Utils.findRequiredViewAsType(source, R.id.start_tv, "field 'startTv'", TextView.class);
    target.gradeTv = Utils.findRequiredViewAsType(source, R.id.grade_tv, "field 'gradeTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    // The layout view for new_iv must be a GifImageView or subclass, otherwise the typed lookup
    // fails instead of returning a plain ImageView.
    target.newIv = Utils.findRequiredViewAsType(source, R.id.new_iv, "field 'newIv'", GifImageView.class);
    target.newCountTv = Utils.findRequiredViewAsType(source, R.id.new_count_tv, "field 'newCountTv'", TextView.class);
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'infoTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.readTv = Utils.findRequiredViewAsType(source, R.id.read_tv, "field 'readTv'", TextView.class);
    target.detailTv = Utils.findRequiredViewAsType(source, R.id.detail_tv, "field 'detailTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.winStreakTv = Utils.findRequiredViewAsType(source, R.id.win_streak_tv, "field 'winStreakTv'", TextView.class);
    target.winCountTv = Utils.findRequiredViewAsType(source, R.id.win_count_tv, "field 'winCountTv'", TextView.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'infoLayout'", LinearLayout.class);
    target.newTjLl = Utils.findRequiredViewAsType(source, R.id.new_tj_ll, "field 'newTjLl'", LinearLayout.class);
    target.vipPriceTv = Utils.findRequiredViewAsType(source, R.id.vip_price_tv, "field 'vipPriceTv'", TextView.class);
    target.refundTv = Utils.findRequiredViewAsType(source, R.id.refund_tv, "field 'refundTv'", TextView.class);
    target.mPresentTv = Utils.findRequiredViewAsType(source, R.id.present_tv, "field 'mPresentTv'", TextView.class);
    target.labelIv = Utils.findRequiredViewAsType(source, R.id.label_iv, "field 'labelIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListItemDelegate.ProductHolder target = this.target;
    // The null check makes unbind one-shot, so a repeated call is reported instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the views, so a holder that outlives
    // its row does not keep the view tree reachable.
    target.imgIv = null;
    target.goldIv = null;
    target.nameTv = null;
    target.attentionTv = null;
    target.startTv = null;
    target.gradeTv = null;
    target.descTv = null;
    target.newIv = null;
    target.newCountTv = null;
    target.infoTv = null;
    target.priceTv = null;
    target.readTv = null;
    target.detailTv = null;
    target.typeTv = null;
    target.winStreakTv = null;
    target.winCountTv = null;
    target.infoLayout = null;
    target.newTjLl = null;
    target.vipPriceTv = null;
    target.refundTv = null;
    target.mPresentTv = null;
    target.labelIv = null;
  }
}
