/*
 * Binds six views of a GoldPicThreeColumnItemDelegate.GoldVH item: logo, gold image, product name,
 * type name, win info and a new-marker view. The constructor finds them under the item view once,
 * and unbind nulls the same six.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.hotProduct;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class GoldPicThreeColumnItemDelegate$GoldVH_ViewBinding implements Unbinder {
    private GoldPicThreeColumnItemDelegate.GoldVH target;

    @UiThread
    public GoldPicThreeColumnItemDelegate$GoldVH_ViewBinding(GoldPicThreeColumnItemDelegate.GoldVH target, View source) {
        this.target = target;

        // Each checked lookup throws IllegalStateException if its id is missing or holds a view of
        // another class.
        target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
        target.productNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'productNameTv'", TextView.class);
        target.winInfoTv = Utils.findRequiredViewAsType(source, R.id.win_info_tv, "field 'winInfoTv'", TextView.class);
        target.goldIv = Utils.findRequiredViewAsType(source, R.id.gold_iv, "field 'goldIv'", ImageView.class);
        target.typeNameTv = Utils.findRequiredViewAsType(source, R.id.type_name_tv, "field 'typeNameTv'", TextView.class);
        // This lookup has no class check, so any view class at new_gif_view is accepted. Only a
        // missing id throws.
        target.newGifView = Utils.findRequiredView(source, R.id.new_gif_view, "field 'newGifView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        GoldPicThreeColumnItemDelegate.GoldVH target = this.target;
        // Repeat calls throw, so each binding releases its holder exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.logoIv = null;
        target.productNameTv = null;
        target.winInfoTv = null;
        target.goldIv = null;
        target.typeNameTv = null;
        target.newGifView = null;
    }
}
