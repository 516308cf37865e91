/*
 * Lets the user pick a stake for a match guess. It fetches the stake options and the user's level
 * and price, then shows up to three preset options plus an other entry with free input, and
 * reports the chosen value to an OnScoreSelectedListener. selectedScore is the shared state: the
 * first option sets it on load, option taps replace it, and confirmed input replaces it, capped at
 * the current user's bet score. A failure flag stops a timed fallback from hiding the error view.
 * The dialog must be created through newInstance, because onCreate reads the match name from its
 * arguments.
 */
package com.lansator.sportsapp.biz.ballkingpage.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.BaseDialogFragment;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.bst.image.ImageLoader;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.ballKing.MatchGuessBetScore;
import com.lansator.sportsapp.util.KeyboardUtil;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog3;

import java.util.ArrayList;
import java.util.List;

public class MatchGuessBetDialog extends BaseDialogFragment {

    /**
     * Argument key for the match name shown at the top; an empty or missing value hides that line.
     */
    public static final String ARG_SELECTED_DATA = "params_selected_data";

    private CharSequence matchName;

    @BindView(R.id.match_guess_bet_match_tv)
    TextView mMatchTv;

    @BindView(R.id.match_guess_bet_score_layout)
    LinearLayout mScoreLayout;

    @BindView(R.id.match_guess_bet_score1_tv)
    TextView mScore1Tv;

    @BindView(R.id.match_guess_bet_score2_tv)
    TextView mScore2Tv;

    @BindView(R.id.match_guess_bet_score3_tv)
    TextView mScore3Tv;

    @BindView(R.id.match_guess_bet_other_tv)
    TextView mOtherTv;

    @BindView(R.id.match_guess_bet_other_layout)
    LinearLayout mInputLayout;

    @BindView(R.id.match_guess_bet_level_iv)
    ImageView mLevelIv;

    @BindView(R.id.match_guess_bet_price_tv)
    TextView mPriceTv;

    @BindView(R.id.match_guess_bet_commit_btn)
    Button mCommitBtn;

    @BindView(R.id.match_guess_bet_input_edt)
    EditText mInputEdt;

    @BindView(R.id.match_guess_bet_score_tv)
    TextView mBetScoreTv;

    /**
     * Filled from the fetch; indexes 0 to 2 map to the three preset buttons.
     */
    private List<MatchGuessBetScore.ScoreEntity> scoreList = new ArrayList<>();  //投注积分选项

    private AbHttpUtil httpClient;

    private MatchGuessBetScore.DataEntity guessData;

    /**
     * Stays 0 until the options load or the user picks or types a value; this is the value the
     * listener receives.
     */
    private int selectedScore = 0;

    private LoadingDialog3 loadingDialog;

    private StatusLayoutManager loadingHelper;

    /**
     * Set on any fetch failure, so the delayed showContent in setupViews leaves the error view in
     * place.
     */
    private boolean betScoreFailed;

    private OnScoreSelectedListener listener;

    public void setListener(OnScoreSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.NotAnimation);

        Bundle arguments = getArguments();
        // getArguments() is used without a null check, so arguments must be set before creation,
        // as newInstance does.
        matchName = arguments.getCharSequence(ARG_SELECTED_DATA);

