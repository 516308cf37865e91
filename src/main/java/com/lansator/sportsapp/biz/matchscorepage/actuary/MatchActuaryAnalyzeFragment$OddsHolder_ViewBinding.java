/*
 * Looks up the four text views of an odds row from the row's view and stores them on the
 * OddsHolder, then clears them again when unbind is called. The constructor must run on the UI
 * thread after the row is inflated, and unbind may run only once.
 */
package com.lansator.sportsapp.biz.matchscorepage.actuary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.R;

public class MatchActuaryAnalyzeFragment$OddsHolder_ViewBinding implements Unbinder {
    private MatchActuaryAnalyzeFragment.OddsHolder target;

    @UiThread
    public MatchActuaryAnalyzeFragment$OddsHolder_ViewBinding(MatchActuaryAnalyzeFragment.OddsHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the row or the view is not a TextView, and
        // the error message names the field.
        target.lotteryTv = Utils.findRequiredViewAsType(source, R.id.tv_lottery, "field 'lotteryTv'", TextView.class);
        target.hOddsTv = Utils.findRequiredViewAsType(source, R.id.tv_h_odds, "field 'hOddsTv'", TextView.class);
        target.cOddsTv = Utils.findRequiredViewAsType(source, R.id.tv_c_odds, "field 'cOddsTv'", TextView.class);
        target.aOddsTv = Utils.findRequiredViewAsType(source, R.id.tv_a_odds, "field 'aOddsTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MatchActuaryAnalyzeFragment.OddsHolder target = this.target;
        // Clearing target first makes a second unbind fail here instead of silently repeating the
        // release.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lotteryTv = null;
        target.hOddsTv = null;
        target.cOddsTv = null;
        target.aOddsTv = null;
    }
}
