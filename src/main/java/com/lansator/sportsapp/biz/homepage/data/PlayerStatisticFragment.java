/*
 * Shows a player's statistics as one flat list in which each group's name is a header row followed
 * by that group's entries. setStatistics may arrive before the view exists. It rewrites
 * statisticItems, the same list the adapter is built on, and notifies the adapter only after
 * onCreateView has run.
 */
package com.lansator.sportsapp.biz.homepage.data;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.homepage.adapter.StatisticAdapter;
import com.lansator.sportsapp.model.data.PlayerStatisticInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 球员统计信息
 */
public class PlayerStatisticFragment extends LazyLoadFragment {
    private RecyclerView recyclerView;
    private View rootView;
    private StatisticAdapter adapter;
    private List<PlayerStatisticInfo.StatisticListEntity> statisticItems = new ArrayList<>();

    /**
     * Set in onCreateView. Before that, adapter is still null and the notify must be skipped.
     */
    private boolean created = false;

    public PlayerStatisticFragment() {

    }

    public static PlayerStatisticFragment newInstance() {
        PlayerStatisticFragment fragment = new PlayerStatisticFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_player_statistic, container, false);
        initRecycler();
        created = true;
        return rootView;
    }

    private void initRecycler() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.player_info_statistics_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new StatisticAdapter(getActivity(), statisticItems);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public void setStatistics(List<PlayerStatisticInfo.StatisticInfoEntity> stats) {
        statisticItems.clear();
        // Two groups with two entries and one entry become five rows: header, entry, entry,
        // header, entry.
        for (PlayerStatisticInfo.StatisticInfoEntity info : stats) {
            PlayerStatisticInfo.StatisticListEntity item = new PlayerStatisticInfo.StatisticListEntity();
            item.setStatisticName(info.getStatisticName());
            statisticItems.add(item);
            statisticItems.addAll(info.getStatisticList());
        }
        if (created) {
            adapter.notifyDataSetChanged();
        }
    }
}
