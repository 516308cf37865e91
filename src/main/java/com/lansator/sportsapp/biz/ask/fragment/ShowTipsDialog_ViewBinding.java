/*
 * Attaches ShowTipsDialog's four annotated fields to views in its layout and sends taps on the
 * confirm and cancel buttons to its onClick. unbind clears the fields and click listeners, and it
 * can succeed only once.
 */
package com.lansator.sportsapp.biz.ask.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ShowTipsDialog_ViewBinding implements Unbinder {
  private ShowTipsDialog target;

  /**
   * Kept so unbind can remove the click listeners installed on the two buttons.
   */
  private View confirmBtnView;

  private View cancelBtnView;

  @UiThread
  public ShowTipsDialog_ViewBinding(final ShowTipsDialog target, View source) {
    this.target = target;

    View view;
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.show_tips_content_tv, "field 'mContentTv'", TextView.class);
    // A missing or wrongly typed view throws an exception at bind time, with this description in
    // the message. The debouncing listener below drops fast repeat taps.
    view = Utils.findRequiredView(source, R.id.show_tips_confirm_btn, "field 'mConfirmBtn' and method 'onClick'");
    target.mConfirmBtn = Utils.castView(view, R.id.show_tips_confirm_btn, "field 'mConfirmBtn'", Button.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_tips_cancel_btn, "field 'mCancelBtn' and method 'onClick'");
    target.mCancelBtn = Utils.castView(view, R.id.show_tips_cancel_btn, "field 'mCancelBtn'", Button.class);
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.show_tips_title_tv, "field 'mTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowTipsDialog target = this.target;
    // A second unbind fails here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentTv = null;
    target.mConfirmBtn = null;
    target.mCancelBtn = null;
    target.mTitleTv = null;

    // Detaching the listeners stops the buttons from calling back into a released dialog.
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
  }
}
