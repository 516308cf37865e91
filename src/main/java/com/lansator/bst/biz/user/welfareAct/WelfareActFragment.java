/*
 * Shows welfare activities as a paged list of 10 items per page. pageIndex and hasNext are shared
 * between refresh and load-more. A refresh resets to page 1 and clears the list, and load-more
 * appends the next page only while hasNext is true. Errors on the first page replace the list with
 * the error view. Errors on later pages only change the load-more footer, so the rows already
 * loaded stay visible.
 */
package com.lansator.bst.biz.user.welfareAct;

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
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.home.UserColumnApi;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.image.DividerFactory;
import com.lansator.bst.image.ParamMap;
import com.lansator.bst.model.user.WelfareActListInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;
import java.util.Map;

public class WelfareActFragment extends LazyLoadFragment implements LoadMoreDelegate.LoadMoreListener, StatusLayoutManager.OnRetryListener, RefreshLayout.OnRefreshListener {
    private StatusLayoutManager statusLayout;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private DiffDelegateAdapter adapter;
    /**
     * Page to request next; it is only advanced after a successful page that reports more data.
     */
    private int pageIndex = 1;
    private UserColumnApi api;
    /**
     * Supplied by the adapter's load-more callbacks and null until the first one, which is why
     * loadData checks it before use.
     */
    private LoadMoreFooterView footerView;
    private boolean hasNext = false;
    /**
     * One map reused for every request; pageIndex and pageSize are overwritten on each call.
     */
    private Map<String, String> params;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusLayout = new StatusLayoutManager.Builder(getContext()).build();
        statusLayout.setOnRetryListener(this);
        api = new UserColumnApi(getContext());
        params = new ParamMap<>();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the status layout built in onCreate to inflate the list layout inside it.
        View view = statusLayout.wrapLayoutDefault(R.layout.fragment_common_list);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        recyclerView = view.findViewById(R.id.list_rv);
        return view;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        refreshLayout.setOnRefreshListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (getContext() != null) {
            // Pads the list by 16dp on every side. clipToPadding false lets rows scroll through
            // the padding, and the divider leaves a 16dp gap between cards.
            int dp16 = AbViewUtil.dip2px(getContext(), 16);
            recyclerView.setPadding(dp16, dp16, dp16, dp16);
            recyclerView.setClipToPadding(false);
            recyclerView.addItemDecoration(DividerFactory.create(getContext(), dp16, 0));
        }
        // Enables load-more, so onLoadMore and the footer's onRetry are delivered to this
        // fragment.
        adapter = new DiffDelegateAdapter(true, this);
        adapter.delegateManager.addDelegate(new WelfareActItemDelegate());
        recyclerView.setAdapter(adapter);

        // The first load goes through onRefresh so that it starts from page 1.
        onRefresh();
    }

    private void loadData() {
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(10));

        api.getWelfareActivities(params, new ApiCallback<WelfareActListInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<WelfareActListInfo> response) {
                refreshLayout.setRefreshing(false);
                if (response.hasException()) {
                    // Page 1 failing shows the full error view, whose retry refreshes; a later
                    // page failing only marks the footer, whose retry calls onRetry(footerView).
                    if (pageIndex == 1) {
                        statusLayout.showErrorDefault();
                    } else {
                        if (null != footerView) {
                            footerView.setStatus(LoadMoreFooterView.Status.ERROR);
                        }
                    }
                } else {
                    WelfareActListInfo data = response.getData();
                    List<WelfareActListInfo.WelfareItem> items = data.getList();
                    if (pageIndex == 1) {
                        // Cleared only for page 1, so a refresh replaces the list while later
                        // pages append.
                        adapter.clearItems();

                        if (items.isEmpty()) {
                            // An empty first page shows the error view with this text, and the
                            // return skips the footer and hasNext updates.
                            statusLayout.showError("暂无相关数据");
                            return;
                        }
                    }

                    statusLayout.showContent();
                    adapter.appendItems(items);

                    hasNext = data.isHasNext();
                    // Example: page 1 comes back with hasNext true, so pageIndex becomes 2 and the
                    // next load-more fetches page 2. With false, pageIndex stays and load-more
                    // just shows the end marker without a request.
                    if (hasNext) pageIndex++;

                    if (null != footerView) {
                        // GONE hides the footer while more pages exist; THE_END marks the last
                        // page.
                        footerView.setStatus(hasNext ? LoadMoreFooterView.Status.GONE : LoadMoreFooterView.Status.THE_END);
                    }
                }
            }
        });
    }

    @Override
    public void onRetry() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadData();
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView, LoadMoreFooterView footerView) {
        this.footerView = footerView;
        loadMore();
    }

    @Override
    public void onRetry(LoadMoreFooterView footerView) {
        this.footerView = footerView;
        loadMore();
    }

    /**
     * Sends no request once the last page has loaded.
     */
    private void loadMore() {
        if (hasNext) {
            loadData();
        } else {
            footerView.setStatus(LoadMoreFooterView.Status.THE_END);
        }
    }
}
