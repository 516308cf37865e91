/*
 * Supplies empty onError and onProgress, so a subclass only has to implement onSuccess.
 */
package com.lansator.sportsapp.holder;

import com.hyphenate.EMCallBack;

/**
 * 环信登录回调：只关心成功时，失败和进度不处理
 */
public abstract class LoginCallback implements EMCallBack {

    @Override
    public void onError(int code, String error) {
    }

    @Override
    public void onProgress(int progress, String status) {
    }
}
