/*
 * Binds six header views of a UTopView by id (an ImageButton, a CircleImageView, three TextViews
 * and a LinearLayout) and clears them again on unbind. Each lookup throws if its id is absent or
 * the view has another type, so the layout must contain all six.
 */
package com.evvevel.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class UTopView_ViewBinding implements Unbinder {
  private UTopView target;

  @UiThread
  public UTopView_ViewBinding(UTopView target) {
    // Searches the view's own hierarchy for the ids.
    this(target, target);
  }

  @UiThread
  public UTopView_ViewBinding(UTopView target, View source) {
    this.target = target;

    target.imgBtCloseRecord = Utils.findRequiredViewAsType(source, R.id.img_bt_close_record, "field 'imgBtCloseRecord'", ImageButton.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", CircleImageView.class);
    target.tvOwnerName = Utils.findRequiredViewAsType(source, R.id.tv_owner_name, "field 'tvOwnerName'", TextView.class);
    target.tvLooksNumber = Utils.findRequiredViewAsType(source, R.id.tv_looks_number, "field 'tvLooksNumber'", TextView.class);
    target.tvCashV = Utils.findRequiredViewAsType(source, R.id.tv_cash_v, "field 'tvCashV'", TextView.class);
    target.liCashLayout = Utils.findRequiredViewAsType(source, R.id.li_cash_layout, "field 'liCashLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UTopView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target reference before clearing the fields makes any later unbind throw above
    // instead of touching the view again.
    this.target = null;

    target.imgBtCloseRecord = null;
    target.ivUser = null;
    target.tvOwnerName = null;
    target.tvLooksNumber = null;
    target.tvCashV = null;
    target.liCashLayout = null;
  }
}
