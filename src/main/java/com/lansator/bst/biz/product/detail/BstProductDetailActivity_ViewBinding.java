/*
 * Connects the product detail screen's fields to views found under a root view, and sends clicks
 * on two bargain views to OnBargainClick. The one-argument constructor uses the activity window's
 * decor view as that root. The two-argument constructor looks up each view by id and throws if a
 * view is missing or has the wrong type. unbind must be called once after binding: it nulls the
 * activity's fields and removes both click listeners, and a second call throws.
 */
package com.lansator.bst.biz.product.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

public class BstProductDetailActivity_ViewBinding implements Unbinder {
  private BstProductDetailActivity target;

  /**
   * Kept so that unbind can remove the listener from the view that also fills mBargainMoreTv,
   * after that field has been nulled.
   */
  private View bargainMoreView;

  /**
   * No activity field holds the bargain-get view, so this reference is the only way unbind can
   * reach it to remove its listener.
   */
  private View bargainGetView;

  @UiThread
  public BstProductDetailActivity_ViewBinding(BstProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BstProductDetailActivity_ViewBinding(final BstProductDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.multiple_detail_view = Utils.findRequiredViewAsType(source, R.id.multiple_detail_view, "field 'multiple_detail_view'", MultipleStatusView.class);
    target.mProductDetailView = Utils.findRequiredViewAsType(source, R.id.product_detail_ry, "field 'mProductDetailView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.realive, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mBargainLl = Utils.findRequiredViewAsType(source, R.id.bargain_ll, "field 'mBargainLl'", LinearLayout.class);
    // Looked up as a plain View first because the same view both fills a field and gets a click
    // listener. The description names both so the error message is complete when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.bargain_more_tv, "field 'mBargainMoreTv' and method 'OnBargainClick'");
    target.mBargainMoreTv = Utils.castView(view, R.id.bargain_more_tv, "field 'mBargainMoreTv'", TextView.class);
    bargainMoreView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not run
    // OnBargainClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnBargainClick(v);
      }
    });
    target.mBargainDescTv = Utils.findRequiredViewAsType(source, R.id.bargain_desc_tv, "field 'mBargainDescTv'", TextView.class);
    target.mBargainStatusTv = Utils.findRequiredViewAsType(source, R.id.bargain_status_tv, "field 'mBargainStatusTv'", TextView.class);
    // Both bargain views share one handler, which can tell them apart by the View it is passed.
    view = Utils.findRequiredView(source, R.id.bargain_get_ll, "method 'OnBargainClick'");
    bargainGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnBargainClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BstProductDetailActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of working on views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.multiple_detail_view = null;
    target.mProductDetailView = null;
    target.mRefreshLayout = null;
    target.mBargainLl = null;
    target.mBargainMoreTv = null;
    target.mBargainDescTv = null;
    target.mBargainStatusTv = null;

    // Removing the listeners lets the views drop their references to the anonymous listeners,
    // which hold the activity.
    bargainMoreView.setOnClickListener(null);
    bargainMoreView = null;
    bargainGetView.setOnClickListener(null);
    bargainGetView = null;
  }
}
