/*
 * Shows a five-tab ranking screen in which each tab is a fragment page in a ViewPager with a tab
 * strip above it. onCreate inflates the layout, binds the tab strip and pager through ButterKnife,
 * and creates the title list and fragment adapter before initRankTabs fills them. The first two
 * tabs are WeekMonthRankFragment pages for week and month, and the other three are
 * BKRecommendFragment pages. Each page selection records a statistics event whose label ends with
 * that tab's title.
 */
package com.lansator.sportsapp.biz.ballkingpage.rankpage;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.ballkingpage.rankpage.fragment.BKRecommendFragment;
import com.lansator.sportsapp.biz.ballkingpage.rankpage.fragment.WeekMonthRankFragment;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.pager.DefaultFragmentListAdapter;

import java.util.ArrayList;

/**
 * Des:球王排行榜界面
 */
public class BallRankActivity extends AbstractActivity {


    @BindView(R.id.tab_strip)
    PagerSlidingTabStrip mTabStrip;
    @BindView(R.id.viewpage)
    ViewPager viewpage;
    /**
     * Titles are indexed by page position, so titles.get(n) must name the nth fragment added to
     * pagerAdapter.
     */
    ArrayList<String> titles;
    DefaultFragmentListAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_ballrank);
        // Binding must follow setContentView, because the bound views are looked up in the
        // inflated layout. initRankTabs uses those views, so it must run after this call.
        ButterKnife.bind(this);
        setTitle("球王排行榜");
        titles = new ArrayList<>();
        pagerAdapter = new DefaultFragmentListAdapter(getSupportFragmentManager());
        initRankTabs();
    }


    /**
     * 初始化排行榜标签页
     */
    private void initRankTabs() {
        titles.add("周榜");
        titles.add("月榜");
        titles.add("连红榜");
        titles.add("收益榜");
        titles.add("净胜榜");
        //维护列表关系
        pagerAdapter.addFragment(WeekMonthRankFragment.newInstance(WeekMonthRankFragment.WEEK_VALUE), titles.get(0));
        pagerAdapter.addFragment(WeekMonthRankFragment.newInstance(WeekMonthRankFragment.MONTH_VALUE), titles.get(1));
        // The three BKRecommendFragment tabs differ only in the first argument (0, 1 or 2), and
        // all three pass false as the second.
        pagerAdapter.addFragment(BKRecommendFragment.newInstance(0, false), titles.get(2));
        pagerAdapter.addFragment(BKRecommendFragment.newInstance(1, false), titles.get(3));
        pagerAdapter.addFragment(BKRecommendFragment.newInstance(2, false), titles.get(4));
        viewpage.setAdapter(pagerAdapter);
        // The limit equals the page count (5), so every page stays alive once created and
        // switching tabs does not rebuild it.
        viewpage.setOffscreenPageLimit(titles.size());
        // The strip is attached after the pager has its adapter, so it can build its tabs from the
        // adapter's pages and titles.
        mTabStrip.setViewPager(viewpage);
        viewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // This guards the titles lookup. For example, selecting position 3 records a label
                // that ends in "收益榜".
                if (position < titles.size()){
                    StatisticsManager.recordDefault(BallRankActivity.this, "50019", "球王争霸-点击排行榜"+titles.get(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
