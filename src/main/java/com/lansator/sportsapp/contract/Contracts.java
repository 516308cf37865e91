/*
 * Declares the listener that receives a login result code and a LoginResult that may be null.
 */
package com.lansator.sportsapp.contract;

import android.support.annotation.Nullable;

import com.lansator.sportsapp.model.LoginResult;

/**
 * 绑定手机号注册的回调
 */
public class Contracts {

    public interface BindListener {
        void onLoginResult(int resultCode, @Nullable LoginResult loginResult);
    }
}
