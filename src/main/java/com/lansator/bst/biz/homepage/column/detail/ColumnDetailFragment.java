/*
 * Shows the detail page for one column entry (news, expert or talent content) whose id arrives in
 * the fragment arguments, with its text, odds, video, audio, paid products and recommended
 * analyses. A ColumnDetailPresenter does the loading and calls back into showDetail, showProducts,
 * showRecommend and the like, comment and reward result methods. Those callbacks store detailInfo
 * and productInfo, which the click handlers later read. Loading starts lazily: lazyLoad builds the
 * two lists and then starts the presenter. Video goes through PlayVideoView and audio through the
 * shared IjkVideoPlayer instance, and both are stopped in onPause and onDestroyView.
 */
package com.lansator.bst.biz.homepage.column.detail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.homepage.column.comment.CommentListActivity;
import com.lansator.bst.biz.match.MatchInfoActivity;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.analysis.list2.AnalysisListItemDelegate;
import com.lansator.bst.biz.product.analysis.list.AnalysisItemClickHandler;
import com.lansator.bst.biz.product.analysis.list.SenAnalysisAdapter;
import com.lansator.bst.biz.product.freeball.FreeBallUserHomePageActivity;
import com.lansator.bst.common.ImageBrowserActivity;
import com.lansator.bst.common.image.ImageHtmlUtils;
import com.lansator.bst.common.image.LinkSpan;
import com.lansator.bst.common.ui.dialog.CommonTipsDialog;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.home.column.ColumnDetailInfo;
import com.lansator.bst.model.home.column.ColumnDetailProductInfo;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;
import com.lansator.playVideo.PlayVideoView;
import com.lansator.sportsapp.biz.fragment.bstpage.ShareFragment;
import com.lansator.sportsapp.biz.image.CircleBorderTransformation;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.mediaplayer.IjkVideoPlayer;
import com.lansator.util.SystemUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 栏目(推荐)详情页面，封装了新闻，名家，达人的详情
 */
