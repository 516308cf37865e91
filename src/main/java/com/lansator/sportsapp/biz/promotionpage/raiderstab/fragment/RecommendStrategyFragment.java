/*
 * Builds a recommendation page from a sliding ad banner, an auto-scrolling headline list and
 * several recycler sections whose vertical scrolling is turned off, all filled from two HTTP GET
 * requests. onActivityCreated sizes the dividers, sets up layout managers, starts loading and
 * registers on the EventBus. loadData fires both requests. A successful strategy response stores
 * its data entity and then runs each bind method, which gives its section a new adapter or reloads
 * the shared one. Pull-to-refresh, the status layout's retry and a play-success event all re-run
 * loadData. Item clicks come back through the listener interfaces the fragment implements and open
 * other screens, most of them only after a login check.
 */
package com.lansator.sportsapp.biz.promotionpage.raiderstab.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.image.loader.ImageRequestManager;
import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbViewUtil;
import com.ab.view.listener.AbOnItemClickListener;
import com.ab.view.sliding.AbSlidingPlayView;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.biz.product.expert.ClickDelegate;
import com.lansator.bst.biz.product.expert.PackageDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.biz.ask.QuestionActivity;
import com.lansator.sportsapp.biz.ballkingpage.rankpage.activity.FinancialMenuActivity;
import com.lansator.sportsapp.biz.homemenupage.adapter.ExpertRecommendAdapter;
import com.lansator.sportsapp.biz.product.FinancialPackageActivity;
import com.lansator.sportsapp.biz.promotionpage.raiderstab.activity.FastProfitProductActivity;
import com.lansator.sportsapp.biz.promotionpage.raiderstab.activity.MediaRecommendActivity;
import com.lansator.sportsapp.biz.promotionpage.raiderstab.adapter.RecommendNewsAdapter;
import com.lansator.sportsapp.biz.promotionpage.raiderstab.adapter.RecommendProductAdapter2;
import com.lansator.sportsapp.biz.promotionpage.raiderstab.adapter.RecommendStrategyCoolAdapter;
import com.lansator.sportsapp.biz.promotionpage.raiderstab.adapter.RecommendStrategyFastAdapter;
import com.lansator.sportsapp.biz.promotionpage.raiderstab.adapter.RecommendStrategyGoldAdapter;
import com.lansator.sportsapp.biz.promotionpage.raiderstab.adapter.RecommendStrategyGoldTjAdapter;
import com.lansator.sportsapp.biz.promotionpage.raiderstab.adapter.RecommendStrategyNiuAdapter;
import com.lansator.sportsapp.biz.promotionpage.raiderstab.adapter.StrategyExpertAdapter;
import com.lansator.sportsapp.biz.promotionpage.raiderstab.adapter.StrategyFinancialAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.ExpertListData;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.model.recommend.RecommendStrategyInfo;
import com.lansator.sportsapp.util.ListViewUtil;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述：推荐策略
 */
