/*
 * Hosts two VipWorldFragment pages in a ViewPager, with a tab strip above and a toolbar set up
 * through TopBarHelper. onCreate inflates the layout, binds the views, then builds the toolbar and
 * pager. The page types 1 and 2 become each fragment's tabType. The tab labels depend only on
 * AppState.isSensitiveData().
 */
package com.lansator.bst.biz.homepage.vipWorld;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.util.TopBarHelper;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.pager.DefaultFragmentListAdapter;

public class VipWorldActivity extends BaseActivity {

    @BindView(R.id.tab_strip)
    PagerSlidingTabStrip mTabStrip;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.content_vp)
    ViewPager mContentVp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because the binding finds the tab
        // strip, toolbar and pager in the inflated content; both init calls come later because
        // they use those bound fields.
        setContentView(R.layout.activity_vip_world);
        ButterKnife.bind(this);
        initToolbar();
        initPager();
    }

    private void initToolbar() {
        new TopBarHelper(this, mToolBar, true);
    }

    private void initPager() {
        DefaultFragmentListAdapter adapter = new DefaultFragmentListAdapter(getSupportFragmentManager());
        String one = AppState.isSensitiveData() ? "临场方案" : "临场推介";
        String two = AppState.isSensitiveData() ? "竞彩方案" : "竞彩攻略";
        adapter.addFragment(VipWorldFragment.newInstance(1), one);
        adapter.addFragment(VipWorldFragment.newInstance(2), two);
        mContentVp.setAdapter(adapter);
        // The adapter is set first so the strip has the pager's pages to build its tabs from.
        mTabStrip.setViewPager(mContentVp);
    }
}
