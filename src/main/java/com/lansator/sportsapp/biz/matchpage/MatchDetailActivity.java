/*
 * Shows one match: team logos, names, scores, start time, a progress marker and a tabbed pager of
 * six detail fragments. onCreate binds the views first, then showMatch fills them from the
 * MatchScoresItem stored in a Bundle extra, so the views must exist before any data is set. The
 * same item is handed to the fragments that take it. The stats fragment reports score changes back
 * through onDataChanged, which forwards them to the situation fragment.
 */
package com.lansator.sportsapp.biz.matchpage;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.format.DateFormat;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ab.util.AbStrUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.fragment.match.AnalysisFragment;
import com.lansator.sportsapp.biz.fragment.match.MatchDetailTabsFragment;
import com.lansator.sportsapp.biz.fragment.match.MatchEventFragment;
import com.lansator.sportsapp.biz.fragment.match.MatchEventFragment2;
import com.lansator.sportsapp.biz.fragment.match.MatchOddsFragment2;
import com.lansator.sportsapp.biz.fragment.match.MatchPointsFragment;
import com.lansator.sportsapp.biz.fragment.match.StatsFragment;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.MatchScoresItem;
import com.lansator.sportsapp.widget.CircleProgressView;
import com.lansator.sportsapp.widget.pager.FragmentListAdapter;

public class MatchDetailActivity extends AbstractActivity implements StatsFragment.OnDataChangedListener {
	private static final String TAG = "MatchDetailActivity";

	private TabLayout tabLayout;// tab导航栏
	private ViewPager viewPager;// viewpager 所有内容
	FragmentListAdapter pagerAdapter;// viewpager的适配器

	TextView timeView;
	ImageView leftImage;
	ImageView rightImage;
	private LinearLayout leftContainer;

	CircleProgressView progressView;
	/**
	 * Copied from MyApplication and used to place the time marker along the screen.
	 */
	int screenWidth;//设置左边的宽间距

	private AnalysisFragment analysisFragment;// 分析
	private MatchEventFragment situationFragment;// 赛况
	private MatchEventFragment2 lineupFragment;// 阵容
	private MatchOddsFragment2 returnRateFragment;
	private StatsFragment statsFragment;//统计
	private MatchPointsFragment pointsFragment;
	private MatchDetailTabsFragment detailFragment;
	private MatchEventFragment liveFragment;
	private MatchScoresItem matchItem;//赛程结果的对象
	
	/**
	 * Public fields written by setOffset.
	 */
	public int offsetX = 0;
	public int offsetY = 0;

