/*
 * Shows one settings fragment in a ViewPager linked to a TabLayout, chosen by the "contextset"
 * intent extra. A value of 1 shows the attention settings page with tabs hidden, and 2 shows the
 * SMS message page with tabs hidden. Any other value, including the default 0, shows the attention
 * settings page with the tab bar visible.
 */
package com.lansator.sportsapp.biz.homemenupage.set;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.homemenupage.set.fragment.BstSettingMessageFragment;
import com.lansator.sportsapp.biz.homemenupage.set.fragment.NewAttentionSettingsFragment;
import com.lansator.sportsapp.util.TopBarHelper;
import com.lansator.sportsapp.widget.pager.FragmentListAdapter;

/**
 * 设置提醒
 */

public class HintActivity extends BaseActivity {

    /**
     * Intent key for the requested starting page; if it is missing, the page is 0.
     */
    public static final String EXTRA_CURRENT = "current";

    /**
     * Intent key selecting the content; if it is missing, the value is 0 and the default branch
     * runs.
     */
    public static final String EXTRA_CONTEXT_SET = "contextset";
    //页卡内容
    private ViewPager viewPager;
    // 页码
    private int currentIndex;

    //内容设置项
    private int contextSet;
    //tab栏
    private TabLayout tabLayout;
    private TopBarHelper toolbarHelper;
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hint);
        currentIndex = getIntent().getIntExtra(EXTRA_CURRENT, 0);
        contextSet = getIntent().getIntExtra(EXTRA_CONTEXT_SET, 0);
        Toolbar toolBar = (Toolbar) findViewById(R.id.tool_bar);
        toolbarHelper = new TopBarHelper(this, toolBar, true);
        setupViews();
    }

    /**
     * 设置View
     */
    private void setupViews() {
        // Every branch below replaces this title with "设置", so the user never ends up seeing it.
        toolbarHelper.setTitleText("设置提醒");
        viewPager = (ViewPager) findViewById(R.id.viewpage);
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        FragmentListAdapter fragmentListAdapter = new FragmentListAdapter(getSupportFragmentManager());
        // Each branch adds exactly one fragment, so the adapter count is always 1 here.
        if (contextSet == 1) {
            fragmentListAdapter.addFragment(new NewAttentionSettingsFragment(), "设置");
            toolbarHelper.setTitleText("设置");
            tabLayout.setVisibility(View.GONE);
        } else if (contextSet == 2) {
            fragmentListAdapter.addFragment(new BstSettingMessageFragment(), "手机短信");
            toolbarHelper.setTitleText("设置");
            tabLayout.setVisibility(View.GONE);
        } else {
            toolbarHelper.setTitleText("设置");
            fragmentListAdapter.addFragment(new NewAttentionSettingsFragment(), "设置");
        }

        if (viewPager != null && currentIndex <= fragmentListAdapter.getCount()) {
            viewPager.setCurrentItem(currentIndex);
        }
        viewPager.setAdapter(fragmentListAdapter);
        // With the limit equal to the page count, every page stays in memory instead of being
        // recreated on swipes.
        viewPager.setOffscreenPageLimit(fragmentListAdapter.getCount());
        // Runs after setAdapter so the tab bar can build its tabs from the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);
    }
}
