/*
 * Puts the two sex radio buttons and their RadioGroup from a SelectSexDialog's view into the
 * dialog's fields, and nulls them on unbind. Binding happens once, in the constructor. Unbind may
 * follow only once, because it clears target and a repeat call throws.
 */
package com.lansator.bst.biz.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.R;

public class SelectSexDialog_ViewBinding<T extends SelectSexDialog> implements Unbinder {
  protected T target;

  @UiThread
  public SelectSexDialog_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name goes into the error ButterKnife raises when source has no view with
    // this id.
    target.manRadio = Utils.findRequiredViewAsType(source, R.id.man_rb, "field 'manRadio'", RadioButton.class);
    target.womanRadio = Utils.findRequiredViewAsType(source, R.id.woman_rb, "field 'womanRadio'", RadioButton.class);
    target.sexGroup = Utils.findRequiredViewAsType(source, R.id.sex_group, "field 'sexGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.manRadio = null;
    target.womanRadio = null;
    target.sexGroup = null;

    this.target = null;
  }
}
