/*
 * Fills the seven view fields of BindMobileDialog from a root view and routes clicks on the code
 * and confirm views to its onClick. unbind clears the fields and detaches those two listeners. The
 * two clickable views are also held here, so unbind can remove their listeners after the target's
 * fields are nulled.
 */
package com.lansator.sportsapp.biz.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class BindMobileDialog_ViewBinding implements Unbinder {
  private BindMobileDialog target;

  private View verifyCodeTvView;

  private View positiveTvView;

  @UiThread
  public BindMobileDialog_ViewBinding(final BindMobileDialog target, View source) {
    this.target = target;

    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    View view;
    // findRequiredView and castView split the lookup in two, so the same View can be kept for the
    // listener and for unbind.
    view = Utils.findRequiredView(source, R.id.verify_code_tv, "field 'verifyCodeTv' and method 'onClick'");
    target.verifyCodeTv = Utils.castView(view, R.id.verify_code_tv, "field 'verifyCodeTv'", TextView.class);
    verifyCodeTvView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so a fast double tap reaches
    // target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.verifyCodeEt = Utils.findRequiredViewAsType(source, R.id.verify_code_et, "field 'verifyCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.positive_tv, "field 'positiveTv' and method 'onClick'");
    target.positiveTv = Utils.castView(view, R.id.positive_tv, "field 'positiveTv'", TextView.class);
    positiveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.grabSuccessTv = Utils.findRequiredViewAsType(source, R.id.grab_success_tv, "field 'grabSuccessTv'", TextView.class);
    target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tipsTv'", TextView.class);
    target.bindTipsTv = Utils.findRequiredViewAsType(source, R.id.bind_tips_tv, "field 'bindTipsTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindMobileDialog target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEt = null;
    target.verifyCodeTv = null;
    target.verifyCodeEt = null;
    target.positiveTv = null;
    target.grabSuccessTv = null;
    target.tipsTv = null;
    target.bindTipsTv = null;

    // Removing the listeners means the views no longer reference the dialog through the anonymous
    // listener classes.
    verifyCodeTvView.setOnClickListener(null);
    verifyCodeTvView = null;
    positiveTvView.setOnClickListener(null);
    positiveTvView = null;
  }
}
