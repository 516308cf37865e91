/*
 * Shows the user's followed matches as one list grouped by match state, with pull-to-refresh and a
 * per-row toggle for following a league or a match. initViews runs once the activity is created.
 * It builds the adapter with two delegates and starts the first load. ScoreDataRepository answers
 * through the MatchScoresModel onResult, which rebuilds the grouped list. Row clicks send a follow
 * change, and the AttentionResultInfo onResult then reloads the list. The four lists are fields
 * reused across loads and cleared at the start of each result.
 */
package com.lansator.bst.biz.attention;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.attention.adapter.MatchScoresDelegate;
import com.lansator.bst.biz.attention.adapter.MatchStateDelegate;
import com.lansator.bst.model.home.match.AttentionResultInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.homepage.score.ScoreCallbacks;
import com.lansator.sportsapp.biz.homepage.score.ScoreDataRepository;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.MatchScoresItem;
import com.lansator.sportsapp.model.MatchScoresModel;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog3;
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;

public class AttentionMatchFragment extends LazyLoadFragment implements View.OnClickListener,
        ScoreCallbacks.MatchScoresCallback, ScoreCallbacks.AttentionCallback, RefreshLayout.OnRefreshListener {
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.m_user_match_recyclerView)
    RecyclerView mUserMatchRecyclerView;
    ScoreDataRepository scorePresenter;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;

    /**
     * These filters and page are passed unchanged to every list request, and nothing in this class
     * assigns them, so each request carries these initial values.
     */
    protected String statusFilter = null;
    protected String dateFilter = null;
    protected String sortFilter = null;
    protected String searchText = "", searchType = "";
    protected int page = 1;
    LoadingDialog3 loadingDialog;

    ArrayList<MatchScoresItem> beforeMatches;
    ArrayList<MatchScoresItem> startedMatches;
    ArrayList<MatchScoresItem> endedMatches;
    ArrayList<Object> displayItems;
    String matchFilter;
    String matchDate;
    private DiffDelegateAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_match, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    private void initViews() {
        loadingDialog = new LoadingDialog3(getActivity());
        beforeMatches = new ArrayList<>();
        startedMatches = new ArrayList<>();
        endedMatches = new ArrayList<>();
        displayItems = new ArrayList<>();
        scorePresenter = new ScoreDataRepository();
        // The adapter receives header strings and MatchScoresItem rows mixed in one list, so both
        // delegates must be registered before the first result arrives.
        adapter = new DiffDelegateAdapter(false, null);
        adapter.delegateManager.addDelegate(new MatchStateDelegate(getActivity()));
        adapter.delegateManager.addDelegate(new MatchScoresDelegate(getActivity(), this));
        mUserMatchRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mUserMatchRecyclerView.setAdapter(adapter);
        mUserMatchRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).color(ContextCompat.getColor(getActivity(), R.color.light_gray)).size(1).build());
        loadMatches();
        mRefreshLayout.setOnRefreshListener(this);
        // Lets the refresh layout ask whether the list can still scroll up before it treats a
        // downward pull as a refresh.
        mRefreshLayout.setOnChildScrollUpCallback(new RefreshLayout.ChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(RefreshLayout parent, @Nullable View child) {
                return canScrollUp();
            }
        });
    }

    private void loadMatches() {
        multipleStatusView.showLoading();
        scorePresenter.loadMatchScores(getActivity(), this,
                ApiUrls.matchListV6AttentionPath, page + "", statusFilter, sortFilter, dateFilter, matchFilter, matchDate);
    }

    /**
     * Checks upward scroll (direction -1) on the RecyclerView; before the view is bound it answers
     * true.
     */
    private boolean canScrollUp() {
        if (mUserMatchRecyclerView != null) {
            return ViewCompat.canScrollVertically(mUserMatchRecyclerView, -1);
        }
        return true;
    }

    @Override
    public void onResult(boolean isSuccess, String msg, MatchScoresModel data) {
        // The lists are cleared before the success check, so on failure the adapter still holds
        // the previous items behind the error view.
        mRefreshLayout.setRefreshing(false);
        startedMatches.clear();
        endedMatches.clear();
        beforeMatches.clear();
        displayItems.clear();
        if (isSuccess) {
            // A response counts as empty when it is missing, when its code is not 1, or when it
            // has no matches; each of these shows the empty view rather than the error view.
            if (data == null || data.getCode() != 1 || data.getData() == null || data.getData().size() <= 0) {
                multipleStatusView.showEmpty();
                return;
            }
            multipleStatusView.showContent();
            for (MatchScoresItem item : data.getData()) {
                if ("".equals(item.getStatus())) {
                    beforeMatches.add(item);
                } else if ("".equals(item.getStatus())) {
                    endedMatches.add(item);
                } else {
                    startedMatches.add(item);
                }
            }

            // Each non-empty group is preceded by its marker string, in the order before, started,
            // ended. For example, two upcoming and three ended matches give ["match_before", b1,
            // b2, "match_end", e1, e2, e3]. An empty group adds neither header nor rows.
            if (beforeMatches.size() > 0) {
                displayItems.add("match_before");
                displayItems.addAll(beforeMatches);
            }
            if (startedMatches.size() > 0) {
                displayItems.add("match_start");
                displayItems.addAll(startedMatches);
            }
            if (endedMatches.size() > 0) {
                displayItems.add("match_end");
                displayItems.addAll(endedMatches);
            }
            // Clearing first means each result fully replaces what the adapter held instead of
            // extending it.
            adapter.clearItems();
            adapter.appendItems(displayItems);
        } else {
            multipleStatusView.showError();
        }
    }

    @Override
    public void onRefresh() {
        loadMatches();
    }

    @Override
    public void onClick(View v) {
        // The clicked view must carry its MatchScoresItem as the tag; the view id then selects a
        // league or a match follow change.
        MatchScoresItem item = (MatchScoresItem) v.getTag();
        int id = v.getId();
        if (id == R.id.league_view) {
            loadingDialog.show();
            String leagueId = String.valueOf(item.getLeagueId());
            // Sends the inverse of the current follow flag, so a followed league becomes
            // unfollowed and vice versa. The dialog stays up until the AttentionResultInfo
            // callback dismisses it.
            scorePresenter.updateAttention(getActivity(), !item.isAttentionLeague(), "", leagueId, this);
        } else if (id == R.id.match_view) {
            loadingDialog.show();
            String matchId = String.valueOf(item.getMatchId());
            scorePresenter.updateAttention(getActivity(), !item.isAttention(), "", matchId, this);
        }

    }

    @Override
    public void onResult(boolean isSuccess, String msg, AttentionResultInfo data) {
        // On success the list is requested again without showLoading, so the current rows stay
        // visible until the new result replaces them. On failure the server message is shown as a
        // toast.
        loadingDialog.dismiss();
        if (isSuccess) {
            scorePresenter.loadMatchScores(getActivity(), this,
                    ApiUrls.matchListV6AttentionPath, page + "", statusFilter, sortFilter, dateFilter, matchFilter, matchDate);
        } else {
            ToastUtil.getInstance(getActivity()).show(msg);
        }
    }
}
