/*
 * Runs two login requests against vipBase. The Alipay path is one chain: callAliInfoStr fetches an
 * info string, flatMap runs the authorization with it and checks the result, and getAliUserInfo
 * then exchanges the auth code for user info. The whole chain goes to subscribe, so any exception
 * thrown inside flatMap reaches the callback as an error. The plain login forwards a parameter map
 * to flashLogin.
 */
package com.lansator.bst.api.login;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiException2;
import com.lansator.api.BaseServerApi;
import com.lansator.bst.api.ApiParamConfig;
import com.lansator.bst.api.ApiSignConfig;
import com.lansator.bst.model.login.AlipayLoginInfo;
import com.lansator.bst.model.login.AlipayUserInfo;
import com.lansator.sportsapp.biz.login.alipay.AlipayResult;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.LoginResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.Map;

/**
 * 用户登录接口
 */

public class LoginServerApi extends BaseServerApi {

    public LoginServerApi(Context context) {
        super(context);
    }

    /**
     * The context given to the constructor must be an Activity, because it is cast to one when
     * authorization starts; any other Context fails the chain with ClassCastException.
     */
    public void loginWithAlipay(ApiCallback<AlipayUserInfo> callback) {
        final LoginService service = createService(ApiUrls.vipBase, new ApiSignConfig(), LoginService.class);
        Observable observable = service.callAliInfoStr()
                .flatMap(new Function<AlipayLoginInfo, ObservableSource<AlipayUserInfo>>() {
                    @Override
                    public ObservableSource<AlipayUserInfo> apply(AlipayLoginInfo info) throws Exception {
                        // Stays empty when the response is null or has no info string. In that
                        // case authorization is skipped and getAliUserInfo is still requested with
                        // an empty authCode.
                        String authCode = "";
                        if (info != null && !TextUtils.isEmpty(info.getInfoStr())) {
                            String infoStr = info.getInfoStr();

                            // 调起支付宝授权
                            com.alipay.sdk.app.a_2 authTask = new com.alipay.sdk.app.a_2((Activity) getContext());
                            Map<String, String> result = authTask.a(infoStr, true);

                            AlipayResult aliResult = new AlipayResult(result, true);

                            // Both values must match exactly; otherwise ApiException2 ends
                            // the chain with an error and getAliUserInfo is never requested.
                            if (!TextUtils.equals(aliResult.getResultStatus(), "9000")
                                    || !TextUtils.equals(aliResult.getResultCode(), "200")) {
                                throw new ApiException2(-1, 0, "授权失败");
                            }
                            authCode = aliResult.getAuthCode();
                            Logger.info("alipay", "authCode received");
                        }
                        // Returning the second request from flatMap makes the callback receive
                        // AlipayUserInfo, not AlipayLoginInfo.
                        return service.getAliUserInfo(authCode);
                    }
                });

        subscribe(observable, callback);
    }

    public void login(Map<String, String> map, ApiCallback<LoginResult> callback) {
        Observable<LoginResult> observable = createService(ApiUrls.vipBase, new ApiParamConfig(), LoginService.class)
                .flashLogin(map);

        subscribe(observable, callback);
    }
}
