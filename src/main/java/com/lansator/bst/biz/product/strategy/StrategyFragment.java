/*
 * Shows one strategy page built from a single StrategyInfo: an auto-scrolling list of newest tips
 * and several RecyclerViews for raiders, raider functions, groups, experts, the Nius grid and
 * recommended products. onCreate builds the presenter and the status wrapper, and onCreateView
 * binds the views. Only lazyLoad wires pull-to-refresh and asks the presenter to execute. The
 * presenter answers through showStrategy, which keeps the model in a field and rebuilds every
 * section from it, or through showError. Refresh and retry both go back to presenter.loadData, and
 * clicks from the tip list and raider delegates return here to route to other screens and record
 * statistics.
 */
package com.lansator.bst.biz.product.strategy;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.util.AbViewUtil;
import com.ab.view.sliding.AbSlidingPlayView;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.homepage.home.itemDelegate.ExpertProductItemChildDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.hotProduct.GoldTwoColumnItemDelegate;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.biz.product.expert.PackageDelegate;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.product.StrategyInfo;
import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.biz.ask.QuestionActivity;
import com.lansator.sportsapp.biz.ballkingpage.rankpage.activity.FinancialMenuActivity;
import com.lansator.sportsapp.biz.home.routing.PageRouter;
import com.lansator.sportsapp.biz.product.FinancialPackageActivity;
import com.lansator.sportsapp.biz.promotionpage.activity.LinkRaidersActivity;
import com.lansator.sportsapp.biz.promotionpage.raiderstab.activity.MediaRecommendActivity;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.ListViewUtil;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.widget.RecycView.DividerDecoration;
import com.lansator.sportsapp.widget.RecycView.SpaceItemDecoration;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe：攻略pager
 */

