/*
 * Binds the league_tv text view of one FilterLeagueAdapter row into its FilterOddsVH holder, and
 * nulls it on unbind. The holder must be unbound at most once.
 */
package com.lansator.sportsapp.biz.actuarypage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class FilterLeagueAdapter$FilterOddsVH_ViewBinding implements Unbinder {
    private FilterLeagueAdapter.FilterOddsVH target;

    @UiThread
    public FilterLeagueAdapter$FilterOddsVH_ViewBinding(FilterLeagueAdapter.FilterOddsVH target, View source) {
        this.target = target;

        // This lookup is required: the row layout must have a TextView at league_tv, or building
        // the holder throws.
        target.leagueTv = Utils.findRequiredViewAsType(source, R.id.league_tv, "field 'leagueTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FilterLeagueAdapter.FilterOddsVH target = this.target;
        // The null check makes a repeated unbind throw rather than pass silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leagueTv = null;
    }
}
