/*
 * Binds the product name, win info, type name and a red-dot view of a
 * GoldThreeColumnItemDelegate.GoldVH item in the constructor. unbind clears the same four fields.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.hotProduct;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class GoldThreeColumnItemDelegate$GoldVH_ViewBinding implements Unbinder {
    private GoldThreeColumnItemDelegate.GoldVH target;

    @UiThread
    public GoldThreeColumnItemDelegate$GoldVH_ViewBinding(GoldThreeColumnItemDelegate.GoldVH target, View source) {
        this.target = target;

        // The three text lookups require TextView at their ids; anything else throws
        // IllegalStateException naming the field.
        target.productNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'productNameTv'", TextView.class);
        target.winInfoTv = Utils.findRequiredViewAsType(source, R.id.win_info_tv, "field 'winInfoTv'", TextView.class);
        target.typeNameTv = Utils.findRequiredViewAsType(source, R.id.type_name_tv, "field 'typeNameTv'", TextView.class);
        // The red dot is fetched without a type check, so only a missing red_dot_view id fails
        // here.
        target.redDotView = Utils.findRequiredView(source, R.id.red_dot_view, "field 'redDotView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        GoldThreeColumnItemDelegate.GoldVH target = this.target;
        // A second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.productNameTv = null;
        target.winInfoTv = null;
        target.typeNameTv = null;
        target.redDotView = null;
    }
}
