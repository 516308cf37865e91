/*
 * Binds the twenty-two views of a RecommendSingleAdapter.SingleHolder row and nulls them all on
 * unbind. These include images, a GIF badge, many text labels, a pay button and several layout
 * containers. Each lookup finds the view by id inside the row root and checks its class, so any id
 * missing from the layout or of another type throws with the field named. The constructor must run
 * on the UI thread before the holder's fields are read, and unbind must run at most once, after
 * which the holder holds no views.
 */
package com.lansator.sportsapp.biz.homepage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

import pl.droidsonroids.gif.GifImageView;

public class RecommendSingleAdapter$SingleHolder_ViewBinding implements Unbinder {
    private RecommendSingleAdapter.SingleHolder target;

    @UiThread
    public RecommendSingleAdapter$SingleHolder_ViewBinding(RecommendSingleAdapter.SingleHolder target, View source) {
        this.target = target;

        // Field names and ids are not always in the same word order, for example numIv comes from
        // iv_num, so renaming either side needs care to keep them paired.
        target.numIv = Utils.findRequiredViewAsType(source, R.id.iv_num, "field 'numIv'", ImageView.class);
        target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", ImageView.class);
        target.goldIv = Utils.findRequiredViewAsType(source, R.id.gold_iv, "field 'goldIv'", ImageView.class);
        target.hitIv = Utils.findRequiredViewAsType(source, R.id.hit_iv, "field 'hitIv'", ImageView.class);
        // new_iv must be a GifImageView in this layout as well; the type check rejects a plain
        // ImageView.
        target.newIv = Utils.findRequiredViewAsType(source, R.id.new_iv, "field 'newIv'", GifImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.winCountTv = Utils.findRequiredViewAsType(source, R.id.win_count_tv, "field 'winCountTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
        target.productTypeTv = Utils.findRequiredViewAsType(source, R.id.product_type_tv, "field 'productTypeTv'", TextView.class);
        target.readTv = Utils.findRequiredViewAsType(source, R.id.read_tv, "field 'readTv'", TextView.class);
        target.subscribeTv = Utils.findRequiredViewAsType(source, R.id.subscribe_tv, "field 'subscribeTv'", TextView.class);
        target.priceLayout = Utils.findRequiredViewAsType(source, R.id.price_layout, "field 'priceLayout'", LinearLayout.class);
        // pay_btn is bound as a Button, so replacing it with a view that is not a Button breaks
        // this line.
        target.payBtn = Utils.findRequiredViewAsType(source, R.id.pay_btn, "field 'payBtn'", Button.class);
        target.notPayInfoTv = Utils.findRequiredViewAsType(source, R.id.not_pay_info_tv, "field 'notPayInfoTv'", TextView.class);
        target.notPayReadCountTv = Utils.findRequiredViewAsType(source, R.id.not_pay_read_count_tv, "field 'notPayReadCountTv'", TextView.class);
        target.lotteryTypeTv = Utils.findRequiredViewAsType(source, R.id.lottery_type_tv, "field 'lotteryTypeTv'", TextView.class);
        // notPayLayout and detailLayout are RelativeLayouts while priceLayout is a LinearLayout;
        // each view in the layout must be that class or a subclass of it.
        target.notPayLayout = Utils.findRequiredViewAsType(source, R.id.not_pay_layout, "field 'notPayLayout'", RelativeLayout.class);
        target.againstTv = Utils.findRequiredViewAsType(source, R.id.against_tv, "field 'againstTv'", TextView.class);
        target.recommendTv = Utils.findRequiredViewAsType(source, R.id.recommend_tv, "field 'recommendTv'", TextView.class);
        target.analysisTv = Utils.findRequiredViewAsType(source, R.id.analysis_tv, "field 'analysisTv'", TextView.class);
        target.signTv = Utils.findRequiredViewAsType(source, R.id.sign_tv, "field 'signTv'", TextView.class);
        target.detailLayout = Utils.findRequiredViewAsType(source, R.id.detail_layout, "field 'detailLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendSingleAdapter.SingleHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // A repeated unbind throws because this.target is cleared before any field is touched.
        this.target = null;

        // Every field set in the constructor is nulled here; a field added above must also be
        // cleared here, or the holder keeps that view.
        target.numIv = null;
        target.imgIv = null;
        target.goldIv = null;
        target.hitIv = null;
        target.newIv = null;
        target.nameTv = null;
        target.winCountTv = null;
        target.priceTv = null;
        target.productTypeTv = null;
        target.readTv = null;
        target.subscribeTv = null;
        target.priceLayout = null;
        target.payBtn = null;
        target.notPayInfoTv = null;
        target.notPayReadCountTv = null;
        target.lotteryTypeTv = null;
        target.notPayLayout = null;
        target.againstTv = null;
        target.recommendTv = null;
        target.analysisTv = null;
        target.signTv = null;
        target.detailLayout = null;
    }
}
