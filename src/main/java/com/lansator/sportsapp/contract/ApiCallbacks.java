/*
 * Re-exposes the account package's BindCodeCallback under this package without adding methods.
 */
package com.lansator.sportsapp.contract;

/**
 * 验证码请求的回调，沿用 account 中的定义
 */
public class ApiCallbacks {

    public interface BindCodeCallback extends com.lansator.sportsapp.account.ApiCallbacks.BindCodeCallback {
    }
}
