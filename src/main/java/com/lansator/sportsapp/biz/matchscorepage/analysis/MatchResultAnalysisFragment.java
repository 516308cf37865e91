/*
 * Fragment that shows five analysis sections for one game: rank table, head-to-head history,
 * injuries, recent records and upcoming fixtures. loadData, which LazyLoadFragment calls, runs
 * loadAll, and loadAll asks BallKingDataLoader for every section not yet loaded, with this
 * fragment as the callback. Each callback sets its loaded flag (false on error code 404), builds a
 * new adapter for its list and calls updateLoadingState. That method removes the progress cover
 * once all five flags are true and shows a retry cover on 404. loadAll reads the checkboxes and
 * radio group, so the view must be bound first. Toggles re-fetch recent and upcoming data, or
 * rebuild the history list from cached data. setMatchInfo can arrive before or after the view
 * exists.
 */
package com.lansator.sportsapp.biz.matchscorepage.analysis;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.score.analysis.FutureAdapter;
import com.lansator.sportsapp.adapter.score.analysis.HisAdapter;
import com.lansator.sportsapp.adapter.score.analysis.InjuredAdapter;
import com.lansator.sportsapp.adapter.score.analysis.RankAdapter;
import com.lansator.sportsapp.adapter.score.analysis.RecentAdapter;
import com.lansator.sportsapp.api.ApiCallbacks;
import com.lansator.sportsapp.account.BallKingDataLoader;
import com.lansator.sportsapp.biz.fragment.bstpage.LazyLoadFragment;
import com.lansator.sportsapp.holder.BlankClickListener;
import com.lansator.sportsapp.model.score.FiveFuture;
import com.lansator.sportsapp.model.score.InjuryInfo;
import com.lansator.sportsapp.model.score.MatchAnalysisHis;
import com.lansator.sportsapp.model.score.MatchJiFenInfo;
import com.lansator.sportsapp.model.score.MatchScoreInfo;
import com.lansator.sportsapp.model.score.RecentRecord;
import com.lansator.sportsapp.util.CoverViewManager;
import com.lansator.sportsapp.widget.LoadingDialog2;

import java.util.ArrayList;
import java.util.List;

/**
 * Program Name: MatchResultAnalysisFragment
 * <p>
 * Description : 赛果分析页
 * 显示赛事详情
 *
 */
