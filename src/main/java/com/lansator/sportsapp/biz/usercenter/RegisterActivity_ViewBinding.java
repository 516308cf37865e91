/*
 * Connects RegisterActivity's annotated fields to views found under a source view and sends clicks
 * on five of them to the activity's onClick. The constructor fills each field with a required
 * lookup and keeps a separate reference to every clickable view. unbind() later nulls the fields
 * and removes those listeners, and it may run only once per binding.
 */
package com.lansator.sportsapp.biz.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.ClearEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that is how a second unbind is detected.
   */
  private RegisterActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners after the target's
   * fields have been cleared.
   */
  private View viewBackIv;

  private View viewSelectProtocolIv;

  private View viewProtocolTv;

  private View viewVerifyCodeTv;

  private View viewRegisterBtn;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is not found; the quoted text names the field in that
    // failure.
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    viewBackIv = view;
    // The debouncing listener suppresses rapid repeat clicks and forwards each accepted click to
    // the shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Fields with no click handling need no saved view reference.
    target.usernameEt = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'usernameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getverifycode, "field 'verifyCodeTv' and method 'onClick'");
    target.verifyCodeTv = Utils.castView(view, R.id.tv_getverifycode, "field 'verifyCodeTv'", TextView.class);
    viewVerifyCodeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.verifyCodeEt = Utils.findRequiredViewAsType(source, R.id.et_Codes, "field 'verifyCodeEt'", ClearEditText.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'passwordEt'", ClearEditText.class);
    target.qrPasswordEt = Utils.findRequiredViewAsType(source, R.id.et_qrpassword, "field 'qrPasswordEt'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.select_protocol_iv, "field 'mSelectProtocolIv' and method 'onClick'");
    target.mSelectProtocolIv = Utils.castView(view, R.id.select_protocol_iv, "field 'mSelectProtocolIv'", ImageView.class);
    viewSelectProtocolIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.protocol_tv, "field 'mProtocolTv' and method 'onClick'");
    target.mProtocolTv = Utils.castView(view, R.id.protocol_tv, "field 'mProtocolTv'", TextView.class);
    viewProtocolTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'mRegisterBtn' and method 'onClick'");
    target.mRegisterBtn = Utils.castView(view, R.id.btn_register, "field 'mRegisterBtn'", TextView.class);
    viewRegisterBtn = view;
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
    RegisterActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.backIv = null;
    target.usernameEt = null;
    target.verifyCodeTv = null;
    target.verifyCodeEt = null;
    target.passwordEt = null;
    target.qrPasswordEt = null;
    target.mSelectProtocolIv = null;
    target.mProtocolTv = null;
    target.mRegisterBtn = null;

    // The listeners are cleared through the saved views, because the target's fields are already
    // null at this point.
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewVerifyCodeTv.setOnClickListener(null);
    viewVerifyCodeTv = null;
    viewSelectProtocolIv.setOnClickListener(null);
    viewSelectProtocolIv = null;
    viewProtocolTv.setOnClickListener(null);
    viewProtocolTv = null;
    viewRegisterBtn.setOnClickListener(null);
    viewRegisterBtn = null;
  }
}
