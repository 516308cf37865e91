/*
 * Binds an actuarial analysis match row's time, league, home and away text views to its holder,
 * and clears them when unbound.
 */
package com.lansator.bst.biz.homepage.actuary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ActuarialAnalysisItemDelegate$MatchHolder_ViewBinding implements Unbinder {
    private ActuarialAnalysisItemDelegate.MatchHolder target;

    /**
     * The four lookups run in the order the fields are declared here; any missing id among
     * time_tv, league_tv, host_tv and away_tv aborts with IllegalStateException naming that field.
     */
    @UiThread
    public ActuarialAnalysisItemDelegate$MatchHolder_ViewBinding(ActuarialAnalysisItemDelegate.MatchHolder target, View source) {
        this.target = target;

        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
        target.mLeagueTv = Utils.findRequiredViewAsType(source, R.id.league_tv, "field 'mLeagueTv'", TextView.class);
        target.mHostTv = Utils.findRequiredViewAsType(source, R.id.host_tv, "field 'mHostTv'", TextView.class);
        target.mAwayTv = Utils.findRequiredViewAsType(source, R.id.away_tv, "field 'mAwayTv'", TextView.class);
    }

    /**
     * Nulling target first means a second unbind hits the check and throws; afterwards the holder
     * references none of the row's views.
     */
    @Override
    @CallSuper
    public void unbind() {
        ActuarialAnalysisItemDelegate.MatchHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTimeTv = null;
        target.mLeagueTv = null;
        target.mHostTv = null;
        target.mAwayTv = null;
    }
}
