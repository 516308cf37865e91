/*
 * Shows the hot news feed as a RecyclerView with pull-to-refresh, a full-page status layout and a
 * load-more footer. Setup waits for lazyLoad, which builds the adapter with one delegate per row
 * type and then asks the presenter for the first page. The presenter answers through showResult
 * and showAds. Refresh, status retry and load-more all call back into the presenter. The hasNext
 * flag and the footer view handed over by the adapter decide whether the next page is requested or
 * the end marker is shown.
 */
package com.lansator.bst.biz.homepage.hot;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.b.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.homepage.hot.item.HotNewsBigImgItemDelegate;
import com.lansator.bst.biz.homepage.hot.item.HotNewsNormalDelegate;
import com.lansator.bst.biz.homepage.hot.item.HotNewsSingleImgItemDelegate;
import com.lansator.bst.biz.homepage.hot.item.HotNewsTextItemDelegate;
import com.lansator.bst.biz.homepage.hot.item.HotNewsThreeItemDelegate;
import com.lansator.bst.common.itemDelegate.AdListItemDelegate;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.image.DividerFactory;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;

/**
 * 热词主页
 */

public class HotNewsFragment extends LazyLoadFragment implements LoadMoreDelegate.LoadMoreListener, HotNewsContract.HotNewsView, StatusLayoutManager.OnRetryListener, RefreshLayout.OnRefreshListener {
    private StatusLayoutManager stateView;

    /** 刷新布局 */
    private RefreshLayout refreshLayout;
    /** 列表 */
    private RecyclerView recyclerView;

    private DiffDelegateAdapter adapter;

    private LoadMoreFooterView footerView;

    private boolean hasNext = false;

    /**
     * newInstance replaces this default presenter through setPresenter, so a fragment built that
     * way talks to the second instance.
     */
    private HotNewsContract.HotNewsPresenter presenter = new HotNewsPresenterImpl(this);


    public static HotNewsFragment newInstance() {

        Bundle args = new Bundle();

        HotNewsFragment fragment = new HotNewsFragment();
        fragment.setPresenter(new HotNewsPresenterImpl(fragment));

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate because onCreateView needs it to wrap the list layout.
        stateView = new StatusLayoutManager.Builder(getContext()).build();
        stateView.setOnRetryListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The returned view is the status wrapper around the list layout, so refresh_layout and
        // list_rv are looked up inside it.
        View view = stateView.wrapLayoutDefault(R.layout.fragment_common_list);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        recyclerView = view.findViewById(R.id.list_rv);
        return view;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // The listener and adapter are wired here, not in onCreateView, so nothing loads until
        // lazyLoad runs. Every later call that touches adapter assumes this has happened.
        refreshLayout.setOnRefreshListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(DividerFactory.createDefault(getContext()));

        // The fragment, which implements LoadMoreDelegate.LoadMoreListener, is passed in.
        // onLoadMore and onRetry(footerView) then receive the footer whose status showResult
        // updates.
        adapter = new DiffDelegateAdapter(true, this);
        adapter.delegateManager.addDelegate(new HotNewsBigImgItemDelegate());
        adapter.delegateManager.addDelegate(new HotNewsNormalDelegate());
        adapter.delegateManager.addDelegate(new HotNewsTextItemDelegate());
        adapter.delegateManager.addDelegate(new HotNewsThreeItemDelegate());
        adapter.delegateManager.addDelegate(new HotNewsSingleImgItemDelegate());
        adapter.delegateManager.addDelegate(new SpaceItemDelegate());
        adapter.delegateManager.addDelegate(new AdListItemDelegate());
        recyclerView.setAdapter(adapter);

        // Starts the first-page load, which resets the presenter's paging cursor.
        presenter.execute();
    }

    @Override
    public void onRetry() {
        // Retry from the full-page error state restarts from the first page, not from the failed
        // page.
        presenter.refresh();
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void setPresenter(HotNewsContract.HotNewsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showResult(HotNewsContract.HotNewsData data) {
        // Stops the refresh spinner for every outcome, success or failure.
        refreshLayout.setRefreshing(false);

        List<Object> items = data.items;
        if (data.success) {
            if (data.refresh) {
                // An empty first page shows the error state with a message and returns early. The
                // old rows stay in the adapter, and hasNext is not updated.
                if (items.isEmpty()) {
                    stateView.showError("暂无相关数据");
                    return;
                } else {
                    // Clearing only on a non-empty refresh means load-more pages are appended
                    // after the rows already shown.
                    adapter.clearItems();
                }
            }
            adapter.appendItems(items);

            stateView.showContent();

            // Stored for loadNextOrShowEnd. For example, hasNext false sets the footer to THE_END,
            // and the next scroll to the bottom shows THE_END again without a request.
            hasNext = data.hasNext;
            // footerView stays null until the adapter first calls onLoadMore or onRetry, so the
            // first page never touches it.
            if (footerView != null) {
                footerView.setStatus(hasNext ? LoadMoreFooterView.Status.GONE : LoadMoreFooterView.Status.THE_END);
            }

        } else {
            // A failed first page replaces the whole screen with the error state. A failed later
            // page only marks the footer ERROR, which lets the user retry through
            // onRetry(footerView).
            if (data.refresh) {
                stateView.showErrorDefault();
            } else if (footerView != null) {
                footerView.setStatus(LoadMoreFooterView.Status.ERROR);
            }
        }
    }

    @Override
    public void showAds(List<AdvertiseItem> ads) {
        // Ads arrive after the first page has been shown and are inserted at position 0, above the
        // news rows. An empty list changes nothing.
        if (!ads.isEmpty())
            adapter.addItemAt(0, ads);
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView, LoadMoreFooterView footerView) {
        this.footerView = footerView;
        loadNextOrShowEnd();
    }

    @Override
    public void onRetry(LoadMoreFooterView footerView) {
        this.footerView = footerView;
        loadNextOrShowEnd();
    }

    /**
     * Requires footerView to be set, which both callers do just before calling it.
     */
    private void loadNextOrShowEnd() {
        if (hasNext) {
            presenter.loadMore();
        } else {
            footerView.setStatus(LoadMoreFooterView.Status.THE_END);
        }
    }
}
