/*
 * Shows a chat room list for one activity type: a banner strip on top and paged activity rows
 * below, drawn through a delegate adapter with one delegate per row kind. Banner and list are
 * requested in parallel. Each callback records its result and calls showContentIfReady, which
 * renders only once both have answered and then advances the page counter. Refresh resets this
 * state; load-more re-requests only the list.
 */
package com.lansator.bst.biz.dk.activityChat;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.b.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.bst.api.dkactivity.remote.ReportApi;
import com.lansator.bst.api.dkactivity.remote.ReportCallbacks;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.dk.activityChat.itemDelegate.DkChatBannerItemDelegate;
import com.lansator.bst.biz.dk.activityList.itemDelegate.DkActBannerItemDelegate;
import com.lansator.bst.biz.dk.activityList.itemDelegate.DkActCoverDelegate;
import com.lansator.bst.biz.dk.activityList.itemDelegate.DkActLabelItemDelegate;
import com.lansator.bst.biz.dk.activityList.itemDelegate.DkActLocTimeItemDelegate;
import com.lansator.bst.biz.dk.activityList.itemDelegate.DkActTitleItemDelegate;
import com.lansator.bst.biz.dk.activityList.itemDelegate.DkActTypeItemDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.dklive.DkActChatBanner;
import com.lansator.sportsapp.model.dklive.DkActivity;
import com.lansator.sportsapp.util.CoverViewManager;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 大咖活动聊天室fragment
 */

public class DkActChatFragment extends LazyLoadFragment implements LoadMoreDelegate.LoadMoreListener, ReportCallbacks.BannerCallback, ReportCallbacks.ListCallback, RefreshLayout.OnRefreshListener {

    private static final String TYPE_ID_ARG = "type_id";

    public static DkActChatFragment newInstance(String typeId) {
        DkActChatFragment fragment = new DkActChatFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE_ID_ARG, typeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private ReportApi api;
    @BindView(R.id.refresh_layout)
    RefreshLayout refreshLayout;
    @BindView(R.id.fl_act_chat_root)
    FrameLayout rootFl;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    DiffDelegateAdapter adapter;

    private LoadMoreFooterView footerView;
    /**
     * Next page to request; starts at 1 and is advanced only after a page has been rendered, so a
     * retry asks for the same page again.
     */
    private int page = 1;
    /**
     * Each flag is set when its request answers; content is rendered only when both are true, so
     * the banner and the first list page appear together.
     */
    private boolean bannerLoaded, listLoaded;
    private DkActChatBanner.BannerWrapper banner;
    private DkActivity activity;

    private String typeId;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.api = new ReportApi();

        Bundle bundle = getArguments();
        if (bundle != null) {
            typeId = bundle.getString(TYPE_ID_ARG);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dk_act_chat, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout.setOnRefreshListener(this);

        Context context = getContext();

        adapter = new DiffDelegateAdapter(true, this);
        adapter.delegates.addDelegate(new DkChatBannerItemDelegate());
        adapter.delegates.addDelegate(new DkActBannerItemDelegate(context));
        adapter.delegates.addDelegate(new DkActTypeItemDelegate(getChildFragmentManager()));
        adapter.delegates.addDelegate(new DkActCoverDelegate(context, true));// 覆盖物
        adapter.delegates.addDelegate(new DkActLocTimeItemDelegate(context));// 地点 时间
        adapter.delegates.addDelegate(new DkActLabelItemDelegate(getChildFragmentManager()));// 标签
        adapter.delegates.addDelegate(new DkActTitleItemDelegate(context));// 标题

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        loadData(true);
    }

    /**
     * Fires the banner and list requests together without waiting; the order in which their
     * callbacks arrive does not matter because showContentIfReady checks both flags.
     */
    private void loadData(boolean showProgress) {
        if (showProgress) {
            CoverViewManager.getInstance().showProgress(rootFl, null);
        }
        api.loadBanner(this, this);
        api.loadActivityList(this,typeId,page,this);
    }


    /**
     * 判断是否所有的数据已经加载,只有当所有的数据加载完毕后才显示
     */
    private void showContentIfReady(){
        boolean allLoaded = bannerLoaded && listLoaded;
        if (allLoaded) {
            // On a load-more round the footer is hidden before the new rows are appended.
            if (page > 1 && footerView != null) {
                footerView.setStatus(LoadMoreFooterView.Status.GONE);
            }
            refreshLayout.setRefreshing(false);
            CoverViewManager.getInstance().removeCover(rootFl);
            // Worked example: on first load page is 1, so the banner plus the list rows are handed
            // over as page 1 and page becomes 2; the next load-more then asks for page 2.
            adapter.updateItems(page,buildItems());
            page++;
        }
    }

    /**
     * 构建adapter的数据
     */
    private List<Object> buildItems() {
        List<Object> items = new ArrayList<>();
        // The banner wrapper is only put at the top of the first page; later pages carry list rows
        // only.
        if (banner != null && page == 1) {
            items.add(banner);
        }
        if (activity != null) {
            items.addAll(activity.getRvList(false));
        }
        return items;
    }


    @Override
    public void onBannerResult(boolean success, String msg, DkActChatBanner.BannerWrapper banner) {
        if (success && banner != null) {
            bannerLoaded = true;
            this.banner = banner;
            showContentIfReady();
        } else {
            // On failure or a null banner the flag stays false, so nothing is rendered; past the
            // first page with a known footer it is marked as the end, otherwise the whole area
            // shows the error cover, whose click reloads with the progress cover.
            if (page > 1 && footerView != null) {
                footerView.setStatus(LoadMoreFooterView.Status.THE_END);
            } else {
                CoverViewManager.getInstance().showNetworkError(rootFl, null, "暂无数据", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData(true);
                    }
                });
            }
        }
    }

    @Override
    public void onListResult(boolean success, String msg, DkActivity activity) {
        // The flag is set whatever success says; a null activity only means buildItems adds no
        // list rows.
        listLoaded = true;
        this.activity = activity;
        showContentIfReady();
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh starts over at page 1 with both flags cleared, and passes false so no
        // progress cover is laid over the list while the refresh spinner shows; showContentIfReady
        // stops that spinner.
        this.page = 1;
        this.listLoaded = false;
        this.bannerLoaded = false;
        loadData(false);
    }

    @Override
    public void onLoadMore(RecyclerView rv,LoadMoreFooterView fv) {
        // Only the list is re-requested; bannerLoaded is still true from the earlier round, so the
        // list answer alone triggers the render, and buildItems leaves the banner out because page
        // is above 1.
        this.listLoaded = false;
        this.footerView = fv;
        api.loadActivityList(this,typeId,page,this);
    }

    @Override
    public void onRetry(LoadMoreFooterView fv) {
        // Because page only advances after a successful render, this asks again for the same page
        // the failed load-more wanted.
        fv.setStatus(LoadMoreFooterView.Status.LOADING);
        api.loadActivityList(this,typeId,page,this);
    }
}
