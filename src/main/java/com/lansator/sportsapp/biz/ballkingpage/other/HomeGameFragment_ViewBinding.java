/*
 * Wires HomeGameFragment's views from its inflated layout. Six views are plain field lookups.
 * Eight views get debouncing click listeners that all forward to target.onClick, which must tell
 * them apart by the clicked view. Five of the clickable views are also stored in fragment fields;
 * the other three are kept only here so their listeners can be removed. unbind nulls the fragment
 * fields and detaches all eight listeners, after which this binding cannot be used again.
 */
package com.lansator.sportsapp.biz.ballkingpage.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ab.view.sliding.AbSlidingPlayView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;

public class HomeGameFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only while bindings are live; unbind sets it to null and uses that to reject a
     * second call.
     */
    private HomeGameFragment target;

    /**
     * Each of these eight fields keeps one clickable view so unbind can detach its listener. They
     * are set in the constructor and read only in unbind.
     */
    private View homeGameScoreLayoutView;
    private View homeGameTabBkIvView;
    private View homeGameTabCrazyIvView;
    private View homeGameTabLnqwIvView;
    private View homeGameTabPrizeIvView;
    private View homeGameRedPoolIvView;
    private View homeGameRedMenuIvView;
    private View customerServiceImageView;

    @UiThread
    public HomeGameFragment_ViewBinding(final HomeGameFragment target, View source) {
        this.target = target;

        // Reused for each clickable view: it is found as a plain View, cast for the fragment field
        // when one exists, then given its listener.
        View view;
        target.mContainerLayout = Utils.findRequiredViewAsType(source, R.id.home_game_container_layout, "field 'mContainerLayout'", FrameLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mNewsLv = Utils.findRequiredViewAsType(source, R.id.home_game_news_lv, "field 'mNewsLv'", ListView.class);
        target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.home_game_appbar, "field 'mBarLayout'", AppBarLayout.class);
        target.mPlayView = Utils.findRequiredViewAsType(source, R.id.home_game_sliding_play_view, "field 'mPlayView'", AbSlidingPlayView.class);
        // The message names both the field and the method, so a missing view reports which
        // bindings needed it.
        view = Utils.findRequiredView(source, R.id.home_game_score_layout, "field 'mScoreLayout' and method 'onClick'");
        target.mScoreLayout = Utils.castView(view, R.id.home_game_score_layout, "field 'mScoreLayout'", LinearLayout.class);
        homeGameScoreLayoutView = view;
        // The anonymous listener captures the final target, which is why unbind must detach it to
        // release the fragment. DebouncingOnClickListener drops clicks that arrive while a
        // previous click is still pending.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mScoreTv = Utils.findRequiredViewAsType(source, R.id.home_game_score_tv, "field 'mScoreTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.home_game_tab_bk_iv, "field 'mTabBkIv' and method 'onClick'");
        target.mTabBkIv = Utils.castView(view, R.id.home_game_tab_bk_iv, "field 'mTabBkIv'", ImageView.class);
        homeGameTabBkIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_game_tab_crazy_iv, "field 'mTabCrazyIv' and method 'onClick'");
        target.mTabCrazyIv = Utils.castView(view, R.id.home_game_tab_crazy_iv, "field 'mTabCrazyIv'", ImageView.class);
        homeGameTabCrazyIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_game_tab_lnqw_iv, "field 'mTabLnqwIv' and method 'onClick'");
        target.mTabLnqwIv = Utils.castView(view, R.id.home_game_tab_lnqw_iv, "field 'mTabLnqwIv'", ImageView.class);
        homeGameTabLnqwIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_game_tab_prize_iv, "field 'mTabPrizeIv' and method 'onClick'");
        target.mTabPrizeIv = Utils.castView(view, R.id.home_game_tab_prize_iv, "field 'mTabPrizeIv'", ImageView.class);
        homeGameTabPrizeIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Only a listener is bound here; the fragment has no field for this view, so the binding
        // reaches it only through homeGameRedPoolIvView.
        view = Utils.findRequiredView(source, R.id.home_game_red_pool_iv, "method 'onClick'");
        homeGameRedPoolIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Like the red pool view, this one gets only a click listener and is remembered here
        // solely for unbind.
        view = Utils.findRequiredView(source, R.id.home_game_red_menu_iv, "method 'onClick'");
        homeGameRedMenuIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The customer service image follows the same listener-only pattern as the two red views
        // above.
        view = Utils.findRequiredView(source, R.id.customer_service_image, "method 'onClick'");
        customerServiceImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeGameFragment target = this.target;
        // A second unbind reaches this check with target already null and fails fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContainerLayout = null;
        target.mRefreshLayout = null;
        target.mNewsLv = null;
        target.mBarLayout = null;
        target.mPlayView = null;
        target.mScoreLayout = null;
        target.mScoreTv = null;
        target.mTabBkIv = null;
        target.mTabCrazyIv = null;
        target.mTabLnqwIv = null;
        target.mTabPrizeIv = null;

        // Removing each listener breaks the reference from the view to the fragment held inside
        // the anonymous listener.
        homeGameScoreLayoutView.setOnClickListener(null);
        homeGameScoreLayoutView = null;
        homeGameTabBkIvView.setOnClickListener(null);
        homeGameTabBkIvView = null;
        homeGameTabCrazyIvView.setOnClickListener(null);
        homeGameTabCrazyIvView = null;
        homeGameTabLnqwIvView.setOnClickListener(null);
        homeGameTabLnqwIvView = null;
        homeGameTabPrizeIvView.setOnClickListener(null);
        homeGameTabPrizeIvView = null;
        homeGameRedPoolIvView.setOnClickListener(null);
        homeGameRedPoolIvView = null;
        homeGameRedMenuIvView.setOnClickListener(null);
        homeGameRedMenuIvView = null;
        customerServiceImageView.setOnClickListener(null);
        customerServiceImageView = null;
    }
}
