/*
 * Drives two overlays in a live chat room: a match betting card and a timed question poll.
 * bindMatchAndCheckBet stores the match, and for a logged-in user on a match with betting who has
 * not already bet on it, requestMatchInfo fetches the match and bindMatchInfo fills the card and
 * wires its two odds views to showBetDialog. Picking a score in that dialog runs placeBet, which
 * checks the balance and builds a comma-separated selection string that submitBet posts.
 * showQuestion shows a question with a countdown, and the options adapter calls back submitAnswer,
 * which sends the chosen option and briefly shows the support ratio. matchData, question and
 * betDialog carry state between these steps, and release cancels pending requests and the timer.
 */
package com.lansator.sportsapp.biz.dklivechatpage.holder;

import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bst.model.dkactvity.DkGuessSuccessEvent;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.ballKing.BallKingItem;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.ballkingpage.dialog.MatchGuessBetDialog;
import com.lansator.sportsapp.biz.dklivechatpage.adapter.GuessSelectionAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppState;
import com.lansator.bst.image.ImageLoader;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.model.LaunchBstModel;
import com.lansator.sportsapp.model.dklive.ChatRoomDetail;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.model.socket.QuestionData;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog3;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The options adapter built in showQuestion reports a tapped option through this listener
 * interface, which lands in submitAnswer with the option text and its zero-based position.
 */
public class DkGuessHolder implements GuessSelectionAdapter.OnGuessSelectListener {

    /**
     * These views are filled by ButterKnife.bind in the constructor and set back to null by the
     * binding's unbind, so no method here should run outside that window.
     */
    @BindView(R.id.guess_question_tv)
    TextView mGuessQuestionTv;
    @BindView(R.id.guess_selection_rv)
    RecyclerView mGuessSelectionRv;
    @BindView(R.id.guess_counter_tv)
    TextView mGuessCounterTv;
    @BindView(R.id.question_guess_layout)
    LinearLayout mQuestionGuessLayout;
    @BindView(R.id.bk_guess_match_tv)
    TextView mBkMatchTv;
    @BindView(R.id.bk_guess_left_team_tv)
    TextView mBkLeftTeamTv;
    @BindView(R.id.bk_guess_left_img_iv)
    ImageView mBkLeftImgIv;
    @BindView(R.id.bk_guess_right_img_iv)
    ImageView mBkRightImgIv;
    @BindView(R.id.bk_guess_right_team_tv)
    TextView mBkRightTeamTv;
    @BindView(R.id.bk_guess_draw_odds_tv)
    TextView mBkDrawOddsTv;
    @BindView(R.id.bk_guess_left_odds_tv)
    TextView mBkLeftOddsTv;
    @BindView(R.id.bk_guess_right_odds_tv)
    TextView mBkRightOddsTv;
    @BindView(R.id.bk_guess_layout)
    RelativeLayout mBkLayout;
    @BindView(R.id.result_layout)
    LinearLayout mResultLayout;
    @BindView(R.id.result_tv)
    TextView mResultTv;

    private static final int DURATION_MS = 10 * 1000;
    private AbstractActivity activity;

    /**
     * Root view handed to ButterKnife; every bound view below is looked up inside it.
     */
    public View rootView;

    private AbHttpUtil httpUtil;
    private LoadingDialog3 loadingDialog;

    /**
     * Replaced on every bindMatchAndCheckBet call and read by requestMatchInfo and submitAnswer;
     * submitAnswer does nothing while it is still null.
     */
    private ChatRoomDetail.DataEntity matchData;

    /**
     * The single active question timer; showQuestion cancels it before making a new one and
     * release cancels it on teardown.
     */
    private CountDownTimer countDownTimer;
    /**
     * Last question shown; its qid goes with the answer, and submitAnswer does nothing until one
     * has been shown.
     */
    private QuestionData question;
    /**
     * Most recent bet dialog, kept so a successful bet can dismiss it from the delayed runnable in
     * submitBet.
     */
    private MatchGuessBetDialog betDialog;

    public DkGuessHolder(AbstractActivity activity, View rootView) {
        this.activity = activity;
        this.rootView = rootView;
        // Binding must come before setupSelectionGrid, which uses mGuessSelectionRv and would find
        // it null otherwise.
        ButterKnife.bind(this, rootView);

        httpUtil = new AbHttpUtil(activity);
        loadingDialog = new LoadingDialog3(activity);

        setupSelectionGrid();
    }

    private void setupSelectionGrid() {
        // Answer options are laid out two per row.
        mGuessSelectionRv.setLayoutManager(new GridLayoutManager(activity, 2));
    }

