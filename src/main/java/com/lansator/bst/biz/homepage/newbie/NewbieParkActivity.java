/*
 * Hosts a two-tab screen: after inflating the layout and binding its views, it sets up the toolbar
 * through TopBarHelper. It then fills a DefaultFragmentListAdapter with a NewbieParkFragment and a
 * MeetingExpertFragment and links the pager to the tab strip, so each page title becomes a tab.
 */
package com.lansator.bst.biz.homepage.newbie;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.homepage.newbie.expert.MeetingExpertFragment;
import com.lansator.bst.biz.homepage.newbie.newbie.NewbieParkFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.TopBarHelper;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.pager.DefaultFragmentListAdapter;

/**
 * 新手乐园
 */
public class NewbieParkActivity extends BaseActivity {

    @BindView(R.id.tab_strip)
    PagerSlidingTabStrip mTabStrip;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.content_vp)
    ViewPager mContentVp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newbie_park);
        // Binding has to follow setContentView, because the annotated fields are looked up in the
        // inflated layout and every line below reads them.
        ButterKnife.bind(this);
        new TopBarHelper(this, mToolBar, true);

        DefaultFragmentListAdapter adapter = new DefaultFragmentListAdapter(getSupportFragmentManager());
        // The adding order sets the tab order, so this first title becomes page 0 and the leftmost
        // tab.
        adapter.addFragment(new NewbieParkFragment(), "新手乐园");
        adapter.addFragment(new MeetingExpertFragment(), "遇见名家");
        mContentVp.setAdapter(adapter);
        // The strip is attached only after the pager has its adapter, so the pages and titles it
        // builds tabs from already exist.
        mTabStrip.setViewPager(mContentVp);
    }
}
