/*
 * Hosts a tab strip over a pager with three attention-list pages and opens on the page chosen by
 * the intent's "tag" extra. setupViewPager builds the fragments and adapter, links the tabs to the
 * pager and then replaces each tab with a custom view. onActivityResult refreshes the visible
 * page's list when a child screen returns the matching request and result pair.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.ReferralSquareAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.fragment.bstpage.attention.AttentionFM;
import com.lansator.sportsapp.biz.fragment.bstpage.attention.CattleManFragment;
import com.lansator.sportsapp.biz.fragment.bstpage.attention.ExpertAttentionListFragment;
import com.lansator.sportsapp.biz.fragment.bstpage.attention.LiveAttentionFragment;
import com.lansator.sportsapp.widget.pager.FragmentListAdapter;
import com.umeng.analytics.MobclickAgent;

public class AddAttentionActivity extends AbstractActivity {
    private static final String TAG = "AddAttentionActivity";

    /**
     * Tab constants are 1-based: the pager index is the constant minus one, so TAB_EXPERT (3)
     * opens index 2, the third page.
     */
    public static final int TAB_EXPERT = 3;
    public static final int TAB_RECOMMEND = 1;
    public static final int TAB_VIDEO = 2;

    /**
     * onActivityResult checks these codes together, and only this exact pair triggers a refresh.
     */
    public static final int REQUEST_REFRESH = 119;
    public static final int RESULT_REFRESH = 911;

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ReferralSquareAdapter pagerAdapter;
    private LiveAttentionFragment videoFragment;
    private ExpertAttentionListFragment recommendFragment;
    private AttentionFM attentionFragment;
    private CattleManFragment expertFragment;
    private int selectedTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hint);
        initTitle();
        setupViewPager();
    }

    private void setupViewPager() {
        selectedTab = getIntent().getIntExtra("tag", TAB_EXPERT);
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        viewPager = (ViewPager) findViewById(R.id.viewpage);
        tabLayout.setSelectedTabIndicatorHeight(0);

        FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager());
        attentionFragment = new AttentionFM();
        // setType(4) configures the first page, and the value is interpreted inside AttentionFM.
        attentionFragment.setType(4);
        videoFragment = new LiveAttentionFragment();

        // Pages are added in this order: index 0 is attentionFragment, 1 is videoFragment and 2 is
        // expertFragment. onActivityResult and the tab constants depend on that order.
        adapter.addFragment(attentionFragment, "名家推介");
//        adapter 添加fragment 并制定标签
        adapter.addFragment(videoFragment, "视频推介");
        recommendFragment = new ExpertAttentionListFragment();
        expertFragment = new CattleManFragment();
        adapter.addFragment(expertFragment, "球王达人");

        viewPager.setAdapter(adapter);

        // setupWithViewPager creates the tabs from the adapter titles, so customizeTabs must run
        // after it or it finds no tabs.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(selectedTab - 1);
        customizeTabs();
        // A limit of 4 exceeds the three pages, so every page stays alive and keeps its state
        // while swiping.
        viewPager.setOffscreenPageLimit(4);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    private void initTitle() {
        setTitle(R.string.bst_tjgz);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Index 1 refreshes the video page and index 0 does nothing. Any other index, here only 2,
        // refreshes expertFragment.
        if (requestCode == REQUEST_REFRESH && resultCode == RESULT_REFRESH) {
            if (viewPager.getCurrentItem() == 1 && videoFragment != null) {
                videoFragment.getPullView().onFirstRefersh();
            } else if (viewPager.getCurrentItem() == 0 && attentionFragment != null) {
                // this tab is not refreshed here
            } else if (null != expertFragment) {
                expertFragment.getPullView().onFirstRefersh();
            }
        }
    }

    private void customizeTabs() {
        // Each tab gets a custom view whose text copies the title that setupWithViewPager gave it.
        // Only the tab at selectedTab - 1 starts selected, so a "tag" of 3 selects index 2.
        for (int i = 0, n = tabLayout.getTabCount(); i < n; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            View customView = LayoutInflater.from(this).inflate(R.layout.item_recommend_tab_customer, tabLayout, false);
            TextView tabTv = (TextView) customView.findViewById(R.id.recommend_tab_tv);
            tabTv.setText(tab.getText());
            customView.setSelected(selectedTab - 1 == i);
            tab.setCustomView(customView);
        }
    }

}
