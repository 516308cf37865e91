/*
 * Binds each header, toolbar, tab, pager and refresh view of the match detail activity to its
 * field by resource id, and clears those fields again on unbind. The one-argument constructor
 * searches the window's decor view, while the two-argument form accepts any root view. Each lookup
 * uses Utils.findRequiredViewAsType, which throws if the id is missing or the view has another
 * type; the string argument names the field in that error. The target reference serves as the
 * guard that lets unbind run only once.
 */
package com.lansator.bst.biz.master.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.widget.PagerSlidingTabStrip;

public class MasterMatchDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as cleared.
   */
  private MasterMatchDetailActivity target;

  @UiThread
  public MasterMatchDetailActivity_ViewBinding(MasterMatchDetailActivity target) {
    // Searches the whole window's decor view, so setContentView must already have run, as it does
    // in the activity's onCreate before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MasterMatchDetailActivity_ViewBinding(MasterMatchDetailActivity target, View source) {
    this.target = target;

    // Each lookup is independent, so the order of these lines carries no meaning; a missing or
    // mistyped view stops construction at that line.
    target.mLeagueTv = Utils.findRequiredViewAsType(source, R.id.league_tv, "field 'mLeagueTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mHostIv = Utils.findRequiredViewAsType(source, R.id.host_iv, "field 'mHostIv'", ImageView.class);
    target.mHostTv = Utils.findRequiredViewAsType(source, R.id.host_tv, "field 'mHostTv'", TextView.class);
    target.mRqTv = Utils.findRequiredViewAsType(source, R.id.rq_tv, "", TextView.class);
    target.mAwayIv = Utils.findRequiredViewAsType(source, R.id.away_iv, "field 'mAwayIv'", ImageView.class);
    target.mAwayTv = Utils.findRequiredViewAsType(source, R.id.away_tv, "field 'mAwayTv'", TextView.class);
    target.mHeaderFl = Utils.findRequiredViewAsType(source, R.id.header_fl, "field 'mHeaderFl'", FrameLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mCollapsingLayout = Utils.findRequiredViewAsType(source, R.id.collapsingLayout, "field 'mCollapsingLayout'", CollapsingToolbarLayout.class);
    target.mTapStrip = Utils.findRequiredViewAsType(source, R.id.tap_strip, "field 'mTapStrip'", PagerSlidingTabStrip.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mContentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'mContentVp'", ViewPager.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterMatchDetailActivity target = this.target;
    // A second unbind throws instead of passing quietly, because the first call has already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views once the bindings are
    // cleared.
    target.mLeagueTv = null;
    target.mTimeTv = null;
    target.mHostIv = null;
    target.mHostTv = null;
    target.mRqTv = null;
    target.mAwayIv = null;
    target.mAwayTv = null;
    target.mHeaderFl = null;
    target.mTitleTv = null;
    target.mToolBar = null;
    target.mCollapsingLayout = null;
    target.mTapStrip = null;
    target.mAppBarLayout = null;
    target.mContentVp = null;
    target.mRefreshLayout = null;
  }
}
