/*
 * Shows one match: a header with team names, logos, scores, league, follow state and a support
 * bar, then up to two rows of tabs that swap child fragments into a container. Loading starts in
 * lazyLoad through the presenter, which calls onMatchInfoLoaded and onMatchInfoTab in either
 * order. updateTabs waits until both flags are set, then fills the tab rows and selects the
 * default tab. Tab taps, the guess button and the analysis title click all go through
 * onTabSelected, which highlights the tab, records a statistics event and calls switchTab. The
 * @Subscribe handlers apply live score pushes and reload after login, and the chat tab uses this
 * class as its chat callback and input guard.
 */
package com.lansator.bst.biz.match;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import butterknife.Unbinder;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.homepage.news.BallPassFragment;
import com.lansator.bst.biz.homescore.chat.MatchScoreChatFragment;
import com.lansator.bst.biz.match.recommend.RecommendListFragment;
import com.lansator.bst.common.selectMedia.ui.SelectMediaActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.common.ui.dialog.BottomSheetListDialog;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.dkactvity.MatchChatInfo;
import com.lansator.bst.model.home.match.MatchInfoTab;
import com.lansator.bst.model.home.match.TeamSupportResult;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.askQuiz.GuessDetailFragment;
import com.lansator.sportsapp.biz.dklivechatpage.other.DKChatEditorManager;
import com.lansator.sportsapp.biz.matchscorepage.actuary.MatchActuaryAnalyzeFragment;
import com.lansator.sportsapp.biz.matchscorepage.analysis.MatchResultAnalysisFragment;
import com.lansator.sportsapp.biz.matchscorepage.matchodds.MatchOddsFragment;
import com.lansator.sportsapp.biz.matchscorepage.matchresult.MatchResultFragment;
import com.lansator.sportsapp.biz.score.FragmentSwitcher;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.model.push.JPushExtraData;
import com.lansator.sportsapp.model.push.MatchScorePushData;
import com.lansator.sportsapp.model.score.MatchScoreInfo;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 赛事详情 Fragment
 */

