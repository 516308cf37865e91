/*
 * Binds UpdateNicknameDialog's nickname field and routes clicks on negative and positive to
 * onViewClicked through debounced listeners. unbind nulls the field, removes both listeners, and
 * may run only once.
 */
package com.lansator.bst.biz.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class UpdateNicknameDialog_ViewBinding implements Unbinder {
  private UpdateNicknameDialog target;

  private View negativeView;

  private View positiveView;

  @UiThread
  public UpdateNicknameDialog_ViewBinding(final UpdateNicknameDialog target, View source) {
    this.target = target;

    target.nicknameEt = Utils.findRequiredViewAsType(source, R.id.content, "field 'nicknameEt'", EditText.class);
    View view;
    // The negative view has no field; it is kept only for its click listener.
    view = Utils.findRequiredView(source, R.id.negative, "method 'onViewClicked'");
    negativeView = view;
    // Rapid repeated clicks are dropped, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.positive, "method 'onViewClicked'");
    positiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateNicknameDialog target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nicknameEt = null;

    // Removing the listeners drops the views' references to the listeners that hold the dialog.
    negativeView.setOnClickListener(null);
    negativeView = null;
    positiveView.setOnClickListener(null);
    positiveView = null;
  }
}
