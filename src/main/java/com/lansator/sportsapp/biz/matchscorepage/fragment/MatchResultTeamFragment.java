/*
 * Shows a match's line-up in a pull-to-refresh list, built from one loadLineUp request per load.
 * onViewCreated and the retry cover call loadData with a progress cover, and the list's own
 * refresh calls it without one. Every reply goes to onLineUpResult, which clears the spinner and
 * the cover before building the rows. The rows are a formation block (or the integer 4 when no
 * home team is given), then a starters title with the main team and a substitutes title with the
 * sub team. showList hands these rows to an adapter it creates on first use.
 */
package com.lansator.sportsapp.biz.matchscorepage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.RefreshHeaderLayout;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.score.MatchResultTeamAdapter;
import com.lansator.sportsapp.core.ApiCallbacks;
import com.lansator.sportsapp.account.BallKingDataLoader;
import com.lansator.sportsapp.holder.BlankClickListener;
import com.lansator.sportsapp.model.score.MatchLineUp;
import com.lansator.sportsapp.model.score.MatchTeamTitle;
import com.lansator.sportsapp.model.score.MathTeamTeam;
import com.lansator.sportsapp.util.CoverViewManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Des:比赛阵容Frag
 */
public class MatchResultTeamFragment extends LazyLoadFragment implements
        OnRefreshListener, ApiCallbacks.LineUpCallback {
    private static final String ARG_GAME_ID = "game_id";

    private static final String TAG = MatchResultTeamFragment.class.getCanonicalName();
    @BindView(R.id.recycler_view)
    IRecyclerView recyclerView;

    @BindView(R.id.root_fl)
    FrameLayout rootFl;
    private BallKingDataLoader scorePresenter;
    private BlankClickListener retryListener;
    /**
     * Default used only when the fragment has no arguments; with arguments it is replaced, even by
     * null if the key is missing.
     */
    private String gameId = "1615001";
    private MatchResultTeamAdapter adapter;

    public static MatchResultTeamFragment newInstance(String gameId) {
        MatchResultTeamFragment fragment = new MatchResultTeamFragment();
        Bundle args = new Bundle();
        args.putString(ARG_GAME_ID, gameId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            gameId = arguments.getString(ARG_GAME_ID);
        }
        scorePresenter = new BallKingDataLoader();
        // Created once here; it reloads behind the progress cover.
        retryListener = new BlankClickListener() {
            @Override
            public void onClick(View v) {
                loadData(true);
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_match_result_team, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The list's pull-to-refresh is wired before loading, while the adapter is attached later
        // by showList.
        recyclerView.setOnRefreshListener(this);

        loadData(true);
    }


    /**
     * Each load is a single request; the cover shown here is removed by onLineUpResult whatever
     * the status.
     */
    private void loadData(boolean isLoadCover) {
        if (isLoadCover) {
            CoverViewManager.getInstance().showProgress(rootFl, null);
        }
        scorePresenter.loadLineUp(getContext(), TAG, gameId, this);
    }

    /**
     * The adapter and layout manager are created on first use only. The adapter is attached, and
     * the refresh header recolored, only when updateItems returns true.
     */
    private void showList(List<Object> items) {
        if (items != null && !items.isEmpty()) {
            if (adapter == null) {
                adapter = new MatchResultTeamAdapter(getContext());
                LinearLayoutManager manager = new LinearLayoutManager(getContext());
                recyclerView.setLayoutManager(manager);
            }
            if (adapter.updateItems(items)) {
                recyclerView.setIAdapter(adapter);
                RefreshHeaderLayout header = recyclerView.getRefreshHeaderContainer();
                if (header != null)
                    header.setBackgroundColor(getResources().getColor(R.color.gray_window_color));
            }
        }
    }

    @Override
    public void onLineUpResult(int status, @Nullable MatchLineUp model) {
        // The spinner and cover are cleared for every status, so an error cover set below is the
        // only one left.
        recyclerView.setRefreshing(false);
        CoverViewManager.getInstance().removeCover(rootFl);
        if (status == 200 && model != null) {
            MatchLineUp.DataBean data = model.getData();
            List<Object> items = new ArrayList<>();
            // When the home team list is null or empty, the integer 4 takes the place of the
            // formation block.
            if (data.getHomeTeam() == null || data.getHomeTeam().isEmpty())
                items.add(4);
            else {
                MathTeamTeam team = new MathTeamTeam();
                team.setHformation(data.getHformation());
                team.setAformation(data.getAformation());
                team.setForecast(data.getForecast());
                team.setHomeTeam(data.getHomeTeam());
                team.setAwayTeam(data.getAwayTeam());
                items.add(team);
            }


            items.add(new MatchTeamTitle("首发"));
            items.addAll(data.getMainTeam());
            items.add(new MatchTeamTitle("替补"));
            items.addAll(data.getSubTeam());
            showList(items);
        } else {
            // An error cover is shown only when no adapter is attached yet, so after an earlier
            // success a failed refresh keeps the old rows. A 404 gets the reload text and any
            // other failure gets the no-data text; both covers tap into retryListener.
            if (recyclerView.getAdapter() == null) {
                String text = status == 404 ? "点击重新加载" : "暂无数据";
                CoverViewManager.getInstance().showNetworkErrorWithBackground(
                        rootFl, null, R.color.transparent, text, retryListener);
            }
        }
    }

    @Override
    public void onRefresh() {
        // The refresh skips the progress cover because the header spinner is already showing.
        loadData(false);
    }
}
