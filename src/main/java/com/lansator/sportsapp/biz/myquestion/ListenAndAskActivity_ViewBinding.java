/*
 * Butter Knife view binding for ListenAndAskActivity: the constructor looks up the recycler view,
 * the pull-to-refresh frame and the no-data label by ID and stores them in the activity's fields.
 * unbind nulls those fields again and can run only once.
 */
package com.lansator.sportsapp.biz.myquestion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.LoadMoreRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ListenAndAskActivity_ViewBinding implements Unbinder {
  private ListenAndAskActivity mTarget;

  @UiThread
  public ListenAndAskActivity_ViewBinding(ListenAndAskActivity target) {
    // Without an explicit root the lookup starts at the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListenAndAskActivity_ViewBinding(ListenAndAskActivity target, View source) {
    this.mTarget = target;

    // Uses the ID recyclerview, unlike recycler_view in the followed-experts layout; a missing ID
    // or wrong view type fails with an error naming the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
    target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.store_house_ptr_frame, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'mNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListenAndAskActivity target = this.mTarget;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, so this binding no longer holds the
    // activity.
    this.mTarget = null;

    target.mRecyclerView = null;
    target.mPtrFrameLayout = null;
    target.mNoData = null;
  }
}
