/*
 * Help list screen: a pull-to-refresh list, with load-more off, shows help entries fetched from
 * HELP_URL. initAdapter binds an empty list and starts the first refresh. initViews sends the GET
 * whose reply HelpResponseListener handles, and updateHelpList replaces the entries and stops the
 * refresh indicator.
 */
package com.lansator.sportsapp.app;

import android.os.Bundle;

import com.ab.view.pullview.AbPullListView;
import com.lansator.R;
import com.lansator.sportsapp.adapter.HelpCenterAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.HelpInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮助中心
 * 
 */
public class HelpCenterActivity extends AbstractActivity {

	private static final String TAG = "HelpCenterActivity";
	List<HelpInfo> helpList;
	private HelpCenterAdapter adapter;

	private AbPullListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_helpcenter);

		// Runs after setContentView, which builds the frame these views sit in; initAdapter needs
		// listView, so it comes second.
		initViews2();
		initAdapter();
	}

	@Override
	public void onResume() {
		super.onResume();
		com.umeng.a.g.a(TAG); // 统计页面
		com.umeng.a.g.b(this); // 统计时长
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.a.g.b(TAG);
		com.umeng.a.g.a(this);
	}

	private void initViews2() {
		setTitle(R.string.settings_help);

		listView = (AbPullListView) this.findViewById(R.id.mListView);
		// 设置下拉刷新和上拉加载更多的功能
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(false);
		// 设置进度条的样式
		listView.getHeaderView().setHeaderProgressBarDrawable(
				getResources().getDrawable(R.drawable.progress_circular));
		listView.getFooterView().setFooterProgressBarDrawable(
				getResources().getDrawable(R.drawable.progress_circular));

		listView.setAbOnListViewListener(new HelpListViewListener(this));

		listView.setOnItemClickListener(new HelpItemClickListener(this));
	}

	private void initAdapter() {
		helpList = new ArrayList<HelpInfo>();
		adapter = new HelpCenterAdapter(this, helpList);
		listView.setAdapter(adapter);
		// Starts the initial refresh so the list loads without a user pull.
		listView.onFirstRefersh();
	}

	/**
	 * 从服务器加载帮助列表
	 */
	public void initViews() {
		// Separate from the parent's private initViews; this one only requests data.
		String url = ApiUrls.HELP_URL;

		httpUtil.get(url, new HelpResponseListener(this));
	}
	
	private void updateHelpList(List<HelpInfo> helplist) {
		// A null list keeps the current entries, but the refresh indicator is still stopped so it
		// does not keep spinning.
		if (helplist != null) {
			// The list is cleared and refilled in place because the adapter holds this same list
			// instance.
			helpList.clear();
			helpList.addAll(helplist);
			adapter.notifyDataSetChanged();
		}
		// 停止刷新
		listView.stopRefresh();

	}
}
