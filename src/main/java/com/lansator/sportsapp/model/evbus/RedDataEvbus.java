package com.lansator.sportsapp.model.evbus;

/**
 * 事件：领取了奖励，红包记录需要刷新。
 */
public class RedDataEvbus {
}
