/*
 * Connects MatchActuaryDailogFragment's imageView field to the view with id image and sends that
 * view's clicks, through a debouncing listener, to the fragment's OnClick. unbind reverses both
 * steps. The binding holds the target and the clicked view until unbind, and a second unbind
 * throws.
 */
package com.lansator.sportsapp.biz.matchscorepage.actuary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MatchActuaryDailogFragment_ViewBinding implements Unbinder {
  private MatchActuaryDailogFragment target;

  private View viewImage;

  @UiThread
  public MatchActuaryDailogFragment_ViewBinding(final MatchActuaryDailogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.image, "field 'imageView' and method 'OnClick'");
    target.imageView = Utils.castView(view, R.id.image, "field 'imageView'", ImageView.class);
    viewImage = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a fast double tap
    // does not call OnClick twice.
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
    MatchActuaryDailogFragment target = this.target;
    // Clearing target first makes any later unbind call fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;

    // The listener is removed so the view no longer reaches the fragment through this binding.
    viewImage.setOnClickListener(null);
    viewImage = null;
  }
}
