package com.lansator.sportsapp.model.evbus;

/**
 * 事件：提问成功，问题列表需要刷新。
 */
public class QuestionEvent {
}
