/*
 * Shows a paged video list with pull-to-refresh, a load-more footer and full-screen status views.
 * The paging cursor lastItemId holds the id of the last item received, and an empty cursor means
 * the first page. onRefresh resets the cursor and loads, and both lazyLoad and the status-view
 * retry go through it. The footer's load-more and retry callbacks store the footer and go through
 * loadMoreOrEnd, which requests only while hasNext is true. On the first page, errors and empty
 * results use the status views; on later pages, errors go to the footer and the loaded items stay.
 */
package com.lansator.bst.biz.discovery.video;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.b.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.discovery.DiscoveryServerApi;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.discovery.delegate.DiscoveryVideoItemID;
import com.lansator.bst.model.discovery.DiscoveryVideoListInfo;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class DiscoveryVideoFragment extends LazyLoadFragment implements LoadMoreDelegate.LoadMoreListener , StatusLayoutManager.OnRetryListener , RefreshLayout.OnRefreshListener{

    @BindView(R.id.list_rv)
    RecyclerView mListRv;

    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    private StatusLayoutManager statusHelper;
    private DiscoveryServerApi api;
    private DiffDelegateAdapter adapter;
    private LoadMoreFooterView footerView;
    /**
     * An empty string marks a first-page request; TextUtils.isEmpty checks it in the callback.
     */
    private String lastItemId = "";
    /**
     * Stays false until a response arrives, so a load-more before then only shows THE_END.
     */
    private boolean hasNext = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusHelper = new StatusLayoutManager.Builder(getContext())
                .build();
        statusHelper.setOnRetryListener(this);
        api = new DiscoveryServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // statusHelper from onCreate wraps the list layout, and ButterKnife binds the fields
        // inside the returned wrapper.
        View view = statusHelper.wrapLayoutDefault(R.layout.fragment_common_list);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getContext() == null) return;

        mRefreshLayout.setOnRefreshListener(this);
        mListRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mListRv.setBackgroundColor(0xffffffff);
        // 12dp sets the top and bottom list padding and the gap between items, and 16dp sets the
        // sides.
        final int padding = AbViewUtil.dip2px(getContext(), 12);
        final int leftRightPadding = AbViewUtil.dip2px(getContext(), 16);
        mListRv.setPadding(leftRightPadding, padding, leftRightPadding, padding);
        // Lets items scroll through the padding instead of being clipped at its edge.
        mListRv.setClipToPadding(false);
        mListRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .color(Color.TRANSPARENT)
                .size(padding)
                .build());
        // The fragment is passed as the LoadMoreListener, which is how onLoadMore and the footer's
        // onRetry reach this class.
        adapter = new DiffDelegateAdapter(true, this);
        adapter.delegateManager.addDelegate(new DiscoveryVideoItemID());
        mListRv.setAdapter(adapter);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // The first visible load goes through onRefresh, so it starts from an empty cursor.
        onRefresh();
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView, LoadMoreFooterView loadMoreFooterView) {
        footerView = loadMoreFooterView;
        loadMoreOrEnd();
    }

    @Override
    public void onRetry(LoadMoreFooterView loadMoreFooterView) {
        footerView = loadMoreFooterView;
        loadMoreOrEnd();
    }

    private void loadVideoList(){
        api.loadVideoList(lastItemId, new ApiCallback<DiscoveryVideoListInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<DiscoveryVideoListInfo> response) {
                // Stops the refresh spinner on every response, success or failure.
                mRefreshLayout.setRefreshing(false);
                if (response.hasException()){
                    // An empty cursor means the failed request was the first page, so the whole
                    // area shows an error; otherwise only the footer shows ERROR.
                    if (TextUtils.isEmpty(lastItemId)){
                        statusHelper.showErrorDefault();
                    }else if (footerView != null){
                        footerView.setStatus(LoadMoreFooterView.Status.ERROR);
                    }
                }else{
                    final DiscoveryVideoListInfo info = response.getData();
                    // hasNext is updated before the empty check, so an empty first page also stops
                    // load-more.
                    hasNext = info.hasNext();
                    final List<ColumnListInfo.ListEntity> list = info.getList();
                    if (TextUtils.isEmpty(lastItemId) && list.isEmpty()){
                        statusHelper.showError("暂无相关数据");
                    }else {
                        if (TextUtils.isEmpty(lastItemId)){
                            // A first page replaces whatever the list held before.
                            adapter.replaceItems(list);
                        }else {
                            adapter.appendItems(list);
                        }
                        statusHelper.showContent();
                        if (hasNext){
                            // The cursor moves only when more pages exist. If a page ends with id
                            // "x" and hasNext is true, the next load sends "x"; otherwise the
                            // cursor stays put.
                            lastItemId = list.get(list.size() - 1).getId();
                        }
                        if (footerView != null){
                            // GONE hides the footer while more pages exist, and THE_END marks the
                            // last page.
                            footerView.setStatus(hasNext ? LoadMoreFooterView.Status.GONE : LoadMoreFooterView.Status.THE_END);
                        }
                    }
                }
            }
        });
    }

    private void loadMoreOrEnd(){
        // footerView is non-null here because both callers assign it just before.
        if (hasNext){
            loadVideoList();
            footerView.setStatus(LoadMoreFooterView.Status.LOADING);
        }else{
            footerView.setStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        api.disposeAll();
    }

    @Override
    public void onRefresh() {
        // Clearing the cursor makes the next response replace the items instead of appending them.
        lastItemId = "";
        loadVideoList();
    }

    @Override
    public void onRetry() {
        // A retry from the status view starts over from the first page.
        onRefresh();
    }
}
