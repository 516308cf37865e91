/*
 * Lets the user stake points on the matches carried in the MatchDataInfo argument and send a
 * written analysis with the bet. On lazy load it lists the chosen matches and asks
 * MatchGuessHelper for the stake options. onScoreLoaded then fills up to three preset buttons,
 * attaches both input watchers and shows level and price. The stake is held in selectedScore,
 * which is set to the first preset by default, by a preset button, or by the free input in
 * checkBetInput. commitGuess sends it with the info text once that text reaches 60 trimmed
 * characters, and onCommitResult closes the activity on success.
 */
package com.lansator.bst.biz.ballking.guess;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import butterknife.Unbinder;

import com.lansator.bst.api.ballGuess.GuessApiCallback;
import com.lansator.bst.api.ballGuess.MatchGuessHelper;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;
import com.lansator.bst.image.ImageLoader;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.ballKing.MatchGuessBetScore;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.util.KeyboardUtil;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 主题：积分竞猜下注Fragment
 */
public class GuessBetFragment extends LazyLoadFragment implements View.OnClickListener, GuessApiCallback.ScoreCallback, GuessApiCallback.BetCallback, StatusLayoutManager.OnRetryListener {

    /**
     * Passed to Activity.setResult after a successful bet; -1 is the same value as
     * Activity.RESULT_OK, so a caller checking for RESULT_OK sees it as success.
     */
    public static final int RESULT_CHANGED = -1;
    /**
     * 可以在已确定的选项后面追加
     */
    @BindView(R.id.info_edt)
    EditText mInfoEdt;
    @BindView(R.id.quick_input_tv)
    TextView mQuickInputTv;
    @BindView(R.id.quick_ll)
    LinearLayout mQuickLl;
    @BindView(R.id.match_guess_level_iv)
    ImageView mLevelIv;
    @BindView(R.id.match_guess_price_tv)
    TextView mPriceTv;
    /**
     * 竟选分数
     */
    @BindView(R.id.match_guess_bet_score_tv)
    TextView mBetScoreTv;

