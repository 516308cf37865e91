/*
 * Shows the current user's balance records as a paged pull-to-refresh list. onCreate sets up the
 * list view, binds an adapter over the shared records list, attaches the refresh and load-more
 * listener and triggers the first refresh. Each refresh or load-more sets page and calls
 * loadRecords, which sends one GET request. A successful reply goes to showRecords, which fills
 * the list and decides whether load-more stays enabled. Every other outcome only stops the
 * spinner. The page field is shared by all of these: onRefresh resets it, onLoadMore advances it,
 * and a failed later page rolls it back.
 */
package com.lansator.sportsapp.biz.usercenter;

import android.os.Bundle;
import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.GoldRecordAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.GoldRecord;
import com.lansator.sportsapp.model.GoldRecordItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值记录明细
 *
 */
public class GoldRecordActivity extends AbstractActivity {

	private static final String PAGE_NAME = "GoldRecordActivity";

	private GoldRecord goldRecord;// 余额记录总对象
	private GoldRecordAdapter adapter;
	private AbPullListView listView;

	// 余额记录内部列表
	private List<GoldRecordItem> records;
	/**
	 * One-based page index. stopLoading reads it to choose which spinner to stop, so it must still
	 * hold the requested page when the response arrives.
	 */
	private int page = 1;// 请求页数

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gold_record);
		// initViews assigns listView, so it must run before initAdapter and setListListener, which
		// both use it.
		initViews();
		initAdapter();
		setListListener();
	}

	@Override
	public void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onPageStart(PAGE_NAME);
		com.umeng.analytics.MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPageEnd(PAGE_NAME);
		com.umeng.analytics.MobclickAgent.onPause(this);

	}

	/**
	 * 设置标题并初始化列表视图
	 */
	private void initViews() {
		setTitle(R.string.goldrecord);
		// 初始化ListView视图
		listView = (AbPullListView) findViewById(R.id.lv_goldrecord);
		listView.getHeaderView().setHeaderProgressBarDrawable(
				this.getResources().getDrawable(R.drawable.progress_circular));
		listView.getFooterView().setFooterProgressBarDrawable(
				this.getResources().getDrawable(R.drawable.progress_circular));
		listView.setPullRefreshEnable(true);
		// Load-more starts disabled. showRecords enables it only after a reply reports that more
		// records remain.
		listView.setPullLoadEnable(false);

	}

	private void initAdapter() {
		records = new ArrayList<>();
		adapter = new GoldRecordAdapter(this, records);
		listView.setAdapter(adapter);
	}

	private void setListListener() {

		listView.setAbOnListViewListener(new AbOnListViewListener() {
			@Override
			public void onRefresh() {
				page = 1;
				loadRecords();
			}

			@Override
			public void onLoadMore() {
				// The page is advanced before the request. onFailure undoes this, so the next
				// load-more asks for the same page again.
				page++;
				loadRecords();
			}
		});

		// This first refresh goes through onRefresh, so records and the adapter must already be
		// bound by initAdapter.
		listView.onFirstRefersh();
	}

	private void loadRecords() {
		// Without a logged-in user no request is sent, because the query needs the user's id and
		// credential.
		if (AppState.currentUser == null) {
			return;
		}
		// The query sends kind=1, the page number as pageIndex and AppConfig.pageSize as pageSize.
		// For example, page 2 requests pageIndex=2.
		String url = ApiUrls.goldLogListUrl + "?memberId="
				+ AppState.getCurrentUserId() + "&nodeId="
				+ AppConfig.getSiteDomain() + "&kind=1" + "&pageIndex=" + page
				+ "&pageSize=" + AppConfig.pageSize + "&cer="
				+ AppState.currentUser.getCryptoCer();

		httpClient.get(url, new AbStringHttpResponseListener() {

			@Override
			public void onSuccess(int statusCode, String content) {

				goldRecord = JsonHelper.fromJson(content, GoldRecord.class);

				// A null parse result is handled like a rejected reply, except that no message is
				// shown.
				if (goldRecord != null) {
					if ("1".equals(goldRecord.getStatus())) {
						showRecords();// 显示余额记录
					} else {
						System.out.println("goldRecords.getStatus()="
								+ goldRecord.getStatus());
						ToastUtil.showToast(GoldRecordActivity.this,
								goldRecord.getMsg(), Toast.LENGTH_LONG);
						stopLoading();
					}
				} else {
					stopLoading();
				}

			}

			/**
			 * 下载失败
			 */
			@Override
			public void onFailure(int statusCode, String content,
					Throwable error) {
				super.onFailure(statusCode, content, error);
				stopLoading();
				// Only later pages are rolled back, so page never drops below 1.
				if (page > 1) {
					page--;
				}

			}

		});

	}

	// 显示数据
	private void showRecords() {
		// 当前页如果等于1即第一页时清空，否则会造成数据叠加
		if (page == 1 && records.size() > 0) {
			records.clear();
		}

		// Page 1 starts from an emptied list, as the comment above explains. Later pages are
		// appended after the existing rows.
		records.addAll(goldRecord.getData().getList());
		adapter.notifyDataSetChanged();

		// 当前页等于1并且本页记录数小于总数 或者((当前页 - 1) * 页面容量大小 + 本页记录数 小于总记录数) 这两个条件满足
		// 则可以再次加载更多(下一页)
		boolean hasMore = (page == 1 ? goldRecord.getData().getList().size()
				: (goldRecord.getData().getList().size() + (page - 1)
						* AppConfig.pageSize)) < goldRecord.getData()
				.getCount();

		// Both branches of hasMore compare rows received so far with the total count, because the
		// page-1 branch equals the general formula with (page - 1) = 0. For example, with pageSize
		// 10, page 3 and 4 rows: 4 + 2*10 = 24. A count of 24 disables load-more and a count of 30
		// keeps it enabled.
		listView.setPullLoadEnable(hasMore);
		stopLoading();
	}

	// 停止刷新
	private void stopLoading() {

		// Page 1 means a pull-to-refresh is running. Any later page means a load-more is running.
		if (page == 1) {
			listView.stopRefresh();
		} else {
			listView.stopLoadMore();
		}
	}

}
