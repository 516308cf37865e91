/*
 * Connects the views of a MasterAttentionItemDelegate.UserHolder to its fields and routes clicks
 * to its onClick. The constructor looks up each required view by id and stores it on the target.
 * It keeps the two clickable views so unbind can remove their listeners and clear the target's
 * fields.
 */
package com.lansator.bst.biz.attention.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class MasterAttentionItemDelegate$UserHolder_ViewBinding implements Unbinder {
  private MasterAttentionItemDelegate.UserHolder target;

  private View subscribeView;

  private View itemView;

  @UiThread
  public MasterAttentionItemDelegate$UserHolder_ViewBinding(MasterAttentionItemDelegate.UserHolder target,
      View source) {
    this.target = target;

    View view;
    target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", CircleImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    // One lookup serves two uses: the subscribe view becomes the mSubscribeTv field and also gets
    // the onClick binding. The description string names both in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.subscribe_tv, "field 'mSubscribeTv' and method 'onClick'");
    target.mSubscribeTv = Utils.castView(view, R.id.subscribe_tv, "field 'mSubscribeTv'", TextView.class);
    subscribeView = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
    // The item_ll view is not stored on the target. It is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.item_ll, "method 'onClick'");
    itemView = view;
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
    MasterAttentionItemDelegate.UserHolder target = this.target;
    // A second unbind call finds the target already null and throws. Each binding can therefore be
    // unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgIv = null;
    target.mNameTv = null;
    target.mSubscribeTv = null;
    target.mDescTv = null;

    // Removing the listeners stops the views from keeping references to the holder after unbind.
    subscribeView.setOnClickListener(null);
    subscribeView = null;
    itemView.setOnClickListener(null);
    itemView = null;
  }
}
