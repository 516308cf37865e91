/*
 * Assigns the views of one TjDetailItemDelegate.DetailHolder row by resource id when the holder is
 * built, and clears them in unbind. Unlike the fragment binding, it sets no click listeners, so it
 * keeps no view references of its own and unbind only nulls fields. The constructor must run
 * against the row's inflated view, and each lookup throws if its id is missing or the view has
 * another class.
 */
package com.lansator.bst.biz.product.analysis.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bst.widget.NormalAudioPlayButton;
import com.lansator.bst.widget.product.AnalysisCountDownView;
import com.lansator.bst.widget.product.RecommendWinTrendView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class TjDetailItemDelegate$DetailHolder_ViewBinding implements Unbinder {
    /**
     * Nulled by the first unbind; that null is how a second call is detected.
     */
    private TjDetailItemDelegate.DetailHolder target;

    @UiThread
    public TjDetailItemDelegate$DetailHolder_ViewBinding(TjDetailItemDelegate.DetailHolder target, View source) {
        this.target = target;

        // Lookups search only this row's view, so ids such as desc_tv or pay_ll that also appear
        // in other layouts in this program do not clash.
        target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mIconIv'", CircleImageView.class);
        target.mExpertNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mExpertNameTv'", TextView.class);
        target.mWinRateTv = Utils.findRequiredViewAsType(source, R.id.win_rate_tv, "field 'mWinRateTv'", TextView.class);
        target.mExpertDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mExpertDescTv'", TextView.class);
        // mAttentionIv is cast to TextView, so the view under attention_iv must be a TextView;
        // changing that view's class means changing the field type as well.
        target.mAttentionIv = Utils.findRequiredViewAsType(source, R.id.attention_iv, "field 'mAttentionIv'", TextView.class);
        target.mExpertInfoFl = Utils.findRequiredViewAsType(source, R.id.expert_info_fl, "field 'mExpertInfoFl'", FrameLayout.class);
        // The field mNearInfoFl reads relation_fl, so the field name does not predict the id;
        // search by the description string when tracing a view.
        target.mNearInfoFl = Utils.findRequiredViewAsType(source, R.id.relation_fl, "field 'mNearInfoFl'", FrameLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mAudioPlayBtn = Utils.findRequiredViewAsType(source, R.id.audio_play_btn, "field 'mAudioPlayBtn'", NormalAudioPlayButton.class);
        target.mPayLl = Utils.findRequiredViewAsType(source, R.id.pay_ll, "field 'mPayLl'", LinearLayout.class);
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
        target.mGradeTv = Utils.findRequiredViewAsType(source, R.id.grade_tv, "field 'mGradeTv'", TextView.class);
        // count_down_tv must be an AnalysisCountDownView or a subclass of it; a plain TextView
        // under that id throws at bind time.
        target.mCountDownView = Utils.findRequiredViewAsType(source, R.id.count_down_tv, "field 'mCountDownView'", AnalysisCountDownView.class);
        target.mRefundTv = Utils.findRequiredViewAsType(source, R.id.refund_tv, "field 'mRefundTv'", TextView.class);
        target.mBuyTv = Utils.findRequiredViewAsType(source, R.id.buy_tv, "field 'mBuyTv'", TextView.class);
        target.mBargainPriceTv = Utils.findRequiredViewAsType(source, R.id.bargain_price_tv, "field 'mBargainPriceTv'", TextView.class);
        target.mContentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentTv'", TextView.class);
        target.mTimeLl = Utils.findRequiredViewAsType(source, R.id.time_ll, "field 'mTimeLl'", LinearLayout.class);
        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
        target.mLabelLl = Utils.findRequiredViewAsType(source, R.id.label_ll, "field 'mLabelLl'", LinearLayout.class);
        target.mLabelTv = Utils.findRequiredViewAsType(source, R.id.label_tv, "field 'mLabelTv'", TextView.class);
        target.mHotLl = Utils.findRequiredViewAsType(source, R.id.hot_ll, "field 'mHotLl'", LinearLayout.class);
        target.mHotTv = Utils.findRequiredViewAsType(source, R.id.hot_tv, "field 'mHotTv'", TextView.class);
        // This is a nested RecyclerView inside the row; the binding only fetches it and sets
        // neither an adapter nor a layout manager.
        target.mMatchRv = Utils.findRequiredViewAsType(source, R.id.match_rv, "field 'mMatchRv'", RecyclerView.class);
        // RecommendWinTrendView is another custom widget whose class is checked during lookup.
        target.mTrendView = Utils.findRequiredViewAsType(source, R.id.trend_view, "field 'mTrendView'", RecommendWinTrendView.class);
        target.mTjInfoTv = Utils.findRequiredViewAsType(source, R.id.tj_info_tv, "field 'mTjInfoTv'", TextView.class);
        target.mBuyerCountTv = Utils.findRequiredViewAsType(source, R.id.buyer_count_tv, "field 'mBuyerCountTv'", TextView.class);
        target.mBuyerCountLl = Utils.findRequiredViewAsType(source, R.id.buyer_count_ll, "field 'mBuyerCountLl'", LinearLayout.class);
        target.mReviewLl = Utils.findRequiredViewAsType(source, R.id.review_ll, "field 'mReviewLl'", LinearLayout.class);
        target.mReviewTv = Utils.findRequiredViewAsType(source, R.id.review_tv, "field 'mReviewTv'", TextView.class);
        target.mArticleLl = Utils.findRequiredViewAsType(source, R.id.article_ll, "field 'mArticleLl'", LinearLayout.class);
        target.mArticleTv = Utils.findRequiredViewAsType(source, R.id.article_tv, "field 'mArticleTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Takes a local copy so the field can be nulled first while the holder's fields are still
        // cleared through the copy.
        TjDetailItemDelegate.DetailHolder target = this.target;
        // A repeated call throws IllegalStateException instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing drops the row's view references, so a holder kept after unbind no longer pins
        // the view tree, and any later use of these fields throws NullPointerException.
        target.mIconIv = null;
        target.mExpertNameTv = null;
        target.mWinRateTv = null;
        target.mExpertDescTv = null;
        target.mAttentionIv = null;
        target.mExpertInfoFl = null;
        target.mNearInfoFl = null;
        target.mTitleTv = null;
        target.mAudioPlayBtn = null;
        target.mPayLl = null;
        target.mPriceTv = null;
        target.mGradeTv = null;
        target.mCountDownView = null;
        target.mRefundTv = null;
        target.mBuyTv = null;
        target.mBargainPriceTv = null;
        target.mContentTv = null;
        target.mTimeLl = null;
        target.mTimeTv = null;
        target.mLabelLl = null;
        target.mLabelTv = null;
        target.mHotLl = null;
        target.mHotTv = null;
        target.mMatchRv = null;
        target.mTrendView = null;
        target.mTjInfoTv = null;
        target.mBuyerCountTv = null;
        target.mBuyerCountLl = null;
        target.mReviewLl = null;
        target.mReviewTv = null;
        target.mArticleLl = null;
        target.mArticleTv = null;
    }
}
