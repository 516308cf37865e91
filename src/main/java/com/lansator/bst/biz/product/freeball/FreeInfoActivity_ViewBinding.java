/*
 * Wires FreeInfoActivity's annotated fields and click handlers to its inflated layout. The
 * constructor looks up each required view, throwing if one is missing, and routes clicks on
 * free_view and share_view to the activity's onClick through a debouncing listener that drops
 * rapid repeat taps. unbind reverses this exactly once, clearing the fields and listeners so the
 * views stop referencing the activity.
 */
package com.lansator.bst.biz.product.freeball;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class FreeInfoActivity_ViewBinding implements Unbinder {
  private FreeInfoActivity target;

  /**
   * Kept only so unbind can detach their click listeners.
   */
  private View freeView;
  private View shareView;

  @UiThread
  public FreeInfoActivity_ViewBinding(FreeInfoActivity target) {
    // Uses the window's decor view as the lookup root, so binding works only after setContentView,
    // which onCreate calls first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeInfoActivity_ViewBinding(final FreeInfoActivity target, View source) {
    this.target = target;

    target.free_info_tool_bar = Utils.findRequiredViewAsType(source, R.id.free_info_tool_bar, "field 'free_info_tool_bar'", Toolbar.class);
    target.top_view_FrameLayout = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'top_view_FrameLayout'", FrameLayout.class);
    target.code_text_view = Utils.findRequiredViewAsType(source, R.id.code_text_view, "field 'code_text_view'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.free_view, "method 'onClick'");
    freeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_view, "method 'onClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeInfoActivity target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.free_info_tool_bar = null;
    target.top_view_FrameLayout = null;
    target.code_text_view = null;

    freeView.setOnClickListener(null);
    freeView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
