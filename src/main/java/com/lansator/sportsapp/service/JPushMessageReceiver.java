/*
 * Ignores every broadcast except a received custom message that carries extras. It parses the
 * EXTRA_EXTRA string into JPushExtraData through JsonHelper and posts the object to the default
 * EventBus, where subscribers pick it up.
 */
package com.lansator.sportsapp.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.push.JPushExtraData;

import org.greenrobot.eventbus.EventBus;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送的自定义消息：附加字段（message 为种类，如比分变化 "ChangeScore"，content 为其 JSON）
 * 转成 JPushExtraData 发到 EventBus，由首页、比分等页面处理
 */
public class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction()) || intent.getExtras() == null) {
            return;
        }
        JPushExtraData data = JsonHelper.fromJson(intent.getExtras().getString(JPushInterface.EXTRA_EXTRA),
                JPushExtraData.class);
        // When parsing yields null, nothing is posted, so subscribers never receive a null event.
        if (data != null) {
            EventBus.getDefault().post(data);
        }
    }
}
