/*
 * Binds the detail activity's views to its fields, sends taps on the two price views to the
 * activity's onClick, and undoes all of it in unbind. Every lookup is required, so a missing id
 * throws during construction with the field name in the message. The binder keeps the activity and
 * the two clickable views so that unbind can clear both the fields and the listeners. unbind may
 * run only once.
 */
package com.lansator.bst.biz.dk.detailed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bst.widget.FlowLayoutView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

public class DKDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private DKDetailActivity activity;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View manyPriceView;

  private View signPriceView;

  @UiThread
  public DKDetailActivity_ViewBinding(DKDetailActivity activity) {
    // The decor view is the window's root, so ids are searched across the whole window; the
    // content view must already be set when this runs.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public DKDetailActivity_ViewBinding(final DKDetailActivity activity, View view) {
    this.activity = activity;

    activity.webview = Utils.findRequiredViewAsType(view, R.id.webview, "field 'webview'", WebView.class);
    activity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    activity.DescriptionRecyclerView = Utils.findRequiredViewAsType(view, R.id.DescriptionRecyclerView, "field 'DescriptionRecyclerView'", RecyclerView.class);
    activity.mLooperPageRecyclerView = Utils.findRequiredViewAsType(view, R.id.LooperPageRecyclerView, "field 'mLooperPageRecyclerView'", LooperPageRecyclerView.class);
    activity.mRecyclerViewCircleIndicator = Utils.findRequiredViewAsType(view, R.id.recyclerViewCircleIndicator, "field 'mRecyclerViewCircleIndicator'", RecyclerViewCircleIndicator.class);
    activity.mFlowLayoutView = Utils.findRequiredViewAsType(view, R.id.flowLayoutView, "field 'mFlowLayoutView'", FlowLayoutView.class);
    activity.mMultipleStatusView = Utils.findRequiredViewAsType(view, R.id.multipleStatusView, "field 'mMultipleStatusView'", MultipleStatusView.class);
    activity.title_dk_detailed = Utils.findRequiredViewAsType(view, R.id.title_dk_detailed, "field 'title_dk_detailed'", TextView.class);
    activity.mToolBar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    activity.signup_view = Utils.findRequiredViewAsType(view, R.id.signup_view, "field 'signup_view'", LinearLayout.class);
    // Looked up as a plain View first so the same view can be cast into the field and also given
    // the listener; the description names both for the error message.
    View view2 = Utils.findRequiredView(view, R.id.many_price_tv, "field 'many_price_tv' and method 'onClick'");
    activity.many_price_tv = Utils.castView(view2, R.id.many_price_tv, "field 'many_price_tv'", TextView.class);
    manyPriceView = view2;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a fast double tap
    // calls onClick once.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked_view) {
        activity.onClick(clicked_view);
      }
    });
    // Same pattern as the many-price view. Both views route to the one activity.onClick, which
    // receives the clicked view to tell them apart.
    View signView = Utils.findRequiredView(view, R.id.sign_price_tv, "field 'sign_price_tv' and method 'onClick'");
    activity.sign_price_tv = Utils.castView(signView, R.id.sign_price_tv, "field 'sign_price_tv'", TextView.class);
    signPriceView = signView;
    signView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked_view) {
        activity.onClick(clicked_view);
      }
    });
    activity.is_fencai_view = Utils.findRequiredViewAsType(view, R.id.is_fencai_view, "field 'is_fencai_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DKDetailActivity activity = this.activity;
    // A second unbind fails loudly instead of passing, because the fields were already cleared.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.webview = null;
    activity.mRecyclerView = null;
    activity.DescriptionRecyclerView = null;
    activity.mLooperPageRecyclerView = null;
    activity.mRecyclerViewCircleIndicator = null;
    activity.mFlowLayoutView = null;
    activity.mMultipleStatusView = null;
    activity.title_dk_detailed = null;
    activity.mToolBar = null;
    activity.signup_view = null;
    activity.many_price_tv = null;
    activity.sign_price_tv = null;
    activity.is_fencai_view = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable.
    manyPriceView.setOnClickListener(null);
    manyPriceView = null;
    signPriceView.setOnClickListener(null);
    signPriceView = null;
  }
}
