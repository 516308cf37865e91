/*
 * Shows one match's live betting screen: a RecyclerView list filled by HTTP calls, and a bottom
 * popup for placing a stake. loadBetList rebuilds the shared items list with a header, one row per
 * bet and a footer, then calls loadCattleMen to append more rows. loadBetScore runs alongside it
 * and builds the popup once the stake options arrive. Tapping a bet calls onCallback, which
 * records the bet's ids and odds and opens the popup; confirming dismisses it and submitBet posts
 * the stake, showing a tip dialog on success. The bet fields and betScore are shared between these
 * steps, so onCallback must run before submitBet.
 */
package com.lansator.sportsapp.biz.ballkingpage.askQuiz;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.adapter.realtimeguess.BetListAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.bstpage.CattleManProductInfoActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.Callback;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.CattleManModel;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.model.realtime.BetListModel;
import com.lansator.sportsapp.model.realtime.BetScoreModel;
import com.lansator.sportsapp.model.realtime.RealTimeGuessInfoModel;
import com.lansator.sportsapp.model.realtime.RealTimeGuessListModel;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.CustomPopupWindow;
import com.lansator.sportsapp.widget.dialog.CustomDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述：实时投注详情
 */
public class RealTimeGuessInfoActivity extends AbstractActivity implements View.OnClickListener, PopupWindow.OnDismissListener, BetListAdapter.RealTimeListener, Callback<BetListModel> {


    @BindView(R.id.realtime_guess_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.realtime_topview)
    RelativeLayout mRealtimeTopView;
    @BindView(R.id.ll_layout)
    LinearLayout mLlLayout;//整个布局的底布局

    /**
     * Rows for the adapter, each a type code with its data: 0 wraps the match details, 1 a
     * BetListModel, 2 a CattleManModel.DataEntity and 3 carries no data. The adapter holds this
     * same list, so every change is followed by notifyDataSetChanged.
     */
    ArrayList<RealTimeGuessInfoModel> items = new ArrayList<>();

    BetListAdapter betAdapter;
    /**
     * Intent extra keys read in onCreate; a state of "1" makes onMoreClick send a local broadcast
     * before finishing.
     */
    public static final String EXTRA_MATCH_ID = "matchId";
    public static final String EXTRA_STATE = "state";

    String matchId;
    String state;

    /**
     * Built only once loadBetScore parses a response, so it is null until then and again after
     * onDestroy.
     */
    CustomPopupWindow guessPopup; //竞猜弹出框布局
    View popupView;//投注布局

    /**
     * Stake options; its score list is read at indexes 0, 1 and 2, so the popup code needs at
     * least three entries.
     */
    BetScoreModel betScoreModel;

    /**
     * The first three are set by onCallback from the tapped bet; submitBet sends betInfoId and
     * itemId, and updateProfit multiplies by betOdds.
     */
    String betInfoId;
    int itemId;
    double betOdds;
    /**
     * scoreNumber is the chosen option's value, used for the profit shown when the popup opens;
     * scoreValue is the same option as text and acts as the add/reduce step; betScore is the stake
     * submitBet sends, kept equal to the displayed score.
     */
    int scoreNumber;
    String scoreValue;
    String betScore;

    /**
     * Wraps popupView and is created in showGuessPopup; updateProfit uses it, which onCallback
     * allows only after checking guessPopup.
     */
    ViewHolder viewHelper;

