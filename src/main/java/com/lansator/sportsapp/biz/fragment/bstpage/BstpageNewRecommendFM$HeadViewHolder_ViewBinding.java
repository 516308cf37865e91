/*
 * Binds the views of the fragment's list header into a HeadViewHolder. The constructor looks up
 * ten views by id in the inflated header and writes each one into the holder's matching field, and
 * unbind clears those same fields. HeadViewHolder's own constructor starts this binding through
 * ButterKnife.bind.
 */
package com.lansator.sportsapp.biz.fragment.bstpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.R;

public class BstpageNewRecommendFM$HeadViewHolder_ViewBinding<T extends BstpageNewRecommendFM.HeadViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if source has no view with that id, or if the view is of a different type,
   * so the header layout must contain all ten ids.
   */
  @UiThread
  public BstpageNewRecommendFM$HeadViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvFl = Utils.findRequiredViewAsType(source, R.id.tv_fl, "field 'tvFl'", TextView.class);
    target.ivFl = Utils.findRequiredViewAsType(source, R.id.iv_fl, "field 'ivFl'", ImageView.class);
    target.liLayoutFl = Utils.findRequiredViewAsType(source, R.id.li_layout_fl, "field 'liLayoutFl'", LinearLayout.class);
    target.tvPx = Utils.findRequiredViewAsType(source, R.id.tv_px, "field 'tvPx'", TextView.class);
    target.ivPx = Utils.findRequiredViewAsType(source, R.id.iv_px, "field 'ivPx'", ImageView.class);
    target.liLayoutPx = Utils.findRequiredViewAsType(source, R.id.li_layout_px, "field 'liLayoutPx'", LinearLayout.class);
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    target.liDescListLayout = Utils.findRequiredViewAsType(source, R.id.li_desc_list_layout, "field 'liDescListLayout'", LinearLayout.class);
    target.liExchangeLayout = Utils.findRequiredViewAsType(source, R.id.li_exchange_layout, "field 'liExchangeLayout'", LinearLayout.class);
    target.tvExchange = Utils.findRequiredViewAsType(source, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvFl = null;
    target.ivFl = null;
    target.liLayoutFl = null;
    target.tvPx = null;
    target.ivPx = null;
    target.liLayoutPx = null;
    target.llOrder = null;
    target.liDescListLayout = null;
    target.liExchangeLayout = null;
    target.tvExchange = null;

    this.target = null;
  }
}
