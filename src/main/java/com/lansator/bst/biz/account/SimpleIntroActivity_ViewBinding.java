/*
 * Connects SimpleIntroActivity's three view fields to views in its layout and clears them again.
 * The one-argument constructor searches the activity's decor view. unbind nulls the fields and may
 * run only once.
 */
package com.lansator.bst.biz.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class SimpleIntroActivity_ViewBinding implements Unbinder {
  private SimpleIntroActivity target;

  @UiThread
  public SimpleIntroActivity_ViewBinding(SimpleIntroActivity target) {
    // The decor view is the window's root, so every view from setContentView's layout is below it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimpleIntroActivity_ViewBinding(SimpleIntroActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not of the requested type.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.introEt = Utils.findRequiredViewAsType(source, R.id.intro_et, "field 'introEt'", EditText.class);
    target.remainingTv = Utils.findRequiredViewAsType(source, R.id.remaining_tv, "field 'remainingTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleIntroActivity target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.introEt = null;
    target.remainingTv = null;
  }
}
