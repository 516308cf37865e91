/*
 * Looks up the date TextView of a TeamScheduleAdapter.DataViewHolder by id in its item view, and
 * clears that reference in unbind. The constructor must run first, and unbind may be called only
 * once per binding object.
 */
package com.lansator.sportsapp.adapter.ballTeam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class TeamScheduleAdapter$DataViewHolder_ViewBinding implements Unbinder {
    private TeamScheduleAdapter.DataViewHolder target;

    @UiThread
    public TeamScheduleAdapter$DataViewHolder_ViewBinding(TeamScheduleAdapter.DataViewHolder target, View source) {
        this.target = target;

        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeamScheduleAdapter.DataViewHolder target = this.target;
        // A second unbind finds target already null and throws here, so calling it twice is an
        // error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDate = null;
    }
}
