package com.lansator.sportsapp.model.evbus;

/**
 * 事件：用户的余额、金币或购买状态变了（购买、领取、登录资料更新之后发出），收到的页面刷新用户数据。
 */
public class sendPlaySuccess {
}
