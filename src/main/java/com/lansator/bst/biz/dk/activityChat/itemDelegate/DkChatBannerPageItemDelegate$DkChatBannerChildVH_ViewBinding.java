/*
 * Binds the single RecyclerView field of DkChatBannerPageItemDelegate's DkChatBannerChildVH and
 * clears it in unbind, which may be called only once.
 */
package com.lansator.bst.biz.dk.activityChat.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class DkChatBannerPageItemDelegate$DkChatBannerChildVH_ViewBinding implements Unbinder {
    private DkChatBannerPageItemDelegate.DkChatBannerChildVH target;

    @UiThread
    public DkChatBannerPageItemDelegate$DkChatBannerChildVH_ViewBinding(DkChatBannerPageItemDelegate.DkChatBannerChildVH target, View source) {
        this.target = target;

        // The id is banner_child_rv. If the item view lacks it, construction fails with an
        // IllegalStateException naming the field recyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.banner_child_rv, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DkChatBannerPageItemDelegate.DkChatBannerChildVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the holder's recyclerView is null until a new binding is constructed.
        target.recyclerView = null;
    }
}
