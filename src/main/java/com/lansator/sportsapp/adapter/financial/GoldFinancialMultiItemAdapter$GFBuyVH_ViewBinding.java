/*
 * Binds receiveSchemeTv, curRetaliationTv and totalRetaliationTv of a GFBuyVH item view and clears
 * them on unbind. Unbind may run only once, after construction.
 */
package com.lansator.sportsapp.adapter.financial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class GoldFinancialMultiItemAdapter$GFBuyVH_ViewBinding implements Unbinder {
    private GoldFinancialMultiItemAdapter.GFBuyVH target;

    @UiThread
    public GoldFinancialMultiItemAdapter$GFBuyVH_ViewBinding(GoldFinancialMultiItemAdapter.GFBuyVH target, View source) {
        this.target = target;

        target.receiveSchemeTv = Utils.findRequiredViewAsType(source, R.id.receive_scheme_tv, "field 'receiveSchemeTv'", TextView.class);
        // GFNotBuyVH also binds cur_retaliation_tv and total_retaliation_tv. Each lookup searches
        // only this holder's source view, so the shared ids resolve to this layout's views.
        target.curRetaliationTv = Utils.findRequiredViewAsType(source, R.id.cur_retaliation_tv, "field 'curRetaliationTv'", TextView.class);
        target.totalRetaliationTv = Utils.findRequiredViewAsType(source, R.id.total_retaliation_tv, "field 'totalRetaliationTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoldFinancialMultiItemAdapter.GFBuyVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first leaves this binding spent, and a later unbind throws.
        this.target = null;

        target.receiveSchemeTv = null;
        target.curRetaliationTv = null;
        target.totalRetaliationTv = null;
    }
}
