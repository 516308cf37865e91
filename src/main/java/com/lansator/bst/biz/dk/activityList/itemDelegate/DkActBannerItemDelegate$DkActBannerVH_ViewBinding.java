/*
 * Attaches the indicator and the looping banner list of a banner row to DkActBannerVH fields, and
 * detaches them on unbind. These fields can only be read between construction and unbind.
 */
package com.lansator.bst.biz.dk.activityList.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

public class DkActBannerItemDelegate$DkActBannerVH_ViewBinding implements Unbinder {
    private DkActBannerItemDelegate.DkActBannerVH target;

    @UiThread
    public DkActBannerItemDelegate$DkActBannerVH_ViewBinding(DkActBannerItemDelegate.DkActBannerVH target, View source) {
        this.target = target;

        // The indicator is looked up before the list. The lookup needs the view with
        // R.id.indicator to be a RecyclerViewCircleIndicator, or it throws IllegalStateException.
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", RecyclerViewCircleIndicator.class);
        target.bannerRv = Utils.findRequiredViewAsType(source, R.id.banner_rv, "field 'bannerRv'", LooperPageRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DkActBannerItemDelegate.DkActBannerVH target = this.target;
        // Nulling this.target before the holder fields means a repeated call throws instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.indicator = null;
        target.bannerRv = null;
    }
}
