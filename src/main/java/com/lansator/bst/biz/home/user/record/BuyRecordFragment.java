/*
 * Shows the user's purchase log as a paged list fetched from UserColumnApi twenty rows at a time.
 * The status wrapper is built in onCreate and the list view is found in onViewCreated. The adapter
 * is attached only in lazyLoad, which then requests the first page. Later pages come through the
 * load-more and footer-retry callbacks, which share pageNo, hasMore and the last footer with
 * loadBuyRecords; its callback advances pageNo only while the server reports another page.
 */
package com.lansator.bst.biz.home.user.record;

import android.os.Bundle;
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
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.home.UserColumnApi;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.model.account.UserBuyLogInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * Des:购买记录
 */
public class BuyRecordFragment extends LazyLoadFragment implements LoadMoreDelegate.LoadMoreListener, StatusLayoutManager.OnRetryListener {
    private StatusLayoutManager pageStateManager;
    private DiffDelegateAdapter adapter;
    private RecyclerView recyclerView;
    private UserColumnApi userColumnApi;
    /**
     * Next page to request, starting at 1. It goes up after a successful load only when more pages
     * remain, and the full-page retry sets it back to 1.
     */
    private int pageNo = 1;
    /**
     * The server's hasNext from the last successful page; while it is false, load-more requests
     * only mark the footer as the end.
     */
    private boolean hasMore = false;
    /**
     * Footer from the last load-more or footer-retry callback, kept so the async result can update
     * it; null until the first such callback.
     */
    private LoadMoreFooterView loadMoreFooter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageStateManager = new StatusLayoutManager.Builder(getContext()).build();
        pageStateManager.setOnRetryListener(this);

        userColumnApi = new UserColumnApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return pageStateManager.wrapLayoutDefault(R.layout.fragment_user_overage_record_buy);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.list_rv);
    }

    /**
     * Builds the list and adapter here rather than in onViewCreated, so no request is made until
     * the base class calls lazyLoad; the adapter gets this fragment as its load-more listener.
     */
    @Override
    public void lazyLoad() {
        super.lazyLoad();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .size(1)
                .color(ContextCompat.getColor(getContext(), R.color.light_gray))
                .build());

        adapter = new DiffDelegateAdapter(true, this);
        adapter.delegateManager.addDelegate(new UserBuyRecordItemDelegate());
        recyclerView.setAdapter(adapter);
        loadBuyRecords();
    }

    /**
     * Retry from the full-page error view starts over from page 1.
     */
    @Override
    public void onRetry() {
        pageNo = 1;
        loadBuyRecords();
    }

    @Override
    public void onLoadMore(RecyclerView adapter, LoadMoreFooterView headerFooterViewHolder) {
        loadMoreFooter = headerFooterViewHolder;
        if (hasMore) {
            loadBuyRecords();
        } else {
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    /**
     * Retry tapped on the footer after a failed page; it acts like onLoadMore and asks for the
     * same pageNo again, because a failure does not advance it.
     */
    @Override
    public void onRetry(LoadMoreFooterView footerView) {
        loadMoreFooter = footerView;
        if (hasMore) {
            loadBuyRecords();
        } else {
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    /**
     * Requests page pageNo with a page size of "20". Example: page 1 returns rows with hasNext
     * true, so they are shown, the footer is hidden and pageNo becomes 2; if page 2 then fails,
     * only the footer shows ERROR.
     */
    private void loadBuyRecords() {
        userColumnApi.getBuyLog(pageNo, "20", new ApiCallback<UserBuyLogInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<UserBuyLogInfo> response) {
                if (response.hasException()) {
                    // A later-page failure with a footer only marks the footer; a first-page
                    // failure, or one before any footer exists, shows the full-page error view
                    // with its retry.
                    if (pageNo > 1 && loadMoreFooter != null) {
                        loadMoreFooter.setStatus(LoadMoreFooterView.Status.ERROR);
                    } else {
                        pageStateManager.showErrorDefault();
                    }
                } else {
                    UserBuyLogInfo info = response.getData();

                    // Any empty page, first or later, switches to the "no purchase records"
                    // message and returns before hasMore or pageNo change.
                    if (info.getList().size() == 0) {
                        pageStateManager.showError("暂无购买记录");
                        return;
                    }
                    List<UserBuyLogInfo.ListEntity> list = info.getList();
                    // Hands the adapter the page number together with the new rows.
                    adapter.updateItems(pageNo,list);

                    hasMore = info.isHasNext();

                    if (loadMoreFooter != null) {
                        loadMoreFooter.setStatus(hasMore ? LoadMoreFooterView.Status.GONE : LoadMoreFooterView.Status.THE_END);
                    }

                    // Advanced only here, so after a failure or the final page pageNo still names
                    // the page last requested.
                    if (hasMore) pageNo++;
                    pageStateManager.showContent();
                }
            }
        });
    }
}
