/*
 * Base list screen with pull-to-refresh and paging on a RecyclerView. onCreateView inflates the
 * shared layout and wires up the adapter, layout manager, optional decoration, scroll listener and
 * refresh listener. onActivityCreated then calls the initView and initListeners hooks. Each time
 * the fragment becomes visible, and on each pull, refresh restarts from page 1 through loadPage.
 * Subclasses call onLoadFinished when a load ends, to close the progress dialog and the refresh
 * animation.
 */
package com.lansator.sportsapp.biz.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.LoadMoreAdapter;
import com.lansator.sportsapp.pull.EndlessScrollListener;
import com.lansator.sportsapp.pull.MyPtrRecycView;

/**
 * 下拉刷新、滚到底加载下一页的 RecyclerView 列表页（Fragment 版，同 BasePtrRecycViewActivity）。
 * 子类给出 adapter 与 loadPage；第一次可见时加载第 1 页，加载完调用 onLoadFinished。
 */
public abstract class BasePtrRecycViewFM extends SportsBaseFragment {

    /** 列表页的根布局 */
    public static class HeaderLayout {
        /**
         * The inflated root view, wrapped so subclasses can reach the whole layout through
         * getHeaderLayout.
         */
        private final View reRoot;

        HeaderLayout(View reRoot) {
            this.reRoot = reRoot;
        }

        public View getReRoot() {
            return reRoot;
        }
    }

    protected LoadMoreAdapter adapter;
    protected RecyclerView.LayoutManager layoutManager;
    private MyPtrRecycView ptrRecycView;
    private EndlessScrollListener scrollListener;
    private HeaderLayout headerLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.ptr_super_recycler, container, false);
        headerLayout = new HeaderLayout(rootView);
        ptrRecycView = (MyPtrRecycView) rootView.findViewById(R.id.MyPtrRecycView);
        initRecycler(ptrRecycView.getmRecycler());
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initListeners();
    }

    private void initRecycler(RecyclerView recyclerView) {
        // createAdapter is called while the view is being built, so a subclass must be able to
        // create its adapter before onActivityCreated runs.
        adapter = createAdapter();
        layoutManager = createLayoutManager();
        // A null from createLayoutManager means a vertical LinearLayoutManager. Any replacement
        // must still be a LinearLayoutManager, since the scroll listener below casts to that type.
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(getActivity());
        }
        recyclerView.setLayoutManager(layoutManager);
        adapter.setLoadingAndLoadMore(false, false);
        recyclerView.setAdapter(adapter);
        RecyclerView.ItemDecoration itemDecoration = createItemDecoration();
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }
        scrollListener = new EndlessScrollListener((LinearLayoutManager) layoutManager) {
            @Override
            public void onLoadMore(int page) {
                // The next page is requested only while the adapter's getLoading() returns true,
                // so subclasses drive paging through that adapter flag.
                if (adapter.getLoading()) {
                    loadPage(page);
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
        ptrRecycView.setRefreshListener(new MyPtrRecycView.RefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    @Override
    public void onFragmentVisible() {
        // Reloads page 1 on every visibility, not only the first.
        super.onFragmentVisible();
        refresh();
    }

    /** 从第 1 页重新加载 */
    public void refresh() {
        // The scroll listener's page counter returns to 1 along with the reload, so later scroll
        // loads count on from the fresh first page.
        scrollListener.setCurrentPage(1);
        loadPage(1);
    }

    public HeaderLayout getHeaderLayout() {
        return headerLayout;
    }

    public void showProgress() {
        showProgressDialog();
    }

    public void dismissProgress() {
        hideProgressDialog();
    }

    /** 结束下拉刷新 */
    public void finishRefresh() {
        // Does nothing when the view has not been built.
        if (ptrRecycView != null) {
            ptrRecycView.refreshComplete();
        }
    }

    /** 一次加载结束（成功或失败） */
    protected void onLoadFinished() {
        dismissProgress();
        finishRefresh();
    }

    protected abstract LoadMoreAdapter createAdapter();

    protected abstract void loadPage(int page);

    protected RecyclerView.LayoutManager createLayoutManager() {
        return null;
    }

    protected RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    protected void initView() {
    }

    protected void initListeners() {
    }
}
