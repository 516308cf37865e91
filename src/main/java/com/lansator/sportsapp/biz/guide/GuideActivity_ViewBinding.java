/*
 * Connects GuideActivity's img_guide field and its OnClick handler to the view with the matching
 * id. unbind releases both again. The two-argument constructor does the lookup, and the
 * one-argument constructor passes the activity's window decor view as the root to search.
 */
package com.lansator.sportsapp.biz.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View guideView;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing, and the message names both the field and the method that
    // depend on it.
    view = Utils.findRequiredView(source, R.id.img_guide, "field 'img_guide' and method 'OnClick'");
    target.img_guide = Utils.castView(view, R.id.img_guide, "field 'img_guide'", ImageView.class);
    // Kept so that unbind can detach the click listener later.
    guideView = view;
    // Clicks go through a debouncing listener before reaching the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // A second unbind call fails here, because the target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_guide = null;

    // Detaching the listener drops the listener's reference to the target activity.
    guideView.setOnClickListener(null);
    guideView = null;
  }
}
