/*
 * Binds the time, name and handicap labels of one odds-change list item to
 * ChangeHandicapOddsItemAdapter.ChangeHandicapOddsItemVH, and nulls them again in unbind.
 */
package com.lansator.sportsapp.adapter.dataActuary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ChangeHandicapOddsItemAdapter$ChangeHandicapOddsItemVH_ViewBinding implements Unbinder {
    private ChangeHandicapOddsItemAdapter.ChangeHandicapOddsItemVH target;

    @UiThread
    public ChangeHandicapOddsItemAdapter$ChangeHandicapOddsItemVH_ViewBinding(ChangeHandicapOddsItemAdapter.ChangeHandicapOddsItemVH target, View source) {
        this.target = target;

        // All three are typed TextView lookups, so a missing id or another view class throws
        // IllegalStateException during construction.
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.panTv = Utils.findRequiredViewAsType(source, R.id.pan_tv, "field 'panTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeHandicapOddsItemAdapter.ChangeHandicapOddsItemVH target = this.target;
        // A second unbind throws, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The three fields set in the constructor are cleared so the holder stops referencing the
        // item's views.
        target.timeTv = null;
        target.nameTv = null;
        target.panTv = null;
    }
}
