/*
 * Shows a paged list of followed experts for the logged-in user. Pages are requested from
 * BallKingDataLoader, and pageIndex holds the next page to fetch. onDataLoaded hands each page to
 * the adapter and moves pageIndex forward only while the server reports more pages. A load starts
 * from loadData when logged in, from the footer's load-more trigger, from a retry on the footer or
 * on the full-screen error cover, or from onRefresh, which resets to the first page.
 */
package com.lansator.sportsapp.biz.ballkingpage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.api.ApiCallbacks;
import com.lansator.sportsapp.account.BallKingDataLoader;
import com.lansator.sportsapp.biz.ballkingpage.adapter.BallKingMultiTypeAdapter;
import com.lansator.sportsapp.biz.fragment.bstpage.LazyLoadFragment;
import com.lansator.sportsapp.holder.BlankClickListener;
import com.lansator.sportsapp.model.CattleManModel;
import com.lansator.sportsapp.service.LoginGuard;
import com.lansator.sportsapp.util.CoverViewManager;
import com.lansator.sportsapp.widget.LoadMoreFooterView;
import com.lansator.sportsapp.widget.PageListener;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>我关注的专家</p>
 */
public class MyBallKingAttentionFragment extends LazyLoadFragment
        implements OnLoadMoreListener, ApiCallbacks.DataCallback<CattleManModel>,
        LoadMoreFooterView.OnRetryListener, PageListener {

    /**
     * Passed as the request tag on every loader call.
     */
    private static final String TAG = MyBallKingAttentionFragment.class.getCanonicalName();

    @BindView(R.id.ir_recycler_view)
    IRecyclerView recyclerView;
    @BindView(R.id.root_fl)
    FrameLayout rootFl;

    private BallKingMultiTypeAdapter adapter;

    private BallKingDataLoader dataRequest;
    private LoadMoreFooterView footerView;
    private BlankClickListener retryListener;
    /**
     * Next page to request. It starts at 1 and rises by one after each successful page that
     * reports more data.
     */
    private int pageIndex = 1;
    /**
     * Set only by onRefresh, so onDataLoaded stops a spinner only after a pull-to-refresh has
     * happened.
     */
    private RefreshLayout refreshLayout;

    public static MyBallKingAttentionFragment newInstance() {
        return new MyBallKingAttentionFragment();
    }

    @Override
    public void loadData() {
        // When the user is not logged in, nothing is requested; onViewCreated covers that case
        // with the error cover and its retry listener.
        if (LoginGuard.getInstance().isLoggedIn()) {
            showLoading();
            requestPage();
        }
    }

    private void requestPage() {

        dataRequest.loadAttentionList(getContext(), TAG, pageIndex, this);

    }

    private void showLoading() {
        CoverViewManager.getInstance().showProgress(rootFl, null);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the view exists, so every later requestPage call has a loader.
        dataRequest = new BallKingDataLoader();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_ball_king_attention, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        footerView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        footerView.setOnRetryListener(this);

        recyclerView.setOnLoadMoreListener(this);

        adapter = new BallKingMultiTypeAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setIAdapter(adapter);

        // Shared by both error covers. A tap shows the progress cover and requests the current
        // pageIndex again.
        retryListener = new BlankClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                requestPage();
            }
        };

        if (!LoginGuard.getInstance().checkLogin(getContext(), getChildFragmentManager())) {
            CoverViewManager.getInstance().showNetworkErrorWithListener(rootFl, null, retryListener);
        }
    }


    @Override
    public void onDataLoaded(int code, @Nullable CattleManModel data) {
        // Every response, whether it succeeds or fails, first stops the spinner and removes any
        // cover, and only then is the result handled.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        CoverViewManager.getInstance().removeCover(rootFl);

        List<Object> items = new ArrayList<>();
        if (code == 200 && data != null) {
            items.addAll(data.getData());
            // pageIndex is passed before it advances, so the adapter learns which page these items
            // belong to. For example, when page 1 reports hasNext, page 1 is stored, pageIndex
            // becomes 2 and the footer hides.
            adapter.setPageData(pageIndex, items);
            if (data.isHasNext()) {
                pageIndex++;
                footerView.setStatus(LoadMoreFooterView.Status.GONE);
            } else {
                footerView.setStatus(LoadMoreFooterView.Status.THE_END);
            }
        } else {

            // A failed first page replaces the list with a retryable error cover. A failed later
            // page only changes the footer: ERROR for code 404 and THE_END for any other code.
            // pageIndex is not changed, so a retry asks for the same page.
            if (pageIndex == 1) {

                CoverViewManager.getInstance().showNetworkError(rootFl, null, "", retryListener);

            } else {
                footerView.setStatus(code == 404 ? LoadMoreFooterView.Status.ERROR : LoadMoreFooterView.Status.THE_END);
            }
        }

    }


    @Override
    public void onRetry(LoadMoreFooterView footerView) {
        showLoading();
        requestPage();
    }

    @Override
    public void onLoadMore() {
        // Loads the next page only when the footer is idle, the list already has items and
        // pageIndex is past 1. That last condition holds only after a page reported more data, so
        // scroll events cannot fire duplicate requests or first-page requests.
        if (footerView.isIdle()) {
            if (adapter != null && adapter.getItemCount() > 0) {
                if (pageIndex > 1) {
                    footerView.setStatus(LoadMoreFooterView.Status.LOADING);
                    requestPage();
                }
            }

        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        // Resetting to 1 routes the response through the first-page branch. No progress cover is
        // shown here; the refresh spinner stands in for it.
        this.pageIndex = 1;
        requestPage();
    }
}
