/*
 * Shows one recommendation's detail screen: the expert header, the paid content or the price
 * panel, the guess entry, related recommendations and the bargain block. Once the screen first
 * becomes visible, lazyLoad builds the two lists and starts the presenter. The presenter answers
 * through the show* callbacks, and showDetail stores detailInfo and runs bindData, which fills
 * each section in a set order. Clicks, purchases, shares and returns from child screens lead back
 * to presenter.refresh, which rebinds everything. prizeDialogPending carries state from
 * onPurchased into the next bind.
 */
package com.lansator.bst.biz.product.analysis.detail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.ballking.guess.BetSelectScoreDialog;
import com.lansator.bst.biz.ballking.guess.MatchDataInfo;
import com.lansator.bst.biz.expert.detail.ExpertDetailActivity;
import com.lansator.bst.biz.home.user.record.UserOverageRecordActivity;
import com.lansator.bst.biz.product.analysis.PayPrizeManager;
import com.lansator.bst.biz.product.analysis.list.AnalysisItemClickHandler;
import com.lansator.bst.biz.product.analysis.list.SenAnalysisAdapter;
import com.lansator.bst.biz.product.analysis.list2.AnalysisListItemDelegate;
import com.lansator.bst.biz.product.analysis.pay.ActivityDrawDialog;
import com.lansator.bst.biz.product.analysis.pay.ActivityDrawManager;
import com.lansator.bst.biz.product.analysis.prize.PayPrizeDialog;
import com.lansator.bst.biz.product.buyCenter.ProductBuyCenterActivity;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.biz.product.free.ProductFreeActivity;
import com.lansator.bst.biz.product.star.ProductStarActivity;
import com.lansator.bst.biz.sign.SignCalendar;
import com.lansator.bst.biz.user.coupon.UserCouponActivity;
import com.lansator.bst.common.ImageBrowserActivity;
import com.lansator.bst.common.StatisticHelper;
import com.lansator.bst.common.image.ImageHtmlUtils;
import com.lansator.bst.common.image.LinkSpan;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.product.BargainEntity;
import com.lansator.bst.model.product.PayAfterPrizeInfo;
import com.lansator.bst.widget.NormalAudioPlayButton;
import com.lansator.bst.widget.product.AnalysisCountDownView;
import com.lansator.bst.widget.product.RecommendWinTrendView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.other.ProductPayHelper;
import com.lansator.sportsapp.biz.fragment.bstpage.ShareFragment;
import com.lansator.sportsapp.biz.guide.GuideWindowPresenter;
import com.lansator.sportsapp.biz.usercenter.BindMobileDialog;
import com.lansator.sportsapp.biz.userhomepage.NewUserCenterActivity;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.model.home.TjLabelItem;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.model.product.tjDetail.TjDetailInfo;
import com.lansator.sportsapp.model.product.tjDetail.TjDetailPayPrize;
import com.lansator.sportsapp.model.product.tjDetail.TjFollowBetInfo;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.util.ScreenUtils;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 定制详情Fragment
 */
