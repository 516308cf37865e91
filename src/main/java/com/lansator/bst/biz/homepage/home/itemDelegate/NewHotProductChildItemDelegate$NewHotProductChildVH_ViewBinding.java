/*
 * Binds the logo, type name, product name, win info and a GIF marker of a
 * NewHotProductChildItemDelegate.NewHotProductChildVH item. The constructor does this once on the
 * item view, and unbind nulls the same five fields. The GIF view comes from the
 * pl.droidsonroids.gif library.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

import pl.droidsonroids.gif.GifImageView;

public class NewHotProductChildItemDelegate$NewHotProductChildVH_ViewBinding implements Unbinder {
    private NewHotProductChildItemDelegate.NewHotProductChildVH target;

    @UiThread
    public NewHotProductChildItemDelegate$NewHotProductChildVH_ViewBinding(NewHotProductChildItemDelegate.NewHotProductChildVH target, View source) {
        this.target = target;

        target.logoIv = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'logoIv'", ImageView.class);
        target.typeNameTv = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'typeNameTv'", TextView.class);
        target.productNameTv = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'productNameTv'", TextView.class);
        target.winInfoTv = Utils.findRequiredViewAsType(source, R.id.tv_win_info, "field 'winInfoTv'", TextView.class);
        // redDotView is read from id tv_new_count, not from an id named after the field, so search
        // by id when tracing it in the layout. The view must be a GifImageView.
        target.redDotView = Utils.findRequiredViewAsType(source, R.id.tv_new_count, "field 'redDotView'", GifImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewHotProductChildItemDelegate.NewHotProductChildVH target = this.target;
        // Only one unbind is allowed per binding; the second throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.logoIv = null;
        target.typeNameTv = null;
        target.productNameTv = null;
        target.winInfoTv = null;
        target.redDotView = null;
    }
}
