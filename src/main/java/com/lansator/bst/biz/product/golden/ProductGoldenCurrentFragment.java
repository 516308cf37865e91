/*
 * Shows the current period's list as a single vertical list, fed by the detail screen through
 * setData. Data may arrive before or after the list is built in lazyLoad, so the list is kept in a
 * field and bound by whichever step runs second. isReady reports whether the list is scrolled to
 * its top, and the parent uses this to gate pull-to-refresh.
 */
package com.lansator.bst.biz.product.golden;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.product.golden.top.GoldenTopHisTjDelegate;
import com.lansator.bst.biz.product.golden.top.GoldenTopNewTjDelegate;
import com.lansator.bst.biz.product.golden.top.GoldenTopProfitDelegate;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.model.product.star.ProductGoldenTopList;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.LazyLoadable;
import com.lansator.util.ScreenUtils;

/**
 * Description 金顶服务-本期服务
 */
public class ProductGoldenCurrentFragment extends LazyLoadFragment implements LazyLoadable {
    private RecyclerView recyclerView;

    private DiffDelegateAdapter adapter;

    private ProductGoldenTopList topList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_only, container, false);
        recyclerView = view.findViewById(R.id.list_rv);
        recyclerView.setBackgroundColor(Color.WHITE);
        return view;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each delegate renders one kind of row that bindData adds: the period object, its tj
        // entries and a spacer.
        adapter = new DiffDelegateAdapter(false, null);
        adapter.delegateManager.addDelegate(new GoldenTopProfitDelegate());
        adapter.delegateManager.addDelegate(new GoldenTopNewTjDelegate());
        adapter.delegateManager.addDelegate(new GoldenTopHisTjDelegate());
        adapter.delegateManager.addDelegate(new SpaceItemDelegate());
        recyclerView.setAdapter(adapter);
        // setData may already have stored a list before the adapter existed; bind it now that the
        // adapter is ready.
        if (topList != null)
            bindData();
    }

    /**
     * Rebuilds the rows from scratch: the period header object, then each of its tj entries, then
     * an 8dp spacer with color 0 (transparent). Clearing first means that repeated setData calls
     * replace the rows rather than add to them.
     */
    private void bindData() {
        adapter.clearItems();
        adapter.addItem(topList);
        adapter.appendItems(topList.getTjs());
        adapter.addItem(new SpaceItemDelegate.SpaceItem(ScreenUtils.dpToPx(getContext(), 8.0F), 0));
    }

    public void setData(ProductGoldenTopList topList) {
        this.topList = topList;
        // Before the list is built, only the field is set and lazyLoad binds it later; binding
        // here without the adapter would fail.
        if (isDataLoaded())
            bindData();
    }

    @Override
    public void setOnReadyListener(@Nullable OnReadyListener listener) {

    }

    @Override
    public boolean isReady() {
        // True when the list cannot scroll further up, meaning its first row is fully shown.
        return !recyclerView.canScrollVertically(-1);
    }

    @Override
    public void startLoad() {

    }

    @Override
    public void stopLoad() {

    }
}
