/*
 * Groups the view callbacks for login, the JinYuManTang recommendation screens and the red-pool
 * tip screens. The three login interfaces extend the account package's interfaces and give its
 * method a default body that forwards to a screen-named method. A screen written against these
 * names therefore still plugs into code that only calls the account names.
 */
package com.lansator.sportsapp.mvp;

import android.support.annotation.Nullable;

import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.LoginResult;
import com.lansator.sportsapp.model.ThirdPlatformInfo;
import com.lansator.sportsapp.model.recommend.RecommendJinYuManTangHisResult;
import com.lansator.sportsapp.model.recommend.RecommendJinYuManTangResult;
import com.lansator.sportsapp.model.redpkgpool.RedPoolRewardAmount;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 登录、金玉满堂、红包池打赏页面的回调。code 为 200 成功、400 接口返回失败、404 请求失败。
 */
public class ApiCallbacks {

    /** 账号登录；AccountService 按 account.ApiCallbacks 的名字回调 */
    public interface LoginCallback extends com.lansator.sportsapp.account.ApiCallbacks.LoginCallback {
        void onLoginResult(int code, @Nullable LoginResult result);

        /**
         * Forwards the values unchanged. Implementers override onLoginResult only; overriding
         * onResult as well would bypass it.
         */
        @Override
        default void onResult(int code, @Nullable LoginResult result) {
            onLoginResult(code, result);
        }
    }

    /** 第三方账号登录；AccountService 按 account.ApiCallbacks 的名字回调 */
    public interface LoginStatusCallback extends com.lansator.sportsapp.account.ApiCallbacks.LoginStatusCallback {
        void onThirdLoginResult(int code, @Nullable LoginResult result, ThirdPlatformInfo info);

        /**
         * Same bridge as LoginCallback: the platform info passes through untouched next to the
         * code and result.
         */
        @Override
        default void onResult(int code, @Nullable LoginResult result, ThirdPlatformInfo info) {
            onThirdLoginResult(code, result, info);
        }
    }

    /** 第三方平台授权得到的用户信息；AccountService 按 account.ApiCallbacks 的名字回调 */
    public interface ShareLoginCallback extends com.lansator.sportsapp.account.ApiCallbacks.ShareLoginCallback {
        void onShareLogin(SHARE_MEDIA platform, String name, String token, String avatar, String unionId, String openId);

        @Override
        default void onAuthResult(SHARE_MEDIA platform, String name, String openId, String icon, String unionId,
                                  String accessToken) {
            // Maps the account callback onto onShareLogin, passing all six arguments in the order
            // they arrive. The two methods name their parameters differently, so check each
            // position when changing either signature.
            onShareLogin(platform, name, openId, icon, unionId, accessToken);
        }
    }

    public interface JinYuManTangCallback {
        void onJinYuManTangResult(int code, @Nullable RecommendJinYuManTangResult result);
    }

    public interface JinYuManTangHisCallback {
        void onJinYuManTangHisResult(int code, @Nullable RecommendJinYuManTangHisResult result);
    }

    /**
     * Carries the tip-amount list. Read getData from the result only after checking the code,
     * since result may be null.
     */
    public interface RewardAmountView {
        void onRewardAmountLoaded(int code, @Nullable RedPoolRewardAmount result);
    }

    /**
     * Only the base model comes back, so success is judged from code and the base fields alone.
     */
    public interface RewardResultView {
        void onRewardResult(int code, @Nullable ABaseModel result);
    }
}
