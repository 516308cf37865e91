/*
 * Fills the logo, name, count and price fields of a BoloRechargeVH from its row view, and nulls
 * them on unbind. ButterKnife.bind in the holder's constructor runs this constructor, so all four
 * fields are set before the holder is used. Unbind clears target, so a second call throws.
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

public class BoloRechargeID$BoloRechargeVH_ViewBinding<T extends BoloRechargeID.BoloRechargeVH> implements Unbinder {
  protected T target;

  @UiThread
  public BoloRechargeID$BoloRechargeVH_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, with the quoted field name in its message, if source has no
    // view with that id and type.
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
    target.boloRechargeNameTv = Utils.findRequiredViewAsType(source, R.id.bolo_recharge_name_tv, "field 'boloRechargeNameTv'", TextView.class);
    target.boloCountTv = Utils.findRequiredViewAsType(source, R.id.bolo_count_tv, "field 'boloCountTv'", TextView.class);
    target.buyPriceTv = Utils.findRequiredViewAsType(source, R.id.buy_price_tv, "field 'buyPriceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.logoIv = null;
    target.boloRechargeNameTv = null;
    target.boloCountTv = null;
    target.buyPriceTv = null;

    this.target = null;
  }
}
