/*
 * Binds five TextViews of a MatchInfoVH item view (weatherTv, personNumTv, addressTv, timeTv and
 * refereeTv) and clears them on unbind. The binding keeps the holder in target between
 * construction and the single allowed unbind.
 */
package com.lansator.sportsapp.adapter.score;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MatchResultEventAdapter$MatchInfoVH_ViewBinding implements Unbinder {
    private MatchResultEventAdapter.MatchInfoVH target;

    @UiThread
    public MatchResultEventAdapter$MatchInfoVH_ViewBinding(MatchResultEventAdapter.MatchInfoVH target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the element is missing or is not a TextView.
        // A layout lacking weather_tv therefore fails before any field is set.
        target.weatherTv = Utils.findRequiredViewAsType(source, R.id.weather_tv, "field 'weatherTv'", TextView.class);
        target.personNumTv = Utils.findRequiredViewAsType(source, R.id.person_num_tv, "field 'personNumTv'", TextView.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.refereeTv = Utils.findRequiredViewAsType(source, R.id.referee_tv, "field 'refereeTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MatchResultEventAdapter.MatchInfoVH target = this.target;
        // A second unbind throws instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.weatherTv = null;
        target.personNumTv = null;
        target.addressTv = null;
        target.timeTv = null;
        target.refereeTv = null;
    }
}
