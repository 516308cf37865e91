/*
 * Gives the hot expert section holder its header icon and nested RecyclerView from the section
 * view, and releases both in unbind.
 */
package com.lansator.bst.biz.lotteryStore.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class HotExpertID$HotExpertVH_ViewBinding implements Unbinder {
    private HotExpertID.HotExpertVH target;

    @UiThread
    public HotExpertID$HotExpertVH_ViewBinding(HotExpertID.HotExpertVH target, View source) {
        this.target = target;

        // The icon uses the same hot_product_icon id as the other section holders, while the list
        // comes from hot_expert_rv; each one throws if missing or of another type.
        target.hotProductIcon = Utils.findRequiredViewAsType(source, R.id.hot_product_icon, "field 'hotProductIcon'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.hot_expert_rv, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotExpertID.HotExpertVH target = this.target;
        // Single-use; a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hotProductIcon = null;
        target.recyclerView = null;
    }
}
