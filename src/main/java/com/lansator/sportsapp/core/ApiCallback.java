/*
 * Callback contracts for the red-packet pool page: pool details reuse the account callback
 * unchanged, and a grab reports a code with a possibly null result.
 */
package com.lansator.sportsapp.core;

import android.support.annotation.Nullable;

import com.lansator.sportsapp.account.ApiCallbacks;
import com.lansator.sportsapp.model.dklive.DkGrabRedResult;

/**
 * 红包池页面的回调
 */
public class ApiCallback {

    /** 红包池详情，沿用 account 中的定义 */
    public interface RedPkgCallback extends ApiCallbacks.RedPkgCallback {
    }

    /** 抢红包结果 */
    public interface GrabCallback {
        void onGrabResult(int code, @Nullable DkGrabRedResult result);
    }
}
