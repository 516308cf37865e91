/*
 * Shows a refreshable list of recommendation items fetched through HomeServerApi, with the
 * request's "type" parameter taken from the fragment argument. The RecyclerView, adapter delegates
 * and refresh listener are set up in lazyLoad. Every reload goes through loadData, which replaces
 * the whole list: first load, pull to refresh, status retry, a RESULT_OK return from the detail
 * screen, and the payment-finished callback. Clicking an item opens AnalysisDetailActivity for a
 * result.
 */
package com.lansator.bst.biz.worldCup.analysis;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.homepage.home.HomeServerApi;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.product.analysis.list.AnalysisItemClickHandler;
import com.lansator.bst.biz.product.analysis.list.SenAnalysisAdapter;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.analysis.list2.AnalysisListItemDelegate;
import com.lansator.bst.image.DividerFactory;
import com.lansator.bst.image.ParamMap;
import com.lansator.bst.model.home.newbie.NewbieParkListInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;
import java.util.Map;

public class AnalysisListFragment extends LazyLoadFragment implements
        AnalysisItemClickHandler.PaySuccessListener,
        AnalysisListItemDelegate.OnItemClickListener, StatusLayoutManager.OnRetryListener, RefreshLayout.OnRefreshListener {

    private static final String ARG_TYPE = "type";
    /**
     * Request code matched in onActivityResult to tell a return from the detail screen apart from
     * other results.
     */
    private static final int REQUEST_DETAIL = 0x111;

    private StatusLayoutManager loader;

    private HomeServerApi api;

    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private DiffDelegateAdapter adapter;

    /**
     * Parameters sent with every load; only "type" is put, in onCreate, and the same map is reused
     * on each reload.
     */
    private Map<String, Object> params = new ParamMap<>();

    /**
     * The type travels in the arguments Bundle, so onCreate can read it back when the fragment is
     * recreated.
     */
    public static AnalysisListFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        AnalysisListFragment fragment = new AnalysisListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loader = new StatusLayoutManager.Builder(getContext()).build();
        loader.setOnRetryListener(this);

        if (getArguments() != null) {
            // Argument "1" maps to request type "6"; any other value, including "" or null, maps
            // to "7". A fragment with no arguments sends no "type" at all.
            String type = TextUtils.equals("1", getArguments().getString(ARG_TYPE)) ? "6" : "7";
            params.put("type", type);
        }

        api = new HomeServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // wrapLayoutDefault returns the root view, so the list views are looked up inside that
        // returned view.
        View rootView = loader.wrapLayoutDefault(R.layout.fragment_common_list);

        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        recyclerView = rootView.findViewById(R.id.list_rv);

        return rootView;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();

        // Listeners and the adapter are attached here rather than in onCreateView, so refresh and
        // loading stay inactive until lazyLoad runs.
        refreshLayout.setOnRefreshListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(DividerFactory.createDefault(getContext()));

        adapter = new DiffDelegateAdapter(false, null);

        // Plain list items report clicks to onItemClick. The SenAnalysisAdapter delegate routes
        // its clicks through AnalysisItemClickHandler, which calls back into onFinished through
        // PaySuccessListener.
        AnalysisListItemDelegate delegate = new AnalysisListItemDelegate();
        delegate.setItemClickListener(this);
        adapter.delegateManager.addDelegate(delegate);

        adapter.delegateManager.addDelegate(new SenAnalysisAdapter(new AnalysisItemClickHandler(getContext(), getChildFragmentManager(), this)));

        recyclerView.setAdapter(adapter);

        loadData();
    }

    @Override
    public void onRetry() {
        loadData();
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    private void loadData() {
        api.getNewbiePark(params, new ApiCallback<NewbieParkListInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<NewbieParkListInfo> response) {
                // The refresh indicator is stopped before the branch, so it ends on both failure
                // and success.
                refreshLayout.setRefreshing(false);
                if (response.hasException()) {
                    loader.showErrorDefault();
                } else {
                    List<TjListItem> list = response.getData().getList();
                    if (list.isEmpty()) {
                        // An empty result shows the loader's error view with an empty-state
                        // message instead of an empty list.
                        loader.showError("暂无相关推介");
                    } else {
                        loader.showContent();
                        // replaceItems swaps in the full result, so each reload discards earlier
                        // items; this list has no paging.
                        adapter.replaceItems(list);
                    }
                }
            }
        });
    }

    @Override
    public void onItemClick(TjListItem bean, int i) {
        startActivityForResult(AnalysisDetailActivity.createIntent(getContext(), bean.getId()), REQUEST_DETAIL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the detail request reloads the list; a cancelled return leaves the
        // list as it was.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_DETAIL) {
            loadData();
        }
    }

    @Override
    public void onFinished() {
        onRefresh();
    }
}
