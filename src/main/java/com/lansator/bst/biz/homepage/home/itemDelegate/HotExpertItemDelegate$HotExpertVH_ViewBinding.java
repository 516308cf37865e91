/*
 * Binds the hot-product image and hot-expert list of a hot-expert row into HotExpertVH, and nulls
 * both on unbind; the constructor is annotated for the UI thread.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class HotExpertItemDelegate$HotExpertVH_ViewBinding implements Unbinder {
    private HotExpertItemDelegate.HotExpertVH target;

    @UiThread
    public HotExpertItemDelegate$HotExpertVH_ViewBinding(HotExpertItemDelegate.HotExpertVH target, View source) {
        this.target = target;

        target.hotProductIv = Utils.findRequiredViewAsType(source, R.id.hot_product_iv, "field 'hotProductIv'", ImageView.class);
        // Uses hot_expert_rv; a layout without it, or with another view class there, makes
        // construction throw.
        target.hotExpertRv = Utils.findRequiredViewAsType(source, R.id.hot_expert_rv, "field 'hotExpertRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotExpertItemDelegate.HotExpertVH target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hotProductIv = null;
        target.hotExpertRv = null;
    }
}