public class ColumnDetailFragment extends LazyLoadFragment implements ColumnDetailContract.View, RewardDialogFragment.OnRewardListener, CommentEditPopup.OnCommentListener, AnalysisItemClickHandler.PaySuccessListener, AnalysisListItemDelegate.OnItemClickListener, StatusLayoutManager.OnRetryListener, RefreshLayout.OnRefreshListener {
    /**
     * Argument key under which newInstance stores the column id and onCreate reads it back.
     */
    private static final String PARAMS_ID_KEY = "params_id";
    /**
     * Request code for opening an analysis detail; onActivityResult reloads the recommend list
     * only when this code returns with RESULT_OK.
     */
    private static final int REQUEST_ANALYSIS_DETAIL = 0x111;
    @BindView(R2.id.expert_avatar_iv)
    ImageView mExpertAvatarIv;
    @BindView(R2.id.expert_name_tv)
    TextView mExpertNameTv;
    @BindView(R2.id.against_divider)
    View mAgainstDivider;
    @BindView(R2.id.against_tv)
    TextView mAgainstTv;
    @BindView(R2.id.comment_count_tv)
    TextView mCommentCountTv;
    @BindView(R2.id.like_tv)
    TextView mLikeTv;
    @BindView(R2.id.odds_layout)
    LinearLayout mOddsLayout;
    @BindView(R2.id.odds_container_layout)
    LinearLayout mOddsContainerLayout;
    @BindView(R2.id.text_content_tv)
    TextView mTextContentTv;
    @BindView(R2.id.video_avatar_iv)
    ImageView mVideoAvatarIv;
    @BindView(R2.id.video_play_btn)
    ImageView mVideoPlayBtn;
    @BindView(R2.id.video_view)
    PlayVideoView mVideoView;
    @BindView(R2.id.video_container_layout)
    FrameLayout mVideoContainerLayout;
    @BindView(R2.id.audio_tv)
    TextView mAudioTv;
    @BindView(R2.id.title_tv)
    TextView mTitleTv;
    @BindView(R2.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    /**
     * Wraps the page layout so it can switch between content and error views; this fragment is its
     * retry listener, and onRetry calls presenter.refresh.
     */
    private StatusLayoutManager loadingHelper;
    /**
     * Holds IjkVideoPlayer.getInstance() once toggleAudio has run; it stays null until then, so
     * onPause and onDestroyView skip the release.
     */
    private IjkVideoPlayer audioPlayer;
    /**
     * Set inside the prepared callback once the audio icon animation starts, so onPause,
     * onDestroyView and resetAudioState can stop it.
     */
    private AnimationDrawable audioAnimation;
    @BindView(R2.id.more_rv)
    RecyclerView mMoreRv;
    /**
     * The most recently shown reward dialog; onRewardResult dismisses it after a successful
     * reward.
     */
    private RewardDialogFragment rewardDialog;
    private DiffDelegateAdapter analysisAdapter;


    @BindView(R2.id.reward_count_tv)
    TextView mRewardCountTv;
    @BindView(R2.id.product_rv)
    RecyclerView mProductRv;
    /**
     * Adapter for the paid product list; created in lazyLoad and refilled by showProducts.
     */
    private DiffDelegateAdapter productAdapter;
    @BindView(R2.id.product_layout)
    LinearLayout mProductLayout;
    @BindView(R2.id.reward_btn)
    Button mRewardBtn;
    @BindView(R2.id.edit_comment_tv)
    TextView mEditCommentTv;
    /**
     * Created on the first showCommentEditor and reused afterwards; onCancel and onCommentResult
     * call it directly, so they rely on the editor having been opened.
     */
    private CommentEditPopup commentPopup;
    @BindView(R2.id.more_layout)
    LinearLayout mMoreLayout;

    /**
     * 栏目id
     */
    private String columnId;
    /**
     * 栏目内容
     */
    private ColumnDetailInfo detailInfo;
    /**
     * 付费内容
     */
    private ColumnDetailProductInfo productInfo;

    /**
     * Created in onCreate with this view and the column id; setPresenter can replace it.
     */
    private ColumnDetailContract.Presenter presenter;
    /**
     * Optional; when set, showDetail reports which kind of column was loaded.
     */
    private TypeLabelListener typeLabelListener;
    /**
     * Created by the first showLoading and reused, so repeated loading requests add the same
     * dialog instance.
     */
    private LoadingDialog2 progressDialog;

    /**
     * The id is put in the arguments rather than a field, so it is still there when the fragment
     * is recreated and onCreate reads it back.
     */
    public static ColumnDetailFragment newInstance(String id) {
        Bundle args = new Bundle();

        args.putString(PARAMS_ID_KEY, id);
        ColumnDetailFragment fragment = new ColumnDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setTypeLabelListener(TypeLabelListener typeLabelListener) {
        this.typeLabelListener = typeLabelListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id, status helper and presenter are all set up here, before onCreateView, because
        // onCreateView already needs loadingHelper to wrap the layout.
        columnId = getArguments().getString(PARAMS_ID_KEY);
        loadingHelper = new StatusLayoutManager.Builder(getActivity()).build();
        loadingHelper.setOnRetryListener(this);
        presenter = new ColumnDetailPresenter(this, columnId);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated through loadingHelper, and ButterKnife binds against the returned
        // root, so every @BindView field resolves inside the column layout.
        View inflate = loadingHelper.wrapLayoutDefault(R.layout.fragment_column_detail);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    /**
     * The recommend and product lists must be set up before loadData, because showRecommend and
     * showProducts write into analysisAdapter and productAdapter. The refresh listener is attached
     * only after the first load has begun.
     */
    @Override
    public void lazyLoad() {
        super.lazyLoad();
        initMoreList();
        // The product list gets its own adapter holding a single ColumnProductDelegate, so every
        // row is drawn as a product item.
        mProductRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        productAdapter = new DiffDelegateAdapter(false, null);
        productAdapter.delegateManager.addDelegate(new ColumnProductDelegate(getActivity()));
        mProductRv.setAdapter(productAdapter);
        presenter.execute();
        mRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Sets up the recommend list with two item delegates. AnalysisListItemDelegate sends row taps
     * to onItemClick. SenAnalysisAdapter gets an AnalysisItemClickHandler that has this fragment
     * as its pay-success listener, which ends in onFinished. Nested scrolling is turned off so the
     * list scrolls with the outer page.
     */
    private void initMoreList() {
        mMoreRv.setNestedScrollingEnabled(false);
        mMoreRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The 1px divider with 12dp side margins needs a context for its color and dp conversion,
        // so it is added only while an activity is attached.
        if (getActivity() != null)
            mMoreRv.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getActivity())
                    .size(1)
                    .color(ContextCompat.getColor(getActivity(), R.color.gray_line))
                    .margin(AbViewUtil.dip2px(getActivity(), 12))
                    .build());
        analysisAdapter = new DiffDelegateAdapter(false, null);
        AnalysisListItemDelegate item = new AnalysisListItemDelegate();
        item.setItemClickListener(this);
        analysisAdapter.delegateManager.addDelegate(item);
        AnalysisItemClickHandler handler = new AnalysisItemClickHandler(getContext(), getChildFragmentManager(), this);
        SenAnalysisAdapter delegate = new SenAnalysisAdapter(handler);
        analysisAdapter.delegateManager.addDelegate(delegate);
        mMoreRv.setAdapter(analysisAdapter);
    }

    @OnClick({R2.id.like_tv, R2.id.against_tv, R2.id.video_play_btn, R2.id.audio_tv, R2.id.reward_btn, R2.id.edit_comment_tv, R2.id.comment_count_tv, R2.id.expert_layout})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.like_tv) {
            if (LoginChecker.ensureLoggedIn(getActivity())) {
                presenter.toggleLike();
            }
        } else if (id == R.id.against_tv) {
            if (detailInfo != null && !TextUtils.isEmpty(detailInfo.getGame_id())) {
                startActivity(MatchInfoActivity.createIntent(getActivity(), detailInfo.getGame_id()));
            }
        } else if (id == R.id.video_play_btn) {
            playVideoWithCheck();
        } else if (id == R.id.audio_tv) {
            toggleAudio();
        } else if (id == R.id.reward_btn) {
            showRewardDialog();
        } else if (id == R.id.edit_comment_tv) {
            showCommentEditor();
        } else if (id == R.id.comment_count_tv) {
            startActivity(CommentListActivity.newIntent(getActivity(), columnId, detailInfo.getTitle()));
        } else if (id == R.id.expert_layout && detailInfo.isExpertType()) {
            startActivity(FreeBallUserHomePageActivity.createIntent(getActivity(), detailInfo.getExpertid()));
        }
    }

