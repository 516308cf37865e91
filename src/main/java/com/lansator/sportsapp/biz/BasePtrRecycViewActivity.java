/*
 * Base for paged screens built on a pull-to-refresh RecyclerView. onCreate inflates the shared
 * layout, binds views, lets the subclass bind its own, then builds the recycler from the
 * subclass's adapter, layout manager and decoration. Page loads come from two places:
 * pull-to-refresh calls reload for page 1, and the endless scroll listener asks for later pages
 * only while the adapter reports it is loading. An AppBarLayout can register this activity as its
 * listener, which disables the list unless the bar is fully expanded.
 */
package com.lansator.sportsapp.biz;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.LoadMoreAdapter;
import com.lansator.sportsapp.pull.EndlessScrollListener;
import com.lansator.sportsapp.pull.MyPtrRecycView;

/**
 * 使用RecycleView的Activity基类
 *
 */
public abstract class BasePtrRecycViewActivity<A extends LoadMoreAdapter> extends AbstractActivity implements AppBarLayout.OnOffsetChangedListener {
	@BindView(R.id.MyPtrRecycView)
	MyPtrRecycView MyPtrRecycView;

	@BindView(R.id.fl_root)
	FrameLayout flRoot;

	protected A adapter;
	protected RecyclerView.LayoutManager layoutManager;
	protected RecyclerView.ItemDecoration itemDecoration;
	private RecyclerView recyclerView;
	private EndlessScrollListener scrollListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ptr_super_recycler);
		ButterKnife.bind(this);
		recyclerView = MyPtrRecycView.getmRecycler();
		bindViews();
		initRecycler();
	}

	/**
	 * 发起新的请求
	 *
	 */
	public void reload() {
		// Both the listener's page and the request go back to 1, so scroll paging restarts from
		// the top after a refresh.
		scrollListener.setCurrentPage(1);
		loadData(1);
	}

	/**
	 * 初始化Recycler
	 */
	private void initRecycler() {
		adapter = createAdapter();
		layoutManager = createLayoutManager();
		itemDecoration = createItemDecoration();

		if (layoutManager != null) {
			recyclerView.setLayoutManager(layoutManager);
		} else {
			// A null from createLayoutManager falls back to a vertical LinearLayoutManager.
			layoutManager = new LinearLayoutManager(this);
			recyclerView.setLayoutManager(layoutManager);
		}

		if (adapter != null) {
			adapter.setLoadingAndLoadMore(false, false);
			recyclerView.setAdapter(adapter);
		} else {
			throw new RuntimeException("adapter，请实现initadapter方法");
		}

		if (itemDecoration != null) {
			recyclerView.addItemDecoration(itemDecoration);
		}

		// The cast needs createLayoutManager to return a LinearLayoutManager, a subclass such as
		// GridLayoutManager, or null; any other type throws here during onCreate.
		scrollListener = new EndlessScrollListener((LinearLayoutManager) layoutManager) {
			@Override
			public void onLoadMore(int page) {
				// Pages triggered by scrolling are requested only while adapter.getLoading() is
				// true.
				if (adapter.getLoading()) {
					loadData(page);
				}

			}
		};
		recyclerView.addOnScrollListener(scrollListener);

		/* 下拉刷新&上拉加载 */
		MyPtrRecycView.setRefreshListener(new MyPtrRecycView.RefreshListener() {
			@Override
			public void onRefresh() {
				reload();
			}
		});
	}

	/**
	 * 绑定View
	 */
	protected abstract void bindViews();

	/**
	 * 获取数据，每次加载
	 */
	protected abstract void loadData(int pageNum);

	/**
	 * 初始化layoutManager
	 */
	protected abstract RecyclerView.LayoutManager createLayoutManager();

	/**
	 * 初始化itemDecoration
	 */
	protected abstract RecyclerView.ItemDecoration createItemDecoration();

	/**
	 * 初始化adapter
	 */
	protected abstract A createAdapter();

	@Override
	public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
		//AppBarLayout 完全展开时才启用 RecyclerView
		if (verticalOffset == 0) {
			recyclerView.setEnabled(true);
		} else {
			recyclerView.setEnabled(false);
		}
	}

	/**
	 * 对外提供的开始刷新方法
	 */
	public void startRefresh(){
		MyPtrRecycView.autoRefresh();
	}

	/**
	 * 对外提供的结束刷新方法，只结束正在进行的刷新
	 */
	public void finishRefresh(){
		MyPtrRecycView.finishRefresh();
	}
}
