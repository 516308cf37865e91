/*
 * An immutable event: both public fields are final and are set once in the constructor.
 */
package com.lansator.sportsapp.model.thirdMethod;

/**
 * 事件：微信授权的结果; userInfo is null when it failed.
 */
public class WxUserInfoEvent {

    /**
     * Check this flag before reading userInfo.
     */
    public final boolean success;
    public final WxUserInfo userInfo;

    public WxUserInfoEvent(boolean success, WxUserInfo userInfo) {
        this.success = success;
        this.userInfo = userInfo;
    }
}
