/*
 * Finds the date and log text views of one overage record row and stores them in the row holder,
 * then nulls them on unbind so the holder no longer refers to the row's views.
 */
package com.lansator.sportsapp.adapter.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class OverageRecordAdapter$OverageRecordVH_ViewBinding implements Unbinder {
    private OverageRecordAdapter.OverageRecordVH target;

    @UiThread
    public OverageRecordAdapter$OverageRecordVH_ViewBinding(OverageRecordAdapter.OverageRecordVH target, View source) {
        this.target = target;

        // Each lookup throws if the row layout lacks that id or the view there is not a TextView.
        // The message names the field that failed.
        target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
        target.logTv = Utils.findRequiredViewAsType(source, R.id.log_tv, "field 'logTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OverageRecordAdapter.OverageRecordVH target = this.target;
        // Unbinding twice fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dateTv = null;
        target.logTv = null;
    }
}
