package com.lansator.bst.model.home;

/**
 * 事件：首页样式切换，首页重新放入主内容
 */
public class HomeStyleSwitchEvent {
}
