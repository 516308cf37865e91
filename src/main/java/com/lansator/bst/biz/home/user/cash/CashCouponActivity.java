/*
 * Hosts a two-tab coupon screen: a fixed-mode TabLayout linked to a ViewPager whose adapter holds
 * two UseCashFragment pages. The first page is built with usable true and the second with usable
 * false. onCreate looks up the views before setupViews runs, because setupViews uses them
 * directly.
 */
package com.lansator.bst.biz.home.user.cash;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.TopBarHelper;
import com.lansator.sportsapp.widget.pager.FragmentListAdapter;

/**
 * 类描述: 我的现金卷激活页面
 */

public class CashCouponActivity extends BaseActivity{

    /**
     * Tab labels in page order: index 0 labels the usable page and index 1 the expired page.
     */
    String[] titles = {"可使用","已失效"};

    TabLayout tabLayout;
    ViewPager viewPager;
    FragmentListAdapter pagerAdapter;
    Toolbar toolbar;
    TopBarHelper toolbarHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_cash_coupon);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.ViewPager);
        toolbar = findViewById(R.id.cash_coupon_tool_bar);
        setupViews();

    }

    private void setupViews() {
        toolbarHelper = new TopBarHelper(this,toolbar,true);
        toolbarHelper.setTitleText("我的现金卷");

        pagerAdapter = new FragmentListAdapter((getSupportFragmentManager()));
        pagerAdapter.addFragment(UseCashFragment.newInstance(true),titles[0]);
        pagerAdapter.addFragment(UseCashFragment.newInstance(false),titles[1]);
        viewPager.setAdapter(pagerAdapter);
        // The offscreen limit equals the page count (2), so both pages stay alive and switching
        // tabs does not rebuild the other list.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());

        //平分屏幕
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        //关联ViewPager
        tabLayout.setupWithViewPager(viewPager);
    }
}
