/*
 * Shows the gift entries from the reward info in a pull-to-refresh list and reloads them whenever
 * they may have changed. onCreate builds the status layout and API client, onCreateView wraps the
 * shared list layout, and lazyLoad sets up the RecyclerView and a delegate adapter before the
 * first load. Two delegates are registered. Taps in the first open the detail screen for a result,
 * and the second's click handler reports back through onFinished. Retry, pull-to-refresh, an OK
 * result from the detail screen and onFinished all reload through loadGifts.
 */
package com.lansator.bst.biz.product.golden.prize.gift2;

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
import com.lansator.bst.model.product.golden.GoldenRewardInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;

public class GiftListFragment extends LazyLoadFragment
        implements AnalysisItemClickHandler.PaySuccessListener, AnalysisListItemDelegate.OnItemClickListener,
        StatusLayoutManager.OnRetryListener, RefreshLayout.OnRefreshListener {

    private static final int GRAVITY_CENTER = 17;
    /**
     * A request code that only has to match the check in onActivityResult; it shares the number 17
     * with GRAVITY_CENTER, but the two are unrelated.
     */
    private static final int REQUEST_DETAIL = 17;

    private StatusLayoutManager stateView;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private DiffDelegateAdapter adapter;

    private ProductServerApi productApi;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View emptyView = View.inflate(getContext(), R.layout.view_golden_top_gift_empty, null);
        stateView = new StatusLayoutManager.Builder(getContext()).putEmptyView(emptyView, GRAVITY_CENTER).build();
        stateView.setOnRetryListener(this);

        productApi = new ProductServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = stateView.wrapLayoutDefault(R.layout.fragment_common_list);

        refreshLayout = (RefreshLayout) root.findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) root.findViewById(R.id.list_rv);

        return root;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Wired only once lazyLoad runs, so pull-to-refresh does nothing before the first load.
        refreshLayout.setOnRefreshListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(DividerFactory.createDefault(getContext()));

        adapter = new DiffDelegateAdapter(false, null);

        AnalysisListItemDelegate analysisListItemDelegate = new AnalysisListItemDelegate();
        // Row taps from this delegate arrive in onItemClick.
        analysisListItemDelegate.setItemClickListener(this);
        adapter.delegateManager.addDelegate(analysisListItemDelegate);

        // The click handler gets the Context, the child fragment manager and this fragment as its
        // PaySuccessListener, so its completion reports land in onFinished.
        adapter.delegateManager.addDelegate(new SenAnalysisAdapter(new AnalysisItemClickHandler(getContext(), getChildFragmentManager(), this)));
        recyclerView.setAdapter(adapter);

        loadGifts();
    }

    @Override
    public void onRetry() {
        loadGifts();
    }

    @Override
    public void onRefresh() {
        loadGifts();
    }

    private void loadGifts() {
        // Type "3" selects this list's data, read from getTjs.
        productApi.getGoldenRewardInfo("3", new ApiCallback<GoldenRewardInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<GoldenRewardInfo> result) {
                // Stopped first so the spinner ends whatever the outcome.
                refreshLayout.setRefreshing(false);
                if (result.hasException()) {
                    stateView.showErrorDefault();
                    return;
                }

                List<TjListItem> l = result.getData().getTjs();
                // Errors and empty results only switch the status layout and leave the adapter's
                // previous items untouched.
                if (l.isEmpty()) {
                    stateView.showEmptyView(GRAVITY_CENTER);
                    return;
                }

                stateView.showContent();
                adapter.replaceItems(l);
            }
        });
    }

    @Override
    public void onItemClick(TjListItem item, int position) {
        Intent intent = AnalysisDetailActivity.createIntent(getContext(), item.getId());
        // Opened for a result so the list can reload when the detail screen returns RESULT_OK.
        startActivityForResult(intent, REQUEST_DETAIL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result under REQUEST_DETAIL reloads; a cancelled return or any other request
        // code leaves the list as it is.
        if (requestCode == REQUEST_DETAIL && resultCode == Activity.RESULT_OK)
            onRefresh();
    }

    @Override
    public void onFinished() {
        // Reloads the whole list when the click handler calls back through PaySuccessListener, so
        // rows are redrawn from fresh server data.
        onRefresh();
    }
}
