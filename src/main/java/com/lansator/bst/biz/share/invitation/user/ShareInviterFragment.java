/*
 * Shows a paged list of successfully invited users with a count header, pull-to-refresh and a
 * load-more footer. The presenter is made in onCreate, but the list, adapter and listeners are set
 * up only in lazyLoad, which then starts the first load. Refresh and error retry reload page 1,
 * while load-more and footer retry request the next page. The footer handed to the load-more
 * callbacks is stored so showInviters and showError can update it when the page result arrives.
 */
package com.lansator.bst.biz.share.invitation.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.b.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.model.share.ShareInviterInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.widget.RefreshLayout;

public class ShareInviterFragment extends LazyLoadFragment implements LoadMoreDelegate.LoadMoreListener, ShareInviterContract.View, StatusLayoutManager.OnRetryListener, RefreshLayout.OnRefreshListener {

    private RefreshLayout refreshLayout;
    private TextView numTv;
    private RecyclerView recyclerView;

    /**
     * Wraps the layout so the content can be swapped for an error or empty message, with retry
     * routed to onRetry().
     */
    private StatusLayoutManager loadingLayout;

    private DiffDelegateAdapter adapter;

    private ShareInviterContract.Presenter presenter;

    /**
     * Set only by the load-more callbacks, so it stays null until the first load-more and is then
     * reused for later pages.
     */
    private LoadMoreFooterView footerView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadingLayout = new StatusLayoutManager.Builder(getContext()).build();
        loadingLayout.setOnRetryListener(this);

        presenter = new ShareInviterPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The fragment's view is the wrapper built in onCreate, so onCreate must run before this.
        return loadingLayout.wrapLayoutDefault(R.layout.fragment_invite_user_list);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        refreshLayout = view.findViewById(R.id.refresh_layout);
        numTv = view.findViewById(R.id.num_tv);
        recyclerView = view.findViewById(R.id.list_rv);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();

        refreshLayout.setOnRefreshListener(this);

        // Pull-to-refresh starts only when the list is already scrolled to its top.
        refreshLayout.setOnChildScrollUpCallback(new RefreshLayout.ChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(RefreshLayout refreshLayout, View view) {
                return recyclerView.canScrollVertically(-1);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The divider is 1 pixel high with a 66dp left inset.
        recyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider
                .HorizontalDividerItemDecoration.Builder(getContext())
                .size(1)
                .color(ContextCompat.getColor(getActivity(), R.color.gray_line))
                .margin(AbViewUtil.dip2px(getActivity(),66), 0)
                .build());

        adapter = new DiffDelegateAdapter(true, this);
        adapter.delegateManager.addDelegate(new ShareInviterItemDelegate(getActivity()));

        recyclerView.setAdapter(adapter);

        // Nothing loads before this point, so the list is fetched only once lazyLoad runs.
        presenter.execute();
    }

    @Override
    public void onRetry() {
        // Both error retry and pull-to-refresh restart from page 1.
        presenter.refresh();
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView, LoadMoreFooterView footerView) {
        this.footerView = footerView;
        presenter.loadMore();
    }

    @Override
    public void onRetry(LoadMoreFooterView footerView) {
        this.footerView = footerView;
        presenter.loadMore();
    }

    @Override
    public void setPresenter(ShareInviterContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showInviters(int page, ShareInviterInfo data) {
        refreshLayout.setRefreshing(false);

        // The count comes with every page's response, so it is rewritten on each load.
        numTv.setText(String.format("已成功邀请%s位好友", data.getNum()));

        // An empty first page replaces the content with the empty message and leaves the
        // footer untouched.
        if (data.getInviters().size() == 0 && page == 1) {
            loadingLayout.showError("暂无成功邀请的用户");
            return;
        }

        loadingLayout.showContent();

        // A first page replaces the old items; later pages are appended.
        if(page==1){
            adapter.clearItems();
        }

        adapter.appendItems(data.getInviters());

        // With no footer stored, the footer is left alone. An empty page or one with no next page
        // marks the end. A later page with more data hides the footer, and a first page with more
        // data leaves it as it is.
        if (footerView != null) {
            if (!data.hasNext() || data.getInviters().size() == 0) {
                footerView.setStatus(LoadMoreFooterView.Status.THE_END);
            } else if (page > 1) {
                footerView.setStatus(LoadMoreFooterView.Status.GONE);
            }
        }
    }

    @Override
    public void showError(int page) {
        refreshLayout.setRefreshing(false);
        if (loadingLayout.getState() != 0) {
            loadingLayout.showErrorDefault();
        }
        // A failed later page marks the footer as an error, so the user can retry that page
        // through onRetry(LoadMoreFooterView).
        if (page > 1) {
            if (footerView != null) {
                footerView.setStatus(LoadMoreFooterView.Status.ERROR);
            }
        }
    }
}
