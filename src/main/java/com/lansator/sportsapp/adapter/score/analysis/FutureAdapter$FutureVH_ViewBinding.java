/*
 * Binds five text views of a FutureAdapter.FutureVH row, looked up by txt_-prefixed ids, to the
 * holder's Tv-suffixed fields, and clears them on unbind().
 */
package com.lansator.sportsapp.adapter.score.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class FutureAdapter$FutureVH_ViewBinding implements Unbinder {
    private FutureAdapter.FutureVH target;

    @UiThread
    public FutureAdapter$FutureVH_ViewBinding(FutureAdapter.FutureVH target, View source) {
        this.target = target;

        // Ids and field names differ here (txt_time feeds timeTv); the quoted string names the
        // field, so an error message points at timeTv while the layout must contain txt_time.
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'timeTv'", TextView.class);
        target.leagueTv = Utils.findRequiredViewAsType(source, R.id.txt_league, "field 'leagueTv'", TextView.class);
        target.hTeamTv = Utils.findRequiredViewAsType(source, R.id.txt_hTeam, "field 'hTeamTv'", TextView.class);
        target.aTeamTv = Utils.findRequiredViewAsType(source, R.id.txt_aTeam, "field 'aTeamTv'", TextView.class);
        // txt_number is read as a TextView like the rest; nothing here parses or checks its
        // content.
        target.numberTv = Utils.findRequiredViewAsType(source, R.id.txt_number, "field 'numberTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FutureAdapter.FutureVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.timeTv = null;
        target.leagueTv = null;
        target.hTeamTv = null;
        target.aTeamTv = null;
        target.numberTv = null;
    }
}
