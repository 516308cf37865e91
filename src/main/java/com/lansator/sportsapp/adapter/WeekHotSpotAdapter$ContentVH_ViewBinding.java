/*
 * ButterKnife view binding for WeekHotSpotAdapter.ContentVH. The constructor resolves the week and
 * analysis texts, two custom GridLayouts and the recommend container from the row view into the
 * holder. unbind nulls those fields and drops the holder, and may run only once.
 */
package com.lansator.sportsapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.GridLayout;

public class WeekHotSpotAdapter$ContentVH_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks bindings as already released.
     */
    private WeekHotSpotAdapter.ContentVH target;

    @UiThread
    public WeekHotSpotAdapter$ContentVH_ViewBinding(WeekHotSpotAdapter.ContentVH target, View source) {
        this.target = target;

        target.weekTv = Utils.findRequiredViewAsType(source, R.id.week_tv, "field 'weekTv'", TextView.class);
        target.analysisTv = Utils.findRequiredViewAsType(source, R.id.analysis_tv, "field 'analysisTv'", TextView.class);
        // Both grids are com.lansator.sportsapp.widget.GridLayout, not a platform grid class, so
        // the layout must declare that class or the type check throws.
        target.expertGridLayout = Utils.findRequiredViewAsType(source, R.id.expert_grid_layout, "field 'expertGridLayout'", GridLayout.class);
        target.matchGridLayout = Utils.findRequiredViewAsType(source, R.id.match_grid_layout, "field 'matchGridLayout'", GridLayout.class);
        target.recommendRl = Utils.findRequiredViewAsType(source, R.id.recommend_rl, "field 'recommendRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WeekHotSpotAdapter.ContentVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so a second unbind fails on the check above.
        this.target = null;

        // Drops every view reference so the holder no longer holds the row's views.
        target.weekTv = null;
        target.analysisTv = null;
        target.expertGridLayout = null;
        target.matchGridLayout = null;
        target.recommendRl = null;
    }
}
