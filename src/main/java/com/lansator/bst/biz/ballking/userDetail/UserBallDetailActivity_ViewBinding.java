package com.lansator.bst.biz.ballking.userDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.R;

/**
 * Binds the activity's view fields to views found under the source view and keeps the target until
 * unbind.
 */
public class UserBallDetailActivity_ViewBinding<T extends UserBallDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UserBallDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or its view has another type, so the layout must hold
    // all three ids.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.Recycler_View, "field 'mRecyclerView'", RecyclerView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.detail_tool_bar, "field 'mToolBar'", Toolbar.class);
    target.reply_tv = Utils.findRequiredViewAsType(source, R.id.reply_tv, "field 'reply_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mToolBar = null;
    target.reply_tv = null;

    this.target = null;
  }
}