    CustomDialog tipDialog;
    View tipView;//投注提示布局

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_realtimeguess_info);
        ButterKnife.bind(this);
        setTitleBarVisible(false);
        matchId = getIntent().getStringExtra(EXTRA_MATCH_ID);
        state = getIntent().getStringExtra(EXTRA_STATE);
        // Inflated once, before the list loads, because showGuessPopup wraps this view and can run
        // as soon as loadBetScore answers.
        popupView = View.inflate(this, R.layout.pop_realtime_guess, null);

        applyStatusBarPadding(mRealtimeTopView);
        initBetList();
    }

    private void initBetList() {
        LinearLayoutManager llm = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        betAdapter = new BetListAdapter(this, items);
        betAdapter.setBetListener(this);
        betAdapter.setMoreListener(this);
        mRecyclerView.setLayoutManager(llm);
        mRecyclerView.setAdapter(betAdapter);
        // The two requests run independently and may answer in either order; only the score
        // response builds the popup.
        loadBetList();
        loadBetScore();
    }

    private void loadBetList() {
        String uri = ApiUrls.matchMiniUrl + "?matchId=" + matchId;
        Logger.info("aaa", uri);
        httpClient.get(uri, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                // Clearing and refreshing before parsing means a reload never shows stale rows; if
                // the response fails to parse, the list stays empty.
                items.clear();
                betAdapter.notifyDataSetChanged();
                RealTimeGuessListModel object = JsonHelper.fromJson(content, RealTimeGuessListModel.class);
                if (object != null && object.getStatus() == 1 && object.getData() != null) {
                    if (object.getData().getMatchDetails() != null) {
                        RealTimeGuessInfoModel realtime_topview = new RealTimeGuessInfoModel(0, object.getData().getMatchDetails());
                        items.add(realtime_topview);
                    }
                    // The header row is added only when match details exist, but the footer is
                    // always added after the bet rows.
                    for (BetListModel betListModel : object.getData().getBetList()) {
                        RealTimeGuessInfoModel betmodel = new RealTimeGuessInfoModel(1, betListModel);
                        items.add(betmodel);
                    }
                    RealTimeGuessInfoModel recommer_bottom = new RealTimeGuessInfoModel(3);
                    items.add(recommer_bottom);
                    betAdapter.notifyDataSetChanged();
                    // Called only after a successful bet list, so its type 2 rows are appended
                    // after the footer.
                    loadCattleMen();
                } else if (object != null && object.getStatus() == 0) {
                    // Status 0 shows the server's message; any other status or unparsable content
                    // leaves the list empty with no message.
                    ToastUtil.getInstance(RealTimeGuessInfoActivity.this).show(object.getMsg());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    private void loadCattleMen() {
        String uri = ApiUrls.findBetWebServiceUrl + "?memberid=" + AppState.getCurrentUserId() + "&matchId=" + matchId;
        Logger.info("aaaa", uri);
        httpClient.get(uri, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);

                CattleManModel cattleManModel = JsonHelper.fromJson(content, CattleManModel.class);
                // Needs status 1 and a non-empty data list; otherwise the list stays as
                // loadBetList built it.
                if (cattleManModel != null && cattleManModel.getStatus() == 1 && cattleManModel.getData() != null && cattleManModel.getData().size() > 0) {
                    for (CattleManModel.DataEntity dataEntity : cattleManModel.getData()) {
                        RealTimeGuessInfoModel cattleMen = new RealTimeGuessInfoModel(2, dataEntity);
                        items.add(cattleMen);
                    }

                    betAdapter.notifyDataSetChanged();
                }


            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    private void loadBetScore() {
        String uri = ApiUrls.betGuessScoreUrl + "?memberid=" + AppState.getCurrentUserId();
        Logger.info("aaaaa", uri);
        httpClient.get(uri, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                // Stored even when null; onCallback checks it before opening the popup.
                betScoreModel = JsonHelper.fromJson(content, BetScoreModel.class);
                if (betScoreModel != null) {
                    showGuessPopup();
                }
                Logger.info("aaaaa", content);

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /*投注的弹出框*/
    private void showGuessPopup() {
        // Focusable and outside-touchable, so tapping outside closes the popup and triggers
        // onDismiss.
        guessPopup = new CustomPopupWindow.Builder(this)
                .setContentView(popupView)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setBackgroundDim(true, 0.6f)
                .setAnimationStyle(R.style.take_photo_anim)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOnDismissListener(this)
                .create();


        // The first option starts selected: step, stake and number all take its value. With
        // options 10, 50 and 100, the stake shows 10 and each add/reduce press moves by 10.
        scoreValue = betScoreModel.getData().getScore().get(0).getVal();
        betScore = betScoreModel.getData().getScore().get(0).getVal();
        scoreNumber = Integer.parseInt(betScoreModel.getData().getScore().get(0).getVal());
        viewHelper = new ViewHolder(this, popupView);
        viewHelper.setText(R.id.pop_realtime_score_tv, scoreValue)
                .setHtmlText(R.id.pop_realtime_profit, Html.fromHtml("猜对可赢 " + "<font color='#5B70C3'>" + betScoreModel.getData().getScore().get(0).getVal() + "</font>" + " 金菠萝"))
                .setHtmlText(R.id.pop_realtime_usermoney, "现有 " + "<font color='#5B70C3'>" + betScoreModel.getData().getUserScore() + "</font>" + " 金菠萝")
                .setEnabled(R.id.pop_guess_min_tv, betScoreModel.getData().getScore().get(0).isValid())
                .setEnabled(R.id.pop_guess_center_tv, betScoreModel.getData().getScore().get(1).isValid())
                .setEnabled(R.id.pop_guess_max_tv, betScoreModel.getData().getScore().get(2).isValid())

                .setText(R.id.pop_guess_min_tv, betScoreModel.getData().getScore().get(0).getVal())
                .setText(R.id.pop_guess_center_tv, betScoreModel.getData().getScore().get(1).getVal())
                .setText(R.id.pop_guess_max_tv, betScoreModel.getData().getScore().get(2).getVal())

                .setBackgroundRes(R.id.pop_guess_min_tv, R.drawable.shape_realtime_pop_money_on)
                .setTextColor(R.id.pop_guess_min_tv, Color.parseColor("#FFFFFF"))
                .setOnClickListener(R.id.realtime_pop_corfmin, this)
                .setOnClickListener(R.id.pop_realtime_usermoney, this)
                .setOnClickListener(R.id.pop_realtime_add_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Adds the current step to the displayed stake, capped at the user's
                        // balance. With step 10, stake 20 and balance 25, the sum 30 exceeds 25,
                        // so the stake becomes 25.
                        View view = viewHelper.getView(R.id.pop_realtime_score_tv);
                        int mScore = Integer.parseInt(((TextView) view).getText().toString().trim());
                        int score = mScore + Integer.parseInt(scoreValue);
                        if (score > betScoreModel.getData().getUserScore()) {
                            betScore = betScoreModel.getData().getUserScore() + "";
                            viewHelper.setText(R.id.pop_realtime_score_tv, betScore);
                            updateProfit(betScoreModel.getData().getUserScore());
                        } else {
                            betScore = score + "";
                            viewHelper.setText(R.id.pop_realtime_score_tv, score + "");
                            updateProfit(score);
                        }

                    }
                })
                .setOnClickListener(R.id.pop_realtime_reduce_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Subtracts the step, and keeps the old stake when the result is not above
                        // zero. With step 10 and stake 10, the result is 0, so a toast shows and
                        // the stake stays 10.
                        int mScore = Integer.parseInt(((TextView) viewHelper.getView(R.id.pop_realtime_score_tv)).getText().toString().trim());
                        int score = mScore - Integer.parseInt(scoreValue);
                        if (score > 0) {
                            betScore = score + "";
                            viewHelper.setText(R.id.pop_realtime_score_tv, score + "");
                            updateProfit(score);
                        } else {
                            Toast.makeText(RealTimeGuessInfoActivity.this, "金币必须大于0", Toast.LENGTH_SHORT).show();
                            viewHelper.setText(R.id.pop_realtime_score_tv, mScore + "");
                            betScore = mScore + "";
                            updateProfit(mScore);
                        }

                    }
                })
                .setOnClickListener(R.id.pop_guess_min_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Choosing an option changes only the step, scoreNumber and the highlight;
                        // the displayed stake and betScore keep their value until add or reduce is
                        // pressed.
                        scoreValue = betScoreModel.getData().getScore().get(0).getVal();
                        scoreNumber = Integer.parseInt(betScoreModel.getData().getScore().get(0).getVal());
                        viewHelper
                                .setBackgroundRes(R.id.pop_guess_min_tv, R.drawable.shape_realtime_pop_money_on)
                                .setBackgroundRes(R.id.pop_guess_center_tv, R.drawable.shape_realtime_pop_money)
                                .setBackgroundRes(R.id.pop_guess_max_tv, R.drawable.shape_realtime_pop_money)
                                .setTextColor(R.id.pop_guess_min_tv, Color.parseColor("#FFFFFF"))
                                .setTextColor(R.id.pop_guess_center_tv, Color.parseColor("#989898"))
                                .setTextColor(R.id.pop_guess_max_tv, Color.parseColor("#989898"));
                    }
                })
                .setOnClickListener(R.id.pop_guess_center_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        scoreValue = betScoreModel.getData().getScore().get(1).getVal();
                        scoreNumber = Integer.parseInt(betScoreModel.getData().getScore().get(1).getVal());
                        viewHelper
                                .setBackgroundRes(R.id.pop_guess_min_tv, R.drawable.shape_realtime_pop_money)
                                .setBackgroundRes(R.id.pop_guess_center_tv, R.drawable.shape_realtime_pop_money_on)
                                .setBackgroundRes(R.id.pop_guess_max_tv, R.drawable.shape_realtime_pop_money)
                                .setTextColor(R.id.pop_guess_min_tv, Color.parseColor("#989898"))
                                .setTextColor(R.id.pop_guess_center_tv, Color.parseColor("#FFFFFF"))
                                .setTextColor(R.id.pop_guess_max_tv, Color.parseColor("#989898"));
                    }
                })
                .setOnClickListener(R.id.pop_guess_max_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        scoreValue = betScoreModel.getData().getScore().get(2).getVal();
                        scoreNumber = Integer.parseInt(betScoreModel.getData().getScore().get(2).getVal());
                        viewHelper
                                .setBackgroundRes(R.id.pop_guess_min_tv, R.drawable.shape_realtime_pop_money)
                                .setBackgroundRes(R.id.pop_guess_center_tv, R.drawable.shape_realtime_pop_money)
                                .setBackgroundRes(R.id.pop_guess_max_tv, R.drawable.shape_realtime_pop_money_on)
                                .setTextColor(R.id.pop_guess_min_tv, Color.parseColor("#989898"))
                                .setTextColor(R.id.pop_guess_center_tv, Color.parseColor("#989898"))
                                .setTextColor(R.id.pop_guess_max_tv, Color.parseColor("#FFFFFF"));
                    }
                });

    }

    @Override
    public void onDismiss() {
        // Restores full window alpha after the popup's background dim, then refreshes the list.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1.0f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        betAdapter.notifyDataSetChanged();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The popup closes before submitBet, which sends betScore, betInfoId and itemId as left by
        // the last onCallback and add/reduce presses.
        if (id == R.id.realtime_pop_corfmin) {
            if (guessPopup == null) {
                return;
            }
            guessPopup.dismiss();
            submitBet();
        } else if (id == R.id.pop_realtime_usermoney) {

        }
    }

    private void updateProfit(int score) {
        // Example: odds 1.85 and a stake of 20 give 37.0, rounded to 37.
        long profit = Math.round(betOdds * score);
        viewHelper.setHtmlText(R.id.pop_realtime_profit, Html.fromHtml("猜对可赢 " + "<font color='#5B70C3'>" + profit + "</font>" + " 金菠萝"));
    }

    /*完成下注*/
    private void submitBet() {
        // With no logged-in user, nothing is sent and no message is shown.
        if (AppState.currentUser == null) {
            return;
        }
        String uri = ApiUrls.postBetUrl;
        AbRequestParams params = new AbRequestParams();
        params.put("memberId", AppState.getCurrentUserId());
        params.put("betScore", betScore);
        params.put("cer", AppState.currentUser.getCryptoCer());
        params.put("betInfoId", betInfoId);
        params.put("itemId", itemId);
        Logger.info("aaaa", uri);
        httpClient.post(uri, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                Logger.info("aaaa", content);
                ABaseModel m = JsonHelper.fromJson(content, ABaseModel.class);
                if (m == null) {
                    ToastUtil.getInstance(RealTimeGuessInfoActivity.this).show("下注失败");
                    return;
                }
                // Success needs both status 1 and code 0; it posts a sendPlaySuccess event to
                // EventBus subscribers, then shows the tip dialog.
                if (m.getStatus() == 1 && m.getCode() == 0) {
                    EventBus.getDefault().post(new sendPlaySuccess());
                    showTipDialog();
                } else {
                    ToastUtil.getInstance(RealTimeGuessInfoActivity.this).show(m.getErrMsg());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }


    private void showTipDialog() {
        // A fresh view and dialog are made on each success; bindTipButtons must run after create
        // because it returns early while tipDialog is null.
        tipView = View.inflate(this, R.layout.pop_realtime_tip, null);
        tipDialog = new CustomDialog.CustomDialogBuilder(this)
                .setView(tipView)
                .setAnimations(R.style.dailog_anim)
                .setCancelable(true)
                .create();
        bindTipButtons();
        tipDialog.show();
    }

    private void bindTipButtons() {
        if (tipDialog == null) {
            return;
        }
        ViewHolder vh = new ViewHolder(this, tipView);
        vh.setOnClickListener(R.id.realtime_close_tip, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null checks cover clicks after onDestroy has cleared tipDialog.
                if (tipDialog == null) {
                    return;
                }
                tipDialog.dismiss();
            }
        }).setOnClickListener(R.id.tv_dailog_realtime_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tipDialog == null) {
                    return;
                }
                tipDialog.dismiss();
            }
        });
    }


    /*下注弹出框*/
    @Override
    public void onCallback(BetListModel item) {
        // The bet is recorded before the readiness check, so a tap that comes before the score
        // response stores the bet but opens nothing.
        betInfoId = item.getBetID() + "";
        itemId = item.getItemID();
        betOdds = NumberUtil.toDouble(item.getDataOdds());
        if (guessPopup == null || betScoreModel == null) {
            return;
        }
        // Recomputes the profit with the chosen option's value and the new odds, then shows the
        // popup at the bottom of the root layout.
        updateProfit(scoreNumber);
        guessPopup.showAtLocation(mLlLayout, Gravity.BOTTOM, 0, 0);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so callbacks arriving later see null, which onClick and the tip handlers check
        // for.
        guessPopup = null;
        tipView = null;
        tipDialog = null;
    }

    @Override
    public void onRecommendClick(CattleManModel.DataEntity item) { //跳到达人详情
        // Reloads the list, then opens the member's page, passing true when the tapped member is
        // the current user.
        loadBetList();
        Intent it = new Intent(this, CattleManProductInfoActivity.class);
        IntentUtils.openUserCenterOrOther(this, TextUtils.equals(item.getMemberId(), AppState.getCurrentUserId()), item.getMemberId());
    }

    @Override
    public void onMoreClick() {
        // For state "1", a broadcast with action "RealTimeGuessActivityBroadcast" goes to
        // in-process receivers through LocalBroadcastManager; in both branches the activity
        // finishes.
        if ("1".equals(state)) {
            Intent broadcast = new Intent();
            broadcast.setAction("RealTimeGuessActivityBroadcast");
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(broadcast);
            finish();
        } else {
            finish();
        }
    }
}
