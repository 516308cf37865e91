package com.lansator.sportsapp.model.evbus;

/**
 * 事件：打开或关闭首页侧边栏。
 */
public class HomeToggleDrawerEvent {
}
