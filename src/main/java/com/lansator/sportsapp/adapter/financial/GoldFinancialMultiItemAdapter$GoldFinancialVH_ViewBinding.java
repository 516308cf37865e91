/*
 * Binds nine TextViews of the GoldFinancialVH holder in GoldFinancialMultiItemAdapter, and unbind
 * nulls all of them. The holder stays in target from construction until the single unbind call
 * allowed. Lookups run in field order, so a failure leaves every later field unset.
 */
package com.lansator.sportsapp.adapter.financial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class GoldFinancialMultiItemAdapter$GoldFinancialVH_ViewBinding implements Unbinder {
    private GoldFinancialMultiItemAdapter.GoldFinancialVH target;

    @UiThread
    public GoldFinancialMultiItemAdapter$GoldFinancialVH_ViewBinding(GoldFinancialMultiItemAdapter.GoldFinancialVH target, View source) {
        this.target = target;

        // This holder shares its simple name with GoldFinancialAdapter.GoldFinancialVH, but it is
        // a different class with different fields. The two binding classes are not
        // interchangeable.
        target.leagueTv = Utils.findRequiredViewAsType(source, R.id.league_tv, "field 'leagueTv'", TextView.class);
        target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
        target.homeTeamTv = Utils.findRequiredViewAsType(source, R.id.home_team_tv, "field 'homeTeamTv'", TextView.class);
        target.awayTeamTv = Utils.findRequiredViewAsType(source, R.id.away_team_tv, "field 'awayTeamTv'", TextView.class);
        // winOddTv, drawOddTv and loseOddTv come from separate ids. All three are TextViews, so a
        // swapped id would pass the type check unnoticed.
        target.winOddTv = Utils.findRequiredViewAsType(source, R.id.win_odd_tv, "field 'winOddTv'", TextView.class);
        target.drawOddTv = Utils.findRequiredViewAsType(source, R.id.draw_odd_tv, "field 'drawOddTv'", TextView.class);
        target.loseOddTv = Utils.findRequiredViewAsType(source, R.id.lose_odd_tv, "field 'loseOddTv'", TextView.class);
        target.scoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'scoreTv'", TextView.class);
        target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoldFinancialMultiItemAdapter.GoldFinancialVH target = this.target;
        // Repeat calls are rejected here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leagueTv = null;
        target.dateTv = null;
        target.homeTeamTv = null;
        target.awayTeamTv = null;
        target.winOddTv = null;
        target.drawOddTv = null;
        target.loseOddTv = null;
        target.scoreTv = null;
        target.descTv = null;
    }
}
