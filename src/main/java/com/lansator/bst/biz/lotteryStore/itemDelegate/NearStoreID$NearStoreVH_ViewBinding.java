/*
 * Binds the logo, name, business time, address and distance views of one near-store row from its
 * item view, and nulls them in unbind. All five views are required, so the row layout must contain
 * each id with the type listed.
 */
package com.lansator.bst.biz.lotteryStore.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class NearStoreID$NearStoreVH_ViewBinding implements Unbinder {
    private NearStoreID.NearStoreVH target;

    @UiThread
    public NearStoreID$NearStoreVH_ViewBinding(NearStoreID.NearStoreVH target, View source) {
        this.target = target;

        // A missing id, or a view that is not an ImageView or TextView as listed, throws
        // IllegalStateException during construction.
        target.storeLogoIv = Utils.findRequiredViewAsType(source, R.id.store_logo_iv, "field 'storeLogoIv'", ImageView.class);
        target.storeNameTv = Utils.findRequiredViewAsType(source, R.id.store_name_tv, "field 'storeNameTv'", TextView.class);
        target.businessTimeTv = Utils.findRequiredViewAsType(source, R.id.business_time_tv, "field 'businessTimeTv'", TextView.class);
        target.storeAddressTv = Utils.findRequiredViewAsType(source, R.id.store_address_tv, "field 'storeAddressTv'", TextView.class);
        // distanceTv is a TextView, so the distance is shown as text.
        target.distanceTv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distanceTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NearStoreID.NearStoreVH target = this.target;
        // Throws on a second unbind, because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.storeLogoIv = null;
        target.storeNameTv = null;
        target.businessTimeTv = null;
        target.storeAddressTv = null;
        target.distanceTv = null;
    }
}
