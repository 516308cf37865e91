/*
 * Fills a StorePhotoVH's image view from the item view at bind time and nulls it on unbind, which
 * throws if called a second time.
 */
package com.lansator.bst.biz.lotteryStore.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class StorePhotoID$StorePhotoVH_ViewBinding implements Unbinder {
    private StorePhotoID.StorePhotoVH target;

    @UiThread
    public StorePhotoID$StorePhotoVH_ViewBinding(StorePhotoID.StorePhotoVH target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StorePhotoID.StorePhotoVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the binding's own reference first is what makes the null check above reject a
        // repeated unbind.
        this.target = null;

        target.imageView = null;
    }
}