public class RecommendStrategyFragment extends LazyLoadFragment implements AdapterView.OnItemClickListener,
        RecommendStrategyCoolAdapter.CoolClickListener, RecommendStrategyFastAdapter.FastClickListener,
        RecommendStrategyGoldAdapter.GoldItemClickListener, RecommendStrategyGoldTjAdapter.FastItemClickListener,
        RecommendProductAdapter2.OnProductClickListener, StatusLayoutManager.OnRetryListener, RefreshLayout.OnRefreshListener {
    /**
     * Delay in milliseconds between headline scroll steps, also used before the first step after
     * binding.
     */
    private static final int NEWS_SCROLL_DELAY = 2500;
    /**
     * Duration in milliseconds of each smooth headline scroll.
     */
    private static final int NEWS_SCROLL_DURATION = 500;
    @BindView(R.id.mPlayView)
    AbSlidingPlayView mPlayView;
    @BindView(R.id.mNewsEmptyTv)
    TextView mNewsEmptyTv;
    @BindView(R.id.mNewsLv)
    ListView mNewsLv;
    @BindView(R.id.layout_gold)
    LinearLayoutCompat mGoldLayout;
    @BindView(R.id.mGoldRv)
    RecyclerView mGoldRv;
    @BindView(R.id.mFastRv)
    RecyclerView mFastRv;
    @BindView(R.id.mCoolRv)
    RecyclerView mCoolRv;
    @BindView(R.id.mFullRv)
    RecyclerView mFullRv;
    @BindView(R.id.mProductRv)
    RecyclerView mProductRv;
    @BindView(R.id.mFinancialRv)
    RecyclerView mFinancialRv;
    @BindView(R.id.mExpertRv)
    RecyclerView mExpertRv;
    @BindView(R.id.mPackageRv)
    RecyclerView mPackageRv;
    @BindView(R.id.mRefreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.mNiuRv)
    RecyclerView mNiuRv;
    /**
     * Data entity of the last successful strategy response; null until then, and every bind method
     * reads it, so they run only after loadStrategyInfo sets it.
     */
    private RecommendStrategyInfo.DataEntity data;
    /**
     * Switches the page between loading, content and error states; loadStrategyInfo's callbacks
     * read and change its state.
     */
    private StatusLayoutManager stateView;
    /**
     * Headlines in the news list, cleared and refilled in place by bindNewsList; scrollRunnable
     * and onItemClick read this same instance, so it is never replaced.
     */
    private List<RecommendStrategyInfo.NewTjEntity> newTjList = new ArrayList<>();
    private List<RecommendStrategyInfo.GoldEntity> goldList = new ArrayList<>();
    /**
     * Fast items in display order; onFastClick searches it for the clicked group and casts it to
     * ArrayList, which holds because it is created as one and only ever cleared and refilled.
     */
    private List<RecommendStrategyInfo.FastEntity> fastList = new ArrayList<>();
    /**
     * Divider thickness in pixels (0.5 dp converted) and colour, set in onActivityCreated before
     * initRecyclerViews builds the decorations that read them.
     */
    private int dividerWidth, dividerColor;
    /**
     * Adapter of the horizontal expert package row; created once in initRecyclerViews and refilled
     * by bindGroupList, while most other sections get a new adapter on every load.
     */
    private DiffDelegateAdapter delegateAdapter;

    /**
     * Optional receiver of the new-item count after each successful load; stays null unless
     * setListener is called.
     */
    private ResultListener listener;

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate because onCreateView needs it to wrap the layout; retry taps on its
        // error view route to onRetry.
        stateView = new StatusLayoutManager.Builder(getActivity()).build();
        stateView.setOnRetryListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the page inside the status wrapper and returns the wrapper, so the state views
        // can replace the content.
        View view = stateView.wrapLayoutDefault(R.layout.fragment_recommend_strategy);
        // The @BindView fields are null until this bind runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dividerWidth = AbViewUtil.dip2px(getActivity(), 0.5F);
        dividerColor = ContextCompat.getColor(getActivity(), R.color.light_gray);
        // Layout managers are set before loadData, because its bind methods attach adapters to
        // these lists.
        initRecyclerViews();

        loadData();

        // Pairs with the unregister in onDestroyView; while registered, a play-success event
        // reloads the page.
        EventBus.getDefault().register(this);
    }

    /**
     * Gives every section a layout manager whose canScrollVertically returns false, so vertical
     * drags are not taken by the inner lists. Grids get the grid divider, vertical lists a line
     * divider, and the two horizontal rows none.
     */
    private void initRecyclerViews() {
        mRefreshLayout.setOnRefreshListener(this);

        // Three columns; bindGoldTjList attaches its adapter to this list.
        mGoldRv.setLayoutManager(new GridLayoutManager(getActivity(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mGoldRv.addItemDecoration(createGridDivider());

        // Two-column staggered grid, so cells can differ in height; bindFastList gives the first
        // of exactly three items view type 0.
        mFastRv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mFastRv.addItemDecoration(createGridDivider());

        mCoolRv.setLayoutManager(new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mCoolRv.addItemDecoration(createGridDivider());

        // Horizontal row; only vertical scrolling is turned off, so it still scrolls sideways.
        mFullRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        mProductRv.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        mFinancialRv.setLayoutManager(new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mFinancialRv.addItemDecoration(createGridDivider());

        mExpertRv.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mExpertRv.addItemDecoration(createLinearDivider());

        mNiuRv.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mNiuRv.addItemDecoration(createLinearDivider());

        //专家计划
        delegateAdapter = new DiffDelegateAdapter(false, null);
        // Both delegates are registered on the one adapter; the adapter chooses a delegate for
        // each item that bindGroupList appends.
        delegateAdapter.delegateManager.addDelegate(new PackageDelegate(getActivity()));
        delegateAdapter.delegateManager.addDelegate(new ClickDelegate(getActivity()));
        mPackageRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mPackageRv.setAdapter(delegateAdapter);
    }

    /**
     * Line between rows of a vertical list, using the thickness and colour from onActivityCreated.
     */
    private RecyclerView.ItemDecoration createLinearDivider() {
        return new HorizontalDividerItemDecoration.Builder(getActivity())
                .size(dividerWidth)
                .color(dividerColor)
                .build();
    }

    /**
     * Grid divider from the app's own decoration class, with the same thickness and colour.
     */
    private RecyclerView.ItemDecoration createGridDivider() {
        return new com.lansator.sportsapp.widget.RecycView.DividerDecoration.Builder(getActivity())
                .setSize(dividerWidth)
                .setColor(dividerColor)
                .build();
    }

    /**
     * The two requests run independently; only the strategy request drives the status layout and
     * ends the refresh spinner.
     */
    private void loadData() {
        loadAds();
        loadStrategyInfo();
    }

    /**
     * 加载轮播广告
     */
    public void loadAds() {
        String strUrl = ApiUrls.advertiseUrl + "?type=1&node=" + AppConfig.siteType;
        Logger.info("aaa", "专家推介的广告" + strUrl);
        AbHttpUtil httpUtil = new AbHttpUtil<>(getActivity());
        httpUtil.get(strUrl, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                // Stops when the fragment is detached, so no banner views are touched for a
                // response that arrives late.
                if (isDetached()) {
                    return;
                }
                final List<AdvertiseItem> items = JsonHelper.parseList(content, AdvertiseItem.class);
                // A null or empty ad list leaves the banner exactly as it was.
                if (items != null && items.size() > 0) {
                    // Sizes the banner from the first ad's width and height; every later ad shares
                    // that size.
                    LoginChecker.setBannerSize(mPlayView,
                            items.get(0).getFWIDTH(), items.get(0).getFHEIGHT(), 3, 1);
                    mPlayView.setVisibility(View.VISIBLE);
                    // Stopping and clearing first keeps a reload from stacking duplicate pages or
                    // running a second timer.
                    mPlayView.stopPlay();
                    mPlayView.removeAllViews();
                    for (int i = 0; i < items.size(); i++) {
                        View mPlayItem = View.inflate(getActivity(), R.layout.imageplay_view_item, null);
                        ImageView mImage = (ImageView) mPlayItem.findViewById(R.id.mPlayImage);
                        TextView mText = (TextView) mPlayItem.findViewById(R.id.mPlayText);
                        mText.setVisibility(View.GONE);
                        ImageRequestManager.with(getActivity())
                                .load(items.get(i).getFIMG())
                                .into(mImage);
                        mPlayView.addView(mPlayItem);
                    }

                    // The listener captures this response's items, so a page position indexes the
                    // same list the pages were built from.
                    mPlayView.setOnItemClickListener(new AbOnItemClickListener() {

                        @Override
                        public void onClick(int position) {
                            AdvertiseItem item = items.get(position);
                            LoginChecker.openLink(getActivity(), item.getFURL(), item.getFTITLE());
                        }
                    });

                    // 开始轮播
                    mPlayView.startPlay();
                }
            }
        });
    }

    private void loadStrategyInfo() {
        String url = ApiUrls.tjIndexV630Url;
        AbHttpUtil httpUtil = new AbHttpUtil<>(getActivity());
        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                RecommendStrategyInfo strategyInfo = JsonHelper.fromJson(content, RecommendStrategyInfo.class);
                // Both the parsed response and its data must be present; otherwise the outcome
                // depends on the current state.
                if (strategyInfo != null && strategyInfo.getData() != null) {
                    data = strategyInfo.getData();

                    bindNewsList();
                    bindGoldTjList();
                    bindFastList();
                    bindCoolList();
                    bindExpertTjList();
                    bindProductList();
                    bindFinancialList();
                    bindExpertList();
                    bindGroupList();
                    bindNiuList();


                    // The new-item count is parsed with NumberUtil and sent only after every
                    // section is bound.
                    if (listener != null) {
                        listener.onResult(NumberUtil.toInt(data.getNewAll()));
                    }

                    stateView.showContent();
                } else {
                    // While still loading (first load or retry), the error view is shown; during a
                    // pull-to-refresh, the current content stays and only the server's message is
                    // toasted.
                    if (stateView.isLoading()) {
                        stateView.showErrorDefault();
                    } else if (strategyInfo != null) {
                        ToastUtil.getInstance(getActivity()).show(strategyInfo.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                // A failed refresh keeps the content shown; the error view appears only if the
                // page was still loading.
                if (stateView.isLoading()) {
                    stateView.showErrorDefault();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish ends the refresh spinner whatever the outcome.
                mRefreshLayout.setRefreshing(false);
            }

        });
    }

    /**
     * Refills newTjList from the response and attaches a new adapter; when there are headlines, it
     * also starts the auto-scroll chain and sets the tap and touch handlers.
     */
    private void bindNewsList() {
        newTjList.clear();
        newTjList.addAll(data.getNewTj());
        // Returns before any scroll step is posted, so an empty list never auto-scrolls.
        if (newTjList.size() == 0) {
            mNewsEmptyTv.setVisibility(View.VISIBLE);
            // The list view is handed the emptied list too, so it drops the earlier headlines.
            mNewsLv.setAdapter(new RecommendNewsAdapter(getActivity(), newTjList));
            return;
        }
        mNewsEmptyTv.setVisibility(View.GONE);
        // Cancels a pending step before posting a new one; without this, each reload would add
        // another chain and the scroll steps would multiply.
        mNewsLv.removeCallbacks(scrollRunnable);
        mNewsLv.setAdapter(new RecommendNewsAdapter(getActivity(), newTjList));
        mNewsLv.setOnItemClickListener(this);
        mNewsLv.postDelayed(scrollRunnable, NEWS_SCROLL_DELAY);
        // Consumes only ACTION_MOVE, so the user cannot drag the list, while down and up events
        // still pass through and taps reach onItemClick.
        mNewsLv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return event.getAction() == MotionEvent.ACTION_MOVE;
            }
        });
    }

    /**
     * Each run scrolls one row and re-posts itself through scrollNews; with fewer than three
     * headlines it removes pending copies and stops until bindNewsList starts it again.
     */
    private Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (newTjList.size() < 3) {
                mNewsLv.removeCallbacks(this);
                return;
            }
            scrollNews();

        }
    };

    private void scrollNews() {
        // Targets the row after the current one; for example, current 4 scrolls row 5 to the top
        // over 500 ms, with the next step 2500 ms later.
        int pos = ListViewUtil.getCurrentPosition(mNewsLv) + 1;
        mNewsLv.smoothScrollToPositionFromTop(pos, 0, NEWS_SCROLL_DURATION);
        mNewsLv.postDelayed(scrollRunnable, NEWS_SCROLL_DELAY);
    }


    private void bindGoldList() {
        goldList.clear();
        goldList.addAll(data.getGold());
        RecommendStrategyGoldAdapter goldAdapter = new RecommendStrategyGoldAdapter(getActivity(), goldList);
        goldAdapter.setItemClickListener(this);
        mGoldRv.setAdapter(goldAdapter);
    }

    /**
     * Puts the goldTj entries straight from the response into the three-column list, with this
     * fragment as the click listener.
     */
    private void bindGoldTjList() {
        RecommendStrategyGoldTjAdapter FastAdapter = new RecommendStrategyGoldTjAdapter(getActivity(),
                data.getGoldTj());
        FastAdapter.setItemClickListener(this);
        mGoldRv.setAdapter(FastAdapter);
    }

    /**
     * Copies the fast items and sets view type 1 on each; with exactly three items the first
     * becomes type 0, so three items give types 0,1,1 and four give 1,1,1,1. The types are set on
     * the response's own entity objects.
     */
    private void bindFastList() {
        fastList.clear();
        fastList.addAll(data.getFast());
        for (RecommendStrategyInfo.FastEntity entity : fastList) {
            entity.setViewType(1);
        }
        if (fastList.size() == 3) {
            fastList.get(0).setViewType(0);
        }
        RecommendStrategyFastAdapter FastAdapter = new RecommendStrategyFastAdapter(getActivity(),
                fastList);
        FastAdapter.setItemClickListener(RecommendStrategyFragment.this);
        mFastRv.setAdapter(FastAdapter);
    }

    /**
     * Cool section; taps arrive in onCoolClick.
     */
    private void bindCoolList() {
        RecommendStrategyCoolAdapter goldAdapter = new RecommendStrategyCoolAdapter(getActivity(),
                data.getCool());
        goldAdapter.setClickListener(RecommendStrategyFragment.this);
        mCoolRv.setAdapter(goldAdapter);
    }

    /**
     * Horizontal expert-recommend row; taps arrive in onProductClick.
     */
    private void bindExpertTjList() {
        RecommendProductAdapter2 raidersAdapter = new RecommendProductAdapter2(getActivity(),
                data.getExpertTj());
        raidersAdapter.setListener(this);
        mFullRv.setAdapter(raidersAdapter);
    }

    /**
     * Attaches a new adapter and then clears, fills and notifies it with the response's product
     * list.
     */
    private void bindProductList() {
        List<ExpertListData> mDataList = data.getNewProList();
        ExpertRecommendAdapter adapter = new ExpertRecommendAdapter(getActivity());

        mProductRv.setAdapter(adapter);
        adapter.clearItems();
        adapter.addItems(mDataList);
        adapter.notifyDataSetChanged();
    }

    private void bindFinancialList() {
        List<RecommendStrategyInfo.RaidersEntity> raidersEntities = data.getRaiders();
        StrategyFinancialAdapter raidersAdapter = new StrategyFinancialAdapter(getActivity(),
                raidersEntities);
        mFinancialRv.setAdapter(raidersAdapter);
    }

    private void bindExpertList() {
        List<RecommendStrategyInfo.ExpertsEntity> experts = data.getExperts();
        StrategyExpertAdapter raidersAdapter = new StrategyExpertAdapter(getActivity(),
                experts);
        mExpertRv.setAdapter(raidersAdapter);
    }

    /**
     * Reuses the single delegate adapter, replacing its items with the response's groups.
     */
    private void bindGroupList() {
        delegateAdapter.clearItems();
        delegateAdapter.appendItems(data.getGroups());
    }

    private void bindNiuList() {
        RecommendStrategyNiuAdapter adapter = new RecommendStrategyNiuAdapter(getActivity(), data.getNius());
        mNiuRv.setAdapter(adapter);
    }

    /**
     * News headline tap: ignored while the list is empty, then gated by login; a headline without
     * a URL opens product detail by its parsed product id, and one with a URL opens in the web
     * view.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (newTjList.size() == 0) return;
        if (!LoginChecker.ensureLoggedIn(getActivity())) {
            return;
        }
        // The position is taken modulo the list size, so a row index past the end maps back in;
        // position 7 with 5 headlines reads item 2.
        RecommendStrategyInfo.NewTjEntity item = newTjList.get(position % newTjList.size());
        if (TextUtils.isEmpty(item.getUrl())) {
            openProductDetail(NumberUtil.toInt(item.getProductId()), "");
        } else {
            startActivity(MyWebViewActivity.createIntent(getActivity(), item.getUrl()));
        }
    }

    /**
     * Copies the gold entry's group into a new ArrayList and opens the fast-profit screen at page
     * 0.
     */
    @Override
    public void onItemClick(RecommendStrategyInfo.GoldEntity gold) {
        if (!LoginChecker.ensureLoggedIn(getActivity())) {
            return;
        }

        ArrayList<RecommendStrategyInfo.FastEntity> list = new ArrayList<>();
        list.addAll(gold.getGroup());
        FastProfitProductActivity.start(getContext(), 0, list);
    }

    /**
     * Type "1" opens the financial package screen with title and group id; any other type, null
     * included, opens the menu screen for that group.
     */
    @Override
    public void onItemClick(RecommendStrategyInfo.FastEntity item) {
        if (!LoginChecker.ensureLoggedIn(getActivity())) {
            return;
        }
        if ("1".equals(item.getType())) {
            FinancialPackageActivity.start(getActivity(), item.getTitle(), item.getGroupId());
        } else {
            startActivity(FinancialMenuActivity.newIntent(getActivity(), item.getGroupId()));
        }
    }

    /**
     * The login check happens inside openProductDetail.
     */
    @Override
    public void onProductClick(RecommendStrategyInfo.ExpertTjEntity item) {
        openProductDetail(NumberUtil.toInt(item.getProductId()), item.getProductName());
    }

    /**
     * Opens the fast-profit screen at the index of the first fastList entry whose group id equals
     * the tapped one; a match at index 2 gives page 2, while a null argument or no match gives
     * page 0. The whole list is passed along.
     */
    @Override
    public void onFastClick(RecommendStrategyInfo.FastEntity recommendFast) {
        if (!LoginChecker.ensureLoggedIn(getActivity())) {
            return;
        }
        int initialPage = 0;
        if (recommendFast != null) {
            // 根据点击的组Id计算初始组页数
            for (int i = 0; i < fastList.size(); i++) {
                RecommendStrategyInfo.FastEntity tmpFast = fastList.get(i);
                if (tmpFast.getGroupId().equals(recommendFast.getGroupId())) {
                    initialPage = i;
                    break;
                }
            }
        }
        FastProfitProductActivity.start(getContext(), initialPage, (ArrayList<RecommendStrategyInfo.FastEntity>) fastList);
    }

    /**
     * Type "1" opens the question screen and "2" the media recommendation screen; any other type
     * does nothing, and no login check is made here.
     */
    @Override
    public void onCoolClick(RecommendStrategyInfo.CoolEntity cool) {
        switch (cool.getType()) {
            case "1"://问专家
                startActivity(new Intent(getActivity(), QuestionActivity.class));
                break;
            case "2":
                startActivity(new Intent(getActivity(), MediaRecommendActivity.class));
                break;
            default:
        }
    }

    /**
     * Login gate for every product-detail opening; the screen receives only the product id.
     */
    private void openProductDetail(int productId, String productTitle) {
        if (!LoginChecker.ensureLoggedIn(getActivity())) return;
        startActivity(BstProductDetailActivity.createIntent(getContext(), productId));
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads both the banner and the strategy data.
        loadData();
    }

    @Override
    public void onRetry() {
        // Retry from the error view reloads both requests, which decide again which state to show.
        loadData();
    }

    /**
     * Delivered on the main thread, since loadData's callbacks update views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlaySuccess(sendPlaySuccess event) {
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in onActivityCreated, so no events reach the fragment after its
        // views are gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives data.getNewAll() as an int after each successful strategy load.
     */
    public interface ResultListener {
        void onResult(int newTips);
    }
}
