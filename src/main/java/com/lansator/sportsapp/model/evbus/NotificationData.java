package com.lansator.sportsapp.model.evbus;

/**
 * 事件：数据页收到通知。
 */
public class NotificationData {
}
