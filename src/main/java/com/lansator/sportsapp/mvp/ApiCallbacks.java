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

    public interface LoginCallback {
        void onLoginResult(int code, @Nullable LoginResult result);
    }

    /** 第三方账号登录 */
    public interface LoginStatusCallback {
        void onThirdLoginResult(int code, @Nullable LoginResult result, ThirdPlatformInfo info);
    }

    /** 第三方平台授权得到的用户信息 */
    public interface ShareLoginCallback {
        void onShareLogin(SHARE_MEDIA platform, String name, String token, String avatar, String unionId, String openId);
    }

    public interface JinYuManTangCallback {
        void onJinYuManTangResult(int code, @Nullable RecommendJinYuManTangResult result);
    }

    public interface JinYuManTangHisCallback {
        void onJinYuManTangHisResult(int code, @Nullable RecommendJinYuManTangHisResult result);
    }

    public interface RewardAmountView {
        void onRewardAmountLoaded(int code, @Nullable RedPoolRewardAmount result);
    }

    public interface RewardResultView {
        void onRewardResult(int code, @Nullable ABaseModel result);
    }
}
