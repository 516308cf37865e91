/*
 * Wires ProductActivityAdapter.GiftHolder's four TextViews, nameTv, descTv, priceTv and timeTv, to
 * the matching ids in the row view, and releases them on unbind.
 */
package com.lansator.bst.biz.product.expert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ProductActivityAdapter$GiftHolder_ViewBinding implements Unbinder {
    private ProductActivityAdapter.GiftHolder target;

    /**
     * Runs on the main thread; each lookup throws if its id is missing from source or the view
     * there is not a TextView, so the layout must define all four ids.
     */
    @UiThread
    public ProductActivityAdapter$GiftHolder_ViewBinding(ProductActivityAdapter.GiftHolder target, View source) {
        this.target = target;

        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local lets the field be cleared before the views are released.
        ProductActivityAdapter.GiftHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameTv = null;
        target.descTv = null;
        target.priceTv = null;
        target.timeTv = null;
    }
}
