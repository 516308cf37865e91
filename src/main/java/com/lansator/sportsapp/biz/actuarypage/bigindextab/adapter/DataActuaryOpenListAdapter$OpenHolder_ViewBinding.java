/*
 * Fills the five text-view fields of a DataActuaryOpenListAdapter.OpenHolder from one item view,
 * using ids that all share the data_actuary_open_ prefix, and unbind clears them again.
 */
package com.lansator.sportsapp.biz.actuarypage.bigindextab.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class DataActuaryOpenListAdapter$OpenHolder_ViewBinding implements Unbinder {
    private DataActuaryOpenListAdapter.OpenHolder target;

    @UiThread
    public DataActuaryOpenListAdapter$OpenHolder_ViewBinding(DataActuaryOpenListAdapter.OpenHolder target, View source) {
        this.target = target;

        // Every lookup is required: an item layout missing any of these ids stops binding with an
        // IllegalStateException whose message carries the quoted field name.
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.data_actuary_open_name, "field 'nameTv'", TextView.class);
        target.descTv = Utils.findRequiredViewAsType(source, R.id.data_actuary_open_desc, "field 'descTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.data_actuary_open_price, "field 'priceTv'", TextView.class);
        target.buyTv = Utils.findRequiredViewAsType(source, R.id.data_actuary_open_buy, "field 'buyTv'", TextView.class);
        target.dayTv = Utils.findRequiredViewAsType(source, R.id.data_actuary_open_days, "field 'dayTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DataActuaryOpenListAdapter.OpenHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the item views be collected even while the holder object itself
        // is still referenced.
        target.nameTv = null;
        target.descTv = null;
        target.priceTv = null;
        target.buyTv = null;
        target.dayTv = null;
    }
}
