/*
 * Attaches the image, name, gold icon and red-dot views of a bottom new-product row to its holder,
 * and releases them on unbind. The holder's fields are usable only after this constructor returns.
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

public class BottomNewProductItemDelegate$BottomNewProductVH_ViewBinding implements Unbinder {
    private BottomNewProductItemDelegate.BottomNewProductVH target;

    @UiThread
    public BottomNewProductItemDelegate$BottomNewProductVH_ViewBinding(BottomNewProductItemDelegate.BottomNewProductVH target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.goldIv = Utils.findRequiredViewAsType(source, R.id.gold_iv, "field 'goldIv'", ImageView.class);
        // The red dot is fetched without a type check, so any view class under this id is
        // accepted.
        target.redDotView = Utils.findRequiredView(source, R.id.view_red_dot, "field 'redDotView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        BottomNewProductItemDelegate.BottomNewProductVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a repeated call hits the guard above and throws.
        this.target = null;

        target.imageView = null;
        target.nameTv = null;
        target.goldIv = null;
        target.redDotView = null;
    }
}
