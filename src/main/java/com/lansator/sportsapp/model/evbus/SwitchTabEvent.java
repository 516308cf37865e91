package com.lansator.sportsapp.model.evbus;

/**
 * 事件：切换到首页标签的游戏中心。
 */
public class SwitchTabEvent {
}
