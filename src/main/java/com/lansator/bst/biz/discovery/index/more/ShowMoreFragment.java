/*
 * Shows the paged list for one category inside a status layout that switches between content,
 * empty and error states. The adapter is built, and the first request sent, in lazyLoad rather
 * than onCreateView. Pull-to-refresh and the status retry both call presenter.refresh. The
 * load-more footer calls onLoadMore, which asks for the next page only while hasMore is true.
 * Every response comes back through showResult. setPresenter must run before lazyLoad, because
 * lazyLoad calls the presenter without a null check.
 */
package com.lansator.bst.biz.discovery.index.more;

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
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.discovery.index.item.ColumnNewsDelegate;
import com.lansator.bst.biz.discovery.index.item.DiscoveryShowNormalItemDelegate;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.image.DividerFactory;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.widget.RefreshLayout;

public class ShowMoreFragment extends LazyLoadFragment implements
        LoadMoreDelegate.LoadMoreListener,
        ShowMoreContract.ShowMoreView,
        StatusLayoutManager.OnRetryListener,
        RefreshLayout.OnRefreshListener {
    private StatusLayoutManager stateLayout;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private DiffDelegateAdapter adapter;

    private LoadMoreFooterView footerView;
    /**
     * Copies hasMore from the last successful result. It is false until the first page arrives, so
     * a load-more before that ends with THE_END.
     */
    private boolean hasMore = false;

    private ShowMoreContract.ShowMorePresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate so onCreateView can wrap the list layout with it. Retries from its
        // error view go to onRetry().
        stateLayout = new StatusLayoutManager.Builder(getContext())
                .build();
        stateLayout.setOnRetryListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The returned root is the status wrapper, so the refresh layout and the list are looked
        // up inside it.
        View root = stateLayout.wrapLayoutDefault(R.layout.fragment_common_list);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        recyclerView = root.findViewById(R.id.list_rv);

        return root;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        refreshLayout.setOnRefreshListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (getContext() != null) {
            recyclerView.addItemDecoration(DividerFactory.create(getContext(), AbViewUtil.dip2px(getContext(), 8f), 0));
        }
        // The fragment is passed to the adapter, and it implements
        // LoadMoreDelegate.LoadMoreListener for the footer callbacks.
        adapter = new DiffDelegateAdapter(true, this);
        adapter.delegateManager.addDelegate(new ColumnNewsDelegate());
        adapter.delegateManager.addDelegate(new DiscoveryShowNormalItemDelegate());
        adapter.delegateManager.addDelegate(new SpaceItemDelegate());
        recyclerView.setAdapter(adapter);

        presenter.execute();
    }

    @Override
    public void onRetry() {
        presenter.refresh();
    }

    @Override
    public void onRefresh() {
        this.presenter.refresh();
    }

    @Override
    public void showResult(ShowMoreContract.ListResult result) {
        // The refresh spinner stops for every result, whether it succeeded or failed.
        refreshLayout.setRefreshing(false);
        if (result.isSuccess) {
            if (result.isRefresh) {
                // An empty first page shows the empty-data message and keeps the old items in the
                // adapter. Items are cleared only when a non-empty first page replaces them.
                if (result.list.isEmpty()) {
                    stateLayout.showError("暂无相关数据");
                    return;
                } else {
                    this.adapter.clearItems();
                }
            }
            stateLayout.showContent();
            // A later page is appended after the existing items. For example, 10 rows followed by
            // a page of 5 gives 15 rows.
            this.adapter.appendItems(result.list);

            this.hasMore = result.hasMore;
            if (this.footerView != null) {
                // The footer is known only after the adapter has reported a load-more, so it can
                // still be null here. GONE leaves room for another page; THE_END marks the last
                // page.
                this.footerView.setStatus(this.hasMore ? LoadMoreFooterView.Status.GONE : LoadMoreFooterView.Status.THE_END);
            }
        } else {
            // A failed first page replaces the screen with the default error view. A failed later
            // page only sets the footer to ERROR, and the footer's retry comes back through
            // onRetry(LoadMoreFooterView).
            if (result.isRefresh) {
                stateLayout.showErrorDefault();
            } else {
                if (this.footerView != null) {
                    this.footerView.setStatus(LoadMoreFooterView.Status.ERROR);
                }
            }
        }
    }

    @Override
    public void setPresenter(ShowMoreContract.ShowMorePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView, LoadMoreFooterView view) {
        // The footer is kept so that showResult can update its status later.
        this.footerView = view;
        loadMoreOrEnd();
    }

    @Override
    public void onRetry(LoadMoreFooterView view) {
        this.footerView = view;
        loadMoreOrEnd();
    }

    /**
     * Asks for the next page only while the last result said more exist; otherwise the footer is
     * set to THE_END at once. footerView is non-null here because both callers assign it first.
     */
    private void loadMoreOrEnd() {
        if (this.hasMore) {
            if (this.presenter != null) {
                this.presenter.loadMore();
            }
        } else {
            footerView.setStatus(LoadMoreFooterView.Status.THE_END);
        }
    }
}
