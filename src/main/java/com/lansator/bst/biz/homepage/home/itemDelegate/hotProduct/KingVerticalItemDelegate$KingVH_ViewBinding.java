/*
 * Binds eight views of a KingVerticalItemDelegate.KingVH item: win count and win rate, an image,
 * name and good-at texts, a price, and a new text with its LinearLayout. The constructor does this
 * once on the item view, and unbind nulls the same eight. This holder shares ids such as imgIv,
 * nameTv and newTv with the horizontal King binding. Lookups stay under source, so each holder
 * reads only its own layout.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.hotProduct;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class KingVerticalItemDelegate$KingVH_ViewBinding implements Unbinder {
    private KingVerticalItemDelegate.KingVH target;

    @UiThread
    public KingVerticalItemDelegate$KingVH_ViewBinding(KingVerticalItemDelegate.KingVH target, View source) {
        this.target = target;

        // Seven lookups check TextView or ImageView, and newLayout checks LinearLayout. A mismatch
        // throws IllegalStateException naming the field.
        target.winCountTv = Utils.findRequiredViewAsType(source, R.id.winCountTv, "field 'winCountTv'", TextView.class);
        target.winRateTv = Utils.findRequiredViewAsType(source, R.id.winRateTv, "field 'winRateTv'", TextView.class);
        target.imgIv = Utils.findRequiredViewAsType(source, R.id.imgIv, "field 'imgIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
        target.goodAtTv = Utils.findRequiredViewAsType(source, R.id.goodAtTv, "field 'goodAtTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
        target.newLayout = Utils.findRequiredViewAsType(source, R.id.newLayout, "field 'newLayout'", LinearLayout.class);
        target.newTv = Utils.findRequiredViewAsType(source, R.id.newTv, "field 'newTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        KingVerticalItemDelegate.KingVH target = this.target;
        // A repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.winCountTv = null;
        target.winRateTv = null;
        target.imgIv = null;
        target.nameTv = null;
        target.goodAtTv = null;
        target.priceTv = null;
        target.newLayout = null;
        target.newTv = null;
    }
}
