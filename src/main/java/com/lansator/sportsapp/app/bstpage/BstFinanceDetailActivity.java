/*
 * Shows the entries of one financial detail in a pull-to-refresh list. The detail id, number and
 * name arrive as Intent extras. setupListener wires PullRefreshListener and starts a first
 * refresh. initViews issues the GET for that id, and onDataLoaded swaps the new rows into the list
 * the adapter holds, then ends the refresh spinner.
 */
package com.lansator.sportsapp.app.bstpage;

import android.os.Bundle;

import com.ab.view.pullview.AbPullListView;
import com.lansator.R;
import com.lansator.sportsapp.adapter.FinancialDetailAdapter;
import com.lansator.sportsapp.app.AbstractActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppUtils;
import com.lansator.sportsapp.model.BstFinancialDetail;
import com.lansator.sportsapp.model.BstFinancialDetailDatas;

import java.util.ArrayList;
import java.util.List;

public class BstFinanceDetailActivity extends AbstractActivity {

	private AbPullListView pullListView;
	private FinancialDetailAdapter adapter;

	BstFinancialDetail detail;// 接口
	private List<BstFinancialDetailDatas> details;
	private int number;// 序号
	private String name;// 名称
	private long detailId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bst_financial_detail_list);

		initView();
		initData();
		setupListener();
	}

	/**
	 * 初始化视图
	 */
	private void initView() {
		pullListView = (AbPullListView) findViewById(R.id.lv_financialdetile);

		pullListView.getHeaderView().setHeaderProgressBarDrawable(
				this.getResources().getDrawable(R.drawable.progress_circular));

		// Only pull-down refresh is enabled; there is no load-more paging.
		pullListView.setPullLoadEnable(false);
		pullListView.setPullRefreshEnable(true);

	}

	/**
	 * 初始化数据
	 */
	private void initData() {

		// Missing extras default to id 0 and number 1, so the title would start with "No.1"
		// followed by four spaces and the name.
		detailId = getIntent().getLongExtra("Id", 0);
		number = getIntent().getIntExtra("Num", 1);
		name = getIntent().getStringExtra("Name");
		setTitle("No." + number + "    " + name);

		details = new ArrayList<BstFinancialDetailDatas>();
		adapter = new FinancialDetailAdapter(this, details);
		pullListView.setAdapter(adapter);
		pullListView.setTag(adapter);// 设置adapter为tag

	}

	/**
	 * 设置监听事件
	 */
	private void setupListener() {
		// 刷新加载监听事件
		pullListView.setAbOnListViewListener(new PullRefreshListener(this));
		// 第一次执行
		pullListView.onFirstRefersh();
	}

	/**
	 * 请求明细数据
	 */
	protected void initViews() {
		String url = ApiUrls.FINANCIAL_DETAIL + "?id=" + detailId
				+ AppUtils.getCommonParams(this);
		httpUtil.get(url, new FinanceDetailResponseHandler(this));

	}

	/**
	 * 数据加载--view重绘
	 */
	final void onDataLoaded() {
		// The list is cleared and refilled rather than replaced because the adapter holds this
		// same list object. detail must already hold the response before this runs.
		if (null != details) {
			details.clear();
		}
		details.addAll(detail.getData());
		adapter.notifyDataSetChanged();
		
		pullListView.stopRefresh();
	}

}