        httpClient = new AbHttpUtil<>(getActivity());
        loadingDialog = new LoadingDialog3(getActivity());
        loadingHelper = new StatusLayoutManager.Builder(getActivity()).build();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is wrapped before binding so the loading helper can swap in its error view.
        View view = loadingHelper.wrapLayoutDefault(R.layout.view_match_guess_betting);
        ButterKnife.bind(this, view);
        setupViews();
        return view;
    }

    private void setupViews() {
        if (TextUtils.isEmpty(matchName)) {
            mMatchTv.setVisibility(View.GONE);
        } else {
            mMatchTv.setVisibility(View.VISIBLE);
            mMatchTv.setText(matchName);
        }
        // Shows the content view 2000 ms after setup, unless the request has already failed.
        mMatchTv.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!betScoreFailed) loadingHelper.showContent();
            }
        }, 2 * 1000);
        // Hides the keyboard when the dialog closes, since the other entry may have opened it.
        getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                KeyboardUtil.hideKeyboard(mInputEdt);
            }
        });
        mInputEdt.addTextChangedListener(betScoreWatcher);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        loadBetScore();
    }

    /**
     * 加载投注积分数据
     */
    private void loadBetScore() {
        String url = ApiUrls.betScoreV6Url;

        Logger.debug("aaa", "获取投注积分信息:" + url);

        // When the body parses and has data, this stores it, fills in the buttons and the level,
        // and shows content. A null body or null data counts as a failure, just like a network
        // error.
        httpClient.get(url, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);

                Logger.debug("aaa", "获取投注积分结果：" + content);

                MatchGuessBetScore res = JsonHelper.fromJson(content, MatchGuessBetScore.class);
                if (res == null || res.getData() == null) {
                    showToast("获取投注积分失败");
                    betScoreFailed = true;
                    loadingHelper.showErrorDefault();
                    return;
                }

                guessData = res.getData();
                scoreList.addAll(guessData.getScore());

                showScoreButtons();

                showLevelAndPrice();

                loadingHelper.showContent();
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);

                betScoreFailed = true;
                loadingHelper.showErrorDefault();
            }
        });
    }

    /**
     * Shows one button per option, up to three, and preselects the first. Example: options 10, 50
     * and 100 show all three buttons, mark the first as selected and set selectedScore to 10. With
     * a single option, only the first button is made visible here.
     */
    private void showScoreButtons() {
        if (scoreList.size() > 0) {
            int score = scoreList.get(0).getVal();

            mScore1Tv.setVisibility(View.VISIBLE);
            mScore1Tv.setText(String.valueOf(score));
            mScore1Tv.setSelected(true);

            mBetScoreTv.setText(String.valueOf(score));
            selectedScore = score;
        }
        if (scoreList.size() > 1) {
            int score = scoreList.get(1).getVal();

            mScore2Tv.setVisibility(View.VISIBLE);
            mScore2Tv.setText(String.valueOf(score));
        }
        if (scoreList.size() > 2) {
            int score = scoreList.get(2).getVal();

            mScore3Tv.setVisibility(View.VISIBLE);
            mScore3Tv.setText(String.valueOf(score));
        }
    }

    /**
     * Level image and price come from the fetched data, so this must run only after guessData is
     * set.
     */
    private void showLevelAndPrice() {
        ImageLoader.getInstance().displayDefault(guessData.getLvImg(), mLevelIv);
        mPriceTv.setText(getString(R.string.global_price_unit, guessData.getPrice()));
    }

    @OnClick({R.id.match_guess_bet_score1_tv, R.id.match_guess_bet_sure_btn, R.id.match_guess_bet_score2_tv,
            R.id.match_guess_bet_score3_tv, R.id.match_guess_bet_other_tv, R.id.match_guess_bet_commit_btn})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.match_guess_bet_score1_tv) {
            selectScore(0, view);
        } else if (i == R.id.match_guess_bet_score2_tv) {
            selectScore(1, view);
        } else if (i == R.id.match_guess_bet_score3_tv) {
            selectScore(2, view);
        } else if (i == R.id.match_guess_bet_other_tv) {
            selectScore(3, view);
        } else if (i == R.id.match_guess_bet_sure_btn) {
            confirmInput();
        } else if (i == R.id.match_guess_bet_commit_btn) {
            notifyListener();
        }
    }

    /**
     * Index 3 is the other entry: it hides the presets, the commit button and the match name, and
     * reveals the input row. Indexes 0 to 2 restore the amount label; if the list has fewer
     * entries, selectedScore keeps its previous value.
     */
    private void selectScore(int index, View view) {
        mScore1Tv.setSelected(false);
        mScore2Tv.setSelected(false);
        mScore3Tv.setSelected(false);
        mOtherTv.setSelected(false);

        view.setSelected(true);

        if (index == 3) {
            mBetScoreTv.setVisibility(View.GONE);

            mScoreLayout.setVisibility(View.GONE);
            mCommitBtn.setVisibility(View.GONE);
            mMatchTv.setVisibility(View.GONE);
            mInputLayout.setVisibility(View.VISIBLE);

            // Posted so that focus and the keyboard are requested after the newly visible input
            // row has been laid out.
            mInputEdt.post(new Runnable() {
                @Override
                public void run() {
                    mInputEdt.requestFocus();
                    KeyboardUtil.showKeyboard(mInputEdt);
                }
            });
        } else {
            mBetScoreTv.setVisibility(View.VISIBLE);
            mInputLayout.setVisibility(View.GONE);

            if (scoreList.size() > index) {
                selectedScore = scoreList.get(index).getVal();
                mBetScoreTv.setText(String.valueOf(selectedScore));
            }
        }
    }

    /**
     * Empty input shows the hint as a toast. Otherwise the value is capped at the user's bet score
     * before it is reported. Example: with a bet score of 200, input 500 reports 200.
     */
    private void confirmInput() {
        String betScore = mInputEdt.getText().toString();

        if (TextUtils.isEmpty(betScore)) {
            ToastUtil.getInstance(getActivity()).show(getString(R.string.match_guess_bet_input_hint));
            return;
        }

        int userScore = MyApplication.getCurrentUser().getBetScore();

        int score = NumberUtil.parseInt(betScore);
        selectedScore = score > userScore ? userScore : score;

        notifyListener();
    }

    /**
     * Without a listener the selection goes nowhere, and the dialog is not dismissed here.
     */
    private void notifyListener() {
        if (listener != null) listener.onScoreSelected(selectedScore);
    }

    /**
     * Caps the field as the user types. Example: with a bet score of 200, typing 2005 replaces the
     * text with 200 and moves the cursor to its end. The setText call re-enters this watcher, but
     * 200 is no longer above the limit, so it stops there.
     */
    public TextWatcher betScoreWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String inputScore = mInputEdt.getText().toString();
            int userScore = MyApplication.getCurrentUser().getBetScore();

            int input = NumberUtil.parseInt(inputScore);
            if (input > userScore) {
                inputScore = String.valueOf(userScore);
                mInputEdt.setText(inputScore);
                mInputEdt.setSelection(inputScore.length());
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests made through this client so the fetch callback does not run against a
        // destroyed dialog.
        httpClient.cancelAll();
    }

    /**
     * Returns null when the activity is null or finishing, so callers must check the result before
     * setting a listener.
     */
    @Nullable
    public static MatchGuessBetDialog newInstance(Activity activity, FragmentManager supportFragmentManager, CharSequence text) {

        if (activity == null || activity.isFinishing()) return null;

        MatchGuessBetDialog fragment = new MatchGuessBetDialog();
        Bundle args = new Bundle();
        args.putCharSequence(MatchGuessBetDialog.ARG_SELECTED_DATA, text);
        fragment.setArguments(args);
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction.add(fragment, fragment.getClass().getName());
        fragment.setCancelable(true);
        fragmentTransaction.commitAllowingStateLoss();
        return fragment;
    }

    /**
     * Receives the stake chosen through the commit button or a confirmed input.
     */
    public interface OnScoreSelectedListener {
        void onScoreSelected(int score);
    }

}
