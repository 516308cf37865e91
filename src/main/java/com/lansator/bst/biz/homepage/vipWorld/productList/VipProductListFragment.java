/*
 * Shows the VIP product list for one path and type, with pull-to-refresh and retry. newInstance
 * stores path and type in the arguments, and onCreate reads them and builds the status layout and
 * api. onCreateView wraps the common list layout, and lazyLoad sets up the list before the first
 * loadProducts. Every load, whether first, refresh or retry, sends the same request and replaces
 * the whole list, so there is no paging.
 */
package com.lansator.bst.biz.homepage.vipWorld.productList;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.product.vip.VIPAreaApi;
import com.lansator.bst.image.DividerFactory;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bst.model.product.vip.VipProductListInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;

/**
 * VIP专区产品列表
 */
public class VipProductListFragment extends LazyLoadFragment implements StatusLayoutManager.OnRetryListener, RefreshLayout.OnRefreshListener {
    private StatusLayoutManager stateLayout;
    private RefreshLayout refreshLayout;
    /**
     * Looked up in onCreateView and used from lazyLoad and the load callback, so they are only
     * valid once the view exists.
     */
    private RecyclerView recyclerView;

    private DiffDelegateAdapter adapter;
    private VIPAreaApi api;
    private String path;
    private int type;

    public static VipProductListFragment newInstance(String path, int type) {
        Bundle args = new Bundle();
        // These keys must match the ones read in onCreate.
        args.putInt("type", type);
        args.putString("path", path);
        VipProductListFragment fragment = new VipProductListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stateLayout = new StatusLayoutManager.Builder(getContext())
                .build();
        stateLayout.setOnRetryListener(this);
        api = new VIPAreaApi(getContext());

        // Without arguments, path stays null and type stays 0, and loadProducts still sends those
        // values.
        if (getArguments() != null) {
            path = getArguments().getString("path");
            type = getArguments().getInt("type");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = stateLayout.wrapLayoutDefault(R.layout.fragment_common_list);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        recyclerView = view.findViewById(R.id.list_rv);
        return view;
    }


    @Override
    public void lazyLoad() {
        super.lazyLoad();
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(DividerFactory.createDefault(getContext()));
        // Only one delegate is registered, so every row is drawn as a VIP product item.
        adapter = new DiffDelegateAdapter(false, null);

        adapter.delegateManager.addDelegate(new VipProductListItemDelegate(getActivity()));
        recyclerView.setAdapter(adapter);

        loadProducts();
    }

    @Override
    public void onRetry() {
        loadProducts();
    }

    @Override
    public void onRefresh() {
        loadProducts();
    }

    private void loadProducts() {
        api.fetchVipProducts(path, type, new ApiCallback<VipProductListInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<VipProductListInfo> response) {
                // The refresh spinner is stopped for both outcomes, so a failed pull-to-refresh
                // does not keep spinning.
                refreshLayout.setRefreshing(false);
                if (response.hasException()) {
                    stateLayout.showErrorDefault();
                } else {
                    List<ProductListItem> list = response.getData().getList();
                    // An empty result shows the error view instead of an empty list. A non-empty
                    // result replaces all rows, dropping anything from an earlier load.
                    if (list.isEmpty()) {
                        stateLayout.showError("");
                    } else {
                        stateLayout.showContent();
                        adapter.replaceItems(list);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes the api's requests together with the view, since their callbacks update
        // refreshLayout and the adapter.
        api.disposeAll();
    }
}
