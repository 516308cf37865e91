/*
 * Shows a fixed list of products supplied by the caller, without any network request. newInstance
 * copies the list into the arguments, onCreate reads it back, and lazyLoad puts it into the
 * adapter the first time it runs. After that, setProducts, startLoad and the status layout's retry
 * put the current list in again. The loaded flag guards those later calls, because the adapter
 * only exists once lazyLoad has run. isReady tells the LazyLoadable host whether the list is
 * scrolled to the top.
 */
package com.lansator.bst.biz.user.productlist;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.bst.api.product.ProductListItemDelegate;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.LazyLoadable;
import com.lansator.sportsapp.util.StatusLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class ProductListFragment extends LazyLoadFragment implements LazyLoadable, StatusLayoutManager.OnRetryListener {
    private static final String ARG_PRODUCTS = "params_list";
    private StatusLayoutManager stateManager;
    private RecyclerView recyclerView;
    /**
     * Starts empty so size checks work before the arguments are read. onCreate replaces it with
     * the argument list, and setProducts replaces it wholesale.
     */
    private List<ProductListItem> products = new ArrayList<>();
    private DiffDelegateAdapter adapter;
    /**
     * Set at the end of lazyLoad. Until then the adapter is null, and startLoad and setProducts
     * only store data.
     */
    private boolean loaded = false;

    /**
     * Copies the items into an ArrayList because Bundle.putParcelableArrayList needs one; each
     * item must be Parcelable.
     */
    public static ProductListFragment newInstance(List<ProductListItem> products) {
        ArrayList<ProductListItem> data = new ArrayList<>();
        data.addAll(products);

        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_PRODUCTS, data);

        ProductListFragment fragment = new ProductListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            products = getArguments().getParcelableArrayList(ARG_PRODUCTS);
        }
        stateManager = new StatusLayoutManager.Builder(getContext()).build();
        stateManager.setOnRetryListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The status manager inflates the layout and returns the wrapping root, which
        // onViewCreated then searches for the list view.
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

        // Shows the content first, then replaces it with the empty message if the list has no
        // items.
        stateManager.showContent();

        adapter = new DiffDelegateAdapter(false, null);
        adapter.delegateManager.addDelegate(new ProductListItemDelegate(getActivity()));

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getContext())
                .size(1)
                .color(ContextCompat.getColor(getContext(), R.color.gray_line))
                .build());
        recyclerView.setAdapter(adapter);
        adapter.replaceItems(products);

        if (products.size() == 0) {
            stateManager.showError("暂无相关数据");
        }
        loaded = true;
    }

    @Override
    public void onRetry() {
        // Retry shows again whatever list is currently held; no reload takes place.
        if (products.size() == 0) {
            stateManager.showError("暂无相关数据");
        } else {
            adapter.replaceItems(products);
            stateManager.showContent();
        }
    }

    @Override
    public boolean isReady() {
        // True when the list cannot scroll any further upward, meaning it sits at its top.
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
        // Before the first lazyLoad this does nothing, since the adapter is created there.
        if (loaded) {
            adapter.replaceItems(products);
        }
    }

    /**
     * If called before lazyLoad, the list is only stored and appears when lazyLoad runs. If called
     * after, the adapter gets the new list and the content view is shown.
     */
    public void setProducts(List<ProductListItem> products) {
        this.products = products;
        if (loaded) {
            adapter.replaceItems(this.products);
            stateManager.showContent();
        }
    }
}
