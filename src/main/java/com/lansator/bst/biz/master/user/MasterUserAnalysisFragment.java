/*
 * Shows a paged list of analysis items for one master id and type, fetched from MasterServerApi
 * twenty per page. lazyLoad builds the RecyclerView and adapter and loads page 1. The load-more
 * footer, the footer's retry, the status layout's retry and the parent's startLoad all route into
 * loadData, which shares mPage and mHasNext across calls. Retry and startLoad reset mPage to 1 so
 * the next response replaces the list instead of appending. isReady tells the parent whether the
 * list is at its top for pull-to-refresh.
 */
package com.lansator.bst.biz.master.user;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.b.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.master.MasterServerApi;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.image.DividerFactory;
import com.lansator.bst.model.master.MasterAnalysisListItem;
import com.lansator.bst.model.master.MasterUserAnalysisList;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.LazyLoadable;
import com.lansator.sportsapp.util.StatusLayoutManager;

import java.util.List;

/**
 * 内容：主子页-分析（用户信息）fragment
 */

public class MasterUserAnalysisFragment extends LazyLoadFragment implements LoadMoreDelegate.LoadMoreListener, LazyLoadable, StatusLayoutManager.OnRetryListener {
    public static final String TYPE_1 = "1";
    public static final String TYPE_2 = "2";
    private static final String KEY_TYPE = "type";
    private static final String KEY_MASTER_ID = "";

    RecyclerView mRecyclerView;

    /**
     * Page the next loadData requests; starts at 1 and advances only after a successful response
     * reports a further page.
     */
    private int mPage = 1;
    private boolean mHasNext = false;

    /**
     * Null until the adapter first calls onLoadMore or onRetry(footer), which is why loadData
     * checks it before use.
     */
    private LoadMoreFooterView mFooterView;
    private DiffDelegateAdapter mAdapter;
    private StatusLayoutManager mStateLayout;
    private MasterServerApi mApi;
    private String mType;
    private String mMasterId;

    public static MasterUserAnalysisFragment newInstance(String masterId, String type) {
        Bundle args = new Bundle();

        args.putString(KEY_MASTER_ID, masterId);
        args.putString(KEY_TYPE, type);
        MasterUserAnalysisFragment fragment = new MasterUserAnalysisFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate so it exists when onCreateView wraps the layout with it.
        mStateLayout = new StatusLayoutManager.Builder(getContext()).build();
        mStateLayout.setOnRetryListener(this);

        if (getArguments() != null) {
            mMasterId = getArguments().getString(KEY_MASTER_ID);
            mType = getArguments().getString(KEY_TYPE);
        }
        mApi = new MasterServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = mStateLayout.wrapLayoutDefault(R.layout.fragment_list_only);
        mRecyclerView = (RecyclerView) inflate.findViewById(R.id.list_rv);
        return inflate;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Setup happens here rather than in onCreateView; loadData's success path uses mAdapter,
        // which exists only after this runs.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(DividerFactory.createDefault(getContext()));
        mAdapter = new DiffDelegateAdapter(true, this);
        mAdapter.delegateManager.addDelegate(new MasterAnalysisUserItemDelegate());
        mRecyclerView.setAdapter(mAdapter);

        loadData();
    }

    private void loadData() {
        // Requests page mPage with a page size of 20.
        mApi.loadMasterUserAnalysisList(mMasterId, mType, mPage, 20, new ApiCallback<MasterUserAnalysisList>() {
            @Override
            public void onResult(ApiRequestResponse2<MasterUserAnalysisList> response) {
                if (response.hasException()) {
                    // A failure on page 1 swaps the whole view for the error state, whose retry
                    // calls onRetry; on later pages only the footer shows the error so loaded rows
                    // stay visible.
                    if (mPage == 1)
                        mStateLayout.showErrorDefault();
                    else
                        if (null != mFooterView) mFooterView.setStatus(LoadMoreFooterView.Status.ERROR);
                } else {
                    MasterUserAnalysisList data = response.getData();
                    List<MasterAnalysisListItem> items = data.getList();

                    // An empty first page shows the error state with a message; an empty later
                    // page leaves the list as it is.
                    if (items.isEmpty()) {
                        if (mPage == 1)
                            mStateLayout.showError("暂无发布推介");
                    } else {
                        // Page 1 clears the list first so a refresh or retry replaces rows rather
                        // than duplicating them.
                        if (mPage == 1) mAdapter.clearItems();
                        mAdapter.appendItems(items);
                        mStateLayout.showContent();
                    }
                    mHasNext = data.isHasNext();

                    // Example: page 1 returns hasNext true, so mPage becomes 2 and the next
                    // loadMore asks for page 2; if page 2 returns hasNext false, mPage stays 2 and
                    // the footer shows THE_END.
                    if (mHasNext) mPage++;

                    if (null != mFooterView) mFooterView.setStatus(mHasNext ? LoadMoreFooterView.Status.GONE : LoadMoreFooterView.Status.THE_END);
                }
            }
        });
    }

    @Override
    public void onRetry() {
        // Status layout retry restarts from the first page.
        mPage = 1;
        loadData();
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView, LoadMoreFooterView footer) {
        mFooterView = footer;
        loadMore();
    }

    @Override
    public void onRetry(LoadMoreFooterView footer) {
        // After a failed page mPage was not advanced, so this retry requests that same page again.
        mFooterView = footer;
        loadMore();
    }

    private void loadMore() {
        // Without a further page no request is made; the footer just shows the end.
        if (mHasNext) {
            mFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
            loadData();
        } else {
            mFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    public void setOnReadyListener(@Nullable OnReadyListener listener) {

    }

    @Override
    public boolean isReady() {
        // canScrollVertically(-1) is false when the list cannot scroll further up, so this returns
        // true at the top; it needs onCreateView to have run.
        return !mRecyclerView.canScrollVertically(-1);
    }

    @Override
    public void startLoad() {
        // Called by the parent on pull-to-refresh; resets to page 1 so the result replaces the
        // list.
        mPage = 1;
        loadData();
    }

    @Override
    public void stopLoad() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Requests made through mApi are disposed along with the view, since their callbacks touch
        // this fragment's views.
        mApi.disposeAll();
    }
}
