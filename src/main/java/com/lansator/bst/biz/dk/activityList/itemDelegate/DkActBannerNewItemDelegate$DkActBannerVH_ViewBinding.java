/*
 * Puts the single banner RecyclerView of the newer banner row into its holder, and clears it on
 * unbind. The holder reads that field only in between.
 */
package com.lansator.bst.biz.dk.activityList.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class DkActBannerNewItemDelegate$DkActBannerVH_ViewBinding implements Unbinder {
    private DkActBannerNewItemDelegate.DkActBannerVH target;

    @UiThread
    public DkActBannerNewItemDelegate$DkActBannerVH_ViewBinding(DkActBannerNewItemDelegate.DkActBannerVH target, View source) {
        this.target = target;

        // Construction fails with IllegalStateException if the source view has no
        // R.id.banner_recycler_view of type RecyclerView.
        target.banner_recycler_view = Utils.findRequiredViewAsType(source, R.id.banner_recycler_view, "field 'banner_recycler_view'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DkActBannerNewItemDelegate.DkActBannerVH target = this.target;
        // A second call throws because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner_recycler_view = null;
    }
}
