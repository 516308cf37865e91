/*
 * Lazily loads a betting screen and lists ball-king matches, timed guess questions and guess
 * groups in one delegated RecyclerView. With a league, loading runs as a chain: match list, then
 * guess questions, then guess groups, and refreshView runs at the end. When leagueId is "0", only
 * the guess questions are loaded before refreshView. Clicks are dispatched by view id and tag:
 * answer buttons post answers, while odds and answer views open a score dialog whose choice places
 * a bet. A successful submit reloads the chain. answerTimes, isUpdate and allItems are shared by
 * the callbacks and drive a one-second countdown that redraws the list.
 */
package com.lansator.bst.biz.product.guess;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.AnalysisModels;
import com.lansator.bst.api.ballking.GuessQuestionApi;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.product.promotion.ExpertPresenter;
import com.lansator.bst.biz.product.promotion.PromotionListener;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.ballking.GuessAnswer;
import com.lansator.bst.model.dkactvity.DkGuessSuccessEvent;
import com.lansator.bst.model.guess.CoompeteGuessModel;
import com.lansator.bst.model.guess.GuessAddAnswerModel;
import com.lansator.bst.model.guess.GuessModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.ballKing.BallKingItem;
import com.lansator.sportsapp.biz.ballkingpage.dialog.MatchGuessBetDialog;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.LaunchBstModel;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.service.LoginGuard;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog3;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 赛事竞猜：球王赛投注、竞猜题列表及答题
 */
