/*
 * Gets a code, a nullable LoginResult and the platform info, which is not marked nullable.
 */
package com.lansator.sportsapp.data.contract;

import android.support.annotation.Nullable;

import com.lansator.sportsapp.model.LoginResult;
import com.lansator.sportsapp.model.ThirdPlatformInfo;

/**
 * 第三方账号登录结果
 */
public interface ThirdLoginListener {
    void onThirdLoginResult(int code, @Nullable LoginResult loginResult, ThirdPlatformInfo info);
}
