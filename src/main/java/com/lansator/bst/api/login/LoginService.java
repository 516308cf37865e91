/*
 * Retrofit GET declarations for login. LoginServerApi resolves them against vipBase, calls
 * callAliInfoStr before getAliUserInfo in the Alipay flow, and sends flashLogin's map entries as
 * query parameters.
 */
package com.lansator.bst.api.login;

import com.lansator.bst.model.login.AlipayLoginInfo;
import com.lansator.bst.model.login.AlipayUserInfo;
import com.lansator.sportsapp.model.LoginResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 用户登录接口
 */

public interface LoginService {

    @GET("api/login/callAliInfoStr")
    Observable<AlipayLoginInfo> callAliInfoStr();

    @GET("api/login/getAliUsserInfo")
    Observable<AlipayUserInfo> getAliUserInfo(@Query("authCode") String authCode);

    @GET("api/Login/flashLogin")
    Observable<LoginResult> flashLogin(@QueryMap Map<String, String> map);
}
