/*
 * Binds the homeTeamTv and visitTeamTv TextViews of an InjuredVH item view and clears them on
 * unbind. Construction must come first, and unbind may run only once.
 */
package com.lansator.sportsapp.adapter.score;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MatchResultAnalysisAdapter$InjuredVH_ViewBinding implements Unbinder {
    private MatchResultAnalysisAdapter.InjuredVH target;

    @UiThread
    public MatchResultAnalysisAdapter$InjuredVH_ViewBinding(MatchResultAnalysisAdapter.InjuredVH target, View source) {
        this.target = target;

        // GoldFinancialVH in another adapter also binds home_team_tv. This lookup is confined to
        // this source view, so the id resolves to this layout's element.
        target.homeTeamTv = Utils.findRequiredViewAsType(source, R.id.home_team_tv, "field 'homeTeamTv'", TextView.class);
        target.visitTeamTv = Utils.findRequiredViewAsType(source, R.id.visit_team_tv, "field 'visitTeamTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MatchResultAnalysisAdapter.InjuredVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.homeTeamTv = null;
        target.visitTeamTv = null;
    }
}
