/*
 * Connects a TaskHolder to its row layout. The constructor looks up the icon, title and
 * description views, stores them in the holder's fields, and routes clicks on the finish button to
 * the holder's onViewClicked. unbind reverses this by clearing those fields, detaching the
 * listener and dropping the holder, and it may be called only once.
 */
package com.lansator.bst.biz.homepage.newbie.newbie.welfare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class NewbieParkTaskItemDelegate$TaskHolder_ViewBinding implements Unbinder {
  private NewbieParkTaskItemDelegate.TaskHolder target;

  private View finishView;

  @UiThread
  public NewbieParkTaskItemDelegate$TaskHolder_ViewBinding(
      final NewbieParkTaskItemDelegate.TaskHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup needs the view to exist in the layout; the quoted text names the field or method
    // in the error raised when it is missing.
    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mIconIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.finish_tv, "method 'onViewClicked'");
    finishView = view;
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
    NewbieParkTaskItemDelegate.TaskHolder target = this.target;
    // On a second unbind, target is already null, so the call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconIv = null;
    target.mTitleTv = null;
    target.mDescTv = null;

    finishView.setOnClickListener(null);
    finishView = null;
  }
}
