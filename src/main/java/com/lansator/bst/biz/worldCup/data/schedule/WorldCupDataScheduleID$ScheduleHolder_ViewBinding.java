/*
 * Wires the host and away crest and name views and the time view of a
 * WorldCupDataScheduleID.ScheduleHolder to its row view, and undoes that on unbind.
 */
package com.lansator.bst.biz.worldCup.data.schedule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class WorldCupDataScheduleID$ScheduleHolder_ViewBinding implements Unbinder {
    private WorldCupDataScheduleID.ScheduleHolder target;

    @UiThread
    public WorldCupDataScheduleID$ScheduleHolder_ViewBinding(WorldCupDataScheduleID.ScheduleHolder target, View source) {
        // The target is stored first so that unbind, which works from this field, clears exactly
        // the holder bound here.
        this.target = target;

        // Every lookup is required, so a row layout that lacks any of these ids fails at
        // construction rather than when the field is first used.
        target.mHostImgIv = Utils.findRequiredViewAsType(source, R.id.host_img_iv, "field 'mHostImgIv'", ImageView.class);
        target.mHostNameTv = Utils.findRequiredViewAsType(source, R.id.host_name_tv, "field 'mHostNameTv'", TextView.class);
        target.mAwayImgIv = Utils.findRequiredViewAsType(source, R.id.away_img_iv, "field 'mAwayImgIv'", ImageView.class);
        target.mAwayNameTv = Utils.findRequiredViewAsType(source, R.id.away_name_tv, "field 'mAwayNameTv'", TextView.class);
        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorldCupDataScheduleID.ScheduleHolder target = this.target;
        // unbind works only once; after it the stored target is null and a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHostImgIv = null;
        target.mHostNameTv = null;
        target.mAwayImgIv = null;
        target.mAwayNameTv = null;
        target.mTimeTv = null;
    }
}
