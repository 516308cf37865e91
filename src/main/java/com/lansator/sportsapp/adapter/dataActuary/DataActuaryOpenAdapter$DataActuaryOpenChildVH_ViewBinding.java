/*
 * Binds four TextViews of a DataActuaryOpenChildVH item view into the holder and clears them on
 * unbind. The constructor must finish before unbind is called. Unbind may run only once, since it
 * nulls target and a repeat call throws.
 */
package com.lansator.sportsapp.adapter.dataActuary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class DataActuaryOpenAdapter$DataActuaryOpenChildVH_ViewBinding implements Unbinder {
    private DataActuaryOpenAdapter.DataActuaryOpenChildVH target;

    @UiThread
    public DataActuaryOpenAdapter$DataActuaryOpenChildVH_ViewBinding(DataActuaryOpenAdapter.DataActuaryOpenChildVH target, View source) {
        this.target = target;

        // Lookups run in order, so a missing desc_tv aborts construction before buyGroupTv,
        // oldPriceTv or newPriceTv are set.
        target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
        target.buyGroupTv = Utils.findRequiredViewAsType(source, R.id.buy_group_tv, "field 'buyGroupTv'", TextView.class);
        target.oldPriceTv = Utils.findRequiredViewAsType(source, R.id.old_price_tv, "field 'oldPriceTv'", TextView.class);
        target.newPriceTv = Utils.findRequiredViewAsType(source, R.id.new_price_tv, "field 'newPriceTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DataActuaryOpenAdapter.DataActuaryOpenChildVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target here is what makes the check above reject any later call.
        this.target = null;

        target.descTv = null;
        target.buyGroupTv = null;
        target.oldPriceTv = null;
        target.newPriceTv = null;
    }
}
