/*
 * Shows a match's event page: loads one event list response for the game id, builds a mixed list
 * of titles, events, stats, info and marker rows, and hands it to MatchResultEventAdapter inside a
 * pull-to-refresh list. The game id arrives through the fragment arguments set by newInstance and
 * is read in onCreate. Views are set up in onCreateView and onViewCreated, and the latter starts
 * the first load under a progress cover. onRefresh repeats the same request, and every request's
 * onFinish stops the refresh spinner and removes the cover, whether the request succeeded or
 * failed.
 */
package com.lansator.sportsapp.biz.matchscorepage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.score.MatchResultEventAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.score.MatchEventTitle;
import com.lansator.sportsapp.model.score.MatchingEvent;
import com.lansator.sportsapp.util.CoverViewManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 比赛结果页的"赛况"分页：一次请求比赛事件列表，依次显示 比赛事件（事件时间轴 + 脚注）、技术统计、比赛信息；
 * 下拉刷新重新请求。请求失败且还没有内容时显示出错行
 */
public class MatchResultEventFragment extends LazyLoadFragment implements OnRefreshListener {

    private static final String ARG_GAME_ID = "game_id";

    private IRecyclerView recyclerView;
    private FrameLayout rootFl;
    private MatchResultEventAdapter adapter;
    private String gameId;

    /**
     * Storing the id in the arguments bundle lets the platform restore it when it recreates the
     * fragment, which a constructor parameter would not do.
     */
    public static MatchResultEventFragment newInstance(String gameId) {
        MatchResultEventFragment fragment = new MatchResultEventFragment();
        Bundle args = new Bundle();
        args.putString(ARG_GAME_ID, gameId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, gameId stays null and is used in the request as is.
        if (getArguments() != null) {
            gameId = getArguments().getString(ARG_GAME_ID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_match_result_event, container, false);
        rootFl = (FrameLayout) view.findViewById(R.id.root_fl);
        recyclerView = (IRecyclerView) view.findViewById(R.id.recycler_view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        adapter = new MatchResultEventAdapter(getContext());
        // The adapter is given the same layout manager instance as the list.
        adapter.setLayoutManager(manager);
        recyclerView.setIAdapter(adapter);
        recyclerView.setOnRefreshListener(this);
        // The cover stays up until onFinish of the first request removes it.
        CoverViewManager.getInstance().showProgress(rootFl, null);
        loadEvents();
    }

    @Override
    public void onRefresh() {
        loadEvents();
    }

    private void loadEvents() {
        // The request URL is built by appending gameId unencoded as the matchId query value.
        String url = ApiUrls.matchEventListUrl + "?matchId=" + gameId;
        new AbHttpUtil(getActivity()).get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                // A response that JsonHelper cannot turn into a MatchingEvent yields null here and
                // is then shown the same way as a failure.
                MatchingEvent event = JsonHelper.fromJson(content, MatchingEvent.class);
                showEvents(event == null ? null : event.getData());
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                showEvents(null);
            }

            @Override
            public void onFinish() {
                // Both steps run after success and after failure alike, so neither the spinner nor
                // the cover is left showing; each view is null-checked before use.
                if (recyclerView != null) {
                    recyclerView.setRefreshing(false);
                }
                if (rootFl != null) {
                    CoverViewManager.getInstance().removeCover(rootFl);
                }
            }
        });
    }

    private void showEvents(@Nullable MatchingEvent.DataBean data) {
        // A result that arrives before onViewCreated has created the adapter is dropped.
        if (adapter == null) {
            return;
        }
        List<Object> items = new ArrayList<>();
        if (data == null) {
            // A failed request or refresh keeps whatever is already shown; only an empty list gets
            // the error row.
            if (adapter.getItemCount() > 0) {
                return;
            }
            items.add(MatchResultEventAdapter.TYPE_ERROR);
        } else {
            // Example: 3 events, no stats and info present give 8 items: title, 3 events, footer
            // note, space, title, info. With no events, the first section is the title followed by
            // an error row instead.
            items.add(new MatchEventTitle("比赛事件", 0, false));
            if (data.getEvents() != null && !data.getEvents().isEmpty()) {
                items.addAll(data.getEvents());
                items.add(MatchResultEventAdapter.TYPE_FOOTER_NOTE);
            } else {
                items.add(MatchResultEventAdapter.TYPE_ERROR);
            }
            // The stats and info sections are added only when present, each preceded by a space
            // row and a title whose last argument is true, unlike the first title.
            if (data.getEventStat() != null && !data.getEventStat().isEmpty()) {
                items.add(MatchResultEventAdapter.TYPE_SPACE);
                items.add(new MatchEventTitle("技术统计", 0, true));
                items.addAll(data.getEventStat());
            }
            if (data.getInfo() != null) {
                items.add(MatchResultEventAdapter.TYPE_SPACE);
                items.add(new MatchEventTitle("比赛信息", 0, true));
                items.add(data.getInfo());
            }
        }
        // A fresh list is built on every call and passed whole to setData.
        adapter.setData(items);
    }
}
