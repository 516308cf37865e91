/*
 * Bottom sheet for choosing how many bet points to stake on one or more matches. newInstance
 * stores the match data in the arguments, and onCreate reads it back and creates the status layout
 * and the API object. After the view is bound, showMatchInfo lists the matches, collects their
 * odds, attaches the input watcher and loads the preset stakes. The server reply fills up to three
 * preset buttons, the level image and the price. Choosing a preset or typing a custom amount
 * updates selectedScore, which then refreshes the shown stake and the estimated winnings computed
 * from the play type and the odds.
 */
package com.lansator.bst.biz.ballking.guess;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.SpannableStringBuilder;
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

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.ballGuess.MatchGuessApi;
import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;
import com.lansator.bst.image.ImageLoader;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.ballKing.MatchGuessBetScore;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.KeyboardUtil;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BetSelectScoreDialog extends BottomSheetDialogFragment implements StatusLayoutManager.OnRetryListener {
    private static final String PARAMS_DATA_KEY = "params_data";
    @BindView(R2.id.bet_match_tv)
    TextView mBetMatchTv;
    @BindView(R2.id.bet_score_tv)
    TextView mBetScoreTv;
    @BindView(R2.id.bet_score1_tv)
    TextView mScore1Tv;
    @BindView(R2.id.bet_score2_tv)
    TextView mScore2Tv;
    @BindView(R2.id.bet_score3_tv)
    TextView mScore3Tv;
    @BindView(R2.id.bet_other_tv)
    TextView mOtherTv;
    @BindView(R2.id.bet_sure_btn)
    Button mBetSureBtn;
    @BindView(R2.id.bet_score_layout)
    LinearLayout mScoreLayout;
    @BindView(R2.id.score_level_iv)
    ImageView mLevelIv;
    @BindView(R2.id.bet_price_tv)
    TextView mPriceTv;
    @BindView(R2.id.bet_my_score_tv)
    TextView mMyScoreTv;
    @BindView(R2.id.bet_get_score_title_tv)
    TextView mGetScoreTitleTv;
    @BindView(R2.id.bet_get_score_tv)
    TextView mGetScoreTv;
    @BindView(R2.id.bet_input_layout)
    LinearLayout mInputLayout;
    @BindView(R2.id.bet_commit_btn)
    Button mBetCommitBtn;
    @BindView(R2.id.bet_input_edt)
    EditText mInputEdt;

    /**
     * Wraps the content view so that an error or the content can be shown. A retry from the error
     * view comes back through onRetry.
     */
    private StatusLayoutManager stateLayout;
    /**
     * Copied from matchInfo in showMatchInfo. It picks the formula in calculateGetScore.
     */
    private int playType;
    /**
     * The current stake. It is written by the preset buttons and by the text watcher, and read by
     * updateBetScore and when committing.
     */
    private int selectedScore;
    private List<MatchGuessBetScore.ScoreEntity> scoreList = new ArrayList<>();
    /**
     * Holds only the non-empty odds of the matches, in match order, so an index here need not
     * match an index in the match list.
     */
    private List<String> oddsList = new ArrayList<>();
    private MatchGuessBetScore.DataEntity betScoreData;

    private MatchDataInfo matchInfo;
    private MatchGuessApi matchGuessApi;

    private BetCommitListener listener;

    /**
     * Use this to create the dialog, because onCreate reads the match data only from the
     * arguments.
     */
    public static BetSelectScoreDialog newInstance(MatchDataInfo data) {

        Bundle bundle = new Bundle();

        bundle.putParcelable(PARAMS_DATA_KEY, data);

        BetSelectScoreDialog fragment = new BetSelectScoreDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Without arguments matchInfo stays null, and showMatchInfo then dereferences it.
        if (args != null) {
            matchInfo = args.getParcelable(PARAMS_DATA_KEY);
        }
        // Built here rather than in onCreateView because onCreateView already needs it to wrap the
        // layout.
        stateLayout = new StatusLayoutManager.Builder(getContext()).build();
        stateLayout.setOnRetryListener(this);
        matchGuessApi = new MatchGuessApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife binds against the wrapper's root, so all the @BindView ids must exist inside
        // the wrapped layout.
        View rootView = stateLayout.wrapLayoutDefault(R.layout.fragment_match_guess_select_score);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once the view exists, so every bound field is set before it is used.
        showMatchInfo();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // Opens the sheet fully expanded instead of at its peek height, so the inputs and
            // buttons are visible at once.
            BottomSheetBehavior mBehavior = BottomSheetBehavior.from(getDialog().findViewById(android.support.design.R.id.design_bottom_sheet));
            if (mBehavior != null) {
                mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }

    private void showMatchInfo() {
        playType = matchInfo.getType();

        // The user's bet score balance is shown here, and the text watcher uses the same value as
        // the cap for a typed stake.
        User user = UserManager.getInstance().getUser(getContext());
        mMyScoreTv.setText(String.valueOf(user.getBetScore()));

        int matchTitleTextColor = ContextCompat.getColor(getContext(), R.color.red_bounced);
        List<MatchDataInfo.Match> matches = matchInfo.getMatches();
        if (matches.isEmpty()) {
            mBetMatchTv.setVisibility(View.GONE);
        } else {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            for (int i = 0; i < matches.size(); i++) {
                MatchDataInfo.Match match = matches.get(i);
                // Each match becomes one colored line of the form "title [choice]". The newline is
                // skipped after the last match.
                ssb.append(SpanUtil.coloredText(String.format("%s [%s]", match.getTitle(), match.getChoice()), new int[]{matchTitleTextColor}));
                if (i < matches.size() - 1) {
                    ssb.append("\n");
                }
                if (!TextUtils.isEmpty(match.getOdds())) {
                    oddsList.add(match.getOdds());
                }
            }
            mBetMatchTv.setVisibility(View.VISIBLE);
            mBetMatchTv.setText(ssb);
        }
        // With no odds, the winnings estimate would always be 0, so its title and value are
        // hidden.
        if (oddsList.isEmpty()) {
            mGetScoreTitleTv.setVisibility(View.GONE);
            mGetScoreTv.setVisibility(View.GONE);
        }

        mInputEdt.addTextChangedListener(inputWatcher);

        // The stakes are fetched only after the odds list is filled, because the first preset
        // calls updateBetScore, which reads oddsList.
        loadBetScores();
    }

    private void loadBetScores() {
        matchGuessApi.getBetScore(new ApiCallback<MatchGuessBetScore>() {
            @Override
            public void onResult(ApiRequestResponse2<MatchGuessBetScore> response) {
                // A request exception shows the error message as a toast and switches to the error
                // view. A non-zero code or missing data only shows the error view.
                if (response.hasException()) {
                    ToastUtil.getInstance(getContext()).show(response.getErrorMessage());
                    stateLayout.showErrorDefault();
                } else {
                    MatchGuessBetScore data = response.getData();
                    if (data.getCode() != 0 || data.getData() == null) {
                        stateLayout.showErrorDefault();
                        return;
                    }
                    betScoreData = data.getData();
                    // The list is cleared first, so a retry after an error does not add the
                    // presets twice.
                    scoreList.clear();
                    scoreList.addAll(betScoreData.getScore());
                    showScoreButtons();
                    showLevelAndPrice();
                    stateLayout.showContent();
                }
            }
        });
    }

    /**
     * Shows up to three presets. The first is selected at once and becomes the stake. When the
     * list is empty, selectedScore stays unchanged and no estimate is drawn.
     */
    private void showScoreButtons() {
        if (scoreList.size() > 0) {
            int beTime = scoreList.get(0).getVal();
            mScore1Tv.setVisibility(View.VISIBLE);
            mScore1Tv.setText(String.valueOf(beTime));
            mScore1Tv.setSelected(true);
            selectedScore = beTime;
            updateBetScore();
        }
        if (scoreList.size() > 1) {
            mScore2Tv.setVisibility(View.VISIBLE);
            mScore2Tv.setText(String.valueOf(scoreList.get(1).getVal()));
        }
        if (scoreList.size() > 2) {
            mScore3Tv.setVisibility(View.VISIBLE);
            mScore3Tv.setText(String.valueOf(scoreList.get(2).getVal()));
        }
    }

    private void showLevelAndPrice() {
        ImageLoader.getInstance().displayDefault(betScoreData.getLvImg(), mLevelIv);
        mPriceTv.setText(getString(R.string.global_price_unit, betScoreData.getPrice()));
    }

    public void setListener(BetCommitListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        matchGuessApi.disposeAll();
    }

    /**
     * Both confirm buttons pass the current stake to the listener with an empty second argument.
     * Nothing happens if no listener was set.
     */
    @OnClick({R2.id.bet_score1_tv, R2.id.bet_score2_tv, R2.id.bet_score3_tv, R2.id.bet_other_tv, R2.id.bet_commit_btn, R2.id.bet_sure_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.bet_score1_tv) {
            onScoreSelected(0, view);
        } else if (id == R.id.bet_score2_tv) {
            onScoreSelected(1, view);
        } else if (id == R.id.bet_score3_tv) {
            onScoreSelected(2, view);
        } else if (id == R.id.bet_other_tv) {
            onScoreSelected(3, view);
        } else if (id == R.id.bet_commit_btn || id == R.id.bet_sure_btn) {
            if (listener != null) {
                listener.onCommit(selectedScore, "");
            }
        }
    }

    /**
     * Index 0 to 2 picks a preset button and 3 opens the custom input. All four buttons are
     * deselected first, so only the tapped one stays highlighted.
     */
    private void onScoreSelected(int i, View view) {
        mScore1Tv.setSelected(false);
        mScore2Tv.setSelected(false);
        mScore3Tv.setSelected(false);
        mOtherTv.setSelected(false);
        view.setSelected(true);

        // The custom mode shows "0" as the stake but leaves selectedScore as it was, until the
        // text watcher runs.
        if (i == 3) {
            mBetScoreTv.setText("0");
            mScoreLayout.setVisibility(View.GONE);
            mBetCommitBtn.setVisibility(View.GONE);
            mInputLayout.setVisibility(View.VISIBLE);
            // Posting defers the focus and keyboard call until after the current message, when the
            // input layout that was just made visible can take focus.
            mInputEdt.post(new Runnable() {
                @Override
                public void run() {
                    mInputEdt.requestFocus();
                    KeyboardUtil.showKeyboard(mInputEdt);
                }
            });
        } else {
            mBetScoreTv.setVisibility(View.VISIBLE);
            mScoreLayout.setVisibility(View.VISIBLE);
            mBetCommitBtn.setVisibility(View.VISIBLE);
            mInputLayout.setVisibility(View.GONE);

            // The guard covers a preset button tapped when the server returned fewer entries than
            // its index.
            if (scoreList.size() > i) {
                selectedScore = scoreList.get(i).getVal();
                updateBetScore();
            }
        }
    }

    public TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the whole field rather than the changed range, so every edit recomputes the
            // full amount.
            String inputTxt = mInputEdt.getText().toString();
            User user = UserManager.getInstance().getUser(getContext());
            int myScore = user.getBetScore();
            int count2int = NumberUtil.toInt(inputTxt);
            // Caps the stake at the balance. With a balance of 500, typing 800 replaces the text
            // with "500" and moves the cursor to the end. That setText runs this watcher again,
            // but 500 is not above 500, so it stops there.
            if (count2int > myScore) {
                inputTxt = String.valueOf(myScore);
                mInputEdt.setText(inputTxt);
                mInputEdt.setSelection(inputTxt.length());
                count2int = myScore;
            }
            selectedScore = count2int;
            updateBetScore();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Keeps the shown stake and the estimated winnings in step with selectedScore.
     */
    private void updateBetScore() {
        mBetScoreTv.setText(String.valueOf(selectedScore));
        int getScore = calculateGetScore(selectedScore);
        mGetScoreTv.setText(String.valueOf(getScore));
    }

    @Override
    public void onRetry() {
        loadBetScores();
    }

    /**
     * 根据玩法类型和赔率，计算投注所对应的可赢分数
     *
     * @param betScore 投注金额
     */
    private int calculateGetScore(int betScore) {
        double getScore = 0.0;
        double odd0, odd1, odd2;
        // Types 1, 5 and 6 use one odds value, type 2 multiplies by two, type 3 by three, and type
        // 4 sums combinations. Any other type leaves the result at 0. For example, type 2 with a
        // stake of 100 and odds "1.5" and "2.0" gives 100 × 1.5 × 2.0 = 300.
        switch (playType) {
            case 1:
            case 5:
            case 6:
                // When fewer odds are present than a type needs, the result stays 0.
                if (oddsList.size() > 0) {
                    odd0 = NumberUtil.toDouble(oddsList.get(0));
                    getScore = betScore * odd0;
                }
                break;
            case 2:
                if (oddsList.size() > 1) {
                    odd0 = NumberUtil.toDouble(oddsList.get(0));
                    odd1 = NumberUtil.toDouble(oddsList.get(1));
                    getScore = (betScore * odd0) * odd1;
                }
                break;
            case 3:
                if (oddsList.size() > 2) {
                    odd0 = NumberUtil.toDouble(oddsList.get(0));
                    odd1 = NumberUtil.toDouble(oddsList.get(1));
                    odd2 = NumberUtil.toDouble(oddsList.get(2));
                    getScore = betScore * odd0 * odd1 * odd2;
                }
                break;
            case 4:
                if (oddsList.size() > 2) {
                    odd0 = NumberUtil.toDouble(oddsList.get(0));
                    odd1 = NumberUtil.toDouble(oddsList.get(1));
                    odd2 = NumberUtil.toDouble(oddsList.get(2));
                    // fixed stake of 250 per combination
                    double stake0 = odd0 * 250;
                    double stake01 = stake0 * odd1;
                    // Expands to 250 × (o0·o1·o2 + o0·o1 + o0·o2 + o1·o2) and does not use
                    // betScore. With all three odds at 2, this gives 250 × (8 + 4 + 4 + 4) = 5000.
                    getScore = stake01 * odd2 + stake01 + stake0 * odd2 + odd1 * 250 * odd2;
                }
                break;
        }

        // Rounds half up to a whole number, so 3 × 1.5 = 4.5 is shown as 5.
        BigDecimal bigDecimal = new BigDecimal(getScore);
        BigDecimal round = bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP);

        // With scale 0 the string has no decimal point, for example "5", before it is converted to
        // an int.
        return NumberUtil.toInt(round.toString());
    }

    /**
     * Receives the chosen stake. This dialog always passes an empty string as the second argument.
     */
    public interface BetCommitListener {
        void onCommit(int selectedScore, String inputTxt);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

}
