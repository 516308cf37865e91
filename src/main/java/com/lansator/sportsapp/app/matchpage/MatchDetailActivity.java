/*
 * Shows the detail page of one match: a header with both teams, the scores, the league and the
 * match status, above a sliding tab view with four fragment pages. onCreate sets the layout and
 * styles the tabs first. initData then reads the MatchScoresItem from the launching intent, builds
 * the titles and fragments lists, hands both to the tab view and fills the header. The two lists
 * must stay the same length and in the same order, because refreshTabs passes them together and
 * each title labels the fragment at the same index.
 */
package com.lansator.sportsapp.app.matchpage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.ab.util.AbStrUtil;
import com.ab.view.sliding.AbSlidingTabView;
import com.lansator.R;
import com.lansator.sportsapp.app.AbstractActivity;
import com.lansator.sportsapp.app.fragment.match.AnalysisFragment;
import com.lansator.sportsapp.app.fragment.match.LiveFragment;
import com.lansator.sportsapp.app.fragment.match.OddsFragment;
import com.lansator.sportsapp.app.fragment.match.StandingsFragment;
import com.lansator.sportsapp.core.JsonUtil;
import com.lansator.sportsapp.model.MatchScoresItem;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MatchDetailActivity extends AbstractActivity {
	private static final String TAG = "MatchDetailActivity";
	private AbSlidingTabView tabView;
	/**
	 * Tab labels, index-aligned with fragments: 0 live, 1 analysis, 2 odds, 3 standings.
	 */
	private List<String> titles = new ArrayList<String>();
	private List<Fragment> fragments = new ArrayList<Fragment>();

	private LiveFragment liveFragment;
	private AnalysisFragment analysisFragment;
	private OddsFragment oddsFragment;
	private StandingsFragment standingsFragment;
	private MatchScoresItem matchScoresItem;

	/**
	 * Builds no views: it returns the match item read in initData, which is null until onCreate
	 * has run.
	 */
	public MatchScoresItem initViews() {
		return matchScoresItem;
	}

	@Override
	protected void onCreate(Bundle b) {
		super.onCreate(b);
		setContentView(R.layout.activity_matchdetail);
		setTitle(R.string.title_matchdetail);
		// initTabView must come first, because initData ends in refreshTabs, which uses tabView.
		initTabView();
		initData();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MatchDetailActivity"); // 统计页面
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MatchDetailActivity");
		MobclickAgent.onPause(this);
	}

	private void initTabView() {
		tabView = (AbSlidingTabView) findViewById(R.id.mAbSlidingTabView);
		tabView.getViewPager().setId(R.id.match_detail_viewpager);
		tabView.setTabTextColor(Color.BLACK);
		tabView.setTabSelectColor(Color.WHITE);
		tabView.setTabBackgroundResource(R.color.gray_score_bg);
		tabView.setTabLayoutBackgroundResource(R.color.white_timeselect);
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		Intent intent = getIntent();
		// The item arrives as a Bundle stored under the extra "matchScoresItem", and that Bundle
		// holds the Serializable under the same key; callers must wrap it this way.
		Bundle b = intent.getBundleExtra("matchScoresItem");
		matchScoresItem = (MatchScoresItem) b.getSerializable("matchScoresItem");

		if (groupJson != null) {
			matchScoresItem = JsonUtil.parseObject(groupData, MatchScoresItem.class);
		}
		titles.add("实况");
		liveFragment = new LiveFragment();
		fragments.add(liveFragment);

		titles.add("分析");
		// Only the analysis page is built from matchScoresItem; the other three pages are created
		// without the match.
		analysisFragment = AnalysisFragment.a(matchScoresItem);
		// Marks this page as not visible at first; refreshTabs later selects tab 0.
		analysisFragment.setUserVisibleHint(false);
		fragments.add(analysisFragment);

		titles.add("赔率");
		oddsFragment = new OddsFragment();
		fragments.add(oddsFragment);

		titles.add("积分");
		standingsFragment = new StandingsFragment();
		fragments.add(standingsFragment);

		refreshTabs();

		initScoreViews();
	}

	public void refreshTabs() {
		// Clears the existing items first, so a second call replaces the tabs instead of appending
		// another set.
		tabView.removeAllItemViews();
		// The limit equals the page count, 4 here, so the pager keeps every page alive instead of
		// recreating pages far from the selected tab.
		tabView.getViewPager().setOffscreenPageLimit(titles.size());// 预加载全部页面
		tabView.addItemViews(titles, fragments);
		tabView.setCurrentItem(0);
	}

	/**
	 * 初始化比分信息
	 */
	private void initScoreViews() {
		TextView tvteamhname = (TextView) findViewById(R.id.tv_teamhname);
		TextView tvteamaname = (TextView) findViewById(R.id.tv_teamaname);
		TextView tvhscore = (TextView) findViewById(R.id.tv_hscore);
		TextView tvascore = (TextView) findViewById(R.id.tv_ascore);
		TextView tvleaguename = (TextView) findViewById(R.id.tv_leaguename);
		TextView tvstatus = (TextView) findViewById(R.id.tv_status);
		tvteamhname.setText(matchScoresItem.getTeamHName());
		tvteamaname.setText(matchScoresItem.getTeamAName());
		// A score is set only when it is non-empty, so an unstarted match keeps the text the
		// layout gives these views.
		if (!AbStrUtil.isEmpty(matchScoresItem.getHScore())) {
			tvhscore.setText(matchScoresItem.getHScore());
		}

		if (!AbStrUtil.isEmpty(matchScoresItem.getAScore())) {
			tvascore.setText(matchScoresItem.getAScore());
		}

		tvleaguename.setText(matchScoresItem.getLeagueName());

		// Status codes map to display text: "上" → "上半场" (first half), "下" → "下半场" (second half),
		// "完" → "已完场" (finished); any other status leaves tv_status unchanged.
		if (matchScoresItem.getStatus().equals("上")) {
			tvstatus.setText("上半场");
		} else if (matchScoresItem.getStatus().equals("下")) {
			tvstatus.setText("下半场");
		} else if (matchScoresItem.getStatus().equals("完")) {
			tvstatus.setText("已完场");
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		analysisFragment = null;
		liveFragment = null;
		oddsFragment = null;
		standingsFragment = null;
	}
}