public class MatchResultAnalysisFragment extends LazyLoadFragment implements
        ApiCallbacks.HisCallback,
        ApiCallbacks.FutureCallback,
        ApiCallbacks.InjuredCallback,
        ApiCallbacks.RecentCallback,
        ApiCallbacks.RankCallback {
    /**
     * Argument key for the game id, which onCreate reads into gameId.
     */
    public static final String ARG_GAME_ID = "game_id";

    /**
     * newInstance never puts this key. For fragments built there, getBoolean returns false, and
     * the title stays hidden until setMatchInfo sets showTitle.
     */
    private static final String ARG_HAS_TITLE = "has_title";

    /**
     * Passed as the tag argument of every loader request.
     */
    private static final String TAG = MatchResultAnalysisFragment.class.getCanonicalName();

    @BindView(R.id.recent_home_team_rb)
    RadioButton recentHomeTeamRb;
    @BindView(R.id.recent_visit_team_rb)
    RadioButton recentVisitTeamRb;
    @BindView(R.id.recent_rg)
    RadioGroup recentRg;
    @BindView(R.id.root_fl)
    FrameLayout rootFl;
    @BindView(R.id.same_home_visit_box)
    CheckBox sameHomeVisitBox;
    @BindView(R.id.recent_record_box)
    CheckBox recentRecordBox;
    @BindView(R.id.recent_recycler_view)
    RecyclerView recentRecyclerView;
    @BindView(R.id.recent_title_ll)
    LinearLayout recentTitleLl;
    @BindView(R.id.injured_home_team_tv)
    TextView injuredHomeTeamTv;
    @BindView(R.id.injured_away_team_tv)
    TextView injuredAwayTeamTv;
    @BindView(R.id.injured_home_recycler_view)
    RecyclerView injuredHomeRecyclerView;
    @BindView(R.id.injured_away_recycler_view)
    RecyclerView injuredAwayRecyclerView;
    @BindView(R.id.injured_title_ll)
    LinearLayout injuredTitleLl;
    @BindView(R.id.future_recycler_view)
    RecyclerView futureRecyclerView;
    @BindView(R.id.future_title_ll)
    LinearLayout futureTitleLl;
    @BindView(R.id.rank_recycler_view)
    RecyclerView rankRecyclerView;
    @BindView(R.id.rank_title_ll)
    LinearLayout rankTitleLl;
    @BindView(R.id.his_recycler_view)
    RecyclerView hisRecyclerView;
    @BindView(R.id.his_title_ll)
    LinearLayout hisTitleLl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.his_box)
    CheckBox hisBox;

    /**
     * The five flags become true only when their callback returns an error code other than 404.
     * loadAll skips sections whose flag is already true, and the cover is removed only when all
     * five are true.
     */
    private boolean injuredLoaded;
    private boolean recentLoaded;
    private boolean futureLoaded;
    private boolean rankLoaded;
    private boolean hisLoaded;

    private BallKingDataLoader dataLoader;

    private BlankClickListener retryListener;

    /**
     * Replaced in onCreate whenever arguments exist. If the arguments lack the key, getString
     * returns null.
     */
    private String gameId = "1615001";
    private boolean showTitle;
    /**
     * Caches the history payload so hisBox toggles can rebuild the list without a new request.
     */
    private MatchAnalysisHis.DataBean matchHistory;
    /**
     * Supplies team names to the adapters and labels. It may be null, and every use checks for
     * that.
     */
    MatchScoreInfo.DataEntity matchInfo;
    private LoadingDialog2 loadingDialog;
    /**
     * Kept so setMatchInfo can update it. onFutureLoaded replaces it on each load.
     */
    private FutureAdapter futureAdapter;
    public OnTitleClickListener titleClickListener;

    /**
     * May be called before the view exists. In that case only the fields are stored, onViewCreated
     * applies showTitle later, and onRecentLoaded sets the radio labels. A null matchInfo leaves
     * showTitle at its current value.
     */
    public void setMatchInfo(MatchScoreInfo.DataEntity matchInfo) {
        this.matchInfo = matchInfo;
        if (this.matchInfo != null) {
            showTitle = this.matchInfo.hasTj();
        }

        // Without a view, the bound fields are not usable, so the method stops after storing the
        // data.
        if (getView() == null) {
            return;
        }
        titleTv.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        if (matchInfo != null) {
            recentHomeTeamRb.setText(this.matchInfo.getHname());
            recentVisitTeamRb.setText(this.matchInfo.getAname());
            if (futureAdapter != null) {
                futureAdapter.setMatchId(matchInfo.getHname());
            }
        }
    }

    /**
     * Builds the fragment with the game id as its only argument.
     */
    public static MatchResultAnalysisFragment newInstance(String gameId) {

        MatchResultAnalysisFragment fragment = new MatchResultAnalysisFragment();
        Bundle args = new Bundle();
        args.putString(ARG_GAME_ID, gameId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            gameId = args.getString(ARG_GAME_ID);
            showTitle = args.getBoolean(ARG_HAS_TITLE);
        }

        dataLoader = new BallKingDataLoader();

        loadingDialog = new LoadingDialog2();

        // Retry puts the progress cover back and calls loadAll, which asks again only for sections
        // that are not yet loaded.
        retryListener = new BlankClickListener() {
            @Override
            public void onClick(View v) {
                CoverViewManager.getInstance().showProgress(rootFl, null);
                loadAll();
            }
        };
    }

    /**
     * Runs from onViewCreated after the views are bound.
     */
    private void bindListeners() {
        recentRecordBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Either checkbox re-fetches recent records for the team whose radio button is
                // checked, using the new filter and count.
                boolean isHomeChecked = recentRg.getCheckedRadioButtonId() == R.id.recent_home_team_rb;
                loadRecent(isHomeChecked, true);
            }
        });
        sameHomeVisitBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                boolean isHomeChecked = recentRg.getCheckedRadioButtonId() == R.id.recent_home_team_rb;

                loadRecent(isHomeChecked, true);
            }
        });
        recentHomeTeamRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // onCheckedChanged fires for both the button losing the check and the one gaining
                // it. The isChecked guard gives one recent request and one upcoming request per
                // switch, both for the newly chosen side.
                if (isChecked) {
                    loadRecent(true, true);
                    dataLoader.loadFuture(getContext(), TAG, gameId, "home", MatchResultAnalysisFragment.this);
                }
            }
        });

        recentVisitTeamRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    loadRecent(false, true);
                    dataLoader.loadFuture(getContext(), TAG, gameId, "away", MatchResultAnalysisFragment.this);
                }
            }
        });
        hisBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Rebuilds the list from the cached matchHistory and makes no request.
                loadHistory();
            }
        });
    }

    /**
     * Sends "1" or "0" for the same-venue filter and asks for 20 records when recentRecordBox is
     * checked, otherwise 5. The dialog shown here is dismissed in onRecentLoaded.
     */
    private void loadRecent(boolean isHomeChecked, boolean showLoadingDialog) {
        if (showLoadingDialog) {
            loadingDialog.show(getChildFragmentManager(), null);
        }
        dataLoader.loadRecent(getContext(), TAG,
                gameId, isHomeChecked ? "home" : "away",
                sameHomeVisitBox.isChecked() ? "1" : "0", recentRecordBox.isChecked() ? 20 : 5,
                MatchResultAnalysisFragment.this);
    }

    /**
     * Requests are fired without waiting for each other, and the callbacks may arrive in any
     * order. Each callback updates only its own flag and list.
     */
    private void loadAll() {
        if (!rankLoaded) {
            dataLoader.loadRank(getContext(), TAG, gameId, this);
        }
        if (!hisLoaded) {
            dataLoader.loadHistory(getContext(), TAG, gameId, this);
        }
        if (!injuredLoaded) {
            dataLoader.loadInjured(getContext(), TAG, gameId, this);
        }
        if (!recentLoaded) {
            // Reads the radio group and checkboxes, so the view must already be bound when loadAll
            // runs.
            boolean isHomeChecked = recentRg.getCheckedRadioButtonId() == R.id.recent_home_team_rb;
            dataLoader.loadRecent(getContext(), TAG,
                    gameId, isHomeChecked ? "home" : "away",
                    sameHomeVisitBox.isChecked() ? "1" : "0", recentRecordBox.isChecked() ? 20 : 5,
                    MatchResultAnalysisFragment.this);
        }
        if (!futureLoaded) {
            // The first upcoming request always asks for the home side. The away side is requested
            // only through the visit radio button.
            dataLoader.loadFuture(getContext(), TAG, gameId, "home", this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_match_result_analysis, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The progress cover goes up first and stays over the sections until updateLoadingState
        // removes it.
        CoverViewManager.getInstance().showProgress(rootFl, null);
        super.onViewCreated(view, savedInstanceState);
        rankRecyclerView.setNestedScrollingEnabled(false);
        hisRecyclerView.setNestedScrollingEnabled(false);
        injuredHomeRecyclerView.setNestedScrollingEnabled(false);
        injuredAwayRecyclerView.setNestedScrollingEnabled(false);
        recentRecyclerView.setNestedScrollingEnabled(false);
        futureRecyclerView.setNestedScrollingEnabled(false);

        titleTv.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        bindListeners();
    }

    @Override
    public void loadData() {
        loadAll();
    }

    /**
     * Any code other than 404 counts as loaded. For example, if four sections are loaded and rank
     * returns 404, rankLoaded stays false, the cover stays and the network-error cover with retry
     * is shown.
     */
    private void updateLoadingState(int errorCode) {
        if (rankLoaded && hisLoaded && injuredLoaded && recentLoaded && futureLoaded) {
            CoverViewManager.getInstance().removeCover(rootFl);
        }
        if (errorCode == 404) {
            CoverViewManager.getInstance().showNetworkError(rootFl, null, "点击重新加载", retryListener);
        }
    }

    @Override
    public void onInjuredLoaded(int errorCode, @Nullable InjuryInfo info) {
        // The flag is set before the data check. A non-404 response with null info still counts as
        // loaded but leaves the section unchanged.
        injuredLoaded = errorCode != 404;
        if (errorCode != 404 && info != null) {
            InjuryInfo.DataBean dataBean = info.getData();
            List<InjuryInfo.InjuryPlayer> away = dataBean.getAway();
            List<InjuryInfo.InjuryPlayer> home = dataBean.getHome();
            // The lists and team names are filled only when both teams have injured players. If
            // either list is empty, the whole section title is hidden and the lists are not
            // rebuilt.
            boolean hasTitle = away != null && !away.isEmpty()
                    && home != null && !home.isEmpty();
            if (hasTitle) {
                populateInjured(injuredHomeRecyclerView, dataBean, true);
                populateInjured(injuredAwayRecyclerView, dataBean, false);
                if (matchInfo != null) {
                    injuredHomeTeamTv.setText(matchInfo.getHname());
                    injuredAwayTeamTv.setText(matchInfo.getAname());
                }
            }
            injuredTitleLl.setVisibility(hasTitle ? View.VISIBLE : View.GONE);
        }
        updateLoadingState(errorCode);
    }

    /**
     * Fills one injury list with the chosen team's players. When the data or the team's list is
     * missing or empty, it holds a single Integer 2 entry instead, which the adapter receives in
     * the same list as the players.
     */
    private void populateInjured(RecyclerView injuredRv, InjuryInfo.DataBean dataBean, boolean isHome) {
        InjuredAdapter injuredAdapter = new InjuredAdapter(getContext());
        List<Object> injuredList = new ArrayList<>();
        if (dataBean == null) {
            // placeholder row when there is no data
            injuredList.add(Integer.valueOf(2));
        } else {
            List<InjuryInfo.InjuryPlayer> players = isHome ? dataBean.getHome() : dataBean.getAway();
            if (players == null || players.isEmpty()) {
                injuredList.add(Integer.valueOf(2));
            } else {
                injuredList.addAll(players);
            }
        }
        injuredRv.setLayoutManager(new LinearLayoutManager(getContext()));
        injuredAdapter.setData(injuredList);
        injuredRv.setAdapter(injuredAdapter);
    }

    @Override
    public void onRecentLoaded(int errorCode, @Nullable RecentRecord record) {
        // Dismisses the dialog before anything else, on error too. The isAdded check covers the
        // loadAll request, which never shows the dialog.
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
        recentLoaded = errorCode != 404;
        if (errorCode != 404 && record != null) {
            RecentAdapter recentAdapter;
            // The adapter gets team names only when matchInfo is known.
            if (matchInfo != null) {
                recentAdapter = new RecentAdapter(getContext(), matchInfo.getHname(), matchInfo.getAname());
            } else {
                recentAdapter = new RecentAdapter(getContext());
            }
            List<RecentRecord.DataBean> dataBeans = record.getData();
            List<Object> recents = new ArrayList<>();
            if (dataBeans == null || dataBeans.isEmpty()) {
                // placeholder row when there is no data
                recents.add(Integer.valueOf(2));
            } else {
                recents.addAll(dataBeans);
            }
            recentRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recentAdapter.setData(recents);
            recentRecyclerView.setAdapter(recentAdapter);
            if (matchInfo != null) {
                recentHomeTeamRb.setText(matchInfo.getHname());
                recentVisitTeamRb.setText(matchInfo.getAname());
            }
        }
        updateLoadingState(errorCode);
    }

    /**
     * isHome comes back from the loader and decides which team name the new FutureAdapter
     * receives. Without matchInfo, the name is an empty string.
     */
    @Override
    public void onFutureLoaded(int errorCode, @Nullable FiveFuture future, boolean isHome) {
        futureLoaded = errorCode != 404;
        if (errorCode != 404 && future != null) {
            List<FiveFuture.DataBean> futureLs = future.getData();
            String teamName = "";
            if (matchInfo != null) {
                teamName = isHome ? matchInfo.getHname() : matchInfo.getAname();
            }
            futureAdapter = new FutureAdapter(getContext(), teamName);
            List<Object> datas = new ArrayList<>();
            boolean hasNoData = futureLs == null || futureLs.isEmpty();
            // The title is hidden when the list is empty, but the list still gets its single
            // Integer 2 entry.
            futureTitleLl.setVisibility(hasNoData ? View.GONE : View.VISIBLE);
            if (futureLs == null || futureLs.isEmpty()) {
                // placeholder row when there is no data
                datas.add(Integer.valueOf(2));
            } else {
                datas.addAll(futureLs);
            }
            futureRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            futureAdapter.setData(datas);
            futureRecyclerView.setAdapter(futureAdapter);
        }
        updateLoadingState(errorCode);
    }

    /**
     * Flattens the ranks into one list: each DataBean is followed by its rows, or by an Integer 3
     * entry when it has none. For example, a first bean with 3 rows and an empty second bean give
     * [bean1, r1, r2, r3, bean2, 3] and noDataCount 1.
     */
    @Override
    public void onRankLoaded(int errorCode, @Nullable MatchJiFenInfo match) {
        rankLoaded = errorCode != 404;
        if (errorCode != 404 && match != null) {
            List<MatchJiFenInfo.DataBean> data = match.getData();
            RankAdapter rankAdapter = new RankAdapter(getContext());
            List<Object> datas = new ArrayList<>();
            boolean hasNoData = data == null || data.isEmpty();

            rankTitleLl.setVisibility(hasNoData ? View.GONE : View.VISIBLE);

            if (hasNoData) {
                // placeholder row when there is no data
                datas.add(Integer.valueOf(3));
            } else {
                int noDataCount = 0;
                for (MatchJiFenInfo.DataBean entity : data) {
                    datas.add(entity);
                    List<MatchJiFenInfo.DataBean.ListBean> list = entity.getList();
                    if (list == null || list.isEmpty()) {
                        noDataCount++;
                        datas.add(Integer.valueOf(3));
                    } else {
                        datas.addAll(list);
                    }
                }
                // The title is hidden only when exactly two beans are empty. With the example
                // above, noDataCount is 1 and the title stays visible.
                rankTitleLl.setVisibility(noDataCount == 2 ? View.GONE : View.VISIBLE);
            }
            rankRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            rankAdapter.setData(datas);
            rankRecyclerView.setAdapter(rankAdapter);
        }
        updateLoadingState(errorCode);
    }

    @Override
    public void onHisLoaded(int errorCode, @Nullable MatchAnalysisHis match) {
        hisLoaded = errorCode != 404;
        if (errorCode != 404 && match != null) {
            // Caches the payload before building the list, so later hisBox toggles can reuse it.
            matchHistory = match.getData();
            loadHistory();
        }
        updateLoadingState(errorCode);
    }

    /**
     * Picks getHaList when hisBox is checked and getAllList otherwise. The result is [listBean,
     * matches...], [listBean, 3] when it has no matches, or [3] when the data or the chosen list
     * is missing. Toggling before the data arrives therefore shows [3].
     */
    private void loadHistory() {
        HisAdapter hisAdapter = new HisAdapter(getContext());
        List<Object> datas = new ArrayList<>();
        if ((matchHistory == null) || (hisBox.isChecked() ? matchHistory.getHaList() == null : matchHistory.getAllList() == null)) {
            // placeholder row when there is no data
            datas.add(Integer.valueOf(3));
        } else {
            MatchAnalysisHis.DataBean.ListBean allList = hisBox.isChecked() ? matchHistory.getHaList() : matchHistory.getAllList();
            datas.add(allList);
            List<MatchAnalysisHis.DataBean.ListBean.MatchListBean> matchList = allList.getMatchList();
            if (matchList == null || matchList.isEmpty()) {
                datas.add(Integer.valueOf(3));
            } else {
                datas.addAll(matchList);
            }
        }
        hisRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        hisAdapter.setData(datas);
        hisRecyclerView.setAdapter(hisAdapter);
    }


    /**
     * Forwards a tap on the title to the listener, if one is set.
     */
    @OnClick(R.id.title_tv)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_tv:
                if (titleClickListener != null) {
                    titleClickListener.onTitleClicked();
                }
                break;
        }
    }

    public void setOnTitleClickListener(OnTitleClickListener onTitleClickListener) {
        this.titleClickListener = onTitleClickListener;
    }

    public interface OnTitleClickListener {

        void onTitleClicked();
    }
}
