/*
 * Shows a refreshable list of recommendation items from ProductServerApi, filtered by a sport
 * argument passed through newInstance. onCreate turns that argument into the "sports" request
 * parameter and builds the status layout and the API. lazyLoad sets up an adapter with two item
 * delegates and loads the first data. Retry, pull-to-refresh, an OK return from the detail screen
 * and the pay-success callback all reload through loadList, which either replaces the items or
 * shows an error or empty message.
 */
package com.lansator.bst.biz.homepage.recommend;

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
import com.lansator.bst.biz.product.analysis.list.AnalysisItemClickHandler;
import com.lansator.bst.biz.product.analysis.list.SenAnalysisAdapter;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.analysis.list2.AnalysisListItemDelegate;
import com.lansator.bst.image.DividerFactory;
import com.lansator.bst.image.ParamMap;
import com.lansator.bst.model.home.homepage.RecommendTjListInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;
import java.util.Map;

public class RecommendTjListFragment extends LazyLoadFragment implements AnalysisItemClickHandler.PaySuccessListener, AnalysisListItemDelegate.OnItemClickListener, StatusLayoutManager.OnRetryListener, RefreshLayout.OnRefreshListener {
    private static final String SPORT_ARG = "sport";
    /**
     * Request code 0x111 (273) marks returns from the detail screen in onActivityResult.
     */
    private static final int REQUEST_CODE_DETAIL = 0x111 ;
    private StatusLayoutManager stateLayout;
    private RefreshLayout refreshLayout;
    private RecyclerView listView;

    private DiffDelegateAdapter adapter;

    private ProductServerApi api;
    /**
     * Built once and reused by every loadList call, so the sport filter stays the same for the
     * fragment's whole life.
     */
    private Map<String, String> params = new ParamMap<>();

    public static RecommendTjListFragment newInstance(String sport) {
        Bundle args = new Bundle();
        args.putString(SPORT_ARG, sport);
        RecommendTjListFragment fragment = new RecommendTjListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        stateLayout = new StatusLayoutManager.Builder(getContext()).build();
        stateLayout.setOnRetryListener(this);
        api = new ProductServerApi(getContext());

        // Without arguments, as when the fragment is constructed directly instead of through
        // newInstance, no sports parameter is added.
        if (getArguments()!=null) {
            params.put("sports",getArguments().getString(SPORT_ARG));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = stateLayout.wrapLayoutDefault(R.layout.fragment_common_list);
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        listView = rootView.findViewById(R.id.list_rv);
        return rootView;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        refreshLayout.setOnRefreshListener(this);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerView.ItemDecoration listItemDecoration = DividerFactory.createDefault(getContext());
        listView.addItemDecoration(listItemDecoration);

        adapter = new DiffDelegateAdapter(false,null);
        AnalysisListItemDelegate senDelegate = new AnalysisListItemDelegate();
        senDelegate.setItemClickListener(this);
        adapter.delegateManager.addDelegate(senDelegate);
        // Two delegates share the adapter. Clicks on AnalysisListItemDelegate rows open the detail
        // screen, while SenAnalysisAdapter rows go through AnalysisItemClickHandler, which
        // receives this fragment as its pay-success listener.
        adapter.delegateManager.addDelegate(new SenAnalysisAdapter(new AnalysisItemClickHandler(getContext(),getChildFragmentManager(),this)));
        listView.setAdapter(adapter);
        loadList();
    }

    @Override
    public void onRetry() {
        loadList();
    }

    @Override
    public void onRefresh() {
        loadList();
    }

    private void loadList() {
        api.getRecommendTjList(params, new ApiCallback<RecommendTjListInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<RecommendTjListInfo> result) {
                // Stops the refresh spinner on both outcomes; an empty result leaves the previous
                // items in the adapter, hidden behind the empty message.
                refreshLayout.setRefreshing(false);
                if (result.hasException()) {
                    stateLayout.showErrorDefault();
                } else {
                    List<TjListItem> list = result.getData().getList();
                    if (list.isEmpty()) {
                        stateLayout.showError("暂无相关数据");
                    } else {
                        stateLayout.showContent();
                        adapter.replaceItems(list);
                    }
                }
            }
        });
    }

    @Override
    public void onItemClick(TjListItem item, int position) {
        // Started for a result so that an OK return can trigger a reload.
        startActivityForResult(AnalysisDetailActivity.createIntent(getContext(),item.getId()),REQUEST_CODE_DETAIL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks matter: a cancelled return, or a result for another request code, leaves the
        // list as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_DETAIL){
            onRefresh();
        }
    }

    @Override
    public void onFinished() {
        // Reloads the whole list when the pay-success callback fires.
        onRefresh();
    }
}