    /**
     * Hides only the betting card; the question panel and the result line are left as they are.
     */
    @OnClick(R.id.bk_guess_close_btn)
    public void onClick() {
        mBkLayout.setVisibility(View.GONE);
    }

    public void bindMatch(ChatRoomDetail.DataEntity matchEntity) {
        // Convenience entry that always checks the user's earlier bets before showing the card.
        bindMatchAndCheckBet(matchEntity, true);
    }

    /**
     * 绑定比赛
     *
     * @param matchEntity
     * @param checkBet    是否检查购买
     */
    public void bindMatchAndCheckBet(ChatRoomDetail.DataEntity matchEntity, boolean checkBet) {
        // Stored before the login check, so submitAnswer has the match even when the user is not
        // logged in and the card is never requested.
        this.matchData = matchEntity;

        if (!LoginChecker.isLoggedIn()) {
            return;
        }

        // All three conditions must hold; with checkBet false the match is only stored and no card
        // is requested.
        if (matchData.hasBet() && matchData.isMatch() && checkBet) {
            String betIds = MyApplication.getCurrentUser().getBetIds();

            // betIds is a comma-separated list of match ids; an exact match means the user already
            // bet here, so the card stays hidden and no request is made. For example with "12,34",
            // match id "34" returns early but "345" does not.
            if (!TextUtils.isEmpty(betIds)) {
                String[] ids = betIds.split(",");
                for (String id : ids) {
                    if (TextUtils.equals(id, matchData.getMatchId())) {
                        // 不显示
                        return;
                    }
                }
            }

            requestMatchInfo();
        }
    }

    private void loadTeamLogo(String url, ImageView imageView) {
        // Shows the logo cropped to a circle as wide as the view's layout width, with a default
        // header image as placeholder.
        ImageLoader.getInstance().displaySizedWithListener(url, imageView, R.drawable.bg_default_header_small, new ImageLoader.CircleDisplayer(imageView.getLayoutParams().width));
    }

