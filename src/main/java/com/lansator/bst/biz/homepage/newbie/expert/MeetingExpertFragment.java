/*
 * Shows a paged list of experts over a banner background image, with pull-to-refresh, load-more
 * paging and a follow toggle on each row. lazyLoad builds the RecyclerView and adapter and asks
 * the presenter for page 1. The presenter calls back onExpertListLoaded, which replaces the list
 * on page 1 or appends to it otherwise, and switches the status layout between content, error and
 * empty views. hasMore, kept from each successful page, decides whether a load-more footer request
 * fetches another page or shows the end marker. Follow taps show a loading dialog until
 * onAttentionResult arrives.
 */
package com.lansator.bst.biz.homepage.newbie.expert;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.b.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.expert.detail.ExpertDetailActivity;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.home.newbie.MeetingExpertListInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * 专家列表
 */
public class MeetingExpertFragment extends LazyLoadFragment implements LoadMoreDelegate.LoadMoreListener
        , MeetingExpertItemDelegate.OnExpertItemListener, MeetingExpertContract.View,
        StatusLayoutManager.OnRetryListener, RefreshLayout.ChildScrollUpCallback, RefreshLayout.OnRefreshListener {

    @BindView(R.id.header_cover)
    ImageView mBgIv;
    @BindView(R.id.list_rv)
    RecyclerView mListRv;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    /**
     * Wraps the fragment layout so the screen can swap between content and error views; its retry
     * action comes back through onRetry().
     */
    private StatusLayoutManager statusLayout;

    private DiffDelegateAdapter adapter;

    /**
     * Footer handed in by the latest load-more or footer-retry callback; it is null until the
     * first such callback, so result handling checks it before use.
     */
    private LoadMoreFooterView loadMoreFooter;
    /**
     * Whether the last successful page said more exist; starts false, so no page is requested
     * through the footer before the first result.
     */
    private boolean hasMore = false;

    private MeetingExpertContract.Presenter presenter;
    /**
     * A 96dp blank spacer put first in the list on each page-1 load so the first row starts below
     * the header image; it is created once and reused.
     */
    private SpaceItemDelegate.SpaceItem headerSpace;

    private LoadingDialog2 loadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusLayout = new StatusLayoutManager.Builder(getContext()).build();
        statusLayout.setOnRetryListener(this);
        presenter = new MeetingExpertPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The returned view is the status layout's wrapper around the inflated layout, and
        // ButterKnife binds the fields against that wrapper.
        View view = statusLayout.wrapLayoutDefault(R.layout.fragment_meeting_expert);

        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnChildScrollUpCallback(this);

        mBgIv.setBackgroundResource(R.drawable.bg_newbie_park);
        mListRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Leaves a transparent 12dp gap below every row, including the last one.
        mListRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .size(AbViewUtil.dip2px(getContext(), 12))
                .color(Color.TRANSPARENT)
                .showLastDivider()
                .build());

        // SpaceItemDelegate draws the header spacer and MeetingExpertItemDelegate draws expert
        // entries; the row listener is set before the adapter is attached, so rows can report
        // clicks from their first bind.
        adapter = new DiffDelegateAdapter(true, this);
        adapter.delegateManager.addDelegate(new SpaceItemDelegate());
        MeetingExpertItemDelegate eildd = new MeetingExpertItemDelegate();
        eildd.setListener(this);
        adapter.delegateManager.addDelegate(eildd);
        mListRv.setAdapter(adapter);

        // Starts from page 1.
        presenter.execute();
    }

    @Override
    public void onRetry() {
        presenter.execute();
    }

    @Override
    public void onExpertClick(MeetingExpertListInfo.ExpertEntity expert) {
        startActivity(ExpertDetailActivity.start(getContext(), expert.getExpertId()));
    }

    @Override
    public void onAttentionClick(MeetingExpertListInfo.ExpertEntity expert, int position) {
        // Following needs a logged-in user; when the check fails, no dialog or request is started
        // here.
        if (LoginChecker.ensureLoggedIn(getActivity())) {
            showLoadingDialog();
            presenter.toggleAttention(expert, position);
        }
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView, LoadMoreFooterView loadMoreView) {
        // Keeps the footer so a later page result can update it, then either requests the next
        // page or marks the end.
        this.loadMoreFooter = loadMoreView;
        updateLoadMoreStatus();
    }

    @Override
    public void onRetry(LoadMoreFooterView loadMoreView) {
        this.loadMoreFooter = loadMoreView;
        updateLoadMoreStatus();
    }

    @Override
    public boolean canChildScrollUp(RefreshLayout layout, @Nullable View content) {
        // True while the list can still scroll toward its top, which holds back pull-to-refresh
        // until the list is scrolled all the way up.
        return mListRv.canScrollVertically(-1);
    }

    @Override
    public void onRefresh() {
        // Goes through execute, which resets to page 1, so the result replaces the whole list.
        presenter.execute();
    }

    @Override
    public void onExpertListLoaded(ApiRequestResponse2<MeetingExpertListInfo> result, int page) {
        // Stops the refresh spinner whatever the outcome.
        mRefreshLayout.setRefreshing(false);

        if (result.hasException()) {
            ToastUtil.getInstance(getContext()).showToast(result.getErrorMessage());
            // A failed first page replaces the screen with the error view, whose retry reloads
            // page 1. A failed later page only marks the footer as failed; the presenter did not
            // advance its page, so the footer's retry requests the same page again.
            if (page == 1) {
                statusLayout.showErrorDefault();
            } else {
                if (loadMoreFooter != null) {
                    loadMoreFooter.setStatus(LoadMoreFooterView.Status.ERROR);
                }
            }
        } else {
            MeetingExpertListInfo info = result.getData();
            List<MeetingExpertListInfo.ExpertEntity> experts = info.getList();
            // An empty first page shows a no-data message instead of the list; an empty later page
            // falls through and appends nothing.
            if (page == 1 && experts.isEmpty()) {
                statusLayout.showError("暂无相关数据");
            } else {
                if (page == 1) {
                    // Page 1 replaces everything: clear the items, add the header spacer again,
                    // then load the banner image.
                    adapter.clearItems();
                    if (headerSpace == null) {
                        int height = AbViewUtil.dip2px(getContext(), 96);
                        headerSpace = new SpaceItemDelegate.SpaceItem(height, 0);
                    }
                    adapter.addItem(headerSpace);
                    ImageLoader.loadImage(info.getBanner(), mBgIv, 0);
                }
                adapter.appendItems(experts);

                statusLayout.showContent();
                // Example: page 2 returns with hasMore false, so the footer shows THE_END, and
                // later onLoadMore calls also stop at THE_END without a request.
                hasMore = info.hasMore();
                if (loadMoreFooter != null) {
                    loadMoreFooter.setStatus(hasMore ? LoadMoreFooterView.Status.GONE : LoadMoreFooterView.Status.THE_END);
                }
            }
        }
    }

    @Override
    public void onAttentionResult(boolean success, String msg, int position) {
        dismissLoadingDialog();
        ToastUtil.getInstance(getContext()).showToast(msg);
        if (success) {
            // The presenter has already flipped the entity's follow flag, so rebinding the row at
            // this adapter position updates the icon's selected state.
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void setPresenter(MeetingExpertContract.Presenter presenter) {
        // Replaces the presenter created in onCreate.
        this.presenter = presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Asks the presenter to dispose outstanding api requests when the view is torn down.
        presenter.cancelRequests();
    }

    /**
     * Precondition: the caller has just set loadMoreFooter. LOADING is shown before the request
     * and stays until onExpertListLoaded sets the result status.
     */
    private void updateLoadMoreStatus() {
        if (hasMore) {
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.LOADING);
            presenter.loadMore();
        } else {
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    private void showLoadingDialog() {
        // A new dialog is made on each call, and dismissLoadingDialog closes only the most recent
        // one.
        loadingDialog = new LoadingDialog2();
        loadingDialog.show(getChildFragmentManager(), "dialog");
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
