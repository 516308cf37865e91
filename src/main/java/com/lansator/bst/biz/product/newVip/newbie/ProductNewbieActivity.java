/*
 * Hosts the three-page newbie tutorial in a swipeable pager with a tab layout and a toolbar whose
 * navigation icon acts as back. onCreate inflates the layout and binds the views before building
 * the pager. That order matters because setupViewPager uses the bound toolbar, tab layout and
 * pager fields.
 */
package com.lansator.bst.biz.product.newVip.newbie;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.pager.DefaultFragmentListAdapter;

/**
 * Des:新手教学
 */
public class ProductNewbieActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.content_vp)
    ViewPager mContentVp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_newbie);
        ButterKnife.bind(this);
        setupViewPager();
    }

    /**
     * Adds two NewbieFragment pages, keyed "1" and "2", plus the list page, all with empty tab
     * titles. With three pages no page is more than two away from the current one, so an offscreen
     * limit of 3 keeps every page alive while swiping.
     */
    private void setupViewPager() {
        setupToolbar();
        DefaultFragmentListAdapter adapter = new DefaultFragmentListAdapter(getSupportFragmentManager());
        adapter.addFragment(NewbieFragment.newInstance("1"), "");
        adapter.addFragment(NewbieFragment.newInstance("2"), "");
        adapter.addFragment(new ProductNewbieListFragment(), "");
        mContentVp.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mContentVp);
        mContentVp.setOffscreenPageLimit(3);
        mContentVp.setCurrentItem(0);
    }

    private void setupToolbar() {
        mToolBar.setNavigationIcon(R.drawable.icon_nav_back);
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
