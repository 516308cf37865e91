/*
 * Shows the detail page of one paid analysis product and drives its purchase, bargain, follow and
 * guess actions. onCreate reads the product id, free flag and source from the arguments and builds
 * the presenter, status layout and payment helpers. lazyLoad sets up the two lists and calls
 * presenter.execute. The presenter answers through the show* callbacks: showDetail stores
 * detailInfo, and bindDetailViews spreads it over the expert, buy, related-list and bargain
 * sections. Click handlers read that shared detailInfo. A purchase (onPurchased) or the onFinished
 * callback triggers a refresh, a prize check and an OK result for the host activity.
 */
package com.lansator.bst.biz.product.analysis.detail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.lansator.bst.biz.product.analysis.PayPrizeManager;
import com.lansator.bst.biz.product.analysis.list.AnalysisItemClickHandler;
import com.lansator.bst.biz.product.analysis.list.SenAnalysisAdapter;
import com.lansator.bst.biz.product.analysis.list2.AnalysisListItemDelegate;
import com.lansator.bst.biz.product.analysis.pay.ActivityDrawDialog;
import com.lansator.bst.biz.product.analysis.pay.ActivityDrawManager;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.biz.product.free.ProductFreeActivity;
import com.lansator.bst.biz.sign.SignCalendar;
import com.lansator.bst.common.ImageBrowserActivity;
import com.lansator.bst.common.image.ImageHtmlUtils;
import com.lansator.bst.common.image.LinkSpan;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.product.BargainEntity;
import com.lansator.bst.model.product.PayAfterPrizeInfo;
import com.lansator.bst.widget.NormalAudioPlayButton;
import com.lansator.bst.widget.product.AnalysisCountDownView;
import com.lansator.bst.widget.product.RecommendStarView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.other.ProductPayHelper;
import com.lansator.sportsapp.biz.fragment.bstpage.ShareFragment;
import com.lansator.sportsapp.biz.usercenter.BindMobileDialog;
import com.lansator.sportsapp.biz.userhomepage.NewUserCenterActivity;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.model.home.TjLabelItem;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.model.product.tjDetail.TjDetailInfo;
import com.lansator.sportsapp.model.product.tjDetail.TjFollowBetInfo;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description :  料神推荐详情
 */
