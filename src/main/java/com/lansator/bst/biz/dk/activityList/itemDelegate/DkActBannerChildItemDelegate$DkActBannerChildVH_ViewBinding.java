/*
 * Fills the image and top-strip fields of a banner child holder from its item view, and clears
 * them again on unbind. unbind may run at most once per binding.
 */
package com.lansator.bst.biz.dk.activityList.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class DkActBannerChildItemDelegate$DkActBannerChildVH_ViewBinding implements Unbinder {
    private DkActBannerChildItemDelegate.DkActBannerChildVH target;

    @UiThread
    public DkActBannerChildItemDelegate$DkActBannerChildVH_ViewBinding(DkActBannerChildItemDelegate.DkActBannerChildVH target, View source) {
        this.target = target;

        // The two lookups are independent, so their order does not matter. A missing id stops
        // construction with IllegalStateException.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.view_top = Utils.findRequiredViewAsType(source, R.id.view_top, "field 'view_top'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DkActBannerChildItemDelegate.DkActBannerChildVH target = this.target;
        // This guard makes double unbinding an error rather than a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.view_top = null;
    }
}
