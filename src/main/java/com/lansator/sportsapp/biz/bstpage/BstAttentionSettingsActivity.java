/*
 * Shows a three-tab settings screen in which each tab is a BstReferralSettingFragment told its
 * position by setFragmentNum. onCreate sets the title, a left button that finishes the screen and
 * the tab view's colors. initTabs then fills the titles and fragments in matching order and hands
 * both lists to the tab view.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.ab.view.sliding.AbSlidingTabView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.fragment.bstpage.BstReferralSettingFragment;
import com.lansator.sportsapp.core.AppState;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class BstAttentionSettingsActivity extends AbstractActivity {
    private static final String TAG = "BstAttentionSettingsActivity";

    private AbSlidingTabView tabView;
    private BstReferralSettingFragment pushFragment;
    private BstReferralSettingFragment messageFragment;
    private BstReferralSettingFragment browseFragment;
    /**
     * These are parallel lists: the title at index i labels the fragment at index i, so both must
     * be filled in the same order.
     */
    private List<String> tabTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<Fragment>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_tabbase);
        // setupViews must run first because initTabs adds pages to the tabView it finds.
        setupViews();
        initTabs();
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

    private void setupViews() {
        setTitle(R.string.bst_txjs);
        // The left button labelled 完成 just closes the screen.
        setLeftText("完成", R.color.transparent, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tabView = (AbSlidingTabView) findViewById(R.id.mTopTabView);
        tabView.setTabTextColor(Color.BLACK);
        tabView.setTabSelectColor(Color.WHITE);
        tabView.setTabBackgroundResource(R.color.gray_score_bg);
        tabView.setTabLayoutBackgroundResource(R.color.white_timeselect);
    }

    private void initTabs() {

        // The shared AppState.referralData is set to null before the fragments are built, so they
        // start from a null value.
        AppState.referralData = null;
        tabTitles.add("短信接收设置");
        tabTitles.add("推介发布提醒");
        tabTitles.add("浏览扣费提醒");

        // Numbers 1, 2 and 3 follow tab order (message first, push second, browse third), matching
        // the titles above.
        messageFragment = new BstReferralSettingFragment();
        messageFragment.setFragmentNum(1);
        pushFragment = new BstReferralSettingFragment();
        pushFragment.setFragmentNum(2);
        browseFragment = new BstReferralSettingFragment();
        browseFragment.setFragmentNum(3);
        fragments.add(messageFragment);
        fragments.add(pushFragment);
        fragments.add(browseFragment);
        tabView.addItemViews(tabTitles, fragments);
        // A limit equal to the page count keeps all three fragments alive while switching tabs.
        tabView.getViewPager().setOffscreenPageLimit(fragments.size());
    }
}
