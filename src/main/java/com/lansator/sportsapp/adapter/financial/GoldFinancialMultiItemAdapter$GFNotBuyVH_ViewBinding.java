/*
 * Binds curRetaliationTv, curTimesTv and totalRetaliationTv of a GFNotBuyVH item view and clears
 * them on unbind. Unbind may be called only once.
 */
package com.lansator.sportsapp.adapter.financial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class GoldFinancialMultiItemAdapter$GFNotBuyVH_ViewBinding implements Unbinder {
    private GoldFinancialMultiItemAdapter.GFNotBuyVH target;

    @UiThread
    public GoldFinancialMultiItemAdapter$GFNotBuyVH_ViewBinding(GoldFinancialMultiItemAdapter.GFNotBuyVH target, View source) {
        this.target = target;

        // Order matters for failures: if cur_retaliation_tv is missing, curTimesTv and
        // totalRetaliationTv are never set before the exception.
        target.curRetaliationTv = Utils.findRequiredViewAsType(source, R.id.cur_retaliation_tv, "field 'curRetaliationTv'", TextView.class);
        // cur_times_tv is the one view GFNotBuyVH binds that GFBuyVH does not; GFBuyVH binds
        // receive_scheme_tv instead.
        target.curTimesTv = Utils.findRequiredViewAsType(source, R.id.cur_times_tv, "field 'curTimesTv'", TextView.class);
        target.totalRetaliationTv = Utils.findRequiredViewAsType(source, R.id.total_retaliation_tv, "field 'totalRetaliationTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoldFinancialMultiItemAdapter.GFNotBuyVH target = this.target;
        // A repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.curRetaliationTv = null;
        target.curTimesTv = null;
        target.totalRetaliationTv = null;
    }
}
