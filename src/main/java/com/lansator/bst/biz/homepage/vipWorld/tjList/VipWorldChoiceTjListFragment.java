/*
 * Shows a paged list of recommendation items of one type, fetched 20 per page from HomeServerApi,
 * with an advertisement block inserted on top after the first page. lazyLoad configures the
 * RecyclerView and a DiffDelegateAdapter with ad, analysis-item and SenAnalysisAdapter delegates,
 * then calls onRefresh. Pull-to-refresh, the status layout's retry, a payment success and an OK
 * result from the detail screen all reset page to 1 and call loadList. The load-more footer drives
 * later pages through loadMore. The fields page, hasNext and footerView are shared between these
 * paths and the single response callback.
 */
package com.lansator.bst.biz.homepage.vipWorld.tjList;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.b.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.homepage.home.HomeServerApi;
import com.lansator.bst.api.upload.CommonApi;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.product.analysis.list.AnalysisItemClickHandler;
import com.lansator.bst.biz.product.analysis.list.SenAnalysisAdapter;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.analysis.list2.AnalysisListItemDelegate;
import com.lansator.bst.common.itemDelegate.AdListItemDelegate;
import com.lansator.bst.model.vipWorld.VipWorldChoiceTjs;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class VipWorldChoiceTjListFragment extends LazyLoadFragment implements LoadMoreDelegate
        .LoadMoreListener, AnalysisItemClickHandler.PaySuccessListener,
        AnalysisListItemDelegate.OnItemClickListener, StatusLayoutManager.OnRetryListener, RefreshLayout.OnRefreshListener {

    /**
     * Request code for the detail screen; onActivityResult refreshes only when this code comes
     * back with RESULT_OK.
     */
    private static final int REQUEST_CODE = 0x01;

    @BindView(R.id.list_rv)
    RecyclerView mListRv;

    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    /**
     * Created in onCreate, before onCreateView relies on it to wrap the list layout and later to
     * switch between error and content views.
     */
    private StatusLayoutManager statusLayout;
    private DiffDelegateAdapter adapter;
    private HomeServerApi serverApi;

    /**
     * Footer handed in by the last load-more or footer-retry call. It is null until the first such
     * call, so loadList checks it before setting a status.
     */
    private LoadMoreFooterView footerView;
    /**
     * Page the next loadList request asks for. It is reset to 1 on refresh and advanced only after
     * a response reports more data, so a failed page is requested again on retry.
     */
    private int page = 1;
    /**
     * Set from the last successful non-empty response; loadMore uses it to choose between fetching
     * the next page and showing the end footer.
     */
    private boolean hasNext;

    private int type;

    public static VipWorldChoiceTjListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        VipWorldChoiceTjListFragment fragment = new VipWorldChoiceTjListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, type stays 0.
            type = getArguments().getInt("type");
        }

        statusLayout = new StatusLayoutManager.Builder(getContext()).build();
        statusLayout.setOnRetryListener(this);
        serverApi = new HomeServerApi(getContext());
    }

    @Nullable

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        View view = statusLayout.wrapLayoutDefault(R.layout.fragment_common_list);

        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();

        mRefreshLayout.setOnRefreshListener(this);
        mListRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mListRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .size(1)
                .color(ContextCompat.getColor(getContext(), R.color.gray_line))
                .build()
        );
        // The fragment is passed as the adapter's load-more listener, which is what calls
        // onLoadMore and the footer variant of onRetry.
        adapter = new DiffDelegateAdapter(true, this);

        adapter.delegateManager.addDelegate(new AdListItemDelegate());
        AnalysisListItemDelegate analysisListItemDelegate = new AnalysisListItemDelegate();
        analysisListItemDelegate.setItemClickListener(this);
        adapter.delegateManager.addDelegate(analysisListItemDelegate);
        adapter.delegateManager.addDelegate(new SenAnalysisAdapter(new AnalysisItemClickHandler
                (getContext(), getChildFragmentManager(), this)));

        mListRv.setAdapter(adapter);

        // The first fetch happens here, once the lazy load is triggered and the adapter exists,
        // rather than in onCreate.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadList();
    }

    @Override
    public void onRetry() {
        onRefresh();
    }

    /**
     * Called through the PaySuccessListener handed to AnalysisItemClickHandler; it reloads the
     * list from page 1.
     */
    @Override
    public void onFinished() {
        onRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Every callback below writes to views and the adapter, so outstanding calls are disposed
        // once the view is gone.
        serverApi.disposeAll();
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView, LoadMoreFooterView loadMoreFooterView) {
        this.footerView = loadMoreFooterView;
        loadMore();
    }

    @Override
    public void onRetry(LoadMoreFooterView loadMoreFooterView) {
        this.footerView = loadMoreFooterView;
        loadMore();
    }

    /**
     * Example: after page 1 came back with hasNext true, page is 2, so this shows LOADING and
     * requests page 2. Once a response reports no next page, later scrolls only show THE_END
     * without a request.
     */
    private void loadMore() {
        if (hasNext) {
            footerView.setStatus(LoadMoreFooterView.Status.LOADING);
            loadList();
        } else {
            footerView.setStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    public void onItemClick(TjListItem item, int position) {
        startActivityForResult(AnalysisDetailActivity.createIntent(getContext(), item.getId(), 2),
                REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            onRefresh();
        }
    }

    private void loadList() {
        serverApi.getVipWorldChoiceTjs(page, 20,type,new ApiCallback<VipWorldChoiceTjs>(){

            @Override
            public void onResult(ApiRequestResponse2<VipWorldChoiceTjs> response) {
                // The refresh spinner is stopped on every outcome, errors included.
                mRefreshLayout.setRefreshing(false);
                if (response.hasException()) {
                    ToastUtil.getInstance(getContext()).show(response.getErrorMessage());
                    // A failure on the first page replaces the list with the error view, whose
                    // retry calls onRetry(). A failure on a later page only marks the footer,
                    // whose retry requests the same page again.
                    if (page == 1) {
                        statusLayout.showErrorDefault();
                    } else if (footerView != null) {
                        footerView.setStatus(LoadMoreFooterView.Status.ERROR);
                    }
                } else {
                    VipWorldChoiceTjs list = response.getData();
                    if (page == 1) {
                        // An empty first page shows the no-data message and returns. It does so
                        // before the adapter is cleared, the ad is requested, or hasNext and page
                        // change.
                        if (list.getList().isEmpty()) {
                            statusLayout.showError("暂无相关数据");
                            return;
                        } else {
                            // Old rows are cleared only once a non-empty first page arrives, so
                            // they stay visible while a refresh is in flight.
                            adapter.clearItems();
                        }
                    }
                    adapter.appendItems(list.getList());
                    statusLayout.showContent();

                    if (page == 1) {
                        // The ad is requested only after the first page, so it is inserted once at
                        // position 0 above freshly loaded data.
                        loadAd();
                    }

                    hasNext = list.hasNext();
                    if (hasNext) {
                        page++;
                    }
                    // GONE hides the footer until the next load-more; THE_END marks the last page.
                    if (footerView != null) {
                        footerView.setStatus(hasNext ? LoadMoreFooterView.Status.GONE : LoadMoreFooterView.Status
                                .THE_END);
                    }
                }
            }
        });
    }

    private void loadAd() {
        CommonApi.getAdvertise(getContext(), this, "", new ApiCallback<List<AdvertiseItem>>() {
            @Override
            public void onResult(ApiRequestResponse2<List<AdvertiseItem>> response) {
                // No ad row is added on error or when the ad list comes back empty.
                if (!response.hasException() && !response.getData().isEmpty()) {
                    adapter.addItemAt(0, response.getData());
                }
            }
        });
    }
}
