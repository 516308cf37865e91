/*
 * Attaches the single image view of a BannerViewBinder.BannerVH from its item view and detaches it
 * on unbind, which may run only once.
 */
package com.lansator.sportsapp.biz.ballkingpage.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class BannerViewBinder$BannerVH_ViewBinding implements Unbinder {
    private BannerViewBinder.BannerVH target;

    @UiThread
    public BannerViewBinder$BannerVH_ViewBinding(BannerViewBinder.BannerVH target, View source) {
        this.target = target;

        // Fails with IllegalStateException naming imageView if image_view is absent or is not an
        // ImageView.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BannerViewBinder.BannerVH target = this.target;
        // Reached on a second unbind, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
    }
}
