/*
 * Shows a list of guessing matches fetched over HTTP, filtered by a league id and a bet-type
 * value. A menu request fills the lottery and league filter lists, and the two FilterPopups are
 * built lazily from them. Each match response is kept in launchModels and flattened into one
 * adapter list, and rows can later be expanded or collapsed from those same models. Page
 * visibility, pull-to-refresh, the status view's retry button, league choices and float-layout
 * filter clicks all lead to loadMatches. Its onFinish ends any refresh spinner and closes the
 * loading dialog.
 */
package com.lansator.sportsapp.biz.ballkingpage.raceQuiztab;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbViewUtil;
import com.lansator.bst.biz.ballking.guess.MatchDataInfo;
import com.lansator.bst.biz.ballking.guess.MatchGuessBetActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.ballKing.BallKingItem;
import com.lansator.sportsapp.adapter.ballKing.MatchGuessAdapter;
import com.lansator.sportsapp.biz.ballkingpage.adapter.RecommendFilterAdapter;
import com.lansator.sportsapp.biz.ballkingpage.askQuiz.MatchGuessActivity;
import com.lansator.sportsapp.biz.ballkingpage.fragment.BetDialogFragment;
import com.lansator.sportsapp.biz.ballkingpage.other.FilterPopup;
import com.lansator.sportsapp.biz.fragment.expertpage.PageFragment;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.Callback;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.LaunchBstModel;
import com.lansator.sportsapp.model.ballKing.MatchGuessMenu;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.util.ActuaryPageBinder;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.widget.LoadingDialog3;
import com.lansator.sportsapp.widget.PageListener;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import in.srain.cube.views.ptr.PtrDefaultHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MatchGuessFragment extends PageFragment
        implements MatchGuessAdapter.OnMatchItemListener,
        MatchGuessAdapter.OnBetListener, MatchGuessAdapter.OnMatchChangeListener, PageListener {

    @BindView(R.id.match_guess_lottery_tv)
    TextView mLotteryTv;
    @BindView(R.id.match_guess_league_tv)
    TextView mLeagueTv;
    @BindView(R.id.match_guess_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.match_guess_divider_view)
    View mDividerView;

    //悬浮的列表标题
    @BindView(R.id.match_guess_title_ll_bg)
    LinearLayout mListTitleLayout;
    @BindView(R.id.match_guess_title_tv)
    TextView mListTitleTv;
    @BindView(R.id.float_layout)
    FrameLayout mFloatLayout;

    private MatchGuessAdapter adapter;
    private LinearLayoutManager layoutManager;


    private View rootView;

    /**
     * Wraps the RecyclerView to switch between content, empty text and error states. Its retry
     * button calls loadMatches.
     */
    private StatusLayoutManager statusView;

    private LoadingDialog3 progressDialog;

    /**
     * Raw per-group response of the most recent successful load. Expand and collapse look groups
     * up here by number.
     */
    private List<LaunchBstModel> launchModels = new ArrayList<>();

    /**
     * Flattened rows for the adapter. They are rebuilt from launchModels on every successful load.
     */
    private List<LaunchBstModel.MatchListEntity> matchEntities = new ArrayList<>();

    /**
     * Both start as empty lists, not null, so a popup opened before the menu arrives loops over
     * nothing and shows no rows.
     */
    private List<MatchGuessMenu.FilterEntity> lotteryFilters = Collections.emptyList();
    private List<MatchGuessMenu.FilterEntity> leagueFilters = Collections.emptyList();

    private RefreshLayout refreshLayout;
    private FilterPopup lotteryFilterPopup;
    private FilterPopup leagueFilterPopup;

    /**
     * Sent as the leagueId and isBig request parameters. They start at 0 and 99 until a league
     * choice or a float-layout filter click replaces them.
     */
    private int leagueId = 0;
    private int betType = 99;

    private BetDialogFragment betDialog;

    /**
     * Acts only on views whose tag is an Integer, such as the entries of filterValues. It stores
     * the tag as betType, reloads, and shows the loading dialog, which onFinish later closes.
     */
    private Callback<View> filterClickListener = new Callback<View>() {
        @Override
        public void onCallback(View view) {
            if (view.getTag() instanceof Integer) {
                MatchGuessFragment.this.betType = (int) view.getTag();
                loadMatches();
                progressDialog.show();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate, before any view exists, so onCreateView can wrap the list and the
        // retry listener is in place before the first load can fail.
        statusView = new StatusLayoutManager.Builder(getActivity()).build();
        statusView.setOnRetryListener(new StatusLayoutManager.OnRetryListener() {
            @Override
            public void onRetry() {
                loadMatches();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_match_guess, container, false);
        // Binding must come first: wrapViewDefault and initViews both use mRecyclerView and the
        // other bound views.
        ButterKnife.bind(this,rootView);
        statusView.wrapViewDefault(mRecyclerView);
        initViews();
        // The menu is requested every time the view is created. The filter lists change only when
        // the response succeeds with code 0 and has data.
        requestMenu();
        return rootView;
    }

    private void initViews() {

        adapter = new MatchGuessAdapter(getActivity());

        layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);

        // A 12dp white gap goes under every row, including the last one, because showLastDivider
        // is set.
        HorizontalDividerItemDecoration divider = new HorizontalDividerItemDecoration.Builder(getActivity())
                .size(AbViewUtil.dip2px(getActivity(),12))
                .color(ContextCompat.getColor(getActivity(), R.color.white)).showLastDivider().build();

        mRecyclerView.addItemDecoration(divider);

        mRecyclerView.setAdapter(adapter);


        adapter.setOnMatchChangeListener(this);
        adapter.setOnMatchItemListener(this);

        progressDialog = new LoadingDialog3(getActivity());

        // A 1dp-high blank header sits above the first match row.
        View header = new View(getActivity());
        header.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                AbViewUtil.dip2px(getActivity(),1)
        ));
        adapter.addHeaderView(header);

        // filterClickListener goes to the binder together with the four lottery icons, the four
        // matching filterValues and the two league icons, all placed in mFloatLayout.
        ActuaryPageBinder binder = new ActuaryPageBinder(filterClickListener);

        binder.bind(getActivity(),mFloatLayout).setFilters(lotteryIcons, filterValues).setLeagueIcons(leagueIcons);
    }

    private void updateTitleHeader() {
        if (layoutManager.findFirstVisibleItemPosition() < 0) {
            mListTitleLayout.setVisibility(View.GONE);
            return;
        }
        mListTitleLayout.setVisibility(View.VISIBLE);

        View titleView = mRecyclerView.findChildViewUnder(mListTitleTv.getMeasuredWidth() / 2, 5);
        //这里tag是获取日期的布局设置的tag
        if (titleView != null && titleView.getTag() != null && titleView.getTag() instanceof String) {
            String date = (String) titleView.getTag();
            mListTitleTv.setText(date);
            Logger.info("tag", "titleView");
        }

        View view = mRecyclerView.findChildViewUnder(mListTitleLayout.getMeasuredWidth() / 2, mListTitleLayout.getMeasuredHeight() + 1);
        if (view != null && view.getId() == R.id.match_guess_title_ll_bg) {
            int height = mListTitleLayout.getMeasuredHeight();
            int top = view.getTop();
            int dy = top - height;
            if (view.getTop() > 0) {
                mListTitleLayout.setTranslationY(dy);
                return;
            }
        }
        mListTitleLayout.setTranslationY(0);
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        loadMatches();
    }

    /**
     * In any state other than 1 the matches are fetched again. In state 1 the page only signals
     * completion, which also stops a pending refresh spinner.
     */
    @Override
    public void loadContent() {
        if(statusView.getState() != 1){
            loadMatches();
        }else{
            notifyChanged();
        }
    }

    @Override
    public void notifyChanged() {
        super.notifyChanged();
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        loadContent();
    }

    @Override
    public boolean shouldReload() {
        // Returns the negation of PtrDefaultHandler.canChildScrollUp on the list. Returns true while no list view exists.
        if (mRecyclerView != null) {
            return !PtrDefaultHandler.canChildScrollUp(mRecyclerView);
        }
        return true;
    }

    /**
     * lotteryIcons and filterValues are paired by index, four entries each. leagueIcons holds two.
     */
    private static final int[] lotteryIcons = {R.drawable.score_all, R.drawable.score_icon_y, R.drawable.score_majorleague, R.drawable.score_minorleague};
    private static final Object[] filterValues = {-1, 2, 1, 0};
    private static final int[] leagueIcons = {R.drawable.score_icon_lb, R.drawable.score_icon_lb3};

    private void requestMenu() {
        String url = ApiUrls.niuMenuUrl;
        Logger.info("aaa", "球王下拉菜单:" + url);
        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                MatchGuessMenu menu = JsonHelper.fromJson(content, MatchGuessMenu.class);

                // The filters are replaced only on a well-formed reply. A failed or malformed menu
                // keeps the previous lists.
                if (menu != null && menu.getCode() == 0 && menu.getData() != null) {

                    lotteryFilters = menu.getData().getLotteryType();
                    leagueFilters = menu.getData().getMatchType();

                }
            }
        });
    }

    public void loadMatches() {
        String url = ApiUrls.qwMatchListUrl;
        AbRequestParams params = new AbRequestParams();
        // Both filters travel as query parameters, so every reload reflects the latest league and
        // bet-type choice.
        params.put("leagueId", leagueId);
        params.put("isBig", betType);
        Logger.info("aaa 赛事竞猜", "url:" + url);
        httpUtil.get(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                List<LaunchBstModel> models = JsonHelper.parseList(content, LaunchBstModel.class);
                // A null or empty parse hides the list and shows the empty text. launchModels and
                // the adapter keep their previous contents.
                if (models == null || models.size() == 0) {
                    mRecyclerView.setVisibility(View.GONE);
                    statusView.showEmptyText("暂无竞猜赛事");
                    return;
                }

                mRecyclerView.setVisibility(View.VISIBLE);

                // The new models replace the old ones before flattening, so bindMatchList and
                // later expand or collapse calls see only this response.
                launchModels.clear();
                launchModels.addAll(models);

                bindMatchList();

                statusView.showContent();

            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);

                statusView.showError("加载出现问题，请点击重新加载");
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            // Runs after success or failure. This is the one place that stops the refresh spinner
            // and closes the loading dialog for a load.
            @Override
            public void onFinish() {
                super.onFinish();

                notifyChanged();

                if(progressDialog != null && progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
            }
        });

    }

    /**
     * Flattens every group in order, live matches before regular ones. Each row is stamped with
     * its group's date and number and given the same view type value. Example: groups A (1 live, 2
     * regular) and B (0 live, 1 regular) give A-live, A1, A2, B1.
     */
    private void bindMatchList() {

        matchEntities.clear();


        for (LaunchBstModel model : launchModels) {

            for (LaunchBstModel.MatchListEntity entity : model.getLiveList()) {
                entity.setViewType(5);
                entity.setMatchDate(model.getMatchDate());
                entity.setNumber(model.getNumber());
                // Only rows from the live list are flagged live. Rows from the match list keep
                // whatever flag they arrived with.
                entity.setLive(true);
                matchEntities.add(entity);
            }

            for (LaunchBstModel.MatchListEntity entity : model.getMatchList()) {
                entity.setViewType(5);
                entity.setMatchDate(model.getMatchDate());
                entity.setNumber(model.getNumber());
                matchEntities.add(entity);
            }

        }

        // The adapter is cleared before matchEntities is handed over, so a reload never appends to
        // old rows.
        adapter.clearItems();
        adapter.setItems(matchEntities);
        adapter.notifyDataSetChanged();
    }

    /**
     * Finds the first group whose number equals the clicked row's number and inserts that group's
     * regular matches right after the clicked position. If no group matches, nothing changes.
     */
    private void expandMatches(LaunchBstModel.MatchListEntity clickedItem, int position) {
        for (LaunchBstModel model : launchModels) {
            if (model.getNumber() != clickedItem.getNumber()) {
                continue;
            }
            // Inserts at position + 1. For example, a click at 3 with two matches puts them at 4
            // and 5 and shifts later rows down.
            adapter.getItems().addAll(position + 1, model.getMatchList());
            adapter.notifyDataSetChanged();
            break;
        }

    }

    /**
     * Removes every occurrence of the matching group's regular matches from the adapter list,
     * wherever they sit, then redraws the whole list.
     */
    private void collapseMatches(LaunchBstModel.MatchListEntity clickedItem, int position) {

        for (LaunchBstModel model : launchModels) {
            if (model.getNumber() != clickedItem.getNumber()) {
                continue;
            }
            adapter.getItems().removeAll(model.getMatchList());
            adapter.notifyDataSetChanged();
            break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onAddMatch(LaunchBstModel.MatchListEntity clickedItem, int position) {
        expandMatches(clickedItem, position);
    }

    @Override
    public void onRemoveMatch(LaunchBstModel.MatchListEntity clickedItem, int position) {
        collapseMatches(clickedItem, position);
    }


    @OnClick({R.id.match_guess_lottery_tv, R.id.match_guess_league_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.match_guess_lottery_tv:
                showLotteryFilter();
                break;
            case R.id.match_guess_league_tv:
                showLeagueFilter();
                break;
        }
    }

    /**
     * The popup is built once, from lotteryFilters as it stands at the first click. Later menu
     * responses do not change its rows.
     */
    private void showLotteryFilter() {
        if (lotteryFilterPopup == null) {
            List<String> items = new ArrayList<>();
            for (MatchGuessMenu.FilterEntity entity : lotteryFilters) {
                items.add(entity.getName());
            }

            lotteryFilterPopup = new FilterPopup(getActivity(), items);
            lotteryFilterPopup.setFilterListener(new RecommendFilterAdapter.OnFilterSelectedListener() {
                @Override
                public void onFilterSelected(int position, String filter) {

                    // Dismissed before acting, so the popup is closed whether the choice stays on
                    // this page or opens another activity.
                    lotteryFilterPopup.dismiss();

                    // Choosing 亚盘 only marks it selected in the popup. Any other choice opens
                    // MatchGuessActivity with that entry's id.
                    if ("亚盘".equals(filter)) {
                        lotteryFilterPopup.selectFilter("亚盘");
                    } else {
                        // The position indexes lotteryFilters directly, because the popup items
                        // were built from it in the same order.
                        int lotteryId = lotteryFilters.get(position).getId();
                        startActivity(MatchGuessActivity.createIntent(getActivity(), lotteryId));
                    }


                }
            });
        }
        lotteryFilterPopup.show(mDividerView);
    }

    /**
     * Like the lottery popup, this is built once from leagueFilters as it stands at the first
     * click.
     */
    private void showLeagueFilter() {
        if (leagueFilterPopup == null) {
            List<String> items = new ArrayList<>();
            for (MatchGuessMenu.FilterEntity entity : leagueFilters) {
                items.add(entity.getName());
            }

            leagueFilterPopup = new FilterPopup(getActivity(), items);
            leagueFilterPopup.setFilterListener(new RecommendFilterAdapter.OnFilterSelectedListener() {
                @Override
                public void onFilterSelected(int position, String filter) {
                    mLeagueTv.setText(filter);

                    // Looked up by position in leagueFilters, in the same order as the popup rows.
                    // The new id is sent by the loadMatches call below.
                    leagueId = leagueFilters.get(position).getId();

                    leagueFilterPopup.dismiss();

                    progressDialog.show();

                    loadMatches();
                }
            });
        }
        leagueFilterPopup.show(mDividerView);
    }

    @Override
    public void onBetClick(LaunchBstModel.MatchListEntity match) {
        BetDialogFragment.showForMatch(getActivity(), getChildFragmentManager(), match);
    }

    /**
     * Stops here when ensureLoggedIn returns false, so the bet page never opens for a guest.
     */
    @Override
    public void onItemBet(BallKingItem item) {
        if (!LoginChecker.ensureLoggedIn(getActivity())) {
            return;
        }

        openBetPage(item.getMatch(), item);
    }

    /**
     * Builds a MatchDataInfo from the row: one Match with the title "league: home vs away" and the
     * item's note. The detail is one comma-joined string, and the type is parsed from the item's
     * label. That info is passed to MatchGuessBetActivity.
     */
    private void openBetPage(LaunchBstModel.MatchListEntity match, BallKingItem item) {
        List<MatchDataInfo.Match> matches = new ArrayList<>();

        String title = String.format("%s: %s vs %s",
                match.getLeagueName(), match.getTeamHName(), match.getTeamAName());

        matches.add(new MatchDataInfo.Match(title, item.getNote()));

        LaunchBstModel.MatchListEntity current = item.getMatch();

        StringBuilder builder = new StringBuilder();

        // 赛事id、主队名称、主队id、客队名称、客队id、投注截止时间戳、让球的数值、让球的值、投注指定的数值、公司名称
        builder.append(current.getMatchId()).append(",");
        builder.append(current.getTeamHName()).append(",");
        builder.append(current.getTeamHId()).append(",");
        builder.append(current.getTeamAName()).append(",");
        builder.append(current.getTeamAId()).append(",");
        // Milliseconds are turned into whole seconds by integer division, for example
        // 1500000000999 becomes 1500000000.
        builder.append(current.getSaleCloseTime().getTime() / 1000).append(",");

        LaunchBstModel.CompanysData companysData = item.getCompanys();
        LaunchBstModel.CompanysData.OddsListEntity oddsListEntity = item.getOdds();

        builder.append(oddsListEntity.getConcedeVal()).append(",");
        int position = item.getPosition();
        // Position 1 writes "1" and the home odds. Any other value writes "-1" and the away odds.
        if (position == 1) {
            builder.append("1");
        } else {
            builder.append("-1");
        }
        builder.append(",")
                .append(position == 1 ? oddsListEntity.getHOdds() : oddsListEntity.getAOdds())
                .append(",")
                .append(companysData.getCompanyName());

        MatchDataInfo info = new MatchDataInfo();
        info.setMatches(matches);
        info.setDetail(builder.toString());
        info.setType(NumberUtil.parseInt(item.getLabel()));

        startActivity(MatchGuessBetActivity.createIntent(getContext(), info));
    }

    private void placeBet(BallKingItem item, int score, String odds) {

        if (item == null) {
            return;
        }

        if (MyApplication.getCurrentUser().getBetScore() < score) {
            showToast(getString(R.string.game_money_no_enough));
            return;

        }

        if(score==0){
            showToast(getString(R.string.game_money_can_not_zero));
            return;
        }

        LaunchBstModel.MatchListEntity current = item.getMatch();

        StringBuilder builder = new StringBuilder();

        // 赛事id、主队名称、主队id、客队名称、客队id、投注截止时间戳、让球的数值、让球的值、投注指定的数值、公司名称
        builder.append(current.getMatchId()).append(",");
        builder.append(current.getTeamHName()).append(",");
        builder.append(current.getTeamHId()).append(",");
        builder.append(current.getTeamAName()).append(",");
        builder.append(current.getTeamAId()).append(",");
        builder.append(current.getSaleCloseTime().getTime() / 1000).append(",");

        LaunchBstModel.CompanysData companysData = item.getCompanys();
        LaunchBstModel.CompanysData.OddsListEntity oddsListEntity = item.getOdds();

        builder.append(oddsListEntity.getConcedeVal()).append(",");
        int position = item.getPosition();
        if (position == 1) {
            builder.append("1");
        } else {
            builder.append("-1");
        }
        builder.append(",")
                .append(position == 1 ? oddsListEntity.getHOdds() : oddsListEntity.getAOdds())
                .append(",")
                .append(companysData.getCompanyName());


        submitBet(builder.toString(), score, item.getLabel(), odds);

    }

    private void submitBet(String matchData, int score, String type, String note) {
        String url = ApiUrls.betUrl;

        AbRequestParams params = new AbRequestParams();
        params.put("memberId", String.valueOf(AppState.getCurrentUserId()));
        params.put("type", type);
        params.put("nodeId", AppConfig.getSiteDomain());
        params.put("score", String.valueOf(score));
        params.put("cer", AppState.currentUser.getCryptoCer());
        params.put("content", note);
        params.put("matchData", matchData);

        Logger.info("aaa", "投注：" + url);

        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        httpUtil.post(url, params, new AbStringHttpResponseListener() {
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
                StatisticsManager.recordDefault(getActivity(), "50005", "球王争霸-赛事竞猜-下注");

                EventBus.getDefault().post(new sendPlaySuccess());
            }

            @Override
            public void onStart() {
                super.onStart();
                progressDialog.show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressDialog.dismiss();
            }
        });
    }
}
