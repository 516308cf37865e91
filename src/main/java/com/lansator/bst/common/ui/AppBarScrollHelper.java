/*
 * Keeps pull-to-refresh from starting unless the app bar is fully expanded and the list is at its
 * top. It records the app bar's latest vertical offset and answers the refresh layout's scroll-up
 * query from that offset and the list's scroll state.
 */
package com.lansator.bst.common.ui;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lansator.sportsapp.widget.RefreshLayout;

/**
 * AppBarLayout滑动回调接口
 */
public class AppBarScrollHelper implements AppBarLayout.OnOffsetChangedListener, RefreshLayout.ChildScrollUpCallback {
    private RecyclerView            recyclerView;
    private int                     verticalOffset;

    /**
     * 列表滑动时监听AppBarLayout滑动状态：不处于展开状态时禁用刷新
     *
     * @param refreshLayout 下拉刷新控件
     * @param appBarLayout  嵌套滑动布局
     * @param recyclerView  列表
     */
    public AppBarScrollHelper(RefreshLayout refreshLayout, AppBarLayout appBarLayout, RecyclerView recyclerView) {
        this.verticalOffset = 0;
        this.recyclerView = recyclerView;
        refreshLayout.setOnChildScrollUpCallback(this);
        appBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // The offset is 0 when the bar is fully expanded and grows more negative as it collapses.
        verticalOffset = i;
    }

    @Override
    public boolean canChildScrollUp(RefreshLayout refreshLayout, View view) {
        // Per the constructor doc, true disables refresh. An offset of -20 (partly collapsed)
        // returns true, as does a list not at its top. Only offset 0 with the list at its top
        // returns false.
        return verticalOffset < 0 || recyclerView.canScrollVertically(-1);
    }
}
