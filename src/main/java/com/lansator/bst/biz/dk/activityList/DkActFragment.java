/*
 * Shows a paged list of activity entries for one type id in a RecyclerView whose rows are drawn by
 * a set of item delegates. onViewCreated builds the adapter and asks FreeAreaLoader for
 * advertisements. Its onResult callback stores them and starts the first load, so no list request
 * is sent before the ad request answers. Each load sends typeId and page to ReportApi, and
 * onDkActivityLoaded renders the reply and advances page. Pull-to-refresh resets page to 1, while
 * load-more and retry reuse the current page, which after each success is the next unseen one.
 */
package com.lansator.bst.biz.dk.activityList;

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
import com.lansator.bst.api.dkactivity.report.ReportApi;
import com.lansator.bst.api.dkactivity.report.ReportCallbacks;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.dk.activityList.itemDelegate.DKActRollMessageDelegate;
import com.lansator.bst.biz.dk.activityList.itemDelegate.DkActBannerItemDelegate;
import com.lansator.bst.biz.dk.activityList.itemDelegate.DkActBannerNewItemDelegate;
import com.lansator.bst.biz.dk.activityList.itemDelegate.DkActCoverDelegate;
import com.lansator.bst.biz.dk.activityList.itemDelegate.DkActLabelItemDelegate;
import com.lansator.bst.biz.dk.activityList.itemDelegate.DkActLocTimeItemDelegate;
import com.lansator.bst.biz.dk.activityList.itemDelegate.DkActTitleItemDelegate;
import com.lansator.bst.biz.dk.activityList.itemDelegate.DkActTypeChildItemDelegate;
import com.lansator.bst.biz.dk.activityList.itemDelegate.DkActTypeItemDelegate;
import com.lansator.bst.biz.product.freeball.FreeAreaCallbacks;
import com.lansator.bst.biz.product.freeball.FreeAreaLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.dklive.DkActivity;
import com.lansator.sportsapp.util.CoverViewManager;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;