    @Override
    public void setPresenter(ColumnDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSend(String comment) {
        // A comment from the editor is submitted with an empty second argument.
        presenter.submitComment(comment, "");
    }

    @Override
    public void onCancel(String comment) {
        mEditCommentTv.setText(comment);
        commentPopup.dismiss();
    }

    @Override
    public void onPause() {
        super.onPause();
        mVideoView.pause();
        /*
         * 停止音频播放
         * */
        if (audioPlayer != null) {
            audioPlayer.release();
        }
        if (audioAnimation != null) {
            audioAnimation.stop();
        }
    }


    @Override
    public void showDetail(ColumnDetailInfo info) {
        // The info is stored before updateViews because updateViews reads the detailInfo field,
        // not the argument.
        loadingHelper.showContent();
        this.detailInfo = info;
        updateViews();
        mRefreshLayout.setRefreshing(false);
        if (typeLabelListener != null) {
            // Label choice: an empty expert type gives the news label, "1" gives the expert-column
            // label, and any other value, for example "2", gives the talent-column label.
            String typeLabel = TextUtils.isEmpty(detailInfo.getExpertType())?"新闻详细":(TextUtils.equals("1", detailInfo.getExpertType())?"名家专栏":"达人专栏");
            typeLabelListener.onTypeLabel(typeLabel);
        }
    }

    /**
     * Rebuilds the main content from detailInfo. Each optional block (avatar, odds, HTML text,
     * video, audio) is hidden when its source value is empty or null and shown otherwise, so a
     * refresh with less data hides blocks that earlier results showed.
     */
    private void updateViews() {
        /*
         * 更新主界面内容
         * */
        mTitleTv.setText(detailInfo.getTitle());
        if (TextUtils.isEmpty(detailInfo.getExpert_img())) {
            mExpertAvatarIv.setVisibility(View.GONE);
        } else {
            mExpertAvatarIv.setVisibility(View.VISIBLE);
            Glide.with(getActivity())
                    .load(detailInfo.getExpert_img())
                    .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(getActivity()), new CircleBorderTransformation(getContext(), 18))
                    .crossFade()
                    .into(mExpertAvatarIv);
        }

        if (TextUtils.isEmpty(detailInfo.getExpertname())) {
            // Without an expert name only the date is shown; with name N and date D the line reads
            // "N D".
            mExpertNameTv.setText(detailInfo.getDate());
        } else {
            String text = String.format("%s %s", detailInfo.getExpertname(), detailInfo.getDate());
            mExpertNameTv.setText(text);
        }

        mCommentCountTv.setText(String.format("%s评", detailInfo.getComment()));

        mLikeTv.setText(detailInfo.getPraise());
        mLikeTv.setSelected(detailInfo.hasPraise());
        // This reward line is first filled from the praise count; showProducts later overwrites it
        // with the product count.
        mRewardCountTv.setText(String.format("%s人点赞", detailInfo.getPraise()));
        /*
         * 更新数据对阵和对应的指数
         * */
        if (detailInfo.getGame_odds() == null) {
            // Without odds the match title, the odds block and the divider are all hidden; the
            // title text is still set, but it stays invisible.
            mAgainstTv.setText(detailInfo.getTitle());
            mOddsContainerLayout.setVisibility(View.GONE);
            mAgainstTv.setVisibility(View.GONE);
            mAgainstDivider.setVisibility(View.GONE);
        } else {
            mOddsContainerLayout.setVisibility(View.VISIBLE);
            mAgainstTv.setVisibility(View.VISIBLE);
            mAgainstDivider.setVisibility(View.VISIBLE);
            ColumnDetailInfo.GameOddsEntity gameOdds = detailInfo.getGame_odds();
            String text = String.format("%s: %sVS%s", gameOdds.getLeague(), gameOdds.getHome(), gameOdds.getAway());
            mAgainstTv.setText(text);
            // Old rows are removed first so that a refresh does not duplicate them; then each
            // non-null market adds one row, up to three, in a fixed order.
            mOddsLayout.removeAllViews();
            if (gameOdds.getAh() != null) {
                addOddsRow("亚赔", gameOdds.getAh());
            }
            if (gameOdds.getOu() != null) {
                addOddsRow("欧赔", gameOdds.getOu());
            }
            if (gameOdds.getHda() != null) {
                addOddsRow("大小", gameOdds.getHda());
            }
        }
        if (TextUtils.isEmpty(detailInfo.getContent())) {
            mTextContentTv.setVisibility(View.GONE);
        } else {
            mTextContentTv.setVisibility(View.VISIBLE);
            // The content is rendered as HTML; taps on image links go to an ImageClickListener,
            // which holds this fragment only weakly.
            ImageHtmlUtils.setHtmlText(mTextContentTv, detailInfo.getContent(), new ImageClickListener(this));
        }

        if (TextUtils.isEmpty(detailInfo.getVideourl())) {
            mVideoContainerLayout.setVisibility(View.GONE);
        } else {
            mVideoContainerLayout.setVisibility(View.VISIBLE);
            // Only the cover image loads here, with a default placeholder; playback waits for the
            // play button.
            ImageLoader.load(getActivity(), detailInfo.getCoverpath(), mVideoAvatarIv, R.drawable.imgdefaultb);
        }

        if (TextUtils.isEmpty(detailInfo.getMp3url())) {
            mAudioTv.setVisibility(View.GONE);
        } else {
            mAudioTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Inflates one odds row without attaching it, because the parent is passed only for layout
     * params, then fills the label and the three values, colors each value by its trend flag, and
     * appends the row.
     */
    private void addOddsRow(String tip, ColumnDetailInfo.OddsEntity oddsEntity) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_match_actuary_analyze_odds, mOddsLayout, false);
        OddsHolder holder = new OddsHolder(view);
        holder.lotteryTv.setText(tip);
        holder.hOddsTv.setText(oddsEntity.getHp());
        setOddsColor(holder.hOddsTv, oddsEntity.getHasc());
        holder.cOddsTv.setText(oddsEntity.getCp());
        setOddsColor(holder.cOddsTv, oddsEntity.getCasc());
        holder.aOddsTv.setText(oddsEntity.getAp());
        setOddsColor(holder.aOddsTv, oddsEntity.getAasc());

        mOddsLayout.addView(view);
    }

