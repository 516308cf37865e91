/*
 * Binds the seven views of one raiders product row into the row holder and nulls them on unbind:
 * the row layout, image, name, description, price, original price and bought label. Each id is
 * required and cast to the stated widget class, so a mismatched layout fails when the row is
 * bound.
 */
package com.lansator.bst.biz.product.newVip.raiders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class RaidersItemDelegate$ViewHolder_ViewBinding implements Unbinder {
    private RaidersItemDelegate.ViewHolder target;

    @UiThread
    public RaidersItemDelegate$ViewHolder_ViewBinding(RaidersItemDelegate.ViewHolder target, View source) {
        this.target = target;

        target.raiders_layout_view = Utils.findRequiredViewAsType(source, R.id.raiders_layout_view, "field 'raiders_layout_view'", LinearLayout.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.product_name = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'product_name'", TextView.class);
        target.product_desc = Utils.findRequiredViewAsType(source, R.id.product_desc, "field 'product_desc'", TextView.class);
        target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
        target.ori_price = Utils.findRequiredViewAsType(source, R.id.ori_price, "field 'ori_price'", TextView.class);
        // The description argument only feeds the error message raised when the id is missing.
        target.is_buy_tv = Utils.findRequiredViewAsType(source, R.id.is_buy_tv, "field 'is_buy_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RaidersItemDelegate.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding keeps no reference after this, so one binding serves exactly one bind–unbind
        // cycle and a second unbind throws.
        this.target = null;

        target.raiders_layout_view = null;
        target.img = null;
        target.product_name = null;
        target.product_desc = null;
        target.price_tv = null;
        target.ori_price = null;
        target.is_buy_tv = null;
    }
}