	/**
	 * Returns the match read in showMatch. It is null until onCreate has run.
	 */
	public MatchScoresItem getMatchItem(){
		return matchItem;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_matchdetail);
		setTitle(R.string.title_matchdetail);
		Logger.info("aaaa", "数据？》》》》");
		bindViews();
		showMatch();

	}

	@Override
	public void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onPageStart(TAG);
		com.umeng.analytics.MobclickAgent.onResume(this);
	}
	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPageEnd(TAG);
		com.umeng.analytics.MobclickAgent.onPause(this);
	}
 
	private void bindViews(){

		// Only looks up views and creates the pager adapter; pages and data are added later in
		// showMatch, once the match is known.
		progressView = ((CircleProgressView) findViewById(R.id.tv_circleprogress));
		//左边间距
		leftContainer = (LinearLayout) findViewById(R.id.rl_layout);


		screenWidth= MyApplication.screenWidth;

		// 顶端栏
		tabLayout = (TabLayout) findViewById(R.id.id_stickynavlayout_indicator);
		viewPager = (ViewPager) findViewById(R.id.id_stickynavlayout_viewpager);


		pagerAdapter = new FragmentListAdapter(getSupportFragmentManager());


		timeView = (TextView) findViewById(R.id.tv_time);




		leftImage = (ImageView) findViewById(R.id.image_left);
		rightImage = (ImageView) findViewById(R.id.image_right);

	}


	/**
	 * Moves leftContainer sideways by rewriting its left margin; the cast needs the container's
	 * parent to be a LinearLayout.
	 */
	private void setLeftMargin(int leftMargin) {
		LinearLayout.LayoutParams textLayoutParams = (LinearLayout.LayoutParams) leftContainer.getLayoutParams();
		textLayoutParams.leftMargin = leftMargin;
		leftContainer.setLayoutParams(textLayoutParams);
	}

	private void showMatch() {



		Intent m=getIntent();

		// Expects a Bundle extra named "matchScoresItem" that holds the item under that same key.
		Bundle bundle=m.getBundleExtra("matchScoresItem");

		matchItem= (MatchScoresItem) bundle.getSerializable("matchScoresItem");
		if (groupJson != null) {
			matchItem = JsonHelper
					.fromJson(groupData, MatchScoresItem.class);
		}

		
		imageLoader.displayImage(matchItem.getFhlogo(), leftImage, bannerImageOptions);
		imageLoader.displayImage(matchItem.getFalogo(), rightImage, bannerImageOptions);

		Logger.info("aaa", "比赛状态》》" + matchItem.getFstateid() + "比赛时长》》" + matchItem.getCurrentTime() + ">>screenWidth>>>" + screenWidth);

		String status = matchItem.getStatus();
		// A not-started match ("未") keeps the layout's margin. A finished one ("完") is pushed to
		// 30dp short of screenWidth, and a live one is placed by elapsed time.
		if (!"未".equals(status)) {
			if ("完".equals(status)) {
				Logger.info("aaa", ">>>>>完" +leftContainer.getWidth());
				LinearLayout.LayoutParams textLayoutParams = (LinearLayout.LayoutParams) leftContainer.getLayoutParams();
				textLayoutParams.leftMargin = screenWidth-LoginChecker.dpToPx(this, 30.0F);
				leftContainer.setLayoutParams(textLayoutParams);
			} else {
				// 按比赛已进行时长计算左边距
				int transformX = (int) Math.ceil(105 / (double) matchItem.getCurrentTime());
				// The margin is screenWidth divided by ceil(105 / minutes), so it moves in steps
				// of the full width, a half, a third and so on. Example: 45 minutes gives
				// ceil(2.33) = 3, so 1080 px becomes 360. Past 105 minutes the divisor is 1 and
				// the margin is the full width. At 0 minutes the quotient is infinite, the cast
				// gives Integer.MAX_VALUE and the margin is 0.
				setLeftMargin(screenWidth / transformX);
			}
		}

		// Formats matchTime in the device's time zone.
		timeView.setText(DateFormat.format("yyyy-MM-dd HH:mm:ss", matchItem.getMatchTime()).toString());//设置日期格式
		progressView.setProgress(matchItem.getCurrentTime());//设置当前的点

		// The order of the addFragment calls below sets the tab order.
		situationFragment = MatchEventFragment.newInstance(matchItem);
		statsFragment = StatsFragment.newInstance(matchItem);
		lineupFragment = MatchEventFragment2.newInstance(matchItem);
		analysisFragment = AnalysisFragment.newInstance(matchItem);
		returnRateFragment = new MatchOddsFragment2();
		pointsFragment = new MatchPointsFragment();
		
		pagerAdapter.addFragment(situationFragment,"赛况");
		pagerAdapter.addFragment(statsFragment,    "统计");
		pagerAdapter.addFragment(lineupFragment,   "阵容");
		pagerAdapter.addFragment(analysisFragment, "分析");
		pagerAdapter.addFragment(returnRateFragment, "回报率");
		pagerAdapter.addFragment(pointsFragment, "积分");
		
		viewPager.setAdapter(pagerAdapter);
		// A limit of 6 keeps all six pages alive, so switching tabs does not rebuild them.
		viewPager.setOffscreenPageLimit(6);

		// 标签导航
		//当设置viewPager时会创造出标签对应的数据
		tabLayout.setupWithViewPager(viewPager);

		fillTeamInfo();//填写分数数据
	}
	
	
	private void fillTeamInfo() {
		TextView hnView = (TextView) findViewById(R.id.tv_teamhname);
		TextView anView = (TextView) findViewById(R.id.tv_teamaname);
		TextView homeScoreView = (TextView) findViewById(R.id.tv_hscore);
		TextView awayScoreView = (TextView) findViewById(R.id.tv_ascore);
		
		hnView.setText(matchItem.getTeamHName());
		anView.setText(matchItem.getTeamAName());
		// Each score is set only when present, so an empty score leaves the layout's own text.
		if (!AbStrUtil.isEmpty(matchItem.getHScore())) {
			homeScoreView.setText(matchItem.getHScore());
		}
		if (!AbStrUtil.isEmpty(matchItem.getAScore())) {
			awayScoreView.setText(matchItem.getAScore());
		}
	}
	
	public void setOffset(int x, int y) {
		offsetX = x;
		offsetY = y;
	}
	
	@Override
	public void onDestroy() {
		// Releases the fragment references this activity holds.
		super.onDestroy();
		analysisFragment = null;
		detailFragment = null;
		returnRateFragment = null;
		pointsFragment = null;
	}
	
	@Override
	public void onDataChanged(int first, int second) {

		Logger.info("aaa", ">>>>回调数据"+first);
			// situationFragment is created in showMatch, so this relies on onCreate having run
			// before the stats fragment calls back.
			situationFragment.setScores(first, second);
	}
}
