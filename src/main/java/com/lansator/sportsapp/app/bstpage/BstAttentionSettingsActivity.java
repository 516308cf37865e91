/*
 * Shows three attention setting tabs inside an AbSlidingTabView styled in initViews; each tab is
 * an AttentionSettingFragment built with mode 1, 2 or 3. loadTabs first clears the shared
 * UserSession.attentionSettings, so the fragments start with no cached settings. It then adds
 * titles and fragments in matching order.
 */
package com.lansator.sportsapp.app.bstpage;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ab.view.sliding.AbSlidingTabView;
import com.lansator.R;
import com.lansator.sportsapp.app.AbstractActivity;
import com.lansator.sportsapp.app.fragment.bst.AttentionSettingFragment;
import com.lansator.sportsapp.core.UserSession;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class BstAttentionSettingsActivity extends AbstractActivity {
	private static final String TAG = "BstAttentionSettingsActivity";

    private AbSlidingTabView tabView; // tab容器
    private List<String> tabTitles = new ArrayList<String>();
    private List<Fragment> fragments = new ArrayList<Fragment>();
	
    private AttentionSettingFragment receiveFragment;// 接收
    private AttentionSettingFragment pushFragment;// 推送
    private AttentionSettingFragment feeFragment;// 收费

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_tabbase);
		
		initViews();
		loadTabs();
	}

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("BstAttentionSettingsActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BstAttentionSettingsActivity");
        MobclickAgent.onPause(this);
    }

	private void initViews(){
		setTitle(R.string.bst_txjs);
		
		// The left title button reads 完成, and its clicks go to DoneClickListener with this
		// activity.
		setLeftText("完成", R.color.transparent, new DoneClickListener(this));// 左边按钮
		
		tabView = (AbSlidingTabView) findViewById(R.id.mTopTabView);
		tabView.setTabTextColor(Color.BLACK);// 设置tab字体颜色
		tabView.setTabSelectColor(Color.WHITE);
		tabView.setTabBackgroundResource(R.color.gray_score_bg);// 标题背景
		tabView.setTabLayoutBackgroundResource(R.color.white_timeselect);
	}
	
	private void loadTabs(){
		UserSession.attentionSettings = null;
		tabTitles.add("短信接收设置");
		tabTitles.add("推介发布提醒");
		tabTitles.add("浏览扣费提醒");
		
		receiveFragment = new AttentionSettingFragment(1);// 短信接收设置
		receiveFragment.setUserVisibleHint(false);
		pushFragment = new AttentionSettingFragment(2);// 推介发布提醒
		pushFragment.setUserVisibleHint(false);
		feeFragment = new AttentionSettingFragment(3);// 浏览扣费提醒
		feeFragment.setUserVisibleHint(false);
		
		fragments.add(receiveFragment);
		fragments.add(pushFragment);
		fragments.add(feeFragment);
		
		// Titles and fragments are paired by index, so the title at position 0 labels the mode 1
		// fragment, and so on.
		tabView.addItemViews(tabTitles, fragments);// TAB添加
		// An offscreen limit equal to the fragment count (3) keeps all three pages alive instead
		// of rebuilding them when the user switches tabs.
		tabView.getViewPager().setOffscreenPageLimit(fragments.size());
	}
}
