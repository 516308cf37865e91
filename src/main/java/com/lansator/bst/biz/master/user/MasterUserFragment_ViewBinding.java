/*
 * Stores MasterUserFragment's views: a tab strip with its pager, a refresh layout, an app bar, a
 * header, three container-title-value groups and a title frame. All are looked up as required
 * views, and unbind nulls them in the same order. No listeners are attached here, so unbind only
 * drops references, and it throws when called a second time.
 */
package com.lansator.bst.biz.master.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.RefreshLayout;

public class MasterUserFragment_ViewBinding implements Unbinder {
    private MasterUserFragment target;

    @UiThread
    public MasterUserFragment_ViewBinding(MasterUserFragment target, View source) {
        this.target = target;

        // The pager indicator is the project's PagerSlidingTabStrip, not a design TabLayout, so it
        // is bound as that type.
        target.mPagerIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'mPagerIndicator'", PagerSlidingTabStrip.class);
        target.mContentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'mContentVp'", ViewPager.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
        // This layout names the app bar appbar_layout, unlike app_bar_layout in the index screen's
        // binding; the id has to match this layout.
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mHeaderLl = Utils.findRequiredViewAsType(source, R.id.header_ll, "field 'mHeaderLl'", LinearLayout.class);
        // Each of the three groups binds its container, title text and value text as separate
        // fields, so every group needs all three ids in the layout.
        target.mCountLl = Utils.findRequiredViewAsType(source, R.id.count_ll, "field 'mCountLl'", LinearLayout.class);
        target.mCountTitleTv = Utils.findRequiredViewAsType(source, R.id.count_title_tv, "field 'mCountTitleTv'", TextView.class);
        target.mCountTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'mCountTv'", TextView.class);
        target.mStatusLl = Utils.findRequiredViewAsType(source, R.id.status_ll, "field 'mStatusLl'", LinearLayout.class);
        target.mStatusTitleTv = Utils.findRequiredViewAsType(source, R.id.status_title_tv, "field 'mStatusTitleTv'", TextView.class);
        target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'mStatusTv'", TextView.class);
        target.mWinRateLl = Utils.findRequiredViewAsType(source, R.id.win_rate_ll, "field 'mWinRateLl'", LinearLayout.class);
        target.mWinRateTitleTv = Utils.findRequiredViewAsType(source, R.id.win_rate_title_tv, "field 'mWinRateTitleTv'", TextView.class);
        target.mWinRateTv = Utils.findRequiredViewAsType(source, R.id.win_rate_tv, "field 'mWinRateTv'", TextView.class);
        target.mRecordTitleFl = Utils.findRequiredViewAsType(source, R.id.record_title_fl, "field 'mRecordTitleFl'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MasterUserFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Taking and clearing the target up front is what rejects a second unbind.
        this.target = null;

        target.mPagerIndicator = null;
        target.mContentVp = null;
        target.mRefreshLayout = null;
        target.mAppBarLayout = null;
        target.mHeaderLl = null;
        target.mCountLl = null;
        target.mCountTitleTv = null;
        target.mCountTv = null;
        target.mStatusLl = null;
        target.mStatusTitleTv = null;
        target.mStatusTv = null;
        target.mWinRateLl = null;
        target.mWinRateTitleTv = null;
        target.mWinRateTv = null;
        target.mRecordTitleFl = null;
    }
}
