/*
 * Fills the logo, title, summary and price fields of a BoloRechargeHeaderVH from its row view, and
 * clears them on unbind. The holder's constructor reaches this class through ButterKnife.bind, so
 * the four fields are set as soon as the holder exists.
 */
package com.lansator.bst.biz.ballking.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.R;

public class BoloRechargeHeaderID$BoloRechargeHeaderVH_ViewBinding<T extends BoloRechargeHeaderID.BoloRechargeHeaderVH> implements Unbinder {
  protected T target;

  @UiThread
  public BoloRechargeHeaderID$BoloRechargeHeaderVH_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches source by id and requires the view it finds to have the given type; it
    // fails if the view is missing.
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.summaryTv = Utils.findRequiredViewAsType(source, R.id.summary_tv, "field 'summaryTv'", TextView.class);
    target.buyPriceTv = Utils.findRequiredViewAsType(source, R.id.buy_price_tv, "field 'buyPriceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.logoIv = null;
    target.titleTv = null;
    target.summaryTv = null;
    target.buyPriceTv = null;

    this.target = null;
  }
}
