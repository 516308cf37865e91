/*
 * Binds six views of a GoldTwoColumnItemDelegate.GoldTwoColumnVH item: type name, gold image,
 * logo, product name, win info and a GIF marker. Here the layout ids are spelled exactly like the
 * fields. The constructor runs once on the item view, and unbind nulls all six once.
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

import pl.droidsonroids.gif.GifImageView;

public class GoldTwoColumnItemDelegate$GoldTwoColumnVH_ViewBinding implements Unbinder {
    private GoldTwoColumnItemDelegate.GoldTwoColumnVH target;

    @UiThread
    public GoldTwoColumnItemDelegate$GoldTwoColumnVH_ViewBinding(GoldTwoColumnItemDelegate.GoldTwoColumnVH target, View source) {
        this.target = target;

        // A missing or mistyped id stops the sequence with IllegalStateException and leaves the
        // later fields unset.
        target.typeNameTv = Utils.findRequiredViewAsType(source, R.id.typeNameTv, "field 'typeNameTv'", TextView.class);
        target.goldIv = Utils.findRequiredViewAsType(source, R.id.goldIv, "field 'goldIv'", ImageView.class);
        target.logoIv = Utils.findRequiredViewAsType(source, R.id.logoIv, "field 'logoIv'", ImageView.class);
        target.productNameTv = Utils.findRequiredViewAsType(source, R.id.productNameTv, "field 'productNameTv'", TextView.class);
        target.winInfoTv = Utils.findRequiredViewAsType(source, R.id.winInfoTv, "field 'winInfoTv'", TextView.class);
        // Unlike the three-column gold binding, this marker is checked as a GifImageView, so a
        // plain image view at newGifView throws.
        target.newGifView = Utils.findRequiredViewAsType(source, R.id.newGifView, "field 'newGifView'", GifImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoldTwoColumnItemDelegate.GoldTwoColumnVH target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.typeNameTv = null;
        target.goldIv = null;
        target.logoIv = null;
        target.productNameTv = null;
        target.winInfoTv = null;
        target.newGifView = null;
    }
}
