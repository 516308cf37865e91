/*
 * Binds the home and visiting team labels and the MatchResultTeamLayout of a
 * MatchResultTeamAdapter.TeamVH row, and clears them on unbind().
 */
package com.lansator.sportsapp.adapter.score;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.MatchResultTeamLayout;

public class MatchResultTeamAdapter$TeamVH_ViewBinding implements Unbinder {
    private MatchResultTeamAdapter.TeamVH target;

    @UiThread
    public MatchResultTeamAdapter$TeamVH_ViewBinding(MatchResultTeamAdapter.TeamVH target, View source) {
        this.target = target;

        target.homeTeamTv = Utils.findRequiredViewAsType(source, R.id.home_team_tv, "field 'homeTeamTv'", TextView.class);
        // team_layout is cast to the app's MatchResultTeamLayout; any other view type under that
        // id throws IllegalStateException naming field 'teamLayout'.
        target.teamLayout = Utils.findRequiredViewAsType(source, R.id.team_layout, "field 'teamLayout'", MatchResultTeamLayout.class);
        // The away label uses the visit_team_tv id, not an away_ prefix, so a search of the layout
        // for away_ ids will miss it.
        target.visitTeamTv = Utils.findRequiredViewAsType(source, R.id.visit_team_tv, "field 'visitTeamTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MatchResultTeamAdapter.TeamVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.homeTeamTv = null;
        target.teamLayout = null;
        target.visitTeamTv = null;
    }
}
