/*
 * Shows a paged news list for one category, with all fetching done by NewsPresenter and results
 * rendered in showColumns. The first page is requested from lazyLoad and from the status retry.
 * Later pages are requested when the adapter's load-more footer calls back, gated by hasMore from
 * the last response. The footer passed to those callbacks is kept so showColumns can later mark it
 * ended or hidden, and the presenter is released in onDestroyView.
 */
package com.lansator.bst.biz.worldCup.news;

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
import com.lansator.adapterDelegate.b.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.homepage.newsInfo.BallNewsContract;
import com.lansator.bst.biz.homepage.newsInfo.BallNewsImgItemDelegate;
import com.lansator.bst.biz.homepage.newsInfo.BallNewsItemDelegate;
import com.lansator.bst.biz.homepage.newsInfo.ExpertColumnImgItemDelegate;
import com.lansator.bst.biz.homepage.newsInfo.ExpertColumnItemDelegate;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.widget.RefreshLayout;

public class NewsListFragment extends LazyLoadFragment implements LoadMoreDelegate.LoadMoreListener, NewsContract.View, StatusLayoutManager.OnRetryListener {

    public static final String CATEGORY_BALL_NEWS = "191";
    public static final String CATEGORY_EXPERT_COLUMN = "190";
    public static final String CATEGORY_MATCH_NEWS = "189";

    private StatusLayoutManager loader;
    private RefreshLayout refreshLayout;
    private DiffDelegateAdapter adapter;

    private NewsContract.Presenter presenter;

    private LoadMoreFooterView footer;
    /**
     * Set from the last response's hasNext; it is false before the first response, so an early
     * load-more just marks the footer as ended.
     */
    private boolean hasMore = false;
    public static final String ARG_CATEGORY = "category";

    /**
     * Returns only an arguments Bundle, not a fragment; the caller must set it on a
     * NewsListFragment so onCreate can read the category.
     */
    public static Bundle newInstance(String category) {
        Bundle args = new Bundle();
        args.putString(ARG_CATEGORY, category);
        return args;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments the presenter gets "" as its category.
        String category = getArguments() != null ? getArguments().getString(ARG_CATEGORY) : "";

        loader = new StatusLayoutManager.Builder(getContext()).build();
        loader.setOnRetryListener(this);

        // NewsPresenter's constructor calls getContext on this view at once, so the presenter is
        // built only in onCreate, once the fragment is attached.
        presenter = new NewsPresenter(category, this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = loader.wrapLayoutDefault(R.layout.fragment_common_list);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        RecyclerView listRv = view.findViewById(R.id.list_rv);
        listRv.setLayoutManager(new LinearLayoutManager(getContext()));

        // Passing this as the listener routes footer callbacks to onLoadMore and
        // onRetry(LoadMoreFooterView).
        adapter = new DiffDelegateAdapter(true, this);

        adapter = new DiffDelegateAdapter(true, this);
        adapter.delegateManager.addDelegate(new BallNewsItemDelegate(getContext()));
        adapter.delegateManager.addDelegate(new BallNewsImgItemDelegate(getContext()));
        adapter.delegateManager.addDelegate(new ExpertColumnItemDelegate(getContext()));
        adapter.delegateManager.addDelegate(new ExpertColumnImgItemDelegate(getContext()));

        // Draws a 1 px light-gray divider between list rows.
        listRv.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getContext())
                .size(1)
                .color(ContextCompat.getColor(getContext(), R.color.light_gray))
                .build());

        listRv.setAdapter(adapter);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        presenter.execute();
    }

    @Override
    public void showColumns(boolean refresh, ColumnListInfo info) {
        // An empty page becomes an error message only when the loader state is not 0. In state 0
        // an empty page falls through: it still clears the list on refresh and appends nothing.
        if (info.getList().size() == 0 && loader.getState() != 0) {
            loader.showError("暂无相关数据");
            return;
        }
        // A refresh clears the list first so new data replaces it, while load-more pages are
        // appended.
        if (refresh) {
            adapter.clearItems();
        }

        hasMore = info.hasNext();
        // footer is null until the first load-more callback, so the first page never touches it.
        if (footer != null) {
            if (!info.hasNext()) {
                footer.setStatus(LoadMoreFooterView.Status.THE_END);
            } else {
                footer.setStatus(LoadMoreFooterView.Status.GONE);
            }
        }
        adapter.appendItems(info.getList());

        loader.showContent();
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showContent() {
        // The presenter calls this on request failure; it shows the default error view only when
        // the loader state is not 0, otherwise it changes nothing.
        if (loader.getState() != 0) {
            loader.showErrorDefault();
        }
    }

    @Override
    public void onRetry() {
        // Status-view retry restarts from the first page through execute, which calls refresh in
        // the presenter.
        presenter.execute();
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView, LoadMoreFooterView footer) {
        // The footer is stored because the response arrives later, in showColumns, which updates
        // its status.
        this.footer = footer;

        loadMore();
    }

    @Override
    public void onRetry(LoadMoreFooterView foot) {
        // Footer retry goes on with the next page, unlike the status retry, which restarts.
        this.footer = foot;

        loadMore();
    }

    private void loadMore() {
        // No request is sent when the last page said there is no next page; the footer is just set
        // to the end state.
        if (hasMore) {
            presenter.loadMore();
        } else {
            footer.setStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    public void setPresenter(BallNewsContract.BallNewsPresenter presenter) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing in onDestroyView disposes the presenter's API calls, tying their lifetime to
        // this view.
        presenter.release();
    }
}
