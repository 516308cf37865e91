package com.lansator.sportsapp.data.callback;

import com.lansator.sportsapp.account.ApiCallbacks;

/**
 * 获取绑定手机验证码的结果
 */
public interface BindCodeCallback extends ApiCallbacks.BindCodeCallback {
}
