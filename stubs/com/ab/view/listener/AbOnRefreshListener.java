// Stand-in for AndBase com.ab.view.listener.AbOnRefreshListener: pull-to-refresh callback of a pull view.
package com.ab.view.listener;

public interface AbOnRefreshListener {

    void onRefresh();
}