public class AnalysisDetailFragment extends LazyLoadFragment
        implements BetSelectScoreDialog.BetCommitListener,
        AnalysisItemClickHandler.PaySuccessListener, TjDetailContract.View,
        AnalysisListItemDelegate.OnItemClickListener, LinkSpan.OnLinkClickListener,
        ProductPayHelper.PurchaseListener, StatusLayoutManager.OnRetryListener, RefreshLayout.OnRefreshListener {
    /**
     * Marks related-product detail launches, so onActivityResult refreshes only for those returns
     * and only when they report RESULT_OK.
     */
    private static final int REQUEST_CODE_DETAIL = 0x11;
    @BindView(R.id.attention_iv)
    ImageView mAttentionIv;
    @BindView(R.id.icon_iv)
    ImageView mIconIv;
    @BindView(R.id.expert_name_tv)
    TextView mExpertNameTv;
    @BindView(R.id.label_tv)
    TextView mLabelTv;
    @BindView(R.id.grade_tv)
    TextView mGradeTv;
    @BindView(R.id.label_ll)
    LinearLayout mLabelLl;
    @BindView(R.id.price_tv)
    TextView mPriceTv;
    @BindView(R.id.pay_ll)
    LinearLayout mPayLl;
    @BindView(R.id.time_to_finish_ll)
    LinearLayout mTimeLl;
    @BindView(R.id.time_to_finish_tv)
    TextView mTimeTv;
    @BindView(R.id.history_llc)
    LinearLayoutCompat mHistoryLlc;
    @BindView(R.id.win_rate_tv)
    TextView mWinRateTv;
    @BindView(R.id.content_tv)
    TextView mContentTv;
    @BindView(R.id.red_series_tv)
    TextView mRedSeriesTv;
    @BindView(R.id.profit_tv)
    TextView mProfitTv;

    @BindView(R.id.buy_score_tv)
    TextView mBuyScoreTv;

    @BindView(R.id.review_ll)
    LinearLayout mReviewLl;
    @BindView(R.id.review_tv)
    TextView mReviewTv;
    @BindView(R.id.buy_tv)
    TextView mBuyTv;

    @BindView(R.id.guess_tv)
    TextView mGuessTv;
    @BindView(R.id.guess_icon_iv)
    ImageView mGuessIconIv;
    @BindView(R.id.guess_tips_tv)
    TextView mGuessTipsTv;
    @BindView(R.id.guess_ll)
    LinearLayout mGuessLl;

    @BindView(R.id.countdown_view)
    AnalysisCountDownView mCountDownView;

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.label_divider)
    View mLabelDivider;

    @BindView(R.id.refund_tv)
    TextView mRefundTv;
    @BindView(R.id.relation_recommend_rv)
    RecyclerView mRelativeRv;
    @BindView(R.id.relation_title_tv)
    TextView mRelationTitleTv;
    @BindView(R.id.relation_ll)
    LinearLayout mRelationLl;
    @BindView(R.id.expert_info_ll)
    LinearLayout mExpertLl;
    @BindView(R.id.expert_desc_tv)
    TextView mExpertDescTv;
    @BindView(R.id.fold_iv)
    ImageView mFoldIv;
    @BindView(R.id.tj_desc_tv)
    TextView mTjInfoTv;
    @BindView(R.id.match_rv)
    RecyclerView mMatchRv;
    @BindView(R.id.star_view)
    RecommendStarView mStartView;
    @BindView(R.id.recommend_ll)
    LinearLayout mRecommendLl;
    @BindView(R.id.desc_tips_tv)
    TextView mDescTipsTv;
    @BindView(R.id.audio_play_btn)
    NormalAudioPlayButton mAudioPlayBtn;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.bargain_ll)
    LinearLayout mBargainLl;
    @BindView(R.id.bargain_desc_tv)
    TextView mBargainDescTv;
    @BindView(R.id.bargain_status_tv)
    TextView mBargainStatusTv;
    @BindView(R.id.bargain_more_tv)
    TextView mBargainMoreTv;
    @BindView(R.id.bargain_price_tv)
    TextView mBargainPriceTv;
    /**
     * Created in lazyLoad and filled by bindMatchList. Binding before lazyLoad runs would
     * dereference null, which is why presenter.execute is called last there.
     */
    private DiffDelegateAdapter matchAdapter;
    private DiffDelegateAdapter relativeAdapter;
    /**
     * Wraps the fragment layout so the content and error pages can be swapped. Its retry action is
     * routed to onRetry.
     */
    private StatusLayoutManager statusView;
    /**
     * Built in onCreate and replaceable through setPresenter. Every load, follow, guess and
     * bargain action goes through it.
     */
    private TjDetailContract.Presenter presenter;
    /**
     * Runs ticket purchases started by buyProduct and reports success back through onPurchased.
     */
    private ProductPayHelper betManager;
    /**
     * Last detail delivered by a successful showDetail, null until then. Click handlers and the
     * bind* methods all read it.
     */
    private TjDetailInfo detailInfo;
    /**
     * Last follow-bet state. guess_tv uses it to choose between opening the user center and
     * opening the score dialog.
     */
    private TjFollowBetInfo followBetInfo;
    /**
     * Value of the "free" argument. 1 hides the buy-score hint and requires a bound mobile number
     * before buying.
     */
    private int freeFlag;
    /**
     * Kept so showGuessResult can dismiss the dialog once a guess succeeds.
     */
    private BetSelectScoreDialog scoreDialog;
    /**
     * Started again on every bindDetailViews, so refreshes restart it too. Released only through
     * releasePayHelper.
     */
    private ActivityDrawManager payHelper;
    /**
     * Copied from detailInfo in bindBargainViews so the bargain click handler can read its status
     * and share fields.
     */
    private BargainEntity bargain;
    /**
     * Created lazily on the first showLoading and then reused, so at most one loading dialog
     * instance exists per fragment.
     */
    private LoadingDialog2 loadingDialog;
    /**
     * Optional host hook that receives the title and share data on each bind. It stays null until
     * setShareCallback is called.
     */
    private TjDetailContract.ShareCallback shareCallback;

    /**
     * Packs the arguments under the keys "id", "free" and "src", which onCreate reads back under
     * the same keys.
     */
    public static AnalysisDetailFragment newInstance(String productId, int freeFlag, int card) {
        Bundle args = new Bundle();
        args.putString("id", productId);
        args.putInt("free", freeFlag);
        args.putInt("src", card);
        AnalysisDetailFragment fragment = new AnalysisDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults used when there are no arguments: an empty id, source 0 and freeFlag left at 0.
        int productSrc = 0;
        String id = "";
        Bundle extra = getArguments();
        if (extra != null) {
            id = extra.getString("id");
            freeFlag = extra.getInt("free");
            productSrc = extra.getInt("src");

        }
        // Must exist before onCreateView, which inflates the layout through it.
        statusView = new StatusLayoutManager.Builder(getContext())
                .build();
        statusView.setOnRetryListener(this);
        presenter = new TjDetailPresenter(id, productSrc, freeFlag, this);
        betManager = new ProductPayHelper(getActivity());
        betManager.setPurchaseListener(this);

        // Created here but started only in bindDetailViews, once detail data has arrived.
        payHelper = new ActivityDrawManager(getContext(), "2", getChildFragmentManager());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The returned root is the status wrapper, not the bare layout, so the ButterKnife lookups
        // search inside the wrapper.
        View rootView = statusView.wrapLayoutDefault(R.layout.fragment_analysis_detail);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }

    /**
     * Called once the page is actually shown. It configures both lists before starting the first
     * load, because the load results are bound straight into these adapters.
     */
    @Override
    public void lazyLoad() {
        super.lazyLoad();
        matchAdapter = new DiffDelegateAdapter(false, null);
        matchAdapter.delegateManager.addDelegate(new AnalysisDetailMatchItemDelegate());
        mMatchRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mMatchRv.setNestedScrollingEnabled(false);
        // Color 0 is fully transparent, so this divider only adds 16dp of spacing between match
        // rows.
        mMatchRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .size(AbViewUtil.dip2px(getActivity(), 16))
                .color(0)
                .build());
        mMatchRv.setAdapter(matchAdapter);

        relativeAdapter = new DiffDelegateAdapter(false, null);
        // Related items can be drawn by either delegate. The list delegate reports taps to
        // onItemClick, and the second delegate's click handler reports payment success back to
        // this fragment.
        AnalysisListItemDelegate delegate = new AnalysisListItemDelegate();
        delegate.setItemClickListener(this);
        relativeAdapter.delegateManager.addDelegate(delegate);
        relativeAdapter.delegateManager.addDelegate(new SenAnalysisAdapter(new AnalysisItemClickHandler(getContext(),
                getChildFragmentManager(), this)));
        mRelativeRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRelativeRv.setNestedScrollingEnabled(false);
        // A 1px gray line with 12dp margins, also drawn after the last row.
        mRelativeRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(ContextCompat.getColor(getActivity(), R.color.gray_line))
                .margin(AbViewUtil.dip2px(getActivity(), 12))
                .size(1)
                .showLastDivider()
                .build());
        mRelativeRv.setAdapter(relativeAdapter);
        // setFlags replaces every existing paint flag, so anti-aliasing has to be named again
        // beside the underline.
        mDescTipsTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        mRefreshLayout.setOnRefreshListener(this);

        presenter.execute();
    }

    /**
     * Stops audio playback as soon as the page leaves the foreground, instead of waiting for
     * onDestroyView.
     */
    @Override
    public void onPause() {
        super.onPause();
        mAudioPlayBtn.stopPlaying();
    }

    @Override
    public void onRetry() {
        // The status page retry reloads the full detail, while onRefresh uses refresh.
        presenter.execute();
    }

    /**
     * Lets the presenter register itself, replacing the instance built in onCreate.
     */
    @Override
    public void setPresenter(TjDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @OnClick({R.id.attention_iv, R.id.buy_tv, R.id.expert_info_fl, R.id.fold_iv, R.id.guess_tv,
            R.id.desc_tips_tv})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.attention_iv:
                toggleAttention();
                break;
            case R.id.buy_tv:
                buyProduct();
                break;
            case R.id.expert_info_fl:
                // Type "2" opens the product detail page with the expert id parsed to an int. Any
                // other type opens the expert page with the raw id.
                if (detailInfo != null && detailInfo.getExpert() != null) {
                    TjDetailInfo.ExpertEntity expertEntity = detailInfo.getExpert();
                    if (TextUtils.equals(detailInfo.getType(), "2")) {
                        startActivity(BstProductDetailActivity.createIntent(getContext(), NumberUtil.parseInt(expertEntity.getExpertId())));
                    } else {
                        startActivity(ExpertDetailActivity.start(getActivity(), expertEntity.getExpertId()));
                    }
                }
                break;
            case R.id.fold_iv:
                // The selected state means collapsed. The view starts unselected, so the first tap
                // limits the description to 2 lines and the second tap removes the limit.
                view.setSelected(!view.isSelected());
                if (view.isSelected()) {
                    mExpertDescTv.setMaxLines(2);
                }else {
                    mExpertDescTv.setMaxLines(Integer.MAX_VALUE);
                }
                break;
            case R.id.guess_tv:
                if (detailInfo == null) return;

                // Once the user has already bet, the button shows the record label (see
                // showFollowBet) and opens the user center instead of the dialog.
                if (followBetInfo != null && followBetInfo.isBet()) {
                    startActivity(new Intent(getContext(), NewUserCenterActivity.class));
                    return;
                }

                MatchDataInfo data = new MatchDataInfo();
                scoreDialog = BetSelectScoreDialog.newInstance(data);
                scoreDialog.show(getChildFragmentManager(), scoreDialog.getClass().getName());
                // The listener is attached after show. onCommit then forwards the chosen score to
                // the presenter.
                scoreDialog.setListener(this);
                break;
            case R.id.desc_tips_tv:
                // Does nothing unless buy info exists and carries a non-empty tip URL.
                if (detailInfo == null || detailInfo.getBuyInfo() == null) return;
                TjDetailInfo.BuyInfoEntity buyInfo = detailInfo.getBuyInfo();
                if (TextUtils.isEmpty(buyInfo.getTipUrl())) return;
                IntentUtils.openUrl(getContext(), buyInfo.getTipUrl());
                break;
        }
    }

    /**
     * Needs a logged-in user; LoginChecker handles the case where no one is logged in. The current
     * selected state is passed so the presenter can tell follow from unfollow. The icon itself
     * flips only later, in showResult, once the request succeeds.
     */
    private void toggleAttention() {
        if (!LoginChecker.ensureLoggedIn(getActivity())) {
            return;
        }
        TjDetailInfo.ExpertEntity expertEntity = detailInfo.getExpert();
        if (expertEntity == null) return;
        String expertId = expertEntity.getExpertId();
        presenter.follow(mAttentionIv.isSelected(), expertId);
    }

    @Override
    public void showDetail(ApiRequestResponse2<TjDetailInfo> response) {
        // The pull-to-refresh spinner is stopped for both outcomes, so a failed refresh does not
        // leave it spinning.
        mRefreshLayout.setRefreshing(false);
        if (response.hasException()) {
            // The error page replaces the view only when statusView reports a non-zero state. The
            // error toast is shown in either case.
            if (statusView.getState() != 0) {
                statusView.showErrorDefault();
            }
            ToastUtil.getInstance(getContext()).show(response.getErrorMessage());
        } else {
            statusView.showContent();
            // On success the new detail replaces the old one and every section is rebound from it.
            detailInfo = response.getData();
            bindDetailViews();
        }
    }

    @Override
    public void showFollowBet(ApiRequestResponse2<TjFollowBetInfo> response) {
        // A failed response is ignored, and the previous followBetInfo and views are kept.
        if (!response.hasException()) {
            followBetInfo = response.getData();
            boolean show = followBetInfo.isShow();
            if (show) {
                mGuessLl.setVisibility(View.VISIBLE);

                if (TextUtils.isEmpty(followBetInfo.getIcon())) {
                    mGuessIconIv.setVisibility(View.GONE);
                } else {
                    mGuessIconIv.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().load(followBetInfo.getIcon(), mGuessIconIv, R.drawable.bg_default_header_small);
                }
                mGuessTipsTv.setText(followBetInfo.getInfoText(getContext()));
                mGuessTipsTv.setSelected(true);
                // The button label follows isBet, which matches the guess_tv branch: after a bet,
                // tapping it opens the record page instead of the dialog.
                mGuessTv.setVisibility(followBetInfo.isCanBet() ? View.VISIBLE : View.GONE);
                mGuessTv.setText(followBetInfo.isBet() ? "竞猜记录" : "竞猜");
            } else {
                mGuessLl.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showResult(boolean isSucceed, String msg) {
        // Flips the icon relative to its current state. This is correct only because
        // toggleAttention asked for the opposite of that same state.
        if (isSucceed) {
            //接口成功更新关注状态
            mAttentionIv.setSelected(!mAttentionIv.isSelected());
        } else {
            ToastUtil.getInstance(getActivity()).show(msg);
        }
    }

    @Override
    public void showGuessResult(boolean success, String msg) {
        // Any message from the server is toasted, whether or not the guess succeeded.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.getInstance(getContext()).show(msg);
        }
        // The dialog is dismissed only after a success, while it is still visible and the activity
        // is not finishing. The state-loss variant avoids an exception if state was already saved.
        if (success &&
                scoreDialog != null && scoreDialog.isVisible() &&
                getActivity() != null && !getActivity().isFinishing()) {
            scoreDialog.dismissAllowingStateLoss();
        }
        // The event post and the statistics record run after every guess result, including
        // failures.
        EventBus.getDefault().post(new sendPlaySuccess());
        StatisticsManager.recordDefault(getContext(), "50011", "球王争霸-赛事竞猜-产品详情-下注");
    }

    /**
     * Runs after every successful load or refresh. The order matters: bindBargainViews comes after
     * bindBuyViews so it can override the buy button text and the countdown.
     */
    private void bindDetailViews() {
        payHelper.start();
        if (shareCallback != null) {
            shareCallback.showShareText(detailInfo.getTitle());
            shareCallback.showShare(detailInfo.getShare());
        }
        bindExpertViews();
        bindBuyViews();
        bindRelationList();
        bindBargainViews();
        mAudioPlayBtn.setText("点击播放音频");
    }

    /**
     * Fills the header from the expert and product entries, hiding the whole block when there is
     * no expert.
     */
    private void bindExpertViews() {
        mTitleTv.setText(detailInfo.getTitle());

        TjDetailInfo.ExpertEntity expert = detailInfo.getExpert();
        TjDetailInfo.TjEntity tj = detailInfo.getTj();
        if (expert == null) {
            mExpertLl.setVisibility(View.GONE);
        } else {
            mExpertLl.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(expert.getHead(), mIconIv);
            mExpertNameTv.setText(expert.getExpertName());
            mAttentionIv.setSelected(expert.isAttention());

            mExpertDescTv.setText(expert.getIntroduction());

            if (TextUtils.isEmpty(expert.getRecommendRank())) {
                mRecommendLl.setVisibility(View.GONE);
            } else {
                mRecommendLl.setVisibility(View.VISIBLE);
                mStartView.setStar(NumberUtil.parseInt(expert.getRecommendRank()));
            }

            // getLineCount is only valid after layout, so the fold icon decision is posted.
            // INVISIBLE keeps the icon's space reserved when 2 lines or fewer fit.
            mExpertDescTv.post(new Runnable() {
                @Override
                public void run() {
                    int lineCount = mExpertDescTv.getLineCount();
                    mFoldIv.setVisibility(lineCount > 2 ? View.VISIBLE : View.INVISIBLE);
                }
            });

            if (tj != null) {
                // When the product name already contains the expert name, it replaces the expert
                // name. Otherwise it is appended after a space. Example: expert "Lee" with product
                // "Lee Pro" shows "Lee Pro", while product "Daily" shows "Lee Daily".
                if (TextUtils.isEmpty(expert.getExpertName()) ||
                        TextUtils.isEmpty(tj.getProductName()) ||
                        !tj.getProductName().contains(expert.getExpertName())) {
                    mExpertNameTv.append(String.format(" %s", tj.getProductName()));
                } else {
                    mExpertNameTv.setText(tj.getProductName());
                }
                if (TextUtils.isEmpty(tj.getGradeName())) {
                    mGradeTv.setVisibility(View.GONE);

                } else {
                    mGradeTv.setVisibility(View.VISIBLE);
                    mGradeTv.setText(tj.getGradeName());
                    // Any other grade name keeps whatever background the view already had.
                    switch (tj.getGradeName()) {
                        case "重心":
                            mGradeTv.setBackgroundResource(R.drawable.shape_solid_main_stroke_white_r2);
                            break;
                        case "精华":
                            mGradeTv.setBackgroundResource(R.drawable.shape_solid_blue_stroke_white_r2);
                            break;
                        case "绝杀":
                            mGradeTv.setBackgroundResource(R.drawable.shape_solid_red_stroke_white_r2);
                            break;
                    }
                }
            }
        }
    }

    /**
     * Chooses between the unlocked content and the pay panel based on isBuy, then handles the
     * prize image and the tip line.
     */
    private void bindBuyViews() {
        TjDetailInfo.BuyInfoEntity buyInfo = detailInfo.getBuyInfo();
        // Without buy info the error page is shown and the rest of this method is skipped.
        // bindRelationList and bindBargainViews still run afterwards.
        if (buyInfo == null) {
            statusView.showErrorDefault();
            return;
        }

        if (buyInfo.getLabels().isEmpty()) {
            mLabelLl.setVisibility(View.GONE);
            mLabelDivider.setVisibility(View.GONE);
        }else {
            mLabelLl.setVisibility(View.VISIBLE);
            mLabelDivider.setVisibility(View.VISIBLE);
            List<TjLabelItem> labels = buyInfo.getLabels();
            SpannableStringBuilder builder = new SpannableStringBuilder();
            int color2 = ContextCompat.getColor(getContext(), R.color.recommend_win_red);
            // Each label gets its own color, falling back to recommend_win_red when parsing fails,
            // and a trailing space. Example: labels "A" and "BC" build "A BC ", with spans over
            // 0–1 and 2–4.
            for (TjLabelItem label : labels) {
                int color = SpanUtil.parseColor(label.getColor(), color2);
                String text = String.format("%s", label.getName());
                builder.append(text);
                builder.setSpan(new ForegroundColorSpan(color), builder.length() - text.length(), builder.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(" ");
            }
            mLabelTv.setText(builder);
        }

        // Bought: the pay panel is hidden and the content, match list and review are shown when
        // the product entry exists.
        if (buyInfo.isBuy()) {
            mPayLl.setVisibility(View.GONE);
            mContentTv.setVisibility(View.VISIBLE);

            if (TextUtils.isEmpty(detailInfo.getAudioUrl())) {
                mAudioPlayBtn.setVisibility(View.GONE);
            } else {
                mAudioPlayBtn.setVisibility(View.VISIBLE);
                mAudioPlayBtn.setMediaUrl(detailInfo.getAudioUrl());
            }
            TjDetailInfo.TjEntity tj = detailInfo.getTj();
            if (tj == null) {
                mContentTv.setVisibility(View.GONE);
                mMatchRv.setVisibility(View.GONE);
                mTjInfoTv.setVisibility(View.GONE);
            } else {
                mContentTv.setVisibility(View.VISIBLE);
                mMatchRv.setVisibility(View.VISIBLE);
                mTjInfoTv.setVisibility(View.VISIBLE);
                ImageHtmlUtils.setHtmlText(mContentTv, tj.getContent(), this);
                mTjInfoTv.setText(tj.getTjInfo());
                bindMatchList();
                // The review is shown only when it is flagged for display and its text is
                // non-empty.
                if (tj.isShowReview() && !TextUtils.isEmpty(tj.getReview())) {
                    mReviewLl.setVisibility(View.VISIBLE);
                    ImageHtmlUtils.setHtmlText(mReviewTv, tj.getReview(), this);
                } else {
                    mReviewLl.setVisibility(View.GONE);
                }
            }
        } else {
            // Not bought: every content view is hidden, and the price, countdown and history stats
            // are shown instead.
            mAudioPlayBtn.setVisibility(View.GONE);
            mMatchRv.setVisibility(View.GONE);
            mContentTv.setVisibility(View.GONE);
            mTjInfoTv.setVisibility(View.GONE);
            mReviewLl.setVisibility(View.GONE);

            mPayLl.setVisibility(View.VISIBLE);
            bindCountDown(buyInfo.getLimit());
            // The buy-score hint is hidden but keeps its space when it is empty or the product is
            // free.
            if (TextUtils.isEmpty(buyInfo.getBuyScoreInfo()) || freeFlag == 1) {
                mBuyScoreTv.setVisibility(View.INVISIBLE);
            } else {
                mBuyScoreTv.setVisibility(View.VISIBLE);
                mBuyScoreTv.setText(buyInfo.getBuyScoreInfo());
            }
            bindPrice(buyInfo);
            bindScoreViews();
        }

        // Shown on every bind that carries a prize image, including refreshes.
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
    }

    /**
     * Builds the label prefix, the price in the main color, an optional old price (12dp, gray,
     * struck through) and a fixed suffix. The button text is chosen by precedence: free first,
     * then present, then the default purchase text.
     */
    private void bindPrice(TjDetailInfo.BuyInfoEntity buyInfo) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("文章价值");
        String priceText = getString(R.string.global_price_unit, buyInfo.getPrice());
        SpannableString priceStr = new SpannableString(priceText);
        priceStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.main_color)),
                0, priceText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(priceStr);
        if (!TextUtils.isEmpty(buyInfo.getOriginalPrice())) {
            builder.append(" ");
            String oldPriceText = getString(R.string.global_price_unit, buyInfo.getOriginalPrice());
            SpannableString oldPrice = new SpannableString(oldPriceText);
            // The true flag makes 12 a dip size rather than raw pixels.
            oldPrice.setSpan(new AbsoluteSizeSpan(12, true), 0, oldPriceText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            oldPrice.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.text_color_4)),
                    0, oldPriceText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            oldPrice.setSpan(new StrikethroughSpan(), 0, oldPriceText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.append(oldPrice);
        }
        builder.append(", 立即领取查看");

        String btnText = "购买";
        if (buyInfo.isShowFree()) {
            btnText = "免费领取";
        } else if (buyInfo.isPresent()) {
            btnText = "领取";
        }
        mBuyTv.setText(btnText);
        mPriceTv.setText(builder);
    }

    /**
     * Called only when the product is bought and its product entry exists.
     */
    private void bindMatchList() {
        List<TjDetailInfo.MatchEntity> matchList = detailInfo.getMatch();
        matchAdapter.replaceItems(matchList);
    }

    /**
     * Only used on the unbought path. It hides the history row when there is no score data.
     */
    private void bindScoreViews() {
        TjDetailInfo.ScoreEntity scoreEntity = detailInfo.getScore();
        if (scoreEntity == null) {
            mHistoryLlc.setVisibility(View.GONE);
        } else {
            mHistoryLlc.setVisibility(View.VISIBLE);
            mWinRateTv.setText(scoreEntity.getRate());
            mRedSeriesTv.setText(scoreEntity.getSeries());
            mProfitTv.setText(scoreEntity.getProfit());
        }
    }

    /**
     * Assumes a non-null list. An empty list hides the whole related section.
     */
    private void bindRelationList() {
        List<TjListItem> relationItems = detailInfo.getRelationTj();
        if (relationItems.size() == 0) {
            mRelationLl.setVisibility(View.GONE);
        } else {
            mRelationLl.setVisibility(View.VISIBLE);
            relativeAdapter.replaceItems(relationItems);
        }
    }

    private void bindBargainViews() {
        bargain = detailInfo.getBargain();
        // Reset on every bind so a price shown for status "1" does not stay visible after a
        // refresh to another status.
        mBargainPriceTv.setVisibility(View.INVISIBLE);

        // With no bargain or an empty status, the section is hidden and the countdown and buy text
        // from bindBuyViews stay as they were.
        if (bargain == null || TextUtils.isEmpty(bargain.getStatus())) {
            mBargainLl.setVisibility(View.GONE);
            return;
        }
        mBargainLl.setVisibility(View.VISIBLE);

        mBargainMoreTv.setText("免费领取更多");

        String limit = bargain.getLimit();
        if (!TextUtils.isEmpty(limit)) {
            // Overrides the countdown that bindBuyViews set from the buy info limit.
            bindCountDown(limit);
        }
        String statusStr = bargain.getStatus();
        switch (statusStr) {
            case "0": {
                mBargainStatusTv.setText("砍价免费领取");
                mBargainDescTv.setVisibility(View.VISIBLE);
                String desc = String.format("已有%s人成功领取", bargain.getPerson());
                mBargainDescTv.setText(desc);
                break;
            }
            case "1": {
                // Status "1" shows the reduction amount twice and replaces the buy button text
                // with the bargain price. Status values other than "0", "1" and "2" leave the
                // status texts unchanged.
                String derate = String.format("减免%sV", bargain.getDerate());
                mBargainStatusTv.setText(derate);
                mBargainDescTv.setVisibility(View.GONE);
                mBargainPriceTv.setVisibility(View.VISIBLE);
                String desc = "砍价" + derate;
                mBargainPriceTv.setText(desc);
                mBuyTv.setText(getString(R.string.global_price_unit, bargain.getPrice()));
                break;
            }
            case "2":
                mBargainStatusTv.setText("砍价成功！");
                mBargainDescTv.setVisibility(View.VISIBLE);
                mBargainDescTv.setText("您可直接点击现有推介查看或自动接收下一场推介");
                break;
        }
    }

    @OnClick({R.id.bargain_more_tv, R.id.bargain_get_ll})
    public void OnBargainClick(View view) {
        switch (view.getId()) {
            case R.id.bargain_get_ll:
                // Needs a logged-in user and an existing bargain that is not in status "2".
                // Otherwise nothing happens.
                if (!LoginChecker.ensureLoggedIn(getActivity()) || bargain == null || TextUtils.equals(bargain.getStatus(), "2"))
                    return;
                ShareFragment shareFragment = ShareFragment.newInstanceWithMedia(bargain.getShareTitle(), bargain.getShareDesc(),
                        bargain.getShareImg(), bargain.getShareUrl(), new int[]{0, 1});
                getChildFragmentManager().beginTransaction().add(shareFragment, "share").commitAllowingStateLoss();
                // The listener holds the fragment weakly, so the share dialog does not keep a
                // destroyed fragment alive.
                shareFragment.setDismissListener(new ShareDoneListener(this));
                break;
            case R.id.bargain_more_tv:
                Intent intent = ProductFreeActivity.createIntent(getContext(), 1);
                // CLEAR_TOP brings an existing free-product activity forward by closing the
                // activities above it, instead of stacking a new copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
        }
    }

    /**
     * Reloads the detail, checks for a prize and marks the host activity's result as OK so a
     * caller such as onActivityResult here can refresh too.
     */
    @Override
    public void onFinished() {
        presenter.refresh();
        presenter.loadPrizeInfo();
        getActivity().setResult(Activity.RESULT_OK);
    }

    /**
     * The limit is read as seconds and converted to milliseconds. Example: "90" gives 90000.
     */
    private void bindCountDown(String limit) {
        long finishTime = NumberUtil.parseLong(limit) * 1000L;
        // The view is hidden when the limit is empty, or when the time is zero or less and
        // SignCalendar reports it as past. A positive time is always passed to the countdown view.
        if (TextUtils.isEmpty(limit) || (finishTime <= 0 && SignCalendar.isPast(finishTime))) {
            mTimeLl.setVisibility(View.GONE);
        } else {
            mTimeLl.setVisibility(View.VISIBLE);
            mCountDownView.setTime(finishTime);
        }
    }

    /**
     * Needs a logged-in user. A free product (freeFlag 1) also needs a bound mobile number: the
     * bind dialog opens on the parent fragment manager and the purchase stops there.
     */
    private void buyProduct() {
        if (!LoginChecker.ensureLoggedIn(getActivity())) {
            return;
        }

        if (TextUtils.isEmpty(UserManager.getInstance().getUser(getContext()).getMobile()) && freeFlag == 1) {
            BindMobileDialog.newInstance(false).show(getFragmentManager(), "bindMobileDialog");
            return;
        }

        TjDetailInfo.TjEntity tjEntity = detailInfo.getTj();
        // Without a product entry there is no product id to buy, so the tap is ignored.
        if (tjEntity == null) return;
        betManager.setPayType(2).setProductId(tjEntity.getProductId()).setFree(freeFlag);
        // The price is passed as text. Success comes back through onPurchased.
        betManager.buyWithTicket("1", tjEntity.getProductId(), tjEntity.getMessageId(), "", String.valueOf(tjEntity.getPrice()),
                getChildFragmentManager());
    }

    /**
     * Releases the presenter and stops audio and the countdown together with the view, since their
     * callbacks touch the bound views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.release();
        mAudioPlayBtn.stopPlaying();
        mCountDownView.destroy();
    }

    /**
     * Used for pull-to-refresh and after a related detail returns OK. Unlike onRetry it calls
     * refresh rather than execute.
     */
    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    /**
     * Reuses the single dialog: an already added instance is shown again, otherwise it is added
     * under the tag "loading". The commit tolerates state already being saved.
     */
    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog2();
        }
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        if (loadingDialog.isAdded()) {
            ft.show(loadingDialog);
        } else {
            ft.add(loadingDialog, "loading");
        }
        ft.commitAllowingStateLoss();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Failed responses and a count of zero or less show nothing. Otherwise a draw dialog is added.
     */
    @Override
    public void showPrizeInfo(ApiRequestResponse2<PayAfterPrizeInfo> response) {
        if (!response.hasException()) {
            if (NumberUtil.parseInt(response.getData().getNum()) <= 0) {
                return;
            }

            ActivityDrawDialog drawDialog = ActivityDrawDialog.newInstance(response.getData());
            getChildFragmentManager().beginTransaction().add(drawDialog, drawDialog.getClass().getName())
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Same follow-up as onFinished: reload, check for a prize, and report OK to the host activity.
     */
    @Override
    public void onPurchased(BstProductInfoItem item) {
        presenter.refresh();
        presenter.loadPrizeInfo();
        getActivity().setResult(Activity.RESULT_OK);
    }

    /**
     * 设置回调对象
     */
    public void setShareCallback(TjDetailContract.ShareCallback shareCallback) {
        this.shareCallback = shareCallback;
    }

    /**
     * Opened for result so that a purchase inside the related detail refreshes this page when it
     * returns.
     */
    @Override
    public void onItemClick(TjListItem item, int position) {
        startActivityForResult(AnalysisDetailActivity.createIntent(getContext(), item.getId()), REQUEST_CODE_DETAIL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_DETAIL) {
            onRefresh();
        }
    }

    /**
     * Receives taps on links in the content and review HTML, which ImageHtmlUtils was given this
     * fragment for, and opens them in the image browser.
     */
    @Override
    public void onLinkClick(String link, View view) {
        startActivity(ImageBrowserActivity.createIntent(getContext(), link));
    }

    /**
     * Only the score is forwarded. The money argument is not used here.
     */
    @Override
    public void onCommit(int score, String money) {
        presenter.submitGuess(score);
    }

    /**
     * Public so the host can release the helper. The null check permits a call before onCreate has
     * run.
     */
    public void releasePayHelper() {
        if (payHelper != null) payHelper.release();
    }

    /**
     * Reacts when the bargain share dialog reports a completed share. If the fragment has already
     * been garbage collected, nothing happens.
     */
    static class ShareDoneListener implements ShareFragment.ShareDismissListener {
        WeakReference<AnalysisDetailFragment> fragmentRef;

        ShareDoneListener(AnalysisDetailFragment fragment) {
            this.fragmentRef = new WeakReference<AnalysisDetailFragment>(fragment);
        }

        @Override
        public void onShared() {
            if (fragmentRef.get() != null) {
                // Asks the presenter to re-check the bargain status, because a completed share can
                // change it.
                fragmentRef.get().presenter.checkBargain();
            }
        }
    }
}
