/*
 * Hosts a pull-to-refresh list inside a lazily loaded fragment and drives paging for subclasses.
 * onCreateView inflates the layout, binds mPullView, creates the subclass adapter and calls
 * onAdapterBound. lazyLoad then calls initView before loadData. Pull-down resets pageIndex to 1
 * and pull-up increments it, and each then calls loadData, so loadData should read pageIndex to
 * choose the page.
 */
package com.lansator.sportsapp.adapter.Base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;

public abstract class BaseListViewFragment<A extends BaseListAdapter> extends LazyLoadFragment {

    @BindView(R.id.mPullView)
    AbPullListView mPullView;
    
    /**
     * Pages are numbered from 1.
     */
    protected int pageIndex = 1;
    protected A adapter;

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        initView();
        loadData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.activity_bst_financial_detail_list, container, false);
        ButterKnife.bind(this, mView);
        initPullView();
        return mView;
    }

    protected abstract void loadData();

    protected abstract void initView();

    protected abstract A createAdapter();

    protected abstract void onAdapterBound();

    private void initPullView() {
        mPullView.setPullRefreshEnable(true);
        // Load-more starts disabled, so a subclass must enable it on mPullView before onLoadMore
        // can run.
        mPullView.setPullLoadEnable(false);
        mPullView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        mPullView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        mPullView.onFirstRefersh();
        mPullView.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                loadData();
            }

            @Override
            public void onLoadMore() {
                pageIndex++;
                loadData();
            }
        });

        // The adapter is created after the listener is installed and attached before
        // onAdapterBound, so that hook sees both in place.
        adapter = createAdapter();

        mPullView.setAdapter(adapter);

        onAdapterBound();
    }

    public AbPullListView getPullView() {
        return mPullView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
