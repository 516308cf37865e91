/*
 * Binds the name, event and time text views of a MatchResultEventAdapter.MultiVH row to the
 * holder's fields and releases them later. The constructor must run first and find every view;
 * unbind() then nulls the fields and may be called only once.
 */
package com.lansator.sportsapp.adapter.score;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MatchResultEventAdapter$MultiVH_ViewBinding implements Unbinder {
    private MatchResultEventAdapter.MultiVH target;

    @UiThread
    public MatchResultEventAdapter$MultiVH_ViewBinding(MatchResultEventAdapter.MultiVH target, View source) {
        this.target = target;

        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.eventTv = Utils.findRequiredViewAsType(source, R.id.event_tv, "field 'eventTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MatchResultEventAdapter.MultiVH target = this.target;
        // A repeated unbind() throws here because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameTv = null;
        target.eventTv = null;
        target.timeTv = null;
    }
}
