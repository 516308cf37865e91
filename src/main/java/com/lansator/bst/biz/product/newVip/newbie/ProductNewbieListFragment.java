/*
 * Shows a lazily loaded list of hot-match analysis items with pull-to-refresh, a retry action and
 * empty and error states. The state manager built in onCreate wraps the layout, onViewCreated
 * finds the list and refresh views, and lazyLoad sets up the adapter and starts the first request.
 * Retry, refresh and startLoad from a parent page all call loadData, and results arrive through
 * onResult. isReady lets a parent tell whether the list is scrolled to its top.
 */
package com.lansator.bst.biz.product.newVip.newbie;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.bst.api.homepage.home.HomeCallbacks;
import com.lansator.bst.api.homepage.home.HomeRepository;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.homepage.home.itemDelegate.tjAnalysis.MatchAnalysisItemDelegate;
import com.lansator.bst.model.home.homepage.HomeHotMatchList;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.LazyLoadable;
import com.lansator.sportsapp.model.home.AnalysisListItem;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;

public class ProductNewbieListFragment extends LazyLoadFragment implements HomeCallbacks.HotMatchCallback, LazyLoadable, StatusLayoutManager.OnRetryListener, RefreshLayout.OnRefreshListener {

    private DiffDelegateAdapter adapter;
    private StatusLayoutManager stateView;
    private HomeRepository analysisApi;
    private RecyclerView listRv;
    private RefreshLayout refreshLayout;
    /**
     * Set only after lazyLoad has built the adapter, so startLoad called before that is ignored
     * instead of loading into a missing adapter.
     */
    private boolean initialized = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stateView = new StatusLayoutManager.Builder(getContext()).build();
        stateView.setOnRetryListener(this);
        analysisApi = new HomeRepository(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is wrapped by the state manager, so the returned view can switch between
        // content and error states.
        View rootView = stateView.wrapLayoutDefault(R.layout.fragment_product_newbie_list);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listRv = (RecyclerView) view.findViewById(R.id.list_rv);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refresh_layout);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        refreshLayout.setOnRefreshListener(this);
        listRv.setLayoutManager(new LinearLayoutManager(getContext()));
        listRv.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getContext()).size(1).color(ContextCompat.getColor(getContext(), R.color.gray_line)).build());
        adapter = new DiffDelegateAdapter(false, null);
        adapter.delegateManager.addDelegate(new MatchAnalysisItemDelegate());
        listRv.setAdapter(adapter);
        loadData();
        initialized = true;
    }

    private void loadData() {
        analysisApi.loadHotMatches(this);
    }

    @Override
    public void onRetry() {
        loadData();
    }

    @Override
    public void onResult(boolean success, HomeHotMatchList result) {
        // Stops the spinner on every result. A successful but empty list shows an error message
        // instead of an empty list, and only a non-empty list replaces the adapter items.
        refreshLayout.setRefreshing(false);
        if (success) {
            List<AnalysisListItem> list = result.getList();
            if (list.size() == 0) {
                stateView.showError("暂无相关数据");
            } else {
                stateView.showContent();
                adapter.replaceItems(list);
            }
        } else {
            stateView.showErrorDefault();
        }
    }

    @Override
    public boolean isReady() {
        // canScrollVertically(-1) is false when nothing lies above, so ready means scrolled to the
        // top. ProductNewbieFragment uses this to decide whether pull-to-refresh may start.
        return !listRv.canScrollVertically(-1);
    }

    @Override
    public void setOnReadyListener(@Nullable OnReadyListener listener) {

    }

    @Override
    public void startLoad() {
        if(initialized){
            loadData();
        }
    }

    @Override
    public void stopLoad() {

    }

    @Override
    public void onRefresh() {
        loadData();
    }
}
