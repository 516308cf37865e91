/*
 * Gives the product group holder its nested RecyclerView found under recycler_view, and clears it
 * in unbind.
 */
package com.lansator.bst.biz.lotteryStore.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ProductGroupID$ProductGroupVH_ViewBinding implements Unbinder {
    private ProductGroupID.ProductGroupVH target;

    @UiThread
    public ProductGroupID$ProductGroupVH_ViewBinding(ProductGroupID.ProductGroupVH target, View source) {
        this.target = target;

        // Unlike the banner holder, which uses the same id, this binding accepts any RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductGroupID.ProductGroupVH target = this.target;
        // Throws if unbind runs twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
