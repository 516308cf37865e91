/*
 * Binds the six views of a three-column gold product cell, namely logo, product name, leagueTv,
 * GIF badge, gold icon and win info, and clears them in unbind. It matches the two-column cell
 * except that it uses leagueTv from league_tv where that cell uses typeNameTv, so the two layouts
 * cannot share one binding.
 */
package com.lansator.bst.biz.lotteryStore.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

import pl.droidsonroids.gif.GifImageView;

public class GoldProductThreeColumnID$GoldProductThreeColumnVH_ViewBinding implements Unbinder {
    private GoldProductThreeColumnID.GoldProductThreeColumnVH target;

    @UiThread
    public GoldProductThreeColumnID$GoldProductThreeColumnVH_ViewBinding(GoldProductThreeColumnID.GoldProductThreeColumnVH target, View source) {
        this.target = target;

        // All six ids are required; the first missing or wrongly typed view throws
        // IllegalStateException and leaves the later fields unset.
        target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
        target.productNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'productNameTv'", TextView.class);
        target.leagueTv = Utils.findRequiredViewAsType(source, R.id.league_tv, "field 'leagueTv'", TextView.class);
        // new_gif_view must be a GifImageView, not a plain ImageView.
        target.newGifView = Utils.findRequiredViewAsType(source, R.id.new_gif_view, "field 'newGifView'", GifImageView.class);
        target.goldIv = Utils.findRequiredViewAsType(source, R.id.gold_iv, "field 'goldIv'", ImageView.class);
        target.winInfoTv = Utils.findRequiredViewAsType(source, R.id.win_info_tv, "field 'winInfoTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoldProductThreeColumnID.GoldProductThreeColumnVH target = this.target;
        // The binding is single-use; a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field lets the cell's views be released with the layout.
        target.logoIv = null;
        target.productNameTv = null;
        target.leagueTv = null;
        target.newGifView = null;
        target.goldIv = null;
        target.winInfoTv = null;
    }
}
