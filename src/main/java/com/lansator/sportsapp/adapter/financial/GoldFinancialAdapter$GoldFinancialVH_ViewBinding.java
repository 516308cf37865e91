/*
 * Binds the detail_rl RelativeLayout of a GoldFinancialVH item view into detailRl and clears it on
 * unbind.
 */
package com.lansator.sportsapp.adapter.financial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class GoldFinancialAdapter$GoldFinancialVH_ViewBinding implements Unbinder {
    private GoldFinancialAdapter.GoldFinancialVH target;

    @UiThread
    public GoldFinancialAdapter$GoldFinancialVH_ViewBinding(GoldFinancialAdapter.GoldFinancialVH target, View source) {
        this.target = target;

        // If detail_rl is missing or is another layout type, the lookup throws
        // IllegalStateException and construction fails.
        target.detailRl = Utils.findRequiredViewAsType(source, R.id.detail_rl, "field 'detailRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoldFinancialAdapter.GoldFinancialVH target = this.target;
        // After the first unbind, target is null and any repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.detailRl = null;
    }
}
