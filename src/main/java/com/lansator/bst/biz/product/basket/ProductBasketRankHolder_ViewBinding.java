/*
 * Wires ProductBasketRankHolder's annotated fields and click handler to views under a source view,
 * and undoes that in unbind. The constructor looks up each required view by id and casts it to the
 * field's type. It gives both slot containers click listeners that forward to target.onClick. It
 * keeps those two views so unbind can detach their listeners. unbind clears every field and may
 * run only once.
 */
package com.lansator.bst.biz.product.basket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ProductBasketRankHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private ProductBasketRankHolder target;

  /**
   * Kept only so unbind can remove the listener set on the second slot.
   */
  private View rank2View;

  /**
   * Kept only so unbind can remove the listener set on the first slot, which has no field on the
   * holder.
   */
  private View rankView;

  @UiThread
  public ProductBasketRankHolder_ViewBinding(final ProductBasketRankHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.mNoTv = Utils.findRequiredViewAsType(source, R.id.no_tv, "field 'mNoTv'", TextView.class);
    target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mWinInfoTv = Utils.findRequiredViewAsType(source, R.id.win_info_tv, "field 'mWinInfoTv'", TextView.class);
    target.mUserRateTv = Utils.findRequiredViewAsType(source, R.id.user_rate_tv, "field 'mUserRateTv'", TextView.class);
    target.mNoIconIv = Utils.findRequiredViewAsType(source, R.id.no_icon_iv, "field 'mNoIconIv'", ImageView.class);
    target.mNo2Tv = Utils.findRequiredViewAsType(source, R.id.no2_tv, "field 'mNo2Tv'", TextView.class);
    target.mImg2Iv = Utils.findRequiredViewAsType(source, R.id.img2_iv, "field 'mImg2Iv'", ImageView.class);
    target.mName2Tv = Utils.findRequiredViewAsType(source, R.id.name2_tv, "field 'mName2Tv'", TextView.class);
    target.mWinInfo2Tv = Utils.findRequiredViewAsType(source, R.id.win_info2_tv, "field 'mWinInfo2Tv'", TextView.class);
    target.mUserRate2Tv = Utils.findRequiredViewAsType(source, R.id.user_rate2_tv, "field 'mUserRate2Tv'", TextView.class);
    target.mNoIcon2Iv = Utils.findRequiredViewAsType(source, R.id.no_icon2_iv, "field 'mNoIcon2Iv'", ImageView.class);
    // rank2_rl is both a field and a click target, so it is found once, cast for the field, and
    // the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.rank2_rl, "field 'mRank2Rl' and method 'onClick'");
    target.mRank2Rl = Utils.castView(view, R.id.rank2_rl, "field 'mRank2Rl'", RelativeLayout.class);
    rank2View = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself, so a
    // quick double tap opens one detail screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rank_rl backs only the onClick method, so no field is assigned.
    view = Utils.findRequiredView(source, R.id.rank_rl, "method 'onClick'");
    rankView = view;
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
    ProductBasketRankHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest is what makes any later unbind call fail at the check above.
    this.target = null;

    target.mNoTv = null;
    target.mImgIv = null;
    target.mNameTv = null;
    target.mWinInfoTv = null;
    target.mUserRateTv = null;
    target.mNoIconIv = null;
    target.mNo2Tv = null;
    target.mImg2Iv = null;
    target.mName2Tv = null;
    target.mWinInfo2Tv = null;
    target.mUserRate2Tv = null;
    target.mNoIcon2Iv = null;
    target.mRank2Rl = null;

    // Removing the listeners drops the anonymous classes that still reference the holder through
    // target.
    rank2View.setOnClickListener(null);
    rank2View = null;
    rankView.setOnClickListener(null);
    rankView = null;
  }
}
