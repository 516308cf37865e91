/*
 * Shows a team's news as an endlessly scrolling list, fetched 20 items per page. lazyLoad reads
 * the team id and loads page 1, and the scroll listener requests later pages while the adapter
 * allows it. refresh reloads from page 1. Each response either replaces the list (page 1) or
 * extends it, updates whether more pages exist, and tells the host activity the refresh is done.
 */
package com.lansator.sportsapp.biz.homepage.data;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.ballTeam.dynamicAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.NewsItem;
import com.lansator.sportsapp.model.ballTeamNewsModel;
import com.lansator.sportsapp.pull.EndlessScrollListener;
import com.lansator.sportsapp.adapter.Base.DividerItemDecoration;

import java.util.List;

public class dynamicFragment extends LazyLoadFragment {
    @BindView(R.id.m_recyc_view)
    RecyclerView mRecycView;

    private dynamicAdapter dynamicAdapter;

    /**
     * Page of the most recent request; the response handler checks it to decide between replacing
     * and appending.
     */
    private int pageIndex = 1;

    private String teamId;

    private EndlessScrollListener scrollListener;

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        teamId = getArguments().getString("team_id");

        loadPage(1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Reuses the player tab's layout, which holds the m_recyc_view list.
        View view = inflater.inflate(R.layout.fragment_ball_man, container, false);

        ButterKnife.bind(this, view);

        initRecycler();

        return view;
    }

    private void initRecycler() {
        android.support.v7.widget.LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecycView.setLayoutManager(manager);

        dynamicAdapter = new dynamicAdapter(getActivity());

        mRecycView.setAdapter(dynamicAdapter);
        mRecycView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        // Later pages load only while the last non-empty response reported hasNext.
        scrollListener = new EndlessScrollListener(manager) {
            @Override
            public void onLoadMore(int page) {
                if (dynamicAdapter.getLoadMoreEnabled()) {
                    loadPage(page);
                }
            }
        };
        mRecycView.addOnScrollListener(scrollListener);
    }

    private void loadPage(int pageIndex) {
        // Skips the request once the fragment is detached, because the request needs getActivity.
        if (isDetached()) {
            return;
        }
        this.pageIndex = pageIndex;
        String url = ApiUrls.teamNewsUrl + "?teamid=" + teamId + "&pageIndex=" + pageIndex + "&pageSize=20";

        Logger.info("aaa 球队动态", "url:" + url);
        AbHttpUtil abHttpUtil = new AbHttpUtil(getActivity());
        abHttpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);

                ballTeamNewsModel newsModel = JsonHelper.fromJson(content, ballTeamNewsModel.class);
                if (newsModel != null && newsModel.getCode() == 0) {
                    List<NewsItem> list = newsModel.getData();
                    // An empty page changes nothing, not even the load-more flag.
                    if (list.size() > 0) {
                        // Page 1 replaces the list, for example after a refresh; later pages
                        // append to it.
                        if (dynamicFragment.this.pageIndex == 1) {
                            dynamicAdapter.clearItems();
                        }
                        dynamicAdapter.addItems(list);
                        dynamicAdapter.notifyDataSetChanged();
                        dynamicAdapter.setLoadMoreEnabled(newsModel.isHasNext());
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Ends the host's refresh state when this request finishes, even if nothing was
                // added.
                ballTeamDetailActivity ballTeam = (ballTeamDetailActivity) getActivity();
                if (ballTeam != null) {
                    ((ballTeamDetailActivity) getActivity()).refreshComplete();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Called by the host when the news tab is current. It sets the scroll listener's page back to
     * 1 so paging restarts with the reloaded list.
     */
    public void refresh() {
        if (scrollListener != null) {
            scrollListener.resetPage(1);
        }
        loadPage(1);
    }
}
