/*
 * Binds the twenty-five views of a MatchResultOddsAdapter.ChangeMatchOddsVH row: a divider, time,
 * league, team-name and score text views, a SwitchView, a nested RecyclerView, a grid of twelve
 * hmax, hmin, amax and amin text views, and a PagerTitleStrip. The constructor resolves them one
 * by one from source, and the first missing or mistyped id aborts it with an exception, leaving
 * the fields set so far in place. unbind() nulls every one of them and may run only once.
 */
package com.lansator.sportsapp.adapter.score;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerTitleStrip;

public class MatchResultOddsAdapter$ChangeMatchOddsVH_ViewBinding implements Unbinder {
    /**
     * The holder being bound; non-null from construction until the first unbind(), which is how a
     * second unbind() is detected.
     */
    private MatchResultOddsAdapter.ChangeMatchOddsVH target;

    @UiThread
    public MatchResultOddsAdapter$ChangeMatchOddsVH_ViewBinding(MatchResultOddsAdapter.ChangeMatchOddsVH target, View source) {
        this.target = target;

        // left_divider is fetched as a bare View, so its layout type may change freely; every
        // other lookup below is cast and must match.
        target.leftDivider = Utils.findRequiredView(source, R.id.left_divider, "field 'leftDivider'");
        target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
        target.hTimeTv = Utils.findRequiredViewAsType(source, R.id.h_time_tv, "field 'hTimeTv'", TextView.class);
        target.aTimeTv = Utils.findRequiredViewAsType(source, R.id.a_time_tv, "field 'aTimeTv'", TextView.class);
        target.leagueTv = Utils.findRequiredViewAsType(source, R.id.league_tv, "field 'leagueTv'", TextView.class);
        target.homeTeamNameTv = Utils.findRequiredViewAsType(source, R.id.home_team_name_tv, "field 'homeTeamNameTv'", TextView.class);
        target.titleScoreTv = Utils.findRequiredViewAsType(source, R.id.title_score_tv, "field 'titleScoreTv'", TextView.class);
        target.awayTeamNameTv = Utils.findRequiredViewAsType(source, R.id.away_team_name_tv, "field 'awayTeamNameTv'", TextView.class);
        // switch_view must be a ch.ielse.view.SwitchView in the layout; this cast check is what
        // enforces it.
        target.switchView = Utils.findRequiredViewAsType(source, R.id.switch_view, "field 'switchView'", SwitchView.class);
        target.hScoreTv = Utils.findRequiredViewAsType(source, R.id.h_score_tv, "field 'hScoreTv'", TextView.class);
        target.aScoreTv = Utils.findRequiredViewAsType(source, R.id.a_score_tv, "field 'aScoreTv'", TextView.class);
        // This binding only stores the RecyclerView; it sets no adapter or layout manager on it.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // The next twelve fields form four groups (hmax, hmin, amax, amin) of three (Hp, Cp, Ap);
        // adding or renaming one means changing the layout id, the holder field, this lookup and
        // the null assignment in unbind().
        target.hmaxHpTv = Utils.findRequiredViewAsType(source, R.id.hmax_hp_tv, "field 'hmaxHpTv'", TextView.class);
        target.hmaxCpTv = Utils.findRequiredViewAsType(source, R.id.hmax_cp_tv, "field 'hmaxCpTv'", TextView.class);
        target.hmaxApTv = Utils.findRequiredViewAsType(source, R.id.hmax_ap_tv, "field 'hmaxApTv'", TextView.class);
        target.hminHpTv = Utils.findRequiredViewAsType(source, R.id.hmin_hp_tv, "field 'hminHpTv'", TextView.class);
        target.hminCpTv = Utils.findRequiredViewAsType(source, R.id.hmin_cp_tv, "field 'hminCpTv'", TextView.class);
        target.hminApTv = Utils.findRequiredViewAsType(source, R.id.hmin_ap_tv, "field 'hminApTv'", TextView.class);
        target.amaxHpTv = Utils.findRequiredViewAsType(source, R.id.amax_hp_tv, "field 'amaxHpTv'", TextView.class);
        target.amaxCpTv = Utils.findRequiredViewAsType(source, R.id.amax_cp_tv, "field 'amaxCpTv'", TextView.class);
        target.amaxApTv = Utils.findRequiredViewAsType(source, R.id.amax_ap_tv, "field 'amaxApTv'", TextView.class);
        target.aminHpTv = Utils.findRequiredViewAsType(source, R.id.amin_hp_tv, "field 'aminHpTv'", TextView.class);
        target.aminCpTv = Utils.findRequiredViewAsType(source, R.id.amin_cp_tv, "field 'aminCpTv'", TextView.class);
        target.aminApTv = Utils.findRequiredViewAsType(source, R.id.amin_ap_tv, "field 'aminApTv'", TextView.class);
        // The cast targets com.lansator.sportsapp.widget.PagerTitleStrip, not the support library
        // class of the same simple name, so pager_title must use the app's widget.
        target.pagerTitle = Utils.findRequiredViewAsType(source, R.id.pager_title, "field 'pagerTitle'", PagerTitleStrip.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MatchResultOddsAdapter.ChangeMatchOddsVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field bound in the constructor must be nulled here too; a field left out would
        // keep its view referenced by the holder after unbinding.
        target.leftDivider = null;
        target.startTimeTv = null;
        target.hTimeTv = null;
        target.aTimeTv = null;
        target.leagueTv = null;
        target.homeTeamNameTv = null;
        target.titleScoreTv = null;
        target.awayTeamNameTv = null;
        target.switchView = null;
        target.hScoreTv = null;
        target.aScoreTv = null;
        target.recyclerView = null;
        target.hmaxHpTv = null;
        target.hmaxCpTv = null;
        target.hmaxApTv = null;
        target.hminHpTv = null;
        target.hminCpTv = null;
        target.hminApTv = null;
        target.amaxHpTv = null;
        target.amaxCpTv = null;
        target.amaxApTv = null;
        target.aminHpTv = null;
        target.aminCpTv = null;
        target.aminApTv = null;
        target.pagerTitle = null;
    }
}
