/*
 * Gives the gold product section holder its nested RecyclerView and hot product icon from the
 * section view, and drops both in unbind.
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

public class GoldProductID$GoldProductVH_ViewBinding implements Unbinder {
    private GoldProductID.GoldProductVH target;

    @UiThread
    public GoldProductID$GoldProductVH_ViewBinding(GoldProductID.GoldProductVH target, View source) {
        this.target = target;

        // This holder reads gold_product_rv rather than the ids used by the other sections; a
        // missing or non-RecyclerView view throws IllegalStateException.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.gold_product_rv, "field 'recyclerView'", RecyclerView.class);
        target.hotProductIcon = Utils.findRequiredViewAsType(source, R.id.hot_product_icon, "field 'hotProductIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoldProductID.GoldProductVH target = this.target;
        // A repeated unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.hotProductIcon = null;
    }
}
