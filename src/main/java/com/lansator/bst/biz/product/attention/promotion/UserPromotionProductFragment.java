/*
 * Shows a pull-to-refresh list of products in a delegate-based adapter with one-pixel dividers.
 * lazyLoad and each pull call loadData, which shows the loading view and asks ExpertPresenter for
 * a product list. ExpertPresenter answers through onProductListLoaded, which stops the refresh,
 * clears the adapter and then shows either the items or the empty view.
 */
package com.lansator.bst.biz.product.attention.promotion;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.bst.api.product.ProductListItemDelegate;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.product.promotion.ExpertPresenter;
import com.lansator.bst.biz.product.promotion.PromotionListener;
import com.lansator.bst.model.product.ProductListTypeModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.pull.AbPtrHander;
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class UserPromotionProductFragment extends LazyLoadFragment implements PromotionListener.ProductListCallback {
    @BindView(R.id.multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.ptr_frame_layout)
    PtrFrameLayout mPtrFrameLayout;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    DiffDelegateAdapter adapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_action, container, false);
        ButterKnife.bind(this, root);
        // Runs after binding, because initViews uses the bound refresh layout and recycler.
        initViews();
        return root;
    }

    ExpertPresenter promotionApi;

    private void initViews() {
        promotionApi = new ExpertPresenter();
        setupPtr(mPtrFrameLayout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecycler.setLayoutManager(layoutManager);
        mRecycler.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).size(1).color(ContextCompat.getColor
                (getActivity(), R.color.gray_line)).build());
        adapter = new DiffDelegateAdapter(false, null);
        // Every row type this list can show must have a registered delegate, and only
        // ProductListItemDelegate is added here.
        adapter.delegateManager.addDelegate(new ProductListItemDelegate(getActivity()));
        mRecycler.setAdapter(adapter);

        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull only starts a refresh while the list is scrolled to its top.
                return isRecyclerAtTop();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData();
            }
        });
    }

    private void setupPtr(PtrFrameLayout mPtrFrameLayout) {
        if (mPtrFrameLayout != null) {
            // header
            final AbPtrHander header = new AbPtrHander(getActivity());
            mPtrFrameLayout.setHeaderView(header);
            mPtrFrameLayout.addPtrUIHandler(header);

        }
    }

    private boolean isRecyclerAtTop() {
        // Direction -1 asks about upward scrolling; a missing recycler is treated as at the top.
        return mRecycler != null ? !ViewCompat.canScrollVertically(mRecycler, -1) : true;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        loadData();
    }

    private void loadData() {
        mMultipleStatusView.showLoading();
        promotionApi.requestProductList(getActivity(), "5", this);
    }

    @Override
    public void onProductListLoaded(boolean result, String message, ProductListTypeModel data) {
        mPtrFrameLayout.refreshComplete();
        // Items are cleared before the result is checked, so a failure shows an empty list rather
        // than the previous rows.
        adapter.clearItems();
        if (result) {
            // A success with null data returns without touching the status view, so the loading
            // view set in loadData stays visible.
            if (data == null) {
                return;
            }
            if (data.getList().size() > 0) {
                mMultipleStatusView.showContent();
                adapter.appendItems(data.getList());
            } else {
                // A successful response with zero items and a failed request end in the same empty
                // view.
                mMultipleStatusView.showEmpty();
            }
        } else {
            mMultipleStatusView.showEmpty();
        }
    }
}
