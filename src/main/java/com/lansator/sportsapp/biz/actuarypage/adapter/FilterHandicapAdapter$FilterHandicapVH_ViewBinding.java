/*
 * Binds the single league_tv text view of a FilterHandicapAdapter row to its holder, and clears it
 * on unbind so the holder no longer refers to the row.
 */
package com.lansator.sportsapp.biz.actuarypage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class FilterHandicapAdapter$FilterHandicapVH_ViewBinding implements Unbinder {
    private FilterHandicapAdapter.FilterHandicapVH target;

    @UiThread
    public FilterHandicapAdapter$FilterHandicapVH_ViewBinding(FilterHandicapAdapter.FilterHandicapVH target, View source) {
        this.target = target;

        // Throws when the row layout has no league_tv TextView, with the field name in the
        // exception message.
        target.leagueTv = Utils.findRequiredViewAsType(source, R.id.league_tv, "field 'leagueTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FilterHandicapAdapter.FilterHandicapVH target = this.target;
        // A second unbind throws here because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leagueTv = null;
    }
}