    @BindView(R.id.match_guess_bet_sure_btn)
    Button mBetSureBtn;
    /**
     * 根布局
     */
    @BindView(R.id.guess_view_layout)
    LinearLayout mBetLl;
    /**
     * 输入竞选积分
     */
    @BindView(R.id.match_guess_bet_input_edt)
    EditText mInputEdt;
    /**
     * 积分选项1
     */
    @BindView(R.id.match_guess_bet_score1_tv)
    TextView mScore1Tv;
    /**
     * 积分选项2
     */
    @BindView(R.id.match_guess_bet_score2_tv)
    TextView mScore2Tv;
    /**
     * 积分选项3
     */
    @BindView(R.id.match_guess_bet_score3_tv)
    TextView mScore3Tv;
    /**
     * 选项4 ---其他
     */
    @BindView(R.id.match_guess_bet_other_tv)
    TextView mOtherTv;
    /**
     * 输入积分模块title
     */
    @BindView(R.id.match_guess_bet_match_tv)
    TextView mMatchTv;
    /**
     * 显示已选的 比赛---下注
     */
    @BindView(R.id.selection_list_tv)
    TextView mSelectionListTv;
    /**
     * 输入栏
     */
    @BindView(R.id.match_guess_bet_input_layout)
    LinearLayout mInputLayout;
    /**
     * 分数选择栏
     */
    @BindView(R.id.match_guess_bet_score_layout)
    LinearLayout mScoreLayout;
    /**
     * 确认按钮
     */
    @BindView(R.id.match_guess_bet_commit_btn)
    Button mCommitBtn;
    /**
     * 不少于60字  提示
     */
    @BindView(R.id.input_tips_tv)
    TextView mInputTipsTv;
    /**
     * Created in onViewCreated and released in onDestroyView, so lazyLoad and the commit path need
     * the view to exist before they use it.
     */
    MatchGuessHelper guessApi;
    /**
     * Built in onCreate but only wraps mBetLl in onViewCreated, after ButterKnife has bound that
     * field.
     */
    private StatusLayoutManager loadingHelper;
    private MatchDataInfo matchInfo;
    private MatchGuessBetScore.DataEntity betData;
    private LoadingDialog2 progressDialog;
    /**
     * 根据用户输入的分数，限制范围
     */
    public TextWatcher betScoreWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String startNum = mInputEdt.getText().toString();
            // Caps the typed stake at the current user's bet score; for example, with a limit of
            // 500, typing 800 replaces the text with "500" and moves the cursor to index 3.
            int limited = MyApplication.getCurrentUser().getBetScore();
            if (NumberUtil.toInt(startNum) > limited) {
                startNum = String.valueOf(limited);
                // setText calls this watcher again, but the new value equals the limit and fails
                // the check, so the recursion stops after one extra pass.
                mInputEdt.setText(startNum);
                mInputEdt.setSelection(startNum.length());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    Unbinder unbinder;
    /**
     * 下注分数列表
     */
    private List<MatchGuessBetScore.ScoreEntity> scoreList = new ArrayList<>();
    /**
     * The stake sent by placeBet; it stays 0 if no preset loaded and no free input was confirmed.
     */
    private int selectedScore = 0;
    /**
     * 输入注释
     */
    private TextWatcher infoWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Shows the raw character count; for example, 25 typed characters give "输入不少于60个字
            // 25/60". commitGuess counts trimmed text, so leading and trailing spaces show here
            // but don't count toward the minimum.
            String inputTip = String.format("输入不少于%s个字  %s/%s", 60, mInfoEdt.getText().toString().length(), 60);
            mInputTipsTv.setText(inputTip);
        }
    };

    /**
     * Parcels the match info under the key "data", which onCreate reads back; create the fragment
     * through this method so the arguments exist.
     */
    public static GuessBetFragment newInstance(MatchDataInfo info) {
        Bundle args = new Bundle();
        args.putParcelable("data", info);
        GuessBetFragment fragment = new GuessBetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is non-null only when the fragment came from newInstance.
        matchInfo = getArguments().getParcelable("data");
        loadingHelper = new StatusLayoutManager.Builder(getContext())
                .build();
        loadingHelper.setOnRetryListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_match_guess_bet, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        guessApi = new MatchGuessHelper(getActivity());
        loadingHelper.wrapViewDefault(mBetLl);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        if (matchInfo != null) {
            renderQuickMatches(matchInfo);
        }
        guessApi.getBetScore(this);
    }

    /**
     * 显示当前竞选的赛事详情
     */
    private void renderQuickMatches(MatchDataInfo matchInfo) {
        // getMatches() must be non-null here; an empty list leaves the quick chips and the
        // selection text untouched.
        if (matchInfo.getMatches().size() > 0) {

            mQuickLl.removeAllViews();
            StringBuilder sb = new StringBuilder("");
            for (int i = 0; i < matchInfo.getMatches().size(); i++) {
                MatchDataInfo.Match match = matchInfo.getMatches().get(i);
                View quickView = View.inflate(getActivity(), R.layout.item_quick_view, null);
                TextView quickTv = (TextView) quickView.findViewById(R.id.quick_name_tv);
                quickTv.setText(match.getTitle());
                // The tag carries the title to onClick, which appends it to the analysis text.
                quickTv.setTag(match.getTitle());
                quickTv.setOnClickListener(this);
                mQuickLl.addView(quickView);
                // Builds one "title choice" line per match for the summary; for example, two
                // matches give two lines, each ending in a newline.
                sb.append(String.format("%s %s", match.getTitle(), match.getChoice()));
                sb.append("\n");
            }
            mSelectionListTv.setText(sb.toString());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Release comes before unbind, so no later callback finds the api still live while the
        // view fields are being cleared.
        guessApi.release();
        // After this call the bound view fields are null, so callbacks arriving after the view is
        // destroyed can't use them.
        unbinder.unbind();
    }

    @OnClick({R.id.match_guess_bet_sure_btn, R.id.match_guess_bet_score1_tv, R.id.match_guess_bet_score2_tv, R.id.match_guess_bet_score3_tv, R.id.match_guess_bet_other_tv, R.id.match_guess_bet_commit_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.match_guess_bet_score1_tv) {
            selectScoreOption(0, view);
        } else if (id == R.id.match_guess_bet_score2_tv) {
            selectScoreOption(1, view);
        } else if (id == R.id.match_guess_bet_score3_tv) {
            selectScoreOption(2, view);
        } else if (id == R.id.match_guess_bet_other_tv) {
            selectScoreOption(3, view);
        } else if (id == R.id.match_guess_bet_sure_btn) {
            checkBetInput();
        } else if (id == R.id.match_guess_bet_commit_btn) {
            commitGuess();
        }
    }

    private void checkBetInput() {
        String startNum = mInputEdt.getText().toString();
        if (TextUtils.isEmpty(startNum)) {
            ToastUtil.getInstance(getActivity()).show(getString(R.string.match_guess_bet_input_hint));
            return;
        }
        //用户当前积分
        int localScore = MyApplication.getCurrentUser().getBetScore();
        int inputScore = NumberUtil.toInt(startNum);
        // Clamps again at submit time, in case the text got past the watcher; for example, with
        // 300 points, an input of 450 stakes 300.
        selectedScore = inputScore > localScore ? localScore : inputScore;
        commitGuess();
    }

    /**
     * 提交竟选分数
     */
    private void commitGuess() {
        // Trims before counting, so 59 letters padded with spaces still fail; on failure no
        // request is sent and the loading dialog stays hidden.
        if (mInfoEdt.getText().toString().trim().length() >= 60) {
            showLoading();
            guessApi.placeBet(matchInfo.getType(), selectedScore, matchInfo.getDetail(), mInfoEdt.getText().toString(), this);
        } else {
            ToastUtil.getInstance(getActivity()).show("输入不得少于60个字");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.quick_name_tv) {
            String name = (String) v.getTag();
            // Appends at the end of the existing text, not at the cursor, then moves the cursor to
            // the end so typing continues after the inserted title.
            mInfoEdt.setText(mInfoEdt.getText() + name);
            mInfoEdt.setSelection(mInfoEdt.getText().length());
        }
    }


    @Override
    public void onScoreLoaded(boolean isSuccess, MatchGuessBetScore betScore) {
        // Leaves the loading state whether or not the request succeeded.
        loadingHelper.showContent();
        if (isSuccess) {
            betData = betScore.getData();
            // Appends to whatever the list already holds, so the preset order follows the server
            // list.
            scoreList.addAll(betData.getScore());
            // Watchers are attached only after a successful load, so the stake limit and the
            // character counter work only from then on.
            mInputEdt.addTextChangedListener(betScoreWatcher);
            mInfoEdt.addTextChangedListener(infoWatcher);
            showScoreButtons();
            bindLevelAndPrice();
        }
    }

    /**
     * 积分栏分数选择
     *
     * @param position 0 --1   1--2    2--3   3--4
     */
    private void selectScoreOption(int position, View view) {
        mScore1Tv.setSelected(false);
        mScore2Tv.setSelected(false);
        mScore3Tv.setSelected(false);
        mOtherTv.setSelected(false);
        view.setSelected(true);
        if (position == 3) {
            mBetScoreTv.setVisibility(View.GONE);
            mScoreLayout.setVisibility(View.GONE);
            mCommitBtn.setVisibility(View.GONE);
            mMatchTv.setVisibility(View.GONE);
            mInputLayout.setVisibility(View.VISIBLE);

            // Deferred with post so that focus and the keyboard are requested after the input
            // layout, just made visible, has been laid out.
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
            // A position with no loaded option leaves selectedScore and the shown score unchanged.
            if (scoreList.size() > position) {
                selectedScore = scoreList.get(position).getVal();
                mBetScoreTv.setText(String.valueOf(selectedScore));
            }
        }
    }

    /**
     * 显示等级标签及对应的价格
     */
    private void bindLevelAndPrice() {
        ImageLoader.getInstance().displayDefault(betData.getLvImg(), mLevelIv);
        mPriceTv.setText(getString(R.string.global_price_unit, betData.getPrice()));
    }

    /**
     * 显示下注积分选项
     */
    private void showScoreButtons() {
        // Selects the first preset by default; options beyond the list size keep their visibility
        // from the layout.
        if (scoreList.size() > 0) {
            int score1 = scoreList.get(0).getVal();
            mScore1Tv.setVisibility(View.VISIBLE);
            mScore1Tv.setText(String.valueOf(score1));
            mScore1Tv.setSelected(true);
            mBetScoreTv.setText(String.valueOf(score1));
            selectedScore = score1;
        }
        if (scoreList.size() > 1) {
            int score2 = scoreList.get(1).getVal();
            mScore2Tv.setVisibility(View.VISIBLE);
            mScore2Tv.setText(String.valueOf(score2));
        }
        if (scoreList.size() > 2) {
            int score3 = scoreList.get(2).getVal();
            mScore3Tv.setVisibility(View.VISIBLE);
            mScore3Tv.setText(String.valueOf(score3));
        }
    }

    @Override
    public void onCommitResult(boolean isSuccess, ABaseModel result) {
        hideLoading();
        // Posted on every result, successful or not, before the response is checked.
        EventBus.getDefault().post(new sendPlaySuccess());
        if (result != null) {
            ToastUtil.getInstance(getActivity()).show(result.getMsg());
            // Success needs both code 0 and status 1; any other result only shows the server
            // message and keeps the fragment open.
            if (result.getCode() == 0 && result.getStatus() == 1) {
                getActivity().setResult(RESULT_CHANGED);
                getActivity().finish();
            }
        }
    }

    @Override
    public void onRetry() {
    }

    /**
     * Reuses a single dialog instance; the isAdded check stops a second copy from being added
     * while one is showing.
     */
    public void showLoading() {
        if (null == progressDialog) {
            progressDialog = new LoadingDialog2();
        }
        if (progressDialog.isAdded()) {
            return;
        }
        // commitAllowingStateLoss avoids an exception if the state was already saved, and
        // executePendingTransactions makes isAdded true right away for the next call.
        getChildFragmentManager().beginTransaction().add(progressDialog,
                LoadingDialog2.class.getName()).commitAllowingStateLoss();
        getChildFragmentManager().executePendingTransactions();
    }

    public void hideLoading() {
        // Dismisses only when added, so calling this without a shown dialog does nothing.
        if (null != progressDialog && progressDialog.isAdded()) {
            progressDialog.dismissAllowingStateLoss();
        }
    }
}
