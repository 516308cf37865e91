/*
 * Attaches the fragment's view fields to views found by id in the inflated layout, and routes
 * clicks on type_tv and more_tv to the fragment's OnClick. The constructor must run before the
 * fragment touches those fields. unbind reverses it, nulling every field and detaching both
 * listeners.
 */
package com.lansator.bst.biz.homepage.hotProduct.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;

public class HomeHotProductFragment_ViewBinding implements Unbinder {
  private HomeHotProductFragment target;

  /**
   * Kept only so that unbind can remove the click listeners set on these views.
   */
  private View typeView;
  private View moreView;

  @UiThread
  public HomeHotProductFragment_ViewBinding(final HomeHotProductFragment target, View source) {
    this.target = target;

    target.mMatchRv = Utils.findRequiredViewAsType(source, R.id.match_rv, "field 'mMatchRv'", RecyclerView.class);
    target.mHeadLl = Utils.findRequiredViewAsType(source, R.id.head_ll, "field 'mHeadLl'", LinearLayout.class);
    View view;
    // One lookup serves both the mTypeTv field and the click handler, so the view is found once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.type_tv, "field 'mTypeTv' and method 'OnClick'");
    target.mTypeTv = Utils.castView(view, R.id.type_tv, "field 'mTypeTv'", TextView.class);
    typeView = view;
      // The debouncing listener drops repeated clicks in quick succession before forwarding to
      // OnClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
        public void doClick(View view) {
          target.OnClick(view);
        }
        });
    target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'mBarLayout'", AppBarLayout.class);
    target.mContainerFl = Utils.findRequiredViewAsType(source, R.id.container_fl, "field 'mContainerFl'", FrameLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.more_tv, "method 'OnClick'");
    moreView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
        public void doClick(View view) {
          target.OnClick(view);
        }
        });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeHotProductFragment target = this.target;
    // Clearing target first makes a second unbind fail fast with this exception instead of nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMatchRv = null;
    target.mHeadLl = null;
    target.mTypeTv = null;
    target.mBarLayout = null;
    target.mContainerFl = null;
    target.mRefreshLayout = null;

    // Removing the listeners stops the anonymous listener classes, which hold target, from keeping
    // the fragment reachable through these views.
    typeView.setOnClickListener(null);
    typeView = null;
    moreView.setOnClickListener(null);
    moreView = null;



  }

}
