/*
 * Connects the views of one big-odds row to the fields of BigOddsAdapter.BigOddsVH and disconnects
 * them later. The constructor looks up each id inside the given row view and stores the result in
 * the holder's matching field. It fails at once if an id is absent or the view has the wrong type.
 * unbind nulls the same sixteen fields and may run only once, so the holder's fields are usable
 * only between construction and unbind.
 */
package com.lansator.sportsapp.adapter.dataActuary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.GridLayout;

public class BigOddsAdapter$BigOddsVH_ViewBinding implements Unbinder {
    /**
     * The holder being bound; unbind sets it to null, and that null marks the bindings as cleared.
     */
    private BigOddsAdapter.BigOddsVH target;

    @UiThread
    public BigOddsAdapter$BigOddsVH_ViewBinding(BigOddsAdapter.BigOddsVH target, View source) {
        this.target = target;

        // findRequiredView throws IllegalStateException when the id is not found under source; the
        // quoted field text is used only in that message.
        target.leftDivider = Utils.findRequiredView(source, R.id.left_divider, "field 'leftDivider'");
        // findRequiredViewAsType also casts the found view and throws if it is of another class,
        // so the layout must use TextView here.
        target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
        target.leagueTv = Utils.findRequiredViewAsType(source, R.id.league_tv, "field 'leagueTv'", TextView.class);
        target.homeTeamNameTv = Utils.findRequiredViewAsType(source, R.id.home_team_name_tv, "field 'homeTeamNameTv'", TextView.class);
        target.titleScoreTv = Utils.findRequiredViewAsType(source, R.id.title_score_tv, "field 'titleScoreTv'", TextView.class);
        target.awayTeamNameTv = Utils.findRequiredViewAsType(source, R.id.away_team_name_tv, "field 'awayTeamNameTv'", TextView.class);
        target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
        target.timeLeagueLl = Utils.findRequiredViewAsType(source, R.id.time_league_ll, "field 'timeLeagueLl'", LinearLayout.class);
        target.companyTv = Utils.findRequiredViewAsType(source, R.id.company_tv, "field 'companyTv'", TextView.class);
        // The typed lookup expects the app's own GridLayout widget, not the platform one, so the
        // layout must declare that class.
        target.gridLayout = Utils.findRequiredViewAsType(source, R.id.grid_layout, "field 'gridLayout'", GridLayout.class);
        target.handicapTv = Utils.findRequiredViewAsType(source, R.id.handicap_tv, "field 'handicapTv'", TextView.class);
        target.homeOddsTv = Utils.findRequiredViewAsType(source, R.id.home_odds_tv, "field 'homeOddsTv'", TextView.class);
        target.concedePointTv = Utils.findRequiredViewAsType(source, R.id.concede_point_tv, "field 'concedePointTv'", TextView.class);
        target.awayOddsTv = Utils.findRequiredViewAsType(source, R.id.away_odds_tv, "field 'awayOddsTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        // Dividers are bound as plain View without a cast, so any view type in the layout is
        // accepted.
        target.bottomDivider = Utils.findRequiredView(source, R.id.bottom_divider, "field 'bottomDivider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        BigOddsAdapter.BigOddsVH target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the binding stops referencing the holder even
        // though the holder is still being changed below.
        this.target = null;

        // Every field assigned in the constructor is nulled here; the two lists must stay in step
        // when a view is added or removed.
        target.leftDivider = null;
        target.startTimeTv = null;
        target.leagueTv = null;
        target.homeTeamNameTv = null;
        target.titleScoreTv = null;
        target.awayTeamNameTv = null;
        target.titleRl = null;
        target.timeLeagueLl = null;
        target.companyTv = null;
        target.gridLayout = null;
        target.handicapTv = null;
        target.homeOddsTv = null;
        target.concedePointTv = null;
        target.awayOddsTv = null;
        target.timeTv = null;
        target.bottomDivider = null;
    }
}
