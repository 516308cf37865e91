/*
 * Binds CompeteGuessBallKingAdapter.ViewDataHolder to six TextViews of a row, team_tv, time_tv,
 * guess_a_tv, guess_h_tv, tj_count_tv and compete_guess_odds_tv, each found by the id of the same
 * name in source. The fields are set in that order on construction and cleared in the same order
 * by unbind, which may run once.
 */
package com.lansator.bst.biz.product.guess;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class CompeteGuessBallKingAdapter$ViewDataHolder_ViewBinding implements Unbinder {
    private CompeteGuessBallKingAdapter.ViewDataHolder target;

    @UiThread
    public CompeteGuessBallKingAdapter$ViewDataHolder_ViewBinding(CompeteGuessBallKingAdapter.ViewDataHolder target, View source) {
        // Keeping target lets unbind reach the same holder later; it is also the flag that tells
        // whether unbind already ran.
        this.target = target;

        target.team_tv = Utils.findRequiredViewAsType(source, R.id.team_tv, "field 'team_tv'", TextView.class);
        target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
        target.guess_a_tv = Utils.findRequiredViewAsType(source, R.id.guess_a_tv, "field 'guess_a_tv'", TextView.class);
        target.guess_h_tv = Utils.findRequiredViewAsType(source, R.id.guess_h_tv, "field 'guess_h_tv'", TextView.class);
        target.tj_count_tv = Utils.findRequiredViewAsType(source, R.id.tj_count_tv, "field 'tj_count_tv'", TextView.class);
        target.compete_guess_odds_tv = Utils.findRequiredViewAsType(source, R.id.compete_guess_odds_tv, "field 'compete_guess_odds_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompeteGuessBallKingAdapter.ViewDataHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.team_tv = null;
        target.time_tv = null;
        target.guess_a_tv = null;
        target.guess_h_tv = null;
        target.tj_count_tv = null;
        target.compete_guess_odds_tv = null;
    }
}
