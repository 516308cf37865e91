/*
 * Shows the bargain recommendation list for the type stored in the fragment arguments. onCreate
 * builds the status layout and the API, and onCreateView wraps the list layout in that status
 * layout. lazyLoad sets up the RecyclerView with a list-item delegate and a SenAnalysisAdapter
 * delegate, then runs the first load. loadBargain is rerun on retry, on pull-to-refresh, when the
 * detail screen returns RESULT_OK, and from onFinished.
 */
package com.lansator.bst.biz.product.free.a;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.analysis.list2.AnalysisListItemDelegate;
import com.lansator.bst.biz.product.analysis.list.AnalysisItemClickHandler;
import com.lansator.bst.biz.product.analysis.list.SenAnalysisAdapter;
import com.lansator.bst.image.DividerFactory;
import com.lansator.bst.model.product.pin.ProductBargainIndexInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;

public class BargainListFragment extends LazyLoadFragment implements
        AnalysisItemClickHandler.PaySuccessListener, AnalysisListItemDelegate.OnItemClickListener,
        StatusLayoutManager.OnRetryListener, RefreshLayout.OnRefreshListener {

    /**
     * The argument key under which newInstance stores the type and onCreate reads it back.
     */
    public static final String TYPE_KEY = "TYPE";

    public static final String TYPE_1 = "1";
    public static final String TYPE_2 = "2";

    /**
     * Request code used to recognise the detail screen's result in onActivityResult.
     */
    private static final int REQUEST_DETAIL = 0x11;

    private StatusLayoutManager statusLayout;

    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private DiffDelegateAdapter adapter;

    private String type;

    private ProductServerApi api;

    public BargainListFragment() {
        // Required empty public constructor
    }

    /**
     * The type goes into the arguments rather than a field, so it survives when the system
     * recreates the fragment.
     */
    public static BargainListFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString(TYPE_KEY, type);

        BargainListFragment fragment = new BargainListFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The status layout is built here because onCreateView needs it to wrap the content
        // layout.
        statusLayout = new StatusLayoutManager.Builder(getContext()).build();
        statusLayout.setOnRetryListener(this);

        if (getArguments() != null) {
            // type stays null when no arguments were set, and it is passed to the API as it is.
            type = getArguments().getString(TYPE_KEY);
        }

        api = new ProductServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The returned view wraps the list layout, so the refresh layout and the RecyclerView are
        // found inside it.
        View view = statusLayout.wrapLayoutDefault(R.layout.fragment_common_list);

        refreshLayout = (RefreshLayout) view.findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) view.findViewById(R.id.list_rv);
        return view;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();

        // The listeners and adapter are set up only here, so pull-to-refresh works only after the
        // first lazy load.
        refreshLayout.setOnRefreshListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(DividerFactory.createDefault(getContext()));

        adapter = new DiffDelegateAdapter(false, null);

        AnalysisListItemDelegate listItemDelegate = new AnalysisListItemDelegate();
        listItemDelegate.setItemClickListener(this);
        adapter.delegateManager.addDelegate(listItemDelegate);

        // The handler is given this fragment as its PaySuccessListener and uses the child fragment
        // manager for anything it shows.
        AnalysisItemClickHandler handler =
                new AnalysisItemClickHandler(getContext(), getChildFragmentManager(), this);

        SenAnalysisAdapter senAnalysisAdapter = new SenAnalysisAdapter(handler);
        adapter.delegateManager.addDelegate(senAnalysisAdapter);

        recyclerView.setAdapter(adapter);

        loadBargain();
    }

    @Override
    public void onRetry() {
        loadBargain();
    }


    @Override
    public void onRefresh() {
        loadBargain();
    }

    private void loadBargain() {
        api.getBargainIndex(type, new ApiCallback<ProductBargainIndexInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<ProductBargainIndexInfo> response) {
                // The refresh spinner is stopped on both success and failure.
                refreshLayout.setRefreshing(false);
                if (response.hasException()) {
                    statusLayout.showErrorDefault();
                } else {
                    // On success the response data must be non-null. An empty bargain list shows a
                    // status message in place of the list.
                    List<TjListItem> list = response.getData().getBargain();
                    if (list.isEmpty()) {
                        statusLayout.showError("砍价推介正在赶来的路上");
                    } else {
                        statusLayout.showContent();
                        // replaceItems swaps the adapter's whole content for the new list.
                        adapter.replaceItems(list);
                    }
                }

            }
        });
    }

    @Override
    public void onItemClick(TjListItem item, int position) {
        // Opened with a request code, so a RESULT_OK return reloads the list.
        startActivityForResult(AnalysisDetailActivity.createIntent(getContext(), item.getId(), 0, 1), REQUEST_DETAIL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result triggers a reload; a cancelled detail screen leaves the list as
        // it is.
        if (requestCode == REQUEST_DETAIL && resultCode == Activity.RESULT_OK) {
            loadBargain();
        }
    }

    @Override
    public void onFinished() {
        // Reloads the list along the same path as retry and refresh.
        loadBargain();
    }
}
