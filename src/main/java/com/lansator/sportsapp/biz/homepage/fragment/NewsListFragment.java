/*
 * Shows one channel of a news feed, picked by the id given to newInstance, as a paged recycler
 * list with an auto-scrolling ad banner in its header. Views are wired and the first page
 * requested only when lazyLoad fires. After that, pull-to-refresh and the status view's retry
 * reset pageIndex to 1, while reaching the list end or tapping the footer's retry fetch the next
 * page. Each of these goes through loadNews, whose handler uses pageIndex to decide whether to
 * refresh the banner and clear newsItems, and advances it when the server reports more pages. Taps
 * on rows and banner pages open detail screens or links.
 */
package com.lansator.sportsapp.biz.homepage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbStrUtil;
import com.ab.util.AbViewUtil;
import com.aspsine.irecyclerview.IRecyclerView;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.api.ClickLogApi;
import com.lansator.sportsapp.biz.homepage.NewsDetailActivity;
import com.lansator.sportsapp.biz.homepage.NewsImageSetActivity;
import com.lansator.sportsapp.biz.homepage.adapter.AdBannerAdapter;
import com.lansator.sportsapp.biz.homepage.adapter.NewsListAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.AdItem;
import com.lansator.sportsapp.model.News;
import com.lansator.sportsapp.model.NewsItem;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.widget.LoadMoreFooterView;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.autoRecyclerView.AutoScroller;
import com.lansator.sportsapp.widget.autoRecyclerView.AutoScrollerLinearLayoutManager;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.autoRecyclerView.SnapPositionTracker;
import com.lansator.util.Router;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NewsListFragment extends LazyLoadFragment implements com.aspsine.irecyclerview.OnLoadMoreListener, NewsListAdapter.OnNewsClickListener, AdBannerAdapter.OnAdClickListener, StatusLayoutManager.OnRetryListener, LoadMoreFooterView.OnRetryListener, RefreshLayout.ChildScrollUpCallback, RefreshLayout.OnRefreshListener {

    /**
     * Argument key under which newInstance stores the channel id and onCreate reads it back.
     */
    public static final String PARAM_NEWS_ID = "params_news_id";
    /**
     * Fallback ad size used when the first ad reports a zero width or height. With 750 by 300 on a
     * 1080-pixel-wide screen, the banner height becomes 1080 * 300 / 750 = 432.
     */
    private static final int DEFAULT_AD_WIDTH = 750;
    private static final int DEFAULT_AD_HEIGHT = 300;

    @BindView(R.id.recyclerView)
    IRecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.container_layout)
    FrameLayout mContainerLayout;

    private StatusLayoutManager stateView;
    private LoadMoreFooterView footerView;
    private NewsListAdapter newsAdapter;

    private AdBannerAdapter bannerAdapter;// banner适配器
    private BannerHolder bannerHolder;
    private AutoScrollerLinearLayoutManager bannerLayoutManager;
    private SnapPositionTracker bannerSnapHelper;

    /**
     * Replaced in onCreate by the id from the arguments; it selects the endpoint, goes out as the
     * mid parameter and decides which click report is sent.
     */
    private String newsId = "";// 资讯id
    /**
     * Page to request next. While it is 1, the response handler treats the result as a fresh first
     * page and replaces both the list and the banner.
     */
    private int pageIndex = 1;
    /**
     * Shared with NewsListAdapter and only mutated in place, so notifyDataSetChanged is enough to
     * redraw.
     */
    private List<NewsItem> newsItems = new ArrayList<>();
    /**
     * Shared with AdBannerAdapter; updateBanner clears and refills it, and the snap listener
     * indexes into it.
     */
    private List<AdItem> adItems = new ArrayList<>();

    public static NewsListFragment newInstance(String id) {
        NewsListFragment fragment = new NewsListFragment();

        Bundle b = new Bundle();
        b.putString(PARAM_NEWS_ID, id);
        fragment.setArguments(b);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        stateView = new StatusLayoutManager.Builder(getActivity())
                .build();
        stateView.setOnRetryListener(this);

        Bundle b = getArguments();
        // newInstance always sets the arguments; if the id entry is absent, the channel falls back
        // to 1003.
        newsId = b.getString(PARAM_NEWS_ID, "1003");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_news_list, container, false);
        ButterKnife.bind(this, v);

        // Registers the recycler view with the status manager, whose loading, error and content
        // states loadNews switches between.
        stateView.wrapViewDefault(mRecyclerView);

        return v;
    }

    /**
     * Both wiring and the first request wait for LazyLoadFragment to call this, so the header,
     * adapters and listeners don't exist before then.
     */
    @Override
    public void lazyLoad() {
        super.lazyLoad();

        initViews();
        loadNews();
    }

    private void initViews() {
        // The header container is passed only to resolve layout params (attach is false); the view
        // is attached through addHeaderView next.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.view_news_list_ad, mRecyclerView.getHeaderContainer(), false);
        bannerHolder = new BannerHolder(header);
        mRecyclerView.addHeaderView(header);

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnChildScrollUpCallback(this);

        footerView = (LoadMoreFooterView) mRecyclerView.getLoadMoreFooterView();
        footerView.setOnRetryListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Draws a 1-pixel gray divider between rows, inset by 10 dp.
        com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration decoration = new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getActivity())
                .size(1)
                .color(ContextCompat.getColor(getActivity(), R.color.gray_line))
                .margin(AbViewUtil.dip2px(getActivity(), 10))
                .build();
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setOnLoadMoreListener(this);

        newsAdapter = new NewsListAdapter(getActivity(), newsItems);
        mRecyclerView.setIAdapter(newsAdapter);
        newsAdapter.setOnItemClickListener(this);

        // 初始化banner
        bannerAdapter = new AdBannerAdapter(getActivity(), adItems);
        bannerAdapter.setListener(this);
        bannerHolder.bannerRv.setAdapter(bannerAdapter);

        bannerLayoutManager = new AutoScrollerLinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        bannerLayoutManager.setInitialPrefetchItemCount(2);
        bannerSnapHelper = new SnapPositionTracker();
        AutoScroller autoScroller = new AutoScroller();

        bannerHolder.bannerRv.setFocusable(false);
        bannerHolder.bannerRv.setNestedScrollingEnabled(false);// 禁止嵌套滑动
        bannerHolder.bannerRv.setLayoutManager(bannerLayoutManager);
        // The snap tracker reports which banner page has settled, feeding both the indicator and
        // the title listener; the auto scroller moves the same recycler on its own.
        bannerSnapHelper.attachToRecyclerView(bannerHolder.bannerRv);
        autoScroller.attachToRecyclerView(bannerHolder.bannerRv);
    }

    private void loadNews() {
        if (isDetached())
            return;

        String url = ApiUrls.boleHbtListUrl;
        if("1004".equals(newsId)) {
            url = ApiUrls.findNewsListUrl;
        }

        AbRequestParams params = new AbRequestParams();
        // Request sends the channel id, the current page and the configured page size, so the
        // server returns one slice per call.
        params.put("mid", newsId);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", AppConfig.pageSize);
        params.put("node", AppConfig.siteType);

        AbHttpUtil<News> abHttpUtil = new AbHttpUtil<>(getActivity());
        abHttpUtil.get(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);

                News news = JsonHelper.fromJson(content, News.class);
                // An unparseable body marks both the whole-page status view and the load-more
                // footer as failed.
                if (news == null) {
                    stateView.showErrorDefault();
                    footerView.setStatus(LoadMoreFooterView.Status.ERROR);
                    return;
                }

                if (pageIndex == 1) {
                    // An empty first page shows the no-data message and stops early, leaving the
                    // old items and banner in place; this happens only when the status view is not
                    // in state 0.
                    if (news.getList().size() == 0 && stateView.getState() != 0) {
                        stateView.showError("暂无相关数据");
                        return;
                    }

                    // 第一页，更新banner
                    updateBanner(news.getAdList());

                    // Clearing here makes a refresh or retry replace the rows instead of appending
                    // them.
                    newsItems.clear();
                }

                // pageIndex advances only when the server reports another page, so the next
                // load-more asks for the following slice; otherwise the footer shows the end
                // state.
                if (news.isHasNext()) {
                    pageIndex++;
                    footerView.setStatus(LoadMoreFooterView.Status.GONE);
                } else {
                    footerView.setStatus(LoadMoreFooterView.Status.THE_END);
                }

                if (stateView.getState() != 0)
                    stateView.showContent();

                newsItems.addAll(news.getList());

                newsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);

                // On a network failure, the whole-page error appears only when the status view is
                // not in state 0, while the footer is always set to error.
                if (stateView.getState() != 0)
                    stateView.showErrorDefault();
                footerView.setStatus(LoadMoreFooterView.Status.ERROR);
            }

            @Override
            public void onFinish() {
                super.onFinish();

                // Stops the pull-to-refresh spinner after every request, including load-more ones.
                mRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * An empty ad list hides the banner but keeps the old adItems. A non-empty list replaces them
     * and shows the dot indicator only for two or more ads.
     */
    private void updateBanner(List<AdItem> ads) {
        if (ads.size() == 0) {
            bannerHolder.bannerView.setVisibility(View.GONE);
        } else {
            adItems.clear();
            adItems.addAll(ads);

            bannerHolder.bannerView.setVisibility(View.VISIBLE);
            bannerHolder.indicatorView.setVisibility(adItems.size() >= 2 ? View.VISIBLE : View.GONE);

            AdItem adItem = ads.get(0);
            int w = adItem.getFWIDTH();
            int h = adItem.getFHEIGHT();
            if (w == 0 || h == 0) {
                w = DEFAULT_AD_WIDTH;
                h = DEFAULT_AD_HEIGHT;
            }

            int screenWidth = ScreenUtil.getScreenWidth(getActivity());

            ViewGroup.LayoutParams lp = bannerHolder.bannerView.getLayoutParams();
            // Keeps the first ad's aspect ratio at full screen width using integer division; for
            // example, a 1080-pixel screen and a 640 by 200 ad give 1080 * 200 / 640 = 337.
            lp.height = screenWidth * h / w;
            bannerHolder.bannerView.setLayoutParams(lp);

            bannerAdapter.notifyDataSetChanged();
            bannerHolder.indicatorView.attachToAdapter(adItems.size(), bannerLayoutManager, bannerSnapHelper);
            bannerHolder.titleTv.setText(adItem.getFTITLE());
            final int offset = 1000;
            // Starts at a multiple of the ad count, for example 3 ads giving position 3000, which
            // the modulo in the listener maps back to ad 0.
            bannerHolder.bannerRv.scrollToPosition(adItems.size() * offset);

            // The snapped position can be far past the list size, so it is reduced modulo the ad
            // count before lookup. For example, 3004 with 3 ads picks index 1.
            bannerSnapHelper.addListener(new SnapPositionTracker.OnSnapPositionListener() {
                @Override
                public void onSnapPositionChanged(RecyclerView.LayoutManager layoutManager, int position) {
                    position %= adItems.size();

                    AdItem adItem = adItems.get(position);
                    bannerHolder.titleTv.setText(adItem.getFTITLE());
                }
            });
        }
    }

    @Override
    public void onRetry() {
        pageIndex = 1;
        loadNews();
    }

    @Override
    public void onRetry(LoadMoreFooterView v) {
        // The footer's retry takes the same path as scrolling to the end, including the idle
        // check.
        onLoadMore();
    }

    @Override
    public void onLoadMore() {
        // The idle check keeps a second load from starting while one is running or after the end
        // is reached. Setting LOADING first is what makes the footer non-idle.
        if (footerView.isIdle()) {
            footerView.setStatus(LoadMoreFooterView.Status.LOADING);
            loadNews();
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the response clear newsItems and update the banner.
        pageIndex = 1;
        loadNews();
    }

    @Override
    public void onItemClick(NewsItem item) {
        // FTYPE 1 opens the article, 2 opens the image set, and 3 routes a non-empty URL; any
        // other type opens nothing. The click report below is sent only for channels 1003 and
        // 1004.
        if (item != null) {
            switch (item.getFTYPE()) {
                case 1:
                    openNewsDetail(item);
                    break;

                case 2:
                    openNewsImageSet(item);
                    break;

                case 3:
                    if (!AbStrUtil.isEmpty(item.getUrl()))
                        Router.getDefault().open(item.getUrl(), getActivity());
                    break;
            }

            // 点击统计
            if("1003".equals(newsId)) {
                ClickLogApi.reportClickPosition2(getActivity(), item.getId());
            } else if("1004".equals(newsId)) {
                ClickLogApi.reportClickPosition4(getActivity(), item.getId());
            }
        }
    }

    private void openNewsDetail(NewsItem item) {
        Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("newsItem", item);
        intent.putExtra("newsItem", bundle);
        // The item goes inside a Bundle stored under the same "newsItem" key, with request code 0.
        startActivityForResult(intent, 0);
    }

    private void openNewsImageSet(NewsItem item) {
        Intent intent = new Intent(getActivity(), NewsImageSetActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("newsItem", item);
        intent.putExtra("newsItem", bundle);
        startActivityForResult(intent, 0);
    }

    @Override
    public boolean canChildScrollUp(RefreshLayout parent, @Nullable View mTarget) {
        // Returning true blocks the pull-to-refresh, which happens only while the status view is
        // in state 0 and the list can still scroll up. In any other state the pull is allowed.
        return stateView.getState() == 0 && in.srain.cube.views.ptr.PtrDefaultHandler.canChildScrollUp(mRecyclerView);
    }

    @Override
    public void onAdClick(AdItem item) {
        // An ad of FTYPE "0" is turned into a NewsItem stamped with the current time and shown in
        // the article screen; any other type opens its URL as a link.
        if (TextUtils.equals(item.getFTYPE(), "0")) {
            NewsItem newsItem = new NewsItem();
            newsItem.setId(NumberUtil.parseInt(item.getId()));
            newsItem.setTitle(item.getFTITLE());
            newsItem.setUrl(item.getFURL());
            newsItem.setImg(item.getFIMG());
            newsItem.setFSUMMARY(item.getFDESC());
            newsItem.setPostTime(new Date());
            newsItem.setSource("示例体育");
            openNewsDetail(newsItem);
        } else {
            LoginChecker.openLink(getActivity(), item.getFURL(), item.getFTITLE());
        }
    }

    /**
     * Binds the banner header's views; bannerView is the whole header, whose visibility and height
     * updateBanner sets.
     */
    static class BannerHolder {
        View bannerView;
        @BindView(R.id.rv_banner_ad)
        RecyclerView bannerRv;
        @BindView(R.id.tv_banner_title)
        TextView titleTv;
        @BindView(R.id.container_indicator)
        RecyclerViewCircleIndicator indicatorView;

        BannerHolder(View v) {
            bannerView = v;
            ButterKnife.bind(this, v);
        }
    }
}
