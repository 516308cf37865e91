/*
 * Attaches PropListSideFragment's annotated views and its onViewClicked handler to an inflated
 * layout, then detaches them on unbind. Each required view is looked up by id in source and
 * type-checked before it is stored on the fragment. Recharge, send and count get debounced click
 * listeners, and this class also keeps them so unbind can clear those listeners. unbind clears
 * target first, so a repeated call fails at once.
 */
package com.lansator.bst.biz.dk.liveroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class PropListSideFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as cleared.
   */
  private PropListSideFragment target;

  private View rechargeView;

  private View sendView;

  private View countView;

  @UiThread
  public PropListSideFragment_ViewBinding(final PropListSideFragment target, View source) {
    this.target = target;

    View view;
    // The field is typed as a plain RecyclerView, so the layout may use any RecyclerView subclass
    // for prop_list_rv.
    target.mPropRv = Utils.findRequiredViewAsType(source, R.id.prop_list_rv, "field 'mPropRv'", RecyclerView.class);
    target.mAccountTv = Utils.findRequiredViewAsType(source, R.id.account_tv, "field 'mAccountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recharge_tv, "field 'mRechargeTv' and method 'onViewClicked'");
    target.mRechargeTv = Utils.castView(view, R.id.recharge_tv, "field 'mRechargeTv'", TextView.class);
    rechargeView = view;
    // Debouncing drops a click that comes right after another, so a quick double tap does not run
    // onViewClicked twice.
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
    PropListSideFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPropRv = null;
    target.mAccountTv = null;
    target.mRechargeTv = null;
    target.mSendBtn = null;
    target.mCountTv = null;
    target.mCountLayout = null;

    // Removing the listeners breaks the link from the views back to the fragment that the
    // anonymous listeners captured.
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    countView.setOnClickListener(null);
    countView = null;
  }
}
