/*
 * Hosts the reward center screen: a toolbar with a back action and a title, over a swipeable pager
 * with two tabs, each an instance of UserRewardDayFragment. One instance shows daily rewards and
 * the other weekly rewards, picked by the type passed to its factory.
 */
package com.lansator.bst.biz.user.award;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.TopBarHelper;
import com.lansator.sportsapp.widget.pager.DefaultFragmentListAdapter;
import com.lansator.widget.PagerSlidingTabStrip;

public class UserRewardActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user_reward);

        Toolbar toolbar = findViewById(R.id.tool_bar);
        PagerSlidingTabStrip slidingTabStrip = findViewById(R.id.tab_layout);
        ViewPager contentVp = findViewById(R.id.content_vp);

        // The third argument is passed as true; the helper sets the toolbar title on this
        // activity.
        new TopBarHelper(this, toolbar, true).setTitleText("奖励中心");

        DefaultFragmentListAdapter listAdapter = new DefaultFragmentListAdapter(getSupportFragmentManager());

        // Tab order follows insertion order: the daily fragment is page 0 and the weekly fragment
        // is page 1, with the given labels as tab titles.
        listAdapter.addFragment(UserRewardDayFragment.newInstance(UserRewardDayFragment.TYPE_DAY), "每日奖励");
        listAdapter.addFragment(UserRewardDayFragment.newInstance(UserRewardDayFragment.TYPE_WEEK), "每周奖励");

        contentVp.setAdapter(listAdapter);
        // The tab strip is bound only after the adapter is set, so it reads the two page titles
        // from a populated adapter.
        slidingTabStrip.setViewPager(contentVp);
    }
}
