/*
 * Shows the current member's orders in a pull-to-refresh list and starts a fresh refresh every
 * time the screen resumes. onCreate sets up the list, then the adapter over items, then the
 * refresh and item-click listeners, which each get this activity. loadOrders sends a paged GET
 * with the member id and the common params. showOrders merges the parsed orders into items,
 * replacing them on page 1. Resume and pause also report page start and end to MobclickAgent.
 */
package com.lansator.sportsapp.app.goodspage;

import android.os.Bundle;

import com.ab.view.pullview.AbPullListView;
import com.lansator.R;
import com.lansator.sportsapp.adapter.GoodsOrdersAdapter;
import com.lansator.sportsapp.app.AbstractActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConstants;
import com.lansator.sportsapp.core.AppUtils;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.GoodsAllOrders;
import com.lansator.sportsapp.model.GoodsAllOrdersListItem;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class GoodsAllOrdersListActivity extends AbstractActivity {

	/**
	 * Current page, set to 1 in initAdapter; showOrders and stopLoading treat 1 as a fresh load.
	 */
	int page;
	AbPullListView listView;
	private GoodsOrdersAdapter adapter;
	List<GoodsAllOrdersListItem> items;
	/**
	 * Last parsed response. showOrders reads getOrders from it without a null check, so it must be
	 * assigned before that call.
	 */
	GoodsAllOrders orders;

	private static final String PAGE_NAME = "SplashActivity";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_orders_list);
		initViews();
		initAdapter();
		initListeners();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(PAGE_NAME);
		MobclickAgent.onResume(this);
		// Triggers the pull-down refresh on each resume, so the list is reloaded whenever the
		// screen returns.
		listView.onFirstRefersh();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(PAGE_NAME);
		MobclickAgent.onPause(this);
	}



	private void initViews() {
		this.setTitle(R.string.orders_list);
		listView = (AbPullListView) findViewById(R.id.allOrdersList);
		listView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
		listView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
		listView.setPullLoadEnable(false);// 关闭上拉加载
	}

	private void initAdapter() {
		page = 1;
		items = new ArrayList<GoodsAllOrdersListItem>();
		adapter = new GoodsOrdersAdapter(this, items);
		listView.setAdapter(adapter);
		// The adapter is also set as the list view's tag, so code that holds only the view can
		// reach it.
		listView.setTag(adapter);
	}

	private void initListeners() {
		listView.setAbOnListViewListener(new ListRefreshListener(this));
		listView.setOnItemClickListener(new OrderItemClickListener(this));
	}

	final void loadOrders() {
		String url = ApiUrls.ALL_ORDERS + "?memberid=" + UserSession.getMemberId()
				+ "&pageIndex=" + page + "&pageSize="
				+ AppConstants.PAGE_SIZE + AppUtils.getCommonParams(this);
		httpUtil.get(url, new OrdersResponseHandler(this));
	}

	final void showOrders() {
		// On page 1 the old rows are cleared before the new ones are added; other pages just
		// append.
		if (items.size() > 0 && page == 1) {
			items.clear();
		}
		items.addAll(orders.getOrders());
		adapter.notifyDataSetChanged();
	}

	final void stopLoading() {
		// Stops the header spinner for a first-page refresh and the footer spinner for later
		// pages.
		if (page == 1) {
			listView.stopRefresh();
		} else {
			listView.stopLoadMore();
		}
	}
}
