/*
 * Connects PackWinActivity's annotated fields to views in its layout and sends clicks on the buy
 * button to the activity's onClick. unbind clears the fields and removes that click listener. The
 * one-argument constructor searches the window's decor view, so it can only find these views after
 * setContentView has run.
 */
package com.lansator.bst.biz.product.win;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.MultipleStatusView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class PackWinActivity_ViewBinding implements Unbinder {
  private PackWinActivity target;

  /**
   * Kept so that unbind can remove the click listener set below.
   */
  private View priceBuyView;

  @UiThread
  public PackWinActivity_ViewBinding(PackWinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PackWinActivity_ViewBinding(final PackWinActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, when the id is missing from the layout or its
    // view has the wrong type. A layout without these views therefore fails at bind time instead
    // of leaving null fields.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.pack_win_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.pack_win_ptr, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.win_tool_bar, "field 'mToolBar'", Toolbar.class);
    View view = Utils.findRequiredView(source, R.id.pack_win_price_buy, "field 'mPriceBuy' and method 'onClick'");
    target.mPriceBuy = Utils.castView(view, R.id.pack_win_price_buy, "field 'mPriceBuy'", TextView.class);
    priceBuyView = view;
    // The clicked button is passed on, so onClick takes its buy branch. The debouncing listener
    // drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.MultipleStatusView, "field 'mMultipleStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackWinActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mPtrFrameLayout = null;
    target.mToolBar = null;
    target.mPriceBuy = null;
    target.mMultipleStatusView = null;

    priceBuyView.setOnClickListener(null);
    priceBuyView = null;
  }
}
