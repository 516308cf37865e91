/*
 * Both fields are final and public, so a style is fixed once built and is read directly.
 */
package com.lansator.sportsapp.biz.dklivechatpage.holder;

/**
 * 弹幕带的样式数据：是否专家消息，以及专家消息的颜色。
 */
public class ChatDanmakuStyle {

    public final boolean isExpert;
    public final int color;

    public ChatDanmakuStyle(boolean isExpert, int color) {
        this.isExpert = isExpert;
        this.color = color;
    }
}
