/*
 * Lets the user narrow the match list for one date by league or by area, then hands the chosen ids
 * back and closes. Launch extras give the date, the time-slot index, the search type and any ids
 * chosen earlier. League or area lists are fetched from the server, cached in
 * AppState.filterLeagues under a date-based key, and shown in a grid whose items are those same
 * cached objects. Ticking items in the grid therefore marks the cached lists, which the done
 * button reads to build comma-joined ids. The ids are posted as two EventBus events and the screen
 * finishes with result code 1012; the competes or northshan button instead does this at once with
 * a compete type.
 */
package com.lansator.sportsapp.biz.matchpage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbStrUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.LeagueFilterAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.ErrorToaster;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.FilterLeague;
import com.lansator.sportsapp.model.evbus.LeagueFilterData;
import com.lansator.sportsapp.model.evbus.LeagueidAndAreaidEvbus;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LeagueFilterActivity extends AbstractActivity implements
		View.OnClickListener {
	private static final String TAG = "LeagueFilterActivity";

	private GridView leagueGrid; // 赛事列表视图
	private List<FilterLeague> leagues; // 赛事列表。
	private LeagueFilterAdapter leagueAdapter; // 赛事过滤对象。
	private LinearLayout filterButtonsLayout; // 大洲。
	private Button ozButton;//欧洲
	private Button mzButton; //美洲
	private Button yzButton; //亚洲
	private Button fzButton; //非洲
	private Button qtButton; //其他地区
	private Button leagueButton;//赛事选择的按钮
	private Button areaButton; //地区选择的按钮
	private Button competesButton;//国际赛事按钮
	private Button northShanButton;//港澳台按钮
	private Button allButton; // 全部按钮。
	private Button allNoButton; // 全部不选按钮。
	/**
	 * Decides which endpoint loadLeagues calls and which cache key its reply is stored under; the
	 * done button reads it to choose which ids to send.
	 */
	private int filterMode = 0; //赛事过滤方式：0: 0 表示赛事，1：表示地区
	/**
	 * Sent as the cid parameter and appended to the date for the area cache key, so tag 1 on date
	 * d is cached under d+"1". Only the five tags set in initViews occur: 1, 2, 3, 5 and 6.
	 */
	private String selectedTag = "1"; //大洲值，默认欧洲的，即1。并且大洲的tag值和请求的值是一致的。2为美洲，3为亚洲，5为非洲，6为其他
	private String date; // 日期。
	private int index; //哪个时间段点击了才会到赛选那里
	/**
	 * Holds ids passed in at launch until applyPendingSelection has ticked them; the done button
	 * then rebuilds it.
	 */
	private String leagueIds=""; //选择的联赛id
	private String areaIds=""; //选择的地区id
	private int competeType=0; //国际赛事或者港澳台赛事，默认0
	/**
	 * Sent as searchType on both list requests.
	 */
	private int matchIndex;//筛选标示

	// 指定的地区ids
	private List<Integer> pendingAreaIds = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_leaguefilter);
		setTitle(R.string.title_leaguefilter);
		
		initViews();
		initData();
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


	private void initViews() {
		// In league mode only the grid's ticked items count. In area mode every continent list
		// cached for this date is scanned, so ticks made under other continent tags are kept.
		setLeftText("完成", R.color.transparent, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (filterMode) {
				case 0: // 赛事。

					leagueIds = joinSelectedIds(leagues);
					areaIds="";
					break;
				case 1: // 地区
					leagueIds="";
					// Keys date+"1" to date+"6" cover every continent tag, while the league list
					// lives under date+"-1" and is never read here. Example: area 7 ticked under
					// tag 1 and area 30 under tag 3 give "7,30".
					for (int i = 1; i < 7; i++) {
						if (AppState.filterLeagues.get(date+i)!=null&&AppState.filterLeagues.get(date+i).size()>0) {
							if(areaIds.equals("")){
								areaIds= joinSelectedIds(AppState.filterLeagues.get(date+i));
							}else{
								areaIds=areaIds+","+joinSelectedIds(AppState.filterLeagues.get(date+i));
							}
						}
					}
					break;
				}

				Intent t=new Intent(getApplicationContext(),HomeActivity.class);

			// The ids reach the caller only through these two events; the Intent passed to
			// setResult carries no extras.
			LeagueFilterData leagueFilterData=new LeagueFilterData(index, leagueIds, areaIds, competeType,index);
				EventBus.getDefault().post(leagueFilterData);
				LeagueidAndAreaidEvbus leagueidAndAreaidEvbus=new LeagueidAndAreaidEvbus(leagueIds, areaIds);
				EventBus.getDefault().post(leagueidAndAreaidEvbus);
				setResult(1012,t);

			finish();



			}
		});
		
		leagueGrid = (GridView) findViewById(R.id.gv_league); 
		
		filterButtonsLayout = (LinearLayout) findViewById(R.id.ll_filterbtns);
		// Continent buttons stay hidden until area mode is chosen.
		filterButtonsLayout.setVisibility(View.GONE);

		ozButton = (Button) findViewById(R.id.btn_oz);
		ozButton.setSelected(true);
		// Each continent button's tag is the number sent as cid, so onClick can copy it straight
		// into selectedTag.
		ozButton.setTag(1);// 设置大洲的默认值，其实是用2 3 5 6 1来作为查询参数的
		ozButton.setOnClickListener(this);
		mzButton = (Button) findViewById(R.id.btn_mz);
		mzButton.setTag(2);
		mzButton.setOnClickListener(this);
		yzButton = (Button) findViewById(R.id.btn_yz);
		yzButton.setTag(3);
		yzButton.setOnClickListener(this);
		fzButton= (Button) findViewById(R.id.btn_fz);
		fzButton.setTag(5);
		fzButton.setOnClickListener(this);
		qtButton = (Button) findViewById(R.id.btn_qt);
		qtButton.setTag(6);
		qtButton.setOnClickListener(this);


		leagueButton = (Button) findViewById(R.id.btn_league);
		// League mode is the starting state, matching filterMode 0.
		leagueButton.setSelected(true);
		leagueButton.setOnClickListener(this);


		areaButton= (Button) findViewById(R.id.btn_area);
		areaButton.setOnClickListener(this);

		competesButton= (Button) findViewById(R.id.btn_competes);
		competesButton.setOnClickListener(this);
		northShanButton= (Button) findViewById(R.id.btn_northshan);
		northShanButton.setOnClickListener(this);

		allButton = (Button) findViewById(R.id.btn_all);
		allButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectAll(true);
			}
		});
		allNoButton = (Button) findViewById(R.id.btn_allno);
		allNoButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectAll(false);
			}
		});
	}

	private void initData() {
		date = getIntent().getStringExtra("date");
		// The field's current value, 0, is the fallback when the extra is absent.
		index = getIntent().getIntExtra("index", index);
		matchIndex=getIntent().getIntExtra("matchindex",0);
		leagueIds=getIntent().getStringExtra("leagueids");
		areaIds=getIntent().getStringExtra("areaids");

		// Clears ticks left in every cached list from an earlier visit, so only the ids passed in
		// now are restored.
		clearSelections();

		leagues = new ArrayList<FilterLeague>();
		leagueAdapter = new LeagueFilterAdapter(this, leagues);
		// The adapter keeps this list object, so updateLeagues refills it in place rather than
		// replacing it.
		leagueGrid.setAdapter(leagueAdapter);

		// 加载联赛
		if (!(AbStrUtil.isEmpty(leagueIds)&&!AbStrUtil.isEmpty(areaIds)))
			loadLeagues();

		// When only area ids were passed in, the league load above is skipped and the ids are
		// parked in pendingAreaIds. Clearing areaIds and switching to area mode then loads the
		// tag-1 list, where matching ids get ticked. In every other case the league list is loaded
		// and leagueIds is ticked there.
		if (AbStrUtil.isEmpty(leagueIds)&&!AbStrUtil.isEmpty(areaIds)) {
			String[] ids=areaIds.split(",");
			for (int i = 0; i <ids.length ; i++) {
				pendingAreaIds.add(Integer.parseInt(ids[i]));
			}
			areaIds="";
			// Takes the same path as a user tap, which also starts the load.
			onClick(areaButton);
		}
	}
	
	@Override
	public void onClick(View v) {

		// Mode and continent buttons only change state here; the shared tail below either finishes
		// the screen or reloads.
		int id = v.getId();
		if(id == R.id.btn_league){
			filterButtonsLayout.setVisibility(View.GONE);
			filterMode=0;
			areaButton.setSelected(false);
			northShanButton.setSelected(false);
			competesButton.setSelected(false);
		}
		else if(id == R.id.btn_area){
			filterButtonsLayout.setVisibility(View.VISIBLE);
			filterMode=1;
			leagueButton.setSelected(false);


			northShanButton.setSelected(false);
			competesButton.setSelected(false);
		}
		else if(id == R.id.btn_competes){
			// Picking a compete type ends the screen straight away, with whatever ids are
			// currently held.
			competeType=1;//国际赛事
			areaButton.setSelected(false);
			leagueButton.setSelected(false);
			northShanButton.setSelected(false);
		}
		else if(id == R.id.btn_northshan){
			competeType=2;//港澳台
			areaButton.setSelected(false);
			competesButton.setSelected(false);
			leagueButton.setSelected(false);
		}
		else if(id == R.id.btn_oz){
			clearContinentButtons();
			// The tag is the Integer set in initViews; toString gives the string form sent as cid.
			selectedTag = v.getTag().toString();
		}else if(id == R.id.btn_mz){
			clearContinentButtons();
			selectedTag = v.getTag().toString();
		}
		else if(id == R.id.btn_yz){
			clearContinentButtons();
			selectedTag = v.getTag().toString();
		}
		else if(id == R.id.btn_fz){
			clearContinentButtons();
			selectedTag = v.getTag().toString();
		}
		else if(id == R.id.btn_qt){
			clearContinentButtons();
			selectedTag = v.getTag().toString();
		}


		// Compete buttons finish immediately. Every other button marks itself selected and
		// refetches, so tapping the current mode or continent also reloads.
		if (v.getId() == R.id.btn_competes||v.getId() == R.id.btn_northshan) {
				Intent t=new Intent(getApplicationContext(),HomeActivity.class);
				LeagueFilterData leagueFilterData=new LeagueFilterData
						(index, leagueIds, areaIds, competeType,index);
				EventBus.getDefault().post(leagueFilterData);
				LeagueidAndAreaidEvbus leagueidAndAreaidEvbus=new LeagueidAndAreaidEvbus(leagueIds, areaIds);
				EventBus.getDefault().post(leagueidAndAreaidEvbus);

				setResult(1012,t);
				finish();

		}else {
			v.setSelected(true);
			loadLeagues();
		}
	}

	//清除设置
	private void clearContinentButtons() {
		ozButton.setSelected(false);
		mzButton.setSelected(false);
		yzButton.setSelected(false);
		fzButton.setSelected(false);
		qtButton.setSelected(false);
	}

	/**
	 * 加载联赛或大洲。
	 */
	private void loadLeagues() {
		String url = "";
		AbRequestParams params = new AbRequestParams();
		// League mode sends date and searchType; area mode also sends cid.
		if (filterMode == 0) { // 加载联赛。
			url = ApiUrls.leaguesByMatchDateUrl;
			params.put("date", date);
			params.put("searchType",matchIndex);
		}
		else { // 加载大洲。
			url = ApiUrls.areasByMatchDateUrl;
			params.put("date",date);
			params.put("cid", selectedTag);
			params.put("searchType",matchIndex);
		}
		Logger.info("aaa", "赛事赛选："+url);
		httpClient.get(url, params, new AbStringHttpResponseListener() {
			@Override
			public void onSuccess(int statusCode, String content) {
				List<FilterLeague> items=JsonHelper.parseList(content,FilterLeague.class);
				// filterMode and selectedTag are read when the reply arrives, so the cache key
				// follows the state at that moment, not when the request was sent.
				if (filterMode==0) {
					// The league list is keyed date+"-1", apart from the continent keys date+"1"
					// to date+"6".
					AppState.filterLeagues.put(date+"-1", items);//以时间添加集合，如果就刷新，就直接从这里面取
				}else {
					AppState.filterLeagues.put(date+selectedTag, items);
				}
				// The cached list and the grid's list share the same item objects, so ticks made
				// in the grid also change the cache.
				updateLeagues(items);
			}

			@Override
			public void onFailure(int statusCode, String content, Throwable error) {
				ErrorToaster.showError(LeagueFilterActivity.this, error);
			}

			@Override
			public void onStart() {
				showProgressDialog();
			}

			@Override
			public void onFinish() {
				dismissProgressDialog();
			}
		});
	}
	
	/**
	 * 更新联赛列表。
	 */
	private void updateLeagues(List<FilterLeague> items) {
		// A null reply simply empties the grid.
		leagues.clear();
		if (items != null) {
			leagues.addAll(items);
		}
		// Pending ids are applied before the redraw, so those items appear ticked at once.
		applyPendingSelection(items);
		leagueAdapter.notifyDataSetChanged();
	}

	/**
	 * 全选、全不选所有联赛。
	 */
	private void selectAll(boolean isSelected) {
		// Only the list now shown is changed; in area mode that is a single continent's list.
		for (int i = 0; i < leagues.size(); i++) {
			leagues.get(i).setIsSelected(isSelected);
		}
		leagueAdapter.notifyDataSetChanged();
	}
	
	/**
	 * 清除联赛的选中状态。
	 */
	private void clearSelections() {
		// Visits every cached list, league and area alike.
		for (String key : AppState.filterLeagues.keySet()) {
			List<FilterLeague> list=AppState.filterLeagues.get(key);
			for (int i = 0; i < list.size(); i++) {
				list.get(i).setIsSelected(false);
			}
		}
	}

	/**
	 * Joins the ids of ticked items in list order with commas and no trailing comma. Example:
	 * ticked 12 and 40 give "12,40"; with nothing ticked the result is empty.
	 */
	private String joinSelectedIds(List<FilterLeague> leagues) {
		String idstr="";
		for (int i = 0; i < leagues.size(); i++) {
			if (leagues.get(i).getIsSelected()) {
				if (idstr.equals("")) {
					idstr=leagues.get(i).getId()+"";
				}else {
					idstr=idstr+","+leagues.get(i).getId();
				}
			}
		}
		return idstr;
	}

	private void applyPendingSelection(List<FilterLeague> list) {
		if (list != null) {
			// 判断是否有默认选中联赛ids
			if(!AbStrUtil.isEmpty(leagueIds)&&filterMode==0){
				String[] ids=leagueIds.split(",");
				for (int i = 0; i < list.size(); i++) {
					for (int j = 0; j <ids.length ; j++) {
						if (Integer.parseInt(ids[j])==list.get(i).getId()) {
							list.get(i).setIsSelected(true);
						}
					}
				}
				// Used only once, so later reloads don't re-tick items the user has since cleared.
				leagueIds="";
			}
			// Area ids can fall under several continent tags. Each matched id is removed, and the
			// rest wait for the next continent load. Example: pending [7, 15] with only 7 in the
			// tag-1 list ticks 7 and leaves [15].
			if (pendingAreaIds.size() > 0&&filterMode==1) {
				for (int n = 0; n < list.size(); n++) {
					// Walks backwards so removing an entry does not skip the one after it.
					for (int i = pendingAreaIds.size()-1; i >=0; i--) {

						if (pendingAreaIds.get(i)==list.get(n).getId()) {
							list.get(n).setIsSelected(true);
							pendingAreaIds.remove(i);
						}
					}
				}
			}
		}
	}


}
