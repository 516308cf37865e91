/*
 * Binds ThirdPlatformRegisterActivity's back arrow, status bar spacer and two password fields, and
 * sends back and next-step clicks to its onClick. unbind nulls those fields, detaches both
 * listeners and throws if called a second time.
 */
package com.lansator.sportsapp.biz.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.ClearEditText;

public class ThirdPlatformRegisterActivity_ViewBinding implements Unbinder {
  private ThirdPlatformRegisterActivity target;

  private View viewBackIv;

  private View viewNextStepTv;

  @UiThread
  public ThirdPlatformRegisterActivity_ViewBinding(ThirdPlatformRegisterActivity target) {
    // Binding against the activity searches its whole decor view for the required ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThirdPlatformRegisterActivity_ViewBinding(final ThirdPlatformRegisterActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    viewBackIv = view;
    // The debouncing listener drops a second click that arrives while the first is still being
    // handled, so a quick double tap on next step sends one register call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", ClearEditText.class);
    target.confirmPasswordEt = Utils.findRequiredViewAsType(source, R.id.confirm_password_et, "field 'confirmPasswordEt'", ClearEditText.class);
    // The next-step button has no field; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.next_step_tv, "method 'onClick'");
    viewNextStepTv = view;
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
    ThirdPlatformRegisterActivity target = this.target;
    // The cleared target marks the binding as used up; a later unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.statusBarView = null;
    target.passwordEt = null;
    target.confirmPasswordEt = null;

    // Listeners are removed so the views stop referencing the activity through them.
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewNextStepTv.setOnClickListener(null);
    viewNextStepTv = null;
  }
}
