/*
 * Binds the same seven ids as the LpHotProductChildItemDelegate binding into
 * LpHotProductChildTwoItemDelegate.HotProductChild2VH, six of them cast to ImageView or TextView
 * and one kept as a plain View, and clears them on unbind. Any missing id makes construction
 * throw; unbind is single-use because it nulls its stored target and checks for null first.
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

public class LpHotProductChildTwoItemDelegate$HotProductChild2VH_ViewBinding implements Unbinder {
    private LpHotProductChildTwoItemDelegate.HotProductChild2VH target;

    @UiThread
    public LpHotProductChildTwoItemDelegate$HotProductChild2VH_ViewBinding(LpHotProductChildTwoItemDelegate.HotProductChild2VH target, View source) {
        this.target = target;

        target.typeNameBgIv = Utils.findRequiredViewAsType(source, R.id.type_name_bg_iv, "field 'typeNameBgIv'", ImageView.class);
        target.typeNameTv = Utils.findRequiredViewAsType(source, R.id.type_name_tv, "field 'typeNameTv'", TextView.class);
        target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
        target.goldIv = Utils.findRequiredViewAsType(source, R.id.gold_iv, "field 'goldIv'", ImageView.class);
        target.productNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'productNameTv'", TextView.class);
        target.winInfoTv = Utils.findRequiredViewAsType(source, R.id.win_info_tv, "field 'winInfoTv'", TextView.class);
        // newGifView uses the untyped lookup, so the layout may place any View subclass at
        // new_gif_view without a cast failure.
        target.newGifView = Utils.findRequiredView(source, R.id.new_gif_view, "field 'newGifView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        LpHotProductChildTwoItemDelegate.HotProductChild2VH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared ahead of the fields so the null check above catches a second call.
        this.target = null;

        target.typeNameBgIv = null;
        target.typeNameTv = null;
        target.logoIv = null;
        target.goldIv = null;
        target.productNameTv = null;
        target.winInfoTv = null;
        target.newGifView = null;
    }
}
