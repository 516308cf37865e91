/*
 * Binds the image and price text of an online image cell into DkOnlineImageVH, and clears them on
 * unbind. The holder reads them only while bound.
 */
package com.lansator.bst.biz.dk.dkOnline.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class DkOnlineImageItemDelegate$DkOnlineImageVH_ViewBinding implements Unbinder {
    private DkOnlineImageItemDelegate.DkOnlineImageVH target;

    @UiThread
    public DkOnlineImageItemDelegate$DkOnlineImageVH_ViewBinding(DkOnlineImageItemDelegate.DkOnlineImageVH target, View source) {
        this.target = target;

        // The field is imageView, but its id is R.id.dk_online_image_iv, not the image_view used
        // by the grid cells.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.dk_online_image_iv, "field 'imageView'", ImageView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DkOnlineImageItemDelegate.DkOnlineImageVH target = this.target;
        // A second unbind throws, because target was nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.priceTv = null;
    }
}
