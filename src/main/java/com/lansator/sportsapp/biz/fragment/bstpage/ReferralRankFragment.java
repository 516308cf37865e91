/*
 * Shows a ranking list that has three kinds (win rate, popularity, finance) and three periods,
 * each chosen from a drop-down popup. The first refresh, a pull-to-refresh and lazyLoad all call
 * loadData, which requests the ranking for the current rankType and period. A non-empty result
 * goes to the win-rate or finance adapter and into a cache for that kind, keyed by period title.
 * Choosing a menu item changes rankType or period, then switchCachedData shows the cached list for
 * the new pair or starts a refresh when nothing is cached. The adapters hold winRateList and
 * financeList, which are refilled in place from winRateData and financeData.
 */
package com.lansator.sportsapp.biz.fragment.bstpage;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.FinanceListAdapter;
import com.lansator.sportsapp.adapter.WinRateAdapter;
import com.lansator.sportsapp.biz.bstpage.BstFinanceDetailActivity;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.ErrorToaster;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.BstFinancialListInfo;
import com.lansator.sportsapp.model.BstWinRateinfo;
import com.lansator.sportsapp.model.Menu;
import com.lansator.sportsapp.widget.SelectPopupWindow;
import com.lansator.sportsapp.widget.dialog.CommentDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Passes itself to both popups as their listener, so a chosen row comes back through
 * onMenuItemSelected.
 */
