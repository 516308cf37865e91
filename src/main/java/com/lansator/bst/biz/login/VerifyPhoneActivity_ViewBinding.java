/*
 * Binds VerifyPhoneActivity's annotated views by id and wires clicks on the code and OK views to
 * its onViewClicked. The constructor fills the fields from a source view, and Utils fails when a
 * required view is missing or has the wrong type. unbind reverses this and can run only once.
 */
package com.lansator.bst.biz.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.ClearEditText;

public class VerifyPhoneActivity_ViewBinding implements Unbinder {
  private VerifyPhoneActivity target;

  /**
   * Kept, along with okView, so unbind can detach the click listeners. The OK view has no field in
   * the activity.
   */
  private View verifyCodeView;

  private View okView;

  @UiThread
  public VerifyPhoneActivity_ViewBinding(VerifyPhoneActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyPhoneActivity_ViewBinding(final VerifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mUsernameEt = Utils.findRequiredViewAsType(source, R.id.username_et, "field 'mUsernameEt'", ClearEditText.class);
    target.mVerifyCodeEt = Utils.findRequiredViewAsType(source, R.id.verify_code_et, "field 'mVerifyCodeEt'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.verify_code_tv, "field 'mVerifyCodeTv' and method 'onViewClicked'");
    target.mVerifyCodeTv = Utils.castView(view, R.id.verify_code_tv, "field 'mVerifyCodeTv'", TextView.class);
    verifyCodeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not start
    // two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mInvitationEt = Utils.findRequiredViewAsType(source, R.id.invitation_et, "field 'mInvitationEt'", ClearEditText.class);
    target.mBindTipsTv = Utils.findRequiredViewAsType(source, R.id.bind_tips_tv, "field 'mBindTipsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok_tv, "method 'onViewClicked'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyPhoneActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mUsernameEt = null;
    target.mVerifyCodeEt = null;
    target.mVerifyCodeTv = null;
    target.mInvitationEt = null;
    target.mBindTipsTv = null;

    // Removing the listeners stops the views from holding references back to the activity.
    verifyCodeView.setOnClickListener(null);
    verifyCodeView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
