/*
 * Binds ten TextViews of a StatisticAdapter.ContentHolder row, all found by ids prefixed
 * player_info_statistics, and clears them on unbind. The constructor fills the holder's fields by
 * direct assignment, so it must run before any of them is read, and unbind must run at most once.
 */
package com.lansator.sportsapp.biz.homepage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class StatisticAdapter$ContentHolder_ViewBinding implements Unbinder {
    private StatisticAdapter.ContentHolder target;

    @UiThread
    public StatisticAdapter$ContentHolder_ViewBinding(StatisticAdapter.ContentHolder target, View source) {
        this.target = target;

        target.seasonTv = Utils.findRequiredViewAsType(source, R.id.player_info_statistics_season_type_tv, "field 'seasonTv'", TextView.class);
        target.teamTv = Utils.findRequiredViewAsType(source, R.id.player_info_statistics_team_tv, "field 'teamTv'", TextView.class);
        target.matchTv = Utils.findRequiredViewAsType(source, R.id.player_info_statistics_match_type_tv, "field 'matchTv'", TextView.class);
        // playingTime and playTimes have no Tv suffix but are TextViews like the rest.
        target.playingTime = Utils.findRequiredViewAsType(source, R.id.player_info_statistics_playing_time_tv, "field 'playingTime'", TextView.class);
        target.playTimes = Utils.findRequiredViewAsType(source, R.id.player_info_statistics_playing_times, "field 'playTimes'", TextView.class);
        target.goalTv = Utils.findRequiredViewAsType(source, R.id.player_info_statistics_goal_tv, "field 'goalTv'", TextView.class);
        target.startsTv = Utils.findRequiredViewAsType(source, R.id.player_info_statistics_starts_tv, "field 'startsTv'", TextView.class);
        // substituteTv is bound to the reserve_times id, so the field and id names do not match.
        target.substituteTv = Utils.findRequiredViewAsType(source, R.id.player_info_statistics_reserve_times_tv, "field 'substituteTv'", TextView.class);
        target.yellowTv = Utils.findRequiredViewAsType(source, R.id.player_info_statistics_yc_num_tv, "field 'yellowTv'", TextView.class);
        // A missing or differently typed view for any of these ids throws at once, naming the
        // field in the message.
        target.redTv = Utils.findRequiredViewAsType(source, R.id.player_info_statistics_rc_num_tv, "field 'redTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StatisticAdapter.ContentHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this line a second unbind fails on the null check above.
        this.target = null;

        target.seasonTv = null;
        target.teamTv = null;
        target.matchTv = null;
        target.playingTime = null;
        target.playTimes = null;
        target.goalTv = null;
        target.startsTv = null;
        target.substituteTv = null;
        target.yellowTv = null;
        target.redTv = null;
    }
}
