/*
 * Connects SelectBirthdayDialog to its inflated view. The constructor assigns the three wheels and
 * routes both cancel and confirm clicks to onViewClicked, which tells them apart by view id.
 * unbind clears the wheels and the click listeners, and throws if called twice.
 */
package com.lansator.bst.biz.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;
import com.lansator.bstapplib.R;

public class SelectBirthdayDialog_ViewBinding implements Unbinder {
  private SelectBirthdayDialog target;

  private View viewCancelTv;

  private View viewPositiveTv;

  @UiThread
  public SelectBirthdayDialog_ViewBinding(final SelectBirthdayDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the view is missing or is not a WheelPicker.
    target.yearWheel = Utils.findRequiredViewAsType(source, R.id.year_wheel, "field 'yearWheel'", WheelPicker.class);
    target.monthWheel = Utils.findRequiredViewAsType(source, R.id.month_wheel, "field 'monthWheel'", WheelPicker.class);
    target.dayWheel = Utils.findRequiredViewAsType(source, R.id.day_wheel, "field 'dayWheel'", WheelPicker.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
    // The view is kept so unbind can remove its listener.
    viewCancelTv = view;
    // Debounced, so rapid repeated taps are filtered before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.positive_tv, "method 'onViewClicked'");
    viewPositiveTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectBirthdayDialog target = this.target;
    // target is nulled just below, so this detects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yearWheel = null;
    target.monthWheel = null;
    target.dayWheel = null;

    viewCancelTv.setOnClickListener(null);
    viewCancelTv = null;
    viewPositiveTv.setOnClickListener(null);
    viewPositiveTv = null;
  }
}