public class DkActFragment extends LazyLoadFragment implements LoadMoreDelegate.LoadMoreListener, ReportCallbacks.ActivityCallback,
        DkActTypeChildItemDelegate.OnTypeClickListener, FreeAreaCallbacks.AdvertiseCallback, RefreshLayout.OnRefreshListener {
    public static final String TYPE_ID_2009 = "2009";
    public static final String TYPE_ID_2001 = "2001";
    /**
     * Bundle key shared by newInstance and onCreate for the type id.
     */
    public static final String ARG_ID = "id";

    @BindView(R.id.refresh_layout)
    RefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.root_fl)
    FrameLayout rootFl;

    private DiffDelegateAdapter adapter;

    /**
     * Type id sent with every list request; it starts at "2002" and is replaced by the fragment
     * argument in onCreate and by onTypeClick.
     */
    private String typeId = "2002";
    /**
     * Next page to request. It is incremented only after a reply has been rendered, so a failed
     * request is retried with the same number.
     */
    private int page = 1;

    /**
     * Footer handed in by the last onLoadMore. While it is null, a failed later page falls through
     * to the full-screen handling instead of marking the end.
     */
    private LoadMoreFooterView loadMoreFooter;

    private ReportApi dkActPresenter;

    FreeAreaLoader freeBallPresenter;

    /**
     * Advertisements from the ad request; they become a row on the first page only.
     */
    List<AdvertiseItem> banners;

    public static DkActFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString(ARG_ID, id);
        DkActFragment fragment = new DkActFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the default type id is kept; with an argument but no id in it, typeId
        // becomes null.
        if (getArguments() != null) {
            typeId = getArguments().getString(ARG_ID);
        }
        // Created here so it exists before onViewCreated starts the chain that ends in loadData.
        dkActPresenter = new ReportApi();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dk_act, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = getContext();

        freeBallPresenter = new FreeAreaLoader();

        refreshLayout.setOnRefreshListener(this);


        // The fragment is passed in as the load-more listener, so the adapter's load-more and
        // retry events come back to onLoadMore and onRetry.
        adapter = new DiffDelegateAdapter(true, this);

        // 活动分类
        DkActTypeItemDelegate dkActTypeItemDelegate = new DkActTypeItemDelegate(getChildFragmentManager());
        // Clicks in the category row come back to onTypeClick.
        dkActTypeItemDelegate.setListener(this);

        // banner
        DkActBannerNewItemDelegate bannerNewItemDelegate = new DkActBannerNewItemDelegate(context);
        DkActBannerItemDelegate act2DelBanner = new DkActBannerItemDelegate(context);
        adapter.delegateManager.addDelegate(bannerNewItemDelegate);
        adapter.delegateManager.addDelegate(act2DelBanner);
        adapter.delegateManager.addDelegate(dkActTypeItemDelegate);
        adapter.delegateManager.addDelegate(new DKActRollMessageDelegate(context));
        adapter.delegateManager.addDelegate(new DkActCoverDelegate(context,false));
        adapter.delegateManager.addDelegate(new DkActLocTimeItemDelegate(context));
        adapter.delegateManager.addDelegate(new DkActLabelItemDelegate(getChildFragmentManager()));
        adapter.delegateManager.addDelegate(new DkActTitleItemDelegate(context));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        // The list is first loaded from onResult once this request answers, whether it succeeded
        // or not.
        freeBallPresenter.loadAdvertise(getActivity(),"16",this);
    }

    /**
     * Shows the progress cover over rootFl only when asked; refresh, load-more and retry pass
     * false.
     */
    private void loadData(boolean showProgress) {
        if (showProgress) {
            CoverViewManager.getInstance().showProgress(rootFl, null);
        }
        dkActPresenter.loadDkActivity(this, typeId, page, this);
    }

    /**
     * Clears the refresh indicator and the cover before anything else, so both are reset on every
     * outcome.
     */
    @Override
    public void onDkActivityLoaded(boolean isSuccess, String msg, DkActivity data) {
        refreshLayout.setRefreshing(false);
        CoverViewManager.getInstance().removeCover(rootFl);
        // A failure that still carries data falls through and is rendered. With no usable reply, a
        // later page that has a footer is marked as the end; a null reply in any other case shows
        // an error cover whose click reloads with progress.
        if (!isSuccess || (null == data)) {
            if (page > 1 && null != loadMoreFooter) {
                loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
                return;
            }
            if (null == data) {
                CoverViewManager.getInstance()
                        .showNetworkError(rootFl, null, "暂无数据", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData(true);
                            }
                        });
                return;
            }
        }
        // A successful later page hides the footer before its items are added.
        if (page > 1 && null != loadMoreFooter) {
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);

        }
        // getRvList is told whether this reply is page 1.
        List<Object> list = data.getRvList(page == 1);
        // The ad row goes at index 0 when the response has no banner of its own, and at index 1
        // otherwise. Index 1 needs the list to hold at least one item. This runs only for the
        // first page.
        if (data.getBenner()==null||data.getBenner().isEmpty()){
            if (page == 1 && banners != null && banners.size() > 0) {
                list.add(0,new DkActivity.NewBannerWrapper(banners));
            }
        }else {
            if (page == 1 && banners != null && banners.size() > 0) {
                list.add(1,new DkActivity.NewBannerWrapper(banners));
            }
        }

        // updateItems gets the page number of this reply, and page is then advanced. Example:
        // after page 1 is rendered, page becomes 2, so the next load-more asks for page 2.
        adapter.updateItems(page, list);
        page++;
    }

    @Override
    public void onRefresh() {
        // Restarting at 1 makes the next reply count as the first page, which also puts the ad row
        // back in.
        page = 1;
        loadData(false);
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView, LoadMoreFooterView footer) {
        // The footer is kept so that onDkActivityLoaded can set it to the end or hidden state.
        loadMoreFooter = footer;
        loadData(false);
    }

    @Override
    public void onRetry(LoadMoreFooterView footer) {
        // Shows the loading state on the footer, then repeats the request for the same page, which
        // was not advanced after the failure.
        footer.setStatus(LoadMoreFooterView.Status.LOADING);
        loadData(false);
    }

    @Override
    public void onTypeClick(DkActivity.TypeBean typeBean) {
        // Only the stored id and the refresh indicator change here; this method sends no request
        // itself.
        if (null != typeBean) {
            typeId = typeBean.getId();
            refreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void onResult(boolean isSuccess, String errorInfo, List<AdvertiseItem> datas) {
        // isSuccess and errorInfo are not checked: datas is stored as given, possibly null, and
        // the list load starts either way.
        this.banners = datas;
        loadData(true);
    }
}
