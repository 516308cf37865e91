/*
 * Binds an image, a LooperPageRecyclerView and a RecyclerViewCircleIndicator from a layout into
 * LpHotProductItemDelegate.NewHotProductVH and clears all three on unbind. Each id is looked up
 * inside source with a cast to the field's exact class, and unbind, allowed once, drops the holder
 * reference before nulling the fields.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

public class LpHotProductItemDelegate$NewHotProductVH_ViewBinding implements Unbinder {
    private LpHotProductItemDelegate.NewHotProductVH target;

    @UiThread
    public LpHotProductItemDelegate$NewHotProductVH_ViewBinding(LpHotProductItemDelegate.NewHotProductVH target, View source) {
        this.target = target;

        target.hotProductIv = Utils.findRequiredViewAsType(source, R.id.hot_product_iv, "field 'hotProductIv'", ImageView.class);
        // hot_product_rv must hold a LooperPageRecyclerView, not just any RecyclerView, or the
        // typed lookup throws during construction.
        target.hotProductRv = Utils.findRequiredViewAsType(source, R.id.hot_product_rv, "field 'hotProductRv'", LooperPageRecyclerView.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", RecyclerViewCircleIndicator.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LpHotProductItemDelegate.NewHotProductVH target = this.target;
        // A second unbind ends here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hotProductIv = null;
        target.hotProductRv = null;
        target.indicator = null;
    }
}
