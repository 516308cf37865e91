/*
 * Shows the signed-in member's shop orders in a pull-to-refresh list and requests them from the
 * order-list API one page at a time. Each onResume starts a first refresh. The pull listener
 * resets or advances pageIndex and calls loadOrders. Its callback parses a GoodsAllOrders,
 * replaces or appends rows through updateList, and turns load-more on or off from hasNext.
 * pageIndex is shared state: it picks the page to request and whether stopRefresh or stopLoadMore
 * ends the spinner. Tapping a row opens the order detail screen with that order's id.
 */
package com.lansator.sportsapp.biz.goodspage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ab.http.AbStringHttpResponseListener;
import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.GoodsOrdersAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.ErrorToaster;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.GoodsAllOrders;
import com.lansator.sportsapp.model.GoodsAllOrdersListItem;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城全部订单列表
 */
public class GoodsAllOrdersListActivity extends AbstractActivity {
	private static final String PAGE_NAME="SplashActivity"; 
	/** 加载数据 */
	private AbPullListView ordersListView;
	/**
	 * Shared by reference with ordersAdapter and changed in place, so it must not be reassigned
	 * after initAdapter.
	 */
	private List<GoodsAllOrdersListItem> orderItems;

	private GoodsOrdersAdapter ordersAdapter;

	/**
	 * Holds the last parsed response; updateList reads its orders, so it must be set before
	 * updateList runs.
	 */
	private GoodsAllOrders orders;
	/**
	 * A 1-based page number: 1 means replace the list, and higher values append to it.
	 */
	private int pageIndex;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_orders_list);
		// initViews must run first: it looks up ordersListView, which initAdapter and
		// setListListener then dereference.
		initViews();
		initAdapter();
		setListListener();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(PAGE_NAME);
		MobclickAgent.onResume(this);
		// 加载订单列表
		ordersListView.onFirstRefersh();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(PAGE_NAME);
		MobclickAgent.onPause(this);
	}
	private void initViews() {
		setTitle(R.string.orders_list);

		ordersListView = (AbPullListView) findViewById(R.id.allOrdersList);

		// 设置进度条的样式
		ordersListView.getHeaderView().setHeaderProgressBarDrawable(
				this.getResources().getDrawable(R.drawable.progress_circular));
		ordersListView.getFooterView().setFooterProgressBarDrawable(
				this.getResources().getDrawable(R.drawable.progress_circular));
		
		// Load-more stays off until a response reports that there is a next page.
		ordersListView.setPullLoadEnable(false);
	}

	private void initAdapter() {
		pageIndex = 1;
		orderItems = new ArrayList<GoodsAllOrdersListItem>();

		ordersAdapter = new GoodsOrdersAdapter(this, orderItems);
		ordersListView.setAdapter(ordersAdapter);// 载入控件列表
		ordersListView.setTag(ordersAdapter); // 通过tag绑定适配器，以实现单独调整更新
	}

	private void setListListener() {
		ordersListView.setAbOnListViewListener(new AbOnListViewListener() {

			@Override
			public void onRefresh() {
				pageIndex = 1;
				loadOrders();
			}

			@Override
			public void onLoadMore() {
				pageIndex++;
				loadOrders();
			}
		});

		ordersListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
			                        int position, long id) {

				// Item rows start at position 1 because position 0 is skipped and offset by one,
				// so tapping position 3 opens orderItems index 2.
				if (position > 0) {
					Intent intent = new Intent(GoodsAllOrdersListActivity.this, GoodsOrdersDetailActivity.class);
					intent.putExtra("OrderId", orderItems.get(position - 1).getId());
					startActivity(intent);
				}
			}
		});

	}

	private void loadOrders() {
		// With pageIndex 2 and a page size of 10, the query reads
		// "?memberid=<id>&pageIndex=2&pageSize=10".
		String requestUrl = ApiUrls.findOrdersUrl + "?memberid="
				+ AppState.getCurrentUserId() + "&pageIndex=" + pageIndex
				+ "&pageSize=" + AppConfig.pageSize;

		httpClient.get(requestUrl, new AbStringHttpResponseListener() {

			@Override
			public void onSuccess(int statusCode, String content) {
				orders = JsonHelper
						.fromJson(content, GoodsAllOrders.class);

				// A null parse result leaves the rows and the load-more state unchanged, but the
				// spinner still stops.
				if (orders != null) {
					// An empty page skips updateList, so a refresh that returns no orders keeps
					// the earlier rows on screen.
					if (orders.getOrders().size() > 0) {
						updateList();
					}

					ordersListView.setPullLoadEnable(orders.isHasNext());
				}
				stopRefreshing();
			}

			@Override
			public void onFailure(int statusCode, String content,
			                      Throwable error) {
				ErrorToaster.showError(GoodsAllOrdersListActivity.this, error);
				stopRefreshing();
				// This undoes onLoadMore's increment so the next pull asks for the same page
				// again; page 1 never goes below 1.
				if (pageIndex > 1) {
					pageIndex--;
				}
			}
		});
	}

	private void updateList() {
		// Only page 1 clears the rows, so a refresh replaces them and later pages append.
		if (orderItems.size() > 0 && pageIndex == 1)
			orderItems.clear();

		orderItems.addAll(orders.getOrders());
		ordersAdapter.notifyDataSetChanged();
	}

	private void stopRefreshing() {
		// The check relies on pageIndex still naming the page just requested, which is why
		// onFailure calls this before decrementing: a failed page 2 still ends with stopLoadMore.
		if (pageIndex == 1) {
			ordersListView.stopRefresh();
		} else {
			ordersListView.stopLoadMore();
		}
	}
}
