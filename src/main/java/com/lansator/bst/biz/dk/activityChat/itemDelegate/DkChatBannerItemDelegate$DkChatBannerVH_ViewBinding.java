/*
 * Connects a DkChatBannerVH to a LooperPageRecyclerView and a RecyclerViewCircleIndicator in one
 * item view and releases both in unbind.
 */
package com.lansator.bst.biz.dk.activityChat.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

public class DkChatBannerItemDelegate$DkChatBannerVH_ViewBinding implements Unbinder {
    private DkChatBannerItemDelegate.DkChatBannerVH target;

    @UiThread
    public DkChatBannerItemDelegate$DkChatBannerVH_ViewBinding(DkChatBannerItemDelegate.DkChatBannerVH target, View source) {
        this.target = target;

        // bannerRv is resolved before the indicator, so when banner_rv is missing the indicator
        // field is never set. Both views must be exactly the named classes or subclasses of them.
        target.bannerRv = Utils.findRequiredViewAsType(source, R.id.banner_rv, "field 'bannerRv'", LooperPageRecyclerView.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", RecyclerViewCircleIndicator.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DkChatBannerItemDelegate.DkChatBannerVH target = this.target;
        // A null target means this unbind already ran once, so it throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bannerRv = null;
        target.indicator = null;
    }
}
