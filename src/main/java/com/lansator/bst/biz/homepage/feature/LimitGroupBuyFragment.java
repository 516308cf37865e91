/*
 * Shows a home-page screen with a pull-to-refresh header holding an advertisement carousel, above
 * a tab strip and a three-page ViewPager of TjAnalysisListFragment lists. onCreateView only finds
 * views. lazyLoad then registers the listeners, builds the pages and requests ads, so pagerAdapter
 * stays null until it runs. A refresh reloads the ads and restarts the current page's load, with
 * this fragment as its ready listener so onReady can stop the spinner. Pull-to-refresh is allowed
 * only while the app bar is fully expanded and the current page reports that it is at its top.
 */
package com.lansator.bst.biz.homepage.feature;

import android.os.Bundle;
import android.support.annotation.NonNull;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.upload.CommonApi;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.product.expert.AdvertiseAdapter;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.LazyLoadable;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.pager.DefaultFragmentListAdapter;
import com.lansator.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.List;

/**
 * 限时合买
 */
public class LimitGroupBuyFragment extends LazyLoadFragment implements AppBarLayout.BaseOnOffsetChangedListener,
        View.OnClickListener, AdvertiseAdapter.OnAdvertiseClickListener, LazyLoadable.OnReadyListener,
        RefreshLayout.ChildScrollUpCallback, RefreshLayout.OnRefreshListener {


    private RefreshLayout refreshLayout;
    private AppBarLayout appBarLayout;
    private LinearLayout headerLayout;

    private FrameLayout adLayout;
    private LooperPageRecyclerView adRecyclerView;
    private RecyclerViewCircleIndicator adIndicator;

    private PagerSlidingTabStrip tabStrip;
    private ViewPager contentPager;
    private DefaultFragmentListAdapter pagerAdapter;

    private int verticalOffset; // Appbar Layout 折叠状态；仅当appbar为"完全展开"状态时，RecyclerView才能够下拉刷新

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_home_limit_group_buy, container, false);

        refreshLayout = contentView.findViewById(R.id.refresh_layout);
        appBarLayout = contentView.findViewById(R.id.app_bar_layout);

        headerLayout = contentView.findViewById(R.id.header_ll);

        adLayout = contentView.findViewById(R.id.ad_fl);
        adRecyclerView = contentView.findViewById(R.id.ad_rv);
        adIndicator = contentView.findViewById(R.id.ad_indicator);

        tabStrip = contentView.findViewById(R.id.tab_strip);
        // The filter label only needs a click listener, so it stays a local; onClick forwards its
        // clicks to the current page.
        TextView filterTv = contentView.findViewById(R.id.filter_tv);
        contentPager = contentView.findViewById(R.id.content_vp);

        filterTv.setOnClickListener(this);

        return contentView;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();

        // Registered here rather than in onCreateView, so offsets are tracked and refreshes
        // handled only after the first lazy load.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnChildScrollUpCallback(this);
        appBarLayout.addOnOffsetChangedListener(this);

        // 添加分页
        pagerAdapter = new DefaultFragmentListAdapter(this.getChildFragmentManager());
        // All three pages start with an empty type, so they begin with the same request
        // parameters; the tab titles are empty strings.
        pagerAdapter.addFragment(TjAnalysisListFragment.newInstance(""), "");
        pagerAdapter.addFragment(TjAnalysisListFragment.newInstance(""), "");
        pagerAdapter.addFragment(TjAnalysisListFragment.newInstance(""), "");
        contentPager.setAdapter(pagerAdapter);
        // An offscreen limit equal to the page count keeps every page alive, so switching tabs
        // does not drop a page's loaded list.
        contentPager.setOffscreenPageLimit(pagerAdapter.getCount());
        tabStrip.setViewPager(contentPager);

        loadAds();
    }

    @Override
    public void onRefresh() {
        // pagerAdapter is null until lazyLoad has run, so a refresh before then only reloads the
        // ads.
        if (pagerAdapter != null) {
            Fragment fragment = pagerAdapter.getFragments().get(contentPager.getCurrentItem());
            if (fragment instanceof LazyLoadable) {
                LazyLoadable lazyLoadable = (LazyLoadable) fragment;
                // Registered on each refresh so that the page calls onReady when its request
                // returns; the ad request never stops the spinner itself.
                lazyLoadable.setOnReadyListener(this);
                lazyLoadable.startLoad();
            }
        }

        loadAds();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // AppBarLayout reports 0 when fully expanded and negative values as it collapses, e.g.
        // -120 after collapsing by 120 px.
        this.verticalOffset = verticalOffset;
    }

    /**
     * AppBar完全展开且当前分页已滚动到顶部时返回true
     */
    private boolean isAtTop() {
        // Starts as true, so with no pages, or with a page that is not LazyLoadable, only the app
        // bar state decides.
        boolean isPageAtTop = true;
        if (pagerAdapter != null && pagerAdapter.getCount() != 0) {
            Fragment fragment = pagerAdapter.getFragments().get(contentPager.getCurrentItem());
            if (fragment instanceof LazyLoadable) {
                LazyLoadable lazyLoadable = (LazyLoadable) fragment;
                isPageAtTop = lazyLoadable.isReady();
            }
        }
        // Example: offset 0 and a page whose list cannot scroll up gives true; offset -1 gives
        // false even when the list is at its top.
        return verticalOffset >= 0 && isPageAtTop;
    }

    @Override
    public boolean canChildScrollUp(RefreshLayout parent, View child) {
        // Returning true tells RefreshLayout the child can still scroll up, which blocks the
        // refresh gesture until both the app bar and the page are at the top.
        return !isAtTop();
    }

    @Override
    public void onClick(View v) {
        // The popup belongs to the current page, so a filter choice changes only that page's
        // parameters.
        if (v.getId() == R.id.filter_tv) {
            if (pagerAdapter != null && pagerAdapter.getCount() != 0) {
                Fragment fragment = pagerAdapter.getFragments().get(contentPager.getCurrentItem());
                if (fragment instanceof TjAnalysisListFragment) {
                    TjAnalysisListFragment tjFragment = (TjAnalysisListFragment) fragment;
                    tjFragment.showFilterPopup();
                }
            }
        }
    }

    private void loadAds() {
        CommonApi.getAdvertise(getContext(), this, "", new ApiCallback<List<AdvertiseItem>>() {
            @Override
            public void onResult(ApiRequestResponse2<List<AdvertiseItem>> response) {
                // On failure, and below on an empty list, the ad area is hidden instead of being
                // left at its earlier size.
                if (response.hasException()) {
                    adLayout.setVisibility(View.GONE);
                    return;
                }

                List<AdvertiseItem> result = response.getData();
                if (result.isEmpty()) {
                    adLayout.setVisibility(View.GONE);
                } else {
                    adLayout.setVisibility(View.VISIBLE);
                    showAds(result);
                }
            }
        });
    }

    private void showAds(List<AdvertiseItem> items) {
        // The banner keeps the first ad's aspect ratio at full screen width, e.g. screen 1080,
        // FWIDTH 750 and FHEIGHT 300 give 1080*300/750 = 432 px. Multiplying first stops integer
        // division from dropping the ratio to 0. A non-positive width falls back to a third of the
        // screen (360 px at 1080), which also avoids dividing by zero.
        AdvertiseItem firstItem = items.get(0);
        int height;
        if (firstItem.getFWIDTH() > 0) {
            height = ScreenUtil.getScreenWidth(getActivity()) * firstItem.getFHEIGHT() / firstItem.getFWIDTH();
        } else {
            height = ScreenUtil.getScreenWidth(getActivity()) / 3;
        }
        ViewGroup.LayoutParams params = adLayout.getLayoutParams();
        params.height = height;
        adLayout.setLayoutParams(params);


        // A new layout manager and adapter are set on each load, so a refresh replaces the
        // carousel's contents instead of adding to them.
        adRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        AdvertiseAdapter adapter = new AdvertiseAdapter(getActivity(), items, this);
        adRecyclerView.setAdapter(adapter);
        adIndicator.setupWithRecyclerView(items.size(), adRecyclerView);
    }

    @Override
    public void onAdvertiseClick(AdvertiseItem item) {
        // Ads without a URL do nothing when clicked.
        String url = item.getFURL();
        if (!TextUtils.isEmpty(url)) {
            IntentUtils.openUrl(getActivity(), url);
        }
    }

    @Override
    public void onReady() {
        // Reached through the current page's stopLoad, which runs when its request returns, on
        // failure as well as success.
        refreshLayout.setRefreshing(false);
    }
}