    /**
     * A flag of "0" leaves the cell untouched. "1" and "-1" each get their own fixed background
     * color. Any other flag keeps the background but still turns the text white, like the colored
     * cases.
     */
    private void setOddsColor(TextView textView, String flag) {
        if (TextUtils.equals("0", flag)) {
            return;
        }

        switch (flag) {
            case "1": {
                textView.setBackgroundColor(0xffFB8181);
                break;
            }
            case "-1": {
                textView.setBackgroundColor(0xff46A046);
                break;
            }
        }
        textView.setTextColor(0xffffffff);
    }

    /**
     * Shows the related news list, or hides the whole section when the list is empty. Otherwise it
     * installs a new layout manager and an adapter with a ColumnMoreDelegate, replacing whatever
     * adapter mMoreRv had.
     */
    private void bindMoreNews() {
        List<ColumnListInfo.ListEntity> moreNews = detailInfo.getMoreNews();
        if (moreNews.size() == 0) {
            mMoreLayout.setVisibility(View.GONE);
            return;
        }
        mMoreLayout.setVisibility(View.VISIBLE);
        mMoreRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        DiffDelegateAdapter adapter = new DiffDelegateAdapter(false, null);
        adapter.delegateManager.addDelegate(new ColumnMoreDelegate(getActivity()));
        adapter.appendItems(moreNews);
        mMoreRv.setAdapter(adapter);
    }

