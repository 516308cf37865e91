/*
 * Binds the single banner ImageView of one banner page from its item view, and clears it in
 * unbind.
 */
package com.lansator.bst.biz.lotteryStore.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class HomeBannerChildID$HomeBannerChildVH_ViewBinding implements Unbinder {
    private HomeBannerChildID.HomeBannerChildVH target;

    @UiThread
    public HomeBannerChildID$HomeBannerChildVH_ViewBinding(HomeBannerChildID.HomeBannerChildVH target, View source) {
        this.target = target;

        // Throws IllegalStateException if banner_iv is missing or is not an ImageView.
        target.bannerIv = Utils.findRequiredViewAsType(source, R.id.banner_iv, "field 'bannerIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeBannerChildID.HomeBannerChildVH target = this.target;
        // Unbind works only once; the repeat case is stopped here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bannerIv = null;
    }
}
