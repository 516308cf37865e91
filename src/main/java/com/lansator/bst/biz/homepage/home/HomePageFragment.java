/*
 * Builds the home feed screen: a main vertical list of many item types, a horizontal new-product
 * panel at the bottom, and two floating filter menus named Lc and Jc. Loading starts on first lazy
 * load, or at once in onViewCreated when the fragment is not inside a view pager; the repositories
 * reply through the many callback methods below, in no fixed order. Because the ad list and the
 * feed can arrive in either order, the adsLoaded and dataLoaded flags let whichever arrives second
 * place the ads at position 0. News paging appends pages keyed on lastNewsId, and a hot-match tab
 * rebuilds the list from the cached feed items plus analysis rows. Filter types received per key
 * become floating buttons whose choice is written into the shared TjAnalysisItemDelegate.
 */
package com.lansator.bst.biz.homepage.home;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.b.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.bst.api.homepage.home.HomeCallbacks;
import com.lansator.bst.api.homepage.home.HomeRepository;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.cart.CartAnimator;
import com.lansator.bst.biz.homepage.home.itemDelegate.BannerItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.BottomNewProductItemDelegate;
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
import com.lansator.bst.biz.homepage.home.itemDelegate.star.StarRecommendDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.ai.HomeAITJItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.expert.ExpertListItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.limit.HomeLimitItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.news.NewsBigPicItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.news.NewsBigPicTopTitleItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.news.NewsItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.news.NewsThreePicItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.news.NewsTitleItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.product.HomePageExpertInfoItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.product.LpHotProductItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.product.NewHotExpertItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.product.ScrollPrizeNewsItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.product.ScrollProductItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.returnx.HomePageReturnItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.returnx.HomeReturnRewardDialog;
import com.lansator.bst.biz.homepage.home.itemDelegate.tjAnalysis.TjAnalysisItemDelegate;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.analysis.list2.AnalysisListItemDelegate;
import com.lansator.bst.common.itemDelegate.AdListItemDelegate;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.model.home.homepage.HomeFilterType;
import com.lansator.bst.model.home.homepage.HomeHotMatchList;
import com.lansator.bst.model.home.homepage.HomeNewProduct;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.account.BallKingDataLoader;
import com.lansator.sportsapp.biz.home.routing.PageRouter;
import com.lansator.sportsapp.biz.usercenter.BindMobileDialog;
import com.lansator.sportsapp.api.ApiCallbacks;
import com.lansator.sportsapp.holder.BlankClickListener;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.evbus.AdPopEvent;
import com.lansator.sportsapp.model.home.AnalysisListItem;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.model.home.ReturnRewardInfo;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.CoverViewManager;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomePageFragment extends LazyLoadFragment implements
        LoadMoreDelegate.LoadMoreListener
        , HomeCallbacks.AdvertiseCallback
        , HomeCallbacks.NewProductCallback, HomeCallbacks.FilterTypeCallback
        , HomeCallbacks.HotMatchCallback
        , HomeCallbacks.NewsListCallback
        , HomeCallbacks.ReturnRewardCallback
        , LoadingItemDelegate.ItemClickListener
        , HomePageReturnItemDelegate.GetClickListener
        , TjAnalysisItemDelegate.TjAnalysisPageListener
        , AnalysisListItemDelegate.OnItemClickListener
        , AnalysisListItemDelegate.OnCartClickListener
        , ApiCallbacks.AdvertiseListCallback
        , RefreshLayout.OnRefreshListener {
    /**
     * Request code for the analysis detail screen; onActivityResult matches it and refreshes the
     * whole feed when that screen returns RESULT_OK.
     */
    private static final int REQUEST_ANALYSIS_DETAIL = 17;
    /**
     * Argument key read in onCreate; when it is false, onViewCreated requests data itself instead
     * of waiting for lazyLoad.
     */
    public static final String INSIDE_VP_KEY = "inside_vp";
    private static final String TAG = HomePageFragment.class.getCanonicalName();

    /**
     * Both FILTER values are unused in this class; the filter menus are chosen by the key string
     * and by tabType instead.
     */
    private static final int FILTER_LC = 0;
    private static final int FILTER_JC = 1;

    /**
     * Equal to TAB_HOT_MATCH; updateFilterButtons compares against this one, and the hot-match
     * onResult compares against the other.
     */
    private static final int TAB_HOT_MATCH_ALT = 2;
    /**
     * tabType values 0 and 1 decide whether updateFilterButtons may show the Lc or the Jc menu.
     */
    private static final int TAB_NEWS_A = 0;
    private static final int TAB_NEWS_B = 1;

    /**
     * Alpha of an idle filter menu, applied when its buttons are built and one second after it
     * collapses.
     */
    private static final float FILTER_DIM_ALPHA = 0.6f;

    /**
     * Position value that onItemClick(int) ignores.
     */
    private static final int NO_SELECTION = -1;
    private static final int TAB_HOT_MATCH = 2;

    @BindView(R.id.bottom_title_tv)
    TextView bottomTitleTv;
    @BindView(R.id.new_count_tv)
    TextView newCountTv;
    @BindView(R.id.bottom_rv)
    RecyclerView bottomRv;
    @BindView(R.id.bottom_ll)
    LinearLayout bottomLl;
    /**
     * Footer from the latest onLoadMore; the paged onResult writes its status, so onLoadMore
     * stores it before starting the request.
     */
    private LoadMoreFooterView footerView;
    @BindView(R.id.floatFilterLc)
    FloatingActionsMenu floatFilterLc;
    @BindView(R.id.floatFilterJc)
    FloatingActionsMenu floatFilterJc;

    @BindView(R.id.root_fl)
    FrameLayout rootFl;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.look_more_tv)
    LinearLayout lookMoreTv;
    @BindView(R.id.refresh_layout)
    RefreshLayout refreshLayout;

    /**
     * Whether the bottom panel is raised; toggleBottomPanel flips it before choosing the animation
     * direction.
     */
    private boolean expanded;

    private DiffDelegateAdapter bottomAdapter;
    private DiffDelegateAdapter mainAdapter;
    private HomeRepository homeApi;
    private BallKingDataLoader statsHelper;
    private RecyclerView.RecycledViewPool viewPool;
    private LinearLayoutManager layoutManager;
    private TjAnalysisItemDelegate tjDelegate;
    /**
     * Last ad list received, null until the first ad callback; refreshHotMatchList re-inserts it
     * at position 0 on every rebuild.
     */
    private List<AdvertiseItem> ads;
    /**
     * Last successful feed list, kept so the hot-match tab can rebuild the list without another
     * feed request.
     */
    private List<Object> items;

    private boolean insideViewPager = true;
    /**
     * Null means the hot-match rows are not loaded, so a tap on the loading row starts a load;
     * onRefresh sets it back to null.
     */
    private List<AnalysisListItem> analysisList;
    /**
     * Paging cursor: the id of the last news entry in the latest page, passed to loadNewsMore and
     * reset by onRefresh.
     */
    private String lastNewsId = "";

    /**
     * The two flags record which of the ad and feed replies has arrived, so the later one inserts
     * the ads; refresh and retry clear both.
     */
    private boolean adsLoaded = false;
    private boolean dataLoaded = false;
    /**
     * Cleared on first use, so the ad popup event is posted at most once per fragment instance.
     */
    boolean popPending = true;

    private int tabType = TAB_NEWS_A;
    /**
     * Filter lists keyed by the numeric value of the key string that arrives with them.
     */
    private SparseArrayCompat<List<HomeFilterType>> filterCache;
    private HideMenuRunnable lcHideRunnable;
    private HideMenuRunnable jcHideRunnable;

    /**
     * Set from onPageSelected as tabPos minus 1; filter menus show only while it is above 0 and
     * below the last visible position.
     */
    private int scrollPosition = 0;

    private BlankClickListener retryListener;

    /**
     * Factory that stores the view-pager flag in the arguments, where onCreate reads it back.
     */
    public static HomePageFragment newInstance(boolean insideViewPager) {

        HomePageFragment fragment = new HomePageFragment();
        Bundle args = new Bundle();
        args.putBoolean(INSIDE_VP_KEY, insideViewPager);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The filter cache exists from construction, before any filter callback can write to it.
     */
    public HomePageFragment() {
        filterCache = new SparseArrayCompat<>();
    }

    /**
     * Covers the root with a progress view first; onHomeDataLoaded removes it when the feed reply
     * arrives.
     */
    @Override
    public void lazyLoad() {
        super.lazyLoad();
        CoverViewManager.getInstance().showProgress(rootFl, null);
        loadData();
    }

    /**
     * Starts two requests, one through HomeRepository and one through BallKingDataLoader; their
     * replies may come back in either order.
     */
    private void loadData() {
        homeApi.loadAdvertises(this, this);
        statsHelper.loadAdList(getContext(), TAG, this);
    }

    /**
     * Requests the page after lastNewsId; the reply arrives at the paged onResult.
     */
    private void loadMoreData() {
        homeApi.loadNewsMore(this, lastNewsId, this);
    }

    /**
     * Both loaders are made here, before any view exists, so loadData can run from onViewCreated
     * or lazyLoad; insideViewPager stays true when there are no arguments.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statsHelper = new BallKingDataLoader();
        homeApi = new HomeRepository(getContext());

        Bundle args = getArguments();
        if (args != null) {
            insideViewPager = args.getBoolean(INSIDE_VP_KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home_page, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The bottom panel holds only new-product rows, scrolled sideways.
        bottomAdapter = new DiffDelegateAdapter(false, null);
        bottomAdapter.delegateManager.addDelegate(new BottomNewProductItemDelegate(getContext()));
        // Nested scrolling is turned off so the horizontal panel does not pass scroll events to
        // its scrolling parent.
        bottomRv.setNestedScrollingEnabled(false);
        bottomRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        bottomRv.setAdapter(bottomAdapter);

        Context ctx = getContext();
        // Each delegate added below renders one kind of feed item; an item type with no matching
        // delegate here has no renderer in this list.
        mainAdapter = new DiffDelegateAdapter(false, this);
        mainAdapter.delegateManager.addDelegate(new NewHotMatchItemDelegate(ctx));
        mainAdapter.delegateManager.addDelegate(new NewsItemDelegate(ctx));
        mainAdapter.delegateManager.addDelegate(new NewsTitleItemDelegate(ctx));
        mainAdapter.delegateManager.addDelegate(new NewsBigPicItemDelegate(ctx));
        mainAdapter.delegateManager.addDelegate(new NewsBigPicTopTitleItemDelegate(ctx));
        mainAdapter.delegateManager.addDelegate(new NewsThreePicItemDelegate());
        mainAdapter.delegateManager.addDelegate(new ScrollProductItemDelegate());
        mainAdapter.delegateManager.addDelegate(new ModulesItemDelegate());
        mainAdapter.delegateManager.addDelegate(new SpaceItemDelegate());
        mainAdapter.delegateManager.addDelegate(new LiveItemDelegate(ctx));
        mainAdapter.delegateManager.addDelegate(new LpHotProductItemDelegate(ctx));
        mainAdapter.delegateManager.addDelegate(new NewHotExpertItemDelegate(ctx));
        mainAdapter.delegateManager.addDelegate(new ExpertProductItemDelegate(ctx));
        mainAdapter.delegateManager.addDelegate(new NewBannerItemDelegate(ctx));
        mainAdapter.delegateManager.addDelegate(new BannerItemDelegate(ctx));
        mainAdapter.delegateManager.addDelegate(new FreeProductID());
        mainAdapter.delegateManager.addDelegate(new CommonShareID());
        mainAdapter.delegateManager.addDelegate(new CommonFreeShareID());
        mainAdapter.delegateManager.addDelegate(new ExpertListItemDelegate());
        mainAdapter.delegateManager.addDelegate(new ScrollPrizeNewsItemDelegate());
        mainAdapter.delegateManager.addDelegate(new HomeAITJItemDelegate());
        mainAdapter.delegateManager.addDelegate(new HomeLimitItemDelegate());

        mainAdapter.delegateManager.addDelegate(new HomePageExpertInfoItemDelegate());

        mainAdapter.delegateManager.addDelegate(new StarRecommendDelegate());

        // Reward row taps reach onGetClick through this listener.
        HomePageReturnItemDelegate delegate = new HomePageReturnItemDelegate();
        delegate.setListener(this);
        mainAdapter.delegateManager.addDelegate(delegate);
        // Kept in a field because paging and the filter buttons later change its filters; it
        // starts with sports set to "0".
        tjDelegate = new TjAnalysisItemDelegate(this);
        tjDelegate.setListener(this);
        tjDelegate.setSports("0");
        mainAdapter.delegateManager.addDelegate(tjDelegate);
        // Analysis row taps reach onItemClick(TjListItem, int).
        AnalysisListItemDelegate d = new AnalysisListItemDelegate();
        d.setItemClickListener(this);

        mainAdapter.delegateManager.addDelegate(d);
        // Taps on the loading or error row reach onItemClick(int), which may restart the hot-match
        // load.
        LoadingItemDelegate loadingItemDelegate = new LoadingItemDelegate();
        loadingItemDelegate.setItemClickListener(this);
        mainAdapter.delegateManager.addDelegate(loadingItemDelegate);

        mainAdapter.delegateManager.addDelegate(new AdListItemDelegate());
        mainAdapter.delegateManager.addDelegate(new HomePopProductItemDelegate());
        layoutManager = new LinearLayoutManager(ctx);
        // Rows are recycled into the pool when the RecyclerView is detached.
        layoutManager.setRecycleChildrenOnDetach(true);

        recyclerView.setLayoutManager(layoutManager);
        // With no item animator, replacing and appending rows shows no change animations.
        recyclerView.setItemAnimator(null);

        viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);

        recyclerView.setAdapter(mainAdapter);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setInterceptHorizontalScroll(true);
        // Retry clears both flags so the ad and feed replies repeat their ordering handshake from
        // the start.
        retryListener = new BlankClickListener() {
            @Override
            public void onClick(View v) {
                CoverViewManager.getInstance().showProgress(rootFl, null);
                adsLoaded = false;
                dataLoaded = false;
                loadData();
            }
        };

        // Filter menu visibility is recomputed on every scroll step, since it depends on the last
        // visible position.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                updateFilterButtons();
            }
        });

        // Outside a view pager, data is requested here instead of from lazyLoad.
        if (!insideViewPager) {
            loadData();
        }
    }

    /**
     * Shows at most one filter menu. More than one child means buttons were added, because
     * buildFilterButtons never removes the menu's own add button. Example: scrollPosition 3, last
     * visible position 7, tabType 0, and Lc with 3 children gives Lc shown and Jc hidden and
     * collapsed.
     */
    private void updateFilterButtons() {
        int lastPos = layoutManager.findLastVisibleItemPosition();
        if (scrollPosition > 0 && scrollPosition < lastPos && tabType != TAB_HOT_MATCH_ALT) {
            if (tabType == TAB_NEWS_A && floatFilterLc.getChildCount() > 1) {
                floatFilterLc.setVisibility(View.VISIBLE);
                floatFilterJc.setVisibility(View.GONE);
                if (floatFilterJc.isExpanded()) {
                    floatFilterJc.collapse();
                }
                return;
            } else if (tabType == TAB_NEWS_B && floatFilterJc.getChildCount() > 1) {
                floatFilterJc.setVisibility(View.VISIBLE);
                floatFilterLc.setVisibility(View.GONE);
                if (floatFilterLc.isExpanded()) {
                    floatFilterLc.collapse();
                }
                return;
            }
        }
        // Any other case hides and collapses both menus, including tab 2 and a menu with no filter
        // buttons.
        floatFilterLc.setVisibility(View.GONE);
        if (floatFilterLc.isExpanded()) {
            floatFilterLc.collapse();
        }

        floatFilterJc.setVisibility(View.GONE);
        if (floatFilterJc.isExpanded()) {
            floatFilterJc.collapse();
        }
    }

    /**
     * Feed reply. Success needs code 200 and a non-null list; ads are added here only if their
     * reply came first. Failure shows an error cover with a retry listener.
     */
    @Override
    public void onHomeDataLoaded(int code, @Nullable List<Object> itemList) {
        CoverViewManager.getInstance().removeCover(rootFl);
        refreshLayout.setRefreshing(false);
        if (code == 200 && itemList != null) {
            mainAdapter.replaceItems(itemList);
            if (adsLoaded && ads != null && ads.size() > 0) {
                mainAdapter.addItemAt(0, ads);
            }
            items = itemList;
        } else {
            // A 404 gets a tap-to-reload message; any other failure gets a no-data message.
            String reason = code == 404 ? "点击重新加载" : "暂无数据";
            CoverViewManager.getInstance().showNetworkError(rootFl, null, reason, retryListener);
        }
        // Both success and failure mark the feed as arrived and try the popup, so a later ad reply
        // may insert ads even after a failed load.
        dataLoaded = true;
        showAdPopupOnce();
    }

    /**
     * Clears the flag before posting, so repeated feed replies post nothing more; the event goes
     * to the default EventBus 800 ms later through the refresh layout's handler.
     */
    private void showAdPopupOnce() {
        if (popPending) {
            popPending = false;
            refreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new AdPopEvent());
                }
            }, 800);
        }
    }

    /**
     * Pull-to-refresh resets the cursor, both flags and the hot-match cache, then reloads;
     * onHomeDataLoaded ends the refreshing state.
     */
    @Override
    public void onRefresh() {
        lastNewsId = "";
        adsLoaded = false;
        dataLoaded = false;
        analysisList = null;
        loadData();
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView, LoadMoreFooterView footerView) {
        this.footerView = footerView;
        loadMoreData();
    }

    /**
     * The footer shows loading again before the same cursor is re-requested.
     */
    @Override
    public void onRetry(LoadMoreFooterView footerView) {
        footerView.setStatus(LoadMoreFooterView.Status.LOADING);
        loadMoreData();
    }

    /**
     * Paged news reply, checked in order: failure, then end of data, then the cursor. list.get(0)
     * needs at least one group. Example: a page whose news ids end a, b, c sets lastNewsId to c.
     */
    @Override
    public void onResult(boolean isSuccess, boolean hasMore, List<HomePageBean.DataBean<HomePageBean.NewsBean>> list) {
        if (!isSuccess) {
            footerView.setStatus(LoadMoreFooterView.Status.ERROR);
            return;
        }

        if (!hasMore) {
            footerView.setStatus(LoadMoreFooterView.Status.THE_END);
            return;
        }

        List<HomePageBean.NewsBean> newsBeans = list.get(0).getList();
        if (newsBeans.size() > 0) {
            lastNewsId = newsBeans.get(newsBeans.size() - 1).getId();
        }
        // Both analysis filters are cleared on every appended page.
        tjDelegate.setTjFilter("");
        tjDelegate.setZxFilter("");
        footerView.setStatus(LoadMoreFooterView.Status.GONE);
        List<Object> loadItems = homeApi.buildItems(getContext(), list);
        // A page that builds no items ends paging as well.
        if (null != loadItems && !loadItems.isEmpty()) {
            mainAdapter.appendItems(loadItems);
        } else {
            footerView.setStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    /**
     * Shows the panel only on success with data. The count caps at 99: 150 shows "99+", 42 shows
     * "42".
     */
    @Override
    public void onResult(boolean isSuccess, HomeNewProduct homeNewProduct) {
        if (isSuccess && homeNewProduct != null) {
            bottomLl.setVisibility(View.VISIBLE);

            String count = homeNewProduct.getNewCount() > 99 ? "99+" : homeNewProduct.getNewCount() + "";

            newCountTv.setText(count);
            bottomAdapter.replaceItems(homeNewProduct.getProductList());
        }
    }

    @OnClick({R.id.title_root_rl, R.id.look_more_tv})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.title_root_rl) {
            toggleBottomPanel();
        } else if (view.getId() == R.id.look_more_tv) {
            // Opens page 20000 through PageRouter with no extra data.
            PageRouter.getInstance().openPage(20000, null);
        }
    }

    /**
     * Slides the bottom panel up by 88 dp or back down over 300 ms; at density 3 that is 0 to 264
     * px when raising. The count badge is hidden on each toggle, and nothing in this class shows
     * it again.
     */
    private void toggleBottomPanel() {
        expanded = !expanded;
        int maxMove = Math.round(ScreenUtil.dpToPx(getContext(), 88));
        ValueAnimator valueAnimator = ValueAnimator.ofInt(expanded ? 0 : maxMove, expanded ? maxMove : 0);
        newCountTv.setVisibility(View.GONE);
        // Collapsed shows the message icon on the left; expanded shows the down icon on the right.
        bottomTitleTv.setCompoundDrawablesWithIntrinsicBounds(expanded ? 0 : R.drawable.index_icon_message, 0, expanded ? R.drawable.index_icon_dow : 0, 0);
        valueAnimator.setDuration(300);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                // The value is negated because a negative translationY moves the panel up.
                bottomLl.setTranslationY(-value);
            }
        });
        if (expanded) {
            lookMoreTv.setVisibility(View.VISIBLE);
        } else {
            lookMoreTv.setVisibility(View.GONE);
        }
        valueAnimator.start();
    }

    /**
     * Acts only when the tab type changes; the analysis list passed in is not used here.
     */
    @Override
    public void onPageDataLoaded(int typeId, HomePageBean.TjAnalysisList tjAnalysisList) {
        if (tabType == typeId) {
            return;
        }

        tabType = typeId;

        updateFilterButtons();
    }

    @Override
    public void onPageSelected(int tabPos) {
        // Example: tab 1 gives 0, which fails the above-zero test, so filter menus stay hidden.
        scrollPosition = tabPos - 1;
    }

    @Override
    public void onLoginRequired() {
        BindMobileDialog.newInstance(false).show(getChildFragmentManager(), "bindMobileDialog");
    }

    /**
     * Puts a 1-unit light gray space row after each entry, so n entries become 2n: [a, b] becomes
     * [a, space, b, space].
     */
    private List withSpacing(List items) {
        List list = new ArrayList<>();
        int color = ContextCompat.getColor(getContext(), R.color.light_gray);
        for (Object object : items) {
            list.add(object);
            list.add(new SpaceItemDelegate.SpaceItem(1, color));
        }
        return list;
    }

    /**
     * Hot-match reply, ignored unless the current tab is 2. The list is rebuilt first, then the
     * rows, an empty-data row or an error row are appended. On failure analysisList stays null, so
     * tapping the error row retries.
     */
    @Override
    public void onResult(boolean isSuccess, HomeHotMatchList homeHotMatchList) {
        if (tabType != TAB_HOT_MATCH) {
            return;
        }
        refreshHotMatchList();

        if (isSuccess) {
            analysisList = homeHotMatchList.getList();
            if (homeHotMatchList.getList().size() == 0) {
                mainAdapter.addItem(new LoadingItemDelegate.LoadingItem(false, "暂无相关数据", 0));
            } else {
                mainAdapter.appendItems(withSpacing(analysisList));
            }
        } else {
            mainAdapter.addItem(new LoadingItemDelegate.LoadingItem(false, "加载出错, 请点击重试", 0));
        }
    }

    /**
     * A tap on the loading row reloads only while no hot-match list is cached.
     */
    @Override
    public void onItemClick(int position) {
        if (position == NO_SELECTION) {
            return;
        }
        if (null == analysisList) {
            loadHotMatch();
        }
    }

    /**
     * Rebuilds the base list, appends a loading row, then requests; the reply replaces that row
     * through refreshHotMatchList.
     */
    private void loadHotMatch() {
        refreshHotMatchList();
        mainAdapter.addItem(new LoadingItemDelegate.LoadingItem(true, "加载中", 0));
        homeApi.loadHotMatches(this);
    }

    /**
     * Clears the adapter, then puts the ads at 0 and the cached feed items after them; the
     * hot-match paths all start from here.
     */
    private void refreshHotMatchList() {
        mainAdapter.clearItems();
        if (ads != null && ads.size() != 0) {
            mainAdapter.addItemAt(0, ads);
        }
        mainAdapter.appendItems(items);
    }

    /**
     * Ad reply. The list is stored whatever the outcome, but inserted only on success and only if
     * the feed is already shown; otherwise onHomeDataLoaded inserts it later.
     */
    @Override
    public void onResult(boolean isSuccess, List<AdvertiseItem> list) {
        ads = list;
        if (isSuccess && dataLoaded && ads.size() > 0) {
            mainAdapter.addItemAt(0, ads);
        }
        adsLoaded = true;
    }

    @Override
    public void onItemClick(TjListItem listItem, int position) {
        // The request code lets onActivityResult refresh the feed when the detail screen returns
        // OK.
        startActivityForResult(AnalysisDetailActivity.createIntent(getContext(), listItem.getId()), REQUEST_ANALYSIS_DETAIL);
    }

    /**
     * The target centers the image horizontally at the root's bottom edge, using integer division:
     * width 1080 and image 100 give x 490.
     */
    @Override
    public void onCartClick(TjListItem listItem, ImageView ivGoods) {
        float targetX = rootFl.getWidth() / 2 - ivGoods.getWidth() / 2;
        float targetY = rootFl.getHeight();

        CartAnimator.startFlyAnimation(rootFl, ivGoods, targetX, targetY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_ANALYSIS_DETAIL) {
                onRefresh();
            }
        }
    }

    @Override
    public void onGetClick() {
        homeApi.loadReturnReward(this);
    }

    /**
     * Reward reply. On success it shows the dialog, then removes the first DataBean row with type
     * id 26 from the list getItems returns and notifies removal at that index. On failure it shows
     * the message as a toast.
     */
    @Override
    public void onResult(boolean isSuccess, String msg, ReturnRewardInfo data) {
        if (isSuccess) {
            HomeReturnRewardDialog homeReturnRewardDialog = HomeReturnRewardDialog.newInstance(data);
            // commitAllowingStateLoss lets the dialog be added even after the fragment state has
            // been saved.
            getChildFragmentManager().beginTransaction().add(homeReturnRewardDialog, "reward").commitAllowingStateLoss();
            List<Object> itemList = mainAdapter.getItems();
            if (itemList != null) {
                for (int i = 0; i < itemList.size(); i++) {
                    Object o = itemList.get(i);
                    if (o instanceof HomePageBean.DataBean) {
                        HomePageBean.DataBean dataBean = (HomePageBean.DataBean) o;
                        if (dataBean.getTypeId() == 26) {
                            itemList.remove(dataBean);
                            mainAdapter.notifyItemRemoved(i);
                            break;
                        }
                    }
                }
            }
        } else {
            ToastUtil.getInstance(getContext()).show(msg);
        }

    }

    /**
     * Filter reply. msg carries the key: "1" builds the Lc menu and any other key builds the Jc
     * menu. Each build installs a new dim runnable and listener: expanding cancels a pending dim
     * and shows full alpha, and collapsing schedules the dim after one second.
     */
    @Override
    public void onResult(boolean isSuccess, String msg, List<HomeFilterType> list) {
        if (isSuccess) {
            filterCache.put(NumberUtil.toInt(msg), list);
            if (TextUtils.equals(msg, "1")) {
                buildFilterButtons(msg, floatFilterLc, list);
                lcHideRunnable = new HideMenuRunnable(floatFilterLc);
                floatFilterLc.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
                    @Override
                    public void onMenuExpanded() {
                        floatFilterLc.removeCallbacks(lcHideRunnable);
                        floatFilterLc.setAlpha(1f);
                    }

                    @Override
                    public void onMenuCollapsed() {
                        floatFilterLc.postDelayed(lcHideRunnable, 1000);
                    }
                });
            } else {
                buildFilterButtons(msg, floatFilterJc, list);
                jcHideRunnable = new HideMenuRunnable(floatFilterJc);
                floatFilterJc.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
                    @Override
                    public void onMenuExpanded() {
                        floatFilterJc.removeCallbacks(jcHideRunnable);
                        floatFilterJc.setAlpha(1f);
                    }

                    @Override
                    public void onMenuCollapsed() {
                        floatFilterJc.postDelayed(jcHideRunnable, 1000);
                    }
                });
            }
        }
    }

    /**
     * Static, so it holds only the menu and no reference to the fragment; running it dims the
     * menu.
     */
    private static class HideMenuRunnable implements Runnable {
        private FloatingActionsMenu menu;

        public HideMenuRunnable(FloatingActionsMenu menu) {
            this.menu = menu;
        }

        @Override
        public void run() {
            menu.setAlpha(FILTER_DIM_ALPHA);
        }
    }

    /**
     * Removes old buttons from last to first so the remaining indices stay valid, leaving the add
     * button. Then it dims the menu and adds one button per type with its name, parsed colour and
     * size 1. Each button keeps msg, so a tap collapses the menu and sends the filter to the right
     * field.
     */
    private void buildFilterButtons(final String msg, final FloatingActionsMenu menu, List<HomeFilterType> list) {
        for (int i = menu.getChildCount() - 1; i >= 0; i--) {
            if (menu.getChildAt(i) instanceof FloatingActionButton && !(menu.getChildAt(i) instanceof com.getbase.floatingactionbutton.AddFloatingActionButton)) {
                menu.removeButton((FloatingActionButton) menu.getChildAt(i));
            }
        }
        menu.setAlpha(FILTER_DIM_ALPHA);

        for (final HomeFilterType type : list) {
            FloatingActionButton floatingActionButton = new FloatingActionButton(getContext());
            floatingActionButton.setTitle(type.getName());
            int colorValue = SpanUtil.parseColor(type.getColor());
            floatingActionButton.setColorNormal(colorValue);
            floatingActionButton.setSize(1);

            floatingActionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menu.collapse();
                    setTjFilter(msg, type.getId());
                }
            });
            menu.addButton(floatingActionButton);
        }
    }

    /**
     * Key "1" sets the zx filter and any other key sets the tj filter; notifyDataSetChanged
     * rebinds every row so delegates apply the new filter.
     */
    private void setTjFilter(String msg, String tjFilter) {
        if (TextUtils.equals(msg, "1")) {
            tjDelegate.setZxFilter(tjFilter);
        } else {
            tjDelegate.setTjFilter(tjFilter);
        }
        mainAdapter.notifyDataSetChanged();
    }
}
