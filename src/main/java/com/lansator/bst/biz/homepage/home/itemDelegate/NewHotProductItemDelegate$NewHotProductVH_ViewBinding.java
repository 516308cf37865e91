/*
 * Binds the header image and the nested RecyclerView of a
 * NewHotProductItemDelegate.NewHotProductVH holder, and nulls both on unbind.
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

public class NewHotProductItemDelegate$NewHotProductVH_ViewBinding implements Unbinder {
    private NewHotProductItemDelegate.NewHotProductVH target;

    @UiThread
    public NewHotProductItemDelegate$NewHotProductVH_ViewBinding(NewHotProductItemDelegate.NewHotProductVH target, View source) {
        this.target = target;

        target.hotProductIv = Utils.findRequiredViewAsType(source, R.id.hot_product_iv, "field 'hotProductIv'", ImageView.class);
        // The field is checked only as RecyclerView, so any RecyclerView subclass at
        // hot_product_rv is accepted.
        target.hotProductRv = Utils.findRequiredViewAsType(source, R.id.hot_product_rv, "field 'hotProductRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewHotProductItemDelegate.NewHotProductVH target = this.target;
        // A second call throws here, not after partly clearing fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hotProductIv = null;
        target.hotProductRv = null;
    }
}
