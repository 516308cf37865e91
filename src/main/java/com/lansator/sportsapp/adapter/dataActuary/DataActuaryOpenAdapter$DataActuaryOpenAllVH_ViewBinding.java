/*
 * Looks up seven child views of a DataActuaryOpenAllVH item view by resource id and stores them in
 * the holder's fields, and unbind clears them again. The constructor does every lookup once, in
 * field order, and keeps the holder in target. Unbind is valid exactly once after that, and it
 * releases both the holder and every view reference the constructor set.
 */
package com.lansator.sportsapp.adapter.dataActuary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class DataActuaryOpenAdapter$DataActuaryOpenAllVH_ViewBinding implements Unbinder {
    private DataActuaryOpenAdapter.DataActuaryOpenAllVH target;

    @UiThread
    public DataActuaryOpenAdapter$DataActuaryOpenAllVH_ViewBinding(DataActuaryOpenAdapter.DataActuaryOpenAllVH target, View source) {
        this.target = target;

        // Each lookup searches only the source view's subtree. If logo_iv is absent or is not an
        // ImageView, ButterKnife throws IllegalStateException naming the quoted field, and the
        // fields after it stay unassigned.
        target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
        target.openNameTv = Utils.findRequiredViewAsType(source, R.id.open_name_tv, "field 'openNameTv'", TextView.class);
        target.openDescTv = Utils.findRequiredViewAsType(source, R.id.open_desc_tv, "field 'openDescTv'", TextView.class);
        target.openPriceLl = Utils.findRequiredViewAsType(source, R.id.open_price_ll, "field 'openPriceLl'", LinearLayout.class);
        target.openPriceTv = Utils.findRequiredViewAsType(source, R.id.open_price_tv, "field 'openPriceTv'", TextView.class);
        target.isCheapestTv = Utils.findRequiredViewAsType(source, R.id.is_cheapest_tv, "field 'isCheapestTv'", TextView.class);
        target.openBuyTv = Utils.findRequiredViewAsType(source, R.id.open_buy_tv, "field 'openBuyTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DataActuaryOpenAdapter.DataActuaryOpenAllVH target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.logoIv = null;
        target.openNameTv = null;
        target.openDescTv = null;
        target.openPriceLl = null;
        target.openPriceTv = null;
        target.isCheapestTv = null;
        target.openBuyTv = null;
    }
}
