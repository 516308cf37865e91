/*
 * Login state change event; its public final flag is set once, when the event is posted.
 */
package com.lansator.sportsapp.model.evbus;

/**
 * 事件：登录（isLogin 为 true）或退出登录（false）。
 */
public class LoginEvent {
    public final boolean isLogin;

    public LoginEvent(boolean isLogin) {
        this.isLogin = isLogin;
    }
}