public class StrategyFragment extends LazyLoadFragment
        implements
        AdapterView.OnItemClickListener, OnRaiderClickListener,
        StrategyContract.StrategyView, StatusLayoutManager.OnRetryListener, RefreshLayout.OnRefreshListener {
    @BindView(R2.id.mNewsLv)
    ListView mNewsLv;
    @BindView(R2.id.mNewsEmptyTv)
    TextView mNewsEmptyTv;
    @BindView(R2.id.mPlayView)
    AbSlidingPlayView mPlayView;
    @BindView(R2.id.mRaidersRv)
    RecyclerView mRaidersRv;
    @BindView(R2.id.mRaiders2Rv)
    RecyclerView mRaiders2Rv;
    @BindView(R2.id.mGroupsRv)
    RecyclerView mGroupsRv;
    @BindView(R2.id.mExpertsRv)
    RecyclerView mExpertsRv;
    @BindView(R2.id.mRefreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R2.id.mNiusRv)
    RecyclerView mNiusRv;
    @BindView(R2.id.mExpertTjRv)
    RecyclerView mExpertTjRv;

    /**
     * Created in onCreate, but setPresenter can replace it later.
     */
    private StrategyContract.StrategyPresenter presenter;
    /**
     * Must exist before onCreateView wraps the layout with it, which is why it is built in
     * onCreate rather than with the views.
     */
    private StatusLayoutManager statusView;


    /**
     * Backing list for the tip ListView adapter. It is cleared and refilled on every showStrategy,
     * and both the auto-scroll task and onItemClick read it.
     */
    private List<StrategyInfo.NewTjEntity> newsList = new ArrayList<>();

    /**
     *动画持续时间
     */
    private static final int NEWS_SCROLL_DURATION = 500;

    /**
     * 滚动间隔
     */
    private static final int NEWS_SCROLL_DELAY = 2500;
    /**
     * 攻略对象
     */
    private StrategyInfo strategy;

    //滚动最新荐单消息
    private Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            // With fewer than three tips the task stops rescheduling itself, and removeCallbacks
            // also drops any other pending copy. Otherwise scrollNewsNext advances the list and
            // posts this task again, so the loop lives entirely in the ListView's message queue.
            if (newsList.size() < 3) {
                mNewsLv.removeCallbacks(this);
                return;
            }

            scrollNewsNext();
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new StrategyPresenterImpl(this);

        statusView = new StatusLayoutManager.Builder(getActivity()).build();
        statusView.setOnRetryListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife binds against the wrapper root that statusView returns, so the @BindView
        // fields resolve inside the wrapped fragment layout.
        View v = statusView.wrapLayoutDefault(R.layout.fragment_product_strategy);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void lazyLoad() {
        // Refresh wiring and the first presenter request run only when lazyLoad is called, not
        // when the view is created.
        super.lazyLoad();
        initRefreshLayout();
        presenter.execute();
    }

    /**
     * 初始化下拉刷新控件
     */
    private void initRefreshLayout() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setInterceptHorizontalScroll(true);
    }

    @Override
    public void setPresenter(StrategyContract.StrategyPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The fragment itself serves as the Rx lifecycle provider the presenter asks for.
     */
    @Override
    public com.trello.rxlifecycle2.components.support.RxFragment getLifecycleProvider() {
        return this;
    }

    @Override
    public void showStrategy(StrategyInfo strategy) {
        // The model is stored before the setup calls because each one reads its section from this
        // field. Stopping the refresh spinner and showing content also clear a previous error
        // state.
        this.strategy = strategy;
        mRefreshLayout.setRefreshing(false);
        statusView.showContent();
        showNewsList();
        setupRaidersRecycler();
        setupGroupsRecycler();
        setupExpertsRecycler();
        setupNiusRecycler();
        setupExpertTjRecycler();
    }



    @Override
    public void showError() {
        // Switches the wrapper to its error state, whose retry action leads back to onRetry.
        statusView.showErrorDefault();
    }

    @Override
    public void onRefresh() {
        // Refresh and retry both reload through the presenter, which reports back through
        // showStrategy or showError.
        presenter.loadData();
    }

    @Override
    public void onRetry() {
        presenter.loadData();
    }

    /**
     * 显示最新荐单信息
     */
    private void showNewsList() {
        // The tips are copied into the fragment's own list, so the adapter, scroll task and click
        // handler all share one list that this method controls.
        newsList.clear();
        newsList.addAll(strategy.getNewTj());
        // On an empty list the earlier adapter is detached and this returns before the scroller
        // is set. A task still pending from an earlier load stops itself on its next run, since
        // the list is now below 3.
        if (newsList.size() == 0) {
            mNewsLv.setAdapter(null);
            mNewsEmptyTv.setVisibility(View.VISIBLE);
            return;
        }

        mNewsEmptyTv.setVisibility(View.GONE);

        // Any pending scroll task is removed before the new adapter is attached, so a reload never
        // leaves two copies posted. The first scroll comes NEWS_SCROLL_DELAY, 2500 ms, later.
        mNewsLv.removeCallbacks(autoScrollTask);
        NewTjAdapter adapter = new NewTjAdapter(getActivity(), newsList);
        mNewsLv.setAdapter(adapter);
        mNewsLv.setOnItemClickListener(this);
        mNewsLv.postDelayed(autoScrollTask, NEWS_SCROLL_DELAY);
        // Returning true for ACTION_MOVE consumes drag moves so the list cannot be scrolled by
        // hand. All other events fall through to the ListView, so taps still reach onItemClick.
        mNewsLv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return event.getAction() == MotionEvent.ACTION_MOVE;
            }
        });
    }

    //滚动到下一条
    private void scrollNewsNext() {
        // Brings the row after the last visible one to the top over NEWS_SCROLL_DURATION, 500 ms,
        // then schedules the next step. For example, if rows 0 to 2 are visible, lastPos becomes 3
        // and row 3 is scrolled to the top.
        int lastPos = ListViewUtil.getLastVisiblePosition(mNewsLv);

        lastPos += 1;

        mNewsLv.smoothScrollToPositionFromTop(lastPos, 0, NEWS_SCROLL_DURATION);
        mNewsLv.postDelayed(autoScrollTask, NEWS_SCROLL_DELAY);
    }

    /**
     * 初始化Raiders RecyclerView
     */
    private void setupRaidersRecycler() {
        // A light gray divider half a dp high separates the cells of the two-column raider grid.
        DividerDecoration dividerDecoration = new DividerDecoration.Builder(getActivity())
                .setHeight(AbViewUtil.dip2px(getActivity(), .5f))
                .setColor(ContextCompat.getColor(getActivity(), R.color.light_gray))
                .build();
        mRaidersRv.addItemDecoration(dividerDecoration);
        // Vertical scrolling is turned off for the grid's own layout manager; the same override
        // recurs in the other grids below.
        mRaidersRv.setLayoutManager(new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // Each section gets its own DiffDelegateAdapter with a single delegate. The raider
        // delegate reports taps back to this fragment through onRaiderClick.
        DiffDelegateAdapter raidersAdapter = new DiffDelegateAdapter(false, null);
        StrategyRaidersDelegate strategyRaidersDelegate = new StrategyRaidersDelegate(getActivity());
        strategyRaidersDelegate.setListener(this);
        raidersAdapter.delegateManager.addDelegate(strategyRaidersDelegate);
        raidersAdapter.appendItems(strategy.getRaiders());
        mRaidersRv.setAdapter(raidersAdapter);

        // The second raider section uses a three-column grid and its own function delegate, which
        // also reports through onRaiderClick.
        mRaiders2Rv.setLayoutManager(new GridLayoutManager(getActivity(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        DiffDelegateAdapter raiders2Adapter = new DiffDelegateAdapter(false, null);
        StrategyRaidersFunctionDelegate strategyRaidersFunctionDelegate = new StrategyRaidersFunctionDelegate(getActivity());
        strategyRaidersFunctionDelegate.setOnRaiderClickListener(this);
        raiders2Adapter.delegateManager.addDelegate(strategyRaidersFunctionDelegate);
        raiders2Adapter.appendItems(strategy.getRaiders2());
        mRaiders2Rv.setAdapter(raiders2Adapter);
    }

    /**
     * 初始化Groups RecyclerView
     */
    private void setupGroupsRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mGroupsRv.setLayoutManager(layoutManager);

        DiffDelegateAdapter packageAdapter = new DiffDelegateAdapter(false, null);
        packageAdapter.delegateManager.addDelegate(new PackageDelegate(getActivity()));
        packageAdapter.appendItems(strategy.getGroups());
        mGroupsRv.setAdapter(packageAdapter);
    }

    /**
     * 初始化Experts RecyclerView
     */
    private void setupExpertsRecycler() {
        // Horizontal row of experts; taps are handled inside StrategyExpertDelegate rather than
        // here.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mExpertsRv.setLayoutManager(layoutManager);

        DiffDelegateAdapter packageAdapter = new DiffDelegateAdapter(false, null);
        packageAdapter.delegateManager.addDelegate(new StrategyExpertDelegate(getActivity()));
        packageAdapter.appendItems(strategy.getExperts());
        mExpertsRv.setAdapter(packageAdapter);
    }

    /**
     * 初始化Nius RecyclerView
     */
    private void setupNiusRecycler() {
        // Spacing of half a dp, rounded to whole pixels and drawn in light gray, separates the
        // cells of the four-column Nius grid.
        int spacing = Math.round(ScreenUtil.dpToPx(getActivity(), .5f));
        int spacingColor = ContextCompat.getColor(getActivity(), R.color.light_gray);
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(spacing, true, spacingColor);
        mNiusRv.addItemDecoration(itemDecoration);

        mNiusRv.setLayoutManager(new GridLayoutManager(getActivity(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        DiffDelegateAdapter niusAdapter = new DiffDelegateAdapter(false, null);
        ExpertProductItemChildDelegate expertProductItemChildDelegate = new ExpertProductItemChildDelegate();
        // The shared child delegate is configured with source type 1 for this page.
        expertProductItemChildDelegate.setSourceType(1);
        niusAdapter.delegateManager.addDelegate(expertProductItemChildDelegate);
        niusAdapter.appendItems(strategy.getNius());
        mNiusRv.setAdapter(niusAdapter);
    }

    /**
     * 初始化ExpertTj RecyclerView，前两项为两栏，其余为三栏
     */
    private void setupExpertTjRecycler() {
        // Types are set by position before the adapter sees the list: indexes 0 and 1 get "2" and
        // the rest get "3", which decides which delegate claims each product. For example, five
        // products become 2, 2, 3, 3, 3. This writes into the model's own product objects.
        final List<HomePageBean.RecommendProductBean> expertTj = strategy.getExpertTj();
        for (int i = 0; i < expertTj.size(); i++) {
            HomePageBean.RecommendProductBean p = expertTj.get(i);
            if (i < 2) {
                p.setType("2");
            } else {
                p.setType("3");
            }

        }

        // Six spans let the three-column delegate, which asks for two spans, place three products
        // per row.
        mExpertTjRv.setLayoutManager(new GridLayoutManager(getActivity(), 6) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        DiffDelegateAdapter adapter = new DiffDelegateAdapter(false, null);
        // Both delegates get style 1, and the adapter chooses between them by each product's type.
        GoldTwoColumnItemDelegate goldTwoDelegate = new GoldTwoColumnItemDelegate(getActivity());
        goldTwoDelegate.setStyle(1);
        adapter.delegateManager.addDelegate(goldTwoDelegate);
        StrategyGoldThreeItemDelegate goldThreeDelegate = new StrategyGoldThreeItemDelegate(getActivity());
        goldThreeDelegate.setStyle(1);
        adapter.delegateManager.addDelegate(goldThreeDelegate);
        adapter.appendItems(expertTj);
        mExpertTjRv.setAdapter(adapter);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps are ignored on an empty list and when LoginChecker does not confirm a login. The
        // position is taken modulo the list size, so a position past the end still maps to a tip:
        // position 7 with 5 tips opens tip 2.
        if (newsList.size() == 0) return;
        if (!LoginChecker.ensureLoggedIn(getActivity())) return;

        StrategyInfo.NewTjEntity item = newsList.get(position % newsList.size());

        // A tip without a URL opens the product detail by its numeric id; a tip with one opens the
        // URL in the web view.
        if (TextUtils.isEmpty(item.getUrl())) {
            startProductDetail(NumberUtil.toInt(item.getProductId()), "");
        } else {
            startActivity(MyWebViewActivity.createIntent(getActivity(), item.getUrl()));
        }

        String statName = "名家推介-名家推介-攻略-点击最新情报-" + item.getMsg();
        StatisticsManager.recordDefault(getContext(), "20201", statName);
    }

    private void startProductDetail(int id, String status) {
        if (!LoginChecker.ensureLoggedIn(getActivity())) return;

        startActivity(BstProductDetailActivity.createIntent(getActivity(), id));
    }

    /**
     * 理财攻略点击处理
     */
    @Override
    public void onRaiderClick(StrategyInfo.RaidersEntity raider) {
        // The raider type picks the destination. Types "1", "3" and "4" need a login and return
        // before any statistics if it is not confirmed. Type "2" opens a PageRouter page: group id
        // "30" gives 21200, any other gives 21300. Types "5" and "6" open fixed activities, and
        // any other type opens its URL if there is one. Statistics are recorded for every path
        // that does not return early, including a default with no URL.
        switch (raider.getType()) {
            case "1":
                if (!LoginChecker.ensureLoggedIn(getActivity())) return;

                // Group id "13" passes source 1 to the raiders screen; every other group passes 2.
                int source = TextUtils.equals(raider.getGroupId(), "13") ? 1 : 2;

                startActivity(LinkRaidersActivity.createIntent(getActivity(), raider.getGroupId(), source));
                break;
            case "2":
            {
                int groupId = TextUtils.equals(raider.getGroupId(), "30") ? 21200 : 21300;
                Bundle bundle = new Bundle();
                PageRouter.getInstance().openPage(groupId, bundle);
            }
            break;
            case "3":
                if (!LoginChecker.ensureLoggedIn(getActivity())) return;

                FinancialPackageActivity.start(getActivity(), raider.getTitle(), raider.getGroupId());
                break;
            case "4":
                if (!LoginChecker.ensureLoggedIn(getActivity())) return;

                startActivity(FinancialMenuActivity.newIntent(getActivity(), raider.getGroupId()));
                break;
            case "5":
                startActivity(new Intent(getActivity(), QuestionActivity.class));
                break;
            case "6":
                startActivity(new Intent(getActivity(), MediaRecommendActivity.class));
                break;
            default:
                if (!TextUtils.isEmpty(raider.getUrl())) {
                    startActivity(MyWebViewActivity.createIntent(getActivity(), raider.getUrl()));
                }
                break;
        }
        String statName = "名家推介-名家推介-攻略-理财攻略-" + raider.getTitle();
        StatisticsManager.recordDefault(getContext(), "20202", statName);
    }

}
