package com.lansator.sportsapp.model.evbus;

/**
 * 事件：专家问答列表需要刷新。
 */
public class ExpertQuestionEvent {
}
