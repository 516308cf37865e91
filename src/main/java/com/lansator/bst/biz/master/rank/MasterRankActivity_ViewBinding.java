/*
 * Connects MasterRankActivity's view fields to views found under a source view and routes clicks
 * on profit_tv and pop_tv to onViewClicked. The constructor fills every field and attaches both
 * listeners; unbind reverses both and may run only once.
 */
package com.lansator.bst.biz.master.rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerTitleStrip;

public class MasterRankActivity_ViewBinding implements Unbinder {
  private MasterRankActivity target;

  private View profitTvView;

  private View popTvView;

  @UiThread
  public MasterRankActivity_ViewBinding(MasterRankActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MasterRankActivity_ViewBinding(final MasterRankActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type, naming the
    // field in the message.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.profit_tv, "field 'mProfitTv' and method 'onViewClicked'");
    target.mProfitTv = Utils.castView(view, R.id.profit_tv, "field 'mProfitTv'", TextView.class);
    // The view is kept so unbind can detach its listener.
    profitTvView = view;
    // DebouncingOnClickListener filters repeated clicks that arrive close together, so rapid taps
    // do not each reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_tv, "field 'mPopTv' and method 'onViewClicked'");
    target.mPopTv = Utils.castView(view, R.id.pop_tv, "field 'mPopTv'", TextView.class);
    popTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTapStrip = Utils.findRequiredViewAsType(source, R.id.title_strip, "field 'mTapStrip'", PagerTitleStrip.class);
    target.mRankNameTv = Utils.findRequiredViewAsType(source, R.id.rank_name_tv, "field 'mRankNameTv'", TextView.class);
    target.mContainerFl = Utils.findRequiredViewAsType(source, R.id.container_fl, "field 'mContainerFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterRankActivity target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mProfitTv = null;
    target.mPopTv = null;
    target.mTapStrip = null;
    target.mRankNameTv = null;
    target.mContainerFl = null;

    // Removing the listeners stops the views from holding references back to the activity.
    profitTvView.setOnClickListener(null);
    profitTvView = null;
    popTvView.setOnClickListener(null);
    popTvView = null;
  }
}
