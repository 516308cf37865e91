/*
 * Wires the master index screen into MasterIndexFragment, storing the banner, scrolling rows,
 * lists, tabs, pager, refresh layout and app bar in the fragment's fields. Three of those views
 * also get debounced click listeners, and all three route to the fragment's single onViewClick.
 * The binding keeps its own references to the clickable views so that unbind can detach their
 * listeners after it has nulled the fragment's fields. Construct it once per inflated view and
 * unbind it exactly once.
 */
package com.lansator.bst.biz.master;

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

public class MasterIndexFragment_ViewBinding implements Unbinder {
    private MasterIndexFragment target;

    /**
     * Raw references to the three clickable views, kept apart from the fragment's fields because
     * unbind nulls those fields before it removes the listeners.
     */
    private View redLlView;
    private View winLlView;
    private View masterMoreTvView;

    @UiThread
    public MasterIndexFragment_ViewBinding(final MasterIndexFragment target, View source) {
        this.target = target;

        View view;
        target.mBannerFl = Utils.findRequiredViewAsType(source, R.id.banner_fl, "field 'mBannerFl'", FrameLayout.class);
        target.mBannerRv = Utils.findRequiredViewAsType(source, R.id.banner_rv, "field 'mBannerRv'", LooperPageRecyclerView.class);
        target.mBannerIndicator = Utils.findRequiredViewAsType(source, R.id.banner_indicator, "field 'mBannerIndicator'", RecyclerViewCircleIndicator.class);
        target.mRollRv = Utils.findRequiredViewAsType(source, R.id.roll_rv, "field 'mRollRv'", LooperPageRecyclerView.class);
        target.mRedRv = Utils.findRequiredViewAsType(source, R.id.red_rv, "field 'mRedRv'", RecyclerView.class);
        target.mWinRv = Utils.findRequiredViewAsType(source, R.id.win_rv, "field 'mWinRv'", RecyclerView.class);
        target.mMasterRv = Utils.findRequiredViewAsType(source, R.id.master_rv, "field 'mMasterRv'", RecyclerView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mContentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'mContentVp'", ViewPager.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mRollLl = Utils.findRequiredViewAsType(source, R.id.roll_ll, "field 'mRollLl'", LinearLayout.class);
        target.mRedNameTv = Utils.findRequiredViewAsType(source, R.id.red_name_tv, "field 'mRedNameTv'", TextView.class);
        target.mWinNameTv = Utils.findRequiredViewAsType(source, R.id.win_name_tv, "field 'mWinNameTv'", TextView.class);
        // Clickable views are looked up in two steps. findRequiredView fetches the untyped view,
        // and its description names both the field and the method, so a missing id reports both.
        // castView then checks that the view is a LinearLayout.
        view = Utils.findRequiredView(source, R.id.red_ll, "field 'mRedLl' and method 'onViewClick'");
        target.mRedLl = Utils.castView(view, R.id.red_ll, "field 'mRedLl'", LinearLayout.class);
        redLlView = view;
        // The debouncing listener ignores a click that comes right after a handled one, so rapid
        // taps call onViewClick once. The handler receives the clicked view and must tell red_ll,
        // win_ll and master_more_tv apart by it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The call goes to the final constructor parameter captured here, not to
                // this.target, so it still reaches the fragment after unbind nulls this.target.
                // That is why unbind removes the listener.
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.win_ll, "field 'mWinLl' and method 'onViewClick'");
        target.mWinLl = Utils.castView(view, R.id.win_ll, "field 'mWinLl'", LinearLayout.class);
        winLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // master_ll is bound as a FrameLayout, unlike the LinearLayout rows next to it, so
        // changing its tag in the layout breaks the cast.
        target.mMasterLl = Utils.findRequiredViewAsType(source, R.id.master_ll, "field 'mMasterLl'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.master_more_tv, "field 'mMasterMoreTv' and method 'onViewClick'");
        target.mMasterMoreTv = Utils.castView(view, R.id.master_more_tv, "field 'mMasterMoreTv'", TextView.class);
        masterMoreTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mRedTipsTv = Utils.findRequiredViewAsType(source, R.id.red_tips_tv, "field 'mRedTipsTv'", TextView.class);
        target.mWinTipsTv = Utils.findRequiredViewAsType(source, R.id.win_tips_tv, "field 'mWinTipsTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MasterIndexFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling this.target before anything else makes a repeated unbind throw instead of
        // clearing twice.
        this.target = null;

        target.mBannerFl = null;
        target.mBannerRv = null;
        target.mBannerIndicator = null;
        target.mRollRv = null;
        target.mRedRv = null;
        target.mWinRv = null;
        target.mMasterRv = null;
        target.mTabLayout = null;
        target.mContentVp = null;
        target.mRefreshLayout = null;
        target.mRollLl = null;
        target.mRedNameTv = null;
        target.mWinNameTv = null;
        target.mRedLl = null;
        target.mWinLl = null;
        target.mMasterLl = null;
        target.mMasterMoreTv = null;
        target.mAppBarLayout = null;
        target.mRedTipsTv = null;
        target.mWinTipsTv = null;

        // Listeners are removed through the binding's own references, because the fragment fields
        // were already nulled above. Each reference is then dropped so the binding no longer holds
        // the views.
        redLlView.setOnClickListener(null);
        redLlView = null;
        winLlView.setOnClickListener(null);
        winLlView = null;
        masterMoreTvView.setOnClickListener(null);
        masterMoreTvView = null;
    }
}
