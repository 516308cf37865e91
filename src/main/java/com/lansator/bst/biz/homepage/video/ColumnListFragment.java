/*
 * Shows a paged list of column videos inside a status layout that switches between content, error
 * and empty views. The list is set up and the first page requested only in lazyLoad. Every later
 * request goes through loadNews, triggered by the status-view retry, pull-to-refresh or the
 * adapter's load-more footer. These paths share paging state: lastId is the cursor sent with each
 * request and is empty for the first page, hasNext gates further loads, and loadGeneration
 * discards responses made stale by a refresh. Each page's entities are turned by buildRows into
 * single rows and two-item rows, drawn by VideoBigDelegate and VideoDoubleDelegate.
 */
package com.lansator.bst.biz.homepage.video;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.b.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.homepage.news.NewsListApi;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.image.DividerFactory;
import com.lansator.bst.image.ParamMap;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <p><b>Package:</b> com.lansator.bst.biz.homepage.video </p>
 * <p><b>ClassName:</b> ColumnListFragment </p>
 * <p><b>Description:
 * 栏目视频列表
 * </b> </p>
 */
public class ColumnListFragment extends LazyLoadFragment
        implements LoadMoreDelegate.LoadMoreListener, StatusLayoutManager.OnRetryListener, RefreshLayout.OnRefreshListener {

    /**
     * Built in onCreate, before onCreateView needs it to wrap the list layout.
     */
    private StatusLayoutManager stateView;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private DiffDelegateAdapter adapter;

    private NewsListApi newsApi;

    /**
     * Request parameters reused for every page; lastId is overwritten before each request.
     */
    private Map<String, String> params;

    /**
     * Footer handed over by the last load-more or footer-retry callback. It stays null until the
     * first of those, so loadNews falls back to a toast for later-page errors.
     */
    private LoadMoreFooterView footerView;
    /**
     * Cursor for the next page: empty means the first page, otherwise it is the id of the last
     * entity received.
     */
    private String lastId = "";

    /**
     * Whether the server reported another page after the last one received.
     */
    private boolean hasNext;

    /**
     * Incremented on every refresh, so responses to requests sent before it are ignored.
     */
    private int loadGeneration;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        stateView = new StatusLayoutManager.Builder(getContext())
                .build();
        stateView.setOnRetryListener(this);

        newsApi = new NewsListApi(getContext());

        params = new ParamMap<>();
        // Page size, sent as num on every request.
        params.put("num", "8");
        params.put("lastId", "");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // stateView wraps the inflated layout so it can swap its error and empty views in over the
        // list.
        View itemView = stateView.wrapLayoutDefault(R.layout.fragment_common_list);

        refreshLayout = (RefreshLayout) itemView.findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) itemView.findViewById(R.id.list_rv);

        return itemView;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();

        refreshLayout.setOnRefreshListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());

        recyclerView.setLayoutManager(manager);

        recyclerView.addItemDecoration(DividerFactory.create(getContext(),
                ScreenUtils.dpToPx(getContext(), 8.0F), 0));

        if (getActivity() != null) {
            int padding = ScreenUtils.dpToPx(getContext(), 8.0F);

            recyclerView.setPadding(0, padding, 0, 0);

            // With clipToPadding off, the 8dp top padding is only a starting gap, and rows scroll
            // up through it.
            recyclerView.setClipToPadding(false);
        }

        // This fragment implements the load-more callbacks and is handed to the adapter; the item
        // delegates are registered below.
        adapter = new DiffDelegateAdapter(true, this);

        // Single entities match VideoBigDelegate, and the paired rows from buildRows match
        // VideoDoubleDelegate.
        adapter.delegateManager.addDelegate(new VideoBigDelegate());
        adapter.delegateManager.addDelegate(new VideoDoubleDelegate());

        recyclerView.setAdapter(adapter);

        loadNews();
    }

    private void loadNews() {
        params.put("lastId", lastId);

        // Captures the generation at send time. A refresh in between bumps loadGeneration, and the
        // callback below then drops this response.
        final int generation = loadGeneration;

        newsApi.loadVideoList(params, new ApiCallback<ColumnListInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<ColumnListInfo> response) {
                if (generation != loadGeneration) {
                    return;
                }

                refreshLayout.setRefreshing(false);

                // On the first page a failure shows the error state over the whole view. On later
                // pages the footer shows an error so the user can retry from it.
                if (response.hasException()) {
                    if (TextUtils.isEmpty(lastId)) {
                        stateView.showErrorDefault();
                    } else if (footerView != null) {
                        footerView.setStatus(LoadMoreFooterView.Status.ERROR);
                    } else {
                        ToastUtil.getInstance(ColumnListFragment.this.getContext()).show(response.getErrorMessage());
                    }
                } else {
                    ColumnListInfo data = response.getData();

                    List<ColumnListInfo.ListEntity> list = data.getList();

                    // On the first page, an empty list shows the empty message and leaves old
                    // items untouched. Otherwise old items are cleared, so a refresh replaces the
                    // list rather than extending it.
                    if (TextUtils.isEmpty(lastId)) {
                        if (list.isEmpty()) {
                            stateView.showError("暂无数据");

                            return;
                        }

                        adapter.clearItems();
                    }

                    stateView.showContent();

                    // Rows are built per page, so an unpaired double-column entity at the end of a
                    // page becomes a one-item row and is not joined with the next page.
                    adapter.appendItemsWithDiff(buildRows(list));

                    hasNext = data.hasNext();

                    // lastId only advances while more pages exist; after the last page it keeps
                    // the previous cursor.
                    if (hasNext) {
                        lastId = list.get(list.size() - 1).getId();
                    }

                    if (footerView != null) {
                        // The footer hides while more pages remain and shows the end marker after
                        // the last one.
                        footerView.setStatus(hasNext ?
                                LoadMoreFooterView.Status.GONE : LoadMoreFooterView.Status.THE_END);
                    }
                }
            }
        });
    }

    /**
     * Groups consecutive double-column entities (display model "11") into pairs.
     */
    private List<Object> buildRows(List<ColumnListInfo.ListEntity> list) {
        // The row list mixes single entities and lists of double-column entities; raw types let
        // both share one list.
        List rows = new ArrayList();

        List doubleColumn = new ArrayList();

        for (ColumnListInfo.ListEntity entity : list) {
            // Trace for models [11, 5, 11, 11, 11] as e1..e5: e2 is added at once, while e1 waits
            // until e3 arrives, so [e1, e3] follows e2, then [e4, e5]. A pending double-column
            // entity is held past other entities rather than flushed.
            if (TextUtils.equals(entity.getDisplaymodel(), "11")) {
                doubleColumn.add(entity);

                if (doubleColumn.size() > 1) {
                    rows.add(doubleColumn);

                    doubleColumn = new ArrayList();
                }
            } else {
                rows.add(entity);
            }
        }

        // An odd leftover becomes a one-item row, which VideoDoubleDelegate draws with its right
        // half hidden.
        if (!doubleColumn.isEmpty()) {
            rows.add(doubleColumn);
        }

        return rows;
    }

    @Override
    public void onRetry() {
        // Retry from the status layout's error view. It reuses the current lastId, which is
        // normally empty here because that view shows for first-page errors.
        loadNews();
    }

    @Override
    public void onRefresh() {
        // Resetting lastId makes the response take the first-page path, which clears the adapter.
        lastId = "";

        loadGeneration++;

        loadNews();
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView, LoadMoreFooterView loadMoreFooterView) {
        // Kept so loadNews can report the outcome on this footer.
        this.footerView = loadMoreFooterView;

        loadMore();
    }

    @Override
    public void onRetry(LoadMoreFooterView loadMoreFooterView) {
        this.footerView = loadMoreFooterView;

        loadMore();
    }

    private void loadMore() {
        if (hasNext) {
            // loadMore depends on footerView already being set by its caller.
            footerView.setStatus(LoadMoreFooterView.Status.LOADING);

            loadNews();
        } else {
            // With no further page, the end is marked without sending a request.
            footerView.setStatus(LoadMoreFooterView.Status.THE_END);
        }
    }
}
