/*
 * Shows actuary analyses in two lists, new and historical, inside a pull-to-refresh layout.
 * onCreate prepares both status views and lists and issues the first fetch through
 * ActuaryHistoryApi, and each refresh issues it again. Every reply goes to onResult, which stops
 * the refresh spinner and replaces the contents of the shared lists. The adapters hold those same
 * list instances, so onResult clears them in place and notifies the adapters instead of swapping
 * in new lists.
 */
package com.lansator.bst.biz.product.actuary;

import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.model.product.ActuaryNewHistoryModle;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.TopBarHelper;
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ActuaryNewHistoryActivity extends BaseActivity implements ActuaryHistoryCallbacks.ActuaryHistoryCallback, RefreshLayout.OnRefreshListener {
    @BindView(R.id.new_actuary_view)
    RecyclerView mNewRecyclerView;
    @BindView(R.id.RefreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.NestedScrollView)
    NestedScrollView mNestedScrollView;
    NewActuaryAdapter mNewAdapter;
    @BindView(R.id.history_actuary_view)
    RecyclerView mHistoryRecyclerView;
    OldActuaryAdapter mHistoryAdapter;
    @BindView(R.id.actuary_history_tool_bar)
    Toolbar actuary_history_tool_bar;
    @BindView(R.id.new_actuary_MultipleStatusView)
    MultipleStatusView mNewActuaryMultipleStatusView;
    @BindView(R.id.history_actuary_MultipleStatusView)
    MultipleStatusView mHistoryActuaryMultipleStatusView;

    /**
     * Both lists are created once and shared with the adapters. They must be changed in place,
     * because reassigning them would leave the adapters showing the old lists.
     */
    List<ActuaryNewHistoryModle.DataBean.NewListBean> mNewList; // 新的精算分析
    List<ActuaryNewHistoryModle.DataBean.OldListBean> mOldList; // 历史的精算分析
    TopBarHelper mToolbarHelper;
    ActuaryHistoryApi mActuaryApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_actuary_history_list);
        ButterKnife.bind(this);
        mRefreshLayout.setOnRefreshListener(this);
        // The pull gesture is allowed only when the enclosing NestedScrollView is already at its
        // top.
        mRefreshLayout.setOnChildScrollUpCallback(new RefreshLayout.ChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(RefreshLayout parent, View child) {
                return ActuaryNewHistoryActivity.this.canChildScrollUp();
            }
        });
        mNewList = new ArrayList<>();
        mOldList = new ArrayList<>();
        mActuaryApi=new ActuaryHistoryApi();
        // Both sections show loading until the first result arrives. A failed result shows the
        // empty state in any section that has no content yet.
        mNewActuaryMultipleStatusView.showLoading();
        mHistoryActuaryMultipleStatusView.showLoading();
        mActuaryApi.fetchActuaryHistory(this,this);

        mToolbarHelper = new TopBarHelper(this, actuary_history_tool_bar, true);
        mToolbarHelper.setTitleText("精算分析-重心推介");

        mNewAdapter = new NewActuaryAdapter(this, R.layout.item_new_actuary, mNewList);
        mNewRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mNewRecyclerView.setAdapter(mNewAdapter);

        mHistoryAdapter = new OldActuaryAdapter(this, R.layout.item_old_actuary, mOldList);
        mHistoryRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mHistoryRecyclerView.setAdapter(mHistoryAdapter);

        // Nested scrolling is turned off in both RecyclerViews so that the outer NestedScrollView
        // does all the scrolling.
        mHistoryRecyclerView.setNestedScrollingEnabled(false);
        mNewRecyclerView.setNestedScrollingEnabled(false);


    }

    /**
     * Returns whether the scroll view can still move up (direction -1). If the view is missing it
     * returns true, which blocks the refresh gesture.
     */
    private boolean canChildScrollUp() {
        if (mNestedScrollView != null) {
            return ViewCompat.canScrollVertically(mNestedScrollView, -1);
        }
        return true;
    }


    @Override
    public void onResult(boolean success, String message, ActuaryNewHistoryModle data) {
        // The spinner is stopped on every reply, including a failed one.
        mRefreshLayout.setRefreshing(false);
        // Success also requires a non-null data body and a status of 1. Otherwise the lists keep
        // their current state, sections without content show empty, and the message is shown.
        if (success && data.getData() !=null &&data.getStatus() ==1) {
            // A null or empty section shows its empty state and keeps its previous items, so a
            // stale list can remain under an empty view.
            if (data.getData().getNewList()!=null && data.getData().getNewList().size()>0){
                mNewActuaryMultipleStatusView.showContent();
                mNewList.clear();
                mNewList.addAll(data.getData().getNewList());
            }else {
                mNewActuaryMultipleStatusView.showEmpty();
            }
            if (data.getData().getOldList()!=null && data.getData().getOldList().size()>0){
                mHistoryActuaryMultipleStatusView.showContent();
                mOldList.clear();
                mOldList.addAll(data.getData().getOldList());
            }else {
                mHistoryActuaryMultipleStatusView.showEmpty();
            }
            // Both adapters are notified even when only one list changed.
            mNewAdapter.notifyDataSetChanged();
            mHistoryAdapter.notifyDataSetChanged();
        } else {
            if (mNewList.isEmpty()) {
                mNewActuaryMultipleStatusView.showEmpty();
            }
            if (mOldList.isEmpty()) {
                mHistoryActuaryMultipleStatusView.showEmpty();
            }
            // The error message is shown as a short toast only when it is non-null.
            if (message != null) {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Refresh reuses the same request and callback path as the initial load in onCreate.
        mActuaryApi.fetchActuaryHistory(this,this);
    }


}
