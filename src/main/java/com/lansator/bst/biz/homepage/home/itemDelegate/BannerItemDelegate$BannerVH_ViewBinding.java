/*
 * Binds the banner row's looping recycler view and its circle indicator into a BannerVH and nulls
 * both on unbind, so the holder drops its view references once the row is discarded.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

public class BannerItemDelegate$BannerVH_ViewBinding implements Unbinder {
    private BannerItemDelegate.BannerVH target;

    @UiThread
    public BannerItemDelegate$BannerVH_ViewBinding(BannerItemDelegate.BannerVH target, View source) {
        this.target = target;

        // Both lookups must succeed or construction throws; the view class is checked against
        // LooperPageRecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.banner_rv, "field 'recyclerView'", LooperPageRecyclerView.class);
        target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circle_indicator, "field 'circleIndicator'", RecyclerViewCircleIndicator.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BannerItemDelegate.BannerVH target = this.target;
        // A second unbind finds target already null and throws instead of silently repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.circleIndicator = null;
    }
}
