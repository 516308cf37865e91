/*
 * Binds a three-column gold cell with a picture: logo, a marker view, product name, win info, type
 * name and gold icon. unbind nulls all six.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class GoldPicThreeColumnViewBinder$GoldVH_ViewBinding implements Unbinder {
    private GoldPicThreeColumnViewBinder.GoldVH target;

    @UiThread
    public GoldPicThreeColumnViewBinder$GoldVH_ViewBinding(GoldPicThreeColumnViewBinder.GoldVH target, View source) {
        this.target = target;

        target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
        // findRequiredView does no cast, so new_gif_view may be any View class; only its presence
        // is checked.
        target.newGifView = Utils.findRequiredView(source, R.id.new_gif_view, "field 'newGifView'");
        target.productNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'productNameTv'", TextView.class);
        target.winInfoTv = Utils.findRequiredViewAsType(source, R.id.win_info_tv, "field 'winInfoTv'", TextView.class);
        target.typeNameTv = Utils.findRequiredViewAsType(source, R.id.type_name_tv, "field 'typeNameTv'", TextView.class);
        // If any earlier id is missing, the constructor throws before reaching this line, so a
        // partly bound holder is never returned.
        target.goldIv = Utils.findRequiredViewAsType(source, R.id.gold_iv, "field 'goldIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoldPicThreeColumnViewBinder.GoldVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields means a second unbind throws instead of silently
        // repeating the work.
        this.target = null;

        target.logoIv = null;
        target.newGifView = null;
        target.productNameTv = null;
        target.winInfoTv = null;
        target.typeNameTv = null;
        target.goldIv = null;
    }
}
