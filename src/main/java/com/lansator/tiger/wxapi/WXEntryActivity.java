/*
 * Receives the callbacks that WeChat delivers to this activity and completes the WeChat login
 * flow. Each incoming intent goes to the WeChat handler obtained from UMShareAPI, which calls back
 * onReq or onResp on this activity. Responses that are not SendAuth.Resp go back to that handler.
 * A successful login response is turned into an access token and then a user profile by two
 * chained asynchronous GET requests. Each outcome of the login path is posted as a WxUserInfoEvent
 * on the default EventBus, so callers subscribe there rather than receive a return value.
 */
package com.lansator.tiger.wxapi;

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
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信手机登录回调类<br>
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Log tag taken from the library's callback activity, not from this class, so log lines appear
     * under that name.
     */
    private final String className = WXCallbackActivity.class.getSimpleName();
    /**
     * Set in onCreate and again in onNewIntent; onReq and forwardResponse skip their delegation
     * while it is null.
     */
    protected UMWXHandler umWxHandler = null;
    IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast assumes the WEIXIN handler is a UMWXHandler; any other type would throw
        // ClassCastException here.
        umWxHandler = (UMWXHandler) UMShareAPI.get(getApplicationContext()).getHandler(SHARE_MEDIA.WEIXIN);
        com.umeng.socialize.utils.g.b(className, "handleid=" + umWxHandler);
        umWxHandler.a(getApplicationContext(), PlatformConfig.getPlatform(SHARE_MEDIA.WEIXIN));
        // Must run after the handler setup above, because handleWxIntent dereferences umWxHandler
        // without a null check.
        handleWxIntent(getIntent());

    }

    /**
     * 交给友盟的微信处理器处理回调
     */
    protected void handleWxIntent(Intent intent) {
        // handleIntent parses the intent and calls back onReq or onResp on this activity, which
        // serves as the IWXAPIEventHandler.
        umWxHandler.f().handleIntent(intent, this);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() pointing at the latest delivery instead of the intent that created the
        // activity.
        setIntent(intent);
        if (api != null) {
            api.handleIntent(intent, this);
        }

        setIntent(intent);
        // The handler is fetched and set up again, as in onCreate, before the new intent is handed
        // over.
        umWxHandler = (UMWXHandler) UMShareAPI.get(getApplicationContext()).getHandler(SHARE_MEDIA.WEIXIN);
        com.umeng.socialize.utils.g.b(className, "handleid=" + umWxHandler);
        umWxHandler.a(getApplicationContext(), PlatformConfig.getPlatform(SHARE_MEDIA.WEIXIN));
        handleWxIntent(intent);

    }

    @Override
    public void onReq(BaseReq baseReq) {
        // The switch has only a default branch, so every request type is forwarded the same way.
        switch (baseReq.getType()) {
            default:
                if (umWxHandler != null) {
                    umWxHandler.c().onReq(baseReq);
                }
                break;
        }
        // The activity closes whether or not a handler was present to take the request.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        int result = 0;
        // Only a SendAuth.Resp, which is a login authorization, goes through the token flow; share
        // and other responses are forwarded and the activity closes.
        boolean isLogin = resp instanceof SendAuth.Resp;
        if (!isLogin) {
            forwardResponse(resp);
            finish();
            return;
        }
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                //发送成功
                result = R.string.errcode_success;
                if (isLogin) {
                    SendAuth.Resp authResp = (SendAuth.Resp) resp;
                    String code = authResp.code;

                    // Exchanges the one-time authorization code for an access token and openid,
                    // using the app id and secret from AppConfig.
                    String url = String.format("https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code", AppConfig.wxAppId, AppConfig.wxAppSecret, code);
                    RequestParams params = new RequestParams();
                    Type type = new TypeToken<WxToken>() {
                    }.getType();
                    // The request is asynchronous; finish() at the end of onResp runs right after
                    // it is started, without waiting for the result.
                    HttpManager.getInstance().get(this, 1, "", url, params, type, false, new HttpCallback<WxToken>() {
                        @Override
                        public void onSuccess(long id, WxToken result, String msg) {
                            // A null token or an empty access token is passed on as
                            // notifyUserInfo(null), which posts a failure event.
                            if (result != null && !TextUtils.isEmpty(result.getAccess_token())) {
                                fetchUserInfo(result);
                            } else {
                                notifyUserInfo(null);
                            }
                        }

                        @Override
                        public void onError(long id, String code, String msg) {
                            EventBus.getDefault().post(new WxUserInfoEvent(false, null));
                        }
                    });
                }
                break;

            default:
                // Cancel, deny and any other error code all post the same failure event; only the
                // string resource chosen differs.
                if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                    //发送取消
                    result = R.string.errcode_cancel;
                } else if (resp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
                    //发送被拒绝
                    result = R.string.errcode_deny;
                } else {
                    //发送返回
                    result = R.string.errcode_unknown;
                }
                EventBus.getDefault().post(new WxUserInfoEvent(false, null));
                break;
        }
        finish();

    }


    /**
     * 分享回调
     */
    private void forwardResponse(BaseResp resp) {
        if (umWxHandler != null && resp != null) {
            try {
                // Exceptions from the handler are swallowed, so onResp still reaches finish().
                umWxHandler.c().onResp(resp);
            } catch (Exception e) {

            }
        }

    }

    private void fetchUserInfo(WxToken token) {

        // This is the second step: it uses the access_token and openid from the first response to
        // request the user's profile.
        String url = String.format("https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s", token.getAccess_token(), token.getOpenid());
        RequestParams params = new RequestParams();
        Type type = new TypeToken<WxUserInfo>() {
        }.getType();
        HttpManager.getInstance().get(this, 1, "", url, params, type, false, new HttpCallback<WxUserInfo>() {
            @Override
            public void onSuccess(long id, WxUserInfo result, String msg) {
                // A null profile still reaches notifyUserInfo, which reports it as a failure.
                notifyUserInfo(result);
            }

            @Override
            public void onError(long id, String code, String msg) {
                EventBus.getDefault().post(new WxUserInfoEvent(false, null));
            }
        });
    }

    /**
     * 通知调用方更新用户信息
     */
    private void notifyUserInfo(WxUserInfo userInfo) {
        // Success is true only when a profile with a non-empty openid arrived. For example, a
        // profile whose openid is empty posts success=false but still carries that object.
        EventBus.getDefault().post(new WxUserInfoEvent(userInfo != null && !TextUtils.isEmpty(userInfo.getOpenid()), userInfo));
        if (api != null) {
            // Detaches the WeChat API once the login result has been posted.
            api.unregisterApp();
        }


    }

}
