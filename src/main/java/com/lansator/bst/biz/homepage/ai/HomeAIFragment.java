/*
 * Hosts the AI section of the home page: a banner carousel in a collapsing app bar above a two-tab
 * pager of AI list fragments, all wrapped in a pull-to-refresh layout. Setup is deferred to
 * lazyLoad, which wires the listeners, creates both tabs and fetches the banners. Pull-to-refresh
 * reloads the banners and asks the visible tab to reload. Refresh is only allowed when the app bar
 * is fully expanded and the current tab reports that it is ready, which combines the app bar
 * offset tracked in onOffsetChanged with the tab's own scroll state.
 */
package com.lansator.bst.biz.homepage.ai;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.upload.CommonApi;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.product.expert.AdvertiseAdapter;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.LazyLoadable;
import com.lansator.sportsapp.biz.fragment.expertpage.PageFragment;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;
import com.lansator.sportsapp.widget.pager.DefaultFragmentListAdapter;

import java.util.List;

/**
 * <pre>
 *     desc   : 首页-AI
 * </pre>
 */

public class HomeAIFragment extends LazyLoadFragment implements AppBarLayout.OnOffsetChangedListener, AdvertiseAdapter.OnAdvertiseClickListener, RefreshLayout.ChildScrollUpCallback, RefreshLayout.OnRefreshListener {

    /**
     * Argument key for the free flag. The list fragments read the same key.
     */
    public static final String FREE_ARG = "free";

    @BindView(R.id.appbar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.banner_fl)
    FrameLayout mBannerFl;
    @BindView(R.id.banner_indicator)
    RecyclerViewCircleIndicator mBannerIndicator;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    @BindView(R.id.banner_recycler_view)
    LooperPageRecyclerView mBannerRecyclerView;
    @BindView(R.id.pager_indicator)
    PagerSlidingTabStrip mPagerIndicator;
    @BindView(R.id.content_vp)
    ViewPager mContentVp;

    /**
     * Last vertical offset reported by the AppBarLayout: 0 when fully expanded and negative as it
     * collapses.
     */
    private int mScrollOffset;
    private DefaultFragmentListAdapter mFilterAdapter;
    /**
     * Passed on to every list tab created in lazyLoad.
     */
    private boolean mFree = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mFree = getArguments().getBoolean(FREE_ARG);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_ai, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();

        // Listeners are wired here rather than in onCreateView, so none of this runs until the
        // fragment is first lazily loaded.
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setInterceptHorizontalScroll(true);
        mRefreshLayout.setOnChildScrollUpCallback(this);

        mAppBarLayout.addOnOffsetChangedListener(this);

        // Two tabs, of type 20 and type 21, both with empty titles. The tab strip is attached
        // after the adapter is set.
        mFilterAdapter = new DefaultFragmentListAdapter(getChildFragmentManager());
        mFilterAdapter.addFragment(HomeAIListFragment.newInstance(HomeAIListFragment.TYPE_20, mFree), "");
        mFilterAdapter.addFragment(HomeAIListFragment.newInstance(HomeAIListFragment.TYPE_21, mFree), "");
        mContentVp.setAdapter(mFilterAdapter);
        mPagerIndicator.setViewPager(mContentVp);
        mContentVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // Builds the statistics label from the 1-based tab position and the tab title,
                // then records it.
                String s2 = String.format("", (position + 1));
                CharSequence tabTitle = mFilterAdapter.getPageTitle(position);
                String s1 = "" + tabTitle;

                StatisticsManager.recordDefault(getContext(), s2, s1);

            }
        });
        loadBanners();
    }

    /**
     * Reloads the banners and, if the selected tab supports lazy loading, restarts that tab's
     * load. mFilterAdapter is null until lazyLoad has run.
     */
    @Override
    public void onRefresh() {
        loadBanners();
        if (null != mFilterAdapter) {
            Fragment fragment = mFilterAdapter.getFragments().get(mContentVp.getCurrentItem());
            if (fragment instanceof LazyLoadable) {
                LazyLoadable lazyLoadable = (LazyLoadable) fragment;
                lazyLoadable.startLoad();
            }
        }
    }

    private void loadBanners() {
        CommonApi.getAdvertise(getContext(), this, "", new ApiCallback<List<AdvertiseItem>>() {
            @Override
            public void onResult(ApiRequestResponse2<List<AdvertiseItem>> response) {
                // The refresh spinner stops whether or not the request failed. On failure the
                // current banners are left as they are.
                mRefreshLayout.setRefreshing(false);
                if (!response.hasException()) {
                    List<AdvertiseItem> data = response.getData();
                    showBanners(data);
                }
            }
        });
    }

    private void showBanners(List<AdvertiseItem> data) {
        // An empty banner list hides the whole banner area.
        if (data.size() == 0) {
            mBannerFl.setVisibility(View.GONE);
        } else {
            mBannerFl.setVisibility(View.VISIBLE);
            AdvertiseItem item = data.get(0);
            // The banner height keeps the first item's aspect ratio at full screen width. For
            // example, width 1080 with a 750x300 image gives 1080*300/750 = 432. The
            // multiplication comes first so the integer division loses little precision, and the
            // width check avoids dividing by zero.
            if (item.getFWIDTH() > 0) {
                int height = ScreenUtil.getScreenWidth(getActivity()) * item.getFHEIGHT() / item.getFWIDTH();
                ViewGroup.LayoutParams layoutParams = mBannerFl.getLayoutParams();
                layoutParams.height = height;
                mBannerFl.setLayoutParams(layoutParams);
            }

            // 广告
            mBannerRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            // A new adapter is built on each load, so a refresh replaces the whole banner set.
            AdvertiseAdapter adapter = new AdvertiseAdapter(getActivity(), data, this);
            mBannerRecyclerView.setAdapter(adapter);

            // The indicator is told how many banners there are.
            mBannerIndicator.attachToRecyclerView(data.size(), mBannerRecyclerView);
        }
    }

    @Override
    public boolean canChildScrollUp(RefreshLayout refreshLayout, View child) {
        // Returning true blocks pull-to-refresh, so refresh only starts when isAtTop is true.
        return !isAtTop();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        mScrollOffset = verticalOffset;
    }

    /**
     * Banners with an empty URL do nothing when tapped.
     */
    @Override
    public void onAdvertiseClick(AdvertiseItem item) {
        if (!TextUtils.isEmpty(item.getFURL())) {
            IntentUtils.openUrl(getActivity(), item.getFURL());
        }
    }

    /**
     * Defaults to true when there are no tabs. A PageFragment tab answers through shouldReload and
     * a LazyLoadable tab through isReady. The tab's answer counts only while the app bar offset is
     * at least 0. Example: an offset of -50 makes the result false, so canChildScrollUp returns
     * true and refresh is suppressed.
     */
    private boolean isAtTop() {
        boolean canScrollUp = true;

        // 当前Fragment是否在顶部
        // 获取选中的Fragment
        if (null != mFilterAdapter && mFilterAdapter.getCount() != 0) {
            Fragment fragment = mFilterAdapter.getFragments().get(mContentVp.getCurrentItem());
            if (fragment instanceof PageFragment) {
                PageFragment pageFragment = (PageFragment) fragment;
                canScrollUp = pageFragment.shouldReload();
            } else if (fragment instanceof LazyLoadable) {
                LazyLoadable lazyLoadable = (LazyLoadable) fragment;
                canScrollUp = lazyLoadable.isReady();
            }
        }

        canScrollUp = mScrollOffset >= 0 && canScrollUp;

        return canScrollUp;
    }

}
