/*
 * Binds RealTimeGuessInfoActivity's three view fields by id and clears them again. The
 * constructors look up each view in a source view, which defaults to the window's decor view;
 * unbind sets the fields to null and may run only once.
 */
package com.lansator.sportsapp.biz.ballkingpage.askQuiz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class RealTimeGuessInfoActivity_ViewBinding implements Unbinder {
  private RealTimeGuessInfoActivity target;

  @UiThread
  public RealTimeGuessInfoActivity_ViewBinding(RealTimeGuessInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealTimeGuessInfoActivity_ViewBinding(RealTimeGuessInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, naming the
    // field in its message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.realtime_guess_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mRealtimeTopView = Utils.findRequiredViewAsType(source, R.id.realtime_topview, "field 'mRealtimeTopView'", RelativeLayout.class);
    target.mLlLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'mLlLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealTimeGuessInfoActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRealtimeTopView = null;
    target.mLlLayout = null;
  }
}
