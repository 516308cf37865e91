/*
 * ButterKnife binding for the football fragment. The constructor looks up each required view by
 * id, casts it and assigns it to the fragment's field. It also routes clicks on type_tv to the
 * fragment's OnClick. unbind clears those fields and detaches the click listener. A binding can be
 * cleared only once.
 */
package com.lansator.bst.biz.product.football;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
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
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

public class ProductFootballFragment_ViewBinding implements Unbinder {
  private ProductFootballFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View typeTvView;

  @UiThread
  public ProductFootballFragment_ViewBinding(final ProductFootballFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the quoted field description
    // goes into the message.
    target.mAdRv = Utils.findRequiredViewAsType(source, R.id.ad_rv, "field 'mAdRv'", LooperPageRecyclerView.class);
    target.mAdIndicatorRv = Utils.findRequiredViewAsType(source, R.id.ad_indicator_rv, "field 'mAdIndicatorRv'", RecyclerViewCircleIndicator.class);
    target.mAdLayout = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'mAdLayout'", FrameLayout.class);
    target.mRankRv = Utils.findRequiredViewAsType(source, R.id.rank_rv, "field 'mRankRv'", RecyclerView.class);
    target.mHeadLl = Utils.findRequiredViewAsType(source, R.id.head_ll, "field 'mHeadLl'", LinearLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'mBarLayout'", AppBarLayout.class);
    target.mContentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'mContentVp'", ViewPager.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    // The type_tv view is looked up once and serves both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.type_tv, "field 'mTypeTv' and method 'OnClick'");
    target.mTypeTv = Utils.castView(view, R.id.type_tv, "field 'mTypeTv'", TextView.class);
    typeTvView = view;
    // The debouncing listener ignores clicks that come too quickly after one already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductFootballFragment target = this.target;
    // target is cleared first, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdRv = null;
    target.mAdIndicatorRv = null;
    target.mAdLayout = null;
    target.mRankRv = null;
    target.mHeadLl = null;
    target.mTabLayout = null;
    target.mBarLayout = null;
    target.mContentVp = null;
    target.mRefreshLayout = null;
    target.mTypeTv = null;

    typeTvView.setOnClickListener(null);
    typeTvView = null;
  }
}
