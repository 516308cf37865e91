/*
 * Entry point for the older mobile auth flows. A Builder normalizes the timeout and mode, writes
 * both to CacheUtils under "mobile_mode" and "mobile_time_out" using the inherited mContext, then
 * constructs the manager, which keeps its own copies. Each request method first checks that
 * mContext is set and rejects bad input by passing code 100002 and a message to toFailed.
 * Otherwise it hands the callback to a new AuthCodeManager.
 */
package com.sdk.mobile.manager;

import com.sdk.base.api.CallBack;
import com.sdk.base.framework.config.SdkConfig;
import com.sdk.base.framework.utils.cache.CacheUtils;
import com.sdk.base.framework.utils.string.StringUtils;
import com.sdk.base.module.manager.SDKManager;
import com.sdk.mobile.oauth.AuthCodeManager;

/**
 * mobile服务接口的管理类，通过 {@link Builder} 构建
 */
@Deprecated
public class MobileAuthManager extends SDKManager {

    private static Boolean debug = SdkConfig.isDebug;

    private static final String tag = MobileAuthManager.class.getSimpleName();

    @Deprecated
    public static class Builder {

        private int mode;

        //超时时间
        private int timeOut;

        /**
         * 从三种获取认证信息流程中选择一种
         *
         * @param mode    int 取值范围[1, 3]
         * @return 构建器本身
         */
        @Deprecated
        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        /**
         * 设置接口超时
         *
         * @param timeOut int 接口超时时间
         * @return Builder 返回配置构建器
         */
        public Builder setTimeOut(int timeOut) {
            this.timeOut = timeOut;
            return this;
        }

        /**
         * 构建配置信息类，超时时间小于1时取60，模式不在[1, 3]内时取1
         *
         * @return MobileAuthManager
         */
        public MobileAuthManager build() {
            // Defaults are applied before anything is stored. A timeout of 0 or less becomes 60,
            // and any mode outside 1..3 becomes 1. For example, mode 5 with timeOut 0 is stored as
            // mode 1 with timeout 60.
            if (timeOut < 1) timeOut = 60;
            if (mode != 1 && mode != 2 && mode != 3) mode = 1;
            // The normalized values go both into the cache under these keys and into the new
            // instance through the constructor.
            CacheUtils.putInt(mContext, "mobile_mode", mode);
            CacheUtils.putInt(mContext, "mobile_time_out", timeOut);
            return new MobileAuthManager(this);
        }
    }

    /**
     * These initial values are always overwritten by the constructor, which copies the builder's
     * already-normalized fields.
     */
    private int timeOut = 60;

    private int mode = 1;

    protected MobileAuthManager(Builder builder) {
        this.mode = builder.mode;
        this.timeOut = builder.timeOut;
    }

    public int getTimeOut() {
        return timeOut;
    }

    @Deprecated
    public int getMode() {
        return mode;
    }

    /**
     * 根据服务类型申请授权码
     *
     * @param serviceType 服务类型
     */
    public <T> void requestByServiceType(int serviceType, CallBack<T> callBack) {
        // Any serviceType other than 0 or 1 is coerced to 1. A 0 passes through here but is
        // rejected in sendRequest, so only 1 reaches AuthCodeManager.
        if (serviceType != 0 && serviceType != 1) {
            serviceType = 1;
        }
        sendRequest(null, serviceType, callBack);
    }

    /**
     * 根据手机号码发起取号认证或认证请求
     *
     * @param phone    手机号码
     * @param callBack 回调
     */
    @Deprecated
    public <T> void requestByPhone(String phone, CallBack<T> callBack) {
        // A string accepted by isPhoneNumber maps to authType 1. Anything else maps to 0, which
        // sendRequest then rejects.
        sendRequest(phone, (StringUtils.isPhoneNumber(phone) ? 1 : 0), callBack);
    }

    /**
     * 执行真正的请求
     *
     * @param phone    手机号码，可以为null
     * @param authType 请求类型，1：认证请求 0：取号请求（不支持）
     * @param callBack 请求回调
     */
    private <T> void sendRequest(final String phone, Integer authType, final CallBack<T> callBack) {
        //检查是否调用了SDK的初始化接口
        if (mContext == null) {
            // The initialization check comes before the authType check, so an uninitialized SDK
            // reports this error first.
            toFailed(callBack, 100002, "服务未初始化！");
            return;
        }
        // Only authType 1 is served. The phone, which may be null, is passed along with it to
        // requestAuthWithMode.
        if (authType.intValue() != 1) {
            toFailed(callBack, 100002, "获取授权码只提供认证服务！");
            return;
        }
        //执行真正请求
        new AuthCodeManager<>(mContext, callBack).requestAuthWithMode(phone, authType.intValue());
    }

    /**
     * 验证手机号码流程
     *
     * @param phone    待验证的手机号码
     * @param callBack 回调
     */
    @Deprecated
    public <T> void requestVerifyCode(String phone, CallBack<T> callBack) {
        //检查是否调用了SDK的初始化接口
        if (mContext == null) {
            toFailed(callBack, 100002, "服务未初始化！");
            return;
        }
        //验证手机号码是否为空
        if (StringUtils.isEmpty(phone)) {
            // Only emptiness is checked here. The number's format is not validated before the
            // request.
            toFailed(callBack, 100002, "认证的号码不能为空！");
            return;
        }
        //执行请求
        final AuthCodeManager<T> manager = new AuthCodeManager<T>(mContext, callBack);
        manager.requestMobileAuth(phone);
    }

    /**
     * 验证手机号码流程
     *
     * @param phone    待认证的手机号码
     * @param verifyId 验证标识
     * @param callBack 回调
     */
    @Deprecated
    public <T> void verifyCode(String phone, String verifyId, CallBack<T> callBack) {
        //检查是否调用了SDK的初始化接口
        if (mContext == null) {
            toFailed(callBack, 100002, "服务未初始化！");
            return;
        }
        //执行请求
        final AuthCodeManager<T> manager = new AuthCodeManager<T>(mContext, callBack);
        // Unlike requestVerifyCode, neither phone nor verifyId is checked before being passed on.
        manager.requestAuthBySeq(phone, verifyId);
    }
}
