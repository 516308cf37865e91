/*
 * Singleton that validates arguments for token, authentication and auth-code requests, then
 * delegates each one to a new AuthCodeManager built with the caller's timeout. authenticate
 * depends on cached state from an earlier initialization. The 20-character result string is the
 * cache key for a sequence and, prefixed with "pm_time", for a request timestamp. getRemainingTime
 * turns that timestamp into a 30-minute validity window. Failures pass code 100002 and a message
 * to toFailed.
 */
package com.sdk.mobile.manager;

import android.content.Context;

import com.sdk.base.api.CallBack;
import com.sdk.base.framework.utils.cache.CacheUtils;
import com.sdk.base.framework.utils.string.StringUtils;
import com.sdk.base.module.manager.SDKManager;
import com.sdk.mobile.oauth.AuthCodeManager;

/**
 * This is the Token api manager.
 */

public class TokenManager extends SDKManager {

    private Context context;

    /**
     * Volatile so that the double-checked locking in getInstance never exposes a partially
     * constructed instance to another thread.
     */
    private static volatile TokenManager instance;

    private TokenManager(Context context) {
        this.context = context;
    }

    /**
     * Only the context from the first successful call is kept. Later calls return the same
     * instance and ignore their argument.
     */
    public static TokenManager getInstance(Context context) {
        if (instance == null) {
            synchronized (TokenManager.class) {
                if (instance == null)
                    instance = new TokenManager(context);
            }
        }
        return instance;
    }

    /**
     * 查询指定令牌剩余的超时时间
     *
     * @param result 之前初始化接口返回的值
     **/
    public long getRemainingTime(String result) {
        long presentTime = System.currentTimeMillis();//ms单位
        // Validity window of 30 minutes, i.e. 1,800,000 ms.
        long timeMills = 30 * 60 * 1000;
        long lastRequestTime = CacheUtils.getLong(context, "pm_time" + result);
        //剩余有效时间（未过期是正值，否则为负值，单位毫秒）
        return lastRequestTime + timeMills - presentTime;
    }

    /**
     * 用于令牌申请
     *
     * @param serviceType 服务类型[0, 1]
     * @param callBack    回调函数
     * @param <T>         泛型
     */
    public <T> void requestToken(int serviceType, int timeOut, CallBack<T> callBack) {
        //入参检测
        if (serviceType != 0 && serviceType != 1) {
            toFailed(callBack, 100002, "serviceType 只能为取号、认证");
            return;
        }
        if (timeOut <= 0) {
            toFailed(callBack, 100002, "超时时间不合法");
            return;
        }
        // At this point serviceType is 0 or 1 and timeOut is positive.
        new AuthCodeManager<>(context, timeOut, callBack).requestAuthCode(serviceType);
    }

    /**
     * 认证接口
     *
     * @param result   初始化结果
     * @param callBack 回调函数
     */
    public <T> void authenticate(String result, int timeOut, CallBack<T> callBack) {
        //初始化结果必须为20位
        if (StringUtils.isEmpty(result) || result.length() != 20) {
            toFailed(callBack, 100002, "初始化结果信息错误");
            return;
        }
        // The result string itself is the cache key for the sequence saved during initialization.
        String sequence = CacheUtils.getString(context, result);
        if (StringUtils.isEmpty(sequence)) {
            toFailed(callBack, 100002, "初始化结果为空");
            return;
        }
        //剩余有效时间（未过期是正值，否则为负值，单位毫秒）
        if (getRemainingTime(result) <= 0) {
            toFailed(callBack, 100002, "初始化结果已过期！");
            return;
        }
        if (timeOut <= 0) {
            toFailed(callBack, 100002, "超时时间不合法");
            return;
        }
        // AuthCodeManager receives the cached sequence, not the result string.
        new AuthCodeManager<>(context, timeOut, callBack).handleInitResult(sequence, true);
    }

    /**
     * 认证接口
     * 获取授权码
     *
     * @param serviceType 认证的服务类型
     * @param timeOut     超时时间
     * @param callBack    回调函数
     */
    public <T> void requestAuthCode(int serviceType, int timeOut, CallBack<T> callBack) {
        // Unlike requestToken, this method rejects serviceType 0.
        if (serviceType != 1) {
            toFailed(callBack, 100002, "获取授权码只提供认证服务！");
            return;
        }
        if (timeOut <= 0) {
            toFailed(callBack, 100002, "超时时间不合法");
            return;
        }
        // No phone number is supplied, so null is passed to requestAuthWithMode.
        new AuthCodeManager<>(context, timeOut, callBack).requestAuthWithMode(null, serviceType);
    }
}
