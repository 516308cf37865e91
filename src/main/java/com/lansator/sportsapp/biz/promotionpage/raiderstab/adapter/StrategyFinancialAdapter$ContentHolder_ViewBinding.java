/*
 * Finds the six views of one financial-strategy list row inside the given root view and stores
 * them on the holder's fields, then clears those fields again in unbind. Build the binding before
 * calling unbind. unbind runs once per instance; a second call throws.
 */
package com.lansator.sportsapp.biz.promotionpage.raiderstab.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class StrategyFinancialAdapter$ContentHolder_ViewBinding implements Unbinder {
    private StrategyFinancialAdapter.ContentHolder target;

    @UiThread
    public StrategyFinancialAdapter$ContentHolder_ViewBinding(StrategyFinancialAdapter.ContentHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing from the row
        // layout or the view has a different type. A row layout lacking any of these six ids
        // therefore fails at binding time, not later at display time.
        target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
        target.summaryTv = Utils.findRequiredViewAsType(source, R.id.summaryTv, "field 'summaryTv'", TextView.class);
        target.newLayout = Utils.findRequiredViewAsType(source, R.id.newLayout, "field 'newLayout'", LinearLayout.class);
        target.newTv = Utils.findRequiredViewAsType(source, R.id.newTv, "field 'newTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StrategyFinancialAdapter.ContentHolder target = this.target;
        // A null holder means unbind has already run. The check throws instead of returning
        // quietly, so a double unbind is noticed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconIv = null;
        target.nameTv = null;
        target.descTv = null;
        target.summaryTv = null;
        target.newLayout = null;
        target.newTv = null;
    }
}
