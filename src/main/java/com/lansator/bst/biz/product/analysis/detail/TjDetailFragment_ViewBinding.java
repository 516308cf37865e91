/*
 * Connects a TjDetailFragment to its inflated layout: the constructor assigns about sixty view
 * fields by resource id and attaches click handlers, and unbind undoes both. Most clickable views
 * call target.onViewClick, while bargain_more_tv and bargain_get_ll call OnBargainClick, so the
 * fragment can only tell clicks apart by the view passed in. Each view that receives a listener is
 * also kept in a private field of this binding so unbind can detach it. The constructor must run
 * on the inflated layout, and unbind must be called exactly once.
 */
package com.lansator.bst.biz.product.analysis.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bst.widget.NormalAudioPlayButton;
import com.lansator.bst.widget.product.AnalysisCountDownView;
import com.lansator.bst.widget.product.RecommendWinTrendView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;

public class TjDetailFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by the first unbind; that null is how a repeated unbind is
     * detected.
     */
    private TjDetailFragment target;

    /**
     * These hold the views that carry a listener from this binding and exist only so unbind can
     * remove those listeners; expert_info_fl and bargain_get_ll have no fragment field at all.
     */
    private View attentionTvView;
    private View guessTvView;
    private View prizeDescLlView;
    private View prizeActLlView;
    private View descTipsTvView;
    private View foldIvView;
    private View bargainMoreTvView;
    private View buyTvView;
    private View buyMoreTipsTvView;
    private View expertInfoFlView;
    private View bargainGetLlView;

    @UiThread
    public TjDetailFragment_ViewBinding(final TjDetailFragment target, View source) {
        this.target = target;

        // This is a reused scratch variable: each clickable view is first found untyped and then
        // cast into its field, so a single lookup serves both the field and the listener.
        View view;
        // Every lookup is required: a missing id or a wrong view class throws
        // IllegalStateException naming the field, so a layout change fails at bind time rather
        // than later as a null view.
        target.mThreeMonthLlc = Utils.findRequiredViewAsType(source, R.id.mThreeMonthLlc, "field 'mThreeMonthLlc'", LinearLayoutCompat.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mIconIv = Utils.findRequiredViewAsType(source, R.id.detail_expert_icon_iv, "field 'mIconIv'", ImageView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.detail_title_tv, "field 'mTitleTv'", TextView.class);
        target.mExpertNameTv = Utils.findRequiredViewAsType(source, R.id.detail_expert_name_tv, "field 'mExpertNameTv'", TextView.class);
        target.mExpertDescTv = Utils.findRequiredViewAsType(source, R.id.detail_expert_desc_tv, "field 'mExpertDescTv'", TextView.class);
        target.mExpertLl = Utils.findRequiredViewAsType(source, R.id.detail_expert_ll, "field 'mExpertLl'", LinearLayout.class);
        // The description names both the field and the handler, so a failed lookup points at both.
        view = Utils.findRequiredView(source, R.id.attention_tv, "field 'mAttentionTv' and method 'onViewClick'");
        target.mAttentionTv = Utils.castView(view, R.id.attention_tv, "field 'mAttentionTv'", TextView.class);
        attentionTvView = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until a re-enable, posted
        // after the first click, has run, so a rapid double tap reaches onViewClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every view that shares this handler passes itself in, so p0 is the only way to
                // tell which one was tapped.
                target.onViewClick(p0);
            }
        });
        // Non-clickable views need only a typed lookup and no private reference, since unbind just
        // nulls their fields.
        target.mPrizeDescTv = Utils.findRequiredViewAsType(source, R.id.prize_desc_tv, "field 'mPrizeDescTv'", TextView.class);
        target.mContentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'mContentLl'", LinearLayout.class);
        target.mContentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentTv'", TextView.class);
        target.mGuessLl = Utils.findRequiredViewAsType(source, R.id.detail_guess_ll, "field 'mGuessLl'", LinearLayout.class);
        target.mTjInfoTv = Utils.findRequiredViewAsType(source, R.id.tj_info_tv, "field 'mTjInfoTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.guess_tv, "field 'mGuessTv' and method 'onViewClick'");
        target.mGuessTv = Utils.castView(view, R.id.guess_tv, "field 'mGuessTv'", TextView.class);
        guessTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mPayLl = Utils.findRequiredViewAsType(source, R.id.pay_ll, "field 'mPayLl'", LinearLayout.class);
        target.mMatchRv = Utils.findRequiredViewAsType(source, R.id.relation_match_rv, "field 'mMatchRv'", RecyclerView.class);
        target.mRefundTv = Utils.findRequiredViewAsType(source, R.id.refund_tv, "field 'mRefundTv'", TextView.class);
        target.mRelationLl = Utils.findRequiredViewAsType(source, R.id.detail_relation_ll, "field 'mRelationLl'", LinearLayout.class);
        target.mRelationTitleTv = Utils.findRequiredViewAsType(source, R.id.detail_relation_title_tv, "field 'mRelationTitleTv'", TextView.class);
        target.mRelativeRv = Utils.findRequiredViewAsType(source, R.id.relative_tj_rv, "field 'mRelativeRv'", RecyclerView.class);
        target.mAudioPlayBtn = Utils.findRequiredViewAsType(source, R.id.loud_audio_btn, "field 'mAudioPlayBtn'", NormalAudioPlayButton.class);
        target.mPayTipIv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'mPayTipIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.prize_desc_ll, "field 'mPrizeDescLl' and method 'onViewClick'");
        target.mPrizeDescLl = Utils.castView(view, R.id.prize_desc_ll, "field 'mPrizeDescLl'", LinearLayout.class);
        prizeDescLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.prize_act_ll, "field 'mPrizeActLl' and method 'onViewClick'");
        target.mPrizeActLl = Utils.castView(view, R.id.prize_act_ll, "field 'mPrizeActLl'", LinearLayout.class);
        prizeActLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mPrizeActTv = Utils.findRequiredViewAsType(source, R.id.prize_tv, "field 'mPrizeActTv'", TextView.class);
        target.mPrizeActBuyTv = Utils.findRequiredViewAsType(source, R.id.prize_buy_tv, "field 'mPrizeActBuyTv'", TextView.class);
        target.mTimeLl = Utils.findRequiredViewAsType(source, R.id.time_ll, "field 'mTimeLl'", LinearLayout.class);
        // Some field names match their ids (mTimeTv) and others do not (mTimeLl reads time_ll);
        // the description string always carries the field name, not the id.
        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.mTimeTv, "field 'mTimeTv'", TextView.class);
        target.mLabelLl = Utils.findRequiredViewAsType(source, R.id.label_ll, "field 'mLabelLl'", LinearLayout.class);
        target.mLabelTv = Utils.findRequiredViewAsType(source, R.id.mLabelTv, "field 'mLabelTv'", TextView.class);
        target.mReviewLl = Utils.findRequiredViewAsType(source, R.id.review_ll, "field 'mReviewLl'", LinearLayout.class);
        target.mReviewTv = Utils.findRequiredViewAsType(source, R.id.review_tv, "field 'mReviewTv'", TextView.class);
        target.mGuessTipsTv = Utils.findRequiredViewAsType(source, R.id.mGuessTipsTv, "field 'mGuessTipsTv'", TextView.class);
        target.mGuessIconIv = Utils.findRequiredViewAsType(source, R.id.mGuessIconIv, "field 'mGuessIconIv'", ImageView.class);
        // Bound as a plain View with no cast, so any view class under this id is accepted.
        target.mLabelDivider = Utils.findRequiredView(source, R.id.analysis_label_divider, "field 'mLabelDivider'");
        view = Utils.findRequiredView(source, R.id.desc_tips_tv, "field 'mDescTipsTv' and method 'onViewClick'");
        target.mDescTipsTv = Utils.castView(view, R.id.desc_tips_tv, "field 'mDescTipsTv'", TextView.class);
        descTipsTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // A typed lookup of a custom widget also checks its class, so the layout must hold an
        // AnalysisCountDownView, or a subclass of it, under this id.
        target.mCountDownView = Utils.findRequiredViewAsType(source, R.id.detail_bottom_count_down_view2, "field 'mCountDownView'", AnalysisCountDownView.class);
        target.mWinRateTv = Utils.findRequiredViewAsType(source, R.id.mWinRateTv, "field 'mWinRateTv'", TextView.class);
        target.mWinRateLl = Utils.findRequiredViewAsType(source, R.id.mWinRateLl, "field 'mWinRateLl'", LinearLayout.class);
        target.mWinTrendTitleTv = Utils.findRequiredViewAsType(source, R.id.mWinTrendTitleTv, "field 'mWinTrendTitleTv'", TextView.class);
        target.mWinTrendView = Utils.findRequiredViewAsType(source, R.id.mWinTrendView, "field 'mWinTrendView'", RecommendWinTrendView.class);
        target.mWinInfoTv = Utils.findRequiredViewAsType(source, R.id.mWinInfoTv, "field 'mWinInfoTv'", TextView.class);
        target.mNearInfoFl = Utils.findRequiredViewAsType(source, R.id.mNearInfoFl, "field 'mNearInfoFl'", FrameLayout.class);
        target.mThreeBuyerLl = Utils.findRequiredViewAsType(source, R.id.mThreeBuyerLl, "field 'mThreeBuyerLl'", LinearLayout.class);
        target.mThreeArticleLl = Utils.findRequiredViewAsType(source, R.id.mThreeArticleLl, "field 'mThreeArticleLl'", LinearLayout.class);
        target.mThreeHotLl = Utils.findRequiredViewAsType(source, R.id.mThreeHotLl, "field 'mThreeHotLl'", LinearLayout.class);
        target.mThreeBuyerTv = Utils.findRequiredViewAsType(source, R.id.mThreeBuyerTv, "field 'mThreeBuyerTv'", TextView.class);
        target.mThreeArticleTv = Utils.findRequiredViewAsType(source, R.id.mThreeArticleTv, "field 'mThreeArticleTv'", TextView.class);
        target.mThreeHotTv = Utils.findRequiredViewAsType(source, R.id.mThreeHotTv, "field 'mThreeHotTv'", TextView.class);
        // The field is an ImageView, so replacing fold_iv in the layout with a view of another
        // class would throw at castView.
        view = Utils.findRequiredView(source, R.id.fold_iv, "field 'mFoldIv' and method 'onViewClick'");
        target.mFoldIv = Utils.castView(view, R.id.fold_iv, "field 'mFoldIv'", ImageView.class);
        foldIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mBuyScoreTv = Utils.findRequiredViewAsType(source, R.id.mBuyScoreTv, "field 'mBuyScoreTv'", TextView.class);
        target.mBargainLl = Utils.findRequiredViewAsType(source, R.id.detail_bargain_ll, "field 'mBargainLl'", LinearLayout.class);
        target.mBargainStatusTv = Utils.findRequiredViewAsType(source, R.id.bargain_status_tv, "field 'mBargainStatusTv'", TextView.class);
        target.mBargainPriceTv = Utils.findRequiredViewAsType(source, R.id.bargain_price_tv, "field 'mBargainPriceTv'", TextView.class);
        target.mBargainDescTv = Utils.findRequiredViewAsType(source, R.id.bargain_desc_tv, "field 'mBargainDescTv'", TextView.class);
        // This handler is OnBargainClick rather than onViewClick; bargain_get_ll further down
        // shares it.
        view = Utils.findRequiredView(source, R.id.bargain_more_tv, "field 'mBargainMoreTv' and method 'OnBargainClick'");
        target.mBargainMoreTv = Utils.castView(view, R.id.bargain_more_tv, "field 'mBargainMoreTv'", TextView.class);
        bargainMoreTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnBargainClick(p0);
            }
        });
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.detail_price_tv, "field 'mPriceTv'", TextView.class);
        // buy_tv gets both a field and a listener, and unbind clears the two separately.
        view = Utils.findRequiredView(source, R.id.buy_tv, "field 'mBuyTv' and method 'onViewClick'");
        target.mBuyTv = Utils.castView(view, R.id.buy_tv, "field 'mBuyTv'", TextView.class);
        buyTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.buy_more_tips_tv, "field 'mBuyMoreTipsTv' and method 'onViewClick'");
        target.mBuyMoreTipsTv = Utils.castView(view, R.id.buy_more_tips_tv, "field 'mBuyMoreTipsTv'", TextView.class);
        buyMoreTipsTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // No field is assigned for this view, only a listener, so its description names just the
        // method; the reference is kept only for unbind.
        view = Utils.findRequiredView(source, R.id.expert_info_fl, "method 'onViewClick'");
        expertInfoFlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // This is a listener-only view like expert_info_fl, but it is routed to OnBargainClick.
        view = Utils.findRequiredView(source, R.id.bargain_get_ll, "method 'OnBargainClick'");
        bargainGetLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnBargainClick(p0);
            }
        });
    }

    /**
     * Clears all the fields first and then detaches the eleven listeners recorded by the
     * constructor.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copies target into a local before nulling the field, so the view fields can still be
        // cleared through the local reference.
        TjDetailFragment target = this.target;
        // A repeated call throws, so each binding allows exactly one unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields lets the view hierarchy be collected even while the fragment object
        // lives on, and any later use of a field throws NullPointerException instead of touching
        // stale views.
        target.mThreeMonthLlc = null;
        target.mRefreshLayout = null;
        target.mIconIv = null;
        target.mTitleTv = null;
        target.mExpertNameTv = null;
        target.mExpertDescTv = null;
        target.mExpertLl = null;
        target.mAttentionTv = null;
        target.mPrizeDescTv = null;
        target.mContentLl = null;
        target.mContentTv = null;
        target.mGuessLl = null;
        target.mTjInfoTv = null;
        target.mGuessTv = null;
        target.mPayLl = null;
        target.mMatchRv = null;
        target.mRefundTv = null;
        target.mRelationLl = null;
        target.mRelationTitleTv = null;
        target.mRelativeRv = null;
        target.mAudioPlayBtn = null;
        target.mPayTipIv = null;
        target.mPrizeDescLl = null;
        target.mPrizeActLl = null;
        target.mPrizeActTv = null;
        target.mPrizeActBuyTv = null;
        target.mTimeLl = null;
        target.mTimeTv = null;
        target.mLabelLl = null;
        target.mLabelTv = null;
        target.mReviewLl = null;
        target.mReviewTv = null;
        target.mGuessTipsTv = null;
        target.mGuessIconIv = null;
        target.mLabelDivider = null;
        target.mDescTipsTv = null;
        target.mCountDownView = null;
        target.mWinRateTv = null;
        target.mWinRateLl = null;
        target.mWinTrendTitleTv = null;
        target.mWinTrendView = null;
        target.mWinInfoTv = null;
        target.mNearInfoFl = null;
        target.mThreeBuyerLl = null;
        target.mThreeArticleLl = null;
        target.mThreeHotLl = null;
        target.mThreeBuyerTv = null;
        target.mThreeArticleTv = null;
        target.mThreeHotTv = null;
        target.mFoldIv = null;
        target.mBuyScoreTv = null;
        target.mBargainLl = null;
        target.mBargainStatusTv = null;
        target.mBargainPriceTv = null;
        target.mBargainDescTv = null;
        target.mBargainMoreTv = null;
        target.mPriceTv = null;
        target.mBuyTv = null;
        target.mBuyMoreTipsTv = null;

        // Listeners are removed before their references are dropped, because each anonymous
        // listener captures target and would otherwise keep the fragment reachable from its views.
        attentionTvView.setOnClickListener(null);
        attentionTvView = null;
        guessTvView.setOnClickListener(null);
        guessTvView = null;
        prizeDescLlView.setOnClickListener(null);
        prizeDescLlView = null;
        prizeActLlView.setOnClickListener(null);
        prizeActLlView = null;
        descTipsTvView.setOnClickListener(null);
        descTipsTvView = null;
        foldIvView.setOnClickListener(null);
        foldIvView = null;
        bargainMoreTvView.setOnClickListener(null);
        bargainMoreTvView = null;
        buyTvView.setOnClickListener(null);
        buyTvView = null;
        buyMoreTipsTvView.setOnClickListener(null);
        buyMoreTipsTvView = null;
        // The two listener-only views are cleared here as well, even though no fragment field
        // refers to them.
        expertInfoFlView.setOnClickListener(null);
        expertInfoFlView = null;
        bargainGetLlView.setOnClickListener(null);
        bargainGetLlView = null;
    }
}
