/*
 * Loads and shows past-period lists on the second tab, each period collapsed behind a fold row.
 * The request runs on lazyLoad, on retry from the error page and on startLoad. Its result either
 * shows an error page or rebuilds all rows. Fold clicks insert or remove that period's entries
 * right before the fold row.
 */
package com.lansator.bst.biz.product.golden;

import android.graphics.Color;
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
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.product.golden.top.GoldenTopFoldData;
import com.lansator.bst.biz.product.golden.top.GoldenTopFoldDelegate;
import com.lansator.bst.biz.product.golden.top.GoldenTopHisTjDelegate;
import com.lansator.bst.biz.product.golden.top.GoldenTopProfitDelegate;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.model.product.star.ProductGoldenTopHisList;
import com.lansator.bst.model.product.star.ProductGoldenTopList;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.LazyLoadable;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 金顶服务-往期服务
 */
public class ProductGoldenHistoryFragment extends LazyLoadFragment implements GoldenTopFoldDelegate.FoldClickListener, LazyLoadable, StatusLayoutManager.OnRetryListener {
    private StatusLayoutManager stateLayout;
    private RecyclerView recyclerView;

    private DiffDelegateAdapter adapter;

    private ProductServerApi serverApi;

    /**
     * The last loaded periods. buildAdapterItems reads it, so it must be set before that call.
     */
    private List<ProductGoldenTopList> historyList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stateLayout = new StatusLayoutManager.Builder(getContext()).build();
        stateLayout.setOnRetryListener(this);

        serverApi = new ProductServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View target = stateLayout.wrapLayoutDefault(R.layout.fragment_list_only);
        recyclerView = target.findViewById(R.id.list_rv);
        recyclerView.setBackgroundColor(Color.WHITE);
        return target;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DiffDelegateAdapter(false, null);
        adapter.delegateManager.addDelegate(new GoldenTopProfitDelegate());
        adapter.delegateManager.addDelegate(new GoldenTopHisTjDelegate());
        adapter.delegateManager.addDelegate(new SpaceItemDelegate());
        // The fold delegate reports clicks back through onFoldClick.
        adapter.delegateManager.addDelegate(new GoldenTopFoldDelegate(this));
        recyclerView.setAdapter(adapter);

        // Loading starts only after the adapter is set, because a successful result writes rows
        // into it.
        loadHistory();
    }

    private void loadHistory() {
        serverApi.getGoldenTopHistory(new ApiCallback<ProductGoldenTopHisList>() {
            @Override
            public void onResult(ApiRequestResponse2<ProductGoldenTopHisList> response) {
                if (response.hasException()) {
                    // A failed request shows the default error page, and its retry calls
                    // loadHistory again.
                    stateLayout.showErrorDefault();
                } else {
                    ProductGoldenTopHisList tjList = response.getData();
                    historyList = tjList.getList();
                    if (historyList.isEmpty()) {
                        // An empty result uses the error page with a no-data message instead of
                        // showing an empty list.
                        stateLayout.showError("暂无数据");
                    } else {
                        stateLayout.showContent();
                        buildAdapterItems();
                    }
                }
            }
        });
    }

    /**
     * Builds three rows per period: the period object, a fold row holding that period's tj entries
     * (which start out hidden) and an 8dp spacer in the normal background color. Two periods
     * therefore give six rows. replaceItems swaps out every earlier row, so a reload starts with
     * all periods collapsed.
     */
    private void buildAdapterItems() {
        List<Object> items = new ArrayList<>();
        int dataInterval = ScreenUtils.dpToPx(getContext(), 8.0F);
        int dataIntervalColor = ContextCompat.getColor(getContext(), R.color.normal_bg);
        for (ProductGoldenTopList item : historyList) {
            items.add(item);
            items.add(new GoldenTopFoldData(item.getTjs()));
            items.add(new SpaceItemDelegate.SpaceItem(dataInterval, dataIntervalColor));
        }
        adapter.replaceItems(items);
    }

    @Override
    public void onRetry() {
        loadHistory();
    }

    @Override
    public void onFoldClick(int position, GoldenTopFoldData data) {
        if (data.isExpanded()) {
            adapter.insertItems(position, data.getItems());
        } else {
            List<TjListItem> items = data.getItems();
            int startIndex = position - items.size();
            adapter.removeItems(startIndex, items);
        }
    }

    @Override
    public void setOnReadyListener(@Nullable OnReadyListener listener) {
        
    }

    @Override
    public boolean isReady() {
        // True when the list cannot scroll further up; the detail screen uses this to allow
        // pull-to-refresh.
        return !recyclerView.canScrollVertically(-1);
    }

    @Override
    public void startLoad() {
        // Starting a load again reruns the full history request and rebuilds every row.
        loadHistory();
    }

    @Override
    public void stopLoad() {

    }
}
