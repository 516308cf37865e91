/*
 * Looks up the header row's title views in the given view and assigns them to the fields of
 * ChangeHandicapAdapter.HeaderVH: divider, start time, league, both team names, score and the
 * title container. unbind clears them again. Construction throws if any id is missing or has the
 * wrong type, and unbind throws on a second call.
 */
package com.lansator.sportsapp.adapter.dataActuary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ChangeHandicapAdapter$HeaderVH_ViewBinding implements Unbinder {
    private ChangeHandicapAdapter.HeaderVH target;

    @UiThread
    public ChangeHandicapAdapter$HeaderVH_ViewBinding(ChangeHandicapAdapter.HeaderVH target, View source) {
        this.target = target;

        // Ids are searched only within source, so views with the same ids in other rows do not
        // interfere.
        target.leftDivider = Utils.findRequiredView(source, R.id.left_divider, "field 'leftDivider'");
        target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
        target.leagueTv = Utils.findRequiredViewAsType(source, R.id.league_tv, "field 'leagueTv'", TextView.class);
        target.homeTeamNameTv = Utils.findRequiredViewAsType(source, R.id.home_team_name_tv, "field 'homeTeamNameTv'", TextView.class);
        target.titleScoreTv = Utils.findRequiredViewAsType(source, R.id.title_score_tv, "field 'titleScoreTv'", TextView.class);
        target.awayTeamNameTv = Utils.findRequiredViewAsType(source, R.id.away_team_name_tv, "field 'awayTeamNameTv'", TextView.class);
        // The title container is typed as RelativeLayout, so the layout must declare that class or
        // the lookup throws.
        target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeHandicapAdapter.HeaderVH target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls exactly the seven fields the constructor set, so the holder no longer refers to
        // the row's views.
        target.leftDivider = null;
        target.startTimeTv = null;
        target.leagueTv = null;
        target.homeTeamNameTv = null;
        target.titleScoreTv = null;
        target.awayTeamNameTv = null;
        target.titleRl = null;
    }
}
