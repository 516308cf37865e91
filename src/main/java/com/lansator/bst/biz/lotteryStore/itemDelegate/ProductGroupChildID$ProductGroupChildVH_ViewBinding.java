/*
 * Binds the logo, title, summary and price views of one product group child row, and releases them
 * in unbind.
 */
package com.lansator.bst.biz.lotteryStore.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ProductGroupChildID$ProductGroupChildVH_ViewBinding implements Unbinder {
    private ProductGroupChildID.ProductGroupChildVH target;

    @UiThread
    public ProductGroupChildID$ProductGroupChildVH_ViewBinding(ProductGroupChildID.ProductGroupChildVH target, View source) {
        this.target = target;

        // Each id must exist in the row with the listed type; otherwise IllegalStateException is
        // thrown and the later fields stay unset.
        target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.summaryTv = Utils.findRequiredViewAsType(source, R.id.summary_tv, "field 'summaryTv'", TextView.class);
        // priceTv is a TextView.
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductGroupChildID.ProductGroupChildVH target = this.target;
        // A repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.logoIv = null;
        target.titleTv = null;
        target.summaryTv = null;
        target.priceTv = null;
    }
}
