/*
 * Shows the carefree package list with adverts above it, delegating loading to the presenter. The
 * list and adapter are built in lazyLoad, which then starts the first load; retry, pull-to-refresh
 * and a finished purchase all rerun the same load. Buying is two-step: a row's buy click remembers
 * the package and shows a payment dialog, whose confirm click arrives at onCallback and starts the
 * purchase for the remembered package.
 */
package com.lansator.bst.biz.product.carefree;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.product.win.PayPointFragment;
import com.lansator.bst.common.itemDelegate.AdListItemDelegate;
import com.lansator.bst.model.product.CarefreePackageInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.other.ProductPayHelper;
import com.lansator.sportsapp.core.Callback;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;

public class CarefreeFragment extends LazyLoadFragment implements
        ProductCarefreeItemDelegate.ItemClickListener,
        CarefreeContract.CarefreeView,
        ProductPayHelper.PurchaseListener,
        Callback<View>, StatusLayoutManager.OnRetryListener, RefreshLayout.OnRefreshListener {

    private StatusLayoutManager stateManager;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private DiffDelegateAdapter adapter;
    private CarefreeContract.CarefreePresenter presenter;

    private ProductPayHelper orderHelper;

    /**
     * Set by onBuyClick and read when the payment dialog's confirm button is clicked; null means
     * no buy has been started.
     */
    private CarefreePackageInfo.ListEntity selectedPackage;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stateManager = new StatusLayoutManager.Builder(getContext())
                .build();
        stateManager.setOnRetryListener(this);
        // Created here with this fragment as its view; setPresenter can replace it.
        presenter = new CarefreePresenterImpl(this);

        orderHelper = new ProductPayHelper(getContext());
        orderHelper.setPurchaseListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is wrapped by the status manager so that it can swap between content and
        // error states.
        return stateManager.wrapLayoutDefault(R.layout.fragment_product_carefree);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        recyclerView = view.findViewById(R.id.list_rv);

        refreshLayout.setOnRefreshListener(this);
    }

    /**
     * The adapter is created here rather than in onViewCreated, and presenter.execute runs last so
     * the result callbacks find the adapter in place.
     */
    @Override
    public void lazyLoad() {
        super.lazyLoad();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(
                new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getContext())
                        .size(1)
                        .color(ContextCompat.getColor(getContext(), R.color.gray_line))
                        .build()
        );

        adapter = new DiffDelegateAdapter(
                false,
                null
        );
        ProductCarefreeItemDelegate packageDelegate = new ProductCarefreeItemDelegate();
        packageDelegate.setListener(this);
        // Two delegates share one adapter: package rows and the advert list, each claiming items
        // by type.
        adapter.delegateManager.addDelegate(
                packageDelegate
        );
        adapter.delegateManager.addDelegate(
                new AdListItemDelegate()
        );

        recyclerView.setAdapter(adapter);

        presenter.execute();
    }

    // 支付确认弹窗的点击回调
    @Override
    public void onCallback(View view) {
        switch (view.getId()) {
            case R.id.determine: {
                // A confirm click with no package chosen is ignored.
                if (selectedPackage == null) return;
                // Buys the remembered package by its group id and price through the payment
                // helper's default purchase path.
                orderHelper.purchaseWithDefault(getActivity(), "", selectedPackage.getGroupId(), selectedPackage.getPrice());

            }
            break;
        }
    }

    @Override
    public void onRetry() {
        presenter.execute();
    }

    @Override
    public void onRefresh() {
        presenter.execute();
    }

    @Override
    public void setPresenter(CarefreeContract.CarefreePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showPackages(ApiRequestResponse2<CarefreePackageInfo> result) {
        refreshLayout.setRefreshing(false);
        // Failure shows the default error state; an empty list shows an error with a fixed message
        // and leaves the old adapter items untouched.
        if (result.hasException()) {
            stateManager.showErrorDefault();
        } else {
            CarefreePackageInfo data = result.getData();
            if (data.getList().size() == 0) {
                stateManager.showError("暂无相关数据");
                return;
            }
            // Replacing the items drops any adverts inserted earlier; the presenter adds them
            // again after a non-empty load.
            adapter.replaceItems(data.getList());
            stateManager.showContent();
        }
    }

    @Override
    public void showAdvertises(List<AdvertiseItem> list) {
        // Adverts go in at position 0, above the package rows.
        adapter.addItemAt(0, list);
    }

    @Override
    public void onBuyClick(CarefreePackageInfo.ListEntity info) {
        // Nothing happens when the user is not logged in, and the package is not remembered.
        if (!LoginChecker.ensureLoggedIn(getActivity())) return;
        this.selectedPackage = info;
        // The dialog gets this fragment as its listener, so its clicks come back through
        // onCallback.
        PayPointFragment payPointFragment = PayPointFragment.newInstance(info.getPrice(), 0);
        payPointFragment.setListener(this);
        payPointFragment.show(getChildFragmentManager(), "PayPointFragment");
    }

    @Override
    public void onPurchased(BstProductInfoItem item) {
        // Reloads so the bought package is redrawn with its bought state.
        presenter.execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels pending package requests when the view is torn down.
        presenter.release();
    }
}
