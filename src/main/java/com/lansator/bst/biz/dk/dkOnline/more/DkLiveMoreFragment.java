/*
 * Shows paged grid data inside a status layout, with pull-to-refresh and a load-more footer.
 * onCreate reads the id argument and builds the status wrapper and the presenter. onCreateView
 * returns the wrapped layout, onViewCreated finds the refresh layout and list, and lazyLoad sets
 * up the adapter and starts the first request. The presenter calls back into showData or showError
 * with the page number, and those choose between the status screen, a toast or a footer state. The
 * hasNext flag and the last footerView handed in by the adapter are shared between the load-more
 * callbacks and the result handlers.
 */
package com.lansator.bst.biz.dk.dkOnline.more;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.b.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.dk.dkOnline.itemDelegate.DkOnlineGridItemDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.dklive.DkLiveMore;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.RefreshLayout;

public class DkLiveMoreFragment extends LazyLoadFragment implements LoadMoreDelegate.LoadMoreListener,
        DkLiveMoreContract.View, StatusLayoutManager.OnRetryListener, RefreshLayout.OnRefreshListener {

    private static final String PARAMS_ID = "params_id";

    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LoadMoreFooterView footerView;

    private StatusLayoutManager statusView;

    private DiffDelegateAdapter adapter;

    /**
     * Starts true so the first load-more triggers a request; after each showData it mirrors
     * dkLiveMore.hasNext().
     */
    private boolean hasNext = true;

    private DkLiveMoreContract.Presenter presenter;


    public static DkLiveMoreFragment newInstance(String id) {

        Bundle args = new Bundle();
        args.putString(PARAMS_ID, id);
        DkLiveMoreFragment fragment = new DkLiveMoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is used without a null check, so the fragment is meant to be created
        // through newInstance.
        String id = getArguments().getString(PARAMS_ID);

        statusView = new StatusLayoutManager.Builder(getContext())
                .build();
        statusView.setOnRetryListener(this);

        // The presenter is built before any view exists; no request runs until lazyLoad calls
        // execute.
        presenter = new DkLiveMorePresenter(this, id);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The status manager wraps the layout so it can switch between the content and error
        // screens in the same area.
        return statusView.wrapLayoutDefault(R.layout.fragment_dk_live_more);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        recyclerView = view.findViewById(R.id.list_rv);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // The listener, adapter and layout manager are set here rather than in onViewCreated, so
        // nothing is bound until the lazy-load hook fires. The views found in onViewCreated must
        // already exist at this point.
        refreshLayout.setOnRefreshListener(this);
        adapter = new DiffDelegateAdapter(true, this);
        adapter.delegateManager.addDelegate(new DkOnlineGridItemDelegate(getContext()));
        // 12 dp is converted to pixels and rounded, for example 36 px at a density of 3.
        int space = Math.round(ScreenUtil.dpToPx(getContext(), 12f));
        recyclerView.addItemDecoration(new com.lansator.sportsapp.widget.RecycView.SpaceItemDecoration(space, true, 0));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        presenter.execute();
    }

    @Override
    public void setPresenter(DkLiveMoreContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showData(int page, DkLiveMore dkLiveMore) {
        // An empty list while the status state is not 0 replaces the screen with a message and
        // returns early, leaving the refresh spinner and the adapter untouched.
        if (dkLiveMore.getList().size() == 0 && 0 != statusView.getState()) {
            statusView.showError("\u6682\u65e0\u76f8\u5173\u6570\u636e");
            return;
        }
        refreshLayout.setRefreshing(false);
        statusView.showContent();
        // Page 1 means a refresh, so old items are cleared before appending; later pages only
        // append.
        if (page == 1) adapter.clearItems();
        adapter.appendItems(dkLiveMore.getList());
        hasNext = dkLiveMore.hasNext();
        if (null != footerView) {
            // The footer is GONE while more pages remain and shows THE_END once the reply reports
            // no next page.
            footerView.setStatus(hasNext ? LoadMoreFooterView.Status.GONE : LoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    public void showError(int page, String msg) {
        refreshLayout.setRefreshing(false);
        // A non-zero status state gets the full-screen error. Otherwise a failed later page marks
        // the footer as ERROR so it can be retried, and a failed first page only shows a toast.
        if (statusView.getState() != 0) {
            statusView.showErrorDefault();
        } else if (page > 1) {
            if (null != footerView) {
                footerView.setStatus(LoadMoreFooterView.Status.ERROR);
            }
        } else {
            ToastUtil.getInstance(getContext()).show(msg);
        }
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView, LoadMoreFooterView footerView) {
        // The footer reference is kept so showData and showError can update it when the
        // asynchronous reply arrives.
        this.footerView = footerView;
        if (hasNext) {
            presenter.loadMore();
        } else {
            // No request is made when hasNext is false.
            footerView.setStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    public void onRetry(LoadMoreFooterView footerView) {
        this.footerView = footerView;
        // Retrying from the footer repeats the next-page request without resetting the page
        // counter.
        presenter.loadMore();
    }

    @Override
    public void onRetry() {
        // The status-screen retry and pull-to-refresh both restart from page 1.
        presenter.refresh();
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }
}
