package com.lansator.sportsapp.model.dklive;

/**
 * 事件：在直播间完成了购买，大咖在线列表需要刷新。
 */
public class DkPayEvent {
}
