/*
 * Binds HomeActivity's views in ButterKnife style: the constructor looks up each required id in
 * the source view and stores it in the target's fields, then routes header_fl clicks to
 * target.onClick through a debouncing listener. unbind clears those fields and the click listener.
 * The target field marks whether bindings are live, so a second unbind throws.
 */
package com.lansator.sportsapp.biz.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View headerFlView;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired* helpers throw IllegalStateException naming the field when an id is missing
    // or has the wrong type.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.menuLayout = Utils.findRequiredViewAsType(source, R.id.menu_layout, "field 'menuLayout'", FrameLayout.class);
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    target.headerIv = Utils.findRequiredViewAsType(source, R.id.header_iv, "field 'headerIv'", CircleImageView.class);
    target.headerRedDotView = Utils.findRequiredView(source, R.id.header_red_dot_view, "field 'headerRedDotView'");
    target.headBoxIv = Utils.findRequiredViewAsType(source, R.id.header_kuang_iv, "field 'headBoxIv'", ImageView.class);
    target.headBoxTv = Utils.findRequiredViewAsType(source, R.id.header_kuang_text, "field 'headBoxTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header_fl, "field 'mHeaderFl' and method 'onClick'");
    target.mHeaderFl = Utils.castView(view, R.id.header_fl, "field 'mHeaderFl'", FrameLayout.class);
    // Kept so unbind can remove the click listener after the target's fields are cleared.
    headerFlView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous click has been
    // handled.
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
    HomeActivity target = this.target;
    // Nulling target below makes this check fail on any second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.menuLayout = null;
    target.statusBarView = null;
    target.headerIv = null;
    target.headerRedDotView = null;
    target.headBoxIv = null;
    target.headBoxTv = null;
    target.mHeaderFl = null;

    headerFlView.setOnClickListener(null);
    headerFlView = null;
  }
}
