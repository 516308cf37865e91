/*
 * Loads the product list and shows it as a single-choice list, remembering the row the user taps
 * so the hosting activity can read it through getSelectedItem. onCreate builds the status wrapper
 * and the API client, and onCreateView wraps the list layout. lazyLoad then wires the refresh
 * listener, layout manager, divider, adapter and row delegate before the first load. The first
 * load, pull-to-refresh and the status view's retry all go through loadProducts, which switches
 * the status view between error, empty and content states.
 */
package com.lansator.bst.biz.message.chat.product;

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
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.image.DividerFactory;
import com.lansator.bst.model.product.ProductListInfo;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;

/**
 * 聊天-选择产品Fragment
 */
public class ChatSelectProductFragment extends LazyLoadFragment implements ProductSelectListener, StatusLayoutManager.OnRetryListener, RefreshLayout.OnRefreshListener {

    /**
     * Wraps the list layout and shows an error, an empty message or the content. It is created in
     * onCreate so that onCreateView can use it.
     */
    private StatusLayoutManager statusView;
    private RefreshLayout refreshLayout;
    private RecyclerView listView;

    private DiffDelegateAdapter adapter;
    private ProductListItem selectedItem;

    private ProductServerApi api;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusView = new StatusLayoutManager.Builder(getContext()).build();
        statusView.setOnRetryListener(this);
        api = new ProductServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = statusView.wrapLayoutDefault(R.layout.fragment_common_list);

        refreshLayout = view.findViewById(R.id.refresh_layout);
        listView = view.findViewById(R.id.list_rv);
        return view;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        refreshLayout.setOnRefreshListener(this);

        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.addItemDecoration(DividerFactory.createDefault(getContext()));

        // The adapter is set up only here, so the load callback and onProductSelected need
        // lazyLoad to have run first.
        adapter = new DiffDelegateAdapter(false, null);
        ChatSelectProductItemDelegate delegate = new ChatSelectProductItemDelegate();
        delegate.setListener(this);
        adapter.delegateManager.addDelegate(delegate);
        listView.setAdapter(adapter);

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
        api.getProductList("0", new ApiCallback<ProductListInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<ProductListInfo> arr) {
                if (arr.hasException()) {
                    statusView.showErrorDefault();

                } else {
                    List<ProductListItem> data=arr.getData().getList();
                    // An empty list is shown through the error state with its own message rather
                    // than as an empty list.
                    if(data.isEmpty()){
                        statusView.showError("暂无相关数据");
                    }else {
                        statusView.showContent();
                        adapter.replaceItems(data);
                    }

                }

            }
        });
    }

    @Nullable
    public ProductListItem getSelectedItem() {
        return selectedItem;
    }

    @Override
    public void onProductSelected(ProductListItem item) {
        selectedItem = item;
        // Rebinds every row so the previous row loses its check mark and the tapped row gains it.
        // The delegate has already recorded the selection before calling here.
        adapter.notifyDataSetChanged();
    }
}
