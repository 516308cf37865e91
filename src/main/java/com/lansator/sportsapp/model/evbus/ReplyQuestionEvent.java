package com.lansator.sportsapp.model.evbus;

/**
 * 事件：专家回答了问题。
 */
public class ReplyQuestionEvent {
}
