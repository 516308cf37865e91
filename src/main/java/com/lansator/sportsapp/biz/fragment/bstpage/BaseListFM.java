/*
 * Base fragment for a paged pull-to-refresh list. On view creation it inflates the layout, binds
 * the views and sets up the pull view with refresh on, load-more off, and an adapter supplied by
 * the subclass. A pull-to-refresh resets the page counter to 1 and a load-more advances it, and
 * both hand the page to the subclass's loadPage. lazyLoad runs initData and then loads the current
 * page. Subclasses call stopLoading with the page they loaded to end the matching spinner.
 */
package com.lansator.sportsapp.biz.fragment.bstpage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;

/**
 * Des:item中包含listView的Fragment的基类
 */

public abstract class BaseListFM<A extends BaseAdapter> extends LazyLoadFragment {
    @BindView(R.id.pull_view)
    AbPullListView mPullView;
    @BindView(R.id.iv_null_data)
    ImageView ivNullData;

    /**
     * Current page number, starting at 1; after a refresh and two load-mores it is 3.
     */
    private int pageIndex = 1;

    protected A adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_bst_financial_detail_list, container, false);
        ButterKnife.bind(this, v);
        // initPullView dereferences mPullView, so it must run after ButterKnife.bind.
        initPullView();
        return v;
    }

    /**
     * 构造A
     */
    protected abstract A createAdapter();

    private void initPullView() {
        mPullView.setPullRefreshEnable(true);
        // Load-more starts disabled, so onLoadMore fires only once a subclass enables it through
        // getPullView.
        mPullView.setPullLoadEnable(false);
        mPullView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        mPullView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        mPullView.onFirstRefersh();
        mPullView.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                loadPage(pageIndex);
            }

            @Override
            public void onLoadMore() {
                pageIndex++;
                loadPage(pageIndex);
            }
        });
        // adapter is assigned only here, inside onCreateView, so subclasses may touch it only
        // after the view exists.
        adapter = createAdapter();
        mPullView.setAdapter(adapter);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        initData();
        // Loads whatever pageIndex holds at this point, which is 1 unless pull events changed it
        // first.
        loadPage(pageIndex);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 加载数据
     */
    protected abstract void loadPage(int pageIndex);

    /**
     * 初始化数据
     */
    protected abstract void initData();

    public AbPullListView getPullView() {
        return mPullView;
    }

    /**
     * 加载成功以后停止刷新、加载更多
     *
     * @param pageIndex 页码
     */
    public void stopLoading(int pageIndex) {
        // Returns quietly when called before the views are bound.
        if (mPullView == null) {
            return;
        }

        // Page 1 means a refresh was running and any other page means a load-more, so callers must
        // pass the page they actually loaded.
        if (pageIndex == 1) {
            mPullView.stopRefresh();
        } else {
            mPullView.stopLoadMore();
        }
    }
}
