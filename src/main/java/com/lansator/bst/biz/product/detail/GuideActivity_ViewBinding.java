/*
 * Binds GuideActivity's image field to the view with the guide id under a root view, and sends
 * clicks on it to OnClick through a debouncing listener. With no root argument it searches the
 * activity's decor view. unbind nulls the field and removes the listener, and throws if the
 * bindings were already cleared.
 */
package com.lansator.bst.biz.product.detail;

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

  /**
   * Held apart from the activity field so that unbind can still remove the listener after nulling
   * that field.
   */
  private View imgGuideView;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so the content view set in onCreate must
    // contain it before binding.
    view = Utils.findRequiredView(source, R.id.img_guide, "field 'img_guide' and method 'OnClick'");
    target.img_guide = Utils.castView(view, R.id.img_guide, "field 'img_guide'", ImageView.class);
    imgGuideView = view;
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
    GuideActivity target = this.target;
    // Nulling target right after this check makes any later unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_guide = null;

    imgGuideView.setOnClickListener(null);
    imgGuideView = null;
  }
}
