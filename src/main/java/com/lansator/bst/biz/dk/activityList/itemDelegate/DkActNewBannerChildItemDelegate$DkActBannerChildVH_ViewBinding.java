/*
 * Binds the one image view of the newer banner child holder, and clears it on unbind. The field is
 * valid only between those two points.
 */
package com.lansator.bst.biz.dk.activityList.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class DkActNewBannerChildItemDelegate$DkActBannerChildVH_ViewBinding implements Unbinder {
    private DkActNewBannerChildItemDelegate.DkActBannerChildVH target;

    @UiThread
    public DkActNewBannerChildItemDelegate$DkActBannerChildVH_ViewBinding(DkActNewBannerChildItemDelegate.DkActBannerChildVH target, View source) {
        this.target = target;

        // The id is R.id.image_view, not R.id.imageView as in the older banner child. The lookup
        // throws if the view is missing.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DkActNewBannerChildItemDelegate.DkActBannerChildVH target = this.target;
        // A second unbind always throws, since target was nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
    }
}
