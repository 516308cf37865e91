package com.lansator.sportsapp.model.socket;

/**
 * socket 收到的全站广播, posted on EventBus.
 */
public class AppBroadcastModel {
}
