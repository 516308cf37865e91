// Stand-in for AndBase com.ab.view.listener.AbOnListViewListener: pull-to-refresh and load-more callbacks of a pull list.
package com.ab.view.listener;

public interface AbOnListViewListener {

    void onRefresh();

    void onLoadMore();
}
