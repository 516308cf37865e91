/*
 * Binds a two-column gold cell: product name, logo, win info, type name, gold icon and a GIF view.
 * unbind nulls all six, once per instance.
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

import pl.droidsonroids.gif.GifImageView;

public class GoldTwoColumnViewBinder$GoldTwoColumnVH_ViewBinding implements Unbinder {
    private GoldTwoColumnViewBinder.GoldTwoColumnVH target;

    @UiThread
    public GoldTwoColumnViewBinder$GoldTwoColumnVH_ViewBinding(GoldTwoColumnViewBinder.GoldTwoColumnVH target, View source) {
        this.target = target;

        target.productNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'productNameTv'", TextView.class);
        target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
        target.winInfoTv = Utils.findRequiredViewAsType(source, R.id.win_info_tv, "field 'winInfoTv'", TextView.class);
        // This lookup uses the typeName_tv id, unlike the type_name_tv id in the three-column
        // cells, so those layouts would not bind here.
        target.typeNameTv = Utils.findRequiredViewAsType(source, R.id.typeName_tv, "field 'typeNameTv'", TextView.class);
        target.goldIv = Utils.findRequiredViewAsType(source, R.id.gold_iv, "field 'goldIv'", ImageView.class);
        // Here the marker is typed as GifImageView from pl.droidsonroids.gif, so new_gif_view must
        // be that class. This differs from the untyped lookup in the picture three-column cell.
        target.newGifView = Utils.findRequiredViewAsType(source, R.id.new_gif_view, "field 'newGifView'", GifImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoldTwoColumnViewBinder.GoldTwoColumnVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // A second unbind throws, because target was cleared by the first.
        this.target = null;

        target.productNameTv = null;
        target.logoIv = null;
        target.winInfoTv = null;
        target.typeNameTv = null;
        target.goldIv = null;
        target.newGifView = null;
    }
}
