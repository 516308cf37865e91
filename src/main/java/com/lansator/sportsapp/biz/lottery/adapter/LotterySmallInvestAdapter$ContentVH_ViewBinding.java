/*
 * Binds five view fields of LotterySmallInvestAdapter.ContentVH, a product logo image and four
 * texts, to views under a root view, and releases them on unbind. All ids are looked up in the
 * constructor, so the item layout must define each one with a matching widget class or
 * construction throws with the field named.
 */
package com.lansator.sportsapp.biz.lottery.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class LotterySmallInvestAdapter$ContentVH_ViewBinding implements Unbinder {
    private LotterySmallInvestAdapter.ContentVH target;

    @UiThread
    public LotterySmallInvestAdapter$ContentVH_ViewBinding(LotterySmallInvestAdapter.ContentVH target, View source) {
        this.target = target;

        target.productLogoIv = Utils.findRequiredViewAsType(source, R.id.product_logo_iv, "field 'productLogoIv'", ImageView.class);
        target.productNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'productNameTv'", TextView.class);
        target.summaryTv = Utils.findRequiredViewAsType(source, R.id.summary_tv, "field 'summaryTv'", TextView.class);
        target.publisherTv = Utils.findRequiredViewAsType(source, R.id.publisher_tv, "field 'publisherTv'", TextView.class);
        target.winInfoTv = Utils.findRequiredViewAsType(source, R.id.win_info_tv, "field 'winInfoTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // unbind is one-shot: target is cleared first so that a second call throws, then each
        // field is nulled so the holder no longer refers to the views.
        LotterySmallInvestAdapter.ContentVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.productLogoIv = null;
        target.productNameTv = null;
        target.summaryTv = null;
        target.publisherTv = null;
        target.winInfoTv = null;
    }
}
