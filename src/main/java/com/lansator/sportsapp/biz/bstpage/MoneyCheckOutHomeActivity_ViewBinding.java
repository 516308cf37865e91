/*
 * Connects MoneyCheckOutHomeActivity's views. It looks up ll_view as a LinearLayout and wires the
 * back button, the help row and the tips icon to the activity's OnClick through debouncing
 * listeners. The one-argument constructor binds against the window's decor view, so the content
 * view must already be set. unbind clears the field and all three listeners and may run once; a
 * second call throws IllegalStateException.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MoneyCheckOutHomeActivity_ViewBinding implements Unbinder {
  private MoneyCheckOutHomeActivity target;

  /**
   * Each clicked view is kept only so that unbind can remove its listener.
   */
  private View leftButtonView;

  private View checkoutHelpView;

  private View checkoutTipsView;

  @UiThread
  public MoneyCheckOutHomeActivity_ViewBinding(MoneyCheckOutHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyCheckOutHomeActivity_ViewBinding(final MoneyCheckOutHomeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not a LinearLayout; the
    // string names the field in that error message.
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.left_button, "method 'OnClick'");
    leftButtonView = view;
    // DebouncingOnClickListener ignores further clicks until the next frame, so a rapid double tap
    // calls OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_money_checkout_help, "method 'OnClick'");
    checkoutHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.money_checkout_tips_iv, "method 'OnClick'");
    checkoutTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyCheckOutHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the guard above reject any repeated unbind.
    this.target = null;

    target.ll_view = null;

    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
    checkoutHelpView.setOnClickListener(null);
    checkoutHelpView = null;
    checkoutTipsView.setOnClickListener(null);
    checkoutTipsView = null;
  }
}
