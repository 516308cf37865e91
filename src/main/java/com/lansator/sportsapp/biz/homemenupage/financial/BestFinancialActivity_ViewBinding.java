/*
 * Connects BestFinancialActivity's annotated fields and its back handler to views. The constructor
 * looks up the root layout and both RecyclerViews by id and casts them. It then attaches a
 * debounced listener to the back view that forwards the clicked view to onClick. unbind nulls the
 * fields and removes that listener, and a second call throws. The one-argument constructor binds
 * against the window's decor view.
 */
package com.lansator.sportsapp.biz.homemenupage.financial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class BestFinancialActivity_ViewBinding implements Unbinder {
  private BestFinancialActivity target;

  /**
   * The back view has no field in the activity, so it is held here only to remove its listener in
   * unbind.
   */
  private View backView;

  @UiThread
  public BestFinancialActivity_ViewBinding(BestFinancialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BestFinancialActivity_ViewBinding(final BestFinancialActivity target, View source) {
    this.target = target;

    View view;
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    target.assistantRecyclerView = Utils.findRequiredViewAsType(source, R.id.assistant_recycler_view, "field 'assistantRecyclerView'", RecyclerView.class);
    target.activityRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_recycler_view, "field 'activityRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on so that onClick's id check matches back_iv and finishes
        // the activity.
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BestFinancialActivity target = this.target;
    // The first unbind clears target, so calling it again fails here instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLl = null;
    target.assistantRecyclerView = null;
    target.activityRecyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
