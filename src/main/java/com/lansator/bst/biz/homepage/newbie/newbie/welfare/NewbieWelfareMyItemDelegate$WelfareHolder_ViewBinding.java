/*
 * Connects a WelfareHolder to its row layout. The constructor finds the head, content and foot
 * text views, stores them in the holder, and sends clicks on the join button to the holder's
 * onViewClicked through a debouncing listener. unbind clears those fields and the listener and
 * forgets the holder; calling it again throws.
 */
package com.lansator.bst.biz.homepage.newbie.newbie.welfare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class NewbieWelfareMyItemDelegate$WelfareHolder_ViewBinding implements Unbinder {
  private NewbieWelfareMyItemDelegate.WelfareHolder target;

  private View joinView;

  @UiThread
  public NewbieWelfareMyItemDelegate$WelfareHolder_ViewBinding(
      final NewbieWelfareMyItemDelegate.WelfareHolder target, View source) {
    this.target = target;

    View view;
    target.mHeadTv = Utils.findRequiredViewAsType(source, R.id.head_tv, "field 'mHeadTv'", TextView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentTv'", TextView.class);
    target.mFootTv = Utils.findRequiredViewAsType(source, R.id.foot_tv, "field 'mFootTv'", TextView.class);
    // The join view is kept only so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.join_tv, "method 'onViewClicked'");
    joinView = view;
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
    NewbieWelfareMyItemDelegate.WelfareHolder target = this.target;
    // target doubles as the bound flag, so a repeated unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadTv = null;
    target.mContentTv = null;
    target.mFootTv = null;

    joinView.setOnClickListener(null);
    joinView = null;
  }
}
