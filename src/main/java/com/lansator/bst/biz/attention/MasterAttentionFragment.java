/*
 * Lists the experts the user follows, page by page, with pull-to-refresh, load-more, retry and an
 * unfollow action on each row. onCreate builds the status wrapper and both API clients.
 * onCreateView wraps the shared list layout, and lazyLoad wires the refresh listener, adapter and
 * row delegate before the first request. Every load goes through loadMasters, which reads the
 * shared pageIndex. Refresh and retry reset it to 1, while load-more reuses the value advanced by
 * the previous response, and hasNext and footerView carry paging state between the callbacks and
 * the response handler.
 */
package com.lansator.bst.biz.attention;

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
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.AnalysisModels;
import com.lansator.bst.api.master.MasterServerApi;
import com.lansator.bst.api.product.analysis.AnalysisServerApi;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.attention.adapter.MasterAttentionItemDelegate;
import com.lansator.bst.image.DividerFactory;
import com.lansator.bst.model.master.MasterAttentionItem;
import com.lansator.bst.model.master.MasterAttentionList;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;

public class MasterAttentionFragment extends LazyLoadFragment implements LoadMoreDelegate.LoadMoreListener,
        MasterAttentionItemDelegate.OnSubscribeListener, StatusLayoutManager.OnRetryListener, RefreshLayout.OnRefreshListener {

    private StatusLayoutManager statusViewHelper;
    private RefreshLayout refreshLayout;
    private RecyclerView listView;

    private DiffDelegateAdapter adapter;

    private LoadMoreFooterView footerView;

    /**
     * Page to request next; while it is 1, the next response replaces the list instead of
     * extending it.
     */
    private int pageIndex = 1;
    private boolean hasNext = false;

    private MasterServerApi masterApi;
    private AnalysisServerApi analysisApi;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusViewHelper = new StatusLayoutManager.Builder(getContext()).build();
        statusViewHelper.setOnRetryListener(this);

        masterApi = new MasterServerApi(getContext());
        analysisApi = new AnalysisServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The wrapped layout is returned, so the refresh layout and the list are looked up inside
        // it.
        View view = statusViewHelper.wrapLayoutDefault(R.layout.fragment_common_list);

        refreshLayout = view.findViewById(R.id.refresh_layout);
        listView = view.findViewById(R.id.list_rv);

        return view;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // The views are only configured here, so refreshLayout and listView have no listener or
        // adapter until lazyLoad runs.
        refreshLayout.setOnRefreshListener(this);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.addItemDecoration(DividerFactory.createDefault(getContext()));

        // The fragment is registered as the LoadMoreListener, which is how onLoadMore and the
        // footer retry reach this class.
        adapter = new DiffDelegateAdapter(true, this);
        MasterAttentionItemDelegate delegate = new MasterAttentionItemDelegate();
        delegate.setListener(this);

        adapter.delegateManager.addDelegate(delegate);

        listView.setAdapter(adapter);

        loadMasters();
    }

    @Override
    public void onRetry() {
        pageIndex = 1;
        loadMasters();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadMasters();
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView, LoadMoreFooterView footerView) {
        // The footer is kept so the response handler can set its status once the page arrives.
        this.footerView = footerView;
        updateFooter();
    }

    @Override
    public void onRetry(LoadMoreFooterView footerView) {
        this.footerView = footerView;
        updateFooter();
    }

    private void updateFooter() {
        // A request is made only when the last response reported more pages; otherwise the footer
        // shows the end without any request.
        if (hasNext) {
            footerView.setStatus(LoadMoreFooterView.Status.LOADING);
            loadMasters();
        } else {
            footerView.setStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    private void loadMasters() {
        // Requests 20 items per page. Example: a first response with hasNext true moves pageIndex
        // from 1 to 2, so the next load-more asks for page 2, and a refresh sets it back to 1.
        masterApi.loadMyFollowList(pageIndex, 20, new ApiCallback<MasterAttentionList>() {
            @Override
            public void onResult(ApiRequestResponse2<MasterAttentionList> response) {
                refreshLayout.setRefreshing(false);

                if (response.hasException()) {
                    // An error on the first page replaces the whole screen with the error view. On
                    // later pages only the footer switches to its error state, keeping the rows
                    // already loaded.
                    if (pageIndex == 1) {
                        statusViewHelper.showErrorDefault();
                    } else {
                        if (null != footerView) {
                            footerView.setStatus(LoadMoreFooterView.Status.ERROR);
                        }
                    }
                } else {

                    MasterAttentionList data = response.getData();
                    List<MasterAttentionItem> items = data.getList();
                    // An empty later page leaves the list as it is; only an empty first page shows
                    // the fixed no-follows message.
                    if (items.isEmpty()) {
                        if (pageIndex == 1) {
                            statusViewHelper.showError("暂无关注达人");
                        }
                    } else {
                        // Clearing only on page 1 makes refreshes replace the rows while later
                        // pages append to them.
                        if (pageIndex == 1) {
                            adapter.clearItems();
                        }
                        adapter.appendItems(items);

                        statusViewHelper.showContent();
                    }

                    hasNext = data.hasNext();

                    // The counter advances only when another page exists, so after the last page
                    // it stays on that page.
                    if (hasNext) {
                        pageIndex++;
                    }

                    if (null != footerView) {
                        // GONE hides the footer while more pages remain, and THE_END marks that
                        // the last page was reached.
                        footerView.setStatus(hasNext ? LoadMoreFooterView.Status.GONE : LoadMoreFooterView.Status.THE_END);
                    }
                }
            }
        });
    }

    @Override
    public void onSubscribe(MasterAttentionItem item) {
        // Sends type "0" with the row's expert id; on success the list restarts from page 1 so the
        // change shows.
        analysisApi.setAttention("0", item.getExpertId(), new ApiCallback<AnalysisModels.AttentionResult>() {
            @Override
            public void onResult(ApiRequestResponse2<AnalysisModels.AttentionResult> response) {
                if (response.hasException()) {
                    ToastUtil.getInstance(getContext()).show(response.getErrorMessage());
                } else {
                    ToastUtil.getInstance(getContext()).show("");
                    MasterAttentionFragment.this.onRefresh();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases outstanding masterApi requests when the views are torn down.
        masterApi.disposeAll();
    }
}
