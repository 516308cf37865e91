/*
 * Match-guessing screen that loads three things in parallel: a menu of lottery and league filters,
 * the user's preset bet amounts with level and price, and a list of matches grouped by day.
 * loadMatches stores the day groups in launchModels, and fillMatchList flattens them into title
 * rows and match rows for MatchGuessAdapter. matchType, leagueIds and betScore are shared state;
 * the header, the filter popups and the filter screen change them and then reload. A bet is placed
 * in one of two ways. submitBet builds a MatchDataInfo and opens BetSelectScoreDialog, which posts
 * through MatchGuessApi. placeBet builds the same comma- and pipe-delimited detail string and
 * posts it directly with betScore.
 */
package com.lansator.sportsapp.biz.ballkingpage.askQuiz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbViewUtil;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.ballGuess.MatchGuessApi;
import com.lansator.bst.biz.ballking.guess.BetSelectScoreDialog;
import com.lansator.bst.biz.ballking.guess.MatchDataInfo;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.image.StatusBarUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.ballKing.MatchGuessAdapter;
import com.lansator.sportsapp.api.ClickLogApi;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.biz.ballkingpage.adapter.HeaderAdapter;
import com.lansator.sportsapp.biz.ballkingpage.adapter.RecommendFilterAdapter;
import com.lansator.sportsapp.biz.ballkingpage.dialog.ExchangeScoreDialog;
import com.lansator.sportsapp.biz.ballkingpage.other.FilterPopup;
import com.lansator.sportsapp.biz.ballkingpage.other.MatchGuessInputPopWin;
import com.lansator.sportsapp.biz.ballkingpage.other.MatchPromotionEntity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppState;
import com.lansator.bst.image.ImageLoader;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.LaunchBstModel;
import com.lansator.sportsapp.model.ballKing.MatchGuessBetScore;
import com.lansator.sportsapp.model.ballKing.MatchGuessMenu;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.RecycView.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 赛事竞猜Activity
 */
public class MatchGuessActivity extends AbstractActivity implements MatchGuessAdapter.OnMatchChangeListener, MatchGuessInputPopWin.InputListener {

    /**
     * Intent extra key that carries the play type. createIntent writes it and initPage reads it.
     */
    public final static String PARAMS_TYPE = "params_type";

    /**
     * Play-type codes; the value is also sent as the bet's "type" parameter. Types 5 and 6 are the
     * only ones above TYPE_THREE_IN_FOUR, so each "matchType > TYPE_THREE_IN_FOUR" test selects
     * the single-match odds path and qwMatchListUrl.
     */
    public final static int TYPE_SINGLE = 1;           // 单关
    public final static int TYPE_OVER_UNDER = 5;       // 大小
    public final static int TYPE_TWO_IN_ONE = 2;       // 2串1
    public final static int TYPE_THREE_IN_ONE = 3;     // 3串1
    public final static int TYPE_THREE_IN_FOUR = 4;    // 3串4
    public final static int TYPE_HANDICAP = 6;         // 让球

