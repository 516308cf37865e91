/*
 * Lists raider products in a pull-to-refresh list with empty and error status views, and handles
 * buying them. onCreate builds the status layout, the pay helper and the API client, and
 * onCreateView wraps the list layout. lazyLoad then wires the divider, the delegate adapter and
 * this fragment as buy listener before the first load. A buy tap checks login and then asks the
 * pay helper to confirm the price; a completed purchase reloads the list. The first load, retry,
 * refresh and purchase all reuse the same loader.
 */
package com.lansator.bst.biz.product.golden.prize.raider;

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
import com.lansator.sportsapp.biz.ballkingpage.other.ProductPayHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.util.ScreenUtils;

import java.util.List;

public class RaiderListFragment extends LazyLoadFragment implements RaiderAdapter.RaiderBuyListener,
        ProductPayHelper.PurchaseListener, StatusLayoutManager.OnRetryListener,
        RefreshLayout.OnRefreshListener {

    private static final int emptyGravity = Gravity.CENTER;

    private StatusLayoutManager statusLayout;

    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private DiffDelegateAdapter adapter;

    //购买
    private ProductPayHelper purchaser;

    private ProductServerApi productApi;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View emptyView = View.inflate(getContext(), R.layout.view_golden_top_gift_empty, null);
        statusLayout = new StatusLayoutManager.Builder(getContext())
                .putEmptyView(emptyView, emptyGravity)
                .build();
        statusLayout.setOnRetryListener(this);
        // Created in onCreate, before any row can be tapped, with this fragment registered to hear
        // about completed purchases.
        purchaser = new ProductPayHelper(getContext());
        purchaser.setPurchaseListener(this);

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
        refreshLayout.setOnRefreshListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The divider uses 8 dp converted to pixels as its first size argument; the second is
        // passed as 0.
        recyclerView.addItemDecoration(DividerFactory.create(getContext(), ScreenUtils.dpToPx(getContext(), 8.0F),
                0));

        adapter = new DiffDelegateAdapter(false, null);
        RaiderAdapter raiderAdapter = new RaiderAdapter();
        // Set before the delegate is added and the adapter attached, so every holder receives this
        // fragment as its buy listener when it is bound.
        raiderAdapter.setBuyListener(this);
        adapter.delegateManager.addDelegate(raiderAdapter);
        recyclerView.setAdapter(adapter);

        loadRaiders();
    }

    @Override
    public void onRetry() {
        loadRaiders();
    }

    @Override
    public void onRefresh() {
        loadRaiders();
    }

    private void loadRaiders() {
        // Same flow as the gift list, except that the raider list is read from the response.
        productApi.getGoldenRewardInfo("2", new ApiCallback<GoldenRewardInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<GoldenRewardInfo> response) {
                // Cleared first so the refresh indicator stops on error, empty and content results
                // alike.
                refreshLayout.setRefreshing(false);
                if (response.hasException()) {
                    statusLayout.showErrorDefault();
                } else {
                    List<GoldenRewardInfo.RaiderEntity> raiders = response.getData().getRaiders();
                    // An empty result shows the empty view and leaves rows from an earlier load in
                    // the adapter behind it.
                    if (raiders.isEmpty()) {
                        statusLayout.showEmptyView(emptyGravity);
                    } else {
                        adapter.replaceItems(raiders);
                        statusLayout.showContent();
                    }
                }
            }
        });
    }

    @Override
    public void onBuyClick(GoldenRewardInfo.RaiderEntity raider) {
        // When the check returns false nothing is shown; only a logged-in user reaches the price
        // confirmation.
        if (LoginChecker.ensureLoggedIn(getActivity())) {
            // The price is formatted through the same unit string as the list rows, and the result
            // is substituted for %s in the confirmation text.
            String msg = String.format("专家包场套餐，查阅更划算！订购该套餐需扣%s",
                    getString(R.string.global_price_unit, raider.getPrice()));
            // fid, num and price come straight from the tapped entity; the outcome arrives through
            // onPurchased, which was registered in onCreate.
            purchaser.showPriceConfirm(getActivity(), raider.getFid(), raider.getNum(),
                    raider.getPrice(), msg);
        }
    }

    @Override
    public void onPurchased(BstProductInfoItem item) {
        // Reuses the refresh path, so the spinner and the status view are handled exactly as they
        // are for a pull-to-refresh.
        onRefresh();
    }
}
