/*
 * Loads the user's gift-times list from UserColumnApi and shows it in a pull-to-refresh
 * RecyclerView. The list sits inside a status layout that switches between content and error
 * pages. onCreate builds the status layout and the API before any view exists, and onCreateView
 * inflates the list through that status layout. The list set-up and the first request wait for
 * lazyLoad. The first load, retry and pull-to-refresh all go through loadData, whose callback
 * stops the refresh spinner and then either replaces the adapter's items or shows an error page.
 */
package com.lansator.bst.biz.user.gift;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.home.UserColumnApi;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.image.DividerFactory;
import com.lansator.bst.model.user.UserGiftTimesItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;

public class UserGiftTimesFragment extends LazyLoadFragment implements StatusLayoutManager.OnRetryListener,
        RefreshLayout.OnRefreshListener {
    private UserColumnApi api;
    private StatusLayoutManager stateLayout;
    private RefreshLayout refreshLayout;

    private RecyclerView recyclerView;
    private DiffDelegateAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate because onCreateView needs it to wrap the layout; the retry listener
        // sends taps on its error page back to loadData.
        stateLayout = new StatusLayoutManager.Builder(getContext()).build();
        stateLayout.setOnRetryListener(this);
        api = new UserColumnApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = stateLayout.wrapLayoutDefault(R.layout.fragment_common_list);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        recyclerView = view.findViewById(R.id.list_rv);
        return view;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Registered before loadData and in the same call that creates the adapter, so a refresh
        // result can never reach adapter.replaceItems while adapter is still null.
        refreshLayout.setOnRefreshListener(this);
        if (getContext() != null) {
            // 16dp in pixels for the current screen density, for example 48px at density 3.0. The
            // same value is used for the top and bottom padding and passed to DividerFactory.
            int space = AbViewUtil.dip2px(getContext(), 16);
            recyclerView.setPadding(0, space, 0, space);
            // With clipToPadding false, rows scroll through the padding instead of being cut at
            // its edge, so the 16dp gap shows only at the two ends of the list.
            recyclerView.setClipToPadding(false);
            recyclerView.addItemDecoration(
                    DividerFactory.create(getContext(), space, 0));
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DiffDelegateAdapter(false, null);
        adapter.delegatesManager.addDelegate(new UserGiftTimesDelegate());
        recyclerView.setAdapter(adapter);
        loadData();
    }

    private void loadData() {
        api.getGiftTimes(new ApiCallback<List<UserGiftTimesItem>>() {
            @Override
            public void onResult(ApiRequestResponse2<List<UserGiftTimesItem>> response) {
                // Stopped on every response, whether it succeeded or failed, so the spinner from a
                // pull never stays on.
                refreshLayout.setRefreshing(false);
                // Any exception shows the default error page, and its retry calls loadData again.
                if (response.hasException()) {
                    stateLayout.showErrorDefault();
                } else {
                    List<UserGiftTimesItem> data = response.getData();
                    // getData() must be non-null when there is no exception. An empty list shows
                    // an error page with the no-data text instead of a blank list.
                    if (data.isEmpty()) {
                        stateLayout.showError("暂无相关数据");
                    } else {
                        stateLayout.showContent();
                        // The whole list is replaced on each load, so a refresh or retry shows the
                        // server's current list rather than appending to the old one.
                        adapter.replaceItems(data);
                    }
                }
            }
        });
    }

    @Override
    public void onRetry() {
        loadData();
    }

    @Override
    public void onRefresh() {
        loadData();
    }
}
