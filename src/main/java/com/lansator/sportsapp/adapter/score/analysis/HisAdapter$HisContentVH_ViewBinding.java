/*
 * Binds the time, league, home team, score and away team text views of a HisAdapter.HisContentVH
 * row, and releases them on unbind(). The constructor must find all five or it throws, so a
 * constructed binding always leaves all five fields set.
 */
package com.lansator.sportsapp.adapter.score.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class HisAdapter$HisContentVH_ViewBinding implements Unbinder {
    private HisAdapter.HisContentVH target;

    @UiThread
    public HisAdapter$HisContentVH_ViewBinding(HisAdapter.HisContentVH target, View source) {
        this.target = target;

        target.timeTv = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'timeTv'", TextView.class);
        target.leagueTv = Utils.findRequiredViewAsType(source, R.id.txt_league, "field 'leagueTv'", TextView.class);
        // txt_homeTeam and txt_awayTeam use camel case inside the id, unlike the snake_case ids in
        // other holders; the layout must match them exactly.
        target.homeTeamNameTv = Utils.findRequiredViewAsType(source, R.id.txt_homeTeam, "field 'homeTeamNameTv'", TextView.class);
        target.scoreTv = Utils.findRequiredViewAsType(source, R.id.txt_score, "field 'scoreTv'", TextView.class);
        target.awayTeamNameTv = Utils.findRequiredViewAsType(source, R.id.txt_awayTeam, "field 'awayTeamNameTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HisAdapter.HisContentVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.timeTv = null;
        target.leagueTv = null;
        target.homeTeamNameTv = null;
        target.scoreTv = null;
        target.awayTeamNameTv = null;
    }
}