    /**
     * Request codes handled in onActivityResult: a FILTER result carries the leagues chosen on the
     * filter screen, and a CLOSE result finishes this screen.
     */
    public static final int REQUEST_CODE_FILTER = 1;
    public static final int REQUEST_CODE_CLOSE = 2;
    /**
     * These views are filled by ButterKnife.bind in onCreate, so they are null until that call has
     * run.
     */
    @BindView(R.id.match_guess_back_btn)
    ImageButton mBackBtn;
    @BindView(R.id.match_guess_help_btn)
    ImageView mHelpBtn;
    @BindView(R.id.match_guess_top_bar_layout)
    RelativeLayout mTopBarLayout;
    @BindView(R.id.match_guess_lottery_tv)
    TextView mLotteryTv;
    @BindView(R.id.match_guess_league_tv)
    TextView mLeagueTv;
    @BindView(R.id.match_guess_score_tv)
    TextView mScoreTv;
    @BindView(R.id.match_guess_divider_view)
    View mDividerView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.match_guess_bet_score1_tv)
    TextView mBetScore1Tv;
    @BindView(R.id.match_guess_bet_score2_tv)
    TextView mBetScore2Tv;
    @BindView(R.id.match_guess_bet_score3_tv)
    TextView mBetScore3Tv;
    @BindView(R.id.match_guess_bet_other_tv)
    TextView mBetOtherTv;
    @BindView(R.id.match_guess_bet_score_tv)
    TextView mBetScoreTv;
    @BindView(R.id.match_guess_bet_score_layout)
    LinearLayout mBetScoreLayout;
    @BindView(R.id.match_guess_score_layout)
    LinearLayout mScoreLayout;
    @BindView(R.id.match_guess_bet_commit_btn)
    Button mBetCommitBtn;
    @BindView(R.id.match_guess_list_title_tv)
    TextView mListTitleTv;
    @BindView(R.id.match_guess_list_title_ll)
    LinearLayout mListTitleLayout;
    @BindView(R.id.match_guess_filter_btn)
    ImageView mFilterBtn;
    @BindView(R.id.match_guess_level_iv)
    ImageView mLevelIv;
    @BindView(R.id.match_guess_price_tv)
    TextView mPriceTv;
    @BindView(R.id.match_guess_input_layout)
    LinearLayout mInputLayout;
    @BindView(R.id.match_guess_input_edt)
    EditText mInputEdt;
    @BindView(R.id.match_guess_bet_place_bottom_view)
    View mBottomPlaceView;
    @BindView(R.id.match_guess_match_tv)
    TextView mMatchTv;
    @BindView(R.id.selection_list_ll)
    LinearLayout mSelectionListLl;
    /**
     * Wraps mRecyclerView so it can be swapped for a loading, empty or error view; its retry
     * listener calls loadMatches again.
     */
    private StatusLayoutManager statusView;

    /**
     * Kept so that updateListTitle can ask for the first visible adapter position.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Both popups are built the first time they are opened and then reused, so their entries come
     * from the filter lists as they stood at that moment.
     */
    private FilterPopup lotteryFilterDialog;
    private FilterPopup leagueFilterDialog;
    private MatchGuessAdapter matchAdapter;

    /**
     * Replaced by the server's lists when loadLotteryMenu succeeds. Popup positions index into
     * these lists, so each popup's entries must keep the same order as its list.
     */
    private List<MatchGuessMenu.FilterEntity> lotteryFilters = new ArrayList<>();
    private List<MatchGuessMenu.FilterEntity> matchFilters = new ArrayList<>();

    /**
     * launchModels holds the day groups from the last non-empty loadMatches response, and the
     * expand and collapse callbacks look up a group by its number here. matchEntities is the
     * flattened row list handed to the adapter.
     */
    private List<LaunchBstModel> launchModels = new ArrayList<>();
    private List<LaunchBstModel.MatchListEntity> matchEntities = new ArrayList<>();

    /**
     * betScores holds the preset amounts shown on up to three buttons, and betScoreData holds the
     * level image and price from the same response.
     */
    private List<MatchGuessBetScore.ScoreEntity> betScores = new ArrayList<>();
    private MatchGuessBetScore.DataEntity betScoreData;

    /**
     * leagueId is written only by the league popup. leagueIds is the value the match request
     * actually sends: "0", a single id, or a comma-joined id list.
     */
    private @Deprecated
    int leagueId = 0;
    private String leagueIds = "0";
    /**
     * Current play type. It starts from the intent extra and then follows the header grid or the
     * lottery popup. It decides the list URL, the row view type and the bet path.
     */
    private int matchType = 0;
    private int unusedCounter = 0;

    /**
     * Amount to stake. It stays 0 until a preset is loaded or chosen or a custom amount is
     * entered, and placeBet refuses to send a bet while it is 0.
     */
    private int betScore = 0;
    /**
     * A new popup is built on every "other" click; this activity is its listener for setOtherScore
     * and onInputDismissed.
     */
    private MatchGuessInputPopWin inputPopWin;
    private MatchGuessApi matchGuessApi;
    /**
     * Holds the title of the last header item or lottery popup entry chosen.
     */
    private String filterName = "";
    /**
     * Leagues returned by the filter screen. They are passed back to it on the next open so its
     * earlier choices are shown.
     */
    private List<MatchGuessMenu.FilterEntity> selectedItems = new ArrayList<>();

    /**
     * The status manager is built and given its retry listener before the layout is set. Wrapping
     * the list has to wait until after bind, because mRecyclerView is null before then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusView = new StatusLayoutManager.Builder(this)
                .build();

        statusView.setOnRetryListener(new StatusLayoutManager.OnRetryListener() {
            @Override
            public void onRetry() {
                loadMatches();
            }
        });
        setContentView(R.layout.activity_match_guess);
        // bind must follow setContentView, because it looks the annotated ids up in the inflated
        // layout.
        ButterKnife.bind(this);
        StatusBarUtil.tint(mHelpBtn, R.color.white);
        StatusBarUtil.tint(mFilterBtn, R.color.white);
        setTitleBarVisible(false);
        setStatusBarVisible(false);
        // Wraps the now-bound list; initPage then starts the first loads, which show their results
        // through statusView.
        statusView.wrapViewDefault(mRecyclerView);
        initPage();
    }

    /**
     * The API object must exist before any bet can go through showDialog, and onDestroy disposes
     * of it.
     */
    private void initPage() {
        matchGuessApi = new MatchGuessApi(this);
        // Without the extra the screen opens on handicap play, which uses the single-match path.
        matchType = getIntent().getIntExtra(PARAMS_TYPE, TYPE_HANDICAP);
        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        matchAdapter = new MatchGuessAdapter(this);
        matchAdapter.setSelectMode(2);
        matchAdapter.setOnMatchChangeListener(this);
        mRecyclerView.setAdapter(matchAdapter);
        // The balance shown is read once from the current user when the page opens; this file does
        // not refresh it after a bet.
        mScoreTv.setText(String.valueOf(MyApplication.getCurrentUser().getBetScore()));

        // The header is the adapter's first row, which is why the selected position is reduced by
        // one before it indexes the adapter's data in submitBet and placeBet.
        addLotteryHeader();

        // The three requests run at the same time and may finish in any order. loadLotteryMenu
        // labels mLotteryTv from matchType as it is when the menu arrives.
        loadLotteryMenu();
        loadBetScore();
        loadMatches();

        // The sticky day title is recomputed on every scroll step.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                updateListTitle();
            }
        });

        // Both views start hidden; this file never shows them again.
        mMatchTv.setVisibility(View.GONE);
        mSelectionListLl.setVisibility(View.GONE);
    }

    /**
     * Builds a three-column grid of play types as the adapter's first row. Picking an item sets
     * filterName and matchType and reloads the list; it does not relabel mLotteryTv.
     */
    private void addLotteryHeader() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.view_match_guess_header, mRecyclerView, false);
        RecyclerView mHeaderRV = (RecyclerView) headerView.findViewById(R.id.match_guess_lottery_recycler_view);
        mHeaderRV.setLayoutManager(new GridLayoutManager(this, 3));
        mHeaderRV.addItemDecoration(new DividerDecoration(this));
        HeaderAdapter adapter = new HeaderAdapter(this, matchType);
        mHeaderRV.setAdapter(adapter);
        adapter.setOnItemSelectedListener(new HeaderAdapter.OnItemSelectedListener() {
            @Override
            public void onItemSelected(HeaderAdapter.HeaderItem item) {
                filterName = item.getTitle();
                matchType = item.getType();
                loadMatches();
            }
        });
        // Added as a header, the grid takes adapter position 0, so every data row sits one
        // position later than its index in getData().
        matchAdapter.addHeaderView(headerView);
    }

    /**
     * 更新列表头部标题
     */
    private void updateListTitle() {
        // Position 0 is the header grid and -1 means no rows are visible; in both cases the sticky
        // title is hidden.
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        if (firstVisible <= 0) {
            mListTitleLayout.setVisibility(View.GONE);
            return;
        }
        mListTitleLayout.setVisibility(View.VISIBLE);

        // Probes the row under the middle of the title text, 5px below the list's top. Rows that
        // carry a String tag supply the day title to show.
        View titleView = mRecyclerView.findChildViewUnder(mListTitleTv.getMeasuredWidth() / 2, 5);
        if (titleView != null && titleView.getTag() != null && titleView.getTag() instanceof String) {
            String title = (String) titleView.getTag();
            mListTitleTv.setText(title);
            Logger.info("tag", "titleView");
        }

        // Probes the row just below the sticky bar. If that row is a day-title row still partly
        // below the top, the bar is shifted up by top minus bar height. For example, with a 40px
        // bar and the next title's top at 25px, translationY is -15, so the incoming title pushes
        // the current one out. In every other case the bar returns to 0.
        View topChildView = mRecyclerView.findChildViewUnder(mListTitleLayout.getMeasuredWidth() / 2, mListTitleLayout.getMeasuredHeight() + 1);

        if (topChildView != null && topChildView.getId() == R.id.match_guess_title_ll_bg) {
            int offset = topChildView.getTop() - mListTitleLayout.getMeasuredHeight();
            if (topChildView.getTop() > 0) {
                mListTitleLayout.setTranslationY(offset);
                return;
            }
        }

        mListTitleLayout.setTranslationY(0);
    }

    /*
     * 获取 彩种（比赛类型）菜单列表
     * */
    private void loadLotteryMenu() {
        // On a response with code 0, replaces both filter lists and shows the name whose id equals
        // matchType. The filter button is made visible only here, so it stays hidden until a menu
        // has loaded. A failed request changes nothing on screen.
        String requestUrl = ApiUrls.niuMenuUrl;
        Logger.info("aaa", "球王下拉菜单:" + requestUrl);
        httpClient.get(requestUrl,
                new AbStringHttpResponseListener() {
                    @Override
                    public void onSuccess(int statusCode, String content) {
                        super.onSuccess(statusCode, content);
                        MatchGuessMenu response = JsonHelper.fromJson(content, MatchGuessMenu.class);
                        if (response != null && response.getCode() == 0 && response.getData() != null) {
                            lotteryFilters = response.getData().getLotteryType();
                            matchFilters = response.getData().getMatchType();

                            for (MatchGuessMenu.FilterEntity entity : lotteryFilters) {
                                if (matchType == entity.getId()) {
                                    mLotteryTv.setText(entity.getName());
                                }
                            }
                            mFilterBtn.setVisibility(View.VISIBLE);
                        }

                    }
                });
    }

    /*
     * 加载投注积分信息
     * */
    private void loadBetScore() {
        // On any parsed response with data, replaces the presets and redraws the buttons, level
        // and price. A missing body shows a toast.
        String requestUrl = ApiUrls.betScoreV6Url;
        Logger.info("aaa", "获取投注积分信息:" + requestUrl);
        httpClient.get(requestUrl,
                new AbStringHttpResponseListener() {
                    @Override
                    public void onSuccess(int statusCode, String content) {
                        super.onSuccess(statusCode, content);
                        Logger.info("aaa", "获取投注积分结果：" + content);
                        MatchGuessBetScore response = JsonHelper.fromJson(content, MatchGuessBetScore.class);

                        if (response != null && response.getData() != null) {
                            betScoreData = response.getData();
                            betScores.clear();
                            betScores.addAll(betScoreData.getScore());
                            showBetScores();
                            showLevelAndPrice();
                        } else {
                            showToast("获取投注积分失败");
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /*
    * 显示投注积分信息
    * */
    private void showBetScores() {
        // Shows up to three presets; any further entries have no button. The first preset is
        // selected and becomes betScore. An empty list leaves betScore and the buttons unchanged.
        if (betScores.size() > 0) {
            int score = betScores.get(0).getVal();
            mBetScore1Tv.setVisibility(View.VISIBLE);
            mBetScore1Tv.setText(String.valueOf(score));
            mBetScore1Tv.setSelected(true);
            mBetScoreTv.setText(String.valueOf(score));
            betScore = score;
        }
        if (betScores.size() > 1) {
            mBetScore2Tv.setVisibility(View.VISIBLE);
            mBetScore2Tv.setText(String.valueOf(betScores.get(1).getVal()));
        }
        if (betScores.size() > 2) {
            mBetScore3Tv.setVisibility(View.VISIBLE);
            mBetScore3Tv.setText(String.valueOf(betScores.get(2).getVal()));
        }
    }

    /*
    * 显示会员等级和价格
    * */
    private void showLevelAndPrice() {
        // Uses betScoreData, so it must only run after loadBetScore has stored a non-null data
        // object.
        ImageLoader.getInstance().displayDefault(betScoreData.getLvImg(), mLevelIv);
        mPriceTv.setText(getString(R.string.global_price_unit, betScoreData.getPrice()));
    }

    /**
     * The position from the popup indexes lotteryFilters directly, because the names were added in
     * list order. Choosing an entry updates the label and matchType and reloads.
     */
    private void showLotteryFilter() {
        if (lotteryFilterDialog == null) {
            List<String> filters = new ArrayList<>();
            for (MatchGuessMenu.FilterEntity entity : lotteryFilters) {
                filters.add(entity.getName());
            }
            lotteryFilterDialog = new FilterPopup(this, filters);
            lotteryFilterDialog.setFilterListener(new RecommendFilterAdapter.OnFilterSelectedListener() {
                @Override
                public void onFilterSelected(int position, String value) {
                    filterName = value;
                    lotteryFilterDialog.dismiss();
                    mLotteryTv.setText(value);
                    matchType = lotteryFilters.get(position).getId();
                    loadMatches();
                }
            });
        }
        lotteryFilterDialog.show(mDividerView);
    }

    /**
     * Built from the league list. The preselection loop compares matchType against lotteryFilters
     * ids and passes that entry's name to selectFilter.
     */
    private void showLeagueFilter() {
        if (leagueFilterDialog == null) {
            List<String> filters = new ArrayList<>();
            for (MatchGuessMenu.FilterEntity entity : matchFilters) {
                filters.add(entity.getName());
            }
            leagueFilterDialog = new FilterPopup(this, filters);
            for (MatchGuessMenu.FilterEntity entity : lotteryFilters) {
                if (matchType == entity.getId()) {
                    leagueFilterDialog.selectFilter(entity.getName());
                }
            }
            leagueFilterDialog.setFilterListener(new RecommendFilterAdapter.OnFilterSelectedListener() {
                @Override
                public void onFilterSelected(int position, String value) {
                    // A popup choice replaces leagueIds with one id and overrides any list chosen
                    // on the filter screen; selectedItems is left as it was.
                    mLeagueTv.setText(value);
                    leagueId = matchFilters.get(position).getId();
                    leagueIds = String.valueOf(leagueId);
                    leagueFilterDialog.dismiss();
                    loadMatches();
                }
            });
        }
        leagueFilterDialog.show(mDividerView);
    }

    /**
     * Types 5 and 6 read qwMatchListUrl and all other types read lotteryListUrl. A null parse
     * shows the error view, an empty list shows the empty text, and a failure shows a retry
     * message. In these three cases launchModels and the adapter keep their previous rows behind
     * the status view.
     */
    public void loadMatches() {
        String typeUrl = ApiUrls.lotteryListUrl;
        String requestUrl;
        if (matchType > TYPE_THREE_IN_FOUR) {
            typeUrl = ApiUrls.qwMatchListUrl;
        }
        // The request sends leagueIds, the comma-joined ids from the filter screen or the league
        // popup's id, or "0" when none are chosen.
        requestUrl = typeUrl + "?leagueId=" + leagueIds;
        Logger.info("aaa 赛事竞猜", "url:" + requestUrl);
        httpClient.get(requestUrl,
                new AbStringHttpResponseListener() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The progress dialog opens in onStart and closes in onFinish, which runs
                        // after both success and failure.
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(int statusCode, String content) {
                        super.onSuccess(statusCode, content);

                        List<LaunchBstModel> response = JsonHelper.parseList(content, LaunchBstModel.class);
                        if (response == null) {
                            statusView.showErrorDefault();
                            return;
                        }
                        if (response.size() == 0) {
                            statusView.showEmptyText("暂无相关赛事");
                            return;
                        }
                        launchModels.clear();
                        launchModels.addAll(response);
                        statusView.showContent();
                        fillMatchList();
                    }

                    @Override
                    public void onFailure(int statusCode, String content, Throwable error) {
                        super.onFailure(statusCode, content, error);
                        statusView.showError("加载出现问题，请点击重试");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * Flattens each day group into a title row (view type 0) followed by that day's matches. Match
     * rows get view type 2 for handicap, 3 for over/under and 1 for every other type. Each match
     * copies its group's date and number so the sticky title and the expand and collapse lookup
     * can relate it to its day. For example, days with 3 and 2 matches give 7 data rows, shown
     * after the header.
     */
    private void fillMatchList() {
        matchEntities.clear();
        for (LaunchBstModel entity : launchModels) {
            LaunchBstModel.MatchListEntity model = new LaunchBstModel.MatchListEntity();
            model.setMatchDate(entity.getMatchDate());
            model.setNumber(entity.getNumber());
            model.setViewType(0);
            matchEntities.add(model);
            for (LaunchBstModel.MatchListEntity matchEntity : entity.getMatchList()) {
                if (matchType == TYPE_HANDICAP) {
                    matchEntity.setViewType(2);
                } else if (matchType == TYPE_OVER_UNDER) {
                    matchEntity.setViewType(3);
                } else {
                    matchEntity.setViewType(1);
                }

                matchEntity.setMatchDate(entity.getMatchDate());
                matchEntity.setNumber(entity.getNumber());
                matchEntities.add(matchEntity);
            }
        }
        // The adapter data is cleared first so that a reload replaces the rows rather than
        // appending to them.
        matchAdapter.clearData();
        matchAdapter.addData(matchEntities);
        matchAdapter.notifyDataSetChanged();
    }

    /**
     * Finds the first day group whose number equals the given row's and inserts that group's match
     * objects into the adapter data at the given position.
     */
    private void onAddMatchesToList(LaunchBstModel.MatchListEntity model, int position) {
        for (LaunchBstModel entity : launchModels) {
            if (entity.getNumber() == model.getNumber()) {
                matchAdapter.getData().addAll(position, entity.getMatchList());
                matchAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Removes that group's match objects from the adapter data by object equality; the given
     * position is not used.
     */
    private void removeMatchesFromList(LaunchBstModel.MatchListEntity model, int position) {
        for (LaunchBstModel entity : launchModels) {
            if (entity.getNumber() == model.getNumber()) {
                matchAdapter.getData().removeAll(entity.getMatchList());
                matchAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Called by MatchGuessAdapter through OnMatchChangeListener. It forwards the row and position
     * to the list insert.
     */
    @Override
    public void onAddMatch(LaunchBstModel.MatchListEntity model, int position) {
        onAddMatchesToList(model, position);
    }

    /**
     * Counterpart of onAddMatch; it removes the group's matches from the adapter data.
     */
    @Override
    public void onRemoveMatch(LaunchBstModel.MatchListEntity model, int position) {
        removeMatchesFromList(model, position);
    }

    /**
     * Results other than RESULT_OK are ignored, so backing out of the filter screen keeps the
     * current leagues.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_FILTER:
                if (data == null) return;
                List<MatchGuessMenu.FilterEntity> tempList = (List<MatchGuessMenu.FilterEntity>) data.getSerializableExtra(
                        "params_selected_item");
                // An empty selection clears the chosen leagues, resets leagueIds to "0" and
                // reloads the list.
                if (tempList.size() == 0) {
                    selectedItems = tempList;
                    leagueIds = "0";
                    loadMatches();
                    return;
                }
                selectedItems = tempList;
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < selectedItems.size(); i++) {
                    sb.append(selectedItems.get(i).getId());
                    if (i != selectedItems.size() - 1) {
                        sb.append(",");
                    }
                }
                if (leagueIds.equals(sb.toString())) {
                    return;
                }
                leagueIds = sb.toString();
                loadMatches();
                break;
            // A CLOSE result finishes this screen as well.
            case REQUEST_CODE_CLOSE:
                this.finish();
                break;
        }
    }

    /**
     * Builds the launch intent; the type becomes matchType and picks the play mode the page opens
     * in.
     */
    public static Intent createIntent(Context context, int type) {
        Intent intent = new Intent(context, MatchGuessActivity.class);
        intent.putExtra(PARAMS_TYPE, type);
        return intent;
    }

    /**
     * Routes each bound click. The commit button records two statistics events, places the bet
     * directly and logs a click. The next button goes through the score dialog instead. The sure
     * button confirms a typed amount.
     */
    @OnClick({R.id.match_guess_back_btn, R.id.match_guess_help_btn,
            R.id.match_guess_lottery_tv, R.id.match_guess_league_tv, R.id.match_guess_bet_score1_tv, R.id.match_guess_bet_score2_tv, R.id.match_guess_bet_score3_tv, R.id.match_guess_bet_commit_btn, R.id.match_guess_score_layout, R.id.match_guess_filter_btn, R.id.match_guess_bet_other_tv,
            R.id.match_guess_bet_sure_btn, R.id.next_tv})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.match_guess_back_btn) {
            onBackPressed();
        } else if (id == R.id.match_guess_help_btn) {
            // Opens the rules page in the in-app web view; the page address and title go in as
            // extras.
            Intent intent = new Intent(this, MyWebViewActivity.class);
            intent.putExtra("url", "http://www.sports-app.example/hbt/guess_rule.html");
            intent.putExtra("title", "竞猜规则");
            startActivity(intent);
        } else if (id == R.id.match_guess_lottery_tv) {
            showLotteryFilter();
        } else if (id == R.id.match_guess_league_tv) {
            showLeagueFilter();
        } else if (id == R.id.match_guess_bet_score1_tv) {
            selectBetScore(0, view);
        } else if (id == R.id.match_guess_bet_score2_tv) {
            selectBetScore(1, view);
        } else if (id == R.id.match_guess_bet_score3_tv) {
            selectBetScore(2, view);
        } else if (id == R.id.match_guess_bet_other_tv) {
            selectBetScore(3, view);
        } else if (id == R.id.match_guess_bet_commit_btn) {
            StatisticsManager.recordDefault(this, "50012", "球王争霸-球王推介-我要竞猜-发布推介");
            StatisticsManager.recordDefault(this, "50006", "球王争霸-我要竞猜-赛事竞猜详情页-下注");
            placeBet();
            ClickLogApi.reportClickPosition19(this, 2);
        } else if (id == R.id.match_guess_score_layout) {
            showExchangeDialog();
        } else if (id == R.id.match_guess_filter_btn) {
            // Passes the current league list and prior selections; the result returns through
            // REQUEST_CODE_FILTER.
            Intent intent = MatchGuessFilterActivity.createIntent(this, matchFilters, selectedItems);
            startActivityForResult(intent, REQUEST_CODE_FILTER);
        } else if (id == R.id.match_guess_bet_sure_btn) {
            onInputConfirm();
        } else if (id == R.id.next_tv) {
            submitBet();
        }
    }

    /**
     * Builds the bet detail string and readable match lines, then opens the score dialog, which
     * does the actual posting. For types 5 and 6 the adapter's selected position is reduced by one
     * to skip the header and then indexes getData().
     */
    private void submitBet() {
        List<Object> selectOption = new ArrayList<>();
        List<MatchDataInfo.Match> matches = new ArrayList<>();
        StringBuilder resultStr = new StringBuilder("");
        String detail;
        if (matchType > TYPE_THREE_IN_FOUR) {
            int position = matchAdapter.getSelectedPosition();
            if (position == -1) {
                com.lansator.sportsapp.core.ToastUtil.makeText(this, "请选择赛事", Toast.LENGTH_LONG).show();
                return;
            }
            // skip title position
            if (matchAdapter.getData().size() < position - 1) return;
            // Fields are appended in a fixed order: match id, home name, home id, away name, away
            // id, then sale close time. The server side of this exchange reads them in that order.
            LaunchBstModel.MatchListEntity entity = matchAdapter.getData().get(position - 1);
            String title = String.format("%s: %s vs %s", entity.getLeagueName(), entity.getTeamHName(), entity.getTeamAName());

            resultStr.append(entity.getMatchId()).append(",");
            resultStr.append(entity.getTeamHName()).append(",");
            resultStr.append(entity.getTeamHId()).append(",");
            resultStr.append(entity.getTeamAName()).append(",");
            resultStr.append(entity.getTeamAId()).append(",");

            // Converts the Date's milliseconds to whole seconds, so 1,500,999 ms becomes 1500.
            long saleCloseTimeStamp = entity.getSaleCloseTime().getTime() / 1000;
            resultStr.append(saleCloseTimeStamp).append(",");

            // Only the first company is used. Within it, the first odds entry whose type is "an"
            // (handicap) or "ou" (over/under) is taken; if none matches, a toast is shown and
            // nothing is submitted. With no companies or no odds, detail ends after the sale close
            // time and no match line is added.
            List<LaunchBstModel.CompanysData> companys = entity.getCompanys();
            if (companys.size() > 0) {
                LaunchBstModel.CompanysData companyData = companys.get(0);
                List<LaunchBstModel.CompanysData.OddsListEntity> oddsList = companyData.getOddsList();
                if (oddsList.size() > 0) {
                    LaunchBstModel.CompanysData.OddsListEntity ol = null;
                    for (LaunchBstModel.CompanysData.OddsListEntity o : oddsList) {
                        if ((matchType == TYPE_HANDICAP && "an".equals(o.getType()))
                                || (matchType == TYPE_OVER_UNDER && "ou".equals(o.getType()))) {
                            ol = o;
                            break;
                        }
                    }
                    if (ol == null) {
                        showToast("获取回报率出错");
                        return;
                    }
                    resultStr.append(ol.getConcedeVal()).append(",");

                    // A checkbox state of 1 sends side 1 with the home (or over) odds; any other
                    // value sends -1 with the away (or under) odds. The display line then reads,
                    // for example, "主1.85".
                    int optionType = companyData.getCheckBoxState();
                    String odds;
                    String winOptionStr;
                    if (optionType == 1) {
                        resultStr.append("1");
                    } else {
                        resultStr.append("-1");
                    }
                    resultStr.append(",");
                    if (optionType == 1) {
                        resultStr.append(ol.getHOdds());
                        odds = ol.getHOdds();
                        winOptionStr = String.format("%s%s", matchType == TYPE_HANDICAP ? "主" : "大", ol.getHOdds());
                    } else {
                        resultStr.append(ol.getAOdds());
                        odds = ol.getAOdds();
                        winOptionStr = String.format("%s%s", matchType == TYPE_HANDICAP ? "客" : "小", ol.getAOdds());
                    }
                    resultStr.append(",");
                    resultStr.append(companyData.getCompanyName());
                    matches.add(new MatchDataInfo.Match(title, winOptionStr, odds));
                    selectOption.add(odds);
                }
            }
            detail = resultStr.toString();
        } else {
            // Multi-match path. Single needs exactly one selected match, 2串1 needs two, and 3串1
            // and 3串4 need three; a wrong count shows a toast and returns.
            List<LaunchBstModel.MatchListEntity> matchList = matchAdapter.getSelectedMatches();
            if (matchList.size() == 0) {
                com.lansator.sportsapp.core.ToastUtil.makeText(this, "请选择赛事", Toast.LENGTH_LONG).show();
            }
            switch (matchType) {
                case TYPE_SINGLE:
                    if (matchList.size() == 0) {
                        com.lansator.sportsapp.core.ToastUtil.makeText(this, "单关 需要选择一场比赛", Toast.LENGTH_LONG).show();
                        return;
                    } else if (matchList.size() != 1) {
                        com.lansator.sportsapp.core.ToastUtil.makeText(this, "单关 仅可选择一场赛事", Toast.LENGTH_LONG).show();
                        return;
                    }
                    break;
                case TYPE_TWO_IN_ONE:
                    if (matchList.size() != 2) {
                        com.lansator.sportsapp.core.ToastUtil.makeText(this, "2串1 需要选择两场比赛", Toast.LENGTH_LONG).show();
                        return;
                    }
                    break;
                case TYPE_THREE_IN_ONE:
                    if (matchList.size() != 3) {
                        com.lansator.sportsapp.core.ToastUtil.makeText(this, "3串1 需要选择三场比赛", Toast.LENGTH_LONG).show();
                        return;
                    }
                    break;
                case TYPE_THREE_IN_FOUR:
                    if (matchList.size() != 3) {
                        com.lansator.sportsapp.core.ToastUtil.makeText(this, "3串4 需要选择三场比赛", Toast.LENGTH_LONG).show();
                        return;
                    }
                    break;
            }
            // Each match adds nine comma-separated fields ending in the fixed tag "竞彩", followed
            // by a "|". The last "|" is cut off after the loop, so two matches give
            // "fields1|fields2".
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < matchList.size(); i++) {
                LaunchBstModel.MatchListEntity entity = matchList.get(i);
                String title = String.format("%s: %s vs %s", entity.getLeagueName(), entity.getTeamHName(), entity.getTeamAName());
                String odds = "";
                String name = "";
                String select = "";

                sb.append(entity.getMatchId()).append(",");
                sb.append(entity.getTeamHName()).append(",");
                sb.append(entity.getTeamHId()).append(",");
                sb.append(entity.getTeamAName()).append(",");
                sb.append(entity.getTeamAId()).append(",");

                long saleCloseTimeStamp = entity.getSaleCloseTime().getTime() / 1000;
                Logger.info("aaa", "开赛时间：" + saleCloseTimeStamp);
                sb.append(saleCloseTimeStamp).append(",");

                // Checkbox states 1 to 3 use the handicap odds and send rq; states 4 to 6 use the
                // plain odds and send 0. The result field is 1 for a home win (1 or 4), 0 for a
                // draw (2 or 5) and -1 otherwise.
                int optionType = entity.getCheckBoxState();
                //获取让球 or 大小球 参数
                if (optionType < 4) {
                    sb.append(entity.getRq());
                } else {
                    sb.append("0");
                }
                sb.append(",");
                if (optionType == 1 || optionType == 4) {
                    sb.append(1);
                } else if (optionType == 2 || optionType == 5) {
                    sb.append(0);
                } else {
                    sb.append(-1);
                }
                sb.append(",");
                switch (optionType) {
                    case 1: //胜
                        sb.append(entity.getWOddsRq());
                        odds = "" + entity.getWOddsRq();
                        name = "" + entity.getRq();
                        select = "主胜";
                        break;
                    case 2: //平
                        sb.append(entity.getDOddsRq());
                        odds = "" + entity.getDOddsRq();
                        name = "" + entity.getRq();
                        select = "平";
                        break;
                    case 3: //负
                        sb.append(entity.getLOddsRq());
                        odds = "" + entity.getLOddsRq();
                        name = "" + entity.getRq();
                        select = "客胜";
                        break;
                    case 4: //胜
                        sb.append(entity.getWOdds());
                        odds = "" + entity.getWOdds();
                        name = "" + 0;
                        select = "主胜";
                        break;
                    case 5: //平
                        sb.append(entity.getDOdds());
                        odds = "" + entity.getDOdds();
                        name = "" + 0;
                        select = "平";
                        break;
                    case 6: //负
                        sb.append(entity.getLOdds());
                        odds = "" + entity.getLOdds();
                        name = "" + 0;
                        select = "客胜";
                        break;
                }
                sb.append(",");
                sb.append("竞彩");
                sb.append("|");
                // Display text is choice, line, then odds. For example, "主胜", rq "-1" and odds
                // "1.85" give "主胜(-1)1.85".
                String code2 = String.format("%s(%s)%s", select, name, odds);
                matches.add(new MatchDataInfo.Match(title, code2, odds));
                selectOption.add(odds);
            }
            detail = sb.substring(0, sb.length() - 1);
        }
        // The dialog receives the detail string, the display lines and the play type.
        final MatchDataInfo matchData = new MatchDataInfo();
        matchData.setDetail(detail);
        matchData.setMatches(matches);
        matchData.setType(matchType);
        showDialog(matchData);
    }

    /**
     * When the user confirms an amount, the bet is posted through MatchGuessApi using the current
     * matchType field and the dialog's detail. After any call without an exception,
     * sendPlaySuccess is posted and the server message is toasted. The dialog closes only when the
     * code is 0 and the activity is not finishing.
     */
    private void showDialog(final MatchDataInfo dataInfo) {
        final BetSelectScoreDialog betScoreDialog = BetSelectScoreDialog.newInstance(dataInfo);

        betScoreDialog.setListener(new BetSelectScoreDialog.BetCommitListener() {
            @Override
            public void onCommit(int selectedScore, String preMsg) {
                showProgressDialog();
                // 提交数据
                matchGuessApi.placeBet(matchType, selectedScore, dataInfo.getDetail(), "", new ApiCallback<ABaseModel>() {

                    @Override
                    public void onResult(ApiRequestResponse2<ABaseModel> result) {
                        dismissProgressDialog();
                        if (result.hasException()) {
                            ToastUtil.getInstance(MatchGuessActivity.this).show(result.getErrorMessage());
                        } else {
                            EventBus.getDefault().post(new sendPlaySuccess());
                            ABaseModel model = result.getData();
                            if (!TextUtils.isEmpty(model.getMsg())) {
                                ToastUtil.getInstance(MatchGuessActivity.this).show(model.getMsg());
                            }
                            if (model.getCode() == 0 && !isFinishing()) {
                                betScoreDialog.dismissAllowingStateLoss();
                            }
                        }
                    }
                });
            }
        });
        // The transaction is committed allowing state loss, so adding the dialog after
        // onSaveInstanceState does not throw.
        getSupportFragmentManager().beginTransaction()
                .add(betScoreDialog, betScoreDialog.getClass().getName())
                .commitAllowingStateLoss();
    }

    /*
     * 金币兑换
     * */
    private void showExchangeDialog() {
        // If ensureLoggedIn returns false, the exchange dialog is not opened.
        if (!LoginChecker.ensureLoggedIn(this)) {
            return;
        }
        ExchangeScoreDialog.newInstance(this, getSupportFragmentManager());
    }

    /*
    * 选择投注积分
    * */
    private void selectBetScore(int position, View view) {
        // Position 3 is the "other" entry. It swaps the preset row and commit button for the input
        // layout, sets a 76dp spacer and opens the input popup. onInputDismissed undoes this.
        if (position == 3) {
            mBetScoreTv.setVisibility(View.GONE);
            mBetScoreLayout.setVisibility(View.GONE);
            mBetCommitBtn.setVisibility(View.GONE);
            mInputLayout.setVisibility(View.VISIBLE);
            mInputEdt.setEnabled(false);
            ViewGroup.LayoutParams params = mBottomPlaceView.getLayoutParams();
            params.height = AbViewUtil.dip2px(this, 76);
            mBottomPlaceView.setLayoutParams(params);
            showInputPopup();
            return;
        }

        // For presets 0 to 2, the chosen amount is shown; an index past the loaded list leaves
        // betScore unchanged. All four buttons are then cleared and only the clicked one is marked
        // selected.
        mBetScoreTv.setVisibility(View.VISIBLE);
        mInputLayout.setVisibility(View.GONE);

        if (betScores.size() > position) {
            betScore = betScores.get(position).getVal();
            mBetScoreTv.setText(String.valueOf(betScore));
        }

        mBetScore1Tv.setSelected(false);
        mBetScore2Tv.setSelected(false);
        mBetScore3Tv.setSelected(false);
        mBetOtherTv.setSelected(false);
        view.setSelected(true);
    }

    /*
    * 输入框弹出菜单
    * */
    private void showInputPopup() {
        // If bet score data has not loaded yet, the popup gets empty level and price strings.
        String levelImg = "";
        String price = "";
        if (betScoreData != null) {
            levelImg = betScoreData.getLvImg();
            price = betScoreData.getPrice();
        }
        inputPopWin = new MatchGuessInputPopWin(this, levelImg, price);
        inputPopWin.setInputListener(this);
        inputPopWin.show(mInputLayout);
    }

    /**
     * 输入框确定按钮
     */
    private void onInputConfirm() {
        // An empty field shows the input hint. Otherwise the parsed amount is capped at the
        // current balance: with a balance of 500, an input of 800 stakes 500 and an input of 300
        // stakes 300.
        String content = mInputEdt.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.getInstance(this).show(getString(R.string.match_guess_bet_input_hint));
            return;
        }
        int currentScore = MyApplication.getCurrentUser().getBetScore();
        int inputScore = NumberUtil.toInt(content);
        betScore = inputScore > currentScore ? currentScore : inputScore;

        placeBet();
    }

    /**
     * 投注
     */
    private void placeBet() {
        // Rejects the bet when the balance is below betScore or when betScore is 0; otherwise it
        // builds the same detail string as submitBet and posts it.
        int score = MyApplication.getCurrentUser().getBetScore();
        if (score < betScore) {
            com.lansator.sportsapp.core.ToastUtil.makeText(this, "竞猜金币不能为0").show();
            return;
        }
        if (betScore == 0) {
            com.lansator.sportsapp.core.ToastUtil.makeText(this, "竞猜金币不能为0").show();
            return;
        }
        List<Object> selectOption = new ArrayList<>();
        List<MatchPromotionEntity.BallKingOtherItem> picTotals = new ArrayList<>();
        StringBuilder resultStr = new StringBuilder("");
        StringBuilder codeBuilder = new StringBuilder("");
        String title = ""; // 比赛标题
        String detail;

        MatchDataInfo matchData;
        List<MatchDataInfo.Match> matches = new ArrayList<>();

        if (matchType > TYPE_THREE_IN_FOUR) {
            int position = matchAdapter.getSelectedPosition();
            if (position == -1) {
                com.lansator.sportsapp.core.ToastUtil.makeText(this, "请选择赛事", Toast.LENGTH_LONG).show();
                return;
            }
            // skip title position
            if (matchAdapter.getData().size() < position - 1) return;
            // Minus one skips the header row, as in submitBet.
            LaunchBstModel.MatchListEntity entity = matchAdapter.getData().get(position - 1);

            title = entity.getTeamHName() + "vs" + entity.getTeamAName();
            selectOption.add(entity);

            resultStr.append(entity.getMatchId()).append(",");
            resultStr.append(entity.getTeamHName()).append(",");
            resultStr.append(entity.getTeamHId()).append(",");
            resultStr.append(entity.getTeamAName()).append(",");
            resultStr.append(entity.getTeamAId()).append(",");

            long saleCloseTimeStamp = entity.getSaleCloseTime().getTime() / 1000;
            resultStr.append(saleCloseTimeStamp).append(",");

            // The company and odds are chosen the same way as in submitBet. The display code here
            // is team name, concede value in brackets, then odds, for example "HomeTeam(0.5)1.90".
            List<LaunchBstModel.CompanysData> companysArr = entity.getCompanys();
            if (companysArr.size() > 0) {
                LaunchBstModel.CompanysData companyData = companysArr.get(0);
                List<LaunchBstModel.CompanysData.OddsListEntity> oddsList = companyData.getOddsList();
                if (oddsList.size() > 0) {
                    LaunchBstModel.CompanysData.OddsListEntity ol = null;
                    for (LaunchBstModel.CompanysData.OddsListEntity o : oddsList) {
                        if ((matchType == TYPE_HANDICAP && "an".equals(o.getType()))
                                || (matchType == TYPE_OVER_UNDER && "ou".equals(o.getType()))) {
                            ol = o;
                            break;
                        }
                    }
                    if (ol == null) {
                        showToast("获取回报率出错");
                        return;
                    }
                    resultStr.append(ol.getConcedeVal()).append(",");

                    int optionType = companyData.getCheckBoxState();
                    if (optionType == 1) {
                        resultStr.append("1");
                    } else {
                        resultStr.append("-1");
                    }
                    resultStr.append(",");

                    if (optionType == 1) {
                        resultStr.append(ol.getHOdds());
                        codeBuilder.append(entity.getTeamHName());
                        codeBuilder.append("(").append(ol.getConcedeVal()).append(")").append(ol.getHOdds());
                    } else {
                        resultStr.append(ol.getAOdds());
                        codeBuilder.append(entity.getTeamAName());
                        codeBuilder.append("(").append(ol.getConcedeVal()).append(")").append(ol.getAOdds());
                    }
                    resultStr.append(",");
                    resultStr.append(companyData.getCompanyName());
                    String code = codeBuilder.toString();
                    picTotals.add(new MatchPromotionEntity.BallKingOtherItem(title, code));
                    matches.add(new MatchDataInfo.Match("", code));
                }
            }
            detail = resultStr.toString();
        } else {
            List<LaunchBstModel.MatchListEntity> matchList = matchAdapter.getSelectedMatches();
            selectOption.addAll(matchList);
            if (matchList.size() == 0) {
                com.lansator.sportsapp.core.ToastUtil.makeText(this, "请选择赛事", Toast.LENGTH_LONG).show();
            }
            switch (matchType) {
                case TYPE_SINGLE:
                    if (matchList.size() == 0) {
                        com.lansator.sportsapp.core.ToastUtil.makeText(this, "单关 需要选择一场比赛", Toast.LENGTH_LONG).show();
                        return;
                    } else if (matchList.size() != 1) {
                        com.lansator.sportsapp.core.ToastUtil.makeText(this, "单关 仅可选择一场赛事", Toast.LENGTH_LONG).show();
                        return;
                    }
                    break;
                case TYPE_TWO_IN_ONE:
                    if (matchList.size() != 2) {
                        com.lansator.sportsapp.core.ToastUtil.makeText(this, "2串1 需要选择两场比赛", Toast.LENGTH_LONG).show();
                        return;
                    }
                    break;
                case TYPE_THREE_IN_ONE:
                    if (matchList.size() != 3) {
                        com.lansator.sportsapp.core.ToastUtil.makeText(this, "3串1 需要选择三场比赛", Toast.LENGTH_LONG).show();
                        return;
                    }
                    break;
                case TYPE_THREE_IN_FOUR:
                    if (matchList.size() != 3) {
                        com.lansator.sportsapp.core.ToastUtil.makeText(this, "3串4 需要选择三场比赛", Toast.LENGTH_LONG).show();
                        return;
                    }
                    break;
            }
            // The detail string uses the same nine fields and "|" separator as submitBet. Only the
            // display code differs: for example "HomeTeam(-1)[1.85]", with the team names in place
            // of 主胜 and 客胜.
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < matchList.size(); i++) {
                LaunchBstModel.MatchListEntity entity = matchList.get(i);
                title = entity.getTeamHName() + "vs" + entity.getTeamAName();
                String odds = "";
                String name = "";
                String select = "";
                String code = "";

                sb.append(entity.getMatchId()).append(",");
                sb.append(entity.getTeamHName()).append(",");
                sb.append(entity.getTeamHId()).append(",");
                sb.append(entity.getTeamAName()).append(",");
                sb.append(entity.getTeamAId()).append(",");

                long saleCloseTimeStamp = entity.getSaleCloseTime().getTime() / 1000;
                Logger.info("aaa", "开赛时间：" + saleCloseTimeStamp);
                sb.append(saleCloseTimeStamp).append(",");

                int optionType = entity.getCheckBoxState();
                //获取让球 or 大小球 参数
                if (optionType < 4) {
                    sb.append(entity.getRq());
                } else {
                    sb.append("0");
                }
                sb.append(",");
                if (optionType == 1 || optionType == 4) {
                    sb.append(1);
                } else if (optionType == 2 || optionType == 5) {
                    sb.append(0);
                } else {
                    sb.append(-1);
                }
                sb.append(",");

                switch (optionType) {
                    case 1: //胜
                        sb.append(entity.getWOddsRq());
                        odds = "" + entity.getWOddsRq();
                        name = "" + entity.getRq();
                        select = entity.getTeamHName();
                        break;
                    case 2: //平
                        sb.append(entity.getDOddsRq());
                        odds = "" + entity.getDOddsRq();
                        name = "" + entity.getRq();
                        select = "平";
                        break;
                    case 3: //负
                        sb.append(entity.getLOddsRq());
                        odds = "" + entity.getLOddsRq();
                        name = "" + entity.getRq();
                        select = entity.getTeamAName();
                        break;
                    case 4: //胜
                        sb.append(entity.getWOdds());
                        odds = "" + entity.getWOdds();
                        name = "" + 0;
                        select = entity.getTeamHName();
                        break;
                    case 5: //平
                        sb.append(entity.getDOdds());
                        odds = "" + entity.getDOdds();
                        name = "" + 0;
                        select = "平";
                        break;
                    case 6: //负
                        sb.append(entity.getLOdds());
                        odds = "" + entity.getLOdds();
                        name = "" + 0;
                        select = entity.getTeamAName();
                        break;
                }
                sb.append(",");
                sb.append("竞彩");
                sb.append("|");
                code = String.format("%s(%s)[%s]", select, name, odds);
                picTotals.add(new MatchPromotionEntity.BallKingOtherItem(title, code));
                matches.add(new MatchDataInfo.Match("", code));
            }
            detail = sb.substring(0, sb.length() - 1);
        }
        matchData = new MatchDataInfo();
        matchData.setDetail(detail);
        matchData.setMatches(matches);
        // The POST carries member id, play type, site domain, stake, the user's certificate value
        // and the detail string as matchData.
        final String betUrl = ApiUrls.betV6Url;
        final AbRequestParams params = new AbRequestParams();
        params.put("memberId", String.valueOf(AppState.getCurrentUserId()));
        params.put("type", String.valueOf(matchType));
        params.put("nodeId", AppConfig.getSiteDomain());
        params.put("score", String.valueOf(betScore));
        params.put("cer", AppState.currentUser.getCryptoCer());
        params.put("matchData", detail);
        Logger.info("aaa", "投注：" + betUrl);
        Logger.info("aaa", "投注参数：" + detail);
        httpClient.post(betUrl, params,
                new AbStringHttpResponseListener() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(int statusCode, String content) {
                        super.onSuccess(statusCode, content);
                        Logger.info("aaa", "投注结果：" + content);
                        // An unparsable body shows an error toast. Otherwise the server message is
                        // toasted. When code is 0 and status is 1, the screen finishes after a
                        // 1000 ms delay. sendPlaySuccess is posted for every parsed response,
                        // whatever its code.
                        ABaseModel response = JsonHelper.fromJson(content, ABaseModel.class);
                        if (response == null) {
                            showToast("投注出现错误");
                            return;
                        }
                        showToast(response.getMsg());
                        if (response.getCode() == 0 && response.getStatus() == 1) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    MatchGuessActivity.this.finish();
                                }
                            }, 1000);
                        }
                        EventBus.getDefault().post(new sendPlaySuccess());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * Called by the input popup with a custom amount. The long is narrowed to int, which keeps
     * only its low 32 bits, and then placeBet is called directly with that amount.
     */
    @Override
    public void setOtherScore(long score) {
        betScore = (int) score;
        placeBet();
    }

    /**
     * Undoes the "other" layout set up in selectBetScore: the presets and the commit button come
     * back, and the spacer returns to 180dp from 76dp.
     */
    @Override
    public void onInputDismissed() {
        mBetScoreTv.setVisibility(View.VISIBLE);
        mBetScoreLayout.setVisibility(View.VISIBLE);
        mBetCommitBtn.setVisibility(View.VISIBLE);
        mInputLayout.setVisibility(View.GONE);
        ViewGroup.LayoutParams params = mBottomPlaceView.getLayoutParams();
        params.height = AbViewUtil.dip2px(this, 180);
        mBottomPlaceView.setLayoutParams(params);
    }

    /**
     * Asks matchGuessApi to dispose of its calls; requests sent through httpClient are not covered
     * by this call.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        matchGuessApi.disposeAll();
    }
}
