/*
 * Shows a match's guessing page. After a login check it loads data in a fixed chain: match info,
 * then roll news, then the question list, then a page of expert picks. Only the last reply fills
 * the adapter, so each earlier result is kept in a field for onResult to assemble. Pull-to-refresh
 * restarts the chain at page 1, and the load-more footer fetches further expert pages. Tapping a
 * score item or an answer opens a bet dialog; its submission goes to guessApi or GuessQuestionApi
 * and posts sendPlaySuccess on the EventBus after a reply.
 */
package com.lansator.sportsapp.biz.ballkingpage.askQuiz;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.adapterDelegate.b.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.AnalysisModels;
import com.lansator.bst.api.ballGuess.MatchGuessApi;
import com.lansator.bst.api.ballking.GuessQuestionApi;
import com.lansator.bst.api.ballking.GuessQuestionCallbacks;
import com.lansator.bst.api.ballking.GuessQuestionHelper;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.ballking.guess.BetSelectScoreDialog;
import com.lansator.bst.biz.ballking.guess.GuessDetailHeaderItemDelegate;
import com.lansator.bst.biz.ballking.guess.MatchDataInfo;
import com.lansator.bst.common.selectMedia.widget.DividerDecoration;
import com.lansator.bst.model.ballking.GuessAnswer;
import com.lansator.bst.model.ballking.GuessQuestionResult;
import com.lansator.bst.model.guess.BKGuessRankTitle;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.ballKing.BallKingItem;
import com.lansator.sportsapp.biz.ballkingpage.adapter.GuessAdapter;
import com.lansator.sportsapp.biz.ballkingpage.adapter.viewholder.GuessQuestionChildID;
import com.lansator.sportsapp.biz.ballkingpage.dialog.MatchGuessBetDialog;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.CattleManModel;
import com.lansator.sportsapp.model.LaunchBstModel;
import com.lansator.sportsapp.model.ballKing.BallRollNews;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.request.ApiCallbacks;
import com.lansator.sportsapp.account.BallKingDataLoader;
import com.lansator.sportsapp.service.LoginGuard;
import com.lansator.sportsapp.util.CoverViewManager;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GuessDetailFragment extends LazyLoadFragment implements LoadMoreDelegate.LoadMoreListener,
        GuessQuestionCallbacks.ResultCallback, GuessAdapter.GuessDetailListener,
        GuessQuestionChildID.OnAnswerClickListener, ApiCallbacks.CattleManCallback,RefreshLayout.OnRefreshListener{
    /**
     * Sent with every expert-pick request through loadCattleManList.
     */
    private static final String TAG = GuessDetailFragment.class.getCanonicalName();

    /**
     * Argument key that newInstance writes and onCreate reads for the match ID.
     */
    public static final String MATCH_ID_ARG = "MatchId";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.refresh_layout)
    RefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.root_fl)
    FrameLayout rootFl;

    private GuessAdapter adapter;

    private String matchId;
    private BallKingDataLoader questionLoader;
    /**
     * Next expert-pick page to request. It starts at 1, onResult increments it only when the
     * server reports more, and onRefresh resets it. Example: a first reply with hasNext true
     * leaves it at 2, which enables onLoadMore.
     */
    private int page = 1;
    private GuessQuestionHelper ballKingApi;

    /**
     * First match from loadMatchInfo. It stays null until that request succeeds, and both bet
     * entry points return early while it is null because their dialog text and request read it.
     */
    LaunchBstModel.MatchListEntity matchEntity;

    //加载进度框
    private LoadingDialog2 loadingDialog;
    //赛事竞猜API
    private MatchGuessApi guessApi;
    /**
     * Supplied by the first onLoadMore call. Until then onResult passes null to
     * LoadMoreFooterView.updateStatus.
     */
    private LoadMoreFooterView footerView;

    /**
     * Roll news kept from loadRollNews for the header row on page 1; null if no reply has carried
     * data yet.
     */
    private BallRollNews.DataEntity rollNewsData;

    /**
     * Question list from queryGuessQuestion. onResult lists it under crazyTitle on page 1.
     */
    private GuessQuestionResult questionResult;

    //高手推荐标题
    private BKGuessRankTitle expertTitle = new BKGuessRankTitle("高手推荐");
    //疯狂竞猜标题
    private BKGuessRankTitle crazyTitle = new BKGuessRankTitle("疯狂竞猜");
    /**
     * Bet dialog from onAnswerClick, kept so submitAnswer can dismiss it after the reply. A later
     * tap replaces it.
     */
    private MatchGuessBetDialog betDialog;
    /**
     * 根据matchId,获取详情fragment实例
     *
     * @param matchId 赛事ID
     * @return fragment
     */
    public static GuessDetailFragment newInstance(String matchId) {
        GuessDetailFragment fragment = new GuessDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(MATCH_ID_ARG, matchId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, matchId stays null and every request goes out with a null match ID.
        Bundle args = getArguments();
        if (args != null) {
            matchId = args.getString(MATCH_ID_ARG);
        }

        questionLoader = new BallKingDataLoader();
        ballKingApi = new GuessQuestionHelper();

        guessApi = new MatchGuessApi(getContext());
    }

    private void showToast(String msg) {
        ToastUtil.getInstance(getActivity()).show(msg);
    }

    private void showLoading() {
        // loadingDialog is created in lazyLoad, so both loading helpers do nothing before that
        // runs.
        if (loadingDialog != null) {
            loadingDialog.show(getActivity().getSupportFragmentManager(), null);
        }
    }

    private void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_guess_detail, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();

        // Created on each lazy load, before the login check, so the loading helpers have a dialog
        // from here on.
        loadingDialog = new LoadingDialog2();

        // When the user is not logged in, the cover's click opens the login dialog. The early
        // return skips initRecyclerView, so no adapter is attached and no request starts in this
        // call.
        if (!LoginChecker.ensureLoggedIn(getActivity())) {
            CoverViewManager.getInstance().showNetworkError(rootFl, null, "登录即可参加竞猜, 点击登录", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //登录页面
                    LoginChecker.showLoginDialog(getActivity());
                }
            });
            return;
        }
        initRecyclerView();
    }

    //加载场次信息
    public void loadMatchInfo() {
        String url = ApiUrls.qwMatchListUrl;
        AbRequestParams params = new AbRequestParams();
        // The match list is queried with only the MatchId parameter.
        params.put("MatchId", matchId);
        Logger.info("aaa 赛事竞猜","url:"+url);
        AbHttpUtil mAbHttpUtil = new AbHttpUtil(getActivity());
        mAbHttpUtil.get(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                List<LaunchBstModel> listModels = JsonHelper.parseList(content, LaunchBstModel.class);
                // Only the first match of the first parsed model is used. An empty model list or
                // an empty match list shows the empty cover; a found match continues the chain
                // with loadRollNews.
                if(listModels != null && listModels.size() > 0){
                    LaunchBstModel model = listModels.get(0);
                    if(model.getMatchList().size() > 0){
                        matchEntity = model.getMatchList().get(0);
                        loadRollNews();
                    }else {
                        showEmpty();
                    }
                }else{
                    showEmpty();
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                // An HTTP failure stops the chain here and shows the retry cover.
                showLoadError();
            }
        });
    }

    private void showLoadError() {
        // Retry on the error cover or the empty cover shows the progress view and restarts the
        // whole chain from loadMatchInfo, not just the failed step.
        CoverViewManager.getInstance().showNetworkError(rootFl, null, "加载失败, 请点击重试", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CoverViewManager.getInstance().showProgress(rootFl, null);
                loadMatchInfo();
            }
        });
    }

    private void showEmpty() {
        CoverViewManager.getInstance().showNetworkError(rootFl, null, "暂无数据", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CoverViewManager.getInstance().showProgress(rootFl, null);
                loadMatchInfo();
            }
        });
    }

    //拉取滚球资讯
    private void loadRollNews() {
        guessApi.getRollNews(new ApiCallback<BallRollNews>() {
            @Override
            public void onResult(ApiRequestResponse2<BallRollNews> resp) {
                // Both branches fall through to loadBallKingList, so a news error only toasts and
                // never blocks the question list. rollNewsData then keeps whatever it held before,
                // which is null on the first load.
                if (resp.hasException()) {
                    ToastUtil.getInstance(getContext()).show(resp.getErrorMessage());
                } else {
                    BallRollNews rollNews = resp.getData();
                    if (rollNews.getData() != null) {
                        rollNewsData = rollNews.getData();
                    } else {
                        ToastUtil.getInstance(getContext()).show(rollNews.getErrMsg());
                    }
                }
                //请求问答列表
                loadBallKingList();
            }
        });
    }

    private void loadQuestions() {
        // Requests expert picks for the current page; the reply arrives in onResult(int,
        // CattleManModel).
        questionLoader.loadCattleManList(getActivity(), TAG, matchId, page, this);
    }

    //加载提问列表
    private void loadBallKingList() {
        // The reply arrives in onResult(boolean, GuessQuestionResult), which continues to
        // loadQuestions.
        ballKingApi.queryGuessQuestion(getActivity(), matchId, this);
    }

    //初始化
    private void initRecyclerView() {
        refreshLayout.setOnRefreshListener(this);
        // The fragment is the detail listener here and the answer listener below, so adapter taps
        // reach onDetailClick and onAnswerClick.
        adapter = new GuessAdapter(getActivity(), getChildFragmentManager(), true, this);
        adapter.setAnswerListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(recycledViewPool);

        int height = Math.round(ScreenUtil.dip2px(getActivity(), 8));
        int lineHeight = Math.round(ScreenUtil.dip2px(getActivity(), 0.5f));
        int lineColor = ContextCompat.getColor(getActivity(), R.color.light_gray);
        // Dividers are 8dp high with a 0.5dp light gray line; both sizes are rounded to whole
        // pixels by Math.round.
        recyclerView.addItemDecoration(new DividerDecoration(1, height, 0, lineColor, lineHeight, true));
        recyclerView.setAdapter(adapter);

        // The progress cover stays until onResult removes it or a load error replaces it.
        CoverViewManager.getInstance().showProgress(rootFl, null);
        loadMatchInfo();
    }

    @Override
    public void onResult(int statusCode, @Nullable CattleManModel model) {
        // Every expert-pick reply, success or not, stops the refresh spinner and removes the
        // cover.
        refreshLayout.setRefreshing(false);
        CoverViewManager.getInstance().removeCover(rootFl);

        List<Object> items = new ArrayList<>();

        // Page 1 rebuilds the header rows. Both header adds use index 0, so the order ends up as
        // roll news item, match entity, then crazyTitle and the questions when there are any.
        // Example: with a match and two questions, the list starts [rollNews, match, crazyTitle,
        // q1, q2].
        if (page == 1) {
            if (matchEntity != null) {
                items.add(0, matchEntity);
            }

            GuessDetailHeaderItemDelegate.RollNewsItem rollNewsItem = new GuessDetailHeaderItemDelegate.RollNewsItem();
            // The roll news row is added even without data, as an empty RollNewsItem.
            if (rollNewsData != null) {
                rollNewsItem.setNewsData(rollNewsData);
            }
            items.add(0, rollNewsItem);
            //问答列表
            if (questionResult != null && questionResult.getData() != null && !questionResult.getData().isEmpty()) {
                items.add(crazyTitle);
                items.addAll(questionResult.getData());
            }
        }

        if (statusCode == 200 && model != null) {
            List<CattleManModel.DataEntity> entities = model.getData();
            items.remove(expertTitle);
            // expertTitle goes before the picks only on page 1. On later pages the list sent to
            // updateItems holds just the new picks, together with the page number.
            if (page == 1) items.add(expertTitle);
            items.addAll(entities);
            adapter.updateItems(page, items);

            boolean hasNext = model.isHasNext();
            // The page advances only when the server reports more. For example, page 2 with
            // hasNext false stays at 2, and the footer receives false for has-next.
            if (hasNext) page++;
            LoadMoreFooterView.updateStatus(footerView, hasNext, false);
        } else {
            // On failure, page 1 still shows its header rows, and the footer is updated with
            // has-next false and the second flag true.
            adapter.updateItems(page, items);
            LoadMoreFooterView.updateStatus(footerView, false, true);
        }
    }

    @Override
    public void onRefresh() {
        // Resetting the page first makes the final onResult treat the reply as page 1 and rebuild
        // the headers. Match info, news and questions are all fetched again.
        page = 1;
        loadMatchInfo();
    }

    /*
     * 点击猜比分
     */
    @Override
    public void onDetailClick(final BallKingItem item) {
        // Tapping does nothing until matchEntity has loaded, because the dialog title is built
        // from it; checkLogin then decides whether the dialog opens.
        if (matchEntity == null) return;
        if (LoginGuard.getInstance().checkLogin(this)) {
            showBetDialog(item);
        }
    }

    private void showBetDialog(final BallKingItem item) {
        final List<MatchDataInfo.Match> matches = new ArrayList<>();
        // The title, e.g. "L: A vs B", comes from the loaded match entity, while the detail below
        // comes from the tapped item's own match.
        String title = String.format("%s: %s vs %s",
                matchEntity.getLeagueName(),
                matchEntity.getTeamHName(),
                matchEntity.getTeamAName());
        MatchDataInfo.Match m = new MatchDataInfo.Match(title, item.getNote(), item.getExtra());
        matches.add(m);

        LaunchBstModel.MatchListEntity match = item.getMatch();
        int matchId = match.getMatchId();
        String teamHName = match.getTeamHName();
        int teamHId = match.getTeamHId();
        String teamAName = match.getTeamAName();
        int teamAId = match.getTeamAId();
        // The sale close time is converted from milliseconds to whole seconds: 90500 ms gives 90.
        long time = match.getSaleCloseTime().getTime() / 1000;
        String concedeVal = item.getOdds().getConcedeVal();
        String label = item.getValue();

        final MatchDataInfo matchData = new MatchDataInfo();
        matchData.setMatches(matches);
        // Eight fields are joined by commas in a fixed order: match ID, home name, home ID, away
        // name, away ID, close seconds, concede value and item value. Example:
        // "7,A,1,B,2,90,-0.5,x".
        String detail = matchId + "," + teamHName + "," + teamHId
                + "," + teamAName + "," + teamAId + "," + time + "," + concedeVal
                + "," + label;

        matchData.setDetail(detail);

        // The label parsed as an int is both the dialog's type and the bet type sent on commit.
        matchData.setType(NumberUtil.parseInt(item.getLabel()));

        final BetSelectScoreDialog dialog = BetSelectScoreDialog.newInstance(matchData);
        dialog.setListener(new BetSelectScoreDialog.BetCommitListener() {
            @Override
            public void onCommit(int score, String channel) {
                showLoading();
                // Sends the bet type, the chosen score, the detail string built above, and an
                // empty string as the fourth argument.
                guessApi.placeBet(NumberUtil.parseInt(item.getLabel()), score, matchData.getDetail(),
                        "", new ApiCallback<ABaseModel>() {
                            @Override
                            public void onResult(ApiRequestResponse2<ABaseModel> resp) {
                                hideLoading();
                                // An error reply only toasts and leaves the dialog open for
                                // another try.
                                if (resp.hasException()) {
                                    ToastUtil.getInstance(getContext()).show(resp.getErrorMessage());
                                } else {
                                    // sendPlaySuccess is posted for any non-error reply, before
                                    // the code is checked. The dialog closes only when the code is
                                    // 0 and the activity is not finishing.
                                    EventBus.getDefault().post(new sendPlaySuccess());
                                    ABaseModel baseModel = resp.getData();
                                    if (!TextUtils.isEmpty(baseModel.getMsg())) {
                                        ToastUtil.getInstance(getContext()).show(baseModel.getMsg());
                                    }
                                    if (baseModel.getCode() == 0&&!getActivity().isFinishing()){
                                        dialog.dismissAllowingStateLoss();
                                    }
                                }
                            }
                        });
            }
        });
        // The dialog is added through the child fragment manager with commitAllowingStateLoss, so
        // showing it after state is saved does not throw.
        getChildFragmentManager().beginTransaction().add(dialog, dialog.getClass().getName()).commitAllowingStateLoss();
    }

    private void placeBet(final BallKingItem item, int score) {
        if (item == null) return;

        int betScore = MyApplication.getCurrentUser().getBetScore();

        if (betScore < score) {
            showToast(getString(R.string.game_money_no_enough));
            return;
        }

        if (score == 0) {
            showToast(getString(R.string.game_money_can_not_zero));
            return;
        }

        LaunchBstModel.MatchListEntity match = item.getMatch();
        int matchId = match.getMatchId();
        String teamHName = match.getTeamHName();
        int teamHId = match.getTeamHId();
        String teamAName = match.getTeamAName();
        int teamAId = match.getTeamAId();
        long time = match.getSaleCloseTime().getTime() / 1000;
        String concedeVal = item.getOdds().getConcedeVal();
        String label = item.getValue();

        String detail = matchId + "," + teamHName + "," + teamHId
                + "," + teamAName + "," + teamAId + "," + time + "," + concedeVal
                + "," + label;

        postBet(detail, score, item.getLabel());
    }

    private void postBet(String matchData, int score, String label) {
        String url = ApiUrls.betV6Url;
        AbRequestParams params = new AbRequestParams();
        params.put("memberId", String.valueOf(AppState.getCurrentUserId()));
        params.put("type", label);
        params.put("nodeId", AppConfig.getSiteDomain());
        params.put("score", String.valueOf(score));
        params.put("cer", AppState.currentUser.getCryptoCer());
        params.put("matchData", matchData);
        Logger.info("aaa", "投注：" + url);
        // 不记录含凭证的完整参数
        Logger.info("aaa", "投注参数：" + matchData);
        AbHttpUtil mAbHttpUtil = new AbHttpUtil(getActivity());
        mAbHttpUtil.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                Logger.info("aaa", "投注结果：" + content);
                ABaseModel model = JsonHelper.fromJson(content, ABaseModel.class);
                if (model == null) {
                    showToast("投注出现错误");
                    return;
                }
                showToast(model.getMsg());
                if (model.getCode() == 0 && model.getStatus() == 1) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (betDialog != null) {
                                betDialog.dismissAllowingStateLoss();
                            }
                        }
                    }, 100);
                }
                EventBus.getDefault().post(new sendPlaySuccess());
            }

            @Override
            public void onStart() {
                super.onStart();
                showLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
            }
        });
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView, LoadMoreFooterView footerView) {
        // The footer is stored here for onResult to update later.
        this.footerView = footerView;
        // page > 1 means an earlier reply reported more pages. Before any such reply, the footer
        // is set to THE_END instead of loading.
        if (footerView.canLoadMore() && page > 1) {
            footerView.setStatus(LoadMoreFooterView.Status.LOADING);
            loadQuestions();
        } else {
            footerView.setStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    public void onRetry(LoadMoreFooterView footerView) {
        // Retries only the expert-pick request for the current page, not the earlier steps of the
        // chain.
        loadQuestions();
    }

    /**
     * 加载问答列表结果
     *
     * @param success        是否请求成功
     * @param guessQuestions 问答列表
     */
    @Override
    public void onResult(boolean success, GuessQuestionResult guessQuestions) {
        // On failure nothing further is requested here; the spinner stops and the error cover is shown.
        if (success && guessQuestions != null) {
            // The questions are stored before loadQuestions runs, so onResult(int, CattleManModel)
            // can list them on page 1.
            questionResult = guessQuestions;
            loadQuestions();
        } else {
            refreshLayout.setRefreshing(false);
            showLoadError();
        }
    }

    @Override
    public void onAnswerClick(final GuessAnswer answer) {
        // Answer taps are ignored until the match has loaded, since submitAnswer reads its match
        // ID.
        if (matchEntity==null){
            return;
        }
        if (LoginGuard.getInstance().checkLogin(this)) {
            // The chosen answer's description is wrapped as 选择：[(desc)] and passed to
            // SpanUtil.highlight with red.
            Spanned consultation = SpanUtil.highlight(
                    String.format("选择：[(%s)]", answer.getDesc()),
                    new int[]{Color.RED});

            betDialog = MatchGuessBetDialog.newInstance(getActivity(), getChildFragmentManager(), consultation);
            // newInstance's result is checked for null before the listener is set; a chosen score
            // leads to submitAnswer.
            if (betDialog != null) {
                betDialog.setListener(new MatchGuessBetDialog.OnScoreSelectedListener() {
                    @Override
                    public void onScoreSelected(int score) {
                        submitAnswer(answer, score);
                    }
                });
            }
        }
    }
    /**
     * 提交答案
     *
     * @param score 积分
     */
    private void submitAnswer(GuessAnswer answer, int score) {

        //保存答案
        GuessQuestionApi.postGuess(getActivity(),
                String.valueOf(matchEntity.getMatchId()),
                answer.getId(),
                score,
                new ApiCallback<AnalysisModels.AttentionResult>() {
                    @Override
                    public void onResult(ApiRequestResponse2<AnalysisModels.AttentionResult> response) {
                        String msg;
                        // The toast shows either the error message or the server's message. In
                        // both cases the bet dialog is dismissed and sendPlaySuccess is posted.
                        if (response.hasException()) {
                            msg = response.getErrorMessage();
                        } else {
                            msg = response.getData().getMessage();
                        }
                        ToastUtil.getInstance(getActivity()).show(msg);
                        if (betDialog != null) {
                            betDialog.dismissAllowingStateLoss();
                        }
                        EventBus.getDefault().post(new sendPlaySuccess());
                    }
                });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // guessApi is created once in onCreate, and its requests are disposed here when the view
        // goes away.
        guessApi.disposeAll();
    }
}
