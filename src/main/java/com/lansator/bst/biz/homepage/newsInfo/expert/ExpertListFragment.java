/*
 * Shows a horizontal strip of experts above a news list that supports pull-to-refresh and
 * load-more, driven by an ExpertListPresenter passed in through setPresenter. lazyLoad wires both
 * RecyclerViews and their adapters, then asks the presenter to refresh. Results come back through
 * onExpertListLoaded, which fills the expert strip, replaces or appends news items and records
 * hasMore. Load-more and footer retries both go through updateFooter, which requests the next page
 * only while hasMore is true.
 */
package com.lansator.bst.biz.homepage.newsInfo.expert;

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
import com.lansator.adapterDelegate.b.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.homepage.newsInfo.BallNewsImgItemDelegate;
import com.lansator.bst.biz.homepage.newsInfo.BallNewsItemDelegate;
import com.lansator.bst.biz.homepage.newsInfo.BallNewsThreeItemDelegate;
import com.lansator.bst.biz.homepage.newsInfo.ExpertColumnImgItemDelegate;
import com.lansator.bst.biz.homepage.newsInfo.ExpertColumnItemDelegate;
import com.lansator.bst.image.DividerFactory;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;

/**
 * Description :资讯专家页面
 */
public class ExpertListFragment extends LazyLoadFragment
        implements LoadMoreDelegate.LoadMoreListener,
        ExpertContract.ExpertSelectListener, ExpertContract.ExpertListView,
        StatusLayoutManager.OnRetryListener, RefreshLayout.OnRefreshListener {

    private RecyclerView expertRecycler, newsRecycler;
    private RefreshLayout refreshLayout;
    private DiffDelegateAdapter newsAdapter, expertAdapter;
    private StatusLayoutManager loader;
    private LoadMoreFooterView footerView;

    private ExpertContract.ExpertListPresenter presenter;
    private boolean hasMore;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate because onCreateView uses it to wrap the refresh layout.
        loader = new StatusLayoutManager.Builder(getContext()).build();
        loader.setOnRetryListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ball_news_list, container, false);
        refreshLayout = view.findViewById(R.id.refresh_layout);

        // The loader wraps the refresh layout, so its error, loading and content states are shown
        // around it.
        loader.wrapViewDefault(refreshLayout);
        newsRecycler = view.findViewById(R.id.list_rv);
        expertRecycler = view.findViewById(R.id.expert_rv);


        return view;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Listeners and adapters are set up only when the page is first shown; onExpertListLoaded
        // uses newsAdapter, so it relies on lazyLoad having run first.
        refreshLayout.setOnRefreshListener(this);

        newsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        newsRecycler.addItemDecoration(DividerFactory.createDefault(getContext()));

        // The fragment is passed in here; it implements LoadMoreDelegate.LoadMoreListener, whose
        // onLoadMore and onRetry drive paging.
        newsAdapter = new DiffDelegateAdapter(true, this);
        newsAdapter.delegateManager.addDelegate(new BallNewsItemDelegate(getContext()));
        newsAdapter.delegateManager.addDelegate(new BallNewsImgItemDelegate(getContext()));
        newsAdapter.delegateManager.addDelegate(new ExpertColumnItemDelegate(getContext()));
        newsAdapter.delegateManager.addDelegate(new ExpertColumnImgItemDelegate(getContext()));
        newsAdapter.delegateManager.addDelegate(new BallNewsThreeItemDelegate());
        newsRecycler.setAdapter(newsAdapter);


        setupExpertList();
        requestRefresh();
    }

    private void setupExpertList() {
        expertRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // getContext can be null when the fragment is detached, and in that case the spacing
        // divider is skipped.
        if (null != getContext()) {
            expertRecycler.addItemDecoration(
                    new com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration.Builder(getContext())
                            .size(AbViewUtil.dip2px(getContext(), 16f))
                            .color(0)
                            .build());
        }
        // The expert strip gets its own adapter, with a single delegate whose selections come back
        // to this fragment.
        expertAdapter = new DiffDelegateAdapter(false, null);
        ExpertItemDelegate delegate = new ExpertItemDelegate();
        delegate.setListener(this);
        expertAdapter.delegateManager.addDelegate(delegate);

        expertRecycler.setAdapter(expertAdapter);


    }

    private void requestRefresh() {
        // Without a presenter, a refresh or retry silently does nothing.
        if (null != presenter) {
            presenter.refresh();
        }
    }

    @Override
    public void onRetry() {
        requestRefresh();
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView, LoadMoreFooterView footerView) {
        // The footer is kept so onExpertListLoaded can update its status when the page arrives.
        this.footerView = footerView;
        updateFooter();
    }

    @Override
    public void onRetry(LoadMoreFooterView footerView) {
        this.footerView = footerView;
        updateFooter();
    }

    private void updateFooter() {
        // hasMore starts false, so a load-more before any successful response shows THE_END
        // without calling the presenter.
        if (hasMore) {
            footerView.setStatus(LoadMoreFooterView.Status.LOADING);
            presenter.loadMore();
        } else {
            footerView.setStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    public void onExpertListLoaded(boolean refresh, ApiRequestResponse2<ColumnListInfo> result) {
        // The pull spinner is stopped on every response, whether it succeeded or failed.
        refreshLayout.setRefreshing(false);
        if (result.hasException()) {
            // A failed refresh replaces the page with a retryable error; a failed load-more marks
            // only the footer, so items already loaded stay visible.
            if (refresh) {
                loader.showErrorDefault();
            } else {
                if (null != footerView) {
                    footerView.setStatus(LoadMoreFooterView.Status.ERROR);
                }
            }
            return;
        }

        ColumnListInfo listInfo = result.getData();
        // The expert strip is refreshed from every response, including load-more pages.
        showExperts(listInfo.getExpertList());
        List<ColumnListInfo.ListEntity> items = listInfo.getList();

        // An empty page is treated as an error only on refresh; on load-more it appends nothing
        // and still updates hasMore.
        if (items.isEmpty() && refresh) {
            loader.showError("暂无相关数据");
            return;
        }

        if (refresh) {
            // Items are cleared before appending, so a refresh replaces the list instead of adding
            // to it.
            newsAdapter.clearItems();
        }

        newsAdapter.appendItems(items);
        loader.showContent();
        hasMore = listInfo.hasNext();
        if (null != footerView) {
            // The footer is hidden while more pages exist and shows THE_END after the last one,
            // for example when hasNext is false.
            footerView.setStatus(hasMore ? LoadMoreFooterView.Status.GONE : LoadMoreFooterView.Status.THE_END);
        }


    }

    private void showExperts(List<ColumnListInfo.ExpertEntity> expertList) {
        // An empty expert list hides the strip; a non-empty list replaces the strip's items.
        if (expertList.isEmpty()) {
            expertRecycler.setVisibility(View.GONE);
        } else {
            expertRecycler.setVisibility(View.VISIBLE);
            expertAdapter.replaceItems(expertList);
        }
    }

    @Override
    public void hideLoading() {
        loader.showLoading();
    }

    @Override
    public void setPresenter(ExpertContract.ExpertListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRefresh() {
        requestRefresh();
    }

    @Override
    public void onExpertSelected(ColumnListInfo.ExpertEntity expert) {
        // Every entry is redrawn so each one is checked again against the delegate's new
        // selectedId, which moves the highlight.
        expertAdapter.notifyDataSetChanged();
        loader.showLoading();
        // The selected expert's id is passed to the presenter after the loading state is shown.
        presenter.showMessage(expert.getExpertId());
    }
}
