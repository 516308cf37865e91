/*
 * Fills the name, home and away text fields of a MatchResultEventAdapter.StatisticsVH1 row from
 * its layout and clears them again in unbind(). The target is held only between construction and
 * the one permitted unbind() call.
 */
package com.lansator.sportsapp.adapter.score;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MatchResultEventAdapter$StatisticsVH1_ViewBinding implements Unbinder {
    private MatchResultEventAdapter.StatisticsVH1 target;

    @UiThread
    public MatchResultEventAdapter$StatisticsVH1_ViewBinding(MatchResultEventAdapter.StatisticsVH1 target, View source) {
        this.target = target;

        // Each lookup searches only inside source, so ids such as name_tv that recur in other row
        // layouts do not clash.
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.homeTv = Utils.findRequiredViewAsType(source, R.id.home_tv, "field 'homeTv'", TextView.class);
        target.awayTv = Utils.findRequiredViewAsType(source, R.id.away_tv, "field 'awayTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MatchResultEventAdapter.StatisticsVH1 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameTv = null;
        target.homeTv = null;
        target.awayTv = null;
    }
}
