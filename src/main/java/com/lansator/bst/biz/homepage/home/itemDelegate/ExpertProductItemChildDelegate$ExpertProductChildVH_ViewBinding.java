/*
 * Binds the win-info, type-name and product-name texts plus the red dot of an expert product child
 * cell into its holder, and nulls them on unbind so a discarded cell's views can be collected.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ExpertProductItemChildDelegate$ExpertProductChildVH_ViewBinding implements Unbinder {
    private ExpertProductItemChildDelegate.ExpertProductChildVH target;

    @UiThread
    public ExpertProductItemChildDelegate$ExpertProductChildVH_ViewBinding(ExpertProductItemChildDelegate.ExpertProductChildVH target, View source) {
        this.target = target;

        // Each text view must exist under its id and be a TextView; otherwise construction throws
        // with the quoted field name.
        target.winInfoTv = Utils.findRequiredViewAsType(source, R.id.win_info_tv, "field 'winInfoTv'", TextView.class);
        target.typeNameTv = Utils.findRequiredViewAsType(source, R.id.type_name_tv, "field 'typeNameTv'", TextView.class);
        target.productNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'productNameTv'", TextView.class);
        // Kept as a plain View without a type check.
        target.redDotView = Utils.findRequiredView(source, R.id.red_dot_view, "field 'redDotView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpertProductItemChildDelegate.ExpertProductChildVH target = this.target;
        // Unbinding twice throws, since target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.winInfoTv = null;
        target.typeNameTv = null;
        target.productNameTv = null;
        target.redDotView = null;
    }
}
