/*
 * Read-only WeChat profile fields: openid, unionid, nickname and avatar image URL. No setters
 * exist, so other code cannot change them through the class after it is built.
 */
package com.lansator.sportsapp.model.thirdMethod;

/**
 * 微信用户信息
 */
public class WxUserInfo {

    private String openid;
    private String unionid;
    private String nickname;
    private String headimgurl;

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
