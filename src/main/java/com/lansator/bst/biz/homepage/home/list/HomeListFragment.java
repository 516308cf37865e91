/*
 * Builds the home page list for one sport on first lazy load, registering a delegate for every
 * item type the home data can contain. It loads data through the data loader, which reports back
 * to onHomeDataLoaded. A successful load replaces all items and then requests adverts, which
 * onResult inserts at the top as a single list entry in place of the previous adverts. The first
 * completed load also posts an ad pop event after a delay. The fragment reloads the same way on
 * pull-to-refresh, retry, login events and a positive result from the analysis detail screen. It
 * also handles claims for return rewards, which removes the reward row, and for coupons, which
 * marks the coupon as claimed.
 */
package com.lansator.bst.biz.homepage.home.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.ApiHeaderConfig;
import com.lansator.bst.api.homepage.home.HomeCallbacks;
import com.lansator.bst.api.homepage.home.HomeRepository;
import com.lansator.bst.api.homepage.home.HomeServerApi;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.homepage.home.HomePageFragment;
import com.lansator.bst.biz.homepage.home.itemDelegate.BannerItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.CommonFreeShareID;
import com.lansator.bst.biz.homepage.home.itemDelegate.CommonShareID;
import com.lansator.bst.biz.homepage.home.itemDelegate.ExpertProductItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.FreeProductID;
import com.lansator.bst.biz.homepage.home.itemDelegate.HomePopProductItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.LiveItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.LoadingItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.ModulesItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.NewBannerItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.NewHotMatchItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.ai.HomeAITJItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.expert.ExpertListItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.limit.HomeLimitItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.news.NewsBigPicItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.news.NewsBigPicTopTitleItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.news.NewsItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.news.NewsThreePicItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.news.NewsTitleItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.product.HomePageExpertInfoItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.product.HomePageExpertRollItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.product.LpHotProductItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.product.NewHotExpertItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.product.ScrollPrizeNewsItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.product.ScrollProductItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.returnx.HomePageReturnItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.returnx.HomeReturnRewardDialog;
import com.lansator.bst.biz.homepage.home.itemDelegate.star.StarRecommendDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.tjAnalysis.TjAnalysisItemDelegate;
import com.lansator.bst.biz.homepage.newbie.item.CouponItemListener;
import com.lansator.bst.biz.homepage.vipWorld.item.CouponListDelegate;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.analysis.list2.AnalysisListItemDelegate;
import com.lansator.bst.common.itemDelegate.AdListItemDelegate;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.image.ParamMap;
import com.lansator.bst.model.home.newbie.CouponListItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.usercenter.BindMobileDialog;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.data.ApiCallbacks;
import com.lansator.sportsapp.account.BallKingDataLoader;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.evbus.AdPopEvent;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.model.home.ReturnRewardInfo;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页列表Fragment
 */
