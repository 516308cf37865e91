/*
 * Shows a paged list of matches. The pull list's refresh resets pageIndex to 1 and its load-more
 * increments it, and both then call loadData. loadData sends the current page and the type
 * parameters and parses the reply into dataList. onDataLoaded then adds those rows to matches,
 * which the adapter reads directly. When parsing fails or the request fails, the page counter is
 * rolled back, so the next load-more asks for the same page again.
 */
package com.lansator.sportsapp.biz.fragment.match;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.ab.http.AbStringHttpResponseListener;
import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.ResultsAdapter;
import com.lansator.sportsapp.biz.fragment.SportsBaseFragment;
import com.lansator.sportsapp.biz.matchpage.MatchDetailActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.ErrorToaster;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.DataList;
import com.lansator.sportsapp.model.MatchScoresItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 比赛列表页的基类：可下拉刷新、上拉翻页的列表，点一行打开比赛详情。
 * 子类给出类型（getType、getMatchType、getPageType），或自己实现 loadData，取到数据后放进 dataList
 * 并调用 onDataLoaded。
 */
public class MatchListFragment extends SportsBaseFragment {

    /** 列表为空时通知 */
    public interface EmptyListener {
        void onEmpty();
    }

    protected AbPullListView pullListView;
    protected ResultsAdapter adapter;
    protected DataList<MatchScoresItem> dataList;
    /**
     * The list the adapter reads from. It is changed in place and never replaced, so the adapter
     * always sees the current rows.
     */
    protected final List<MatchScoresItem> matches = new ArrayList<>();
    /**
     * One-based number of the page that was last requested.
     */
    protected int pageIndex = 1;
    private EmptyListener emptyListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_matchresults, container, false);
        pullListView = (AbPullListView) rootView.findViewById(R.id.mListView);
        pullListView.setPullRefreshEnable(true);
        // Load-more stays off until a reply reports that there is a next page.
        pullListView.setPullLoadEnable(false);
        pullListView.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                loadData();
            }

            @Override
            public void onLoadMore() {
                pageIndex++;
                loadData();
            }
        });
        pullListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 第 0 行是下拉头
                if (position > 0 && position <= matches.size()) {
                    Intent intent = new Intent(getActivity(), MatchDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // The match travels inside a Bundle that is itself stored as an extra under
                    // the same key.
                    bundle.putSerializable("matchScoresItem", matches.get(position - 1));
                    intent.putExtra("matchScoresItem", bundle);
                    startActivity(intent);
                }
            }
        });
        adapter = new ResultsAdapter(getActivity(), matches, null);
        pullListView.setAdapter(adapter);
        return rootView;
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        pullListView.onFirstRefersh();
    }

    public void setEmptyListener(EmptyListener emptyListener) {
        this.emptyListener = emptyListener;
    }

    /** 列表种类：0 比分，1 赛程 */
    public int getType() {
        return 0;
    }

    /** 赛事种类：1 足球 */
    public int getMatchType() {
        return 1;
    }

    /** 列表所在页面的查询类型 */
    public int getPageType() {
        return 0;
    }

    public void loadData() {
        // pageIndex is read when the URL is built, so the caller must update it first. For
        // example, page 2 with the default getters gives searchType=0, type=0, matchType=1 and
        // pageIndex=2.
        String url = ApiUrls.matchListV4Url + "?searchType=" + getPageType() + "&type=" + getType()
                + "&matchType=" + getMatchType() + "&pageIndex=" + pageIndex + "&pageSize=" + AppConfig.pageSize
                + "&memberId=" + AppState.getCurrentUserId() + "&lang=" + AppConfig.selectedId;
        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                dataList = JsonHelper.parseDataList(content, MatchScoresItem.class);
                if (dataList != null) {
                    onDataLoaded();
                    // This runs after onDataLoaded, so it sees the merged rows; emptyListener is
                    // told only when no rows are shown at all.
                    setHasData(!matches.isEmpty());
                } else {
                    // Undoes the increment made by onLoadMore so that a retry requests the same
                    // page; page 1 is never decremented.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    finishLoading();
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                if (pageIndex > 1) {
                    pageIndex--;
                }
                finishLoading();
                ErrorToaster.showError(getActivity(), error);
            }
        });
    }

    /** 把 dataList 放进列表（第一页先清空） */
    protected void onDataLoaded() {
        // Page 1 replaces the rows and later pages append to them, so a first page of 20 followed
        // by a second page of 20 gives 40 rows.
        if (pageIndex == 1) {
            matches.clear();
        }
        matches.addAll(dataList.getList());
        adapter.notifyDataSetChanged();
        Boolean nextPage = dataList.getNextPage();
        // A null next-page flag counts as false, which turns load-more off.
        pullListView.setPullLoadEnable(nextPage != null && nextPage);
        finishLoading();
    }

    protected void setHasData(boolean hasData) {
        if (!hasData) {
            // On page 1 the rows are cleared and the adapter is told; the listener is notified on
            // any page.
            if (pageIndex == 1) {
                matches.clear();
                adapter.notifyDataSetChanged();
            }
            if (emptyListener != null) {
                emptyListener.onEmpty();
            }
        }
    }

    protected void finishLoading() {
        // pullListView is null before onCreateView, so a reply that arrives before then only skips
        // stopping the spinners.
        if (pullListView != null) {
            pullListView.stopRefresh();
            pullListView.stopLoadMore();
        }
    }
}
