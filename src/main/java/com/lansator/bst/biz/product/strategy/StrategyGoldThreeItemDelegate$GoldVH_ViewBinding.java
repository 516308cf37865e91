/*
 * Connects the gold-three item view holder to the logo, product name, win info, type name and gold
 * views of one row, and disconnects them on unbind. Construction fills the holder's fields once;
 * unbind empties them and is refused if already done.
 */
package com.lansator.bst.biz.product.strategy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class StrategyGoldThreeItemDelegate$GoldVH_ViewBinding implements Unbinder {
    private StrategyGoldThreeItemDelegate.GoldVH target;

    @UiThread
    public StrategyGoldThreeItemDelegate$GoldVH_ViewBinding(StrategyGoldThreeItemDelegate.GoldVH target, View source) {
        this.target = target;

        // Lookups are scoped to source, the row's own view, so rows never share views.
        target.logoIv = Utils.findRequiredViewAsType(source, R.id.logoIv, "field 'logoIv'", ImageView.class);
        target.productNameTv = Utils.findRequiredViewAsType(source, R.id.productNameTv, "field 'productNameTv'", TextView.class);
        target.winInfoTv = Utils.findRequiredViewAsType(source, R.id.winInfoTv, "field 'winInfoTv'", TextView.class);
        target.typeNameTv = Utils.findRequiredViewAsType(source, R.id.typeNameTv, "field 'typeNameTv'", TextView.class);
        target.goldIv = Utils.findRequiredViewAsType(source, R.id.goldIv, "field 'goldIv'", ImageView.class);
        // Unlike the other lookups, newGifView is fetched without a type check, so any View class
        // placed under this id is accepted.
        target.newGifView = Utils.findRequiredView(source, R.id.newGifView, "field 'newGifView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        StrategyGoldThreeItemDelegate.GoldVH target = this.target;
        // Throws when the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.logoIv = null;
        target.productNameTv = null;
        target.winInfoTv = null;
        target.typeNameTv = null;
        target.goldIv = null;
        target.newGifView = null;
    }
}