public class HomeListFragment extends LazyLoadFragment implements HomeCallbacks.AdvertiseCallback,
        HomeCallbacks.ReturnRewardCallback,
        LoadingItemDelegate.ItemClickListener,
        HomePageReturnItemDelegate.GetClickListener, TjAnalysisItemDelegate.TjAnalysisPageListener,
        CouponItemListener, AnalysisListItemDelegate.OnItemClickListener, ApiCallbacks.HomeDataCallback,
        StatusLayoutManager.OnRetryListener, RefreshLayout.OnRefreshListener {

    /**
     * Argument key that carries the sport from newInstance to onCreate.
     */
    private static final String KEY_SPORT = "sport";
    private static final String TAG = HomePageFragment.class.getCanonicalName();
    /**
     * Request code for the analysis detail screen; onActivityResult refreshes the list only for
     * this code with RESULT_OK.
     */
    private static final int REQUEST_CODE = 0x12;
    private TjAnalysisItemDelegate tjAnalysisDelegate;

    /**
     * Pool given to the list; combined with setRecycleChildrenOnDetach it receives the list's item
     * views when the layout manager detaches.
     */
    private RecyclerView.RecycledViewPool recycledPool;
    private HomeRepository repository;

    private HomeServerApi serverApi;

    /**
     * 状态管理类
     */
    private StatusLayoutManager stateManager;

    /**
     * 刷新组件
     */
    private RefreshLayout refreshLayout;

    /**
     * 列表组件
     */
    private RecyclerView listView;

    /**
     * 列表适配器
     */
    private DiffDelegateAdapter adapter;

    /**
     * 广告
     */
    private List<AdvertiseItem> adverts;

    /**
     * 赛事
     */
    private String sport;

    /**
     * 接口
     */
    private BallKingDataLoader dataLoader;

    /**
     * 是否是第一次请求
     */
    boolean firstLoad = true;

    private LoadingDialog2 loadingDialog;

    /**
     * The sport is stored in the arguments so that onCreate restores it when the fragment is
     * recreated.
     */
    public static HomeListFragment newInstance(String sport) {

        Bundle args = new Bundle();
        args.putString(KEY_SPORT, sport);
        HomeListFragment fragment = new HomeListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 状态管理类
        stateManager = new StatusLayoutManager.Builder(getContext()).build();
        stateManager.setOnRetryListener(this);
        serverApi = new HomeServerApi(getContext());
        repository = new HomeRepository(getContext());
        dataLoader = new BallKingDataLoader();
        if (getArguments() != null) {
            sport = getArguments().getString(KEY_SPORT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The returned view is the state manager's wrapper around the list layout, which lets it
        // switch between content and error states.
        View view = stateManager.wrapLayoutDefault(R.layout.fragment_common_list);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        listView = view.findViewById(R.id.list_rv);
        return view;
    }

    @Override
    public void lazyLoad() {
        // The adapter, delegates and first request are set up here rather than in onCreateView, so
        // the list loads only when the base class triggers lazy loading.
        super.lazyLoad();
        refreshLayout.setOnRefreshListener(this);

        refreshLayout.setInterceptHorizontalScroll(true);

        adapter = new DiffDelegateAdapter(false, null);
        adapter.delegateManager.addDelegate(new NewHotMatchItemDelegate(getContext()));
        adapter.delegateManager.addDelegate(new NewsItemDelegate(getContext()));
        adapter.delegateManager.addDelegate(new NewsTitleItemDelegate(getContext()));
        adapter.delegateManager.addDelegate(new NewsBigPicItemDelegate(getContext()));
        adapter.delegateManager.addDelegate(new NewsBigPicTopTitleItemDelegate(getContext()));
        adapter.delegateManager.addDelegate(new NewsThreePicItemDelegate());

        ScrollProductItemDelegate scrollProductItemDelegate = new ScrollProductItemDelegate();
        adapter.delegateManager.addDelegate(scrollProductItemDelegate);

        adapter.delegateManager.addDelegate(new ModulesItemDelegate());
        adapter.delegateManager.addDelegate(new SpaceItemDelegate());
        adapter.delegateManager.addDelegate(new LiveItemDelegate(getContext()));

        adapter.delegateManager.addDelegate(new LpHotProductItemDelegate(getContext()));
        adapter.delegateManager.addDelegate(new NewHotExpertItemDelegate(getContext()));
        adapter.delegateManager.addDelegate(new ExpertProductItemDelegate(getContext()));
        adapter.delegateManager.addDelegate(new NewBannerItemDelegate(getContext()));
        adapter.delegateManager.addDelegate(new BannerItemDelegate(getContext()));
        adapter.delegateManager.addDelegate(new FreeProductID());
        adapter.delegateManager.addDelegate(new CommonShareID());
        adapter.delegateManager.addDelegate(new CommonFreeShareID());
        adapter.delegateManager.addDelegate(new ExpertListItemDelegate());
        adapter.delegateManager.addDelegate(new ScrollPrizeNewsItemDelegate());
        adapter.delegateManager.addDelegate(new HomeAITJItemDelegate());
        adapter.delegateManager.addDelegate(new HomeLimitItemDelegate());

        HomePageExpertInfoItemDelegate homePageExpertInfoItemDelegate = new HomePageExpertInfoItemDelegate();
        // This delegate and the roll and analysis delegates below get the sport, so their rows can
        // behave per sport.
        homePageExpertInfoItemDelegate.setTag(sport);
        adapter.delegateManager.addDelegate(homePageExpertInfoItemDelegate);

        adapter.delegateManager.addDelegate(new HomePageExpertRollItemDelegate(sport));
        adapter.delegateManager.addDelegate(new StarRecommendDelegate());

        HomePageReturnItemDelegate returnItemDelegate = new HomePageReturnItemDelegate();
        returnItemDelegate.setListener(this);
        adapter.delegateManager.addDelegate(returnItemDelegate);

        tjAnalysisDelegate = new TjAnalysisItemDelegate(this);
        tjAnalysisDelegate.setListener(this);
        tjAnalysisDelegate.setSports(sport);
        adapter.delegateManager.addDelegate(tjAnalysisDelegate);

        AnalysisListItemDelegate analysisListItemDelegate = new AnalysisListItemDelegate();
        analysisListItemDelegate.setItemClickListener(this);
        adapter.delegateManager.addDelegate(analysisListItemDelegate);

        LoadingItemDelegate loadingItemDelegate = new LoadingItemDelegate();
        loadingItemDelegate.setItemClickListener(this);
        adapter.delegateManager.addDelegate(loadingItemDelegate);

        AdListItemDelegate adListItemDelegate = new AdListItemDelegate();
        // The ad row position comes from the sport: "1" gives "23", "2" gives "24", and any other
        // value, including null (TextUtils.equals accepts null), keeps the initial value.
        String position = "";

        if (TextUtils.equals(sport, "1")) {
            position = "23";
        } else if (TextUtils.equals(sport, "2")) {
            position = "24";
        }
        adListItemDelegate.setPosition(position);
        adapter.delegateManager.addDelegate(adListItemDelegate);

        adapter.delegateManager.addDelegate(new HomePopProductItemDelegate());

        CouponListDelegate couponListDelegate = new CouponListDelegate();
        couponListDelegate.setListener(this);
        adapter.delegateManager.addDelegate(couponListDelegate);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        // Detached children go back to the shared pool instead of being dropped with the layout
        // manager.
        layoutManager.setRecycleChildrenOnDetach(true);
        listView.setLayoutManager(layoutManager);
        // 关闭默认的动画
        listView.setItemAnimator(null);
        recycledPool = new RecyclerView.RecycledViewPool();
        listView.setRecycledViewPool(recycledPool);

        listView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(this);

        refreshLayout.setInterceptHorizontalScroll(true);

        // Starts the first load; the result arrives later in onHomeDataLoaded.
        onRefresh();

        // Registered after setup so login events always find an adapter to refresh; onDestroyView
        // checks the registration before removing it, because lazyLoad may never have run.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPageSelected(int position) {

    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Passes this fragment as the callback, so every load path (refresh, retry, login,
        // activity result) ends in onHomeDataLoaded.
        dataLoader.loadHomeData(getContext(), TAG, sport, this);
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void onRetry() {
        loadData();
    }



    @Override
    public void onPageDataLoaded(int position, HomePageBean.TjAnalysisList data) {

    }

    @Override
    public void onGetClick() {
        // This fragment is the ReturnRewardCallback, so the outcome comes back in
        // onResult(boolean, String, ReturnRewardInfo).
        repository.loadReturnReward(this);
    }

    @Override
    public void onLoginRequired() {
        BindMobileDialog.newInstance(false).show(getChildFragmentManager(), "bindMobileDialog");
    }

    @Override
    public void onItemClick(TjListItem listItem, int pos) {
        // Started for a result so that a RESULT_OK return from the detail screen reloads the list.
        Intent intent = AnalysisDetailActivity.createIntent(getContext(), listItem.getId());
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onItemClick(int pos) {

    }

    @Override
    public void onResult(boolean isOK, List<AdvertiseItem> adverts) {
        // Ignores failures and empty lists, so an earlier advert entry stays in place; otherwise
        // the old list object is removed and the new list is inserted as one item at index 0.
        if (isOK && adverts.size() > 0) {
            // 重置广告
            if (adapter.containsItem(this.adverts)) {
                adapter.removeItem(this.adverts);
            }
            // Kept so the next advert result can find and remove this exact entry.
            this.adverts = adverts;
            adapter.addItemAt(0, adverts);
        }

    }


    @Override
    public void onHomeDataLoaded(int status, @Nullable List<Object> items) {
        // Stops the refresh spinner whatever the outcome.
        refreshLayout.setRefreshing(false);
        if (status == 200 && items != null) {
            stateManager.showContent();
            // A successful load replaces every item, which also drops any adverts shown before, so
            // adverts are requested again right after.
            adapter.replaceItems(items);
            requestHomeData();

        } else if (status == 404) {
            stateManager.showError("");
        } else {
            stateManager.showError("");
        }
        // 弹广告弹框
        showAdPopup();
    }

    /**
     * 请求广告
     */
    private void requestHomeData() {
        // This fragment is passed twice; one argument serves as the AdvertiseCallback, whose
        // onResult inserts the adverts.
        repository.loadAdvertises(this, this);
    }


    /**
     * 首次请求时弹广告
     */
    private void showAdPopup() {
        // The flag is cleared before posting, so only the first completed load, successful or not,
        // fires the event, 800 ms later, on the refresh layout's queue.
        if (firstLoad) {
            firstLoad = false;
            refreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new AdPopEvent());
                }
            }, 800);

        }
    }

    @Override
    public void onResult(boolean isOk, String msg, ReturnRewardInfo info) {
        if (isOk) {
            // The reward dialog is added with commitAllowingStateLoss, so a result that arrives
            // after the host saved its state does not throw.
            HomeReturnRewardDialog dialog = HomeReturnRewardDialog.newInstance(info);
            getChildFragmentManager().beginTransaction().add(dialog, "reward").commitAllowingStateLoss();

            // Removes the first DataBean with type id 26 straight from the adapter's list and
            // reports that index as removed; the loop stops at the first match.
            List<Object> list = adapter.getItems();
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    Object o = list.get(i);
                    if (o instanceof HomePageBean.DataBean && ((HomePageBean.DataBean) o).getTypeId() == 26) {
                        list.remove(o);
                        adapter.notifyItemRemoved(i);
                        break;
                    }
                }
            }
        } else {
            // Failure shows the message from the callback, and the reward row stays.
            ToastUtil.with(getContext()).show(msg);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            onRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        onRefresh();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onCouponClick(final CouponListItem item, int position) {
        //领取
        if (!LoginChecker.ensureLoggedIn(getActivity())) {
            return;
        }
        if (item.isGet()) {
            return;
        }
        Map<String, String> map = new ParamMap<>();
        map.put("ticketId", item.getTicketId());
        // The claim request sends the coupon's ticket id and type "4".
        map.put("type", "4");
        //领取优惠券
        showLoading();
        serverApi.getFilteredResult(map, new ApiCallback<ApiHeaderConfig.ClaimResult>() {
            @Override
            public void onResult(ApiRequestResponse2<ApiHeaderConfig.ClaimResult> response) {
                // The loading dialog is hidden before the error check, so it closes on both
                // success and failure.
                hideLoading();
                if (response.hasException()) {
                    ToastUtil.with(getContext()).show(response.getErrorMessage());
                    return;
                }
                ToastUtil.with(getContext()).show("");

                // On success the coupon gets status "1" locally, and a full rebind shows the
                // change without reloading the list.
                item.setStatus("1");
                adapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * One dialog instance is created lazily and reused for every claim.
     */
    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog2();
        }
        loadingDialog.show(getChildFragmentManager(), null);
    }

    private void hideLoading() {
        // Does nothing if showLoading never ran; the state-loss dismiss does not throw after the
        // host saved its state.
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
        }
    }

}
