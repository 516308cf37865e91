/*
 * Holds WeChat constants: the app id taken from AppConfig, and the key names for message display
 * parameters under ShowMsg.
 */
package com.lansator.haobolisten.wxapi;

import com.lansator.sportsapp.core.AppConfig;

/**
 * 微信相关常量
 */

public class WxConstants {
    public static final String APP_ID = AppConfig.wxAppId;

    /**
     * 消息展示参数的键名
     */
    public static class ShowMsg {
        public static final String TITLE = "showmsg_title";
        public static final String MESSAGE = "showmsg_message";
        public static final String THUMB_DATA = "showmsg_thumb_data";
    }
}
