// Stand-in for the old WeChat SDK's WXAPIFactory: no WeChat here, so its API sends nothing and answers false; no sign-in or payment completes.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    /**
     * The appId and checkSignature are ignored; the SDK's API keeps the app id for registering and
     * sending.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return false;
            }

            @Override
            public void unregisterApp() {
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }

            /** Only WeChat sends intents with a response in them, so there is none to hand on. */
            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                return false;
            }

            @Override
            public boolean openWXApp() {
                return false;
            }
        };
    }
}
