/*
 * Holds the WeChat OAuth access token and openid; with getters only, the values cannot be changed
 * through this class.
 */
package com.lansator.sportsapp.model.thirdMethod;

/**
 * 微信登录的 access token
 */
public class WxToken {

    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
