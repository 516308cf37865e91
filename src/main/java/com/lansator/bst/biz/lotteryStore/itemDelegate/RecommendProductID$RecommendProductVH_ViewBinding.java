/*
 * Binds the 23 views of one recommended product card from its item view, covering expert image and
 * text lines, price block, counts and badges, read and date info, win statistics and a block of
 * three mainMatch text views. Unbind clears every one of them. The constructor must finish before
 * the holder reads any field, and unbind may run only once.
 */
package com.lansator.bst.biz.lotteryStore.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

import pl.droidsonroids.gif.GifImageView;

public class RecommendProductID$RecommendProductVH_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null afterwards means the card's views are
     * already released.
     */
    private RecommendProductID.RecommendProductVH target;

    @UiThread
    public RecommendProductID$RecommendProductVH_ViewBinding(RecommendProductID.RecommendProductVH target, View source) {
        this.target = target;

        // Every lookup below is required. The first id that is missing from source, or whose view
        // is not of the listed class, throws IllegalStateException, and the fields after it stay
        // unset.
        target.expertImgIv = Utils.findRequiredViewAsType(source, R.id.expert_img_iv, "field 'expertImgIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
        target.starTv = Utils.findRequiredViewAsType(source, R.id.star_tv, "field 'starTv'", TextView.class);
        target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
        target.attentionTv = Utils.findRequiredViewAsType(source, R.id.attention_tv, "field 'attentionTv'", TextView.class);
        target.gradeTv = Utils.findRequiredViewAsType(source, R.id.grade_tv, "field 'gradeTv'", TextView.class);
        // goldIv is an ImageView rather than a text view.
        target.goldIv = Utils.findRequiredViewAsType(source, R.id.gold_iv, "field 'goldIv'", ImageView.class);
        target.detailTv = Utils.findRequiredViewAsType(source, R.id.detail_tv, "field 'detailTv'", TextView.class);
        // newPriceView is a LinearLayout container, while the price text itself is the separate
        // priceTv below.
        target.newPriceView = Utils.findRequiredViewAsType(source, R.id.new_price_view, "field 'newPriceView'", LinearLayout.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
        target.productCountTv = Utils.findRequiredViewAsType(source, R.id.product_count_tv, "field 'productCountTv'", TextView.class);
        // Despite the Iv suffix, newIv must be a GifImageView under new_iv, next to the count
        // shown in newCountTv.
        target.newIv = Utils.findRequiredViewAsType(source, R.id.new_iv, "field 'newIv'", GifImageView.class);
        target.newCountTv = Utils.findRequiredViewAsType(source, R.id.new_count_tv, "field 'newCountTv'", TextView.class);
        target.readTv = Utils.findRequiredViewAsType(source, R.id.read_tv, "field 'readTv'", TextView.class);
        target.dateInfoTv = Utils.findRequiredViewAsType(source, R.id.date_info_tv, "field 'dateInfoTv'", TextView.class);
        // winCountTv and winStreakTv are separate TextViews from separate ids.
        target.winCountTv = Utils.findRequiredViewAsType(source, R.id.win_count_tv, "field 'winCountTv'", TextView.class);
        target.winStreakTv = Utils.findRequiredViewAsType(source, R.id.win_streak_tv, "field 'winStreakTv'", TextView.class);
        // mainMatchLayout holds the block, and mainMatch1Tv to mainMatch3Tv are three fixed
        // TextViews under main_match_1_tv to main_match_3_tv; the layout must declare all three.
        target.mainMatchLayout = Utils.findRequiredViewAsType(source, R.id.main_match_layout, "field 'mainMatchLayout'", LinearLayout.class);
        target.mainMatch1Tv = Utils.findRequiredViewAsType(source, R.id.main_match_1_tv, "field 'mainMatch1Tv'", TextView.class);
        target.mainMatch2Tv = Utils.findRequiredViewAsType(source, R.id.main_match_2_tv, "field 'mainMatch2Tv'", TextView.class);
        target.mainMatch3Tv = Utils.findRequiredViewAsType(source, R.id.main_match_3_tv, "field 'mainMatch3Tv'", TextView.class);
        // priceType is a TextView, even though its name has no Tv suffix.
        target.priceType = Utils.findRequiredViewAsType(source, R.id.price_type, "field 'priceType'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendProductID.RecommendProductVH target = this.target;
        // Because target is nulled before the fields, a second unbind throws here instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All 23 fields are nulled so that the holder holds no views once the card is unbound.
        target.expertImgIv = null;
        target.nameTv = null;
        target.descTv = null;
        target.starTv = null;
        target.typeTv = null;
        target.attentionTv = null;
        target.gradeTv = null;
        target.goldIv = null;
        target.detailTv = null;
        target.newPriceView = null;
        target.priceTv = null;
        target.productCountTv = null;
        target.newIv = null;
        target.newCountTv = null;
        target.readTv = null;
        target.dateInfoTv = null;
        target.winCountTv = null;
        target.winStreakTv = null;
        target.mainMatchLayout = null;
        target.mainMatch1Tv = null;
        target.mainMatch2Tv = null;
        target.mainMatch3Tv = null;
        target.priceType = null;
    }
}
