/*
 * Event naming the bottom tab to select by index; the index is not range-checked here.
 */
package com.lansator.sportsapp.model.evbus;

/**
 * 事件：首页底部切换到第 currentTabIndex 个标签。
 */
public class HomeTabSwitchEvent {

    public final int currentTabIndex;

    public HomeTabSwitchEvent(int currentTabIndex) {
        this.currentTabIndex = currentTabIndex;
    }
}
