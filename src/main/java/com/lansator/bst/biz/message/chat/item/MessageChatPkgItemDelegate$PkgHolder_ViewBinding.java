/*
 * ButterKnife binding for PkgHolder. The constructor looks up each required view by id, stores it
 * in the holder's fields and wires clicks on the package row to onViewClick, and unbind undoes all
 * of that.
 */
package com.lansator.bst.biz.message.chat.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MessageChatPkgItemDelegate$PkgHolder_ViewBinding implements Unbinder {
  private MessageChatPkgItemDelegate.PkgHolder target;

  private View pkgLlView;

  @UiThread
  public MessageChatPkgItemDelegate$PkgHolder_ViewBinding(
      final MessageChatPkgItemDelegate.PkgHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once if a view is missing or has the wrong type, so the
    // holder's view tree must contain every one of these ids.
    target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mNear7Tv = Utils.findRequiredViewAsType(source, R.id.near_7_tv, "field 'mNear7Tv'", TextView.class);
    target.mWinRateTv = Utils.findRequiredViewAsType(source, R.id.win_rate_tv, "field 'mWinRateTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pkg_ll, "method 'onViewClick'");
    pkgLlView = view;
    // The debounced listener forwards taps to the holder's onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageChatPkgItemDelegate.PkgHolder target = this.target;
    // A second call to unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgIv = null;
    target.mTitleTv = null;
    target.mNear7Tv = null;
    target.mWinRateTv = null;
    target.mPriceTv = null;
    target.mDescTv = null;

    // The click listener is removed so the row view no longer holds a reference to the holder.
    pkgLlView.setOnClickListener(null);
    pkgLlView = null;
  }
}
