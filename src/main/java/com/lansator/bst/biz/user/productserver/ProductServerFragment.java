/*
 * Requests a product list from ProductServerApi and shows it, or shows an empty message, or an
 * error page with retry. lazyLoad builds the adapter and divider and sends the first request. The
 * status layout's retry and the LazyLoadable host's startLoad send the request again, and each
 * successful non-empty reply replaces all items. The api's disposeAll runs when the view is
 * destroyed.
 */
package com.lansator.bst.biz.user.productserver;

import android.os.Bundle;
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
import com.lansator.bst.api.product.ProductListItemDelegate;
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.model.product.ProductListInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.LazyLoadable;
import com.lansator.sportsapp.util.StatusLayoutManager;

public class ProductServerFragment extends LazyLoadFragment implements LazyLoadable, StatusLayoutManager.OnRetryListener {
    private StatusLayoutManager stateManager;
    private RecyclerView recyclerView;
    private DiffDelegateAdapter adapter;
    private ProductServerApi api;
    private boolean loaded = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stateManager = new StatusLayoutManager.Builder(getContext()).build();
        stateManager.setOnRetryListener(this);

        // Created once per fragment instance and kept across view recreation; onDestroyView
        // disposes its work but does not replace it.
        api = new ProductServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The status manager inflates the layout and returns the wrapping root, which
        // onViewCreated searches for the list view.
        return stateManager.wrapLayoutDefault(R.layout.fragment_user_list);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.list_rv);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();

        adapter = new DiffDelegateAdapter(false, null);
        adapter.delegateManager.addDelegate(new ProductListItemDelegate(getActivity()));

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getContext())
                .size(1)
                .color(ContextCompat.getColor(getContext(), R.color.gray_line))
                .build());
        recyclerView.setAdapter(adapter);

        loaded = true;

        // The first request goes out only after the adapter is attached, because the reply writes
        // into it.
        loadProducts();
    }

    @Override
    public void onRetry() {
        loadProducts();
    }

    private void loadProducts() {
        // Every request passes the same fixed argument and replaces the whole list; there is no
        // paging.
        api.getProductList("9", new ApiCallback<ProductListInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<ProductListInfo> response) {
                // A failed request shows the default error page, whose retry calls onRetry. A
                // reply with an empty list shows the no-data message and returns before the
                // adapter is changed.
                if (response.hasException()) {
                    stateManager.showErrorDefault();
                } else {
                    ProductListInfo data = response.getData();

                    if (data.getList().size() == 0) {
                        stateManager.showError("暂无相关数据");
                        return;
                    }

                    adapter.replaceItems(data.getList());
                    stateManager.showContent();
                }
            }
        });
    }

    @Override
    public boolean isReady() {
        // Reports true when the list cannot scroll any further upward.
        return !recyclerView.canScrollVertically(-1);
    }

    @Override
    public void setOnReadyListener(@Nullable OnReadyListener listener) {

    }

    @Override
    public void stopLoad() {

    }

    @Override
    public void startLoad() {
        // startLoad always sends a fresh request, and a successful non-empty reply replaces all
        // items.
        loadProducts();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs when the view is destroyed, while the api object created in onCreate stays in place
        // for a recreated view.
        api.disposeAll();
    }
}
