/*
 * Binds six fields of ProductDetailNewMemberAdapter.ProductDetailBuyHolder, five TextViews and one
 * FrameLayout, from the views under source. unbind then clears the holder reference and the
 * fields, and it may run only once.
 */
package com.lansator.bst.biz.product.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ProductDetailNewMemberAdapter$ProductDetailBuyHolder_ViewBinding implements Unbinder {
    private ProductDetailNewMemberAdapter.ProductDetailBuyHolder target;

    @UiThread
    public ProductDetailNewMemberAdapter$ProductDetailBuyHolder_ViewBinding(ProductDetailNewMemberAdapter.ProductDetailBuyHolder target, View source) {
        this.target = target;

        // Lookups are confined to source, so the id title_tv here does not collide with the same
        // id in other layouts.
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.otherInfo_tv = Utils.findRequiredViewAsType(source, R.id.otherInfo_tv, "field 'otherInfo_tv'", TextView.class);
        target.discount_price_tv = Utils.findRequiredViewAsType(source, R.id.discount_price_tv, "field 'discount_price_tv'", TextView.class);
        target.save_price_tv = Utils.findRequiredViewAsType(source, R.id.save_price_tv, "field 'save_price_tv'", TextView.class);
        target.new_member_buy_tv = Utils.findRequiredViewAsType(source, R.id.new_member_buy_tv, "field 'new_member_buy_tv'", TextView.class);
        // rl_product_new_menber must be a FrameLayout in the layout. The type check throws for any
        // other class, and the earlier fields stay assigned.
        target.rl_product_new_menber = Utils.findRequiredViewAsType(source, R.id.rl_product_new_menber, "field 'rl_product_new_menber'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductDetailNewMemberAdapter.ProductDetailBuyHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored holder before the fields means a repeated unbind throws instead of
        // nulling views twice.
        this.target = null;

        target.title_tv = null;
        target.otherInfo_tv = null;
        target.discount_price_tv = null;
        target.save_price_tv = null;
        target.new_member_buy_tv = null;
        target.rl_product_new_menber = null;
    }
}
