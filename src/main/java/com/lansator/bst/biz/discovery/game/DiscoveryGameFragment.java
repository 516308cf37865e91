/*
 * Shows a paged game list with pull-to-refresh and a header row, wrapped in a status layout that
 * offers error and retry views. onCreate builds the status layout and the presenter; lazyLoad and
 * onRetry start the first request, and onRefresh restarts at page 1. The adapter's load-more
 * callbacks ask for further pages while hasNext holds. Every response comes back through
 * onDataLoaded, which replaces the list on page 1 and appends otherwise, then updates hasNext and
 * the footer.
 */
package com.lansator.bst.biz.discovery.game;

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
import com.lansator.bst.model.discovery.DiscoveryGameListInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class DiscoveryGameFragment extends LazyLoadFragment implements LoadMoreDelegate.LoadMoreListener, DiscoveryGameContract.View, StatusLayoutManager.OnRetryListener, RefreshLayout.OnRefreshListener {

    private RefreshLayout refreshLayout;

    private StatusLayoutManager progress;
    private DiffDelegateAdapter adapter;

    private DiscoveryGameContract.Presenter presenter;

    /**
     * Taken from the last successful response. It is false until the first response arrives, so a
     * load-more before then marks the list as ended.
     */
    private boolean hasNext;
    /**
     * The footer most recently handed over by the adapter; onDataLoaded skips it while it is null.
     */
    private LoadMoreFooterView footer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progress = new StatusLayoutManager.Builder(getContext()).build();
        progress.setOnRetryListener(this);
        // The presenter is built here, and its constructor asks this fragment for a context.
        presenter = new DiscoveryGamePresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The status layout wraps the list layout so it can swap in error or content views.
        return progress.wrapLayoutDefault(R.layout.fragment_common_list);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        refreshLayout = (RefreshLayout) view.findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this);

        RecyclerView rv = (RecyclerView) view.findViewById(R.id.list_rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds 8 dp gaps between items; color 0 is fully transparent, so the divider acts only as
        // spacing.
        rv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .size(AbViewUtil.dip2px(getContext(), 8))
                .color(0)
                .build());
        // The adapter picks the header or game delegate for each item through their isForViewType
        // checks.
        adapter = new DiffDelegateAdapter(true, this);
        adapter.delegateManager.addDelegate(new DiscoveryGameItemDelegate());
        adapter.delegateManager.addDelegate(new DiscoveryGameHeaderID(getChildFragmentManager()));
        rv.setAdapter(adapter);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        presenter.execute();
    }

    @Override
    public void onRetry() {
        presenter.execute();
    }

    @Override
    public void setPresenter(DiscoveryGameContract.Presenter component) {
        presenter = component;
    }

    @Override
    public void onLoadMore(RecyclerView rv, LoadMoreFooterView footerView) {
        footer = footerView;
        requestMore();
    }

    @Override
    public void onRetry(LoadMoreFooterView footerView) {
        footer = footerView;
        requestMore();
    }

    private void requestMore() {
        // When no next page is known, the footer is marked as the end and no request is made.
        if (hasNext) {
            presenter.loadMore();
        } else {
            footer.setStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    public void onDataLoaded(int page, ApiRequestResponse2<DiscoveryGameListInfo> v2) {
        // The refresh spinner stops on both success and failure.
        refreshLayout.setRefreshing(false);
        if (v2.hasException()) {
            // An error switches to the error view only when the status layout's state is not 0;
            // the message is toasted in either case.
            if (progress.getState() != 0) {
                progress.showErrorDefault();
            }
            ToastUtil.getInstance(getContext()).show(v2.getErrorMessage());
        } else {
            DiscoveryGameListInfo info = v2.getData();
            // Page 1 (first load or refresh) drops all items and puts a new header first; because
            // the HeaderData instance is new, the header holder refills.
            if (page == 1) {
                adapter.clearItems();

                DiscoveryGameHeaderID.HeaderData headerData = new DiscoveryGameHeaderID.HeaderData(info.getShopUrl());
                adapter.addItem(headerData);
            }

            adapter.appendItems(info.getList());
            progress.showContent();
            hasNext = info.isHasNext();
            if (footer != null) {
                // With more pages the footer hides so that the next scroll can trigger load-more
                // again; otherwise it shows the end.
                footer.setStatus(hasNext ? LoadMoreFooterView.Status.GONE : LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }
}
