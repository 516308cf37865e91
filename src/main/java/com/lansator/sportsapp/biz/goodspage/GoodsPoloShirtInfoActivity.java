/*
 * Shows a paged, pull-to-refresh list of goods entries fetched from the server for the "type"
 * passed in the launching Intent, and opens a detail page when an entry is tapped. onCreate wires
 * views, then initData attaches the adapter and the refresh/load-more listener and starts the
 * first load; every load goes through loadGoodsList, whose response either feeds refreshList or
 * only stops the spinner through stopListState. The shared pageIndex decides two things: whether a
 * response replaces or appends to goodsList, and whether the header refresh or the footer
 * load-more indicator is stopped.
 */
package com.lansator.sportsapp.biz.goodspage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ab.http.AbStringHttpResponseListener;
import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.lansator.R;
import com.lansator.sportsapp.adapter.GoodsInfoAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.JsonParser;
import com.lansator.sportsapp.model.GoodsInfos;
import com.lansator.sportsapp.model.GoodsInfosContent;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Polo衫详细资料展示页面,..更多资料Activity
 */
public class GoodsPoloShirtInfoActivity extends AbstractActivity {
	private static final String TAG = "GoodsPoloShirtInfoActivity";
	private AbPullListView listView = null;// 竞技彩详细资料列表控件
	private GoodsInfos goodsInfos;// 竞技彩详细资料的实体list
	private GoodsInfoAdapter adapter;// 竞技彩详细资料的显示适配器
	private List<GoodsInfosContent> goodsList;
	/**
	 * Page 1 means the list is replaced and the header refresh is stopped; any higher page means
	 * rows are appended and the footer load-more is stopped.
	 */
	private int pageIndex = 1;// 第几页
	private String type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_goods_infolist);
		initViews();
		initData();
		bindListeners();
	}

	/**
	 * call back method when activity resumed.
	 */
	@Override
	public void onResume() {
		super.onResume(); // Always call the superclass method first
		MobclickAgent.onPageStart(TAG);
		MobclickAgent.onResume(this);
	}

	/**
	 * callback method when activity pause.
	 */
	@Override
	public void onPause() {
		super.onPause(); // Always call the superclass method first
		MobclickAgent.onPageEnd(TAG);
		MobclickAgent.onPause(this);
	}

	// 初始化控件
	private void initViews() {
		// 初始化PullList
		listView = (AbPullListView) findViewById(R.id.infoListView);
		// 设置进度条的样式
		listView.getHeaderView().setHeaderProgressBarDrawable(
				this.getResources().getDrawable(R.drawable.progress_circular));
		listView.getFooterView().setFooterProgressBarDrawable(
				this.getResources().getDrawable(R.drawable.progress_circular));
		// 设置为false，把foot删掉
		listView.setPullLoadEnable(false);
	}

	// 初始化数据
	private void initData() {
		setTitle(this.getIntent().getStringExtra("titlename"));
		type = this.getIntent().getStringExtra("type");
		// refreshList mutates this list in place and then calls notifyDataSetChanged, so the
		// adapter is always built from and refreshed against this instance.
		goodsList = new ArrayList<GoodsInfosContent>();
		// 竞技彩详细资料适配器
		adapter = new GoodsInfoAdapter(GoodsPoloShirtInfoActivity.this,
				goodsList);
		listView.setAdapter(adapter);
		listView.setTag(adapter);
		// 设置AbPullListView 下拉刷新，上拉加载的监听者
		listView.setAbOnListViewListener(new AbOnListViewListener() {
			@Override
			public void onRefresh() { // 刷新监听
				// A pull-down always restarts from page 1, so refreshList clears the old rows
				// before adding the new ones.
				pageIndex = 1;// 重置页码
				loadGoodsList();// 加载数据
			}

			@Override
			public void onLoadMore() { // 加载更多监听
				pageIndex++;// 页码+1
				loadGoodsList();// 加载数据
			}
		});
		listView.onFirstRefersh();
	}

	// 事件监听的初始化在这里实现。
	private void bindListeners() {
		// 设置点击监听
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The pull list's header occupies position 0, so data rows are shifted by one;
				// tapping the first entry gives position 1 and reads index 0.
				GoodsInfosContent goodsInfosContent = goodsList
						.get(position - 1);
				// 启动Polo衫详细资料主页面
				Intent intent = new Intent(GoodsPoloShirtInfoActivity.this,
						GoodsPoloShirtInfoDetailActivity.class);
				Bundle bundle = new Bundle();
				// The detail activity reads a Bundle extra named "GoodsInfos" and then a
				// Serializable under the same key, so both keys must match it.
				bundle.putSerializable("GoodsInfos", goodsInfosContent);
				intent.putExtra("GoodsInfos", bundle);
				startActivity(intent);
			}
		});
	}

	/**
	 * 加载列表数据
	 */
	private void loadGoodsList() {
		// For example, with pageIndex 2 this requests salonInfosUrl +
		// "?type=<type>&pageIndex=2&pageSize=" + PAGE_SIZE.
		String _url = ApiUrls.salonInfosUrl + "?type=" + type
				+ "&pageIndex="
				+ pageIndex + "&pageSize="
				+ AppConfig.PAGE_SIZE;
		httpClient.get(_url,
				new AbStringHttpResponseListener() {

					@Override
					public void onSuccess(int statusCode, String content) {
						super.onSuccess(statusCode, content);
						// When parsing yields null or an empty list, only the spinner is stopped
						// and the rows already shown stay as they are.
						goodsInfos = JsonParser
								.parseObject(content,
										GoodsInfos.class);
						// 如果有数据
						if (goodsInfos != null
								&& goodsInfos.getInfos().size() > 0) {
							refreshList();
						} else {
							stopListState();
						}
					}

					@Override
					public void onFailure(int statusCode, String content,
							Throwable error) {
						super.onFailure(statusCode, content, error);
						stopListState();
						// The spinner is stopped using the failed page's index first; then a
						// failed load-more is rolled back, e.g. failing page 3 returns pageIndex
						// to 2, so the next pull retries page 3.
						if (pageIndex > 1) {
							pageIndex--;// 恢复页码
						}
					}
				});
	}

	private void refreshList() {// 刷新列表
		// Page 1 replaces the contents; later pages append after the existing rows.
		if (goodsList != null && pageIndex == 1) {
			goodsList.clear();
		}
		goodsList.addAll(goodsInfos.getInfos());
		adapter.notifyDataSetChanged();
		updateListState();
	}

	private void stopListState() {// 停止刷新或加载更多
		if (pageIndex == 1) {
			listView.stopRefresh();
		} else {
			listView.stopLoadMore();
		}
	}

	private void updateListState() {// 更新List的状态
		stopListState();
		// The footer load-more is enabled only while the server reports another page, which is
		// what stops paging at the last page.
		listView.setPullLoadEnable(goodsInfos.getHasNext());
	}

}
