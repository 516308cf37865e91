/*
 * Shows the home feed of themed news as a pull-to-refresh list that loads more pages as it
 * scrolls, with a search row that opens the search screen. lazyLoad sets up the list and its
 * delegates and starts the first request. Refresh, full-page retry and footer load-more all go
 * through requestNews, which asks for 20 items after the lastId cursor. An empty cursor means the
 * first page. Replies whose cursor no longer matches are dropped. showNewsList turns each reply's
 * sections into adapter rows, and hasNext and lastId carry paging state between a reply and the
 * next load-more.
 */
package com.lansator.bst.biz.homepage.newsInfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.b.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.homepage.column.ColumnDetailApi;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.homepage.newsInfo.search.NewsSearchActivity;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.image.DividerFactory;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bst.model.home.column.HomeNewsListInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;

/**
 * 足球资讯Fragment
 */

public class HomeBallNewsFragment extends LazyLoadFragment implements LoadMoreDelegate.LoadMoreListener, StatusLayoutManager.OnRetryListener, RefreshLayout.OnRefreshListener {

    @BindView(R.id.list_rv)
    RecyclerView mListRv;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.key_tv)
    TextView mKeyTv;
    private StatusLayoutManager statusLayoutManager;
    private DiffDelegateAdapter adapter;
    private LoadMoreFooterView footerView;

    private ColumnDetailApi detailApi;
    /**
     * Stays false until a successful reply sets it, so a load-more before then only shows the end
     * footer.
     */
    private boolean hasNext = false;
    /**
     * The paging cursor. The empty string marks a first-page request, and a reply only advances
     * the cursor when it says more pages exist.
     */
    private String lastId = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusLayoutManager = new StatusLayoutManager.Builder(getContext()).build();
        statusLayoutManager.setOnRetryListener(this);
        detailApi = new ColumnDetailApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_ball_news, container, false);
        ButterKnife.bind(this, view);
        // Wrapping the refresh layout lets the status manager swap the list for its loading or
        // error views.
        statusLayoutManager.wrapViewDefault(mRefreshLayout);
        return view;
    }

    /**
     * 懒加载时调用
     */
    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Listeners and the adapter are set up here rather than in onCreateView, so nothing
        // refreshes or loads until the lazy load runs.
        mRefreshLayout.setOnRefreshListener(this);
        mListRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mListRv.addItemDecoration(DividerFactory.createDefault(getContext()));
        adapter = new DiffDelegateAdapter(true, this);
        adapter.delegateManager.addDelegate(new BallNewsItemDelegate(getContext()));
        adapter.delegateManager.addDelegate(new BallNewsImgItemDelegate(getContext()));
        adapter.delegateManager.addDelegate(new ExpertColumnItemDelegate(getContext()));
        adapter.delegateManager.addDelegate(new ExpertColumnImgItemDelegate(getContext()));
        adapter.delegateManager.addDelegate(new BallNewsThreeItemDelegate());
        adapter.delegateManager.addDelegate(new BallNewsRollDelegate());
        // The title delegate is registered here and not in the search result list.
        adapter.delegateManager.addDelegate(new BallNewsTitleDelegate());
        adapter.delegateManager.addDelegate(new SpaceItemDelegate());
        mListRv.setAdapter(adapter);
        refreshList();
    }

    @Override
    public void onRetry() {
        refreshList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes the API's requests when the view goes away, because the reply callback writes
        // to the bound views.
        detailApi.disposeAll();
    }

    @Override
    public void onRefresh() {
        refreshList();
    }

    private void refreshList() {
        // Clearing the cursor makes the reply path treat the result as a first page: it shows the
        // full-page error on failure, or clears the adapter on success.
        lastId = "";
        requestNews();
    }

    @OnClick(R.id.search_ll)
    public void onViewClicked() {
        Intent intent = new Intent(getContext(), NewsSearchActivity.class);
        startActivity(intent);
    }


    @Override
    public void onLoadMore(RecyclerView recyclerView, LoadMoreFooterView footerView) {
        // Kept so the reply handler can set the footer's status later.
        this.footerView = footerView;
        updateLoadMoreState();
    }

    @Override
    public void onRetry(LoadMoreFooterView footerView) {
        this.footerView = footerView;
        updateLoadMoreState();
    }

    private void updateLoadMoreState() {
        if (hasNext) {
            footerView.setStatus(LoadMoreFooterView.Status.LOADING);
            requestNews();
        } else {
            footerView.setStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    private void requestNews() {
        // The cursor is captured at send time. For example, if a load-more is in flight with
        // lastId "abc" and a pull-to-refresh resets lastId to "", the older reply no longer
        // matches.
        final String requestId = lastId;
        detailApi.getThemeNews(lastId, 20, new ApiCallback<HomeNewsListInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<HomeNewsListInfo> response) {
                // A reply for a cursor that is no longer current belongs to an outdated request.
                if (!TextUtils.equals(requestId, lastId)) {
                    return;
                }
                mRefreshLayout.setRefreshing(false);
                if (response.hasException()) {
                    // A failed first page replaces the whole list with the error view. A failed
                    // later page only marks the footer as errored, so the user retries through the
                    // footer.
                    if (TextUtils.isEmpty(lastId)) {
                        statusLayoutManager.showErrorDefault();
                    } else {
                        if (footerView != null) {
                            footerView.setStatus(LoadMoreFooterView.Status.ERROR);
                        }
                    }
                } else {
                    HomeNewsListInfo info = response.getData();
                    mKeyTv.setHint(info.getKey());
                    if (TextUtils.isEmpty(lastId)) {
                        // An empty first page shows the message and returns before clearing the
                        // adapter or touching hasNext.
                        if (info.getList().isEmpty()) {
                            statusLayoutManager.showError("暂无相关数据");
                            return;
                        }
                        // Old rows are cleared only once a non-empty first page has arrived, so
                        // they stay visible until their replacement is ready.
                        adapter.clearItems();
                    }
                    statusLayoutManager.showContent();
                    showNewsList(info);
                    hasNext = info.isHasNext();
                    if (hasNext) {
                        // When there are no more pages, lastId keeps its last value, and hasNext
                        // being false stops further load-more requests.
                        lastId = info.getLastId();
                    }
                    if (footerView != null) {
                        // GONE hides the footer until the next scroll to the end calls onLoadMore.
                        footerView.setStatus(hasNext ? LoadMoreFooterView.Status.GONE : LoadMoreFooterView.Status.THE_END);
                    }
                }
            }
        });
    }

    /**
     * Flattens each section into rows in this order: the section entity itself, its top news, its
     * common news, then a 10dp spacer. For example, a type "1" section with 3 top and 5 common
     * items adds 1 + 1 + 5 + 1 = 8 rows.
     */
    private void showNewsList(HomeNewsListInfo info) {
        for (HomeNewsListInfo.ListEntity entity : info.getList()) {
            // Sections with no news at all add no rows, not even a header or spacer.
            if (entity.getCommonNews().isEmpty() && entity.getTopNews().isEmpty())
                continue;
            // Display type "4" sections contribute only their common news, with no header row and
            // no spacer.
            if (TextUtils.equals(entity.getDisplayType(), "4")) {
                adapter.appendItems(entity.getCommonNews());
            } else {
                adapter.addItem(entity);
                List<ColumnListInfo.ListEntity> topNews = entity.getTopNews();
                if (!topNews.isEmpty()) {
                    // For display type "1", the whole top-news list goes in as a single row. For
                    // other types, each top-news entry becomes its own row.
                    if (TextUtils.equals(entity.getDisplayType(), "1")) {
                        adapter.addItem(topNews);
                    } else {
                        adapter.appendItems(topNews);
                    }
                }
                adapter.appendItems(entity.getCommonNews());
                adapter.addItem(new SpaceItemDelegate.SpaceItem(AbViewUtil.dip2px(getContext(), 10.0F), 0));
            }
        }
    }


}
