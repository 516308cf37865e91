/*
 * Connects an AlertDialog to its inflated layout. The constructor looks up each view by id and
 * writes it into the dialog's fields, and unbind clears them again. ButterKnife.bind finds this
 * class from the target class name followed by _ViewBinding.
 */
package com.lansator.sportsapp.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class AlertDialog_ViewBinding implements Unbinder {
  private AlertDialog target;

  @UiThread
  public AlertDialog_ViewBinding(AlertDialog target, View source) {
    this.target = target;

    // findRequiredView throws an exception naming the field if the id is not in the layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'tvContent'", TextView.class);
    target.tvNegative = Utils.findRequiredViewAsType(source, R.id.negative, "field 'tvNegative'", TextView.class);
    target.tvPositive = Utils.findRequiredViewAsType(source, R.id.positive, "field 'tvPositive'", TextView.class);
    target.vDivider = Utils.findRequiredView(source, R.id.divider_line, "field 'vDivider'");
    target.rlAction = Utils.findRequiredViewAsType(source, R.id.action_layout, "field 'rlAction'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlertDialog target = this.target;
    // Clearing the target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvNegative = null;
    target.tvPositive = null;
    target.vDivider = null;
    target.rlAction = null;
  }
}
