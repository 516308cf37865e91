/*
 * Gets a result code and a nullable LoginResult, so check the code before using it.
 */
package com.lansator.sportsapp.data.contract;

import android.support.annotation.Nullable;

import com.lansator.sportsapp.model.LoginResult;

/**
 * 绑定手机号结果
 */
public interface BindListener {
    void onBindResult(int code, @Nullable LoginResult loginResult);
}
