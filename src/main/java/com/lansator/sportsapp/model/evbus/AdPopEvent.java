package com.lansator.sportsapp.model.evbus;

/**
 * 事件：首页弹窗广告可以显示了。
 */
public class AdPopEvent {
}