public class CompeteGuessFragment extends LazyLoadFragment implements View.OnClickListener,
        PromotionListener.GuessGroupListener, PromotionListener.CompeteGuessListener,
        PromotionListener.AddAnswerListener, PromotionListener.MatchListListener {
    /**
     * Bundle keys written by newInstance and read back in lazyLoad.
     */
    public static final String ARG_LIVE_ID = "liveID";
    public static final String ARG_LEAGUE_ID = "leagueId";

    @BindView(R.id.guess_recycler_view)
    RecyclerView mGuessRecyclerView;
    String liveId;
    String leagueId;

    ExpertPresenter promotionPresenter;
    View.OnClickListener titleClickListener;

    private CountDownTimer countDownTimer;
    private DiffDelegateAdapter adapter;

    /**
     * The three selections are set in onClick from the clicked view's tag and stay set across
     * clicks, so each id branch uses the latest selection of its type.
     */
    GuessAnswer selectedAnswer; // 竞猜题里面的答案
    GuessModel selectedGuess; // 竞猜题
    BallKingItem selectedBallKing; // 球王赛
    private MatchGuessBetDialog betDialog;  // 投注Dialog
    /**
     * True only when leagueId equals "0"; it picks which load chain runs at start and after a
     * guess-success event.
     */
    boolean noLeague;
    /**
     * Answer windows in minutes gathered from questions and groups; refreshView sorts them and
     * startCountDown uses the last, largest one as the timer length.
     */
    ArrayList<Integer> answerTimes = new ArrayList<>();
    ArrayList<GuessModel> guessList = new ArrayList<>();
    /**
     * Every group item from the last successful group load; each countdown tick stamps these items
     * with the current time.
     */
    List<GuessGroup.GuessItem> allItems = new ArrayList<>();
    /**
     * Group items whose order is 1; all others go to closedItems.
     */
    List<GuessGroup.GuessItem> openItems = new ArrayList<>();
    List<GuessGroup.GuessItem> closedItems = new ArrayList<>();
    ArrayList<GuessModel> guessData = new ArrayList<>();
    /**
     * Only ever set to true, when a question or group deadline has not yet passed; startCountDown
     * does nothing while it is false.
     */
    boolean isUpdate; // 控制竞问题计时是否启动
    /**
     * matchList, guessData and ballKingList are only checked by refreshView to decide whether to
     * show the empty placeholder.
     */
    List<LaunchBstModel.MatchListEntity> matchList = new ArrayList<>();
    List<GuessGroup.GuessItem> ballKingList = new ArrayList<>();
    LoadingDialog3 loadingDialog;   // 提交答案时的加载弹窗

    public static CompeteGuessFragment newInstance(String liveID, String leagueId) {
        CompeteGuessFragment fragment = new CompeteGuessFragment();
        Bundle args = new Bundle();
        args.putString(ARG_LIVE_ID, liveID);
        args.putString(ARG_LEAGUE_ID, leagueId);
        fragment.setArguments(args);
        return fragment;
    }

    public void setTitleClickListener(View.OnClickListener clickListener) {
        this.titleClickListener = clickListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_compete_guess, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * When delivered, it reloads from the right start of the chain; it returns early if initData
     * has not yet created the presenter. onMatchListResult clears the adapter itself, so only the
     * no-league path clears here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuessSuccess(DkGuessSuccessEvent dkGuessSuccessEvent) {
        //竞猜成功时刷新列表
        if (promotionPresenter == null) return;
        if (noLeague) {
            adapter.clearItems();
            promotionPresenter.loadCompeteGuess(getActivity(), liveId, this);
        } else
            promotionPresenter.loadMatchList(getActivity(), leagueId, CompeteGuessFragment.this);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        Bundle args = getArguments();
        // Without arguments both ids stay null; then "0".equals(null) is false and the league
        // chain runs.
        if (args != null) {
            liveId = args.getString(ARG_LIVE_ID);
            leagueId = args.getString(ARG_LEAGUE_ID);
        }
        initData();
    }

    /**
     * Rebuilds the loading dialog, presenter and adapter each time it runs. The adapter receives
     * five delegates and picks one per item by type. Integer markers added later head each
     * section.
     */
    private void initData() {
        loadingDialog = new LoadingDialog3(getActivity());
        answerTimes.clear();
        promotionPresenter = new ExpertPresenter();
        mGuessRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new DiffDelegateAdapter(false, null);
        adapter.delegateManager.addDelegate(new CompeteGuessTitleAdapter(this));
        adapter.delegateManager.addDelegate(new CompeteGuessBallKingAdapter(this));
        adapter.delegateManager.addDelegate(new TimeGuessAdapter(this, getActivity()));
        adapter.delegateManager.addDelegate(new MatchGuessAdapter(this));
        adapter.delegateManager.addDelegate(new NullDataAdapter());
        mGuessRecyclerView.setAdapter(adapter);

        noLeague = "0".equals(leagueId);
        if (noLeague) {
            promotionPresenter.loadCompeteGuess(getActivity(), liveId, CompeteGuessFragment.this);
        } else {
            promotionPresenter.loadMatchList(getActivity(), leagueId, CompeteGuessFragment.this);
        }
    }

    /**
     * 竞猜题列表回调
     */
    @Override
    public void onCompeteGuessResult(boolean isSuccess, String msg, CoompeteGuessModel coompeteGuessModel) {
        // Requires success, a model and a data list; with an empty list nothing is appended, but
        // the chain still continues below.
        if (isSuccess && coompeteGuessModel != null && coompeteGuessModel.getData() != null) {
            if (coompeteGuessModel.getData().size() > 0) {
                guessData.clear();
                answerTimes.clear();
                guessList.clear();
                // guessData and guessList end up pointing to the same returned list.
                guessData = coompeteGuessModel.getData();
                guessList = coompeteGuessModel.getData();
                adapter.addItem(2);
                adapter.appendItems(guessList);

                for (int i = 0; i < guessList.size(); i++) {
                    GuessModel guessModel = guessList.get(i);
                    long currentTime = System.currentTimeMillis();
                    // on_time is in seconds and answer_time in minutes. Example: on_time 1000 and
                    // answer_time "5" give 1,000,000 + 300,000 = 1,300,000 ms, and isUpdate turns
                    // on if that moment has not passed. answer_time must be a decimal integer
                    // string, or parseInt throws.
                    long lanchTime = guessModel.getOn_time() * 1000L;

                    int guessAnswerTime = Integer.parseInt(guessModel.getAnswer_time());
                    long openTime = lanchTime + guessAnswerTime * 60 * 1000;
                    if (openTime >= currentTime) {
                        if (!this.isUpdate) {
                            this.isUpdate = true;
                        }
                    }
                    answerTimes.add(guessAnswerTime);
                }
            }
        } else {
            ToastUtil.getInstance(getActivity()).showToast(msg);
        }
        // 接着加载竞猜分组
        if (!noLeague) {
            promotionPresenter.loadGuessGroup(getActivity(), leagueId, CompeteGuessFragment.this);
        } else {
            refreshView();
        }

    }

    /**
     * Cancels any running timer first so at most one ticks. Example: sorted answerTimes [3, 10]
     * gives 10 * 60 * 1000 = 600,000 ms with a tick every 1,000 ms. Each tick only updates group
     * items, then redraws the whole list.
     */
    private void startCountDown() {
        Logger.info("aaa", "isUpDate>>>" + isUpdate);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (isUpdate) {
            countDownTimer = new CountDownTimer(answerTimes.get(answerTimes.size() - 1) * 60 * 1000, 1000) {
                @Override
                public void onTick(long l) {
                    long currentTime = System.currentTimeMillis();
                    for (GuessGroup.GuessItem topic : allItems) {
                        topic.setTimestamp(currentTime);
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFinish() {
                    countDownTimer.cancel();
                }
            };
            countDownTimer.start();
        }
    }

    /**
     * Stops the timer so ticks no longer touch the adapter after the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // The tag is stored before dispatching on the id, so a branch may act on a selection made
        // by an earlier click.
        if (v.getTag() instanceof GuessModel) {
            selectedGuess = (GuessModel) v.getTag();
        } else if (v.getTag() instanceof BallKingItem) {
            selectedBallKing = (BallKingItem) v.getTag();
        } else if (v.getTag() instanceof GuessAnswer) {
            selectedAnswer = (GuessAnswer) v.getTag();
        }
        int id = v.getId();
        if (id == R.id.answer1_tv) {
            if (selectedGuess != null) {
                // The loading dialog stays up until onAddAnswerResult dismisses it; the answer is
                // sent as "1" or "2" by button.
                loadingDialog.show();
                promotionPresenter.addAnswer(getActivity(), selectedGuess.getLiveid(), selectedGuess.getQid(), "1", CompeteGuessFragment.this);
            }
        } else if (id == R.id.answer2_tv) {
            if (selectedGuess != null) {
                loadingDialog.show();
                promotionPresenter.addAnswer(getActivity(), selectedGuess.getLiveid(), selectedGuess.getQid(), "2", CompeteGuessFragment.this);
            }
        } else if (id == R.id.guess_a_tv || id == R.id.guess_h_tv) { // 主队/客队投注
            // Ball-king bets need a logged-in user. The dialog title shows home versus away names
            // and the side note, such as "主" plus the home odds.
            if (LoginChecker.ensureLoggedIn(getActivity())) {
                if (selectedBallKing != null) {
                    LaunchBstModel.MatchListEntity match = selectedBallKing.getMatch();
                    String title = String.format("选择的球队：(%s [%s])", match.getTeamHName() + "VS" + match.getTeamAName(), selectedBallKing.getNote());
                    Spanned info = SpanUtil.colorText(title, new int[]{
                            Color.RED,
                    });
                    betDialog = MatchGuessBetDialog.newInstance(getActivity(), getChildFragmentManager(), info);
                    if (betDialog != null) {
                        betDialog.setListener(new MatchGuessBetDialog.OnScoreSelectedListener() {
                            @Override
                            public void onScoreSelected(int score) {
                                StatisticsManager.recordDefault(getActivity(), "50011", "球王争霸-赛事竞猜-赛事详情-下注");
                                // Reads the field when the score is chosen, so it bets on the
                                // latest ball-king selection rather than one captured at dialog
                                // creation.
                                placeBallKingBet(selectedBallKing, score);
                            }
                        });
                    }
                }
            }
        } else if (id == R.id.title_guess_image) {
            if (titleClickListener != null)
                titleClickListener.onClick(v);
        } else if (id == R.id.answer1_view || id == R.id.answer2_view) {
            // Answer options use the LoginGuard check instead of LoginChecker, then open the same
            // score dialog with the answer text.
            if (selectedAnswer != null && LoginGuard.getInstance().checkLogin(this)) {
                Spanned info = SpanUtil.colorText(String.format("选择：[(%s)]", selectedAnswer.getDesc()), new int[]{
                        Color.RED,
                });
                betDialog = MatchGuessBetDialog.newInstance(getActivity(), getChildFragmentManager(), info);
                if (betDialog != null)
                    betDialog.setListener(new MatchGuessBetDialog.OnScoreSelectedListener() {
                        @Override
                        public void onScoreSelected(int score) {
                            submitAnswer(selectedAnswer, score);
                        }
                    });
            }
        }
    }

    /**
     * 这个是竞猜提交的投注事件
     */
    private void submitAnswer(GuessAnswer selectedAnswer, int score) {
        // Shows the server message, or the error text on failure. Either way it then closes the
        // dialog, reloads from the match list and posts sendPlaySuccess.
        GuessQuestionApi.postGuess(getActivity(), leagueId, selectedAnswer.getId(), score,
                new ApiCallback<AnalysisModels.AttentionResult>() {
                    @Override
                    public void onResult(ApiRequestResponse2<AnalysisModels.AttentionResult> arr) {
                        String msg;
                        if (arr.hasException()) {
                            msg = arr.getErrorMessage();
                        } else {
                            msg = arr.getData().getMessage();
                        }
                        ToastUtil.getInstance(getActivity()).showToast(msg);
                        if (betDialog != null) betDialog.dismissAllowingStateLoss();
                        promotionPresenter.loadMatchList(getActivity(), leagueId, CompeteGuessFragment.this);
                        EventBus.getDefault().post(new sendPlaySuccess());
                    }
                });
    }

    /**
     * 提交竞猜题答案的回调
     */
    @Override
    public void onAddAnswerResult(boolean isSucess, String msg, GuessAddAnswerModel guessAddAnswerModel) {
        // On success the timer is stopped and the whole chain reloads from the match list;
        // refreshView later restarts the timer.
        loadingDialog.dismiss();
        if (isSucess) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            promotionPresenter.loadMatchList(getActivity(), leagueId, CompeteGuessFragment.this);
        } else {
            ToastUtil.getInstance(getActivity()).showToast(msg);
        }
    }


    /**
     * 获取赛事列表的callback
     */
    @Override
    public void onMatchListResult(boolean isSuccess, String msg, ArrayList<LaunchBstModel> launchBstModels) {
        // Clearing first means each chain run rebuilds the list from scratch. On success only the
        // first LaunchBstModel is read, so the result list must be non-empty.
        adapter.clearItems();
        if (isSuccess) {
            if (launchBstModels.get(0).getMatchList().size() > 0) {
                matchList.clear();
                matchList = launchBstModels.get(0).getMatchList();
                adapter.addItem(1);
                adapter.appendItems(launchBstModels.get(0).getMatchList());
            }
        } else {
            ToastUtil.getInstance(getActivity()).showToast(msg);
        }
        // Runs whatever the result, continuing the chain to the guess questions.
        promotionPresenter.loadCompeteGuess(getActivity(), liveId, CompeteGuessFragment.this);
    }

    private void placeBallKingBet(BallKingItem ballKingItem, int betAmount) {
        if (ballKingItem == null) return;
        // The balance is checked before the zero check. Example: balance 50 and bet 100 shows the
        // not-enough toast, and a 0 bet with any balance shows the cannot-be-zero toast.
        if (MyApplication.getCurrentUser().getBetScore() < betAmount) {
            ToastUtil.getInstance(getActivity()).showToast(getString(R.string.game_money_no_enough));
            return;
        }
        if (betAmount == 0) {
            ToastUtil.getInstance(getActivity()).showToast(getString(R.string.game_money_can_not_zero));
            return;
        }
        LaunchBstModel.MatchListEntity match = ballKingItem.getMatch();
        // Builds comma-separated matchData: match id, home name and id, away name and id, close
        // time in seconds, handicap value, side (1 or -1), that side's odds, and company name.
        // Example for position 2: ...,-1,<away odds>,<company>. Names containing commas would add
        // fields.
        StringBuilder sb = new StringBuilder("");
        sb.append(match.getMatchId()).append(",");
        sb.append(match.getTeamHName()).append(",");
        sb.append(match.getTeamHId()).append(",");
        sb.append(match.getTeamAName()).append(",");
        sb.append(match.getTeamAId()).append(",");
        sb.append(match.getSaleCloseTime().getTime() / 1000).append(",");
        LaunchBstModel.CompanysData companysEntity = ballKingItem.getCompanys();
        LaunchBstModel.CompanysData.OddsListEntity ood = ballKingItem.getOdds();
        sb.append(ood.getConcedeVal()).append(",");
        int type = ballKingItem.getPosition();
        if (type == 1) {
            sb.append(1);
        } else {
            sb.append(-1);
        }
        sb.append(",");
        if (type == 1) {
            sb.append(ood.getHOdds());
        } else {
            sb.append(ood.getAOdds());
        }
        sb.append(",").append(companysEntity.getCompanyName());
        postBet(sb.toString(), betAmount, ballKingItem.getLabel());
    }

    /**
     * @param type 6：球王赛竞猜
     */
    private void postBet(String matchData, int amount, String type) {
        // Sends the user id, bet type, site domain, amount, the user's crypto value and matchData
        // as form parameters. Nothing is sent if the activity is gone or finishing.
        String url = ApiUrls.betV6Url;
        AbRequestParams params = new AbRequestParams();
        params.put("memberId", AppState.getCurrentUserId() + "");
        params.put("type", type);
        params.put("nodeId", AppConfig.getSiteDomain());
        params.put("score", amount + "");
        params.put("cer", AppState.currentUser.getCryptoCer());
        params.put("matchData", matchData);
        Logger.info("aaa", "投注：" + url);
        Logger.info("aaa", "投注参数：" + params);
        if (getActivity() == null || getActivity().isFinishing()) return;
        new AbHttpUtil<>(getActivity()).post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                if (getActivity() == null || getActivity().isFinishing()) return;
                Logger.info("aaa", "投注结果：" + content);
                // An unparseable body shows a generic error. Otherwise the server message is
                // always shown, and sendPlaySuccess is posted whether or not the bet was accepted.
                ABaseModel response = JsonHelper.fromJson(content, ABaseModel.class);
                if (response == null) {
                    ToastUtil.getInstance(getActivity()).showToast("投注出现错误");
                    return;
                }
                ToastUtil.getInstance(getActivity()).showToast(response.getMsg());
                // Code 0 with status 1 counts as accepted. After a 100 ms delay, the dialog closes
                // and the list reloads.
                if (response.getCode() == 0 && response.getStatus() == 1) {
                    new Handler().postDelayed(new Runnable() {  //给个100ms 延迟刷新
                        @Override
                        public void run() {
                            if (betDialog != null) betDialog.dismissAllowingStateLoss();
                            promotionPresenter.loadMatchList(getActivity(), leagueId, CompeteGuessFragment.this);
                        }
                    }, 100);
                }
                EventBus.getDefault().post(new sendPlaySuccess());
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * 竞猜分组的回调
     */
    @Override
    public void onGuessGroupResult(boolean isSuccess, String msg, GuessGroup guessGroup) {
        // On success with items, ballKingList, allItems, openItems and closedItems are replaced,
        // and each item's end time feeds isUpdate and answerTimes.
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (isSuccess
                && guessGroup.getItems().size() > 0) {
            ballKingList.clear();
            ballKingList = guessGroup.getItems();
            allItems.clear();
            openItems.clear();
            closedItems.clear();
            allItems.addAll(guessGroup.getItems());
            for (GuessGroup.GuessItem item : allItems) {
                if (item.getOrder() == 1) {
                    openItems.add(item);
                } else {
                    closedItems.add(item);
                }
                // Each item is split into open or closed before its end time is parsed, so an
                // unparseable time still leaves it listed but adds no answer time.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                long currentTime = System.currentTimeMillis();
                try {
                    long openTime = sdf.parse(item.getEndTime()).getTime();
                    if (openTime >= currentTime && !this.isUpdate) {
                        this.isUpdate = true;
                    }
                    // Minutes past the end time, taken within one hour. Example: 90 minutes past
                    // gives 5,400,000 % 3,600,000 = 1,800,000 ms, which is 30. An end time 10
                    // minutes ahead gives -600,000 ms, which is -10, because Java's remainder
                    // keeps the sign.
                    int guessAnswerTime = (int) (((currentTime - openTime) % (1000 * 60 * 60)) / (1000 * 60));
                    answerTimes.add(guessAnswerTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // Marker 3 heads the open groups and marker 4 the closed ones; an empty part adds
            // neither marker nor items.
            if (openItems.size() > 0) {
                adapter.addItem(3);
                adapter.appendItems(openItems);
            }
            if (closedItems.size() > 0) {
                adapter.addItem(4);
                adapter.appendItems(closedItems);
            }
            refreshView();
        } else {
            refreshView();
        }
    }

    private void refreshView() {
        // matchList and ballKingList are only replaced when a load returns items, so a later empty
        // load keeps their earlier contents for this check. When all three are empty, the list
        // holds only the "NULL" placeholder.
        if (ballKingList.size() == 0
                && guessData.size() == 0
                && matchList.size() == 0) {
            Logger.info("aaa", ">>>>>>>>>>null");
            adapter.clearItems();
            adapter.addItem("NULL");
        } else {
            // Ascending sort puts the largest window last, where startCountDown reads it.
            Collections.sort(answerTimes);
            startCountDown();
        }
    }
}
