/*
 * Builds the news tab screen. On lazy load or retry it fetches tab definitions from
 * ColumnDetailApi, then fills a ViewPager with one NewsSearchResultFragment per tab and binds a
 * TabLayout that uses custom tab views. A StatusLayoutManager wraps the layout and switches
 * between error, empty and content states, and its retry callback runs the same loadTabs. Views
 * are looked up in onViewCreated, and setupTabs uses them only once a result arrives. Pending
 * requests are disposed in onDestroyView.
 */
package com.lansator.bst.biz.homepage.newsInfo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.homepage.column.ColumnDetailApi;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.home.column.BallNewsTabInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.widget.pager.DefaultFragmentListAdapter;

import java.util.List;
import java.util.Locale;

/**
 * Description :资讯TAB页面
 */
public class BallNewsTabFragment extends LazyLoadFragment implements StatusLayoutManager.OnRetryListener {


    private StatusLayoutManager statusView;
    private View rootView;

    TabLayout tabLayout;
    ViewPager viewPager;

    private ColumnDetailApi newsApi;
    private DefaultFragmentListAdapter pagerAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate because onCreateView needs it to wrap the layout; the retry listener
        // points back to this fragment's onRetry.
        statusView = new StatusLayoutManager.Builder(getActivity()).build();
        statusView.setOnRetryListener(this);

        newsApi = new ColumnDetailApi(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The wrapped view is returned, so the status manager can swap the content for its error
        // or loading states.
        return statusView.wrapLayoutDefault(R.layout.fragment_ball_info);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.view_pager);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();

        // Tabs are fetched only when the lazy-load base class triggers this, not when the view is
        // created.
        loadTabs();
    }

    @Override
    public void onRetry() {
        loadTabs();
    }

    private void loadTabs() {
        newsApi.getBojingTabs(new ApiCallback<List<BallNewsTabInfo>>() {
            @Override
            public void onResult(ApiRequestResponse2<List<BallNewsTabInfo>> result) {
                // A failed request shows the default error view, whose retry calls loadTabs again.
                if (result.hasException()) {
                    statusView.showErrorDefault();
                    return;
                }

                List<BallNewsTabInfo> tabs = result.getData();
                // An empty tab list is shown as an error state with a message meaning no data, and
                // the pager is never built.
                if (tabs.size() == 0) {
                    statusView.showError("暂无数据");
                    return;
                }

                setupTabs(tabs);

                statusView.showContent();
            }
        });
    }

    private void setupTabs(List<BallNewsTabInfo> tabList) {
        pagerAdapter = new DefaultFragmentListAdapter(getChildFragmentManager());
        pagerAdapter.clear();
        for (BallNewsTabInfo tabInfo : tabList) {
            pagerAdapter.addFragment(
                    NewsSearchResultFragment.newInstance(tabInfo.getTabType(), tabInfo.getTabKey()),
                    tabInfo.getTabName());
        }

        viewPager.setAdapter(pagerAdapter);
        // The offscreen limit equals the tab count, so every tab fragment stays alive once created
        // instead of being recreated while swiping.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        // setupWithViewPager creates the tabs from the adapter titles, so setupTabViews has to run
        // after it to find those tabs.
        tabLayout.setupWithViewPager(viewPager);
        setupTabViews();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The event id is "1021" followed by the page index; for example, selecting page 3
                // records "10213".
                String eventId = String.format(Locale.getDefault(), "1021%d", position);
                String eventName = String.format("首页-切换子页面-%s", pagerAdapter.getPageTitle(position));
                StatisticsManager.recordDefault(getContext(), eventId, eventName);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void setupTabViews() {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View newTabView = View.inflate(getActivity(), R.layout.homepage_tab_view, null);

            // Only the first custom view starts selected, which matches the pager's initial page
            // 0.
            if (i == 0) {
                newTabView.setSelected(true);
            }
            TextView titleView = newTabView.findViewById(R.id.homepage_tab_tv);
            titleView.setText(pagerAdapter.getPageTitle(i));
            TabLayout.Tab targetTab = tabLayout.getTabAt(i);
            // getTabAt may return null, so a tab is skipped rather than crashing.
            if (null != targetTab) {
                targetTab.setCustomView(newTabView);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Outstanding tab requests are disposed together with the view.
        newsApi.disposeAll();
    }
}
