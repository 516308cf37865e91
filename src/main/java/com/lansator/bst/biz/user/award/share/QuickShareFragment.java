/*
 * Shows a pull-to-refresh list of shareable products and opens a share sheet for the product the
 * user picks. The list and adapter are set up in lazyLoad, not in onCreateView. Every load path
 * goes through loadProducts: the first lazy load, a pull-to-refresh and a retry from the error
 * view. Its callback replaces the adapter's items and switches the status layout between content
 * and error. When the share sheet reports a completed share, the host activity's result is set to
 * RESULT_OK, and the activity stays open.
 */
package com.lansator.bst.biz.user.award.share;

import android.app.Activity;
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
import com.lansator.sportsapp.biz.fragment.bstpage.ShareFragment;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;

public class QuickShareFragment extends LazyLoadFragment
        implements
        QuickShareItemDelegate.OnProductClickListener,
        ShareFragment.ShareDismissListener,
        StatusLayoutManager.OnRetryListener,
        RefreshLayout.OnRefreshListener {

    /**
     * pageStatus is created in onCreate because onCreateView needs it to wrap the list layout with
     * its content and error states.
     */
    private StatusLayoutManager pageStatus;
    private RecyclerView recyclerView;
    private DiffDelegateAdapter adapter;
    private ProductServerApi productApi;
    private RefreshLayout refreshLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageStatus = new StatusLayoutManager.Builder(getContext()).build();
        pageStatus.setOnRetryListener(this);

        productApi = new ProductServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // refreshLayout and recyclerView are looked up in the wrapped view tree, so they stay null
        // until this method has run.
        View root = pageStatus.wrapLayoutDefault(R.layout.fragment_common_list);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        recyclerView = root.findViewById(R.id.list_rv);
        return root;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();

        // The refresh listener and adapter are attached only here, so a pull-to-refresh does
        // nothing until the first lazy load has run.
        refreshLayout.setOnRefreshListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(DividerFactory.createDefault(getContext()));

        // A fresh adapter is built on each lazyLoad call, with QuickShareItemDelegate as the only
        // delegate registered.
        adapter = new DiffDelegateAdapter(false, null);

        QuickShareItemDelegate delegate = new QuickShareItemDelegate();
        delegate.setListener(this);
        adapter.delegateManager.addDelegate(delegate);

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

    @Override
    public void onProductClick(ProductListItem product) {
        // The product's four share fields are passed to the sheet. The dismiss listener is set on
        // the same instance right after the commit is queued, and onShared is called back through
        // it.
        ShareFragment fragment = ShareFragment.newInstance(product.getShareTitle(), product.getShareDesc(), product.getShareImg(), product.getShareUrl());
        getChildFragmentManager().beginTransaction().add(fragment, "share").commitAllowingStateLoss();
        fragment.setDismissListener(this);
    }

    @Override
    public void onShared() {
        finishWithResult();
    }

    /**
     * A null activity, for example after the fragment has detached, skips setting the result.
     */
    private void finishWithResult() {
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
        }
    }


    private void loadProducts() {
        // Each call asks for the whole list again and replaces the adapter's contents; it never
        // appends.
        productApi.getProductList("13", new ApiCallback<ProductListInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<ProductListInfo> result) {
                // Refreshing is stopped before the result is checked, so the spinner ends on
                // success, on an empty list and on an error alike.
                refreshLayout.setRefreshing(false);
                if (result.hasException()) {
                    pageStatus.showErrorDefault();
                } else {
                    List<ProductListItem> list = result.getData().getList();
                    // An empty list shows the error view with its own message and does not touch
                    // the adapter, so earlier items stay in it.
                    if (list.isEmpty()) {
                        pageStatus.showError("暂无分享数据");
                    } else {
                        adapter.replaceItems(list);
                        pageStatus.showContent();
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This is tied to onDestroyView because the callback in loadProducts writes to
        // refreshLayout, pageStatus and adapter, which belong to this view.
        productApi.disposeAll();
    }
}
