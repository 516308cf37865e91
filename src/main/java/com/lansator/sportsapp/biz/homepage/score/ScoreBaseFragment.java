/*
 * Shows a paged list of match scores whose rows live in matchList, which is shared with
 * MatchScoresAdapter. reload and requestScores pick an API path from the score type and ask
 * ScoreDataRepository for a page, and the overloaded onResult callbacks fill or clear matchList.
 * After each filled page a chat-room request marks which matches have rooms. Attention (follow)
 * toggles go through the same repository, and the result is broadcast with EventBus as a
 * ScoreEvbus so other subscribers stay in sync. Live score pushes arrive as EventBus events and
 * are relayed one per message to a Handler that patches scores in place.
 */
package com.lansator.sportsapp.biz.homepage.score;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.score.MatchScoresAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.Callback;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Labeled;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.ChatMatchMolde;
import com.lansator.sportsapp.model.MatchScoresItem;
import com.lansator.sportsapp.model.MatchScoresModel;
import com.lansator.sportsapp.model.evbus.ScoreEvbus;
import com.lansator.sportsapp.model.push.JPushExtraData;
import com.lansator.sportsapp.model.push.MatchScorePushData;
import com.lansator.sportsapp.model.score.ScheduleScoreModel;
import com.lansator.sportsapp.util.ActuaryPageBinder;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadMoreRecyclerView;
import com.lansator.sportsapp.widget.LoadingDialog3;
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScoreBaseFragment extends LazyLoadFragment implements android.view.View.OnClickListener, ScoreCallbacks.BaseModelCallback, ScoreCallbacks.ChatMatchCallback, ScoreCallbacks.MatchScoresCallback, ScoreCallbacks.ScheduleCallback, Callback<View>, Labeled, RefreshLayout.OnRefreshListener {

    public static final String SCORE_BROADCAST = "com.lansator.ScoreBroadcast";
    @BindView(R.id.container)
    FrameLayout container;
    /**
     * Query state passed to each score request. The page counter decides between replacing the
     * list (page 1) and appending to it.
     */
    protected String matchDate = null;
    protected String leagueId = null;
    protected String filterId = null;
    protected String keyword = "";
    protected String subKeyword = "";
    protected int page = 1;
    /**
     * View type stamped on every loaded row; header-like rows keep their own type in
     * changeViewType.
     */
    public int viewType = 0;
    /**
     * Set by reload and resetFilters. Only live lists (1) apply score pushes, and only the
     * attention list (4) removes a row after an unfollow.
     */
    int scoreType = 1;
    @BindView(R.id.score_recycler)
    LoadMoreRecyclerView mScoreRecycler;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    /**
     * The attention state before the toggle and the match id, kept for the attention callback,
     * which also relies on clickedPosition still pointing at the same row.
     */
    boolean pendingAttention;
    String pendingMatchId;
    LoadingDialog3 loadingDialog;
    String searchKeyword, searchSubKeyword;
    ScoreDataRepository scoreRequester;
    boolean showContainer;
    MatchScoresItem clickedItem;
    protected List<MatchScoresItem> matchList;
    View emptyView;
    MatchScoresAdapter scoreAdapter;
    String apiPath;
    int clickedPosition;
    Handler delayHandler = new Handler();
    /**
     * For each pushed score, finds the rows with the matching id, gives them the highlight
     * background and new scores, and redraws. Ten seconds later it sets every row back to the gray
     * background, not just the updated ones, and each push message schedules its own reset.
     */
    Handler pushHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle data = msg.getData();
            if (data != null) {
                final MatchScorePushData serializable = (MatchScorePushData) data.getSerializable("Data");
                String mid = serializable.getMid();
                if (mid != null) {
                    for (MatchScoresItem item : matchList) {
                        if (mid.equals(String.valueOf(item.getMatchId()))) {
                            item.setMatchBg(R.drawable.selector_solid_white_yellow);
                            item.setHScore(serializable.getH());
                            item.setAScore(serializable.getA());
                        }
                    }
                    scoreAdapter.notifyDataSetChanged();
                    mRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            for (MatchScoresItem item : matchList) {
                                item.setMatchBg(R.drawable.selector_solid_white_gray);
                            }
                            scoreAdapter.notifyDataSetChanged();
                        }
                    }, 10 * 1000);
                }
            }
        }
    };

    /**
     * getScoreType() of 1 selects the five-icon set with its empty companion array; any other type
     * uses the four-icon set.
     */
    int[] tabIcons = {R.drawable.score_all,
            R.drawable.score_icon_y, R.drawable.score_majorleague,
            R.drawable.score_minorleague};
    Object[] tabIconsEmpty = {};
    int[] allTabIcons = {
            R.drawable.score_all, R.drawable.data_icon_tj,
            R.drawable.data_icon_rm, R.drawable.score_majorleague,
            R.drawable.score_minorleague};
    Object[] allTabIconsEmpty = {};
    int[] bottomIcons = {R.drawable.score_icon_lb,
            R.drawable.score_icon_lb3};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View contentView = inflater.inflate(
                R.layout.fragment_new_scorebase, container, false);
        ButterKnife.bind(this, contentView);
        // The check avoids a second register if the view is recreated while the fragment lives on,
        // since EventBus rejects registering the same subscriber twice; the matching unregister is
        // in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViews();
        return contentView;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initViews() {
        loadingDialog = new LoadingDialog3(getActivity());
        scoreRequester = new ScoreDataRepository();
        mMultipleStatusView.setOnRetryClickListener(this);
        container.setVisibility(View.VISIBLE);
        Logger.info("aaaaa", ">>>>>>" + getScoreType());
        new ActuaryPageBinder(this)
                .bind(getActivity(), container)
                .setTabs(getScoreType() == 1 ? allTabIcons : tabIcons, getScoreType() == 1 ?
                        allTabIconsEmpty : tabIconsEmpty)
                .setBottomIcons(bottomIcons);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnChildScrollUpCallback(new RefreshLayout.ChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(RefreshLayout parent, View child) {
                return canScrollUp();
            }
        });
        matchList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        scoreAdapter = new MatchScoresAdapter(getActivity(), matchList, this);
        mScoreRecycler.setLayoutManager(manager);
        mScoreRecycler.setAdapter(scoreAdapter);
        scoreAdapter.setCallback(this);
        // Scrolling to the end bumps the page and reloads, and onResult then appends instead of
        // replacing.
        mScoreRecycler.setFreshListener(new LoadMoreRecyclerView.FreshListener() {
            @Override
            public void onLoadMore() {
                page++;
                reload();
            }
        });
    }

    /**
     * Acts only for live lists that already have rows and only on "ChangeScore" messages. Each
     * parsed entry is posted as its own message so pushHandler updates them one at a time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushEvent(JPushExtraData data) {
        if (scoreType == 1) {
            if (matchList != null && matchList.size() > 0) {
                if (!TextUtils.equals(data.getMessage(), "ChangeScore"))
                    return;
                List<MatchScorePushData> mList = JsonHelper.parseList(data.getContent(), MatchScorePushData.class);
                for (MatchScorePushData d : mList) {
                    Message message = Message.obtain();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Data", d);
                    message.setData(bundle);
                    pushHandler.sendMessage(message);
                }
            }
        }
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        reload();
    }

    /**
     * The keyword serves both as the subtitle and as the match date, and restarts from page 1.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        applyDate(keyword);
    }

    /**
     * Reloads without resetting page, so the current page number is kept.
     */
    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
        reload();
    }

    /**
     * Uses the same text for both search fields and restarts from page 1.
     */
    public void search(String keyword) {
        page = 1;
        this.searchKeyword = keyword;
        this.searchSubKeyword = searchKeyword;
        requestScores(getScoreType());
    }

    /**
     * Waits 300 ms, then restamps every row except types 1, 2, 4 and 5, such as the schedule date
     * header, which must keep their layout. With no rows it loads instead so new rows get the new
     * type.
     */
    public void changeViewType(final int viewType) {
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ScoreBaseFragment.this.viewType = viewType;
                if (matchList != null && matchList.size() > 0) {
                    for (MatchScoresItem item : matchList) {
                        if (item.getViewType() != 1 && item.getViewType() != 2 && item.getViewType() != 4 && item.getViewType() != 5)
                            item.setViewType(ScoreBaseFragment.this.viewType);
                    }
                    scoreAdapter.notifyDataSetChanged();
                } else {
                    ScoreBaseFragment.this.viewType = viewType;
                    reload();
                }
            }
        }, 300);
    }

    /**
     * Clears date, league and search filters without requesting; a later reload sets scoreType
     * again from getScoreType().
     */
    public void resetFilters(int type) {
        searchSubKeyword = null;
        searchKeyword = null;
        matchDate = null;
        leagueId = null;
        scoreType = type;
        Logger.info("", scoreType);
    }

    /**
     * Syncs scoreType with getScoreType() before requesting, so callbacks read the type of the
     * list that was actually loaded.
     */
    public void reload() {
        scoreType = getScoreType();
        requestScores(scoreType);
    }

    private void applyDate(String keyword) {
        this.page = 1;
        this.matchDate = keyword;
        requestScores(getScoreType());
    }

    /**
     * Maps the type to an API path, and an unknown type keeps the previous path. The full-page
     * loading view appears only for page 1. Type 3 (schedule) uses a separate loader and ignores
     * apiPath.
     */
    public void requestScores(int sportType) {
        switch (sportType) {
            case 1:
                apiPath = ApiUrls.matchListV6LivePath;
                break;
            case 2:
                apiPath = ApiUrls.matchListV6ResultPath;
                break;
            case 3:
                apiPath = ApiUrls.matchListV6SchedulePath;
                break;
            case 4:
                apiPath = ApiUrls.matchListV6AttentionPath;
                break;
            case 5:
                apiPath = ApiUrls.matchListV6LiveUrl;
                break;
            case 6:
                apiPath = ApiUrls.matchListV6MainPath;
                break;
            default:
                break;
        }
        if (page == 1) {
            mMultipleStatusView.showLoading();
        }
        if (sportType == 3) { // 赛程
            scoreRequester.loadSchedule(getActivity(), this, page + "",
                    matchDate, filterId, leagueId, searchKeyword,
                    searchSubKeyword);
        } else {
            scoreRequester.loadMatchScores(getActivity(), this, apiPath, page + "",
                    matchDate, filterId, leagueId, searchKeyword,
                    searchSubKeyword);
        }
    }

    @Override
    public String getSubtitle() {
        return keyword;
    }

    @Override
    public String getTitle() {
        return subKeyword;
    }

    /**
     * Direction -1 asks whether the list can still scroll toward its top. The refresh layout calls
     * this, and a missing list answers true, which keeps the pull gesture off.
     */
    public boolean canScrollUp() {
        if (mScoreRecycler != null)
            return ViewCompat.canScrollVertically(mScoreRecycler, -1);
        return true;
    }

    /**
     * Row views must carry their list position as an Integer tag; the error text and buy button
     * have none, so they skip the lookup. Both attention ids toggle the clicked row only after the
     * login check passes.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() != R.id.default_load_error_text && view.getId() != R.id.actuary_buy_tv) {
            clickedPosition = (int) view.getTag();
            clickedItem = matchList.get(clickedPosition);
        }
        int id = view.getId();
        if (id == R.id.soretwo_rl) { // 关注
            if (LoginChecker.ensureLoggedIn(getActivity())) {
                toggleAttention(clickedItem.isAttention(), clickedItem.getMatchId() + "");
            }
        } else if (id == R.id.sore_rl) {
            if (LoginChecker.ensureLoggedIn(getActivity())) {
                toggleAttention(clickedItem.isAttention(), clickedItem.getMatchId() + "");
            }
        }  else if (id == R.id.default_load_error_text) { // 加载失败
            page = 1;
            reload();
        }  else if (id == R.id.actuary_buy_tv) {
            showContainer = true;
            container.setVisibility(View.VISIBLE);
            reload();
        }
    }

    /**
     * Chooses the delete API when the match is already followed, otherwise the add API. The
     * pending fields let the attention callback know which way the toggle went.
     */
    private void toggleAttention(boolean isAttention, String matchId) {
        pendingAttention = isAttention;
        pendingMatchId = matchId;
        loadingDialog.show();
        String api = isAttention ? ApiUrls.delMatchAttentionsPath : ApiUrls.addMatchAttentionsPath;
        scoreRequester.loadMemberData(getActivity(), api, matchId, this);
    }

    /**
     * Copies an attention change onto matching rows by comparing ids as strings. This includes
     * events this fragment posted itself, which just set the same flag again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScoreEvent(ScoreEvbus evbus) {
        if (matchList != null) {
            for (MatchScoresItem m : matchList) {
                if (String.valueOf(m.getMatchId()).equals(evbus.getMatchId())) {
                    m.setAttention(evbus.isAttention());
                }
            }
            scoreAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The filter view's Integer tag becomes the filter id, and the list restarts at page 1.
     */
    @Override
    public void onCallback(View v) {
        filterId = (int) v.getTag() + "";
        page = 1;
        reload();
    }

    /**
     * Code 1 with data counts as success: page 1 replaces the rows, later pages append, each row
     * gets the current view type, and load-more follows the next-page flag. An empty first page
     * shows an empty state, with a dedicated message for the attention list (type 4).
     */
    @Override
    public void onResult(boolean result, String errorMsg, MatchScoresModel obj) {
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
            mMultipleStatusView.showContent();
        }
        if (result) {
            if (obj != null) {
                if (obj.getCode() == 1 && obj.getData() != null) {
                    if (obj.getData().size() > 0) {
                        if (page == 1) {
                            matchList.clear();
                        }
                        for (MatchScoresItem item : obj.getData()) {
                            item.setViewType(viewType);
                            matchList.add(item);
                        }
                        if (scoreAdapter != null && mScoreRecycler != null) {
                            scoreAdapter.setListType(scoreType);
                            mScoreRecycler.setRefres(obj.isIsHasNextPage());
                            scoreAdapter.notifyDataSetChanged();
                            requestChatMatch();
                        }
                    } else {
                        if (page == 1) {
                            mScoreRecycler.setRefres(false);
                            if (getScoreType() == 4) {
                                mMultipleStatusView.showEmptyMessage("您还没关注赛事");
                            } else {
                                mMultipleStatusView.showEmpty();
                            }
                        }
                    }
                } else
                    mMultipleStatusView.showEmpty();
            } else
                mMultipleStatusView.showError();
        }
    }

    private void requestChatMatch() {
        String chatApi = "/api.php/getChatMatch";
        scoreRequester.loadChatMatch(getActivity(), chatApi, this);
    }

    /**
     * Schedule results start page 1 with a header row of view type 1 holding the date, which
     * changeViewType leaves alone.
     */
    @Override
    public void onResult(boolean result, String errorMsg, ScheduleScoreModel model) {
        mRefreshLayout.setRefreshing(false);
        if (result) {
            if (model != null && model.getCode() == 1 && model.getData() != null && model.getData().getMatchList() != null) {
                if (model.getData().getMatchList().size() > 0) {
                    mMultipleStatusView.showContent();
                    if (page == 1) {
                        matchList.clear();
                        MatchScoresItem item = new MatchScoresItem();
                        item.setViewType(1);
                        item.setTimes(model.getData().getDate());
                        matchList.add(item);
                    }
                    for (MatchScoresItem match : model.getData().getMatchList()) {
                        match.setViewType(viewType);
                        matchList.add(match);
                    }
                    scoreAdapter.setListType(scoreType);
                    mScoreRecycler.setRefres(model.isIsHasNextPage());
                    scoreAdapter.notifyDataSetChanged();
                    requestChatMatch();
                } else {
                    if (page == 1) {
                        mScoreRecycler.setRefres(false);
                        mMultipleStatusView.showEmpty();
                    }
                }
            } else
                mMultipleStatusView.showEmpty();
        } else
            mMultipleStatusView.showError();
    }

    /**
     * On status 1, normal lists flip the clicked row to the opposite of pendingAttention and
     * broadcast it. The attention list (type 4) drops the row instead and broadcasts an unfollow.
     * The server message is shown whenever the call itself succeeded.
     */
    @Override
    public void onResult(boolean result, String errorMsg, ABaseModel data) {
        loadingDialog.dismiss();
        if (result) {
            if (data.getStatus() == 1) {
                if (scoreType != 4) {
                    if (pendingAttention) {
                        EventBus.getDefault().post(new ScoreEvbus(false,pendingMatchId));
                        matchList.get(clickedPosition).setAttention(false);
                    } else {
                        matchList.get(clickedPosition).setAttention(true);
                        EventBus.getDefault().post(new ScoreEvbus(true,pendingMatchId));
                    }
                } else {
                    matchList.remove(clickedPosition);
                    EventBus.getDefault().post(new ScoreEvbus(false,pendingMatchId));
                }
                scoreAdapter.notifyDataSetChanged();
            }
            ToastUtil.getInstance(getActivity()).show(data.getMsg());
        }
    }

    /**
     * Code 0 marks success; every row whose id matches a chat entry is flagged with its chat room
     * id, a nested scan over rows times entries.
     */
    @Override
    public void onResult(boolean result, String errorMsg, ChatMatchMolde data) {
        if (result) {
            if (data != null && data.getCode()==0) {
                for (MatchScoresItem item : matchList) {
                    String id = String.valueOf(item.getMatchId());
                    for (ChatMatchMolde.DataBean bean : data.getData()) {
                        if (id != null && id.equals(bean.getMatchId())) {
                            item.setChatRoom(true);
                            item.setChatroomId(bean.getChatroomId());
                        }
                    }
                }
                scoreAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Pull-to-refresh restarts from page 1 with the current filters.
     */
    @Override
    public void onRefresh() {
        page = 1;
        reload();
    }

    /**
     * Returns 1 here, so reload requests the live path unless a subclass overrides this.
     */
    public int getScoreType() {
        return 1;
    }
    public int getDefaultType() {
        return 0;
    }


}
