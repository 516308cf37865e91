/*
 * Shows a pull-to-refresh list that first fills with attention items and then appends an expert
 * list, inside a status layout that can switch between content and an error view with retry. The
 * status layout, API client and EventBus registration are created in onCreate, the views are found
 * in onCreateView, and the list, adapter and first load are set up only when lazyLoad runs.
 * Refresh, retry and each ExpertAttentionEvent all rerun the same two-step load, so they depend on
 * lazyLoad having built the adapter and wired the views.
 */
package com.lansator.bst.biz.product.rank.attention;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.model.product.expert.rank.ExpertRankAttentionItem;
import com.lansator.bst.model.product.expert.rank.ExpertRankExpertItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.evbus.ExpertAttentionEvent;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExpertRankAttentionFragment extends LazyLoadFragment implements StatusLayoutManager.OnRetryListener, RefreshLayout.OnRefreshListener {

    private StatusLayoutManager statusView;

    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private DiffDelegateAdapter adapter;

    private ProductServerApi productServerApi;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.statusView = new StatusLayoutManager.Builder(getContext()).build();
        this.statusView.setOnRetryListener(this);

        productServerApi = new ProductServerApi(getContext());

        // Registration here is paired with unregister in onDestroy, so events can arrive before
        // lazyLoad has built the adapter; the event handler guards for that.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The list layout is wrapped by the status manager, and that wrapper is what the fragment
        // returns, so showContent and showErrorDefault can swap what is visible.
        View contentView = statusView.wrapLayoutDefault(R.layout.fragment_common_list);
        refreshLayout = (RefreshLayout) contentView.findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.list_rv);

        return contentView;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        refreshLayout.setOnRefreshListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The divider is added only while a context is available: a 1-pixel line in the gray_line
        // color between rows.
        if (getContext() != null)
            recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).size(1).color(ContextCompat.getColor(getContext(), R.color.gray_line)).build());

        adapter = new DiffDelegateAdapter(false, null);
        // The adapter picks a delegate for each item by type; ExpertRankAttentionItemDelegate
        // claims ExpertRankAttentionItem rows.
        adapter.delegatesManager.addDelegate(new ExpertRankAttentionItemDelegate());
        adapter.delegatesManager.addDelegate(new AttentionRecListItemDelegate());

        recyclerView.setAdapter(adapter);

        loadAttentionList();
    }

    @Override
    public void onRetry() {
        loadAttentionList();
    }

    @Override
    public void onRefresh() {
        loadAttentionList();
    }

    private void loadAttentionList() {
        productServerApi.getExpertRankAttention(new ApiCallback<List<ExpertRankAttentionItem>>() {
            @Override
            public void onResult(ApiRequestResponse2<List<ExpertRankAttentionItem>> arg) {
                if (arg.hasException()) {
                    statusView.showErrorDefault();
                    // Only this error path stops the refresh spinner; on success it keeps spinning
                    // until loadExpertList gets its answer.
                    refreshLayout.setRefreshing(false);
                } else {
                    statusView.showContent();
                    List<ExpertRankAttentionItem> data = arg.getData();
                    // replaceItems drops whatever the previous load left, including the expert
                    // data appended last time, before the expert request adds its data again.
                    adapter.replaceItems(data);
                    // the expert list is appended after the attention list
                    loadExpertList();
                }
            }
        });
    }

    private void loadExpertList() {
        productServerApi.getExpertRankExperts("0", "5", "1", new ApiCallback<List<ExpertRankExpertItem>>() {

            @Override
            public void onResult(ApiRequestResponse2<List<ExpertRankExpertItem>> arg) {
                // Stopping the spinner before either branch ends the refresh that the attention
                // request began, whether this second request succeeds or fails.
                refreshLayout.setRefreshing(false);
                if (arg.hasException()) {
                    // A failure here switches the whole screen to the error view even though the
                    // attention items were already loaded; retry then restarts from the attention
                    // request.
                    statusView.showErrorDefault();
                } else {
                    statusView.showContent();
                    adapter.addItem(arg.getData());
                }
            }

        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttentionEvent(ExpertAttentionEvent event) {
        // Before lazyLoad has run there is no adapter yet; lazyLoad loads the list itself.
        if (adapter == null)
            return;
        loadAttentionList();
    }
}
