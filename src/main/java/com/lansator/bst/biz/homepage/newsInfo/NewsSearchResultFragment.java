/*
 * Hosts a searchable news list that loads more pages as it scrolls, driven by NewsListPresenter.
 * onCreate reads the type and key arguments and builds the presenter. lazyLoad sets up the list
 * and calls execute to load the first page. The three show callbacks share one flow: check for an
 * empty page, clear rows on refresh, record hasNext, update the footer, append rows and show the
 * content. Search from the button or the keyboard sends the typed text, or the hint when the field
 * is empty, to the presenter and shows the loading view.
 */
package com.lansator.bst.biz.homepage.newsInfo;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.b.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.model.home.column.BallNewsInfo;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.KeyboardUtil;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.widget.RefreshLayout;

/**
 * 足球资讯列表，支持搜索
 */

public class NewsSearchResultFragment extends LazyLoadFragment implements View.OnClickListener,
        TextView.OnEditorActionListener,
        RefreshLayout.OnRefreshListener,
        LoadMoreDelegate.LoadMoreListener,
        BallNewsContract.BallNewsView,
        StatusLayoutManager.OnRetryListener {

    private static final String PARAM_TYPE = "params_type";
    /**
     * Carries newInstance's title argument, which becomes the presenter's key.
     */
    private static final String PARAM_KEY = "params_key";
    private View rootView;
    private LinearLayout searchLayout;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private EditText keyEdit;

    private StatusLayoutManager loadingHelper;
    private BallNewsContract.BallNewsPresenter presenter;

    private DiffDelegateAdapter adapter;
    private LoadMoreFooterView footerView;

    /**
     * Starts true, so a load-more before any reply still asks the presenter for a page.
     */
    private boolean hasNext = true;

    /**
     * 创建实例
     */
    public static NewsSearchResultFragment newInstance(String type, String title) {
        NewsSearchResultFragment fragment = new NewsSearchResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_TYPE, type);
        bundle.putString(PARAM_KEY, title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingHelper = new StatusLayoutManager.Builder(getActivity()).build();
        loadingHelper.setOnRetryListener(this);

        // Without arguments both stay empty. The presenter tests type with TextUtils.isEmpty, so
        // an empty or null type selects the all-columns request.
        String type = "";
        String key = "";
        if (getArguments() != null) {
            type = getArguments().getString(PARAM_TYPE);
            key = getArguments().getString(PARAM_KEY);
        }
        // Built before the views exist, and its first request waits for lazyLoad.
        presenter = new NewsListPresenter(this, type,key);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ball_news, container, false);
        initViews();
        return rootView;
    }

    private void initViews() {
        searchLayout = (LinearLayout) rootView.findViewById(R.id.search_ll);

        refreshLayout = (RefreshLayout) rootView.findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        keyEdit = (EditText) rootView.findViewById(R.id.key_edt);

        refreshLayout.setOnRefreshListener(this);

        keyEdit.setOnEditorActionListener(this);

        rootView.findViewById(R.id.search_tv).setOnClickListener(this);

        // Must run after the views are found, because the status manager wraps the refresh layout.
        loadingHelper.wrapViewDefault(refreshLayout);
    }

    /**
     * 懒加载时调用
     */
    @Override
    public void lazyLoad() {
        super.lazyLoad();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (getContext() != null) {
            recyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getContext())
                    .size(1)
                    .color(ContextCompat.getColor(getContext(), R.color.gray4))
                    .build());
        }

        adapter = new DiffDelegateAdapter(true, this);
        adapter.delegateManager.addDelegate(new BallNewsItemDelegate(getContext()));
        adapter.delegateManager.addDelegate(new BallNewsImgItemDelegate(getContext()));
        adapter.delegateManager.addDelegate(new ExpertColumnItemDelegate(getContext()));
        adapter.delegateManager.addDelegate(new ExpertColumnImgItemDelegate(getContext()));
        adapter.delegateManager.addDelegate(new BallNewsThreeItemDelegate());
        adapter.delegateManager.addDelegate(new BallNewsRollDelegate());
        adapter.delegateManager.addDelegate(new SpaceItemDelegate());
        recyclerView.setAdapter(adapter);

        // Starts the first page through the presenter, which reaches the adapter created just
        // above.
        presenter.execute();
    }


    /**
     * Replaces the presenter built in onCreate. Later refresh, paging and search calls go to the
     * new one.
     */
    @Override
    public void setPresenter(BallNewsContract.BallNewsPresenter component) {
        this.presenter = component;
    }

    @Override
    public void showBallNews(boolean refresh, BallNewsInfo info) {
        // An empty page shows the no-data message and returns only when the status manager's state
        // is not 0. With state 0, the empty page falls through and is handled like any other.
        if (info.getList().size() == 0) {
            if (loadingHelper.getState() != 0) {
                loadingHelper.showError("暂无相关数据");
                return;
            }

        }
        // A refresh clears the existing rows before this page is appended. Later pages keep them.
        if (refresh) {
            adapter.clearItems();
        }
        // Read by updateLoadMoreState to decide between loading another page and showing the end.
        hasNext = info.hasNext();
        if (footerView != null) {
            if (!info.hasNext()) {
                footerView.setStatus(LoadMoreFooterView.Status.THE_END);
            } else {
                footerView.setStatus(LoadMoreFooterView.Status.GONE);
            }
        }
        adapter.appendItems(info.getList());
        loadingHelper.showContent();
        // The spinner is stopped only after data arrives. The error path in release leaves it as
        // it is.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showColumnList(boolean refresh, ColumnListInfo info) {
        // Same flow as showBallNews, for the typed column list.
        if (info.getList().size() == 0) {
            if (loadingHelper.getState() != 0) {
                loadingHelper.showError("暂无相关数据");
                return;
            }

        }
        if (refresh) {
            adapter.clearItems();
        }

        hasNext = info.hasNext();
        if (footerView != null) {
            if (!info.hasNext()) {
                footerView.setStatus(LoadMoreFooterView.Status.THE_END);
            } else {
                footerView.setStatus(LoadMoreFooterView.Status.GONE);
            }
        }
        adapter.appendItems(info.getList());
        loadingHelper.showContent();
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showMoreColumnList(boolean refresh, ColumnListInfo info) {
        // Same flow again, for the all-columns list that search uses.
        if (info.getList().size() == 0) {
            if (loadingHelper.getState() != 0) {
                loadingHelper.showError("暂无相关数据");
                return;
            }

        }
        if (refresh) {
            adapter.clearItems();
        }

        hasNext = info.hasNext();
        if (footerView != null) {
            if (!info.hasNext()) {
                footerView.setStatus(LoadMoreFooterView.Status.THE_END);
            } else {
                footerView.setStatus(LoadMoreFooterView.Status.GONE);
            }
        }
        adapter.appendItems(info.getList());
        loadingHelper.showContent();
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void search(String key) {
        // An empty key leaves the hint and the search row's visibility unchanged.
        if (!TextUtils.isEmpty(key)) {
            keyEdit.setHint(key);
            searchLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void release() {
        // Any failed request, first page or later, shows the full-page error. The footer is left
        // in its loading state.
        loadingHelper.showErrorDefault();
    }

    @Override
    public void onRetry() {
        // A full-page retry always restarts from the first page with the current search key.
        presenter.loadFirstPage();
    }

    @Override
    public void onRefresh() {
        presenter.loadFirstPage();
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView, LoadMoreFooterView footerView) {
        // Kept so the show callbacks can set the footer's status when the page arrives.
        this.footerView = footerView;
        updateLoadMoreState();
    }

    @Override
    public void onRetry(LoadMoreFooterView footerView) {
        this.footerView = footerView;
        updateLoadMoreState();
    }

    private void updateLoadMoreState() {
        if (hasNext) {
            footerView.setStatus(LoadMoreFooterView.Status.LOADING);
            presenter.loadNextPage();
        } else {
            footerView.setStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the presenter release its API requests once the views are gone.
        presenter.release();
    }

    @Override
    public void onClick(View v) {
        doSearch();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // Covers both the keyboard's search action and a hardware Enter key. The event is null for
        // IME actions, so it is checked first.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            doSearch();
            handled = true;
        }
        return handled;
    }

    private void doSearch() {
        String searchKey = keyEdit.getText().toString();
        if (TextUtils.isEmpty(searchKey)) {
            // An empty field searches for the hint, which search() fills from the server's key.
            searchKey = keyEdit.getHint().toString();
        }
        presenter.search(searchKey);
        // Shows the full-page loading view while the new first page is requested.
        loadingHelper.showLoading();
        KeyboardUtil.hideKeyboard(keyEdit);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hides the keyboard when the page stops being visible, but only once isDataLoaded reports
        // true.
        if (isDataLoaded()) {
            if (!isVisibleToUser) {
                KeyboardUtil.hideKeyboard(keyEdit);
            }
        }
    }
}
