/*
 * Attaches SelectMatchFM's annotated fields to views in an inflated layout and sends the four
 * clickable views' taps to its onClick, then undoes all of this on unbind. The constructor looks
 * up each required id and assigns it to the target. For clickable views it keeps a reference and
 * installs a click forwarder. unbind clears those fields and listeners, and it can succeed only
 * once per instance.
 */
package com.lansator.sportsapp.biz.ask.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.TriangleView;

public class SelectMatchFM_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private SelectMatchFM target;

  /**
   * References kept only so unbind can remove the click listeners it installed.
   */
  private View selDateLlView;

  private View selMatchLlView;

  private View negativeTvView;

  private View positiveTvView;

  @UiThread
  public SelectMatchFM_ViewBinding(final SelectMatchFM target, View source) {
    this.target = target;

    View view;
    // A missing id or the wrong view type throws an exception at bind time; the quoted text names
    // the field in that error.
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.dateTriangleView = Utils.findRequiredViewAsType(source, R.id.date_triangle_view, "field 'dateTriangleView'", TriangleView.class);
    // One lookup serves both the field and the click binding, so the description names both.
    view = Utils.findRequiredView(source, R.id.sel_date_ll, "field 'selDateLl' and method 'onClick'");
    target.selDateLl = Utils.castView(view, R.id.sel_date_ll, "field 'selDateLl'", LinearLayout.class);
    selDateLlView = view;
    // The debouncing listener drops repeat taps that arrive before its reset runs, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.matchTv = Utils.findRequiredViewAsType(source, R.id.match_tv, "field 'matchTv'", TextView.class);
    target.matchTriangleView = Utils.findRequiredViewAsType(source, R.id.match_triangle_view, "field 'matchTriangleView'", TriangleView.class);
    view = Utils.findRequiredView(source, R.id.sel_match_ll, "field 'selMatchLl' and method 'onClick'");
    target.selMatchLl = Utils.castView(view, R.id.sel_match_ll, "field 'selMatchLl'", LinearLayout.class);
    selMatchLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.wheelView = Utils.findRequiredViewAsType(source, R.id.wheel_view, "field 'wheelView'", WheelPicker.class);
    view = Utils.findRequiredView(source, R.id.negative_tv, "field 'negativeTv' and method 'onClick'");
    target.negativeTv = Utils.castView(view, R.id.negative_tv, "field 'negativeTv'", TextView.class);
    negativeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.positive_tv, "field 'positiveTv' and method 'onClick'");
    target.positiveTv = Utils.castView(view, R.id.positive_tv, "field 'positiveTv'", TextView.class);
    positiveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The container's height is what SelectMatchFM uses to size its drop-down pickers.
    target.rootFl = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'rootFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMatchFM target = this.target;
    // Clearing the target first makes any later call fail here rather than touching views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTv = null;
    target.dateTriangleView = null;
    target.selDateLl = null;
    target.matchTv = null;
    target.matchTriangleView = null;
    target.selMatchLl = null;
    target.wheelView = null;
    target.negativeTv = null;
    target.positiveTv = null;
    target.rootFl = null;

    // Removing the listeners stops any remaining reference to the views from calling back into the
    // fragment.
    selDateLlView.setOnClickListener(null);
    selDateLlView = null;
    selMatchLlView.setOnClickListener(null);
    selMatchLlView = null;
    negativeTvView.setOnClickListener(null);
    negativeTvView = null;
    positiveTvView.setOnClickListener(null);
    positiveTvView = null;
  }
}
