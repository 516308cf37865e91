/*
 * Hosts the list screen. onCreate builds the status layout, presenter and purchase helper,
 * onCreateView wraps the common list layout, and lazyLoad sets up the RecyclerView with four row
 * delegates before asking the presenter for the first load. The presenter answers through
 * showList, which switches between the content and error states. Pull to refresh, the retry button
 * and a finished purchase all call presenter.refresh. A tap on a limited item's price starts a
 * ticket purchase once the login check passes.
 */
package com.lansator.bst.biz.product.free.pin;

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
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.model.product.pin.ProductPinLimitItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.other.ProductPayHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;

public class ProductPinFragment extends LazyLoadFragment implements ProductPinLimitItemDelegate.OnPriceClickListener, PinContract.PinView, ProductPayHelper.PurchaseListener, StatusLayoutManager.OnRetryListener, RefreshLayout.OnRefreshListener {

    private StatusLayoutManager stateLayout;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private DiffDelegateAdapter adapter;
    private PinContract.PinPresenter presenter;
    private ProductPayHelper buyHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stateLayout = new StatusLayoutManager.Builder(getActivity()).build();
        stateLayout.setOnRetryListener(this);

        // The presenter reads getContext from this view in its constructor, so it is created here,
        // after the fragment has been attached.
        presenter = new ProductPinPresenter(this);

        buyHelper = new ProductPayHelper(getContext());
        buyHelper.setPurchaseListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The returned view is the state manager's wrapper, so refresh_layout and list_rv are
        // looked up inside it.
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

        if (getContext() != null) {
            // 1px gray divider between rows
            recyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getContext())
                    .size(1).color(ContextCompat.getColor(getContext(), R.color.gray_line)).build());
        }

        // The adapter and delegates are built here rather than in onCreateView, so the first
        // request starts only once every row type can be rendered.
        adapter = new DiffDelegateAdapter(false, null);

        adapter.delegateManager.addDelegate(new ProductPinCutItemDelegate());
        adapter.delegateManager.addDelegate(new PinTitleDelegate());
        adapter.delegateManager.addDelegate(new CutTitleDelegate());

        // The limit delegate gets this fragment as its listener before the adapter is set, because
        // each bind copies the listener into the row holder.
        ProductPinLimitItemDelegate delegate = new ProductPinLimitItemDelegate();
        delegate.setListener(this);
        adapter.delegateManager.addDelegate(delegate);

        recyclerView.setAdapter(adapter);

        presenter.execute();
    }

    @Override
    public void onRetry() {
        presenter.refresh();
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void setPresenter(PinContract.PinPresenter presenter) {

    }

    @Override
    public void showList(boolean success, String msg, @NonNull List<Object> items) {
        // The refresh spinner is stopped on every outcome, whatever started the load.
        refreshLayout.setRefreshing(false);
        if (success) {
            // A successful but empty result shows the error state with a fixed message instead of
            // an empty list; a failed load uses the default error view.
            if (items.isEmpty()) {
                stateLayout.showError("暂无数据");
            } else {
                adapter.replaceItems(items);
                stateLayout.showContent();
            }
        } else {
            stateLayout.showErrorDefault();
        }
    }

    @Override
    public void onPriceClick(ProductPinLimitItem item) {
        // A purchase is started only when ensureLoggedIn returns true.
        if (LoginChecker.ensureLoggedIn(getActivity())) {
            buyHelper.setPayType(2).setProductId(item.getProductId());
            buyHelper.buyWithTicket("1", item.getProductId(), item.getId(), "", item.getPrice(), getChildFragmentManager());
        }
    }

    @Override
    public void onPurchased(BstProductInfoItem item) {
        presenter.refresh();
    }

}
