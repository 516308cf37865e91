/*
 * Shows the gift entries of the golden reward info in a pull-to-refresh list. The list is wrapped
 * in a status layout that switches between content, empty and error views. onCreate builds the
 * status layout and API client, and onCreateView wraps the shared list layout with it and finds
 * the refresh and list views. lazyLoad then wires the list and adapter and issues the first
 * request. The first load, retry and refresh all call the same loader, whose callback decides
 * which status view is shown.
 */
package com.lansator.bst.biz.product.golden.prize.gift;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.image.DividerFactory;
import com.lansator.bst.model.product.golden.GoldenRewardInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;

/**
 * Describe: 大神赠奖
 */

public class GiftListFragment extends LazyLoadFragment implements StatusLayoutManager.OnRetryListener,
        RefreshLayout.OnRefreshListener {

    /**
     * Used both when registering the empty view and when showing it, so the two calls stay
     * matched.
     */
    private static final int emptyGravity = Gravity.CENTER;

    private StatusLayoutManager statusLayout;

    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private DiffDelegateAdapter adapter;

    private ProductServerApi productApi;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate rather than in onCreateView, because onCreateView already needs
        // statusLayout to wrap the list layout.
        View emptyView = View.inflate(getContext(), R.layout.view_golden_top_gift_empty, null);
        statusLayout = new StatusLayoutManager.Builder(getContext())
                .putEmptyView(emptyView, emptyGravity)
                .build();
        statusLayout.setOnRetryListener(this);

        productApi = new ProductServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = statusLayout.wrapLayoutDefault(R.layout.fragment_common_list);
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        recyclerView = rootView.findViewById(R.id.list_rv);
        return rootView;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // The refresh listener is registered in the same call that creates the adapter, so
        // onRefresh can only reach loadGifts once the adapter it writes into exists.
        refreshLayout.setOnRefreshListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(DividerFactory.createDefault(getContext()));

        adapter = new DiffDelegateAdapter(false, null);
        // The adapter draws only item types that have a registered delegate; here that is only
        // GiftEntity rows.
        adapter.delegateManager.addDelegate(new GiftAdapter());
        recyclerView.setAdapter(adapter);

        loadGifts();
    }

    @Override
    public void onRetry() {
        loadGifts();
    }

    @Override
    public void onRefresh() {
        loadGifts();
    }

    private void loadGifts() {
        // The string argument is passed to getGoldenRewardInfo as it stands; only the gift list is
        // read from the response.
        productApi.getGoldenRewardInfo("4", new ApiCallback<GoldenRewardInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<GoldenRewardInfo> response) {
                // Stopped first so the refresh spinner ends whatever the outcome, errors included.
                refreshLayout.setRefreshing(false);
                if (response.hasException()) {
                    statusLayout.showErrorDefault();
                } else {
                    List<GoldenRewardInfo.GiftEntity> gifts = response.getData().getGift();
                    // On an empty list the adapter is not cleared: rows from an earlier load stay
                    // behind the empty view until a later non-empty response replaces them.
                    if (gifts.isEmpty()) {
                        statusLayout.showEmptyView(emptyGravity);
                    } else {
                        // Items are replaced before the content view is shown, so the list is
                        // already populated when it becomes visible.
                        adapter.replaceItems(gifts);
                        statusLayout.showContent();
                    }
                }
            }
        });
    }
}
