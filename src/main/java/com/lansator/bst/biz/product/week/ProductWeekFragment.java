/*
 * Shows the weekly product list as a lazily loaded fragment. onCreateView only captures the
 * refresh layout and the RecyclerView. The list itself (layout manager, divider and a
 * DelegateAdapter with one ProductWeekItemDelegate) is wired when lazyLoad runs. A
 * StatusLayoutManager built in onCreate sends retry requests back to this fragment through
 * onRetry. Pull-to-refresh reaches it through onRefresh once lazyLoad has registered it.
 */
package com.lansator.bst.biz.product.week;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.DelegateAdapter;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.image.DividerFactory;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.widget.RefreshLayout;

/**
 * <p><b>Package:</b> com.lansator.bst.biz.product.week </p>
 * <p><b>ClassName:</b> ProductWeekFragment </p>
 * <p><b>Description:</b> 产品包周 </p>
 */

public class ProductWeekFragment extends LazyLoadFragment
        implements StatusLayoutManager.OnRetryListener, RefreshLayout.OnRefreshListener {
    private StatusLayoutManager loader;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private DelegateAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loader is built from the context alone, so it does not depend on onCreateView having
        // run.
        loader = new StatusLayoutManager.Builder(getContext()).build();
        loader.setOnRetryListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View itemView = inflater.inflate(R.layout.fragment_common_list, container, false);
        refreshLayout = itemView.findViewById(R.id.refresh_layout);
        recyclerView = itemView.findViewById(R.id.list_rv);
        return itemView;
    }

    /**
     * This reads refreshLayout and recyclerView, which are only set in onCreateView, so it must
     * run after the view exists.
     */
    @Override
    public void lazyLoad() {
        super.lazyLoad();
        refreshLayout.setOnRefreshListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Decorations stack rather than replace each other, so each further lazyLoad call on the
        // same view adds another divider.
        recyclerView.addItemDecoration(DividerFactory.createDefault(getContext()));

        // Each call builds a fresh, empty adapter. Its only registered delegate is
        // ProductWeekItemDelegate, so every row the list renders comes from that class.
        adapter = new DelegateAdapter();
        adapter.delegateManager.addDelegate(new ProductWeekItemDelegate());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onRefresh() {

    }
}
