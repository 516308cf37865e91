/*
 * Static helper that records one analytics event with a fixed id through MobclickAgent, passing
 * the type number as its label; a null context records nothing.
 */
package com.lansator.sportsapp.track;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * 直播相关的友盟事件统计：track(context, type) 记一次 "live_track" 事件，type 作为事件标签
 * （如 4 发起视频直播、5 发起音频直播）
 */
public final class LiveTrackUtils {

    public static final String EVENT_ID = "live_track";

    private LiveTrackUtils() {
    }

    public static void track(Context context, int type) {
        if (context == null) {
            return;
        }
        MobclickAgent.onEvent(context, EVENT_ID, String.valueOf(type));
    }
}
