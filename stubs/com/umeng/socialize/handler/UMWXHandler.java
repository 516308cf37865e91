// Stand-in for the Umeng social SDK's WeChat handler (obfuscated members a/c/f): hands WeChat intents to the WeChat SDK stand-in; no share is ever pending, so responses are dropped.
package com.umeng.socialize.handler;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.socialize.PlatformConfig;

public class UMWXHandler {

    private IWXAPI api;

    private final IWXAPIEventHandler eventHandler = new IWXAPIEventHandler() {
        @Override
        public void onReq(BaseReq req) {
        }

        @Override
        public void onResp(BaseResp resp) {
        }
    };

    /** Sets the handler up for the given platform settings (null when none were set). */
    public void a(Context context, PlatformConfig.Platform platform) {
        api = WXAPIFactory.createWXAPI(context, platform == null ? null : platform.appId);
    }

    /** The handler that receives WeChat's requests and responses. */
    public IWXAPIEventHandler c() {
        return eventHandler;
    }

    /** The WeChat API set up by a(...). */
    public IWXAPI f() {
        return api;
    }
}