public class MatchInfoFragment extends LazyLoadFragment implements
        MatchScoreChatFragment.MatchChatCallback, MatchInfoContract.MatchInfoView,
        ChatCallback, DKChatEditorManager.ActionGuard, MatchResultAnalysisFragment.OnTitleClickListener,
        StatusLayoutManager.OnRetryListener {

    /**
     * Argument keys are shared by newInstance, which writes them, and onCreate, which reads them
     * back with defaults.
     */
    public static final String ARG_MATCH_ID = "matchId";
    public static final String ARG_TAB_ID = "tabId";
    public static final String ARG_IS_FREE = "isFree";
    public static final String ARG_SIMPLE = "simple";
    public static final String ARG_AI_TYPE = "ai_type";
    Unbinder unbinder;
    @BindView(R.id.attention_iv)
    ImageView mAttentionIv;
    @BindView(R.id.host_name_tv)
    TextView mHostNameTv;
    @BindView(R.id.host_icon_iv)
    ImageView mHostIconIv;
    @BindView(R.id.host_score_tv)
    TextView mHostScoreTv;
    @BindView(R.id.date_tv)
    TextView mDateTv;
    @BindView(R.id.against_score_tv)
    TextView mAgainstScoreTv;
    @BindView(R.id.against_icon_iv)
    ImageView mAgainstIconIv;
    @BindView(R.id.against_name_tv)
    TextView mAgainstNameTv;
    @BindView(R.id.league_tv)
    TextView mLeagueTv;
    @BindView(R.id.live_tv)
    TextView mLiveTv;
    @BindView(R.id.tab_top_rv)
    RecyclerView mTabTopRv;
    @BindView(R.id.tab_bottom_rv)
    RecyclerView mTabBottomRv;
    @BindView(R.id.container_layout)
    FrameLayout mContainerLayout;
    @BindView(R.id.match_info_layout)
    FrameLayout mMatchInfoLayout;
    @BindView(R.id.header_ll)
    LinearLayout mHeaderLl;
    @BindView(R.id.tab_layout)
    LinearLayout mTabLayout;
    @BindView(R.id.host_like_tv)
    TextView mHostLikeTv;
    @BindView(R.id.host_like_weight_view)
    View mHostLikeWeightView;
    @BindView(R.id.against_like_tv)
    TextView mAgainstLikeTv;
    @BindView(R.id.against_like_weight_view)
    View mAgainstLikeWeightView;
    @BindView(R.id.chat_input_layout)
    FrameLayout mChatInputLayout;
    private MatchInfoContract.MatchInfoPresenter presenter;

    /**
     * Set by the two presenter callbacks; updateTabs does nothing until both are true, so the
     * header and tabs appear together whichever response arrives last.
     */
    public boolean infoLoaded = false;
    public boolean tabLoaded = false;
    private StatusLayoutManager stateManager;
    private String matchId;
    private DiffDelegateAdapter topAdapter, bottomAdapter;
    private MatchInfoTab1ItemDelegate tab1Delegate;
    private MatchInfoTab2ItemDelegate tab2Delegate;
    private FragmentSwitcher fragmentSwitcher;
    /**
     * The tab currently shown in the container; switchTab compares against it so a repeated
     * selection does not rebuild the child fragment.
     */
    private String currentTabId;
    private MatchScoreInfo.DataEntity matchInfo;
    private MatchInfoTab tabInfo;
    private boolean free;
    private String aiType;
    public boolean simple;
    /**
     * The value passed to the analysis tab's "free" argument, taken from the free flag in
     * onCreate.
     */
    public int actuaryType = MatchActuaryAnalyzeFragment.TYPE_PAID;
    private LoadingDialog2 loadingDialog;
    private TitleListener titleListener;
    private DKChatEditorManager chatEditorManager;
    private MatchChatInfo chatInfo;

    /**
     * Short form uses isFree false, simple true and aiType "20".
     */
    public static MatchInfoFragment newInstance(String matchId, String tabId) {
        return newInstance(matchId, tabId, false, true, "20");
    }

    public static MatchInfoFragment newInstance(String matchId, String tabId, boolean isFree, boolean simple, String aiType) {

        Bundle args = new Bundle();
        args.putString(ARG_MATCH_ID, matchId);
        args.putString(ARG_TAB_ID, tabId);
        args.putBoolean(ARG_IS_FREE, isFree);
        args.putBoolean(ARG_SIMPLE, simple);
        args.putString(ARG_AI_TYPE, aiType);
        MatchInfoFragment fragment = new MatchInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Bundle.getString with a default returns the default for both a missing and a null value, so
     * matchId and tabId become "" and aiType becomes "0" when a caller passed null. The presenter,
     * state manager and fragment switcher are built here, before any view exists, because lazyLoad
     * and the callbacks use them.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        matchId = args.getString(ARG_MATCH_ID, "");
        String tabId = args.getString(ARG_TAB_ID, "");
        free = args.getBoolean(ARG_IS_FREE, false);
        simple = args.getBoolean(ARG_SIMPLE, true);
        aiType = args.getString(ARG_AI_TYPE, "0");
        actuaryType = free ? MatchActuaryAnalyzeFragment.TYPE_FREE : MatchActuaryAnalyzeFragment.TYPE_PAID;
        // tabId goes only to the presenter; the selected tab is later chosen from the tab
        // response's default flags, not from this argument.
        presenter = new MatchInfoPresenterImpl(this, matchId, tabId, simple, free);
        stateManager = new StatusLayoutManager.Builder(getContext()).build();
        stateManager.setOnRetryListener(this);
        fragmentSwitcher = new FragmentSwitcher(getActivity(), getChildFragmentManager(), R.id.container_layout);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_match_info, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Adapters and delegates are built before loadData, because onMatchInfoTab and onTabSelected use
        // them.
        stateManager.wrapViewDefault(mMatchInfoLayout);

        topAdapter = new DiffDelegateAdapter(false, null);
        bottomAdapter = new DiffDelegateAdapter(false, null);

        tab1Delegate = new MatchInfoTab1ItemDelegate();
        tab2Delegate = new MatchInfoTab2ItemDelegate();

        tab1Delegate.setListener(this);
        tab2Delegate.setListener(this);

        topAdapter.delegateManager.addDelegate(tab1Delegate);
        bottomAdapter.delegateManager.addDelegate(tab2Delegate);

        // loadData is also called again by onRetry and onLoginEvent, so the callbacks must cope
        // with running more than once; the flags stay true across reloads.
        presenter.loadData();
    }

    @Override
    public void setPresenter(MatchInfoContract.MatchInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @OnClick({R.id.attention_iv, R.id.host_icon_iv, R.id.against_icon_iv, R.id.guess_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.attention_iv:
                if (LoginChecker.ensureLoggedIn(getActivity())) {
                    // The new follow state is the inverse of the icon's selected state. The icon
                    // is only updated when onAttentionResult reports success, so a failed request
                    // leaves it unchanged.
                    presenter.changeAttention(!mAttentionIv.isSelected(), matchId);
                }
                break;
            case R.id.host_icon_iv:
                // Support needs the loaded match info for the team ids; a tap before
                // onMatchInfoLoaded is ignored.
                if (matchInfo != null && LoginChecker.ensureLoggedIn(getActivity())) {
                    presenter.supportTeam(matchId, matchInfo.gethTeamId());
                }
                break;
            case R.id.against_icon_iv:
                if (matchInfo != null && LoginChecker.ensureLoggedIn(getActivity())) {
                    presenter.supportTeam(matchId, matchInfo.getaTeamId());
                }
                break;
            case R.id.guess_iv:
                onGuessClicked();
                break;
        }
    }

    /**
     * Fills the header from the match data, raises the title callback, sets the support bar and
     * then tries to build the tabs.
     */
    @Override
    public void onMatchInfoLoaded(MatchScoreInfo.DataEntity data) {
        this.infoLoaded = true;
        this.matchInfo = data;
        ImageLoader.loadImage(getContext(), data.getHImg(), mHostIconIv, R.drawable.bg_default_header_small);
        ImageLoader.loadImage(getContext(), data.getAimg(), mAgainstIconIv, R.drawable.bg_default_header_small);

        mHostNameTv.setText(data.getHname());
        mAgainstNameTv.setText(data.getAname());
        mDateTv.setText(data.getMatchTime());
        mLeagueTv.setText(data.getLeagueName());
        mAttentionIv.setSelected(data.isAttention());
        // When the score is not to be shown, both score views are cleared, which leaves them empty
        // until a score push arrives.
        if (data.isShowScore()) {
            mHostScoreTv.setText(data.getHScore());
            mAgainstScoreTv.setText(data.getAScore());
        } else {
            mHostScoreTv.setText("");
            mAgainstScoreTv.setText("");
        }
        mLiveTv.setVisibility(data.hasLive() ? View.VISIBLE : View.GONE);

        // The title listener is only set by the host activity after newInstance, so it may be null
        // when the fragment is hosted elsewhere.
        if (titleListener != null) {
            String title = String.format("%s VS %s", data.getHname(), data.getAname());
            titleListener.onTitleChanged(title);
        }

        setLikeWeights(data.getHLike(), data.getALike());

        updateTabs();
    }

    /**
     * 设置支持数及比例条
     *
     * @param hLike 主队支持数
     * @param aLike 客队支持数
     */
    private void setLikeWeights(int hLike, int aLike) {
        // Counts are displayed before the zero check, so "0" and "0" still show even though the
        // weights are replaced.
        mHostLikeTv.setText(String.valueOf(hLike));
        mAgainstLikeTv.setText(String.valueOf(aLike));

        // Two zero weights would give the bar no share to split, so both become 1 for an even
        // half-and-half bar. For example, hLike 30 and aLike 10 give weights 30 and 10, so the
        // host side takes three quarters of the width.
        if (hLike == 0 && aLike == 0) {
            hLike = 1;
            aLike = 1;
        }

        // LayoutParams are reassigned with setLayoutParams so the LinearLayout measures again with
        // the new weights; changing the weight field alone would not trigger a layout pass.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mHostLikeWeightView.getLayoutParams();
        lp.weight = hLike;
        mHostLikeWeightView.setLayoutParams(lp);
        lp = (LinearLayout.LayoutParams) mAgainstLikeWeightView.getLayoutParams();
        lp.weight = aLike;
        mAgainstLikeWeightView.setLayoutParams(lp);
    }

    /**
     * Stores the tab data and defers to updateTabs, which only acts once the match info has also
     * arrived.
     */
    @Override
    public void onMatchInfoTab(MatchInfoTab data) {
        this.tabLoaded = true;
        this.tabInfo = data;
        updateTabs();
    }

    /**
     * Builds each non-empty tab row as a one-line grid with one column per tab, hides empty rows,
     * and sets the header's minimum height from the rows shown.
     */
    private void updateTabs() {
        if (tabLoaded && infoLoaded) {
            stateManager.showContent();

            List<MatchInfoTab.TabEntity> tab1List = tabInfo.getTab1();
            List<MatchInfoTab.TabEntity> tab2List = tabInfo.getTab2();
            int height = 0;

            // Each shown row adds a fixed height in dp: 30 for the top row and 62 for the bottom.
            // With both rows the total is 92 dp; with only the bottom row it is 62 dp. The sum is
            // converted to pixels below.
            if (tab1List != null && tab1List.size() != 0) {
                height += 30;
                mTabTopRv.setVisibility(View.VISIBLE);
                mTabTopRv.setLayoutManager(new GridLayoutManager(getContext(), tab1List.size()));
                mTabTopRv.setAdapter(topAdapter);
                topAdapter.replaceItems(tab1List);
                // Every default tab is selected in turn. If both rows mark a default, the bottom
                // row's default is applied last and ends up shown, and both delegates highlight
                // that id.
                for (MatchInfoTab.TabEntity tabEntity : tab1List) {
                    if (tabEntity.isDefault()) {
                        onTabSelected(tabEntity);
                    }
                }
            } else {
                mTabTopRv.setVisibility(View.GONE);
            }

            if (tab2List != null && tab2List.size() != 0) {
                height += 62;
                mTabBottomRv.setVisibility(View.VISIBLE);
                mTabBottomRv.setLayoutManager(new GridLayoutManager(getContext(), tab2List.size()));
                mTabBottomRv.setAdapter(bottomAdapter);
                bottomAdapter.replaceItems(tab2List);
                for (MatchInfoTab.TabEntity tabEntity : tab2List) {
                    if (tabEntity.isDefault()) {
                        onTabSelected(tabEntity);
                    }
                }
            } else {
                mTabBottomRv.setVisibility(View.GONE);
            }

            // The dp sum is converted to pixels because setMinimumHeight takes pixels.
            height = AbViewUtil.dip2px(getContext(), height);
            mHeaderLl.setMinimumHeight(height);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScorePush(JPushExtraData data) {
        // Only score-change pushes are handled; all other push messages are ignored.
        if (!TextUtils.equals(data.getMessage(), "ChangeScore")) {
            return;
        }

        // The content holds a list of scores for many matches, and only entries whose mid equals
        // this fragment's matchId update the header.
        List<MatchScorePushData> pushDataList = JsonHelper.parseList(data.getContent(), MatchScorePushData.class);
        for (MatchScorePushData scoreData : pushDataList) {
            if (TextUtils.equals(matchId, scoreData.getMid())) {
                // Forced visible because the push carries a live score even when onMatchInfoLoaded
                // left the score text empty.
                mHostScoreTv.setVisibility(View.VISIBLE);
                mAgainstScoreTv.setVisibility(View.VISIBLE);
                mHostScoreTv.setText(scoreData.getH());
                mAgainstScoreTv.setText(scoreData.getA());
            }
        }
    }

    /**
     * A login can change user-specific data such as follow state, so the whole screen is reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        presenter.loadData();
    }

    @Override
    public void onMatchInfoFailed(String msg) {
        // A failed load of the match info or of its tabs shows the error state.
        stateManager.showErrorDefault();
    }

    /**
     * On success the toast text depends on the requested state and the icon follows it; on failure
     * the server message is shown and the icon is left as it was.
     */
    @Override
    public void onAttentionResult(boolean attention, boolean result, String msg) {
        if (result) {
            ToastUtil.getInstance(getContext()).show(attention ? "关注成功" : "取消成功");
            mAttentionIv.setSelected(attention);
        } else {
            ToastUtil.getInstance(getContext()).show(msg);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound and the presenter detached together, so later callbacks do not touch
        // released views.
        unbinder.unbind();
        presenter.detach();
    }

    @Override
    public void onRetry() {
        presenter.loadData();
    }

    /**
     * Both delegates receive the same selected id, and both adapters are refreshed, so a tab in
     * one row loses its highlight when a tab in the other row is picked.
     */
    @Override
    public void onTabSelected(MatchInfoTab.TabEntity tabEntity) {
        tab1Delegate.setSelectedId(tabEntity.getId());
        tab2Delegate.setSelectedId(tabEntity.getId());
        topAdapter.notifyDataSetChanged();
        bottomAdapter.notifyDataSetChanged();
        switchTab(tabEntity.getId());

        // The event id is "800" followed by the tab id; tab "3" gives "8003" and the name
        // "赛事详细-3".
        String eventId = "800" + tabEntity.getId();
        String eventName = "赛事详细-" + tabEntity.getId();
        StatisticsManager.recordDefault(getActivity(), eventId, eventName);
    }

    /**
     * Maps a tab id to a child fragment class and its argument keys, which differ from one
     * fragment to another, then shows that fragment through the switcher.
     */
    private void switchTab(String tabId) {
        if (TextUtils.equals(tabId, currentTabId)) {
            return;
        }

        Class fragmentClass = null;
        Bundle args = new Bundle();
        // The chat input is hidden for every tab and shown again only when the chat tab is chosen.
        mChatInputLayout.setVisibility(View.GONE);

        switch (tabId) {
            case "1":
                //聊天室
                fragmentClass = MatchScoreChatFragment.class;
                args.putString("params_match_id", matchId);
                mChatInputLayout.setVisibility(View.VISIBLE);
                break;
            case "2":
                fragmentClass = BallPassFragment.class;
                args.putString("gameid", matchId);
                break;
            case "3":
                //指数
                fragmentClass = MatchOddsFragment.class;
                args.putString("params_match_id", matchId);
                break;
            case "4":
                fragmentClass = MatchResultFragment.class;
                args.putString("game_id", matchId);
                break;
            case "5":
                fragmentClass = RecommendListFragment.class;
                args.putString("params_id", matchId);
                args.putBoolean("params_free", free);
                break;
            case "6":
                //竞猜
                fragmentClass = GuessDetailFragment.class;
                args.putString("MatchId", matchId);
                break;
            case "7":
                //AI分析
                fragmentClass = MatchActuaryAnalyzeFragment.class;
                args.putString("params_match_id", matchId);
                args.putString("ai_type", aiType);
                args.putInt("free", actuaryType);
                break;
            case "8":
                fragmentClass = MatchResultAnalysisFragment.class;
                args.putString("game_id", matchId);
                break;
        }

        // An id with no case leaves fragmentClass null, so nothing is swapped in, yet currentTabId
        // still records it below.
        if (fragmentClass != null) {
            // The tag joins class name and matchId, so the switcher can find the same child
            // fragment for this match again when the tab is revisited.
            String tag = fragmentClass.getName() + matchId;
            Fragment fragment = fragmentSwitcher.findOrCreateFragment(fragmentClass, tag, args);

            // Listeners are set each time because a fragment the switcher finds again may have
            // been restored without them. The analysis fragment receives the match info only if it
            // has already loaded.
            if (fragment instanceof MatchScoreChatFragment) {
                ((MatchScoreChatFragment) fragment).setListener(this);
            } else if (fragment instanceof MatchResultAnalysisFragment) {
                MatchResultAnalysisFragment fmt = (MatchResultAnalysisFragment) fragment;
                fmt.setOnTitleClickListener(this);
                if (matchInfo != null) {
                    fmt.setMatchInfo(matchInfo);
                }
            }
            fragmentSwitcher.showFragmentInstance(fragment, tag);
        }

        // Recorded after the switch, so selecting the same id again returns early at the top of
        // this method.
        currentTabId = tabId;
    }

    /**
     * The dialog instance is created once and reused for later shows.
     */
    @Override
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog2();
        }
        loadingDialog.show(getChildFragmentManager(), "loading");
    }

    /**
     * dismissAllowingStateLoss avoids an exception when the response arrives after the host has
     * saved its state.
     */
    @Override
    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * The server's new counts go through setLikeWeights, so the displayed numbers and the bar
     * change together.
     */
    @Override
    public void onTeamSupportResult(boolean success, TeamSupportResult result, String msg) {
        if (success) {
            setLikeWeights(result.getHLike(), result.getALike());
        } else {
            ToastUtil.getInstance(getContext()).show(msg);
        }
    }

    /**
     * Called by the host activity; the listener is read only in onMatchInfoLoaded.
     */
    public void setTitleListener(TitleListener titleListener) {
        this.titleListener = titleListener;
    }

    /**
     * Builds a tab entity with only the guess id set and routes it through onTabSelected, so
     * highlight, statistics and switching behave as if that tab had been tapped.
     */
    @Override
    public void onGuessClicked() {
        MatchInfoTab.TabEntity tabEntity = new MatchInfoTab.TabEntity();
        tabEntity.setId(MatchInfoActivity.TAB_TYPE_GUESS);
        onTabSelected(tabEntity);
    }

    /**
     * Saves the chat info, which isSendBlocked reads to choose the menu items, shows the input
     * area and builds a chat editor for this room with this fragment as its guard. Returning true
     * reports the callback as handled.
     */
    @Override
    public boolean shouldHideInput(MatchChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        mChatInputLayout.setVisibility(View.VISIBLE);
        chatEditorManager = new DKChatEditorManager(getActivity(), mChatInputLayout,
                chatInfo.getHxchatroom(), chatInfo.getRole(),
                chatInfo.getLiveid(), chatInfo.getChatLevel(),
                chatInfo.getChatRoomId());
        chatEditorManager.setListener(this);
        return true;
    }

    /**
     * Opens a bottom sheet to pick or capture an image, each starting an activity with its own
     * request code. Returning true signals to the chat editor that the action was taken over here.
     */
    @Override
    public boolean isSendBlocked() {
        BottomSheetListDialog.Builder builder = new BottomSheetListDialog.Builder(getActivity())
                .setShowCancel(true)
                .addItem("选择图片", new BottomSheetListDialog.ItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, BottomSheetListDialog.Item item) {
                        Intent intent = SelectMediaActivity.newIntent(getActivity(), 4);
                        startActivityForResult(intent, 256);
                    }
                })
                .addItem("拍照", new BottomSheetListDialog.ItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, BottomSheetListDialog.Item item) {
                        final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        startActivityForResult(intent, 257);
                    }
                });

        // Video items are added only when the saved chat info has role "1", "4" or "5"; before
        // shouldHideInput has run, chatInfo is null and only the image items appear.
        if (chatInfo != null && (TextUtils.equals(chatInfo.getRole(), String.valueOf(1)) ||
                TextUtils.equals(chatInfo.getRole(), String.valueOf(4)) ||
                TextUtils.equals(chatInfo.getRole(), String.valueOf(5)))) {
            builder.addItem("选择视频", new BottomSheetListDialog.ItemClickListener() {
                @Override
                public void onItemClick(View itemView, BottomSheetListDialog.Item item) {
                    Intent intent = SelectMediaActivity.newIntent(getActivity(), 2);
                    startActivityForResult(intent, 16);
                }
            })
                    .addItem("录视频", new BottomSheetListDialog.ItemClickListener() {
                        @Override
                        public void onItemClick(View itemView, BottomSheetListDialog.Item item) {
                            final Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                            startActivityForResult(intent, 272);
                        }
                    });
        }
        builder.show();
        return true;
    }

    /**
     * Called from the analysis fragment's title; it routes to the tab id in TAB_TYPE_VIDEO through
     * onTabSelected, like a normal tab tap.
     */
    @Override
    public void onTitleClicked() {
        MatchInfoTab.TabEntity entity = new MatchInfoTab.TabEntity();
        entity.setId(MatchInfoActivity.TAB_TYPE_VIDEO);
        onTabSelected(entity);
    }

    /**
     * Receives the "host VS away" title built from the loaded match info.
     */
    public interface TitleListener {
        void onTitleChanged(String title);
    }

}
