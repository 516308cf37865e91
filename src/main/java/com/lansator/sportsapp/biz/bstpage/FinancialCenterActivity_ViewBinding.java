/*
 * Binds FinancialCenterActivity's two RecyclerViews and two container layouts from its layout. It
 * sends back_iv clicks to the activity's onClick through a debouncing listener, and unbind
 * reverses both. A missing view or a wrong type throws at bind time. A second unbind throws
 * because target is cleared first.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class FinancialCenterActivity_ViewBinding implements Unbinder {
  private FinancialCenterActivity target;

  private View backIvView;

  @UiThread
  public FinancialCenterActivity_ViewBinding(FinancialCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinancialCenterActivity_ViewBinding(final FinancialCenterActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.msgRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_financial, "field 'msgRecyclerView'", RecyclerView.class);
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLl'", LinearLayout.class);
    target.msgRootFl = Utils.findRequiredViewAsType(source, R.id.financial_msg_fl, "field 'msgRootFl'", FrameLayout.class);
    // back_iv has no field in the activity, so its view is kept here only so unbind can remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvView = view;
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
    FinancialCenterActivity target = this.target;
    // Guards against a repeated unbind after the fields have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.msgRecyclerView = null;
    target.rootLl = null;
    target.msgRootFl = null;

    // Removing the listener stops the back button from holding a handler that references the
    // activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
