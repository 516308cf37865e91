/*
 * Base for paged list screens built on a pull-to-refresh list view. onCreate calls the subclass
 * hook beforeSetContentView, inflates the shared layout, binds views and wires the pull and
 * load-more gestures to loadData through a page counter. It then requests page 1. Subclasses
 * supply the adapter and the loading code, and must call stopLoading with the page they finished
 * so the matching indicator stops. The back-to-top button only tracks scrolling once
 * setScrollListener is called.
 */
package com.lansator.sportsapp.biz;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.lansator.bstapplib.R;

/**
 * Activity的基类
 *
 */
public abstract class BaseListActivity<A extends BaseAdapter> extends AbstractActivity {
	@BindView(R.id.lv_financialdetile)
	AbPullListView mPullView;

	//置顶按钮
	@BindView(R.id.btn_top)
	ImageButton btnTop;
	//根
	@BindView(R.id.re_root)
	RelativeLayout reRoot;

	protected A adapter;
	private int currentPage = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before the layout is inflated, so any window setup that must come before
		// setContentView belongs in this hook.
		beforeSetContentView();
		setContentView(R.layout.activity_bst_financial_detail_list);
		ButterKnife.bind(this);
		initPullView();
		loadData(currentPage);
	}

	private void initPullView() {
		bindViews();
		mPullView.setPullRefreshEnable(true);
		mPullView.setPullLoadEnable(false);

		mPullView.getHeaderView().setHeaderProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
		mPullView.getFooterView().setFooterProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
		mPullView.onFirstRefersh();

		mPullView.setAbOnListViewListener(new AbOnListViewListener() {
			@Override
			public void onRefresh() {
				// A refresh resets the counter, so the next load-more asks for page 2.
				currentPage = 1;
				loadData(currentPage);
			}

			@Override
			public void onLoadMore() {
				// The counter is advanced before loadData runs: after page 3 has loaded, a
				// load-more requests page 4.
				currentPage++;
				loadData(currentPage);
			}
		});

		adapter = createAdapter();
		mPullView.setAdapter(adapter);

		btnTop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//回到第一个item
				mPullView.requestPositionToScreen(0, true);
				btnTop.setVisibility(View.GONE);
			}
		});
	}

	public AbPullListView getPullView(){
		return mPullView;
	}

	public void setScrollListener(){
		mPullView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView absListView, int i) {
			}

			@Override
			public void onScroll(AbsListView absListView, int i, int i1, int i2) {
				mPullView.onScroll(absListView, i, i1, i2);
				// i is the first visible position. At 0 the button hides, above 1 it shows, and at
				// exactly 1 it keeps whatever state it had.
				if (0 == i) {
					btnTop.setVisibility(View.GONE);
				} else if (i > 1) {
					btnTop.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	/**
	 * 绑定模块
	 */
	protected abstract void bindViews();

	public void stopLoading(int page) {
		// Page 1 means a refresh finished and any other page means a load-more, matching how the
		// listener sets currentPage.
		if (1 == page) {
			mPullView.stopRefresh();
		} else {
			mPullView.stopLoadMore();
		}
	}


    /**
     * 在设置布局之前调用.
     */
    protected abstract void beforeSetContentView();

    /**
     * 执行刷新加载数据.
     * @param pageNum 当前页数
     */
    protected abstract void loadData(int pageNum);

    /**
     * 初始化mPullListView的Adapter.
     */
    protected abstract A createAdapter();

	public void setRootBackground(int color){
		reRoot.setBackgroundColor(color);
	}
}
