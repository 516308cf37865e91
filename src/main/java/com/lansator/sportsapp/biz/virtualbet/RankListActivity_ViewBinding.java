/*
 * Binds RankListActivity's RecyclerView and pull-to-refresh frame by resource id through
 * ButterKnife and clears both fields on unbind. The one-argument constructor searches the whole
 * window, so it must run after setContentView, as RankListActivity.onCreate does before calling
 * ButterKnife.bind.
 */
package com.lansator.sportsapp.biz.virtualbet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class RankListActivity_ViewBinding implements Unbinder {
  private RankListActivity target;

  @UiThread
  public RankListActivity_ViewBinding(RankListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankListActivity_ViewBinding(RankListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.store_house_ptr_frame, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankListActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mPtrFrameLayout = null;
  }
}
