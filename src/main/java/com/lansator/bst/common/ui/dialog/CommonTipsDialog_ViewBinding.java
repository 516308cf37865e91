/*
 * Binds CommonTipsDialog's four view fields and routes both button clicks to its onClick, and
 * unbind undoes all of it. The constructor requires every view to exist in the source layout with
 * the expected type. The two button views are kept in fields so unbind can remove their listeners.
 */
package com.lansator.bst.common.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class CommonTipsDialog_ViewBinding implements Unbinder {
  private CommonTipsDialog target;

  private View view2131431579;

  private View view2131431578;

  @UiThread
  public CommonTipsDialog_ViewBinding(CommonTipsDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.show_tips_content_tv, "field 'mContentTv'", TextView.class);
    // The buttons are found first as plain views so the same reference can get the click listener,
    // then cast.
    view = Utils.findRequiredView(source, R.id.show_tips_confirm_btn, "field 'mConfirmBtn' and method 'onClick'");
    target.mConfirmBtn = Utils.castView(view, R.id.show_tips_confirm_btn, "field 'mConfirmBtn'", Button.class);
    view2131431579 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so onClick runs once per burst of
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_tips_cancel_btn, "field 'mCancelBtn' and method 'onClick'");
    target.mCancelBtn = Utils.castView(view, R.id.show_tips_cancel_btn, "field 'mCancelBtn'", Button.class);
    view2131431578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.show_tips_title_tv, "field 'mTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonTipsDialog target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentTv = null;
    target.mConfirmBtn = null;
    target.mCancelBtn = null;
    target.mTitleTv = null;

    // Removing the listeners stops their anonymous classes, which capture the dialog, from keeping
    // it reachable through the views.
    view2131431579.setOnClickListener(null);
    view2131431579 = null;
    view2131431578.setOnClickListener(null);
    view2131431578 = null;
  }
}