    /**
     * Fetches the betting data for the stored match id; only the first model and its first match
     * are used.
     */
    private void requestMatchInfo() {
        String url = ApiUrls.qwMatchListUrl;
        AbRequestParams params = new AbRequestParams();
        params.put("matchId", matchData.getMatchId());
        httpUtil.get(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                List<LaunchBstModel> bstModels = JsonHelper.parseList(content, LaunchBstModel.class);
                // A null or empty list hides the card.
                if (bstModels == null || bstModels.size() == 0) {
                    mBkLayout.setVisibility(View.GONE);
                } else {
                    LaunchBstModel bstModel = bstModels.get(0);

                    // An empty match list returns without touching visibility, so the card keeps
                    // whatever state it had.
                    if (bstModel.getMatchList().size() == 0) {
                        return;
                    }

                    mBkLayout.setVisibility(View.VISIBLE);

                    bindMatchInfo(bstModel.getMatchList().get(0));
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                // Failure only shows a toast; the card's visibility is not changed.
                ToastUtil.getInstance(activity).show("加载失败");
            }

            @Override
            public void onStart() {
                super.onStart();
                // Shown on start and dismissed in onFinish, which covers both success and failure.
                loadingDialog.show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                loadingDialog.dismiss();
            }
        });
    }

    private void bindMatchInfo(final LaunchBstModel.MatchListEntity match) {
        // Label joins the league name, the end time and a deadline suffix, separated by a space.
        String label = match.getLeagueName() + " " + match.getEndTime() + "截止";
        mBkMatchTv.setText(label);
        mBkLeftTeamTv.setText(match.getTeamHName());
        mBkRightTeamTv.setText(match.getTeamAName());
        loadTeamLogo(match.gethTeamImg(), mBkLeftImgIv);
        loadTeamLogo(match.getaTeamImg(), mBkRightImgIv);

        final List<LaunchBstModel.CompanysData> companys = match.getCompanys();
        // Only the first company's odds are read; when it has none, the odds texts and click
        // listeners keep whatever a previous bind set.
        if (companys.size() > 0 && companys.get(0).getOddsList().size() > 0) {
            List<LaunchBstModel.CompanysData.OddsListEntity> oddsList = companys.get(0).getOddsList();
            for (final LaunchBstModel.CompanysData.OddsListEntity item : oddsList) {
                // The first entry of type "an" fills the three odds views and the break stops the
                // scan; if no entry has that type nothing is set.
                if ("an".equals(item.getType())) {
                    mBkLeftOddsTv.setText(String.format("主队%s", item.getHOdds()));
                    mBkDrawOddsTv.setText(String.format("%s", item.getConcede()));
                    mBkRightOddsTv.setText(String.format("客队%s", item.getAOdds()));

                    mBkLeftOddsTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Position 1 marks the home side and 2 the away side; placeBet reads
                            // it to pick the side sign and odds, and the note carries the tapped
                            // text into the dialog.
                            BallKingItem ballKingItem = new BallKingItem(match, companys.get(0), item, 1);
                            ballKingItem.setNote(mBkLeftOddsTv.getText().toString());
                            showBetDialog(ballKingItem);
                        }
                    });
                    mBkRightOddsTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BallKingItem ballKingItem = new BallKingItem(match, companys.get(0), item, 2);
                            ballKingItem.setNote(mBkRightOddsTv.getText().toString());
                            showBetDialog(ballKingItem);
                        }
                    });

                    break;
                }
            }
        }
    }

    private void showBetDialog(final BallKingItem bkItem) {
        if (!LoginChecker.ensureLoggedIn(activity)) {
            return;
        }

        LaunchBstModel.MatchListEntity match = bkItem.getMatch();
        // Builds the selection line from both team names and the tapped odds text, colored with a
        // single red value.
        Spanned span = SpanUtil.colorText(
                String.format("选择的球队：(%s [%s])",
                        (match.getTeamHName() + "VS" + match.getTeamAName()),
                        bkItem.getNote()),
                new int[]{0xffff0000});
        // The dialog is created here; when newInstance returns null no listener is attached and no
        // bet can follow. The int the dialog reports is used as the bet score.
        betDialog = MatchGuessBetDialog.newInstance(activity, activity.getSupportFragmentManager(), span);
        if (betDialog != null) {
            betDialog.setListener(new MatchGuessBetDialog.OnScoreSelectedListener() {
                @Override
                public void onScoreSelected(int id) {
                    placeBet(bkItem, id);
                }
            });
        }
    }

    public void showQuestion(QuestionData data) {
        // A null question is ignored and leaves the current panel untouched.
        if (data == null) {
            return;
        }
        // Hides the betting card so it does not show together with the question.
        if (mBkLayout.getVisibility() == View.VISIBLE) {
            mBkLayout.setVisibility(View.GONE);
        }

        // Display time is in seconds; for example 15 becomes 15000 ms, counted down in 1000 ms
        // steps.
        int durationMs = data.getDisplayTime() * 1000;
        question = data;
        mQuestionGuessLayout.setVisibility(View.VISIBLE);
        mGuessQuestionTv.setText(data.getQuestion());
        GuessSelectionAdapter adapter = new GuessSelectionAdapter(activity, data.getItems());
        adapter.setListener(this);
        mGuessSelectionRv.setAdapter(adapter);
        // Starting text comes from the question itself until the timer's ticks replace it with the
        // seconds left.
        mGuessCounterTv.setText(data.getTime());

        // Cancelling the previous timer stops its onFinish from hiding the new question early.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(durationMs, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors, so 9500 ms left shows as 9.
                mGuessCounterTv.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // The panel closes when time runs out whether or not an answer was sent.
                mQuestionGuessLayout.setVisibility(View.GONE);
            }
        };
        countDownTimer.start();
    }

    /**
     * Sends the tapped option for the current question; does nothing until both a question and a
     * match are known.
     */
    @Override
    public void submitAnswer(final String text, int position) {
        if (question == null || matchData == null) {
            return;
        }

        String url = ApiUrls.liveAddAnswerUrl;
        AbRequestParams params = new AbRequestParams();
        params.put("matchid", matchData.getMatchId());
        params.put("liveid", matchData.getLiveid());
        params.put("qid", question.getQid());
        // Answers are sent one-based, so the first option at position 0 is sent as 1.
        params.put("myanswer", position + 1);
        httpUtil.get(url, params, new AbStringHttpResponseListener() {

            @Override
            public void onStart() {
                super.onStart();
                loadingDialog.show();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                BaseModel answerResultModel = JsonHelper.fromJson(content, BaseModel.class);
                if (answerResultModel == null) {
                    ToastUtil.getInstance(activity).show("请求失败");
                } else {
                    // A non-zero code shows the server's message; code 0 treats the data string as
                    // the share of users backing this answer.
                    if (answerResultModel.getCode() != 0) {
                        ToastUtil.getInstance(activity).show(answerResultModel.getErrMsg());
                    } else {
                        String ratio = answerResultModel.getData();
                        mQuestionGuessLayout.setVisibility(View.GONE);
                        mResultLayout.setVisibility(View.VISIBLE);
                        String result = String.format("当前[%s]用户支持[%s]", ratio, text);
                        mResultTv.setText(SpanUtil.colorText(result, new int[]{0xffff0000}));
                        // The result line stays up for 3000 ms, posted on the layout so the hide
                        // runs on the UI thread.
                        mResultLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mResultLayout.setVisibility(View.GONE);
                            }
                        }, 3000);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                ToastUtil.getInstance(activity).show("请求失败, 请检查网络");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * 下注
     *
     * @param bkItem 下注球队
     * @param score  下注的金额
     */
    private void placeBet(BallKingItem bkItem, int score) {
        // A null item is ignored with no message.
        if (bkItem == null) {
            return;
        }

        // 检查余额
        boolean enoughScore = MyApplication.getCurrentUser().getBetScore() >= score;
        // Balance is checked before the zero check, so a score of 0 passes this test for any
        // non-negative balance and is then rejected below.
        if (!enoughScore) {
            String msg = activity.getString(R.string.game_money_no_enough);
            ToastUtil.getInstance(activity).show(msg);
            return;
        }

        if (0 == score) {
            String msg = activity.getString(R.string.game_money_can_not_zero);
            ToastUtil.getInstance(activity).show(msg);
            return;
        }

        LaunchBstModel.MatchListEntity match = bkItem.getMatch();
        // Fields in order: match id, home name, home id, away name, away id, sale close time,
        // concede value, side, that side's odds, company name.
        StringBuilder sb = new StringBuilder("");
        sb.append(match.getMatchId());
        sb.append(",");
        sb.append(match.getTeamHName());
        sb.append(",");
        sb.append(match.getTeamHId());
        sb.append(",");
        sb.append(match.getTeamAName());
        sb.append(",");
        sb.append(match.getTeamAId());
        sb.append(",");
        Date saleCloseTime = match.getSaleCloseTime();
        // Milliseconds become whole seconds, for example 1500000000000 becomes 1500000000.
        long time = saleCloseTime.getTime() / 1000;
        sb.append(time);
        sb.append(",");

        LaunchBstModel.CompanysData.OddsListEntity odds = bkItem.getOdds();
        LaunchBstModel.CompanysData companysData = bkItem.getCompanys();
        sb.append(odds.getConcedeVal());
        sb.append(",");
        int bet = bkItem.getPosition();
        // Position 1 sends side 1 with the home odds; any other position sends -1 with the away
        // odds.
        if (bet == 1) {
            sb.append("1");
        } else {
            sb.append("-1");
        }

        sb.append(",");
        if (bet == 1) {
            sb.append(odds.getHOdds());
        } else {
            sb.append(odds.getAOdds());
        }

        sb.append(",");
        sb.append(companysData.getCompanyName());

        String selectStr = sb.toString();
        submitBet(selectStr, score);
    }

    /**
     * 提交下注
     */
    private void submitBet(String selectStr, int score) {
        String url = ApiUrls.betV6Url;
        AbRequestParams params = new AbRequestParams();
        params.put("memberId", String.valueOf(AppState.getCurrentUserId()));
        params.put("type", "6");
        params.put("nodeId", AppConfig.getSiteDomain());
        params.put("score", String.valueOf(score));
        params.put("matchData", selectStr);

        Logger.info("aaa", "投注：" + url);
        Logger.info("aaa", "投注参数：" + params);

        // 证书不写入日志
        params.put("cer", AppState.currentUser.getCryptoCer());

        // When the activity is gone or finishing the built parameters are dropped and no request
        // is sent.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        httpUtil.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                Logger.info("aaa", "投注结果：" + content);
                ABaseModel baseInfo = JsonHelper.fromJson(content, ABaseModel.class);
                if (baseInfo == null) {
                    ToastUtil.getInstance(activity).show("投注出现错误");
                } else {
                    // Any parsed response shows its message and posts both events, whatever its
                    // code and status; only code 0 with status 1 closes the dialog.
                    ToastUtil.getInstance(activity).show(baseInfo.getMsg());
                    EventBus.getDefault().post(new DkGuessSuccessEvent());

                    if (baseInfo.getCode() == 0 && baseInfo.getStatus() == 1) {
                        // Waits 100 ms before closing; dismissAllowingStateLoss keeps the dismiss
                        // from throwing after the activity's state is saved, and the card is
                        // hidden only when a dialog exists.
                        Handler mHandler = new Handler();
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // 关闭下注 dialog
                                if (betDialog != null) {
                                    betDialog.dismissAllowingStateLoss();
                                    mBkLayout.setVisibility(View.GONE);
                                }
                            }
                        }, 100);
                    }

                    // 发送下注成功的通知
                    EventBus.getDefault().post(new sendPlaySuccess());
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                loadingDialog.show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                loadingDialog.dismiss();
            }
        });
    }


    /**
     * Teardown: cancels every request on this holder's http helper and stops the question timer.
     */
    public void release() {
        httpUtil.cancelAll();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
