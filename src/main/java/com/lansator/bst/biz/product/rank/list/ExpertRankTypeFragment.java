/*
 * Shows one ranking list for a given kind and type in a lazily loaded, pull-to-refresh
 * RecyclerView. Both values come from the fragment arguments set by newInstance. The type goes to
 * the row delegate, and both values go with every getExpertRankList request. The initial load,
 * pull-to-refresh and the status layout's retry all call loadData, whose callback chooses between
 * the default error view, an empty-data message and replacing the adapter's items.
 */
package com.lansator.bst.biz.product.rank.list;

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
import com.lansator.bst.model.product.expert.rank.ExpertRankListItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class ExpertRankTypeFragment extends LazyLoadFragment implements StatusLayoutManager.OnRetryListener, RefreshLayout.OnRefreshListener {

    private static final String KEY_KIND = "kind";
    public static final String KEY_TYPE = "type";

    /**
     * Type values a caller may pass to newInstance; the fragment forwards whatever string it
     * receives without checking it against these constants.
     */
    public static final String TYPE_1 = "1";
    public static final String TYPE_2 = "2";
    public static final String TYPE_3 = "3";

    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private String type;
    private String kind;

    private StatusLayoutManager statusHelper;
    private ProductServerApi productApi;
    private DiffDelegateAdapter adapter;

    public static ExpertRankTypeFragment newInstance(String kind, String type) {
        Bundle args = new Bundle();
        ExpertRankTypeFragment fragment = new ExpertRankTypeFragment();
        args.putString(KEY_KIND, kind);
        args.putString(KEY_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set up in onCreate because onCreateView uses the status manager to wrap the list layout.
        statusHelper = new StatusLayoutManager.Builder(getContext()).build();
        statusHelper.setOnRetryListener(this);
        productApi = new ProductServerApi(getContext());
        // kind and type remain null when no arguments were supplied, and they are then passed as
        // null to the delegate and to the request.
        if (getArguments() != null) {
            kind = getArguments().getString(KEY_KIND);
            type = getArguments().getString(KEY_TYPE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = statusHelper.wrapLayoutDefault(R.layout.fragment_common_list);
        refreshLayout = (RefreshLayout) v.findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) v.findViewById(R.id.list_rv);
        return v;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Expects the views assigned in onCreateView; the divider is added only when a context is
        // available.
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (getContext() != null) {
            recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).size(1).color(ContextCompat.getColor(getContext(), R.color.gray_line)).build());
        }
        adapter = new DiffDelegateAdapter(false, null);
        ExpertRankTypeListItemDelegate delegate = new ExpertRankTypeListItemDelegate();
        // The delegate receives the same type string that loadData sends with each request.
        delegate.setType(type);
        adapter.delegateManager.addDelegate(delegate);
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
        productApi.getExpertRankList(kind, type, new ApiCallback<List<ExpertRankListItem>>() {
            @Override
            public void onResult(ApiRequestResponse2<List<ExpertRankListItem>> response) {
                // Refreshing stops in every outcome. An empty result shows a message in the error
                // view and leaves the adapter's earlier items untouched.
                refreshLayout.setRefreshing(false);
                if (response.hasException()) {
                    statusHelper.showErrorDefault();
                } else {
                    List<ExpertRankListItem> list = response.getData();
                    if (list.isEmpty()) {
                        statusHelper.showError("暂无相关数据");
                    } else {
                        statusHelper.showContent();
                        adapter.replaceItems(list);
                    }
                }
            }
        });
    }

}
