/*
 * Two-tab page built on SlidingTabFragment, holding the score list and the odds list. Tab colors
 * are set here, and page start and end are reported to the analytics agent under a fixed name.
 */
package com.lansator.sportsapp.biz.fragment.match;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.SlidingTabFragment;

@Deprecated
public class AttentionTabFragment extends SlidingTabFragment {

	private static final String PAGE_NAME = "AttentionTabFM";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onPageStart(PAGE_NAME);
	}
	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPageEnd(PAGE_NAME);
	}
	@Override
	public void initTabs() {
		// Runs from the parent's onCreateView, so tabView already exists. Titles and fragments are
		// added in the same order, so index 0 pairs the first title with AttentionScoreFragment.
		setViewPagerId(R.id.attention_tab_viewpager);
		titles.add("赛事");
		titles.add("回报率");
		fragments.add(new AttentionScoreFragment());
		fragments.add(new AttentionOddsFragment());
		tabView.setTabTextColor(Color.BLACK);
		tabView.setTabSelectColor(getActivity().getResources().getColor(R.color.orange));
		tabView.setTabBackgroundResource(R.color.transparent);
		tabView.setTabLayoutBackgroundResource(R.color.white_timeselect);
		setupTabs();
	}


}
