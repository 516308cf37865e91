/*
 * Broadcast receiver that, for any intent it receives, creates a WeChat API instance without an
 * app id and registers the app under AppConfig.wxAppId.
 */
package com.lansator.haobolisten.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lansator.sportsapp.core.AppConfig;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 收到广播时向微信注册本应用
 */
public class AppRegister extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);

        api.registerApp(AppConfig.wxAppId);
    }
}
