/*
 * Binds SelectPayWayDialog to its layout. The constructor looks up the list RecyclerView and the
 * back button, and fails with a message naming the field if either id is absent. It routes button
 * taps to onViewClicked through a debouncing listener that drops rapid repeat taps. unbind()
 * clears both and throws if called a second time.
 */
package com.lansator.bst.biz.product.analysis.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class SelectPayWayDialog_ViewBinding implements Unbinder {
  private SelectPayWayDialog target;

  private View viewGoBack;

  @UiThread
  public SelectPayWayDialog_ViewBinding(SelectPayWayDialog target, View source) {
    this.target = target;

    View view;
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'mListRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.go_back_iv, "method 'onViewClicked'");
    viewGoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPayWayDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListRv = null;

    viewGoBack.setOnClickListener(null);
    viewGoBack = null;
  }
}
