/*
 * Binds the three views of a UserBallDetailActivity layout to the activity's fields and clears
 * them again. The constructor looks each view up by id under the source view and casts it to the
 * field's type. unbind nulls the same fields and drops the target, so it can run only once per
 * binding.
 */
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

public class UserBallDetailActivity_ViewBinding<T extends UserBallDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UserBallDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.Recycler_View, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.detail_tool_bar, "field 'toolbar'", Toolbar.class);
    target.replyText = Utils.findRequiredViewAsType(source, R.id.reply_tv, "field 'replyText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.toolbar = null;
    target.replyText = null;

    this.target = null;
  }
}
