/*
 * Binds a banner holder's looping page recycler and its circle indicator from the item view, and
 * unbind clears both.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

public class BannerViewBinder$BannerVH_ViewBinding implements Unbinder {
    private BannerViewBinder.BannerVH target;

    @UiThread
    public BannerViewBinder$BannerVH_ViewBinding(BannerViewBinder.BannerVH target, View source) {
        this.target = target;

        // The requested class is LooperPageRecyclerView, so a plain RecyclerView under banner_rv
        // fails the type check and throws.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.banner_rv, "field 'recyclerView'", LooperPageRecyclerView.class);
        target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circle_indicator, "field 'circleIndicator'", RecyclerViewCircleIndicator.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BannerViewBinder.BannerVH target = this.target;
        // Once target is null, any further unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.circleIndicator = null;
    }
}
