/*
 * Binds the logo, animated badge and three text views of one financial method child row from its
 * item view. Unbind clears them so that a recycled or discarded row is no longer referenced
 * through the holder.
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

public class FinancialMethodChildID$FinancialMethodChildVH_ViewBinding implements Unbinder {
    private FinancialMethodChildID.FinancialMethodChildVH target;

    @UiThread
    public FinancialMethodChildID$FinancialMethodChildVH_ViewBinding(FinancialMethodChildID.FinancialMethodChildVH target, View source) {
        this.target = target;

        // Each view is required and cast to the listed type; a missing id or a different class
        // throws IllegalStateException.
        target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
        // The id is new_gif_View with a capital V, unlike the new_gif_view used by other holders.
        // The layout must use this exact spelling, and the view must be a GifImageView.
        target.newGifView = Utils.findRequiredViewAsType(source, R.id.new_gif_View, "field 'newGifView'", GifImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.summaryTv = Utils.findRequiredViewAsType(source, R.id.summary_tv, "field 'summaryTv'", TextView.class);
        target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FinancialMethodChildID.FinancialMethodChildVH target = this.target;
        // The first unbind nulls target, so any second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.logoIv = null;
        target.newGifView = null;
        target.titleTv = null;
        target.summaryTv = null;
        target.descTv = null;
    }
}
