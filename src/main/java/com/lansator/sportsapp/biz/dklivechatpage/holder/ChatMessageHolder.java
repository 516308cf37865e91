package com.lansator.sportsapp.biz.dklivechatpage.holder;

import master.flame.danmaku.b.b.a.b_2;

/**
 * 聊天弹幕的绘制器，交给弹幕配置（DanmakuHelper.createConfig）。
 * 弹幕库的替身不绘制，这里也没有要覆盖的绘制方法。
 */
public class ChatMessageHolder extends b_2 {
}
