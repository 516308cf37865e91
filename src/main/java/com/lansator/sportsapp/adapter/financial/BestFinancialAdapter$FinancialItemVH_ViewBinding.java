/*
 * Binds msgNumberTv, logoIv and nameTv of a FinancialItemVH item view, and unbind clears them
 * again. Unbind is allowed only once.
 */
package com.lansator.sportsapp.adapter.financial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class BestFinancialAdapter$FinancialItemVH_ViewBinding implements Unbinder {
    private BestFinancialAdapter.FinancialItemVH target;

    @UiThread
    public BestFinancialAdapter$FinancialItemVH_ViewBinding(BestFinancialAdapter.FinancialItemVH target, View source) {
        this.target = target;

        target.msgNumberTv = Utils.findRequiredViewAsType(source, R.id.msg_number_tv, "field 'msgNumberTv'", TextView.class);
        // Field and id names differ here: logoIv comes from item_logo_iv and nameTv from
        // item_name_tv. The error message on failure quotes the field, not the id.
        target.logoIv = Utils.findRequiredViewAsType(source, R.id.item_logo_iv, "field 'logoIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.item_name_tv, "field 'nameTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BestFinancialAdapter.FinancialItemVH target = this.target;
        // Second and later calls end here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.msgNumberTv = null;
        target.logoIv = null;
        target.nameTv = null;
    }
}
