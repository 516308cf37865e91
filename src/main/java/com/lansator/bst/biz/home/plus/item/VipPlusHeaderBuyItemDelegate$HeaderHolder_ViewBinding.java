/*
 * Wires a buy-header holder to its layout: the constructor finds each required view by id, casts
 * it into the holder's fields, and attaches click listeners to the description and apply views
 * that forward to the holder's onClick. The two clickable views are also kept in fields so unbind
 * can detach their listeners; unbind may run only once, and after it the holder's view fields are
 * null.
 */
package com.lansator.bst.biz.home.plus.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class VipPlusHeaderBuyItemDelegate$HeaderHolder_ViewBinding implements Unbinder {
  private VipPlusHeaderBuyItemDelegate.HeaderHolder target;

  private View descTvView;

  private View applyLlView;

  @UiThread
  public VipPlusHeaderBuyItemDelegate$HeaderHolder_ViewBinding(
      final VipPlusHeaderBuyItemDelegate.HeaderHolder target, View source) {
    this.target = target;

    View view;
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    // The description text doubles as a click target, so the raw view is kept for removing its
    // listener later; the string names the field and method for the error raised when the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.desc_tv, "field 'mDescTv' and method 'onClick'");
    target.mDescTv = Utils.castView(view, R.id.desc_tv, "field 'mDescTv'", TextView.class);
    descTvView = view;
    // Debounced listener: taps go to target.onClick, which routes by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mValidTv = Utils.findRequiredViewAsType(source, R.id.valid_tv, "field 'mValidTv'", TextView.class);
    target.mPrivilegesRv = Utils.findRequiredViewAsType(source, R.id.privileges_rv, "field 'mPrivilegesRv'", RecyclerView.class);
    target.mApplyTv = Utils.findRequiredViewAsType(source, R.id.apply_tv, "field 'mApplyTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apply_ll, "field 'mApplyLl' and method 'onClick'");
    target.mApplyLl = Utils.castView(view, R.id.apply_ll, "field 'mApplyLl'", LinearLayout.class);
    applyLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mIconIv'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipPlusHeaderBuyItemDelegate.HeaderHolder target = this.target;
    // A second call fails here rather than touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTv = null;
    target.mDescTv = null;
    target.mValidTv = null;
    target.mPrivilegesRv = null;
    target.mApplyTv = null;
    target.mPriceTv = null;
    target.mApplyLl = null;
    target.mIconIv = null;

    // Detaching the listeners drops the anonymous classes' reference to the holder.
    descTvView.setOnClickListener(null);
    descTvView = null;
    applyLlView.setOnClickListener(null);
    applyLlView = null;
  }
}
