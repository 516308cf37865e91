/*
 * Binds views from a source view tree into the @BindView fields of a VirtualBetHomeActivity and
 * sends clicks on six views to its onClick(View). The constructor finds each view by resource ID
 * through Butterknife's Utils helpers, which throw if a required view is missing or has the wrong
 * type. Every view that takes clicks is also stored in a private field so that unbind can remove
 * its listener. Four of these six views, the three times views and the back view, have no field on
 * the activity, so this binding holds the only reference to them. unbind may be called once; it
 * nulls the activity's fields, clears the listeners and drops the target, and a repeated call
 * throws IllegalStateException.
 */
package com.lansator.sportsapp.biz.virtualbet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.R;
import com.lansator.sportsapp.widget.CircleIndicator;

public class VirtualBetHomeActivity_ViewBinding<T extends VirtualBetHomeActivity> implements Unbinder {
    /**
     * Receives the bound views and the click callbacks; nulled at the end of unbind, which marks
     * the binding as released.
     */
    protected T target;

    private View menuTvView;

    private View rankTvView;

    /**
     * This view and the next three are not fields of the activity, so unbind reaches them only
     * through these references.
     */
    private View times100TvView;

    private View times1000TvView;

    private View times10000TvView;

    private View backIvView;

    @UiThread
    public VirtualBetHomeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string appears only in the error thrown when notice_tv is absent from
        // source or is not a TextView.
        target.noticeTv = Utils.findRequiredViewAsType(source, R.id.notice_tv, "field 'noticeTv'", TextView.class);
        // Menu and rank are both fields and click targets, so each is found once without a type,
        // cast, and then given a listener, which avoids a second lookup.
        view = Utils.findRequiredView(source, R.id.menu_tv, "field 'menuTv' and method 'onClick'");
        target.menuTv = Utils.castView(view, R.id.menu_tv, "field 'menuTv'", TextView.class);
        menuTvView = view;
        // The debouncing listener filters rapid repeated taps before they reach the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Each listener here calls the same onClick, which tells the views apart by ID and
                // currently acts only on back_iv.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rank_tv, "field 'rankTv' and method 'onClick'");
        target.rankTv = Utils.castView(view, R.id.rank_tv, "field 'rankTv'", TextView.class);
        rankTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.matchPeriodTv = Utils.findRequiredViewAsType(source, R.id.match_period_tv, "field 'matchPeriodTv'", TextView.class);
        target.matchTimeTv = Utils.findRequiredViewAsType(source, R.id.match_time_tv, "field 'matchTimeTv'", TextView.class);
        target.homeTeamIv = Utils.findRequiredViewAsType(source, R.id.home_team_iv, "field 'homeTeamIv'", ImageView.class);
        target.inviteTeamIv = Utils.findRequiredViewAsType(source, R.id.invite_team_iv, "field 'inviteTeamIv'", ImageView.class);
        target.homeTeamTv = Utils.findRequiredViewAsType(source, R.id.home_team_tv, "field 'homeTeamTv'", TextView.class);
        target.homeTeamScoreTv = Utils.findRequiredViewAsType(source, R.id.home_team_score_tv, "field 'homeTeamScoreTv'", TextView.class);
        target.visiteTeamScoreTv = Utils.findRequiredViewAsType(source, R.id.visite_team_score_tv, "field 'visiteTeamScoreTv'", TextView.class);
        target.visiteTeamTv = Utils.findRequiredViewAsType(source, R.id.visite_team_tv, "field 'visiteTeamTv'", TextView.class);
        // These two RecyclerViews receive their layout managers and adapters later, in the
        // activity's setupViews.
        target.scoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.score_recycler_view, "field 'scoreRecyclerView'", RecyclerView.class);
        target.globalRecyclerView = Utils.findRequiredViewAsType(source, R.id.global_recycler_view, "field 'globalRecyclerView'", RecyclerView.class);
        target.guessGoalLl = Utils.findRequiredViewAsType(source, R.id.guess_goal_ll, "field 'guessGoalLl'", LinearLayout.class);
        target.successiveHitTv = Utils.findRequiredViewAsType(source, R.id.successive_hit_tv, "field 'successiveHitTv'", TextView.class);
        target.headerIv = Utils.findRequiredViewAsType(source, R.id.header_iv, "field 'headerIv'", CircularImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.gpaTv = Utils.findRequiredViewAsType(source, R.id.gpa_tv, "field 'gpaTv'", TextView.class);
        // Bound as a plain View with no type check, because the activity only changes its height
        // and visibility.
        target.statusBarView = Utils.findRequiredView(source, R.id.status_view, "field 'statusBarView'");
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'circleIndicator'", CircleIndicator.class);
        // Only a click handler is bound for the three times views, so the activity has no field
        // for them.
        view = Utils.findRequiredView(source, R.id.times_100_tv, "method 'onClick'");
        times100TvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.times_1000_tv, "method 'onClick'");
        times1000TvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.times_10000_tv, "method 'onClick'");
        times10000TvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The back view is the one click target whose ID the activity's onClick acts on.
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
        backIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Rejects a second call, since the view references below are already null after the first
        // one and their listeners could not be cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.noticeTv = null;
        target.menuTv = null;
        target.rankTv = null;
        target.matchPeriodTv = null;
        target.matchTimeTv = null;
        target.homeTeamIv = null;
        target.inviteTeamIv = null;
        target.homeTeamTv = null;
        target.homeTeamScoreTv = null;
        target.visiteTeamScoreTv = null;
        target.visiteTeamTv = null;
        target.scoreRecyclerView = null;
        target.globalRecyclerView = null;
        target.guessGoalLl = null;
        target.successiveHitTv = null;
        target.headerIv = null;
        target.nameTv = null;
        target.gpaTv = null;
        target.statusBarView = null;
        target.viewPager = null;
        target.circleIndicator = null;

        // Each listener captures target, so it is removed before the reference is dropped;
        // otherwise the views would keep the activity reachable.
        menuTvView.setOnClickListener(null);
        menuTvView = null;
        rankTvView.setOnClickListener(null);
        rankTvView = null;
        times100TvView.setOnClickListener(null);
        times100TvView = null;
        times1000TvView.setOnClickListener(null);
        times1000TvView = null;
        times10000TvView.setOnClickListener(null);
        times10000TvView = null;
        backIvView.setOnClickListener(null);
        backIvView = null;
        // Cleared last, so the guard above fails on any later call.
        this.target = null;
    }
}
