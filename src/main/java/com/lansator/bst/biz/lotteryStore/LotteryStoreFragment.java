/*
 * Shows a lottery store home screen: a RecyclerView filled with a banner list followed by the
 * mixed items that LotteryHome builds. lazyLoad sets up the adapter and starts two parallel
 * requests. Each callback stores its result and sets a flag, and refreshViews builds the list only
 * once both flags are set. Pull-to-refresh, the error-cover retry and a login event start the
 * requests again. A filter selection rebuilds the list from cached data with a new location code,
 * without a network call.
 */
package com.lansator.bst.biz.lotteryStore;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.bst.api.lottery.LotteryStoreCallbacks;
import com.lansator.bst.api.lottery.LotteryStoreRepository;
import com.lansator.bst.api.product.ProductListItemDelegate;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.lotteryStore.itemDelegate.FinancialMethodID;
import com.lansator.bst.biz.lotteryStore.itemDelegate.GoldProductID;
import com.lansator.bst.biz.lotteryStore.itemDelegate.HomeBannerID;
import com.lansator.bst.biz.lotteryStore.itemDelegate.HotExpertID;
import com.lansator.bst.biz.lotteryStore.itemDelegate.LotteryFilterItemDelegate;
import com.lansator.bst.biz.lotteryStore.itemDelegate.ProductFilterID;
import com.lansator.bst.biz.lotteryStore.itemDelegate.ProductGroupID;
import com.lansator.bst.biz.lotteryStore.itemDelegate.ScrollProductID;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.model.guess.HomeBanner;
import com.lansator.bst.model.guess.LotteryHome;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.holder.BlankClickListener;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.util.CoverViewManager;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 体彩
public class LotteryStoreFragment extends LazyLoadFragment implements LotteryStoreCallbacks.HomeBannerCallback, LotteryStoreCallbacks.LotteryHomeCallback, ProductFilterID.OnFilterSelectedListener, RefreshLayout.OnRefreshListener {
    /**
     * Argument key written by newInstance and read in onViewCreated; if the fragment has no
     * arguments, topBar stays false.
     */
    private static final String TOP_BAR_ARG_KEY = "isTopBar";
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.root_fl)
    FrameLayout rootFl;
    @BindView(R.id.refresh_layout)
    RefreshLayout refreshLayout;
    private DiffDelegateAdapter adapter;

    /**
     * Passed to getMultiTypeList on every rebuild. It starts empty, only onFilterSelected changes
     * it, and reset leaves it alone, so a refresh keeps the chosen filter.
     */
    private String locationCode = "";
    private LotteryStoreRepository storeApi;
    private List<HomeBanner> banners;
    private LotteryHome lotteryHome;
    /**
     * Gate for refreshViews: each flag is set by its own callback and cleared by reset, so the
     * list is built only after both responses of a round are in.
     */
    private boolean homeLoaded, bannersLoaded;
    private BlankClickListener retryListener;
    /**
     * 48dp top inset, so progress and error covers drawn on rootFl start that far below its top
     * edge.
     */
    private Rect contentInsets;

    @BindView(R.id.near_tv)
    TextView nearTv;
    @BindView(R.id.top_bar_view)
    RelativeLayout top_bar_view;
    @BindView(R.id.linear_view)
    LinearLayout linear_view;
    boolean  topBar;

    /**
     * @param isTopBar 为true时隐藏顶部搜索view
     */
    public static LotteryStoreFragment newInstance(boolean isTopBar) {
        // The flag travels in the arguments Bundle rather than a field, so it is still there when
        // the system recreates the fragment from its arguments.
        LotteryStoreFragment fragment = new LotteryStoreFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(TOP_BAR_ARG_KEY,isTopBar);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        storeApi = new LotteryStoreRepository();
        contentInsets = new Rect(0, (int) ScreenUtil.dip2px(getContext(), 48), 0, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lottery_store, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (null != args) {
            topBar = args.getBoolean(TOP_BAR_ARG_KEY);
        }

        // Either condition hides the top bar; linear_view then wraps its content with no offset.
        // Otherwise it fills the parent and is pushed down 48dp, matching contentInsets.
        if(AppConfig.isLoading||topBar)
        {
            top_bar_view.setVisibility(View.GONE);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, 0);
            linear_view.setLayoutParams(params);
        }else
        {
            top_bar_view.setVisibility(View.VISIBLE);
            int tabhight =(int)ScreenUtil.dip2px(getActivity(),48);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            params.setMargins(0, tabhight, 0, 0);
            linear_view.setLayoutParams(params);
        }


    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Registration happens here, not in onCreate, and onDestroy unregisters, so login events
        // reach the fragment only after lazyLoad has run.
        EventBus.getDefault().register(this);
        refreshLayout.setOnRefreshListener(this);

        // 注册项
        adapter = new DiffDelegateAdapter(false, null);
        adapter.delegateManager.addDelegate(11, new FinancialMethodID());
        adapter.delegateManager.addDelegate(12, new HotExpertID());
        adapter.delegateManager.addDelegate(13, new GoldProductID());
        adapter.delegateManager.addDelegate(14, new ScrollProductID());
        adapter.delegateManager.addDelegate(17, new SpaceItemDelegate());
        adapter.delegateManager.addDelegate(18, new HomeBannerID());
        adapter.delegateManager.addDelegate(19, new ProductGroupID());
        LotteryFilterItemDelegate itemDelegate = new LotteryFilterItemDelegate();
        itemDelegate.setListener(this);
        adapter.delegateManager.addDelegate(20, itemDelegate);
        adapter.delegateManager.addDelegate(21, new ProductListItemDelegate(getActivity()));
        // 布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // When the RecyclerView is detached, its children are returned to the pool set on the next
        // lines.
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(pool);
        recyclerView.setAdapter(adapter);

        // Retry from the error cover starts a full round again: reset clears the flags and cached
        // data, and loadData shows the progress cover.
        retryListener = new BlankClickListener() {
            @Override
            public void onClick(View v) {
                reset();
                loadData(true);
            }
        };

        loadData(true);
    }

    private void loadData(boolean showCover) {
        if (showCover) {
            CoverViewManager.getInstance().showProgress(rootFl, contentInsets);
        }

        // The two requests run independently and may answer in either order; the completion flags
        // make the order irrelevant.
        storeApi.loadLotteryHome(getContext(), this);

        storeApi.loadHomeBanners(getContext(), this);
    }

    private void reset() {
        // Clearing both flags makes refreshViews ignore filter changes until a new pair of
        // responses has arrived.
        homeLoaded = bannersLoaded = false;
        lotteryHome = null;
        banners = null;
    }

    @Override
    public void onResult(boolean success, LotteryHome data) {
        // success is not checked: a failed call still counts as loaded, and a null result later
        // triggers the error cover.
        this.homeLoaded = true;
        this.lotteryHome = data;
        refreshViews();
    }

    @Override
    public void onResult(boolean success, List<HomeBanner> list) {
        this.bannersLoaded = true;
        this.banners = list;

        refreshViews();
    }

    private void refreshViews() {
        // Example: home answers first, so homeLoaded is true and bannersLoaded false, and the
        // method returns. When the banners arrive, both are true and the list is built.
        if (!homeLoaded || !bannersLoaded) return;

        CoverViewManager.getInstance().removeCover(rootFl);
        refreshLayout.setRefreshing(false);

        List<Object> data = new ArrayList<>();
        if (null != banners && !banners.isEmpty()) {
            // The whole banner list goes in as one element, so the banner delegate receives a
            // List. With 3 banners and 5 home items, the adapter gets 6 items.
            data.add(banners);
        }
        if (null != lotteryHome) {
            // The near-store entry is shown only when the home data says location is available;
            // its click opens NearStoreActivity.
            nearTv.setVisibility(lotteryHome.isLocation() ? View.VISIBLE : View.GONE);
            data.addAll(lotteryHome.getMultiTypeList(getContext(), locationCode));
        }
        adapter.replaceItems(data);

        // Banners may already be on screen; the error cover is layered over them.
        if (null == lotteryHome) {
            CoverViewManager.getInstance().showNetworkError(rootFl, contentInsets, "暂无数据", retryListener);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // Flags are not reset here, so each result that arrives rebuilds the list at once, paired
        // with the other request's cached data.
        loadData(true);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // No cover is shown, because the refresh spinner is visible; refreshViews stops it once
        // both responses are back.
        reset();
        loadData(false);
    }

    @OnClick(R.id.near_tv)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.near_tv) {
            startActivity(new Intent(getContext(), NearStoreActivity.class));
        }
    }

    @Override
    public void onFilterSelected(View view, String locationCode) {
        // Rebuilds from cached data only. During a refresh round the gate returns early, and the
        // new code is applied when the round completes.
        this.locationCode = locationCode;
        refreshViews();
    }
}
