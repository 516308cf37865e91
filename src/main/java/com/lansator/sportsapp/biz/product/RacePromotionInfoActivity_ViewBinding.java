/*
 * Links RacePromotionInfoActivity's mRecyclerView to the view with id race_promotion_recycler,
 * looked up under the given source view or, by default, the window's decor view. The lookup fails
 * if that view is missing or of another type. unbind clears the field and the target.
 */
package com.lansator.sportsapp.biz.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class RacePromotionInfoActivity_ViewBinding implements Unbinder {
  private RacePromotionInfoActivity target;

  @UiThread
  public RacePromotionInfoActivity_ViewBinding(RacePromotionInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RacePromotionInfoActivity_ViewBinding(RacePromotionInfoActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.race_promotion_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RacePromotionInfoActivity target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
