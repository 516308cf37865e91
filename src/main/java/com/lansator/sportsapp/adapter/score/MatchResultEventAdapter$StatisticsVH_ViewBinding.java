/*
 * Wires a MatchResultEventAdapter.StatisticsVH row: one name label, two ProgressView widgets and
 * two text views for home and away. The constructor resolves all five views from the row's source
 * view; unbind() reverses this, after which the holder's view fields are null.
 */
package com.lansator.sportsapp.adapter.score;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.ProgressView;

public class MatchResultEventAdapter$StatisticsVH_ViewBinding implements Unbinder {
    private MatchResultEventAdapter.StatisticsVH target;

    @UiThread
    public MatchResultEventAdapter$StatisticsVH_ViewBinding(MatchResultEventAdapter.StatisticsVH target, View source) {
        this.target = target;

        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        // home_pv and away_pv must be ProgressView instances in the layout; a plain View under
        // either id makes the typed lookup throw rather than assign.
        target.homePv = Utils.findRequiredViewAsType(source, R.id.home_pv, "field 'homePv'", ProgressView.class);
        target.awayPv = Utils.findRequiredViewAsType(source, R.id.away_pv, "field 'awayPv'", ProgressView.class);
        target.homeTv = Utils.findRequiredViewAsType(source, R.id.home_tv, "field 'homeTv'", TextView.class);
        target.awayTv = Utils.findRequiredViewAsType(source, R.id.away_tv, "field 'awayTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MatchResultEventAdapter.StatisticsVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameTv = null;
        target.homePv = null;
        target.awayPv = null;
        target.homeTv = null;
        target.awayTv = null;
    }
}
