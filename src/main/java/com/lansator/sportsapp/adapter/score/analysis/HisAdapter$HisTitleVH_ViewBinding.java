/*
 * Binds a HisAdapter.HisTitleVH row: home and away team names, three text views named success,
 * flat and failure, and a ThreeProgress widget. The constructor resolves all six from source and
 * unbind() nulls them, after which the holder must be bound again before use.
 */
package com.lansator.sportsapp.adapter.score.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.ThreeProgress;

public class HisAdapter$HisTitleVH_ViewBinding implements Unbinder {
    private HisAdapter.HisTitleVH target;

    @UiThread
    public HisAdapter$HisTitleVH_ViewBinding(HisAdapter.HisTitleVH target, View source) {
        this.target = target;

        target.hisHomeTeamTv = Utils.findRequiredViewAsType(source, R.id.txt_his_homeTeamName, "field 'hisHomeTeamTv'", TextView.class);
        target.hisAwayTeamTv = Utils.findRequiredViewAsType(source, R.id.txt_his_awayTeamName, "field 'hisAwayTeamTv'", TextView.class);
        // success, flat and failure are three independent TextViews; any link between their text
        // and the ThreeProgress below lies with the code that fills the holder.
        target.hisSuccessTv = Utils.findRequiredViewAsType(source, R.id.txt_his_success, "field 'hisSuccessTv'", TextView.class);
        target.hisFlatTv = Utils.findRequiredViewAsType(source, R.id.txt_his_flat, "field 'hisFlatTv'", TextView.class);
        target.hisFailureTv = Utils.findRequiredViewAsType(source, R.id.txt_his_failure, "field 'hisFailureTv'", TextView.class);
        // The id progress is generic; the cast to ThreeProgress is what fails loudly if a
        // different widget carries it.
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ThreeProgress.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HisAdapter.HisTitleVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hisHomeTeamTv = null;
        target.hisAwayTeamTv = null;
        target.hisSuccessTv = null;
        target.hisFlatTv = null;
        target.hisFailureTv = null;
        target.progress = null;
    }
}
