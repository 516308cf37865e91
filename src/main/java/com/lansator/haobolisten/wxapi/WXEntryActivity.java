/*
 * Receives WeChat callbacks for this app. Requests and non-login responses are handed to the Umeng
 * WeChat handler, while login (SendAuth) responses are handled here. A successful login code is
 * exchanged for an access token over HTTP, and the token is used to fetch the user's profile. The
 * outcome is posted on the default EventBus as a WxUserInfoEvent. Each callback ends with
 * finish(), so the activity lives only as long as one response.
 */
package com.lansator.haobolisten.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.http.HttpCallback;
import com.lansator.sportsapp.http.HttpManager;
import com.lansator.sportsapp.http.RequestParams;
import com.lansator.sportsapp.model.thirdMethod.WxToken;
import com.lansator.sportsapp.model.thirdMethod.WxUserInfo;
import com.lansator.sportsapp.model.thirdMethod.WxUserInfoEvent;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.handler.UMWXHandler;
import com.umeng.socialize.utils.g;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private final String logTag = WXCallbackActivity.class.getSimpleName();
    IWXAPI wxApi;
    /**
     * Obtained from UMShareAPI in onCreate and again in onNewIntent. onReq and forwardResp check
     * it for null before use.
     */
    protected UMWXHandler umWxHandler = null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must be set before handleIntent below, which uses it without a null check.
        umWxHandler = (UMWXHandler) UMShareAPI.get(getApplicationContext()).getHandler(SHARE_MEDIA.WEIXIN);
        g.b(logTag, "handleid="+umWxHandler);
        umWxHandler.a(getApplicationContext(), PlatformConfig.getPlatform(SHARE_MEDIA.WEIXIN));
        handleIntent(getIntent());
    }

    protected void handleIntent(Intent intent) {
        umWxHandler.f().handleIntent(intent, this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);

        if (wxApi != null) {
            wxApi.handleIntent(intent, this);
        }
        setIntent(intent);
        // Repeats the onCreate setup so a new intent is dispatched the same way as the first one.
        umWxHandler = (UMWXHandler) UMShareAPI.get(getApplicationContext()).getHandler(SHARE_MEDIA.WEIXIN);
        g.b(logTag, "handleid="+umWxHandler);
        umWxHandler.a(getApplicationContext(), PlatformConfig.getPlatform(SHARE_MEDIA.WEIXIN));
        handleIntent(intent);
    }
    @Override
    public void onReq(BaseReq baseReq) {
        // The switch has only a default branch, so every request type goes to the Umeng handler
        // and the activity then finishes.
        switch (baseReq.getType()) {
            default:
                if (umWxHandler != null) {
                    umWxHandler.c().onReq(baseReq);
                }
        }
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Any response that is not a login response is forwarded and the activity closes without
        // posting an event.
        if (!(resp instanceof SendAuth.Resp)) {
            forwardResp(resp);
            finish();
            return;
        }
        // Only ERR_OK leads to network work. Every other code reaches the failure event posted
        // after the switch.
        switch (resp.errCode) {
            case -5:
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                int errcode_deny = R.string.errcode_deny;
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                int errcode_cancel = R.string.errcode_cancel;
                break;
            case BaseResp.ErrCode.ERR_OK:
                if (resp instanceof SendAuth.Resp) {
                    SendAuth.Resp real = (SendAuth.Resp) resp;

                    // The login code from WeChat is exchanged for a token, using the app
                    // credentials from AppConfig.
                    String url = String.format("https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code", AppConfig.wxAppId, AppConfig.wxAppSecret, real.code);

                    RequestParams params = new RequestParams();

                    Type type = new TypeToken<WxToken>() {
                    }.getType();

                    HttpManager.getInstance().get(this, 1L, "", url, params, type, false, new HttpCallback<WxToken>() {
                        @Override
                        public void onSuccess(long requestId, WxToken result, String tag) {
                            // A missing result or an empty access token posts failure through
                            // postUserInfo(null) instead of attempting the profile request.
                            if (result == null || TextUtils.isEmpty(result.getAccess_token())) {
                                postUserInfo(null);
                            } else {
                                fetchUserInfo(result);
                            }
                        }

                        @Override
                        public void onError(long requestId, String errorType, String error) {
                            // A failed token request posts the same failure event as a denied or
                            // cancelled login.
                            EventBus.getDefault().post(new WxUserInfoEvent(false, null));
                        }
                    });
                }
                int errcode_success = R.string.errcode_success;
                break;
            default:
                int errcode_unknown = R.string.errcode_unknown;
                break;
        }
        // For ERR_OK no event is posted here; it comes later from the HTTP callbacks instead.
        if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new WxUserInfoEvent(false, null));
        }
        finish();
    }
    private void forwardResp(BaseResp baseResp) {
        // Exceptions from the handler are discarded so the activity can still finish.
        if (umWxHandler != null && baseResp != null) {
            try {
                umWxHandler.c().onResp(baseResp);
            } catch (Exception e) {

            }
        }
    }
    private void fetchUserInfo(WxToken wxToken) {
        // Uses the access token and openid from the token step. The profile result goes straight
        // to postUserInfo.
        String url = String.format("https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s", wxToken.getAccess_token(), wxToken.getOpenid());

        RequestParams params = new RequestParams();

        Type type = new TypeToken<WxUserInfo>() {
        }.getType();
        HttpManager.getInstance().get(this, 1L, "", url, params, type, false, new HttpCallback<WxUserInfo>() {
            @Override
            public void onSuccess(long requestId, WxUserInfo result, String tag) {
                postUserInfo(result);
            }

            @Override
            public void onError(long requestId, String errorType, String error) {
                EventBus.getDefault().post(new WxUserInfoEvent(false, null));
            }
        });
    }

    private void postUserInfo(WxUserInfo wxUserInfo) {
        // The event counts as success only when a profile arrived with a non-empty openid. A
        // profile with an empty openid is posted with false but still carries the object.
        EventBus.getDefault().post(new WxUserInfoEvent(wxUserInfo != null && !TextUtils.isEmpty(wxUserInfo.getOpenid()), wxUserInfo));


        if (wxApi != null) {
            wxApi.unregisterApp();
        }

    }
}
