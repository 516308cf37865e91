/*
 * Shows a dialog where the user picks a score step, raises or lowers a bet amount by that step,
 * and submits the bet. onCreate reads the arguments and creates the HTTP client and loading
 * dialog. onCreateView binds the views and calls fetchBetScore, whose reply fills scoreOptions and
 * preselects the second option. onClick routes the bound views to selectScore, increaseScore,
 * decreaseScore or submitBet, which share selectedScore and betAmount. submitBet builds a
 * comma-separated matchData string that postBet sends, and onDestroyView cancels requests still
 * running on httpClient.
 */
package com.lansator.sportsapp.biz.ballkingpage.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.ballKing.BallKingItem;
import com.lansator.sportsapp.api.ClickLogApi;
import com.lansator.sportsapp.biz.ballkingpage.other.MatchPromotionEntity;
import com.lansator.sportsapp.biz.fragment.BaseDialogFragment;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppState;
import com.lansator.bst.image.ImageLoader;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.LaunchBstModel;
import com.lansator.sportsapp.model.ballKing.MatchGuessBetScore;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.widget.LoadingDialog3;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Class desc: 足球王--投注
 */
public class BetDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Argument keys read in onCreate: showForMatch sets only ARG_MATCH_INFO and showForSelection
     * sets only ARG_SELECTED_DATA, so one of matchInfo and selectedData is always null after
     * onCreate.
     */
    public static final String ARG_MATCH_INFO = "params_match_info";
    public static final String ARG_SELECTED_DATA = "params_selected_data";

    View rootView;

    private BetDialogFragment.BetListener betListener;

    /**
     * Result callback a caller can register through setBetListener.
     */
    public interface BetListener {
        void onResult(boolean isSuccess);
    }

    @BindView(R.id.match_guess_bet_minus_tv)
    Button mMinusTv;

    @BindView(R.id.match_guess_bet_plus_tv)
    Button mPlusTv;

    @BindView(R.id.match_guess_bet_score1_tv)
    TextView mScore1Tv;

    @BindView(R.id.match_guess_bet_score2_tv)
    TextView mScore2Tv;

    @BindView(R.id.match_guess_bet_score3_tv)
    TextView mScore3Tv;

    @BindView(R.id.match_guess_bet_score_tv)
    TextView mScoreTv;

    @BindView(R.id.match_guess_bet_commit_btn)
    Button mCommitBtn;

    @BindView(R.id.match_guess_level_iv)
    ImageView mLevelIv;

    @BindView(R.id.match_guess_price_tv)
    TextView mPriceTv;

    /**
     * One client serves both the score fetch and the bet post, so onDestroyView can cancel all of
     * them with a single call.
     */
    private AbHttpUtil httpClient;

    private LaunchBstModel.MatchListEntity matchInfo;
    private BallKingItem selectedData;

    /**
     * Server reply from fetchBetScore; it holds the score options, the level image and the price
     * shown in the dialog.
     */
    private MatchGuessBetScore.DataEntity betData;

    /**
     * Step added or removed by the plus and minus buttons; it holds the value of the selected
     * score option and stays 0 until an option is chosen or preselected.
     */
    private int selectedScore = 0;

    /**
     * Amount shown in mScoreTv. decreaseScore keeps it at 0 or above, and increaseScore caps it at
     * the user's bet score as read at that moment.
     */
    private int betAmount = 0;

    private LoadingDialog3 loadingDialog;

    /**
     * Filled by fetchBetScore; index 0 to 2 map to mScore1Tv to mScore3Tv, and selectScore indexes
     * into it directly.
     */
    private List<MatchGuessBetScore.ScoreEntity> scoreOptions = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle data = getArguments();
        // Deserialized from the arguments so the values survive fragment recreation; the key that
        // was not set yields null here.
        matchInfo = (LaunchBstModel.MatchListEntity) data.getSerializable(ARG_MATCH_INFO);
        selectedData = (BallKingItem) data.getSerializable(ARG_SELECTED_DATA);
        httpClient = new AbHttpUtil(getActivity());
        loadingDialog = new LoadingDialog3(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.view_match_guess_bet, container, false);
        ButterKnife.bind(this, rootView);

        // The score fetch starts only after ButterKnife.bind, because its callbacks write to the
        // bound views.
        loadData();
        return rootView;
    }

    private void loadData() {
        fetchBetScore();
    }

    @Deprecated
    public static void showForMatch(Activity activity, FragmentManager fragmentManager, LaunchBstModel.MatchListEntity matchInfo) {
        // A finishing or missing activity gets no dialog. commitAllowingStateLoss still adds the
        // fragment after state is saved, but that transaction may be lost on restore.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        BetDialogFragment fragment = new BetDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(BetDialogFragment.ARG_MATCH_INFO, matchInfo);
        fragment.setArguments(args);
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // The fixed tag "fragment" differs from the class-name tag used by showForSelection, so
        // dialogs from the two paths cannot be found by the same tag.
        ft.add(fragment, "fragment");
        fragment.setCancelable(true);
        ft.commitAllowingStateLoss();
    }


    /**
     * Opens the dialog for one chosen odds entry; this is the path whose data submitBet can post.
     */
    public static void showForSelection(Activity activity, FragmentManager fragmentManager, BallKingItem ballKingItem) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        BetDialogFragment fragment = new BetDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_SELECTED_DATA, ballKingItem);
        fragment.setArguments(args);
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(fragment, fragment.getClass().getName());
        fragment.setCancelable(true);
        ft.commitAllowingStateLoss();
    }


    public void setBetListener(BetListener betListener) {
        this.betListener = betListener;
    }

    /**
     * 获取投注积分信息
     */
    private void fetchBetScore() {

        String url = ApiUrls.betScoreV6Url;
        Logger.info("aaa", "获取投注积分信息:" + url);
        // The loading dialog is shown in onStart and hidden in onFinish, which wrap both the
        // success and the failure callback.
        httpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                Logger.info("aaa", "获取投注积分结果：" + content);
                MatchGuessBetScore betScore = JsonHelper.fromJson(content, MatchGuessBetScore.class);
                // A reply that parses but has no data is treated like a failed request: the user
                // sees a toast and the dialog closes. Network failures close it without a toast.
                if (betScore != null && betScore.getData() != null) {
                    betData = betScore.getData();
                    // addAll appends to the list rather than replacing it, so showScores reads the
                    // first three entries of whatever has accumulated.
                    scoreOptions.addAll(betData.getScore());
                    showScores();
                    showLevelAndPrice();
                } else {
                    showToast("获取投注积分失败");
                    dismiss();
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                dismiss();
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
     * Each of the three option views is revealed only if that many options arrived. With two or
     * more options the second is preselected and added once, so the amount starts at that value.
     * For example, options 10, 50 and 100 with a bet score of 30 start the amount at 30. With a
     * single option nothing is selected, selectedScore stays 0, and plus adds nothing.
     */
    private void showScores() {
        if (scoreOptions.size() > 0) {
            mScore1Tv.setVisibility(View.VISIBLE);
            mScore1Tv.setText(String.valueOf(scoreOptions.get(0).getVal()));
        }
        if (scoreOptions.size() > 1) {
            mScore2Tv.setVisibility(View.VISIBLE);
            mScore2Tv.setText(String.valueOf(scoreOptions.get(1).getVal()));
            mScore2Tv.setSelected(true);
            selectedScore = scoreOptions.get(1).getVal();
            increaseScore();
        }
        if (scoreOptions.size() > 2) {
            mScore3Tv.setVisibility(View.VISIBLE);
            mScore3Tv.setText(String.valueOf(scoreOptions.get(2).getVal()));
        }
    }

    private void showLevelAndPrice() {
        ImageLoader.getInstance().displayDefault(betData.getLvImg(), mLevelIv);
        // The price is shown with a "V" suffix, for example a price of 20 reads "20V".
        mPriceTv.setText(betData.getPrice() + "V");
    }

    @OnClick({R.id.match_guess_bet_minus_tv, R.id.match_guess_bet_plus_tv,
            R.id.match_guess_bet_score1_tv, R.id.match_guess_bet_score2_tv, R.id.match_guess_bet_score3_tv,
            R.id.match_guess_bet_commit_btn
    })
    @Override
    public void onClick(View v) {

        // Reached both through the ButterKnife binding and as a plain View.OnClickListener;
        // dispatch is by view id only.
        int id = v.getId();
        if (id == R.id.match_guess_bet_minus_tv) {
            decreaseScore();
        } else if (id == R.id.match_guess_bet_plus_tv) {
            increaseScore();
        } else if (id == R.id.match_guess_bet_score1_tv) {
            selectScore(0, v);
        } else if (id == R.id.match_guess_bet_score2_tv) {
            selectScore(1, v);
        } else if (id == R.id.match_guess_bet_score3_tv) {
            selectScore(2, v);
        } else if (id == R.id.match_guess_bet_commit_btn) {
            submitBet();
            // The click is logged after submitBet returns, whether or not submitBet sent a
            // request.
            ClickLogApi.reportClickPosition19(getActivity(), 6);
        }
    }

    /**
     * Only one option view is selected at a time, and only the step changes; the current betAmount
     * is kept as it is.
     */
    private void selectScore(int pos, View view) {
        mScore1Tv.setSelected(false);
        mScore2Tv.setSelected(false);
        mScore3Tv.setSelected(false);
        view.setSelected(true);
        selectedScore = scoreOptions.get(pos).getVal();
    }

    private void decreaseScore() {
        // A step larger than the current amount is refused rather than clamped to 0. For example,
        // an amount of 50 with a step of 100 shows a toast and stays at 50.
        if (betAmount - selectedScore < 0) {
            showToast(getString(R.string.game_money_must_bigger_zero));
            return;
        }
        betAmount -= selectedScore;
        mScoreTv.setText(String.valueOf(betAmount));
    }

    private void increaseScore() {
        // The ceiling is read from the current user on each press, so it follows later changes to
        // the user's bet score.
        int maxBet = MyApplication.getCurrentUser().getBetScore();
        // Overshooting clamps to the ceiling instead of refusing. For example, with a ceiling of
        // 500, an amount of 450 and a step of 100, the amount becomes 500, not 550. After a clamp
        // the amount need not be a multiple of the step.
        if (betAmount + selectedScore > maxBet) {
            betAmount = maxBet;
        } else {
            betAmount += selectedScore;
        }
        mScoreTv.setText(String.valueOf(betAmount));
    }

    /**
     * 提交投注
     */
    @Deprecated
    private void submitBetLegacy() {


        // The balance is checked again at submit time because the user's bet score may have
        // dropped since the amount was built.
        if (MyApplication.getCurrentUser().getBetScore() < betAmount) {
            showToast(getString(R.string.game_money_no_enough));


            return;
        }

        if (betAmount == 0) {
            showToast(getString(R.string.game_money_can_not_zero));
            return;
        }

        // Items describe the bet for PublishPromotionActivity: a title of "home vs away" and a
        // subtitle of team(handicap)[odds].
        ArrayList items = new ArrayList<>();
        String title = matchInfo.getTeamHName() + "vs" + matchInfo.getTeamAName();
        StringBuffer betSb = new StringBuffer("");
        // The same field order as submitBet: match id, home name, home id, away name, away id, and
        // the sale close time in whole seconds (getTime 12345678 ms gives 12345).
        betSb.append(matchInfo.getMatchId()).append(",")
                .append(matchInfo.getTeamHName()).append(",")
                .append(matchInfo.getTeamHId()).append(",")
                .append(matchInfo.getTeamAName()).append(",")
                .append(matchInfo.getTeamAId()).append(",")
                .append(matchInfo.getSaleCloseTime().getTime() / 1000).append(",");

        List<LaunchBstModel.CompanysData> companys = matchInfo.getCompanys();
        // Only the first company and its first odds entry are used. The handicap, the side flag,
        // the odds and the company name are appended only when both exist, otherwise matchData
        // ends after the time field.
        if (companys.size() > 0) {
            LaunchBstModel.CompanysData data = companys.get(0);
            List<LaunchBstModel.CompanysData.OddsListEntity> oddsList = data.getOddsList();
            if (oddsList.size() > 0) {
                LaunchBstModel.CompanysData.OddsListEntity odds = oddsList.get(0);
                betSb.append(odds.getConcedeVal()).append(",");
                // The company's checkbox state picks the side: 1 means home with the home odds,
                // any other value means away with the away odds.
                betSb.append(data.getCheckBoxState() == 1 ? "1" : "-1").append(",");
                String betName;
                String betRate;
                if (data.getCheckBoxState() == 1) {
                    betSb.append(odds.getHOdds());
                    betName = matchInfo.getTeamHName();
                    betRate = odds.getHOdds();
                } else {
                    betSb.append(odds.getAOdds());
                    betName = matchInfo.getTeamAName();
                    betRate = odds.getAOdds();
                }
                String subTitle = String.format("%s(%s)[%s]",
                        betName, odds.getConcedeVal(), betRate);
                betSb.append(",").append(data.getCompanyName());
                items.add(new MatchPromotionEntity.BallKingOtherItem(title, subTitle));
            }
        }
        final String matchData = betSb.toString();

        String betUrl = ApiUrls.betUrl;
        AbRequestParams params = new AbRequestParams();
        params.put("memberId", String.valueOf(AppState.getCurrentUserId()));
        params.put("type", "6");
        params.put("nodeId", AppConfig.getSiteDomain());
        params.put("score", String.valueOf(betAmount));
        params.put("cer", AppState.currentUser.getCryptoCer());
        params.put("matchData", matchData);
        Logger.info("aaa", "投注：" + betUrl);

        final String type = "亚盘";
        final ArrayList finalItems = items;
        // No request is sent once the host activity is gone.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        httpClient.post(betUrl, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                // A reply that arrives after the fragment is detached is dropped before it can
                // touch the activity or the loading dialog.
                if (isDetached()) return;

                super.onSuccess(statusCode, content);
                Logger.info("aaa", "投注结果：" + content);
                ABaseModel baseModel = JsonHelper.fromJson(content, ABaseModel.class);
                // Success requires both code 0 and status 1. The user then moves on to
                // PublishPromotionActivity with matchData, the amount and the items. A parsed
                // failure shows the server message, and an unparsable reply shows nothing.
                if (baseModel != null && baseModel.getCode() == 0 && baseModel.getStatus() == 1) {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    startActivity(PublishPromotionActivity.createIntent(getActivity(),
                            new MatchPromotionEntity(matchData, 6, betAmount, finalItems, type)));
                    dismiss();
                } else if (baseModel != null) {
                    showToast(baseModel.getMsg());
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                loadingDialog.show();
            }

            @Override
            public void onFinish() {
                if (isDetached()) return;

                super.onFinish();
                loadingDialog.dismiss();
            }
        });
    }
    /**
     * 提交投注
     */
    private void submitBet() {
        // Dialogs opened through showForMatch carry no ARG_SELECTED_DATA, so for them this returns
        // at once without any message.
        if(selectedData == null) return;

        if (MyApplication.getCurrentUser().getBetScore() < betAmount) {
            showToast(getString(R.string.game_money_no_enough));


            return;
        }

        if (betAmount == 0) {
            showToast(getString(R.string.game_money_can_not_zero));
            return;
        }
        
        // Fields are comma-joined in this order: match id, home name, home id, away name, away id,
        // sale close time in seconds, handicap, side flag, odds, company name. The order must
        // match what postBet's server expects.
        LaunchBstModel.MatchListEntity match = selectedData.getMatch();
        StringBuilder betSb = new StringBuilder("");
        betSb.append(match.getMatchId()).append(",")
                .append(match.getTeamHName()).append(",")
                .append(match.getTeamHId()).append(",")
                .append(match.getTeamAName()).append(",")
                .append(match.getTeamAId()).append(",")
                .append(match.getSaleCloseTime().getTime() / 1000).append(",");

        LaunchBstModel.CompanysData data = selectedData.getCompanys();
        LaunchBstModel.CompanysData.OddsListEntity odds = selectedData.getOdds();
        betSb.append(odds.getConcedeVal()).append(",");

        // Position 1 means home: flag "1" with the home odds. Any other position gives "-1" with
        // the away odds.
        int position = selectedData.getPosition();
        betSb.append(position == 1 ? "1" : "-1")
                .append(",");
        if (position == 1) {
            betSb.append(odds.getHOdds());
        } else {
            betSb.append(odds.getAOdds());
        }


        betSb.append(",").append(data.getCompanyName());

        final String matchData = betSb.toString();

        postBet(matchData);
    }

    private void postBet(String matchData) {
        String betUrl = ApiUrls.betV6Url;
        AbRequestParams params = new AbRequestParams();
        // The request carries the user id, the fixed type "6", the site domain, the amount as
        // text, the user's cer value and matchData.
        params.put("memberId", String.valueOf(AppState.getCurrentUserId()));
        params.put("type", "6");
        params.put("nodeId", AppConfig.getSiteDomain());
        params.put("score", String.valueOf(betAmount));
        params.put("cer", AppState.currentUser.getCryptoCer());
        params.put("matchData", matchData);
        Logger.info("aaa", "投注：" + betUrl);

        // The request is skipped if the host activity is missing or finishing, with no message to
        // the user.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        httpClient.post(betUrl, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                Logger.info("aaa", "投注结果：" + content);
                ABaseModel baseModel = JsonHelper.fromJson(content, ABaseModel.class);
                // Any parsed reply shows the server's message, success or not. An unparsable one
                // shows a generic error.
                if (baseModel == null) {
                    showToast("投注出现错误");
                } else {
                    showToast(baseModel.getMsg());
                    if (baseModel.getCode() == 0 && baseModel.getStatus() == 1) {
                        // On success the dismissal and the "com.bst.new.guess" local broadcast are
                        // delayed by 1000 ms. The application context is taken now, while the
                        // fragment is still attached.
                        final Context appContext = getActivity().getApplicationContext();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismissAllowingStateLoss();
                                Intent intent = new Intent("com.bst.new.guess");
                                LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
                            }
                        }, 1000);
                    }
                    // sendPlaySuccess is posted for every parsed reply, including ones whose code
                    // or status marks a failure.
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
                // Because onFinish hides the loading dialog, it also closes after a failed
                // request, even though onFailure is not overridden here.
                super.onFinish();
                loadingDialog.dismiss();
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels requests still running on httpClient when the view is torn down, which ends the
        // score fetch and any pending bet post.
        httpClient.cancelAll();
    }

}
