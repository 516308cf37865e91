/*
 * Binds a non-member header holder to its layout: the constructor finds the description, privilege
 * list, apply text, price and apply container by id, and hooks debounced click listeners on the
 * description and apply container that forward to the holder's onClick. unbind clears those
 * fields, detaches both listeners and rejects a second call.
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

public class VipPlusHeaderNoItemDelegate$HeaderHolder_ViewBinding implements Unbinder {
  private VipPlusHeaderNoItemDelegate.HeaderHolder target;

  private View descTvView;

  private View applyLlView;

  @UiThread
  public VipPlusHeaderNoItemDelegate$HeaderHolder_ViewBinding(
      final VipPlusHeaderNoItemDelegate.HeaderHolder target, View source) {
    this.target = target;

    View view;
    // Kept as both a typed field and a raw view so unbind can later remove its listener.
    view = Utils.findRequiredView(source, R.id.desc_tv, "field 'mDescTv' and method 'onClick'");
    target.mDescTv = Utils.castView(view, R.id.desc_tv, "field 'mDescTv'", TextView.class);
    descTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPrivilegesRv = Utils.findRequiredViewAsType(source, R.id.privileges_rv, "field 'mPrivilegesRv'", RecyclerView.class);
    target.mApplyTv = Utils.findRequiredViewAsType(source, R.id.apply_tv, "field 'mApplyTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    // The apply container, not the apply text, receives the tap.
    view = Utils.findRequiredView(source, R.id.apply_ll, "field 'mApplyLl' and method 'onClick'");
    target.mApplyLl = Utils.castView(view, R.id.apply_ll, "field 'mApplyLl'", LinearLayout.class);
    applyLlView = view;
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
    VipPlusHeaderNoItemDelegate.HeaderHolder target = this.target;
    // this.target is nulled right after this check, so any later call trips it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDescTv = null;
    target.mPrivilegesRv = null;
    target.mApplyTv = null;
    target.mPriceTv = null;
    target.mApplyLl = null;

    // Removing the listeners ends their captured reference to the holder.
    descTvView.setOnClickListener(null);
    descTvView = null;
    applyLlView.setOnClickListener(null);
    applyLlView = null;
  }
}
