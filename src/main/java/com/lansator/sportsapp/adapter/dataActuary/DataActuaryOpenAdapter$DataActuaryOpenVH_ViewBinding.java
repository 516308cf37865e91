/*
 * Fills six TextView fields of a DataActuaryOpenVH from its item view and releases them on unbind.
 * The binding holds the holder in target from construction until the single allowed unbind call.
 * After that call, every field set here is null.
 */
package com.lansator.sportsapp.adapter.dataActuary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class DataActuaryOpenAdapter$DataActuaryOpenVH_ViewBinding implements Unbinder {
    private DataActuaryOpenAdapter.DataActuaryOpenVH target;

    @UiThread
    public DataActuaryOpenAdapter$DataActuaryOpenVH_ViewBinding(DataActuaryOpenAdapter.DataActuaryOpenVH target, View source) {
        this.target = target;

        // open_name_tv, open_price_tv, open_buy_tv and open_desc_tv also appear in the
        // DataActuaryOpenAllVH binding. Each lookup is scoped to this source view, so sharing ids
        // across holder layouts causes no clash.
        target.openNameTv = Utils.findRequiredViewAsType(source, R.id.open_name_tv, "field 'openNameTv'", TextView.class);
        target.openDayTv = Utils.findRequiredViewAsType(source, R.id.open_day_tv, "field 'openDayTv'", TextView.class);
        target.openPriceTv = Utils.findRequiredViewAsType(source, R.id.open_price_tv, "field 'openPriceTv'", TextView.class);
        target.openBuyTv = Utils.findRequiredViewAsType(source, R.id.open_buy_tv, "field 'openBuyTv'", TextView.class);
        target.recommendTv = Utils.findRequiredViewAsType(source, R.id.recommend_tv, "field 'recommendTv'", TextView.class);
        target.openDescTv = Utils.findRequiredViewAsType(source, R.id.open_desc_tv, "field 'openDescTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DataActuaryOpenAdapter.DataActuaryOpenVH target = this.target;
        // Guards against a repeat call: the first unbind sets target to null, so the second throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.openNameTv = null;
        target.openDayTv = null;
        target.openPriceTv = null;
        target.openBuyTv = null;
        target.recommendTv = null;
        target.openDescTv = null;
    }
}
