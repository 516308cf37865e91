/*
 * Fills a PackageDelegate.PackageHolder with the six views of one item, an ImageView and five
 * TextViews, taken from the item view passed as source. The constructor resolves them in a fixed
 * order, and the first missing or wrongly typed view stops it with an exception while the fields
 * set before it stay set. Unbind nulls all six and marks the binding as used.
 */
package com.lansator.bst.biz.product.expert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class PackageDelegate$PackageHolder_ViewBinding implements Unbinder {
    private PackageDelegate.PackageHolder target;

    @UiThread
    public PackageDelegate$PackageHolder_ViewBinding(PackageDelegate.PackageHolder target, View source) {
        this.target = target;

        target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.summaryTv = Utils.findRequiredViewAsType(source, R.id.summary_tv, "field 'summaryTv'", TextView.class);
        target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
        target.oriPriceTv = Utils.findRequiredViewAsType(source, R.id.ori_price_tv, "field 'oriPriceTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PackageDelegate.PackageHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // From here on the binding is spent, so a repeated unbind throws rather than passing
        // silently.
        this.target = null;

        target.iconIv = null;
        target.nameTv = null;
        target.summaryTv = null;
        target.descTv = null;
        target.priceTv = null;
        target.oriPriceTv = null;
    }
}
