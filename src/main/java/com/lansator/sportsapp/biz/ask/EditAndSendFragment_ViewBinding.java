/*
 * Connects EditAndSendFragment to its views. The constructor finds the input field and send button
 * inside the given root view and stores them in the fragment's fields. It also sends button
 * clicks, through a debouncing listener that ignores rapid repeat taps, to the fragment's onClick.
 * unbind clears those fields and the click listener and may run only once.
 */
package com.lansator.sportsapp.biz.ask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class EditAndSendFragment_ViewBinding implements Unbinder {
  private EditAndSendFragment target;

  private View sendBtnView;

  @UiThread
  public EditAndSendFragment_ViewBinding(final EditAndSendFragment target, View source) {
    this.target = target;

    View view;
    target.mInputEdt = Utils.findRequiredViewAsType(source, R.id.ask_detail_input_edt, "field 'mInputEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ask_detail_send_btn, "field 'mSendBtn' and method 'onClick'");
    target.mSendBtn = Utils.castView(view, R.id.ask_detail_send_btn, "field 'mSendBtn'", Button.class);
    // The button is kept here so that unbind can remove its click listener after the fragment's
    // field has been nulled.
    sendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAndSendFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputEdt = null;
    target.mSendBtn = null;

    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
  }
}
