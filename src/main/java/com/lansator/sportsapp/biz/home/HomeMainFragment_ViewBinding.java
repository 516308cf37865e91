/*
 * Connects HomeMainFragment to its inflated layout. The constructor finds the required
 * home_bottom_layout view, casts it into target.bottomLayout and forwards debounced clicks on it
 * to target.onClick. unbind undoes both steps and throws IllegalStateException on a second call.
 */
package com.lansator.sportsapp.biz.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.widget.HomeBottomLayout;

public class HomeMainFragment_ViewBinding implements Unbinder {
  private HomeMainFragment target;

  /**
   * Kept so unbind can remove the click listener after the target's field is cleared.
   */
  private View bottomLayoutView;

  @UiThread
  public HomeMainFragment_ViewBinding(final HomeMainFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.home_bottom_layout, "field 'bottomLayout' and method 'onClick'");
    target.bottomLayout = Utils.castView(view, R.id.home_bottom_layout, "field 'bottomLayout'", HomeBottomLayout.class);
    bottomLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomLayout = null;

    bottomLayoutView.setOnClickListener(null);
    bottomLayoutView = null;
  }
}
