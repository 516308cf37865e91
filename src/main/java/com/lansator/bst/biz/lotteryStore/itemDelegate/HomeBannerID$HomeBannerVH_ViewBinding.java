/*
 * Gives the home banner holder its LooperPageRecyclerView from the item view, and clears the
 * reference in unbind.
 */
package com.lansator.bst.biz.lotteryStore.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

public class HomeBannerID$HomeBannerVH_ViewBinding implements Unbinder {
    private HomeBannerID.HomeBannerVH target;

    @UiThread
    public HomeBannerID$HomeBannerVH_ViewBinding(HomeBannerID.HomeBannerVH target, View source) {
        this.target = target;

        // The cast type is LooperPageRecyclerView, so a plain RecyclerView under recycler_view
        // throws IllegalStateException.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LooperPageRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeBannerID.HomeBannerVH target = this.target;
        // Throws on a second unbind, because target is null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
