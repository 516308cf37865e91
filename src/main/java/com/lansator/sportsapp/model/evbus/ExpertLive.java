package com.lansator.sportsapp.model.evbus;

/**
 * 事件：直播间收到点赞。
 */
public class ExpertLive {
}
