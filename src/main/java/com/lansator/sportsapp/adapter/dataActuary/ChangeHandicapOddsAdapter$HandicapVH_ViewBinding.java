/*
 * Binds the 26 views of one odds-change match card to ChangeHandicapOddsAdapter.HandicapVH. These
 * cover a header (divider, league, switch, start time, team names, score), a score label for each
 * side, a nested list with a spacer, and two groups of min and max labels, each with its own time
 * label. All lookups run in the constructor and throw on any missing or mistyped id, so the holder
 * is either fully bound or not created. unbind nulls every field once and throws if repeated.
 */
package com.lansator.sportsapp.adapter.dataActuary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import com.lansator.bstapplib.R;

public class ChangeHandicapOddsAdapter$HandicapVH_ViewBinding implements Unbinder {
    private ChangeHandicapOddsAdapter.HandicapVH target;

    @UiThread
    public ChangeHandicapOddsAdapter$HandicapVH_ViewBinding(ChangeHandicapOddsAdapter.HandicapVH target, View source) {
        this.target = target;

        // This card's divider id is leftDivider, not the left_divider used by the other title
        // rows, so the layouts cannot swap ids.
        target.leftDivider = Utils.findRequiredView(source, R.id.leftDivider, "field 'leftDivider'");
        target.leagueTv = Utils.findRequiredViewAsType(source, R.id.league_tv, "field 'leagueTv'", TextView.class);
        // The typed lookup requires the imported SwitchView class; a platform Switch in the layout
        // would make it throw.
        target.switchView = Utils.findRequiredViewAsType(source, R.id.switch_view, "field 'switchView'", SwitchView.class);
        target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
        target.homeTeamNameTv = Utils.findRequiredViewAsType(source, R.id.home_team_name_tv, "field 'homeTeamNameTv'", TextView.class);
        target.awayTeamNameTv = Utils.findRequiredViewAsType(source, R.id.away_team_name_tv, "field 'awayTeamNameTv'", TextView.class);
        target.titleScoreTv = Utils.findRequiredViewAsType(source, R.id.title_score_tv, "field 'titleScoreTv'", TextView.class);
        target.hScoreTv = Utils.findRequiredViewAsType(source, R.id.h_score_tv, "field 'hScoreTv'", TextView.class);
        target.aScoreTv = Utils.findRequiredViewAsType(source, R.id.a_score_tv, "field 'aScoreTv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // The spacer is bound as a plain View, so its class in the layout is free.
        target.spaceView = Utils.findRequiredView(source, R.id.space_view, "field 'spaceView'");
        target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
        // The label names combine a side prefix (h or a), min or max, and one of Hp, Ap or Cp,
        // which gives 2 × 2 × 3 = 12 labels.
        target.hminHpTv = Utils.findRequiredViewAsType(source, R.id.hmin_hp_tv, "field 'hminHpTv'", TextView.class);
        target.hminApTv = Utils.findRequiredViewAsType(source, R.id.hmin_ap_tv, "field 'hminApTv'", TextView.class);
        // The Cp ids are camelCase while the Hp and Ap ids beside them are snake_case; both
        // spellings must match the layout exactly.
        target.hminCpTv = Utils.findRequiredViewAsType(source, R.id.hminCpTv, "field 'hminCpTv'", TextView.class);
        target.hmaxHpTv = Utils.findRequiredViewAsType(source, R.id.hmax_hp_tv, "field 'hmaxHpTv'", TextView.class);
        target.hmaxApTv = Utils.findRequiredViewAsType(source, R.id.hmax_ap_tv, "field 'hmaxApTv'", TextView.class);
        target.hmaxCpTv = Utils.findRequiredViewAsType(source, R.id.hmaxCpTv, "field 'hmaxCpTv'", TextView.class);
        // The h group ends with its own time label; the a group below is bound max first, then
        // min, then aTimeTv.
        target.hTimeTv = Utils.findRequiredViewAsType(source, R.id.h_time_tv, "field 'hTimeTv'", TextView.class);
        target.amaxHpTv = Utils.findRequiredViewAsType(source, R.id.amax_hp_tv, "field 'amaxHpTv'", TextView.class);
        target.amaxApTv = Utils.findRequiredViewAsType(source, R.id.amax_ap_tv, "field 'amaxApTv'", TextView.class);
        target.amaxCpTv = Utils.findRequiredViewAsType(source, R.id.amaxCpTv, "field 'amaxCpTv'", TextView.class);
        target.aminHpTv = Utils.findRequiredViewAsType(source, R.id.amin_hp_tv, "field 'aminHpTv'", TextView.class);
        target.aminApTv = Utils.findRequiredViewAsType(source, R.id.amin_ap_tv, "field 'aminApTv'", TextView.class);
        target.aminCpTv = Utils.findRequiredViewAsType(source, R.id.aminCpTv, "field 'aminCpTv'", TextView.class);
        // aTimeTv is the last of the 26 lookups, and the constructor finishes only if every lookup
        // succeeded.
        target.aTimeTv = Utils.findRequiredViewAsType(source, R.id.a_time_tv, "field 'aTimeTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeHandicapOddsAdapter.HandicapVH target = this.target;
        // A null target means this binding was already cleared, and the check makes a second call
        // fail loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled in the same order they were bound, which makes it easy to confirm
        // that all 26 are released.
        target.leftDivider = null;
        target.leagueTv = null;
        target.switchView = null;
        target.startTimeTv = null;
        target.homeTeamNameTv = null;
        target.awayTeamNameTv = null;
        target.titleScoreTv = null;
        target.hScoreTv = null;
        target.aScoreTv = null;
        target.recyclerView = null;
        target.spaceView = null;
        target.titleRl = null;
        target.hminHpTv = null;
        target.hminApTv = null;
        target.hminCpTv = null;
        target.hmaxHpTv = null;
        target.hmaxApTv = null;
        target.hmaxCpTv = null;
        target.hTimeTv = null;
        target.amaxHpTv = null;
        target.amaxApTv = null;
        target.amaxCpTv = null;
        target.aminHpTv = null;
        target.aminApTv = null;
        target.aminCpTv = null;
        target.aTimeTv = null;
    }
}
