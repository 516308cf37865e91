/*
 * Binds fifteen view fields of an AIInfoActivity to views found by id under a root view, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as that
 * root. The two-argument constructor does each lookup with Utils.findRequiredViewAsType, which
 * fails if the view is missing or has another type. The activity is held in target until unbind
 * nulls every bound field and the target itself, so each binding can be unbound only once.
 */
package com.lansator.bst.biz.homepage.ai.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;

public class AIInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means this binding has already been
     * unbound.
     */
    private AIInfoActivity target;

    @UiThread
    public AIInfoActivity_ViewBinding(AIInfoActivity target) {
        // The decor view is the root of the whole window, so every view in the activity's content
        // is reachable from it; the layout must already be inflated or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AIInfoActivity_ViewBinding(AIInfoActivity target, View source) {
        this.target = target;

        // The quoted string names the field in the error raised when the view is missing or of
        // another type; the first failing lookup stops the constructor, so later fields stay
        // unset.
        target.mHeaderFl = Utils.findRequiredViewAsType(source, R.id.header_fl, "field 'mHeaderFl'", FrameLayout.class);
        target.mCollapsingLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_layout, "field 'mCollapsingLayout'", CollapsingToolbarLayout.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'", Toolbar.class);
        target.mHostIconIv = Utils.findRequiredViewAsType(source, R.id.host_icon_iv, "field 'mHostIconIv'", ImageView.class);
        target.mHostNameTv = Utils.findRequiredViewAsType(source, R.id.host_name_tv, "field 'mHostNameTv'", TextView.class);
        target.mAwayIconIv = Utils.findRequiredViewAsType(source, R.id.away_icon_iv, "field 'mAwayIconIv'", ImageView.class);
        target.mAwayNameTv = Utils.findRequiredViewAsType(source, R.id.away_name_tv, "field 'mAwayNameTv'", TextView.class);
        target.mMatchInfoLayout = Utils.findRequiredViewAsType(source, R.id.match_info_layout, "field 'mMatchInfoLayout'", LinearLayout.class);
        target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
        target.mPagerIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'mPagerIndicator'", PagerSlidingTabStrip.class);
        target.mHeaderLl = Utils.findRequiredViewAsType(source, R.id.header_ll, "field 'mHeaderLl'", LinearLayout.class);
        target.mContentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'mContentVp'", ViewPager.class);
        target.mMatchInfoTv = Utils.findRequiredViewAsType(source, R.id.match_info_tv, "field 'mMatchInfoTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local before the field is cleared, so the nulling below can still reach the
        // activity while a second unbind call finds null and throws.
        AIInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field set in the constructor so the activity keeps no view references after
        // unbind; a field added there needs a matching line here.
        target.mHeaderFl = null;
        target.mCollapsingLayout = null;
        target.mAppBarLayout = null;
        target.mTitleTv = null;
        target.mToolBar = null;
        target.mHostIconIv = null;
        target.mHostNameTv = null;
        target.mAwayIconIv = null;
        target.mAwayNameTv = null;
        target.mMatchInfoLayout = null;
        target.mDescTv = null;
        target.mPagerIndicator = null;
        target.mHeaderLl = null;
        target.mContentVp = null;
        target.mMatchInfoTv = null;
    }
}
