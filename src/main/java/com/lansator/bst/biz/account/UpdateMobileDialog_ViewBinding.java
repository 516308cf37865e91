/*
 * Wires UpdateMobileDialog's six view fields to views under the given root and sends clicks on
 * verify_code_tv and positive_tv to onViewClicked. The two clickable views are kept so unbind can
 * remove their listeners. unbind also nulls every field and may run only once.
 */
package com.lansator.bst.biz.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class UpdateMobileDialog_ViewBinding implements Unbinder {
  private UpdateMobileDialog target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View verifyCodeView;

  private View positiveView;

  @UiThread
  public UpdateMobileDialog_ViewBinding(final UpdateMobileDialog target, View source) {
    this.target = target;

    View view;
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.verifyCodeEt = Utils.findRequiredViewAsType(source, R.id.verify_code_et, "field 'verifyCodeEt'", EditText.class);
    // Looked up once and used both as the verifyCodeTv field and as a click source.
    view = Utils.findRequiredView(source, R.id.verify_code_tv, "field 'verifyCodeTv' and method 'onViewClicked'");
    target.verifyCodeTv = Utils.castView(view, R.id.verify_code_tv, "field 'verifyCodeTv'", TextView.class);
    verifyCodeView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeated clicks, so a double tap starts
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.positive_tv, "field 'mPositiveTv' and method 'onViewClicked'");
    target.mPositiveTv = Utils.castView(view, R.id.positive_tv, "field 'mPositiveTv'", TextView.class);
    positiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Throws if the id is missing or the view is not a TextView.
    target.mTiipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'mTiipsTv'", TextView.class);
    target.bindTipsTv = Utils.findRequiredViewAsType(source, R.id.bind_tips_tv, "field 'bindTipsTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateMobileDialog target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEt = null;
    target.verifyCodeEt = null;
    target.verifyCodeTv = null;
    target.mPositiveTv = null;
    target.mTiipsTv = null;
    target.bindTipsTv = null;

    // Clearing the listeners removes the views' references to the anonymous listeners, which hold
    // the dialog.
    verifyCodeView.setOnClickListener(null);
    verifyCodeView = null;
    positiveView.setOnClickListener(null);
    positiveView = null;
  }
}
