package com.lansator.sportsapp.model.evbus;

/**
 * 事件：推介已购买，推介列表需要刷新。
 */
public class UpdateRecommendList {
}
