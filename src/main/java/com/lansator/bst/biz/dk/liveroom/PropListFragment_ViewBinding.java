/*
 * Connects PropListFragment's annotated fields and its click handler to the views of an inflated
 * layout, and releases them again. The constructor looks up each view by id in source, fails if
 * one is absent or of the wrong type, and stores it in the fragment. The recharge, send and count
 * views also get a debounced listener that forwards to onViewClicked, and this class keeps them so
 * unbind can detach those listeners. unbind may run only once, after the view is gone.
 */
package com.lansator.bst.biz.dk.liveroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

public class PropListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks that the bindings were already cleared.
   */
  private PropListFragment target;

  /**
   * Held only so unbind can remove the click listener; the fragment field mRechargeTv points to
   * the same view.
   */
  private View rechargeView;

  private View sendView;

  private View countView;

  @UiThread
  public PropListFragment_ViewBinding(final PropListFragment target, View source) {
    this.target = target;

    View view;
    target.mPropListRv = Utils.findRequiredViewAsType(source, R.id.prop_list_rv, "field 'mPropListRv'", LooperPageRecyclerView.class);
    target.mIndicatorRv = Utils.findRequiredViewAsType(source, R.id.indicator_rv, "field 'mIndicatorRv'", RecyclerViewCircleIndicator.class);
    target.mAccountTv = Utils.findRequiredViewAsType(source, R.id.account_tv, "field 'mAccountTv'", TextView.class);
    // The description names both the field and the method, so a missing recharge_tv reports both
    // of its uses in the failure message.
    view = Utils.findRequiredView(source, R.id.recharge_tv, "field 'mRechargeTv' and method 'onViewClicked'");
    target.mRechargeTv = Utils.castView(view, R.id.recharge_tv, "field 'mRechargeTv'", TextView.class);
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_btn, "field 'mSendBtn' and method 'onViewClicked'");
    target.mSendBtn = Utils.castView(view, R.id.send_btn, "field 'mSendBtn'", Button.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.count_tv, "field 'mCountTv' and method 'onViewClicked'");
    target.mCountTv = Utils.castView(view, R.id.count_tv, "field 'mCountTv'", TextView.class);
    countView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCountLayout = Utils.findRequiredViewAsType(source, R.id.count_layout, "field 'mCountLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropListFragment target = this.target;
    // A second unbind call throws here instead of reaching the listener views that were already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPropListRv = null;
    target.mIndicatorRv = null;
    target.mAccountTv = null;
    target.mRechargeTv = null;
    target.mSendBtn = null;
    target.mCountTv = null;
    target.mCountLayout = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listeners, which capture target.
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    countView.setOnClickListener(null);
    countView = null;
  }
}
