package com.lansator.sportsapp.model.evbus;

/**
 * 事件：收到站内消息提醒。
 */
public class ReceiveMessageNoteEvent {
}
