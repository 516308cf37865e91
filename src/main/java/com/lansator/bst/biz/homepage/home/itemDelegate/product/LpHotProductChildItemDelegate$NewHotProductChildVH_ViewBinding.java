/*
 * Binds six typed views and one untyped view from a layout into
 * LpHotProductChildItemDelegate.NewHotProductChildVH and clears all seven on unbind. Construction
 * resolves every id inside source and throws if one is missing; unbind clears the binding's own
 * holder reference first, so only the first call succeeds, then nulls each field.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class LpHotProductChildItemDelegate$NewHotProductChildVH_ViewBinding implements Unbinder {
    private LpHotProductChildItemDelegate.NewHotProductChildVH target;

    @UiThread
    public LpHotProductChildItemDelegate$NewHotProductChildVH_ViewBinding(LpHotProductChildItemDelegate.NewHotProductChildVH target, View source) {
        this.target = target;

        target.typeNameBgIv = Utils.findRequiredViewAsType(source, R.id.type_name_bg_iv, "field 'typeNameBgIv'", ImageView.class);
        target.typeNameTv = Utils.findRequiredViewAsType(source, R.id.type_name_tv, "field 'typeNameTv'", TextView.class);
        target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
        target.goldIv = Utils.findRequiredViewAsType(source, R.id.gold_iv, "field 'goldIv'", ImageView.class);
        target.productNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'productNameTv'", TextView.class);
        target.winInfoTv = Utils.findRequiredViewAsType(source, R.id.win_info_tv, "field 'winInfoTv'", TextView.class);
        // redDotView is filled from the new_gif_view id, not an id matching its name, and is
        // fetched as a plain View, so no cast is checked and any view type at that id is accepted.
        target.redDotView = Utils.findRequiredView(source, R.id.new_gif_view, "field 'redDotView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        LpHotProductChildItemDelegate.NewHotProductChildVH target = this.target;
        // Throws on a repeat call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.typeNameBgIv = null;
        target.typeNameTv = null;
        target.logoIv = null;
        target.goldIv = null;
        target.productNameTv = null;
        target.winInfoTv = null;
        target.redDotView = null;
    }
}
