/*
 * Fills and clears the three view fields of TestWebActivity by id lookup: a constructor resolves
 * each required view from a root view, and unbind sets the fields back to null.
 */
package com.lansator.sportsapp.biz.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class TestWebActivity_ViewBinding implements Unbinder {
  private TestWebActivity target;

  @UiThread
  public TestWebActivity_ViewBinding(TestWebActivity target) {
    // Without an explicit root, the activity window's decor view is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestWebActivity_ViewBinding(TestWebActivity target, View source) {
    this.target = target;

    target.mTestWebEdt = Utils.findRequiredViewAsType(source, R.id.test_web_edt, "field 'mTestWebEdt'", EditText.class);
    target.mTestWebBtn = Utils.findRequiredViewAsType(source, R.id.test_web_btn, "field 'mTestWebBtn'", Button.class);
    target.mTestBtn = Utils.findRequiredViewAsType(source, R.id.test_btn, "field 'mTestBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestWebActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTestWebEdt = null;
    target.mTestWebBtn = null;
    target.mTestBtn = null;
  }
}
