/*
 * Shows promotion products in a RecyclerView built in code, and requests the list only when
 * LazyLoadFragment calls lazyLoad. lazyLoad asks a fresh ExpertPresenter for kind "4". The reply
 * returns through onProductListLoaded, which either swaps the adapter's items or shows the error
 * message.
 */
package com.lansator.bst.biz.product.promotion;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.bst.api.product.ProductListItemDelegate;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.model.product.ProductListTypeModel;
import com.lansator.sportsapp.util.ToastUtil;

/**
 * The promotion products page: the list of promotion products (kind "4"), loaded when first shown.
 */
public class NewPromotionProductFragment extends LazyLoadFragment implements PromotionListener.ProductListCallback {

    private static final String KIND_PROMOTION = "4";

    private DiffDelegateAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // The adapter is created here, so onProductListLoaded relies on onCreateView having run
        // before lazyLoad's reply arrives.
        adapter = new DiffDelegateAdapter(false, null);
        adapter.delegateManager.addDelegate(new ProductListItemDelegate(getActivity()));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        new ExpertPresenter().loadProductList(getActivity(), KIND_PROMOTION, this);
    }

    @Override
    public void onProductListLoaded(boolean success, String msg, ProductListTypeModel model) {
        // Items are replaced only when the call succeeded and both the model and its list are
        // present. On any failure the current items stay.
        if (success && model != null && model.getList() != null) {
            adapter.replaceItems(model.getList());
        } else if (getContext() != null) {
            ToastUtil.getInstance(getContext()).show(msg);
        }
    }
}
