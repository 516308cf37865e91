/*
 * Shows a ranked list of experts for one kind in a lazily loaded, pull-to-refresh RecyclerView,
 * and lets the user follow or unfollow an expert from a row. Pull-to-refresh, the status layout's
 * retry and any ExpertAttentionEvent all lead to loadData, which switches the status view between
 * error, empty and content and replaces the adapter's items. A follow click passes a login check,
 * shows a blocking loading dialog and calls the attention API. On success it flips the item's flag
 * locally and broadcasts the new state on the default EventBus. The bus registration made in
 * onCreate is undone in onDestroy, where both APIs are also disposed.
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
import com.lansator.bst.api.AnalysisModels;
import com.lansator.bst.api.product.analysis.AnalysisServerApi;
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.model.product.expert.rank.ExpertRankExpertItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.evbus.ExpertAttentionEvent;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExpertRankAllFragment extends LazyLoadFragment implements ExpertRankAllItemDelegate.OnAttentionClickListener, StatusLayoutManager.OnRetryListener, RefreshLayout.OnRefreshListener {

    private static final String KEY_KIND = "kind";

    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private StatusLayoutManager statusHelper;
    private ProductServerApi productApi;
    private AnalysisServerApi analysisApi;
    private DiffDelegateAdapter adapter;
    /**
     * Read from the arguments in onCreate and passed unchanged to every ranking request; it stays
     * null when the fragment was created without arguments.
     */
    private String kind;

    public static ExpertRankAllFragment newInstance(String kind) {
        Bundle args = new Bundle();
        args.putString(KEY_KIND, kind);
        ExpertRankAllFragment fragment = new ExpertRankAllFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            kind = getArguments().getString(KEY_KIND);
        }

        // The status manager must exist before onCreateView, which asks it to wrap the list layout
        // so that error and content states can replace one another.
        statusHelper = new StatusLayoutManager.Builder(getContext()).build();
        statusHelper.setOnRetryListener(this);

        productApi = new ProductServerApi(getContext());
        analysisApi = new AnalysisServerApi(getContext());
        // Registered for the whole fragment lifetime, so this instance also receives the
        // ExpertAttentionEvent it posts itself after a follow change.
        EventBus.getDefault().register(this);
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
        // Relies on onCreateView having already assigned refreshLayout and recyclerView; the
        // divider is skipped if the fragment has no context at this point.
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (getContext() != null) {
            recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).size(1).color(ContextCompat.getColor(getContext(), R.color.gray_line)).build());
        }
        adapter = new DiffDelegateAdapter(false, null);
        ExpertRankAllItemDelegate delegate = new ExpertRankAllItemDelegate();
        delegate.setAttentionListener(this);
        // A single delegate renders the rows and reports follow clicks back to onAttentionClick
        // through the listener set above.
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
        productApi.getExpertRankExperts(kind, "", "", new ApiCallback<List<ExpertRankExpertItem>>() {
            @Override
            public void onResult(ApiRequestResponse2<List<ExpertRankExpertItem>> response) {
                // The spinner is stopped in every outcome, so a failed or empty pull-to-refresh
                // does not keep spinning. An empty list shows the error view with a message and
                // does not call replaceItems, so the adapter keeps its earlier rows behind that
                // view.
                refreshLayout.setRefreshing(false);
                if (response.hasException()) {
                    statusHelper.showErrorDefault();
                } else {
                    List<ExpertRankExpertItem> list = response.getData();
                    if (list.isEmpty()) {
                        statusHelper.showError("暂无更多数据");
                    } else {
                        statusHelper.showContent();
                        adapter.replaceItems(list);
                    }
                }
            }
        });
    }

    @Override
    public void onAttentionClick(final ExpertRankExpertItem expert, final int position) {
        // Returns without sending any request when ensureLoggedIn reports false.
        if (!LoginChecker.ensureLoggedIn(getActivity())) return;

        // Requests the opposite of the current state: an expert already followed (isIsAttention
        // true) sends "0", otherwise "1" is sent.
        final String attention = expert.isIsAttention() ? "0" : "1";
        showLoading();
        analysisApi.setAttention(attention, expert.getExpertId(), new ApiCallback<AnalysisModels.AttentionResult>() {
            @Override
            public void onResult(ApiRequestResponse2<AnalysisModels.AttentionResult> response) {
                hideLoading();
                if (response.hasException()) {
                    ToastUtil.getInstance(getContext()).showToast(response.getErrorMessage());
                } else {
                    String msg = expert.isIsAttention() ? "" : "";
                    ToastUtil.getInstance(getContext()).showToast(msg);
                    // The local flag is flipped only after success, and only the row at the
                    // clicked position is redrawn. The posted event then reaches other subscribers
                    // and also this fragment's own onAttentionEvent, which reloads the whole list.
                    expert.setAttention(!expert.isIsAttention());
                    adapter.notifyItemChanged(position);
                    EventBus.getDefault().post(new ExpertAttentionEvent(expert.getExpertId(), expert.isIsAttention()));
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the pending work of both APIs and unregisters from the bus to match the
        // registration made in onCreate.
        productApi.disposeAll();
        analysisApi.disposeAll();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Created on first use and reused for every later follow request; hideLoading does nothing
     * before the first showLoading.
     */
    private LoadingDialog2 loadingDialog;

    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog2();
        }
        loadingDialog.show(getChildFragmentManager(), "loading");
    }

    private void hideLoading() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    /**
     * Delivered on the main thread. Any follow change, whether from this list or from elsewhere,
     * triggers a full reload rather than patching a single row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttentionEvent(ExpertAttentionEvent event) {
        loadData();
    }

}
