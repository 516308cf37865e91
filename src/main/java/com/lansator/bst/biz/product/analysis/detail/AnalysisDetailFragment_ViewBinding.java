/*
 * Connects AnalysisDetailFragment to its layout. The constructor looks up every required view in
 * the source view, assigns it to the matching field on the fragment, and hooks eight clickable
 * views to the fragment's onViewClick or OnBargainClick through debouncing listeners. It keeps the
 * target and those eight views in its own fields so that unbind can later null every fragment
 * field, detach each listener and drop its references. unbind works once per binding, after which
 * the fragment's view fields are null.
 */
package com.lansator.bst.biz.product.analysis.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bst.widget.NormalAudioPlayButton;
import com.lansator.bst.widget.product.AnalysisCountDownView;
import com.lansator.bst.widget.product.RecommendStarView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;

public class AnalysisDetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment being bound; unbind clears it and uses it to detect a second call.
   */
  private AnalysisDetailFragment target;

  /**
   * This field and the seven after it keep the views that received click listeners, including two
   * that have no fragment field, so that unbind can remove the listeners.
   */
  private View attentionView;

  private View buyView;

  private View foldView;

  private View guessView;

  private View bargainMoreView;

  private View descTipsView;

  private View expertInfoView;

  private View bargainGetView;

  /**
   * Must run on the UI thread with the inflated fragment layout as source. A missing id or a view
   * of the wrong class makes the Utils lookups throw IllegalStateException with the field named in
   * the message, so a layout change shows up at bind time rather than as a later null.
   */
  @UiThread
  public AnalysisDetailFragment_ViewBinding(final AnalysisDetailFragment target, View source) {
    this.target = target;

    View view;
    // Lookups run in the order written, so a failure partway leaves the earlier fields assigned
    // and the later ones untouched.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mIconIv'", ImageView.class);
    target.mExpertLl = Utils.findRequiredViewAsType(source, R.id.expert_info_ll, "field 'mExpertLl'", LinearLayout.class);
    target.mExpertNameTv = Utils.findRequiredViewAsType(source, R.id.expert_name_tv, "field 'mExpertNameTv'", TextView.class);
    // A view that is both a field and a click target is found untyped first and then cast, so the
    // same View object serves the field and the listener.
    view = Utils.findRequiredView(source, R.id.attention_iv, "field 'mAttentionIv' and method 'onViewClick'");
    target.mAttentionIv = Utils.castView(view, R.id.attention_iv, "field 'mAttentionIv'", ImageView.class);
    attentionView = view;
    // The debouncing listener ignores further clicks until the main thread runs the reset it
    // posts, so a fast double tap reaches onViewClick only once; v is passed through so one
    // handler can serve several views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mExpertDescTv = Utils.findRequiredViewAsType(source, R.id.expert_desc_tv, "field 'mExpertDescTv'", TextView.class);
    target.mMatchRv = Utils.findRequiredViewAsType(source, R.id.match_rv, "field 'mMatchRv'", RecyclerView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buy_tv, "field 'mBuyTv' and method 'onViewClick'");
    target.mBuyTv = Utils.castView(view, R.id.buy_tv, "field 'mBuyTv'", TextView.class);
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mPayLl = Utils.findRequiredViewAsType(source, R.id.pay_ll, "field 'mPayLl'", LinearLayout.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentTv'", TextView.class);
    target.mRelativeRv = Utils.findRequiredViewAsType(source, R.id.relation_recommend_rv, "field 'mRelativeRv'", RecyclerView.class);
    target.mWinRateTv = Utils.findRequiredViewAsType(source, R.id.win_rate_tv, "field 'mWinRateTv'", TextView.class);
    target.mRedSeriesTv = Utils.findRequiredViewAsType(source, R.id.red_series_tv, "field 'mRedSeriesTv'", TextView.class);
    target.mProfitTv = Utils.findRequiredViewAsType(source, R.id.profit_tv, "field 'mProfitTv'", TextView.class);
    target.mHistoryLlc = Utils.findRequiredViewAsType(source, R.id.history_llc, "field 'mHistoryLlc'", LinearLayoutCompat.class);
    target.mRelationTitleTv = Utils.findRequiredViewAsType(source, R.id.relation_title_tv, "field 'mRelationTitleTv'", TextView.class);
    target.mRelationLl = Utils.findRequiredViewAsType(source, R.id.relation_ll, "field 'mRelationLl'", LinearLayout.class);
    // Custom widget types are checked as well: the layout element with this id must be a
    // NormalAudioPlayButton or a subclass, and the same holds for the star and countdown views
    // below.
    target.mAudioPlayBtn = Utils.findRequiredViewAsType(source, R.id.audio_play_btn, "field 'mAudioPlayBtn'", NormalAudioPlayButton.class);
    target.mTjInfoTv = Utils.findRequiredViewAsType(source, R.id.tj_desc_tv, "field 'mTjInfoTv'", TextView.class);
    target.mGradeTv = Utils.findRequiredViewAsType(source, R.id.grade_tv, "field 'mGradeTv'", TextView.class);
    // fold_iv shares onViewClick with the attention, buy, guess, description-tips and expert-info
    // views.
    view = Utils.findRequiredView(source, R.id.fold_iv, "field 'mFoldIv' and method 'onViewClick'");
    target.mFoldIv = Utils.castView(view, R.id.fold_iv, "field 'mFoldIv'", ImageView.class);
    foldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mBuyScoreTv = Utils.findRequiredViewAsType(source, R.id.buy_score_tv, "field 'mBuyScoreTv'", TextView.class);
    target.mGuessLl = Utils.findRequiredViewAsType(source, R.id.guess_ll, "field 'mGuessLl'", LinearLayout.class);
    target.mGuessIconIv = Utils.findRequiredViewAsType(source, R.id.guess_icon_iv, "field 'mGuessIconIv'", ImageView.class);
    target.mGuessTipsTv = Utils.findRequiredViewAsType(source, R.id.guess_tips_tv, "field 'mGuessTipsTv'", TextView.class);
    // guess_tv gets both a field and a click handler, while its neighbours guess_ll, guess_icon_iv
    // and guess_tips_tv are bound as fields only.
    view = Utils.findRequiredView(source, R.id.guess_tv, "field 'mGuessTv' and method 'onViewClick'");
    target.mGuessTv = Utils.castView(view, R.id.guess_tv, "field 'mGuessTv'", TextView.class);
    guessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mRefundTv = Utils.findRequiredViewAsType(source, R.id.refund_tv, "field 'mRefundTv'", TextView.class);
    target.mStartView = Utils.findRequiredViewAsType(source, R.id.star_view, "field 'mStartView'", RecommendStarView.class);
    target.mRecommendLl = Utils.findRequiredViewAsType(source, R.id.recommend_ll, "field 'mRecommendLl'", LinearLayout.class);
    target.mLabelLl = Utils.findRequiredViewAsType(source, R.id.label_ll, "field 'mLabelLl'", LinearLayout.class);
    target.mLabelTv = Utils.findRequiredViewAsType(source, R.id.label_tv, "field 'mLabelTv'", TextView.class);
    // Kept as a plain View, so no class check applies to the divider.
    target.mLabelDivider = Utils.findRequiredView(source, R.id.label_divider, "field 'mLabelDivider'");
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_to_finish_tv, "field 'mTimeTv'", TextView.class);
    target.mTimeLl = Utils.findRequiredViewAsType(source, R.id.time_to_finish_ll, "field 'mTimeLl'", LinearLayout.class);
    target.mCountDownView = Utils.findRequiredViewAsType(source, R.id.countdown_view, "field 'mCountDownView'", AnalysisCountDownView.class);
    target.mBargainLl = Utils.findRequiredViewAsType(source, R.id.bargain_ll, "field 'mBargainLl'", LinearLayout.class);
    // The bargain-more text and the bargain_get_ll container both route to OnBargainClick rather
    // than onViewClick.
    view = Utils.findRequiredView(source, R.id.bargain_more_tv, "field 'mBargainMoreTv' and method 'OnBargainClick'");
    target.mBargainMoreTv = Utils.castView(view, R.id.bargain_more_tv, "field 'mBargainMoreTv'", TextView.class);
    bargainMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnBargainClick(v);
      }
    });
    target.mBargainDescTv = Utils.findRequiredViewAsType(source, R.id.bargain_desc_tv, "field 'mBargainDescTv'", TextView.class);
    target.mBargainStatusTv = Utils.findRequiredViewAsType(source, R.id.bargain_status_tv, "field 'mBargainStatusTv'", TextView.class);
    target.mBargainPriceTv = Utils.findRequiredViewAsType(source, R.id.bargain_price_tv, "field 'mBargainPriceTv'", TextView.class);
    target.mReviewLl = Utils.findRequiredViewAsType(source, R.id.review_ll, "field 'mReviewLl'", LinearLayout.class);
    target.mReviewTv = Utils.findRequiredViewAsType(source, R.id.review_tv, "field 'mReviewTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.desc_tips_tv, "field 'mDescTipsTv' and method 'onViewClick'");
    target.mDescTipsTv = Utils.castView(view, R.id.desc_tips_tv, "field 'mDescTipsTv'", TextView.class);
    descTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // expert_info_fl has no fragment field and is required only so its click reaches onViewClick;
    // the binding's own reference is what lets unbind detach it.
    view = Utils.findRequiredView(source, R.id.expert_info_fl, "method 'onViewClick'");
    expertInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Uses the same pattern for bargain_get_ll, routed to OnBargainClick.
    view = Utils.findRequiredView(source, R.id.bargain_get_ll, "method 'OnBargainClick'");
    bargainGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnBargainClick(v);
      }
    });
  }

  /**
   * Subclasses that override unbind must call through, as CallSuper marks; otherwise the fragment
   * keeps its view references and listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    AnalysisDetailFragment target = this.target;
    // A second call finds target already null and throws instead of silently repeating the
    // teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding itself no longer holds the fragment.
    this.target = null;

    // Nulling each field lets the old view hierarchy be released while the fragment object lives
    // on, and any fragment code reading these fields after unbind sees null.
    target.mRefreshLayout = null;
    target.mTitleTv = null;
    target.mIconIv = null;
    target.mExpertLl = null;
    target.mExpertNameTv = null;
    target.mAttentionIv = null;
    target.mExpertDescTv = null;
    target.mMatchRv = null;
    target.mPriceTv = null;
    target.mBuyTv = null;
    target.mPayLl = null;
    target.mContentTv = null;
    target.mRelativeRv = null;
    target.mWinRateTv = null;
    target.mRedSeriesTv = null;
    target.mProfitTv = null;
    target.mHistoryLlc = null;
    target.mRelationTitleTv = null;
    target.mRelationLl = null;
    target.mAudioPlayBtn = null;
    target.mTjInfoTv = null;
    target.mGradeTv = null;
    target.mFoldIv = null;
    target.mBuyScoreTv = null;
    target.mGuessLl = null;
    target.mGuessIconIv = null;
    target.mGuessTipsTv = null;
    target.mGuessTv = null;
    target.mRefundTv = null;
    target.mStartView = null;
    target.mRecommendLl = null;
    target.mLabelLl = null;
    target.mLabelTv = null;
    target.mLabelDivider = null;
    target.mTimeTv = null;
    target.mTimeLl = null;
    target.mCountDownView = null;
    target.mBargainLl = null;
    target.mBargainMoreTv = null;
    target.mBargainDescTv = null;
    target.mBargainStatusTv = null;
    target.mBargainPriceTv = null;
    target.mReviewLl = null;
    target.mReviewTv = null;
    target.mDescTipsTv = null;

    // Listeners are removed before the references are dropped because each anonymous listener
    // captures the fragment, and leaving them attached would keep the fragment reachable from its
    // views.
    attentionView.setOnClickListener(null);
    attentionView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    foldView.setOnClickListener(null);
    foldView = null;
    guessView.setOnClickListener(null);
    guessView = null;
    bargainMoreView.setOnClickListener(null);
    bargainMoreView = null;
    descTipsView.setOnClickListener(null);
    descTipsView = null;
    expertInfoView.setOnClickListener(null);
    expertInfoView = null;
    bargainGetView.setOnClickListener(null);
    bargainGetView = null;
  }
}
