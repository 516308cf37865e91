/*
 * Binds the views of the fragment's inflated layout into the fragment's fields and hooks clicks on
 * seven of them to the fragment's single onClick handler. The constructor takes the root view and
 * fills every field in one pass, including a string array read from resources. It also keeps its
 * own references to the clickable views. unbind reverses this by clearing the fragment's fields,
 * detaching the listeners and dropping the target, so it may be called only once after the
 * constructor.
 */
package com.lansator.sportsapp.biz.ballkingpage;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

public class BallKingGameFragment_ViewBinding implements Unbinder {
    /**
     * Target whose fields are filled; set to null by unbind, which is how a second unbind is
     * detected.
     */
    private BallKingGameFragment target;

    /**
     * Kept only so unbind can detach the click listeners, including the change-score layout, which
     * has no matching field on the fragment.
     */
    private View viewChangeScoreLl;
    private View viewRankTv;
    private View viewGuessTv;
    private View viewPrizeMallTv;
    private View viewRuleTv;
    private View viewTaskTv;
    private View viewSelfTv;

    @UiThread
    public BallKingGameFragment_ViewBinding(final BallKingGameFragment target, View source) {
        this.target = target;

        View view;
        target.rootFl = Utils.findRequiredViewAsType(source, R.id.rootFl, "field 'rootFl'", FrameLayout.class);
        target.bannerFl = Utils.findRequiredViewAsType(source, R.id.banner_fl, "field 'bannerFl'", FrameLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.pineappleTv = Utils.findRequiredViewAsType(source, R.id.pineapple_tv, "field 'pineappleTv'", TextView.class);
        // Looks up the view once and then casts it, so the same instance fills the field, is
        // stored for unbind and gets the listener.
        view = Utils.findRequiredView(source, R.id.rule_tv, "field 'ruleTv' and method 'onClick'");
        target.ruleTv = Utils.castView(view, R.id.rule_tv, "field 'ruleTv'", TextView.class);
        viewRuleTv = view;
        // Every clickable view forwards to the same target.onClick, so the fragment has to tell
        // the seven sources apart by the clicked view; the debouncing listener drops rapid repeat
        // clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.task_tv, "field 'taskTv' and method 'onClick'");
        target.taskTv = Utils.castView(view, R.id.task_tv, "field 'taskTv'", TextView.class);
        viewTaskTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.self_tv, "field 'selfTv' and method 'onClick'");
        target.selfTv = Utils.castView(view, R.id.self_tv, "field 'selfTv'", TextView.class);
        viewSelfTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.bannerRv = Utils.findRequiredViewAsType(source, R.id.banner_rv, "field 'bannerRv'", LooperPageRecyclerView.class);
        target.bannerIndicator = Utils.findRequiredViewAsType(source, R.id.banner_indicator, "field 'bannerIndicator'", RecyclerViewCircleIndicator.class);
        target.kingRecyclerView = Utils.findRequiredViewAsType(source, R.id.king_recycler_view, "field 'kingRecyclerView'", LooperPageRecyclerView.class);
        target.playerRecyclerView = Utils.findRequiredViewAsType(source, R.id.player_rv, "field 'playerRecyclerView'", LooperPageRecyclerView.class);
        target.playerIndicator = Utils.findRequiredViewAsType(source, R.id.player_indicator, "field 'playerIndicator'", RecyclerViewCircleIndicator.class);
        view = Utils.findRequiredView(source, R.id.prize_mall_tv, "field 'prizeMallTv' and method 'onClick'");
        target.prizeMallTv = Utils.castView(view, R.id.prize_mall_tv, "field 'prizeMallTv'", TextView.class);
        viewPrizeMallTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.guess_tv, "field 'guessTv' and method 'onClick'");
        target.guessTv = Utils.castView(view, R.id.guess_tv, "field 'guessTv'", TextView.class);
        viewGuessTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'pagerIndicator'", PagerSlidingTabStrip.class);
        view = Utils.findRequiredView(source, R.id.rank_tv, "field 'rankTv' and method 'onClick'");
        target.rankTv = Utils.castView(view, R.id.rank_tv, "field 'rankTv'", TextView.class);
        viewRankTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.playerRankLl = Utils.findRequiredViewAsType(source, R.id.player_rank_ll, "field 'playerRankLl'", LinearLayout.class);
        // Bound for its click only; the fragment holds no field for this layout.
        view = Utils.findRequiredView(source, R.id.change_score_ll, "method 'onClick'");
        viewChangeScoreLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Not a view binding: the title list comes from an array resource, read through the source
        // view's context.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.gameTitleList = res.getStringArray(R.array.big_odds_compare_ha_titles);
    }

    @Override
    @CallSuper
    public void unbind() {
        BallKingGameFragment target = this.target;
        // Calling unbind twice throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears target before the fields so this binding no longer refers to the fragment even
        // though the local copy is still used below.
        this.target = null;

        target.rootFl = null;
        target.bannerFl = null;
        target.refreshLayout = null;
        target.appBarLayout = null;
        target.pineappleTv = null;
        target.ruleTv = null;
        target.taskTv = null;
        target.selfTv = null;
        target.bannerRv = null;
        target.bannerIndicator = null;
        target.kingRecyclerView = null;
        target.playerRecyclerView = null;
        target.playerIndicator = null;
        target.prizeMallTv = null;
        target.guessTv = null;
        target.pagerIndicator = null;
        target.rankTv = null;
        target.viewPager = null;
        target.playerRankLl = null;

        // Removing each listener matters because the anonymous listeners capture the fragment;
        // otherwise the views would keep it reachable.
        viewRuleTv.setOnClickListener(null);
        viewRuleTv = null;
        viewTaskTv.setOnClickListener(null);
        viewTaskTv = null;
        viewSelfTv.setOnClickListener(null);
        viewSelfTv = null;
        viewPrizeMallTv.setOnClickListener(null);
        viewPrizeMallTv = null;
        viewGuessTv.setOnClickListener(null);
        viewGuessTv = null;
        viewRankTv.setOnClickListener(null);
        viewRankTv = null;
        viewChangeScoreLl.setOnClickListener(null);
        viewChangeScoreLl = null;
    }
}