    private void showRewardDialog() {
        if (!LoginChecker.ensureLoggedIn(getActivity())) return;

        // Nothing opens until showProducts has stored productInfo; its list is copied into an
        // ArrayList because newInstance takes that type.
        if (productInfo == null) return;
        ArrayList<ColumnDetailProductInfo.ListEntity> oddsList = new ArrayList<>();
        oddsList.addAll(productInfo.getList());
        rewardDialog = RewardDialogFragment.newInstance(oddsList);
        rewardDialog.setListener(ColumnDetailFragment.this);
        /*
         * 展示对话框
         * */
        getChildFragmentManager()
                .beginTransaction()
                .add(rewardDialog, rewardDialog.getClass().getName())
                .commitAllowingStateLoss();
    }

    private void showCommentEditor() {
        if (!LoginChecker.ensureLoggedIn(getActivity())) return;
        // The popup is built once and kept, so text typed into it survives between openings until
        // a successful send clears it.
        if (commentPopup == null) {
            commentPopup = new CommentEditPopup(getActivity());
            commentPopup.setOnCommentListener(this);
        }
        commentPopup.show(mEditCommentTv);
    }

    @Override
    public void showLoadError() {
        // The error view replaces the page only when the helper's state is not 0; either way, a
        // pull-to-refresh spinner is stopped.
        if (loadingHelper.getState() != 0) {
            loadingHelper.showErrorDefault();
        }
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showProducts(ColumnDetailProductInfo products) {
        // Stored so that showRewardDialog can list the reward options; the reward line shows the
        // product count.
        this.productInfo = products;
        mRewardCountTv.setText(String.format("%s人点赞", products.getCount()));
        if (products.getProducts().size() == 0) {
            mProductLayout.setVisibility(View.GONE);
        } else {
            mProductLayout.setVisibility(View.VISIBLE);
            // Cleared before appending, so a reload replaces the products instead of adding to
            // them.
            productAdapter.clearItems();
            productAdapter.appendItems(products.getProducts());
        }
    }

    @Override
    public void showRecommend(ApiRequestResponse2<List<TjListItem>> response) {
        // A failed request and an empty result both hide the recommend section; otherwise
        // replaceItems swaps in the new list.
        if (response.hasException()) {
            mMoreLayout.setVisibility(View.GONE);
        } else {
            List<TjListItem> data = response.getData();
            if (data.isEmpty()) {
                mMoreLayout.setVisibility(View.GONE);
            } else {
                mMoreLayout.setVisibility(View.VISIBLE);
                analysisAdapter.replaceItems(data);
            }
        }
    }

    @Override
    public void onLikeResult(boolean success, String errorMsg) {
        // The message is shown for success and failure alike. On success the count is bumped
        // locally rather than reloaded, e.g. praise "12" becomes "13", and the like button turns
        // selected.
        ToastUtil.getInstance(getContext()).show(errorMsg);
        if (success) {
            int count = NumberUtil.parseInt(detailInfo.getPraise()) + 1;
            detailInfo.setPraise(String.valueOf(count));
            mLikeTv.setText(detailInfo.getPraise());
            mLikeTv.setSelected(true);
        }
    }

    @Override
    public void onCommentResult(boolean success, String errorMsg) {
        // On success the editor is cleared and closed, and the count is bumped locally, e.g. "5"
        // becomes "6" and then "6评".
        ToastUtil.getInstance(getContext()).show(errorMsg);
        if (success) {
            commentPopup.setContent("");
            commentPopup.dismiss();
            int count = NumberUtil.parseInt(detailInfo.getComment()) + 1;
            detailInfo.setComment(String.valueOf(count));
            mCommentCountTv.setText(String.format("%s评", detailInfo.getComment()));
        }
    }

    @Override
    public void onRewardResult(boolean success, String errorMsg) {
        ToastUtil.getInstance(getContext()).show(errorMsg);
        if (success) {
            // On success the product count is bumped locally, e.g. "3" becomes "4", the reward
            // line is rebuilt with the suffix used here, and the open reward dialog is dismissed.
            int count = NumberUtil.parseInt(productInfo.getCount()) + 1;
            productInfo.setCount(String.valueOf(count));
            mRewardCountTv.setText(String.format("%s人赞赏", productInfo.getCount()));
            if (rewardDialog != null) rewardDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Holds the four text views of one inflated odds row: the market label and its three values.
     */
    static class OddsHolder {
        @BindView(R2.id.lottery_tv)
        TextView lotteryTv;
        @BindView(R2.id.h_odds_tv)
        TextView hOddsTv;
        @BindView(R2.id.c_odds_tv)
        TextView cOddsTv;
        @BindView(R2.id.a_odds_tv)
        TextView aOddsTv;

        OddsHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Static, and it holds the fragment only weakly, so the text spans that keep this listener do
     * not keep a destroyed fragment alive. Once the fragment is gone, taps are ignored.
     */
    private static class ImageClickListener implements LinkSpan.OnLinkClickListener {
        private WeakReference<ColumnDetailFragment> fragmentRef;

        ImageClickListener(ColumnDetailFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onLinkClick(String link, View v) {
            ColumnDetailFragment fragment = fragmentRef.get();
            if (fragment == null) return;

            // The image browser starts from the tapped view's context, with fade in and fade out
            // animations, and gets the tapped image link.
            ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeCustomAnimation(v.getContext(), R.anim.set_fade_in, R.anim.set_fade_out);
            Intent intent = ImageBrowserActivity.createIntent(v.getContext(), link);
            ActivityCompat.startActivity(v.getContext(), intent, optionsCompat.toBundle());
        }
    }

    /*
     * 视频播放有关
     * */

    /**
     * 处理视频播放，检查流量播放等问题
     */
    public void playVideoWithCheck() {
        // On Wi-Fi, playback starts at once; otherwise a dialog asks before using mobile data, and
        // only its right button goes on to play.
        if (SystemUtils.isWifiConnected(getContext())) {
            startVideoPlayback();
        } else {
            new CommonTipsDialog.Builder(this)
                    .setContent("当前为非Wi-Fi环境，是否使用流量观看?")
                    .setLeftButton("取消", new CommonTipsDialog.OnTipsClickListener() {
                        @Override
                        public void onTipsClick(int which, CommonTipsDialog dialog) {
                            dialog.dismissAllowingStateLoss();
                        }
                    })
                    .setRightButton("继续播放", new CommonTipsDialog.OnTipsClickListener() {
                        @Override
                        public void onTipsClick(int which, CommonTipsDialog dialog) {
                            dialog.dismissAllowingStateLoss();
                            startVideoPlayback();
                        }
                    })
                    .showDialog();
        }
    }

    /**
     * 真正开始视频播放
     */
    public void startVideoPlayback() {
        // Does nothing without a loaded video URL; otherwise the cover and play button are hidden
        // before PlayVideoView starts the URL.
        if (detailInfo == null || TextUtils.isEmpty(detailInfo.getVideourl())) return;
        mVideoAvatarIv.setVisibility(View.GONE);
        mVideoPlayBtn.setVisibility(View.GONE);
        mVideoView.play(detailInfo.getVideourl(), true);

    }

    public boolean isVideoPlaying() {
        return mVideoView.isPlaying();
    }


    /**
     * Plays or stops the column audio on the shared player. Because that player is a single shared
     * instance, its display name records which URL it is playing. A tap while this URL is playing
     * stops it and returns the idle state. Any other tap stops whatever was playing, loads this
     * URL and installs new listeners.
     */
    public void toggleAudio() {
        String mp3url = detailInfo.getMp3url();
        if (detailInfo == null || TextUtils.isEmpty(detailInfo.getMp3url())) return;
        audioPlayer = IjkVideoPlayer.getInstance();
        if (audioPlayer.isPlaying() && TextUtils.equals(audioPlayer.getDisplayName(), mp3url)) {
            resetAudioState();
            return;
        }
        /*
         * 开始播放
         * */
        audioPlayer.stopPlayback();
        audioPlayer.setVideoPath(mp3url);
        audioPlayer.setDisplayName(mp3url);
        // Waiting text stays until onPrepared switches it to the playing text and the animated
        // icon.
        mAudioTv.setText("请稍候...");
        audioPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                mAudioTv.setText("正在播放");
                mAudioTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.anim_icon_question_audio, 0, 0, 0);
                final Drawable[] drawables = mAudioTv.getCompoundDrawables();
                if (drawables[0] instanceof AnimationDrawable) {
                    // Starting the animation is posted to run after the new icon is in place;
                    // stopping a running animation first makes it restart from its first frame.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            AnimationDrawable animation = (AnimationDrawable) drawables[0];
                            if (animation.isRunning()) {
                                animation.stop();
                            }
                            animation.start();
                            audioAnimation = animation;
                        }
                    });
                }
            }
        });
        // Returning true marks the error as handled; the user sees a failure toast and the button
        // goes back to its idle state.
        audioPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                ToastUtil.getInstance(getActivity()).show("播放失败");
                resetAudioState();
                return true;
            }
        });
        audioPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                resetAudioState();
            }
        });
    }

    /**
     * Shared by the second tap, completion and error: it stops playback, stops the icon animation
     * and puts back the idle text and the static audio icon.
     */
    private void resetAudioState() {
        audioPlayer.stopPlayback();
        if (audioAnimation != null && audioAnimation.isRunning()) {
            audioAnimation.stop();
        }
        mAudioTv.setText("点击播放音频");
        mAudioTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_question_audio, 0, 0, 0);

    }

    @Override
    public void showLoading() {
        // One dialog instance is reused, and it is added under the LoadingDialog2 class name as
        // its tag.
        if (progressDialog == null) {
            progressDialog = new LoadingDialog2();
        }
        getChildFragmentManager()
                .beginTransaction()
                .add(progressDialog, LoadingDialog2.class.getName())
                .commitAllowingStateLoss();
    }

    @Override
    public void hideLoading() {
        // Dismissed only while added, so a hide that has nothing to close does nothing.
        if (progressDialog != null && progressDialog.isAdded()) {
            progressDialog.dismissAllowingStateLoss();
        }
    }

    public void shareColumn() {
        // The title is used as both share title and description, and is added to the fragment tag
        // so that different columns get different tags.
        if (detailInfo != null) {
            ShareFragment shareFragment = ShareFragment.newInstance(detailInfo.getTitle(), detailInfo.getTitle(), detailInfo.getCoverpath(), detailInfo.getShareUrl());
            String tag = ShareFragment.class.getName() + detailInfo.getTitle();
            getChildFragmentManager().beginTransaction().add(shareFragment, tag).commitAllowingStateLoss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Same media cleanup as onPause, then the presenter is detached because the bound views
        // are going away.
        mVideoView.pause();
        if (audioPlayer != null) {
            audioPlayer.release();
        }
        if (audioAnimation != null) {
            audioAnimation.stop();
        }
        presenter.detach();
    }

    @Override
    public void onRetry() {
        // The error view's retry and pull-to-refresh both go through presenter.refresh.
        presenter.refresh();
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void onPriceSelected(String price) {
        // The price picked in the reward dialog is sent to the presenter, whose answer comes back
        // in onRewardResult.
        presenter.reward(price);
    }

    @Override
    public void onItemClick(TjListItem item, int position) {
        // Opened for a result, so that returning with RESULT_OK reloads the recommend list.
        startActivityForResult(AnalysisDetailActivity.createIntent(getContext(), item.getId()),REQUEST_ANALYSIS_DETAIL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ANALYSIS_DETAIL && Activity.RESULT_OK == resultCode){
            presenter.loadRecommend();
        }
    }

    @Override
    public void onFinished() {
        // Called when the analysis click handler reports a successful payment; the recommend list
        // is reloaded.
        presenter.loadRecommend();
    }

    /**
     * Receives the label that showDetail picks from the loaded column's expert type.
     */
    interface TypeLabelListener{
        void onTypeLabel(String typeLabel);
    }
}
