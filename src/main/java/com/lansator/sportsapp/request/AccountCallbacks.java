/*
 * Groups login-related callback interfaces that only extend the account package's ApiCallbacks
 * types and add no methods, so an implementation fits under either name.
 */
package com.lansator.sportsapp.request;

import com.lansator.sportsapp.account.ApiCallbacks;

/**
 * 手机号登录页用到的账户回调，沿用 account 中的定义
 */
public class AccountCallbacks {

    /** 验证码登录结果 */
    public interface LoginCallback2 extends ApiCallbacks.MobileLoginCallback {
    }

    public interface LoginStatusCallback extends ApiCallbacks.LoginStatusCallback {
    }

    public interface MobileCheckCallback extends ApiCallbacks.MobileCheckCallback {
    }

    public interface ShareLoginCallback extends ApiCallbacks.ShareLoginCallback {
    }
}
