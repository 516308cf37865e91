/*
 * Optional hooks for a child page: refresh, receive the parent's refresh layout, or switch pages.
 * All of them do nothing by default.
 */
package com.lansator.sportsapp.widget;

/**
 * 放在带下拉刷新的父页面里的子页面：父页面下拉时交给当前子页面刷新；子页面也可拿到父页面的
 * 刷新控件、被要求切到某一页。子页面只实现用得到的方法。
 */
public interface PageListener {

    default void onRefresh(RefreshLayout refreshLayout) {
    }

    default void setRefreshLayout(RefreshLayout refreshLayout) {
    }

    default void setCurrentPage(int position) {
    }
}