public class ReferralRankFragment extends LazyLoadFragment implements
		SelectPopupWindow.OnItemSelectListener {

	private static final String TAG = "ReferralRankFM";
	private View rootView;

	private AbPullListView listView;// 排行榜列表
	private Button typeButton;// 排行榜种类spinner
	private Button periodButton;// 周期spinner 一周、两周、一月

	private WinRateAdapter winRateAdapter;// 胜率和人气的adapter
	private FinanceListAdapter financeAdapter;// 理财adapter

	/**
	 * The adapter built in loadData is handed this same list, so showWinRateList refills it in
	 * place and then notifies the adapter.
	 */
	private List<BstWinRateinfo> winRateList;// 胜率和人气唯一数据源
	private List<BstFinancialListInfo> financeList;// 理财唯一数据源
	private ArrayList<BstWinRateinfo> winRateData;// 胜率和人气从网络得到的数据
	private ArrayList<BstFinancialListInfo> financeData;// 理财从网络得到的数据

	private SelectPopupWindow typePopup;// 种类popup
	private List<Menu> typeMenus;// 种类数据源

	private SelectPopupWindow periodPopup;// 周期popup
	private List<Menu> periodMenus;// 周期数据源

	private String[] rankTitles = { "胜率榜", "人气榜", "理财榜" };// 种类名字数组
	private String[] periodTitles = { "一周", "两周", "一月" };// 周期名字数组

	/**
	 * Each cache maps a period title to the last non-empty list fetched for that kind and period.
	 */
	HashMap<String, ArrayList<BstWinRateinfo>> winRateCache;// 胜率缓存
	HashMap<String, ArrayList<BstWinRateinfo>> popularityCache;// 人气缓存
	HashMap<String, ArrayList<BstFinancialListInfo>> financeCache;// 理财缓存
	/**
	 * Compared with AppConfig.siteType in onResume to find out whether the site changed while the
	 * fragment was away.
	 */
	private int cachedVersion = 1; // 缓存时的站点类型

	/** 种类，1为胜率榜，2为人气榜，3为理财榜,默认胜率榜 */
	public static int rankType = 1;
	/** 周期，1为一周，2为两周，3为一月,默认一周 */
	private int period = 1;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		cachedVersion = AppConfig.siteType;
		// Resets the shared static so a new fragment starts on the win-rate ranking, whatever an
		// earlier instance left in it.
		rankType = 1;
		typeMenus = new ArrayList<Menu>();
		// The string values "1" to "3" match the rankType codes, but onMenuItemSelected derives
		// the code from the row position, not from these values.
		typeMenus.add(new Menu(rankTitles[0], "1",true));
		typeMenus.add(new Menu(rankTitles[1], "2"));
		typeMenus.add(new Menu(rankTitles[2], "3"));

		periodMenus = new ArrayList<Menu>();
		periodMenus.add(new Menu(periodTitles[0], "1",true));
		periodMenus.add(new Menu(periodTitles[1], "2"));
		periodMenus.add(new Menu(periodTitles[2], "3"));

		winRateCache = new HashMap<>();
		popularityCache = new HashMap<>();
		financeCache = new HashMap<>();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.activity_bst_referral_rank_fragment,
				null);
		// initViews must run first, because setupList and setupClickListeners use the buttons and
		// list it looks up.
		initViews();
		setupList();
		setupClickListeners();
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Does nothing unless the site type changed since it was last recorded; otherwise it
		// records the new type and refreshes the list.
		if (cachedVersion == AppConfig.siteType) {
			return;
		}
		cachedVersion = AppConfig.siteType;
		listView.onFirstRefersh();
	}

	@Override
	public void lazyLoad() {
		super.lazyLoad();
		// Loads once the fragment is lazily shown and starts the analytics page, which onPause
		// ends.
		loadData();
		com.umeng.analytics.MobclickAgent.onPageStart(TAG);
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPageEnd(TAG);
	}

	private void initViews() {
		typeButton = (Button) rootView.findViewById(R.id.btn_spinnertype);
		periodButton = (Button) rootView.findViewById(R.id.btn_spinnerperior);
		listView = (AbPullListView) rootView.findViewById(R.id.lv_referralrank);
		listView.getHeaderView().setHeaderProgressBarDrawable(
				getActivity().getResources().getDrawable(
						R.drawable.progress_circular));
	}

	private void setupList() {
		winRateData = new ArrayList<>();
		financeData = new ArrayList<>();
		winRateList = new ArrayList<>();
		financeList = new ArrayList<>();
		listView.setPullRefreshEnable(true);
		// Load-more stays off and onLoadMore is empty, because each ranking comes back whole in
		// one response.
		listView.setPullLoadEnable(false);
		typeButton.setText(typeMenus.get(0).getName());
		periodButton.setText(periodMenus.get(0).getName());

		listView.setAbOnListViewListener(new AbOnListViewListener() {
			@Override
			public void onRefresh() {
				loadData();
			}

			@Override
			public void onLoadMore() {

			}
		});

		// Called after the refresh listener is set, so the first refresh has a listener to reach.
		listView.onFirstRefersh();

	}

	private void setupClickListeners() {
		typeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The popup is built on the first click, when the button has a measured width. The
				// button id is passed so onMenuItemSelected can tell the two popups apart.
				if (typePopup == null) {
					typePopup = new SelectPopupWindow(getActivity(),
							ReferralRankFragment.this, typeMenus,
							typeButton.getWidth(), typeButton.getId());
				}
				// A second click on the button while its popup is open closes the popup.
				if (!typePopup.isShowing()) {
					typePopup.setFocusable(true);
					typePopup.showAsDropDown(typeButton);
					typePopup.update();
				} else {
					typePopup.dismiss();
				}
			}
		});

		periodButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (periodPopup == null) {
					periodPopup = new SelectPopupWindow(getActivity(),
							ReferralRankFragment.this, periodMenus,
							periodButton.getWidth(), periodButton.getId());
				}
				if (!periodPopup.isShowing()) {
					periodPopup.setFocusable(true);
					periodPopup.showAsDropDown(periodButton);
				} else {
					periodPopup.dismiss();
				}
			}
		});
	}

	/**
	 * Builds the request from the endpoint, the site domain and the current codes; for example
	 * rankType 2 and period 3 give "&type=2&period=3". Only one result kind is shown at a time.
	 */
	public void loadData() {
		String url = ApiUrls.productTopUrl + "?nodeId="
				+ AppConfig.getSiteDomain() + "&type=" + rankType + "&period="
				+ period;
		// Keeps the codes this request was made for, so the callback can compare them with the
		// selection when the reply arrives.
		final int reqType = rankType;
		final int reqPeriod = period;
		AbHttpUtil httpUtil = new AbHttpUtil(getContext());
		httpUtil.get(url, new AbStringHttpResponseListener() {

			@Override
			public void onSuccess(int statusCode, String content) {
				// A response for a kind or period that is no longer selected is dropped.
				if (reqType != rankType || reqPeriod != period) {
					listView.stopRefresh();
					return;
				}
				// Code 3 is the finance format; codes 1 and 2 share the win-rate format.
				if (rankType == 3) {
					financeData = JsonHelper.parseList(content,
							BstFinancialListInfo.class);
					// An empty or unparsable reply empties both backing lists and caches nothing,
					// so choosing this pair again sends a new request.
					if (financeData == null || financeData.size() <= 0) {
						clearLists();
					} else {
						// A new adapter is made on each success and bound to financeList and the
						// current period.
						financeAdapter = new FinanceListAdapter(getActivity(),
								period, financeList);
						listView.setAdapter(financeAdapter);
						listView.setTag(financeAdapter);
						showFinanceList();
						// The cache key is the title at period - 1; for example period 2 uses
						// periodTitles[1].
						financeCache.put(
								periodTitles[period - 1], financeData);
					}
				} else {
					winRateData = JsonHelper.parseList(content,
							BstWinRateinfo.class);
					if (winRateData == null || winRateData.size() <= 0) {
						clearLists();
					} else {
						winRateAdapter = new WinRateAdapter(getActivity(),
								winRateList);
						listView.setAdapter(winRateAdapter);
						listView.setTag(winRateAdapter);
						showWinRateList();
						// Win rate and popularity are parsed the same way but stored in separate
						// caches, so they never overwrite each other.
						if (rankType == 1) {
							winRateCache.put(
									periodTitles[period - 1], winRateData);
						} else {
							popularityCache.put(
									periodTitles[period - 1], winRateData);
						}
					}
				}
				// Ends the pull-to-refresh state on every success path, whether the list was
				// filled or cleared.
				listView.stopRefresh();

			}

			@Override
			public void onStart() {
				super.onStart();
			}

			@Override
			public void onFailure(int statusCode, String content,
					Throwable error) {
				// The failure path shows the error and also ends the refresh.
				ErrorToaster.showError(getActivity(), error);
				listView.stopRefresh();
			}

			@Override
			public void onFinish() {
				super.onFinish();
			}
		});

	}

	private void clearLists() {
		if (winRateList != null)
			winRateList.clear();
		if (financeList != null)
			financeList.clear();
	}

	/**
	 * Empties both backing lists before copying in winRateData, so the finance rows cannot stay
	 * behind. The caller must already have put winRateAdapter on the list.
	 */
	private void showWinRateList() {
		clearLists();
		winRateList.addAll(winRateData);
		winRateAdapter.notifyDataSetChanged();
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Position 0 is the pull header, so row N maps to winRateData index N - 1. Nothing
				// opens until a login check passes.
				if (position > 0) {
					if (!LoginChecker.ensureLoggedIn(getActivity()))
						return;
					BstWinRateinfo info = winRateData.get(position - 1);

					Intent intent = BstProductDetailActivity
							.createIntent(getActivity(),
									info.getProductId());

					startActivity(intent);
				}
			}
		});
	}

	/**
	 * Finance version of showWinRateList. The detail screen gets the fund id and name, and the raw
	 * list position as "Num".
	 */
	private void showFinanceList() {
		clearLists();
		financeList.addAll(financeData);
		financeAdapter.notifyDataSetChanged();
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (position > 0) {
					if (!LoginChecker.ensureLoggedIn(getActivity()))
						return;
					// Index is position - 1 because position 0 is the pull header.
					BstFinancialListInfo info = financeData.get(position - 1);
					Intent intent = new Intent(getActivity(),
							BstFinanceDetailActivity.class);
					intent.putExtra("Id", info.getFID());
					intent.putExtra("Name", info.getFNAME());
					intent.putExtra("Num", position);
					startActivity(intent);
				}
			}
		});
	}

	/**
	 * Menu positions start at 0 and codes start at 1; for example the third type row (position 2)
	 * sets rankType 3. Whichever value changed, the list is switched afterwards.
	 */
	@Override
	public void onMenuItemSelected(int id, int position, String content) {
		if (id == R.id.btn_spinnertype) {
			rankType = position + 1;
			typeButton.setText(typeMenus.get(position).getName());
			typePopup.dismiss();
		} else if (id == R.id.btn_spinnerperior) {
			period = position + 1;
			periodButton.setText(periodMenus.get(position).getName());
			periodPopup.dismiss();
		}
		switchCachedData();
	}

	/**
	 * Reuses the adapter last built for the selected kind and fills it from the cache. If the
	 * cache has no entry for the current period, a refresh is started so loadData fetches it.
	 */
	private void switchCachedData() {
		switch (rankType) {
		case 1:
			if (winRateCache.get(
					periodTitles[period - 1]) != null) {
				winRateData = winRateCache.get(
						periodTitles[period - 1]);
				listView.setAdapter(winRateAdapter);
				listView.setTag(winRateAdapter);
				showWinRateList();
			} else {
				listView.onFirstRefersh();
			}
			break;
		case 2:
			if (popularityCache.get(periodTitles[period - 1]) != null) {
				winRateData = popularityCache.get(
						periodTitles[period - 1]);
				listView.setAdapter(winRateAdapter);
				listView.setTag(winRateAdapter);
				showWinRateList();
			} else {
				listView.onFirstRefersh();
			}
			break;
		case 3:
			if (financeCache.get(periodTitles[period - 1]) != null) {
				financeData = financeCache.get(
						periodTitles[period - 1]);
				listView.setAdapter(financeAdapter);
				listView.setTag(financeAdapter);
				showFinanceList();
			} else {
				listView.onFirstRefersh();
			}
			break;
		}
	}
}