public class TjDetailFragment extends LazyLoadFragment implements BetSelectScoreDialog.BetCommitListener, AnalysisItemClickHandler.PaySuccessListener,
        TjDetailContract.View,
        AnalysisListItemDelegate.OnItemClickListener, LinkSpan.OnLinkClickListener, ProductPayHelper.PurchaseListener,
        GuideWindowPresenter.GuideCallback, StatusLayoutManager.OnRetryListener, RefreshLayout.OnRefreshListener {

    /**
     * Request code used when a related recommendation is opened. onActivityResult refreshes only
     * for this code together with RESULT_OK.
     */
    private static final int REQUEST_CODE = 0x11;
    @BindView(R.id.mThreeMonthLlc)
    LinearLayoutCompat mThreeMonthLlc;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.detail_expert_icon_iv)
    ImageView mIconIv;
    @BindView(R.id.detail_title_tv)
    TextView mTitleTv;
    @BindView(R.id.detail_expert_name_tv)
    TextView mExpertNameTv;
    @BindView(R.id.detail_expert_desc_tv)
    TextView mExpertDescTv;
    @BindView(R.id.detail_expert_ll)
    LinearLayout mExpertLl;
    @BindView(R.id.attention_tv)
    TextView mAttentionTv;
    @BindView(R.id.prize_desc_tv)
    TextView mPrizeDescTv;
    @BindView(R.id.content_ll)
    LinearLayout mContentLl;
    @BindView(R.id.content_tv)
    TextView mContentTv;
    @BindView(R.id.detail_guess_ll)
    LinearLayout mGuessLl;
    @BindView(R.id.tj_info_tv)
    TextView mTjInfoTv;
    @BindView(R.id.guess_tv)
    TextView mGuessTv;
    @BindView(R.id.pay_ll)
    LinearLayout mPayLl;
    @BindView(R.id.relation_match_rv)
    RecyclerView mMatchRv;
    @BindView(R.id.refund_tv)
    TextView mRefundTv;
    @BindView(R.id.detail_relation_ll)
    LinearLayout mRelationLl;
    @BindView(R.id.detail_relation_title_tv)
    TextView mRelationTitleTv;
    @BindView(R.id.relative_tj_rv)
    RecyclerView mRelativeRv;
    @BindView(R.id.loud_audio_btn)
    NormalAudioPlayButton mAudioPlayBtn;
    @BindView(R.id.tips_tv)
    ImageView mPayTipIv;
    @BindView(R.id.prize_desc_ll)
    LinearLayout mPrizeDescLl;
    @BindView(R.id.prize_act_ll)
    LinearLayout mPrizeActLl;
    @BindView(R.id.prize_tv)
    TextView mPrizeActTv;
    @BindView(R.id.prize_buy_tv)
    TextView mPrizeActBuyTv;
    @BindView(R.id.time_ll)
    LinearLayout mTimeLl;
    @BindView(R.id.mTimeTv)
    TextView mTimeTv;
    @BindView(R.id.label_ll)
    LinearLayout mLabelLl;
    @BindView(R.id.mLabelTv)
    TextView mLabelTv;
    @BindView(R.id.review_ll)
    LinearLayout mReviewLl;
    @BindView(R.id.review_tv)
    TextView mReviewTv;

    @BindView(R.id.mGuessTipsTv)
    TextView mGuessTipsTv;

    @BindView(R.id.mGuessIconIv)
    ImageView mGuessIconIv;
    @BindView(R.id.analysis_label_divider)
    View mLabelDivider;
    @BindView(R.id.desc_tips_tv)
    TextView mDescTipsTv;
    @BindView(R.id.detail_bottom_count_down_view2)
    AnalysisCountDownView mCountDownView;

    @BindView(R.id.mWinRateTv)
    TextView mWinRateTv;

    @BindView(R.id.mWinRateLl)
    LinearLayout mWinRateLl;
    @BindView(R.id.mWinTrendTitleTv)
    TextView mWinTrendTitleTv;
    @BindView(R.id.mWinTrendView)
    RecommendWinTrendView mWinTrendView;
    @BindView(R.id.mWinInfoTv)
    TextView mWinInfoTv;
    @BindView(R.id.mNearInfoFl)
    FrameLayout mNearInfoFl;
    @BindView(R.id.mThreeBuyerLl)
    LinearLayout mThreeBuyerLl;
    @BindView(R.id.mThreeArticleLl)
    LinearLayout mThreeArticleLl;
    @BindView(R.id.mThreeHotLl)
    LinearLayout mThreeHotLl;
    @BindView(R.id.mThreeBuyerTv)
    TextView mThreeBuyerTv;
    @BindView(R.id.mThreeArticleTv)
    TextView mThreeArticleTv;
    @BindView(R.id.mThreeHotTv)
    TextView mThreeHotTv;
    @BindView(R.id.fold_iv)
    ImageView mFoldIv;
    @BindView(R.id.mBuyScoreTv)
    TextView mBuyScoreTv;

    @BindView(R.id.detail_bargain_ll)
    LinearLayout mBargainLl;
    @BindView(R.id.bargain_status_tv)
    TextView mBargainStatusTv;
    @BindView(R.id.bargain_price_tv)
    TextView mBargainPriceTv;
    @BindView(R.id.bargain_desc_tv)
    TextView mBargainDescTv;
    @BindView(R.id.bargain_more_tv)
    TextView mBargainMoreTv;
    @BindView(R.id.detail_price_tv)
    TextView mPriceTv;
    @BindView(R.id.buy_tv)
    TextView mBuyTv;
    @BindView(R.id.buy_more_tips_tv)
    TextView mBuyMoreTipsTv;
    /**
     * Built in onCreate with this fragment as its view. setPresenter can replace it, and
     * WeakShareListener reads it directly.
     */
    private TjDetailContract.Presenter presenter;

    /**
     * Read from the arguments and handed to both the presenter and buyHelper, so both work with
     * the same value.
     */
    private String actType;

    /**
     * Both are created in lazyLoad. bindMatches and bindRelation replace their items, so binding
     * must not run before lazyLoad.
     */
    private DiffDelegateAdapter relationAdapter, matchAdapter;
    //分析项推荐信息id
    private String productId;

    //分析项详情信息
    private TjDetailInfo detailInfo;
    //竞猜信息
    private TjFollowBetInfo followBetInfo;

    /**
     * Runs the purchase flow started in onBuyClick and reports the result to onPurchased through
     * the PurchaseListener set in onCreate.
     */
    private ProductPayHelper buyHelper;

    /**
     * Kept so showGuessResult can dismiss the dialog after a successful submit. It is replaced on
     * each guess click.
     */
    private BetSelectScoreDialog scoreDialog;
    /**
     * Wraps the fragment layout so the content view can be swapped for the default error view and
     * back.
     */
    private StatusLayoutManager stateLayout;


    /**
     * Created on first use and reused, so repeated showLoading calls show the same dialog instead
     * of stacking new ones.
     */
    private LoadingDialog2 loadingDialog;
    /**
     * One-shot flag set by onPurchased and cleared in bindBuyInfo when it opens PayPrizeDialog. If
     * the bound data is not bought or has no prize, the flag stays set until a later bind.
     */
    private boolean prizeDialogPending = false;
    /**
     * Optional host callback. When it is set, each bindData pushes the title and share data to it.
     */
    private TjDetailContract.ShareCallback shareListener;
    /**
     * Started on every bindData and released in onBackPressed.
     */
    private ActivityDrawManager payDialog;
    /**
     * Last bargain bound by bindBargain. OnBargainClick reads it to decide whether to open the
     * share sheet.
     */
    private BargainEntity bargain;
    /**
     * bottomGuide is requested only from bindBuyInfo. topGuide is requested in showDetail, shown
     * on back press, and reports closing to onGuideClosed.
     */
    private GuideWindowPresenter bottomGuide, topGuide;

    /**
     * A value of 1 makes onBuyClick require a bound mobile number and keeps the buy-score line
     * hidden.
     */
    private int freeType;

    /**
     * Packs the four values into the arguments bundle under the same keys that onCreate reads
     * back, so they survive fragment re-creation.
     */
    public static TjDetailFragment newInstance(String productId, int free, int src, String actType) {

        Bundle args = new Bundle();
        args.putString("", productId);
        args.putInt("free", free);
        args.putInt("src", src);
        args.putString("actType", actType);
        TjDetailFragment fragment = new TjDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults used when no arguments were set: src 0 and an empty productId. freeType keeps
        // its field default of 0.
        int src = 0;
        productId = "";
        Bundle arguments = getArguments();
        if (arguments != null) {
            productId = arguments.getString("");
            freeType = arguments.getInt("free");
            src = arguments.getInt("src");
            actType = arguments.getString("actType");
        }
        // Must exist before onCreateView, which builds the view through this manager. This
        // fragment also receives its retry callbacks.
        stateLayout = new StatusLayoutManager.Builder(getContext()).build();
        stateLayout.setOnRetryListener(this);
        // Created before any view exists. It takes this fragment as its View, so its answers
        // arrive in the show* methods.
        presenter = new TjDetailPresenter(productId, src, freeType, actType, this);

        // The helper is set up with actType and this listener once here. Per purchase, onBuyClick
        // only sets the product, pay type and free flag.
        buyHelper = new ProductPayHelper(getActivity());
        buyHelper.setActType(actType);
        buyHelper.setPurchaseListener(this);

        payDialog = new ActivityDrawManager(getContext(), "2", getChildFragmentManager());
        bottomGuide = new GuideWindowPresenter(getActivity(), getChildFragmentManager(), "4");
        topGuide = new GuideWindowPresenter(getActivity(), getChildFragmentManager(), "5");
        topGuide.setCallback(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the screen inside the status layout and binds the annotated views to that
        // wrapped tree. The returned view is what showContent and showErrorDefault switch between.
        View layout = stateLayout.wrapLayoutDefault(R.layout.fragment_tj_detail);
        ButterKnife.bind(this, layout);
        return layout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);


    }

    /**
     * Runs when the fragment first becomes visible. It builds both lists and only then calls
     * presenter.execute, so the adapters exist before any callback tries to bind.
     */
    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // The match list uses one delegate. Its decoration is a transparent 16dp divider that only
        // adds spacing between matches.
        matchAdapter = new DiffDelegateAdapter(false, null);
        matchAdapter.delegateManager.addDelegate(new AnalysisDetailMatchItemDelegate());

        mMatchRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mMatchRv.setNestedScrollingEnabled(false);
        // Nested scrolling is turned off above so the list does not scroll on its own, and the
        // decoration here only adds space.
        RecyclerView.ItemDecoration matchDecoration = new HorizontalDividerItemDecoration.Builder(getActivity())
                .size(AbViewUtil.dip2px(getActivity(), 16))
                .color(Color.TRANSPARENT)
                .build();
        mMatchRv.addItemDecoration(matchDecoration);
        mMatchRv.setAdapter(matchAdapter);


        // Related items can use either of two delegates. Taps on a plain item go to onItemClick.
        // The second delegate gets a click handler whose pay-success callback is this fragment.
        relationAdapter = new DiffDelegateAdapter(false, null);
        AnalysisListItemDelegate analysisItemDelegate = new AnalysisListItemDelegate();
        analysisItemDelegate.setItemClickListener(this);
        relationAdapter.delegateManager.addDelegate(analysisItemDelegate);

        // The click handler gets the child fragment manager and this fragment as its listener, so
        // its dialogs attach here and its pay-success callback reaches this fragment.
        relationAdapter.delegateManager.addDelegate(new SenAnalysisAdapter(new AnalysisItemClickHandler(getContext(), getChildFragmentManager(), this)));

        mRelativeRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRelativeRv.setNestedScrollingEnabled(false);
        // Gray 1px lines with a 12dp margin, drawn after the last item as well.
        RecyclerView.ItemDecoration dividerDecoration = new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(ContextCompat.getColor(getActivity(), R.color.gray_line))
                .margin(AbViewUtil.dip2px(getActivity(), 12))
                .size(1)
                .showLastDivider()
                .build();
        mRelativeRv.addItemDecoration(dividerDecoration);

        mRelativeRv.setAdapter(relationAdapter);
        // setFlags replaces the whole flag set, so anti-aliasing is passed again alongside the
        // underline.
        mDescTipsTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        mRefreshLayout.setOnRefreshListener(this);
        // Starts loading. The results come back in showDetail and showFollowBet.
        presenter.execute();
    }

    /**
     * Stops audio when the screen leaves the foreground so playback does not continue in the
     * background.
     */
    @Override
    public void onPause() {
        super.onPause();
        mAudioPlayBtn.stopPlaying();
    }


    /**
     * Called from the error view of stateLayout. It repeats the initial load.
     */
    @Override
    public void onRetry() {
        presenter.execute();
    }

    /**
     * Lets the presenter swap itself in after construction. All later calls use the replaced
     * instance.
     */
    @Override
    public void setPresenter(TjDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * One handler for the listed views, dispatched by view id. Both buy_tv and prize_act_ll lead
     * to onBuyClick, because bindPrice shows only one of them.
     */
    @OnClick({R.id.attention_tv, R.id.buy_tv, R.id.expert_info_fl, R.id.guess_tv,
            R.id.desc_tips_tv, R.id.fold_iv, R.id.buy_more_tips_tv, R.id.prize_desc_ll,
            R.id.prize_act_ll})
    public void onViewClick(View view) {

        int id = view.getId();
        if (id == R.id.attention_tv) {
            onAttentionClick();
        } else if (id == R.id.buy_tv || id == R.id.prize_act_ll) {
            onBuyClick();
        } else if (id == R.id.expert_info_fl) {
            // This branch waits until the detail has loaded, and does nothing when there is no
            // expert.
            if (detailInfo == null) {
                return;
            }
            TjDetailInfo.ExpertEntity expert = detailInfo.getExpert();
            if (expert != null) {
                // Type "2" opens the product detail screen with the expert id parsed as an int.
                // Every other type opens the expert detail screen with the id as a string.
                if (TextUtils.equals(detailInfo.getType(), "2")) {
                    startActivity(BstProductDetailActivity.createIntent(getContext(), NumberUtil.parseInt(expert.getExpertId())));
                } else {
                    startActivity(ExpertDetailActivity.start(getActivity(), expert.getExpertId()));
                }
            }
        } else if (id == R.id.guess_tv) {
            if (detailInfo == null) {
                return;

            }
            // A user who has already bet is sent to the user center instead of getting another
            // score dialog.
            if (followBetInfo != null && followBetInfo.isBet()) {

                startActivity(new Intent(getContext(), NewUserCenterActivity.class));
                return;
            }

            // The dialog is shown with an empty MatchDataInfo. The choice comes back through
            // onCommit, which goes to presenter.submitGuess.
            MatchDataInfo dataInfo = new MatchDataInfo();
            scoreDialog = BetSelectScoreDialog.newInstance(dataInfo);
            scoreDialog.show(getChildFragmentManager(), scoreDialog.getClass().getName());
            scoreDialog.setListener(TjDetailFragment.this);
        } else if (id == R.id.desc_tips_tv) {
            if (detailInfo == null || detailInfo.getBuyInfo() == null) {
                return;
            }
            TjDetailInfo.BuyInfoEntity buyInfo = detailInfo.getBuyInfo();
            String tipUrl = buyInfo.getTipUrl();
            if (TextUtils.isEmpty(tipUrl)) {
                return;
            }

            IntentUtils.openUrl(getContext(), tipUrl);
        } else if (id == R.id.fold_iv) {
            // Toggles the expert description. Selected collapses it to 2 lines, unselected removes
            // the limit. bindExpert shows this icon only when the text runs past 2 lines.
            view.setSelected(!view.isSelected());
            if (view.isSelected()) {
                this.mExpertDescTv.setMaxLines(2);
            } else {
                this.mExpertDescTv.setMaxLines(Integer.MAX_VALUE);
            }
        } else if (id == R.id.buy_more_tips_tv) {
            startActivity(ProductBuyCenterActivity.createIntent(getContext(), productId));
        } else if (id == R.id.prize_desc_ll) {
            // Needs the whole chain detail, buy info and prize. Any missing link makes the click
            // do nothing.
            if (detailInfo == null || detailInfo.getBuyInfo() == null || detailInfo.getBuyInfo().getPrize() == null) {
                return;
            }
            TjDetailPayPrize prize = detailInfo.getBuyInfo().getPrize();
            // With no URL, the prize type picks a screen: "1" stars, "2" balance record, "3"
            // coupons. Any other type opens nothing. A URL always takes precedence.
            if (TextUtils.isEmpty(prize.getUrl())) {
                switch (prize.getType()) {
                    case "1":
                        startActivity(new Intent(getContext(), ProductStarActivity.class));
                        break;
                    case "2":
                        startActivity(new Intent(getContext(), UserOverageRecordActivity.class));
                        break;
                    case "3":
                        startActivity(new Intent(getContext(), UserCouponActivity.class));
                        break;
                }
            } else {
                IntentUtils.openUrl(getContext(), prize.getUrl());
            }
        }

    }

    /**
     * Not logged in stops here. ensureLoggedIn decides whether to prompt.
     */
    private void onAttentionClick() {
        if (!LoginChecker.ensureLoggedIn(getActivity())) {
            return;
        }
        TjDetailInfo.ExpertEntity expert = detailInfo.getExpert();
        if (expert == null) {
            return;
        }
        String expertId = expert.getExpertId();

        // The selected state of the attention button is passed as the current follow state.
        // updateAttentionState sets it from the expert's flag, so the presenter gets the state it
        // must reverse.
        presenter.follow(mAttentionTv.isSelected(), expertId);
    }


    /**
     * Stops the pull-to-refresh spinner in both outcomes. On success it switches to content,
     * stores the data, rebinds all sections and asks topGuide for its guide.
     */
    @Override
    public void showDetail(ApiRequestResponse2<TjDetailInfo> response) {
        mRefreshLayout.setRefreshing(false);
        if (response.hasException()) {
            // The error view replaces the page only when the status layout is not in state 0. The
            // error message is toasted either way.
            if (stateLayout.getState() != 0) {
                stateLayout.showErrorDefault();
            }
            ToastUtil.getInstance(getContext()).show(response.getErrorMessage());
        } else {
            stateLayout.showContent();
            detailInfo = response.getData();
            bindData();

            topGuide.requestGuide(false, 2);
        }

    }

    /**
     * Fills the guess row from the follow-bet response. A failed request leaves the row as it was.
     */
    @Override
    public void showFollowBet(ApiRequestResponse2<TjFollowBetInfo> response) {
        if (response.hasException()) {
            return;
        }
        followBetInfo = response.getData();

        // isShow controls the whole row. isCanBet controls only the guess button. The icon is
        // shown only when a URL is present.
        if (!followBetInfo.isShow()) {
            mGuessLl.setVisibility(View.GONE);
            return;
        }

        mGuessLl.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(followBetInfo.getIcon())) {
            mGuessIconIv.setVisibility(View.GONE);
        } else {
            mGuessIconIv.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(followBetInfo.getIcon(), mGuessIconIv, R.drawable.bg_default_header_small);
        }
        // The info text comes from the model with a context, so the model formats it.
        mGuessTipsTv.setText(followBetInfo.getInfoText(getContext()));
        mGuessTipsTv.setSelected(true);
        mGuessTv.setVisibility(followBetInfo.isCanBet() ? View.VISIBLE : View.GONE);
        mGuessTv.setText(followBetInfo.isBet() ? "" : "");
    }

    /**
     * isAttention true means the follow call succeeded. The local flag is then flipped and the
     * button redrawn, without a reload. Otherwise only the message is shown.
     */
    @Override
    public void showResult(boolean isAttention, String msg) {
        if (isAttention) {
            TjDetailInfo.ExpertEntity expert = detailInfo.getExpert();
            if (expert == null) {
                return;
            }
            // Flipping instead of setting a fixed value works because onAttentionClick sent the
            // current state. For example, following true becomes false and the button shows the
            // unfollowed state.
            expert.setAttention(!expert.isAttention());
            updateAttentionState(expert.isAttention());
        } else {
            ToastUtil.getInstance(getActivity()).show(msg);
        }

    }


    /**
     * Any non-empty message is toasted, whatever the outcome.
     */
    @Override
    public void showGuessResult(boolean success, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.getInstance(getContext()).show(msg);
        }
        // The dialog is dismissed only on success, and only when it is visible and the activity is
        // not finishing. dismissAllowingStateLoss tolerates a callback that arrives after the
        // state was saved.
        if (success) {
            if (scoreDialog != null && scoreDialog.isVisible() && getActivity() != null && !getActivity().isFinishing()) {
                scoreDialog.dismissAllowingStateLoss();
            }
        }
        // The event post and the statistics record run after every submit result, including
        // failures.
        EventBus.getDefault().post(new sendPlaySuccess());
        StatisticsManager.recordDefault(getContext(), "50011", "球王争霸-赛事竞猜-产品详情-下注");
    }

    /**
     * Binds all sections from detailInfo and is rerun on every successful load or refresh.
     * bindBargain comes after bindBuyInfo, so a bargain price and countdown override the ones set
     * from buy info.
     */
    private void bindData() {
        // Started on every bind, so each refresh starts it again.
        payDialog.start();
        // The host gets the title and share data only when it has registered a listener.
        if (shareListener != null) {
            shareListener.showShareText(detailInfo.getTitle());
            shareListener.showShare(detailInfo.getShare());
        }
        //绑定产品上方专家部分
        bindExpert();

        //绑定内容部分
        bindBuyInfo();


        //绑定相关推荐
        bindRelation();

        //绑定砍价信息
        bindBargain();

        mAudioPlayBtn.setText("");


    }

    /**
     * 绑定专家信息
     */
    private void bindExpert() {
        // The title is set before the expert check, so it shows even when the expert block is
        // hidden.
        mTitleTv.setText(detailInfo.getTitleSp(getContext()));
        TjDetailInfo.ExpertEntity expert = detailInfo.getExpert();
        TjDetailInfo.TjEntity tj = detailInfo.getTj();
        if (expert == null) {
            mExpertLl.setVisibility(View.GONE);
            return;
        }
        mExpertLl.setVisibility(View.VISIBLE);

        ImageLoader.displayAvatar(expert.getHead(), mIconIv);

        mExpertNameTv.setText(expert.getExpertName());
        updateAttentionState(expert.isAttention());
        mExpertDescTv.setText(expert.getIntroduction());
        // Line count is only known after layout, so it is read in a posted runnable. INVISIBLE
        // keeps the icon's space when the text fits in 2 lines.
        mExpertDescTv.post(new Runnable() {
            @Override
            public void run() {
                int lineCount = mExpertDescTv.getLineCount();
                mFoldIv.setVisibility(lineCount > 2 ? View.VISIBLE : View.INVISIBLE);
            }
        });

        if (TextUtils.isEmpty(expert.getWinTitle())) {
            mWinInfoTv.setVisibility(View.GONE);
        } else {
            mWinInfoTv.setVisibility(View.VISIBLE);
            mWinInfoTv.setText(expert.getWinTitle());
        }

        if (tj != null) {
            // When the product name already contains the expert name, it replaces the name.
            // Otherwise the formatted product name is appended. For example, expert "Alpha" with
            // product "Alpha Picks" shows just "Alpha Picks".
            if (TextUtils.isEmpty(expert.getExpertName()) || TextUtils.isEmpty(tj.getProductName())
                    || !tj.getProductName().contains(expert.getExpertName())) {
                mExpertNameTv.append(String.format("", tj.getProductName()));
            } else {
                mExpertNameTv.setText(tj.getProductName());
            }
        }

        // The win block hides only when both the trend list and the weekly text are empty. Each of
        // its two parts is then shown or hidden on its own.
        if (expert.getWinTrend().isEmpty() && TextUtils.isEmpty(expert.getWinWeek())) {
            mWinRateLl.setVisibility(View.GONE);
        } else {
            mWinRateLl.setVisibility(View.VISIBLE);
            if (expert.getWinTrend().isEmpty()) {
                mWinTrendTitleTv.setVisibility(View.GONE);
                mWinTrendView.setVisibility(View.GONE);
            } else {
                mWinTrendTitleTv.setVisibility(View.VISIBLE);
                mWinTrendView.setVisibility(View.VISIBLE);
                mWinTrendView.setWinTrend(expert.getWinTrend());
            }

            if (TextUtils.isEmpty(expert.getWinWeek())) {
                mWinRateTv.setVisibility(View.GONE);
            } else {
                mWinRateTv.setVisibility(View.VISIBLE);
                CharSequence charSequence = SpanUtil.highlight(String.format("", expert.getWinWeek()), new int[]{ContextCompat.getColor(getContext(), R.color.main_color)});
                mWinRateTv.setText(charSequence);
            }
        }

        // The recent-stats frame hides only when all three values are empty. Each row is shown or
        // hidden on its own.
        if (TextUtils.isEmpty(expert.getBuyThree()) && TextUtils.isEmpty(expert.getHotThree())
                && TextUtils.isEmpty(expert.getArticleThree())) {
            mNearInfoFl.setVisibility(View.GONE);
        } else {
            mNearInfoFl.setVisibility(View.VISIBLE);

            if (TextUtils.isEmpty(expert.getBuyThree())) {
                mThreeBuyerLl.setVisibility(View.GONE);
            } else {
                mThreeBuyerLl.setVisibility(View.VISIBLE);
                mThreeBuyerTv.setText(expert.getBuyThree());
            }
            if (TextUtils.isEmpty(expert.getHotThree())) {
                mThreeHotLl.setVisibility(View.GONE);
            } else {
                mThreeHotLl.setVisibility(View.VISIBLE);
                mThreeHotTv.setText(expert.getHotThree());
            }

            if (TextUtils.isEmpty(expert.getArticleThree())) {
                mThreeArticleLl.setVisibility(View.GONE);
            } else {
                mThreeArticleLl.setVisibility(View.VISIBLE);
                mThreeArticleTv.setText(expert.getArticleThree());
            }
        }

    }

    /**
     * The button's selected state is what onAttentionClick reads as the current follow state, so
     * it must be kept in step with the expert's flag.
     */
    private void updateAttentionState(boolean isAttention) {
        if (isAttention) {
            mAttentionTv.setSelected(true);
            mAttentionTv.setText("");
        } else {
            mAttentionTv.setSelected(false);
            mAttentionTv.setText("");
        }
    }

    /**
     * 绑定内容信息
     */
    private void bindBuyInfo() {
        // With no buy info nothing below can be bound, so the error view replaces the content.
        TjDetailInfo.BuyInfoEntity buyInfo = detailInfo.getBuyInfo();
        if (buyInfo == null) {
            stateLayout.showErrorDefault();
            return;
        }

        if (!buyInfo.getLabels().isEmpty()) {
            mLabelLl.setVisibility(View.VISIBLE);
            List<TjLabelItem> labels = buyInfo.getLabels();
            SpannableStringBuilder builder = new SpannableStringBuilder();
            String format = "";
            int defaultColor = ContextCompat.getColor(getContext(), R.color.recommend_win_red);
            // Each label's span starts at builder length minus the appended text length, so it
            // covers exactly that label. The separating space stays uncolored. A color that cannot
            // be parsed falls back to the red default.
            for (TjLabelItem label : labels) {
                int color = SpanUtil.parseColor(label.getColor(), defaultColor);
                String label_ = String.format(format, label.getName());
                builder.append(label_);
                builder.setSpan(new ForegroundColorSpan(color), builder.length() - label_.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(" ");
            }
            mLabelTv.setText(builder);
        } else {
            mLabelLl.setVisibility(View.GONE);
        }
        // processGuide is false only for unbought content that shows the free option. In every
        // other case bottomGuide is requested at the end.
        boolean processGuide;
        if (buyInfo.isBuy()) {
            processGuide = true;
            mPayLl.setVisibility(View.GONE);
            mContentLl.setVisibility(View.VISIBLE);

            //查看音频解说
            if (TextUtils.isEmpty(detailInfo.getAudioUrl())) {
                mAudioPlayBtn.setVisibility(View.GONE);
            } else {
                mAudioPlayBtn.setVisibility(View.VISIBLE);
                mAudioPlayBtn.setMediaUrl(detailInfo.getAudioUrl());
            }


            // Bought content without a tj entity hides the text, match list and info line, and
            // shows only the audio button and the prize.
            TjDetailInfo.TjEntity tj = detailInfo.getTj();
            if (tj == null) {
                mContentTv.setVisibility(View.GONE);
                mMatchRv.setVisibility(View.GONE);
                mTjInfoTv.setVisibility(View.GONE);
            } else {
                mContentTv.setVisibility(View.VISIBLE);
                mMatchRv.setVisibility(View.VISIBLE);
                mTjInfoTv.setVisibility(View.VISIBLE);

                //查看内容部分
                ImageHtmlUtils.setHtmlText(mContentTv, tj.getContent(), this);

                //查看推荐信息
                mTjInfoTv.setText(tj.getTjInfo());

                //查看推荐赛事
                bindMatches();

                if (tj.isShowReview() && !TextUtils.isEmpty(tj.getReview())) {
                    mReviewLl.setVisibility(View.VISIBLE);
                    ImageHtmlUtils.setHtmlText(mReviewTv, tj.getReview(), this);
                } else {
                    mReviewLl.setVisibility(View.GONE);
                }

            }

            TjDetailPayPrize prize = buyInfo.getPrize();
            if (prize != null) {
                if (TextUtils.isEmpty(prize.getDesc())) {
                    mPrizeDescLl.setVisibility(View.GONE);
                } else {
                    mPrizeDescLl.setVisibility(View.VISIBLE);
                    mPrizeDescTv.setText(prize.getDesc());
                }
                // Opens the prize dialog once after a purchase. The flag is cleared before the
                // dialog is added, so later refreshes do not show it again.
                if (prizeDialogPending) {
                    prizeDialogPending = false;
                    PayPrizeDialog prizeDialog = PayPrizeDialog.newInstance(prize);
                    getChildFragmentManager().beginTransaction().add(prizeDialog, "prize").commitAllowingStateLoss();
                }
            } else {
                mPrizeDescLl.setVisibility(View.GONE);
            }
        } else {
            mContentLl.setVisibility(View.GONE);
            mPayLl.setVisibility(View.VISIBLE);

            //查看限制时间
            bindCountDown(buyInfo.getLimit());


            // The buy-score line stays hidden when freeType is 1 or the text is empty. INVISIBLE
            // keeps its space.
            if (!TextUtils.isEmpty(buyInfo.getBuyScoreInfo()) && freeType != 1) {
                mBuyScoreTv.setVisibility(View.VISIBLE);
                mBuyScoreTv.setText(buyInfo.getBuyScoreInfo());
            } else {
                mBuyScoreTv.setVisibility(View.INVISIBLE);
            }

            //查看价格部分
            bindPrice(buyInfo);

            //查看购买提示
            if (TextUtils.isEmpty(buyInfo.getPayTip())) {
                mPayTipIv.setVisibility(View.GONE);
            } else {
                mPayTipIv.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = mPayTipIv.getLayoutParams();
                // The height follows a 365/690 ratio of the screen width minus 32dp. For example,
                // 1080px wide at 3x density gives (1080 - 96) * 365 / 690 = 520px. Integer
                // division drops the fraction.
                layoutParams.height = ((ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dpToPx(getContext(), 32.0F)) * 365 / 690);
                mPayTipIv.setLayoutParams(layoutParams);
                // The image load is posted so it runs after the new layout params are applied.
                mPayTipIv.post(new Runnable() {
                    @Override
                    public void run() {
                        ImageLoader.load(buyInfo.getPayTip(), mPayTipIv, R.drawable.shape_solid_gray);
                    }
                });
            }

            if (buyInfo.isShowFree()) {
                processGuide = false;
            } else {
                processGuide = true;
            }

        }

        // The prize image is shown whether or not the content was bought, whenever a URL is
        // present.
        if (!TextUtils.isEmpty(buyInfo.getPrizeImg())) {
            PayPrizeManager prizeManager = new PayPrizeManager(getContext());
            prizeManager.showPrizeImage(getChildFragmentManager(), buyInfo.getPrizeImg());
        }


        if (TextUtils.isEmpty(buyInfo.getTip())) {
            mDescTipsTv.setVisibility(View.GONE);
        } else {
            mDescTipsTv.setVisibility(View.VISIBLE);
            mDescTipsTv.setText(buyInfo.getTip());
        }
        if (TextUtils.isEmpty(buyInfo.getFieldTip())) {
            mBuyMoreTipsTv.setVisibility(View.GONE);
        } else {
            mBuyMoreTipsTv.setVisibility(View.VISIBLE);
            mBuyMoreTipsTv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.UNDERLINE_TEXT_FLAG);
            mBuyMoreTipsTv.setText(buyInfo.getFieldTip());
        }
        // The bottom guide is requested with the values true and 2 whenever processGuide is true.
        if (processGuide) {
            bottomGuide.requestGuide(true, 2);
        }
    }

    /**
     * 绑定价格信息
     */
    private void bindPrice(TjDetailInfo.BuyInfoEntity buyInfo) {

        //主色调
        int mainColor = ContextCompat.getColor(getContext(), R.color.main_color);
        // Builds one styled line: the current price in the main color, then an optional
        // struck-through original price in smaller gray text, then the claim suffix.
        SpannableStringBuilder style = new SpannableStringBuilder("");

        // Both prices use the same currency-unit string resource with the raw price text inserted.
        String prefix = getString(R.string.global_price_unit, buyInfo.getPrice());
        SpannableString prefixStyle = new SpannableString(prefix);
        prefixStyle.setSpan(new ForegroundColorSpan(mainColor), 0, prefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.append(prefixStyle);

        // 原价
        if (!TextUtils.isEmpty(buyInfo.getOriginalPrice())) {
            style.append(" ");

            String originPrice = getString(R.string.global_price_unit, buyInfo.getOriginalPrice());
            SpannableString originPriceStyle = new SpannableString(originPrice);
            // 12 with true means 12dp, so the original price stays small whatever the base text
            // size.
            originPriceStyle.setSpan(new AbsoluteSizeSpan(12, true), 0, originPrice.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//设置字体大小
            originPriceStyle.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.text_color_4)), 0, originPrice.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE); // 设置字体颜色
            originPriceStyle.setSpan(new StrikethroughSpan(), 0, originPrice.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//设置中划线
            style.append(originPriceStyle);
        }
        String buyTipSuffix = ", 立即领取查看";
        style.append(buyTipSuffix);
        String topSuffix = "";
        if (buyInfo.isShowFree()) {
            topSuffix = "";
        } else if (buyInfo.isPresent()) {
            topSuffix = "";
        }
        // The activity row and the buy button show the same text. Only one of the two is visible,
        // depending on whether an activity text exists.
        mBuyTv.setText(topSuffix);
        mPriceTv.setText(style);
        if (TextUtils.isEmpty(buyInfo.getAct())) {
            mPrizeActLl.setVisibility(View.GONE);
            mBuyTv.setVisibility(View.VISIBLE);
        } else {
            mPrizeActLl.setVisibility(View.VISIBLE);
            mPrizeActBuyTv.setText(topSuffix);
            mPrizeActTv.setText(buyInfo.getAct());
            mBuyTv.setVisibility(View.GONE);
        }


    }


    /**
     * Replaces the match list items with the matches from detailInfo. It is called only for bought
     * content that has a tj entity.
     */
    private void bindMatches() {
        List<TjDetailInfo.MatchEntity> matches = detailInfo.getMatch();
        matchAdapter.replaceItems(matches);
    }

    /**
     * The related section hides when the list is empty. Otherwise the adapter gets the new list on
     * every bind.
     */
    private void bindRelation() {

        List<TjListItem> relationTj = detailInfo.getRelationTj();


        if (relationTj.size() == 0) {
            mRelationLl.setVisibility(View.GONE);
        } else {
            mRelationLl.setVisibility(View.VISIBLE);
            relationAdapter.replaceItems(relationTj);
        }
    }

    //绑定砍价
    private void bindBargain() {
        bargain = detailInfo.getBargain();
        // Reset first because binds repeat on refresh. Only status "1" makes the price visible
        // again.
        mBargainPriceTv.setVisibility(View.INVISIBLE);
        if (bargain == null || TextUtils.isEmpty(bargain.getStatus())) {
            mBargainLl.setVisibility(View.GONE);
            return;
        }
        mBargainLl.setVisibility(View.VISIBLE);
        mBargainMoreTv.setText("免费领取更多");

        // A non-empty bargain limit rebinds the countdown and replaces the one bindBuyInfo set
        // from the buy info.
        String limit = bargain.getLimit();
        if (!TextUtils.isEmpty(limit)) {
            bindCountDown(limit);
        }

        // Status "0" shows how many have claimed, "1" shows the reduction and sets the buy button
        // to the bargain price, and "2" shows the next-recommendation hint. Any other status
        // leaves these texts unchanged.
        switch (bargain.getStatus()) {
            case "0": {
                mBargainStatusTv.setText("");
                mBargainDescTv.setVisibility(View.VISIBLE);
                // For example, a person count of "12" gives "已有12人成功领取".
                String text = String.format("已有%s人成功领取", bargain.getPerson());
                mBargainDescTv.setText(text);
                break;
            }
            case "1": {
                String text2 = String.format("", bargain.getDerate());
                mBargainStatusTv.setText(text2);
                mBargainDescTv.setVisibility(View.GONE);
                mBargainPriceTv.setVisibility(View.VISIBLE);
                text2 = "" + text2;
                mBargainPriceTv.setText(text2);
                // This overwrites the text bindPrice gave the buy button. It only works because
                // bindBargain runs after bindBuyInfo.
                mBuyTv.setText(getString(R.string.global_price_unit, bargain.getPrice()));
                break;
            }
            case "2": {
                mBargainStatusTv.setText("");
                mBargainDescTv.setVisibility(View.VISIBLE);
                mBargainDescTv.setText("您可直接点击现有推介查看或自动接收下一场推介");
                break;
            }
        }
    }

    /**
     * bargain_more_tv opens the free-products screen. bargain_get_ll requires login and then opens
     * the share sheet for the current bargain.
     */
    @OnClick({R.id.bargain_more_tv, R.id.bargain_get_ll})
    public void OnBargainClick(View view) {
        int id = view.getId();
        if (id == R.id.bargain_more_tv) {
            Intent intent = ProductFreeActivity.createIntent(getContext(), 1);
            // CLEAR_TOP brings an existing instance of that screen forward instead of stacking a
            // new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (id == R.id.bargain_get_ll) {
            if (!LoginChecker.ensureLoggedIn(getActivity())) {
                return;
            }
            //可以领取
            if (bargain != null && !TextUtils.equals(bargain.getStatus(), "2")) {
                // Sharing is offered only when a bargain is bound and its status is not "2". The
                // share content comes entirely from the bargain.
                ShareFragment fragment = ShareFragment.newInstanceWithMedia(
                        bargain.getShareTitle(),
                        bargain.getShareDesc(),
                        bargain.getShareImg(),
                        bargain.getShareUrl(),
                        new int[]{0, 1});
                getChildFragmentManager().beginTransaction().add(fragment, "share").commitAllowingStateLoss();
                // The listener holds this fragment weakly, so the share fragment does not keep it
                // alive. After a share the presenter checks the bargain again.
                fragment.setDismissListener(new WeakShareListener(this));
            }
        }
    }

    /**
     * Refreshes through the presenter when this callback fires.
     */
    @Override
    public void onFinished() {
        onRefresh();
    }

    /**
     * Called by topGuide. When the close is not forced and the fragment is still attached, the
     * activity finishes. This is how leaving the screen completes after onBackPressed.
     */
    @Override
    public void onGuideClosed(boolean mustClose) {
        if (!mustClose && getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Static class with a weak reference, so it keeps no hidden outer-instance reference. onShared
     * does nothing once the fragment has been collected.
     */
    static class WeakShareListener implements ShareFragment.ShareDismissListener {
        WeakReference<TjDetailFragment> fragmentRef;

        WeakShareListener(TjDetailFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onShared() {
            if (fragmentRef.get() != null) {
                fragmentRef.get().presenter.checkBargain();
            }
        }
    }

    /**
     * 绑定限时
     */
    private void bindCountDown(String limitTxt) {
        // The parsed value is multiplied by 1000 before use. For example, "90" becomes 90000.
        Long time = NumberUtil.parseLong(limitTxt) * 1000L;

        // The row hides for empty text, or when the scaled time is not positive and
        // SignCalendar.isPast reports it as past. Any other value is passed to the countdown view.
        if (TextUtils.isEmpty(limitTxt) || (time <= 0L && SignCalendar.isPast(time))) {
            mTimeLl.setVisibility(View.GONE);
        } else {
            mTimeLl.setVisibility(View.VISIBLE);
            mCountDownView.setTime(time);
        }
    }

    /**
     * 购买按钮点击
     */
    private void onBuyClick() {

        // Login comes first. In free mode a user without a mobile number gets the bind dialog,
        // attached to the parent fragment manager, instead of the purchase.
        if (!LoginChecker.ensureLoggedIn(getActivity())) {
            return;
        }
        if (TextUtils.isEmpty(UserManager.getInstance().getUser(getContext()).getMobile()) && freeType == 1) {
            BindMobileDialog bindMobileDialog = BindMobileDialog.newInstance(false);
            bindMobileDialog.show(getFragmentManager(), "bindMobileDialog");
            return;
        }

        TjDetailInfo.TjEntity tj = detailInfo.getTj();

        if (tj == null) {
            return;
        }
        // The helper is reconfigured on every purchase because the product can change after a
        // refresh. The result comes back to onPurchased.
        buyHelper.setPayType(2).setProductId(tj.getProductId()).setFree(freeType);
        // The tj price is sent to the helper as a string and to the tracking event as is.
        buyHelper.buyWithTicket("1", tj.getProductId(), tj.getMessageId(), "", String.valueOf(tj.getPrice()), getChildFragmentManager());

        StatisticHelper.trackEvent(getContext(), "", productId, tj.getPrice());
    }


    /**
     * Stops the presenter, audio and countdown when the view goes away, so none of them touch
     * released views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.release();
        mAudioPlayBtn.stopPlaying();
        mCountDownView.destroy();
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    /**
     * An added dialog is shown again; a new one is added with the tag "loading". Committing with
     * state loss keeps this from failing when it is called after the state is saved.
     */
    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog2();
        }
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        if (loadingDialog.isAdded()) {
            fragmentTransaction.show(loadingDialog);
        } else {
            fragmentTransaction.add(loadingDialog, "loading");
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Safe to call before any showLoading. Dismissing also tolerates a saved state.
     */
    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * A draw dialog opens only when the prize count parses above zero. For example, "3" opens it
     * and "0" does not. Errors are ignored quietly.
     */
    @Override
    public void showPrizeInfo(ApiRequestResponse2<PayAfterPrizeInfo> response) {
        if (response.hasException()) {
            return;
        }
        PayAfterPrizeInfo prizeInfo = response.getData();

        if (NumberUtil.parseInt(prizeInfo.getNum()) <= 0) {
            return;
        }
        ActivityDrawDialog drawDialog = ActivityDrawDialog.newInstance(prizeInfo);
        getChildFragmentManager().beginTransaction().add(drawDialog, drawDialog.getClass().getName()).commitAllowingStateLoss();
    }


    /**
     * Runs after a successful purchase. The flag makes the next bind open the prize dialog,
     * refresh reloads the now-bought content, and the prize count is reloaded for the draw dialog.
     */
    @Override
    public void onPurchased(BstProductInfoItem info) {
        prizeDialogPending = true;
        presenter.refresh();
        //更新抽奖次数
        presenter.loadPrizeInfo();

        // Reports RESULT_OK to whatever started the hosting activity, so that screen can refresh
        // as onActivityResult does here.
        getActivity().setResult(Activity.RESULT_OK);
    }

    /**
     * Must be set before data binds to receive the title and share data, because bindData only
     * pushes them when the listener is set.
     */
    public void setShareListener(TjDetailContract.ShareCallback shareListener) {
        this.shareListener = shareListener;
    }

    /**
     * Related items open in a new detail screen with REQUEST_CODE, so a result from that screen
     * can refresh this one.
     */
    @Override
    public void onItemClick(TjListItem data, int position) {
        startActivityForResult(AnalysisDetailActivity.createIntent(getContext(), data.getId()), REQUEST_CODE);
    }

    /**
     * Refreshes only when the related-detail screen returns RESULT_OK. Other results and request
     * codes are passed to the superclass only.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            onRefresh();
        }
    }

    /**
     * Links in the HTML content and review open in the image browser, because ImageHtmlUtils was
     * given this fragment as the link listener.
     */
    @Override
    public void onLinkClick(String link, View v) {
        startActivity(ImageBrowserActivity.createIntent(getContext(), link));
    }

    /**
     * Only the guess type is sent. The productId parameter is not used, and the presenter already
     * holds the product.
     */
    @Override
    public void onCommit(int guessType, String productId) {
        //提交猜测信息
        presenter.submitGuess(guessType);
    }

    /**
     * Releases payDialog and asks topGuide to show. It always returns true, so the back press
     * counts as handled here and onGuideClosed finishes the activity.
     */
    public boolean onBackPressed() {
        if (payDialog != null) {
            payDialog.release();
        }
        topGuide.showIfReady();
        return true;
    }
}
