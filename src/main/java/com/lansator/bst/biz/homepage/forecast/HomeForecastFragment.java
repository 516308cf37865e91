/*
 * Sets up the recommendation list. onCreate builds a status layout, onCreateView wraps the
 * fragment layout in it, and onViewCreated finds the refresh and list views. On the first lazy
 * load, a linear layout manager and a DiffDelegateAdapter are attached and the content state is
 * shown. The fragment passes itself as the refresh, retry and load-more listener.
 */
package com.lansator.bst.biz.homepage.forecast;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.b.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.widget.RefreshLayout;

/**
 * Description :首页推荐
 */
public class HomeForecastFragment extends LazyLoadFragment implements LoadMoreDelegate.LoadMoreListener, StatusLayoutManager.OnRetryListener, RefreshLayout.OnRefreshListener {

    private StatusLayoutManager stateHelper;

    private RefreshLayout refreshLayout;
    private RecyclerView listView;

    private DiffDelegateAdapter adapter;

    public HomeForecastFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stateHelper = new StatusLayoutManager.Builder(getContext()).build();
        stateHelper.setOnRetryListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The status manager wraps the layout, so the returned view is the wrapper, and
        // onViewCreated looks up the views inside it.
        return stateHelper.wrapLayoutDefault(R.layout.fragment_home_forecast);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        listView = view.findViewById(R.id.list_rv);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Depends on onViewCreated having run, since setupList uses the refresh and list views
        // found there.
        setupList();
        stateHelper.showContent();
    }

    private void setupList() {
        refreshLayout.setOnRefreshListener(this);
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The true flag and this fragment, a LoadMoreDelegate.LoadMoreListener, are handed to the
        // adapter; no delegates are registered and no items are added here.
        adapter = new DiffDelegateAdapter(true, this);
        listView.setAdapter(adapter);
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView, LoadMoreFooterView footerView) {

    }

    @Override
    public void onRetry(LoadMoreFooterView footerView) {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onRefresh() {

    }
}
