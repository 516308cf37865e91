package com.lansator.sportsapp.model.evbus;

/**
 * 事件：从通知栏回到首页。
 */
public class NotificationHome {
}
