/*
 * ButterKnife binding for ConfirmSendDialog. It assigns the image view and routes both buttons to
 * onViewClicked, keeping each button so unbind can remove its click listener. unbind can run once;
 * a second call throws.
 */
package com.lansator.bst.biz.homescore.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ConfirmSendDialog_ViewBinding implements Unbinder {
  private ConfirmSendDialog target;

  private View cancelBtnView;

  private View confirmBtnView;

  @UiThread
  public ConfirmSendDialog_ViewBinding(final ConfirmSendDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the inflated layout lacks this id or the view there is not an ImageView.
    target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onViewClicked'");
    cancelBtnView = view;
    // The debouncing listener drops further clicks, on either button, until the main thread has
    // run its queued re-enable, so a double tap cannot call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onViewClicked'");
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmSendDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgIv = null;

    // Removing the listeners stops the buttons from holding a reference to the dialog after
    // unbind.
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
