/*
 * Shows the World Cup teams by group in a vertical list, wrapped by a StatusLayoutManager that
 * switches between content, error and empty states. The presenter is built in onCreate, and a
 * fetch can start from three places: lazy loading, pull-to-refresh and the error-screen retry.
 * Every result comes back through showTeamGroups, which stops the refresh spinner and picks the
 * state to display. onDestroyView cancels outstanding requests through the presenter.
 */
package com.lansator.bst.biz.worldCup.team;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.model.worldCup.WorldCupTeamGroupItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class TeamFragment extends LazyLoadFragment implements TeamContract.TeamView, StatusLayoutManager.OnRetryListener, RefreshLayout.OnRefreshListener {
    private StatusLayoutManager stateManager;
    private DiffDelegateAdapter adapter;
    private RefreshLayout refreshLayout;
    private TeamContract.TeamPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate rather than onCreateView because onCreateView asks it to wrap the
        // layout, so it must exist first.
        stateManager = new StatusLayoutManager.Builder(getContext()).build();
        stateManager.setOnRetryListener(this);

        // The presenter receives this view directly, so it does not need setPresenter. Its
        // constructor calls getContext() on this fragment, so the fragment must already be
        // attached.
        presenter = new TeamPresenterImpl(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return stateManager.wrapLayoutDefault(R.layout.fragment_world_cup_team);
    }

    @Override
    public void onRetry() {
        presenter.execute();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        refreshLayout = view.findViewById(R.id.refresh_layout);
        RecyclerView listRv = view.findViewById(R.id.list_rv);

        refreshLayout.setOnRefreshListener(this);

        listRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Transparent 8dp dividers serve only as vertical spacing between group cards.
        listRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .color(Color.TRANSPARENT)
                .size(AbViewUtil.dip2px(getContext(), 8))
                .build());

        // Only the group delegate is registered, so the outer list holds WorldCupTeamGroupItem
        // rows, and each row hosts its own nested team grid.
        adapter = new DiffDelegateAdapter(false, null);
        adapter.delegateManager.addDelegate(new TeamGroupDelegate());
        listRv.setAdapter(adapter);

    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        presenter.execute();
    }

    @Override
    public void onRefresh() {
        presenter.execute();
    }

    @Override
    public void setPresenter(TeamContract.TeamPresenter presenter) {

    }

    @Override
    public void showTeamGroups(ApiRequestResponse2<List<WorldCupTeamGroupItem>> data) {
        // The spinner is cleared on every outcome, success or failure, so a pull-to-refresh never
        // stays spinning.
        refreshLayout.setRefreshing(false);
        if (data.hasException()) {
            stateManager.showErrorDefault();
        } else {
            List<WorldCupTeamGroupItem> allItem = data.getData();
            // A successful but empty list shows a message instead of an empty content view. The
            // adapter keeps its previous items in this case.
            if (allItem.isEmpty()) {
                stateManager.showError("暂无相关数据");
            } else {
                adapter.replaceItems(allItem);
                stateManager.showContent();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.cancel();
    }
}
