/*
 * Groups the callback interfaces that account requests use to hand back their results. Most take
 * the int code and a result annotated @Nullable, so implementations must handle a missing body.
 * Some also carry back a value tied to the request, such as an attention or receive flag, a
 * message or the third-party account info. ResultCallback instead gets the edited key and value
 * with the raw response, and ShareLoginCallback gets authorization fields rather than a code.
 */
package com.lansator.sportsapp.account;

import android.support.annotation.Nullable;

import com.lansator.api.ApiRequestResponse2;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.AppVersion;
import com.lansator.sportsapp.model.AttentionMatchId;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.model.BindMobileCode;
import com.lansator.sportsapp.model.BstActivity;
import com.lansator.sportsapp.model.IsShowData;
import com.lansator.sportsapp.model.LoginResult;
import com.lansator.sportsapp.model.ThirdPlatformInfo;
import com.lansator.sportsapp.model.dklive.LiveDropDownMenu;
import com.lansator.sportsapp.model.lottery.SmallInvest;
import com.lansator.sportsapp.model.redpkgpool.RedPkgPoolDetail;
import com.lansator.sportsapp.model.usercenter.BestFinancial;
import com.lansator.sportsapp.model.usercenter.ChatMsgCount;
import com.lansator.sportsapp.model.usercenter.OverageRecord;
import com.lansator.sportsapp.model.usercenter.SideBar;
import com.lansator.sportsapp.model.usercenter.UserInfoResult;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 账户相关请求的结果回调。code：200 成功，400 失败，404 网络错误。
 */
public class ApiCallbacks {

    public interface ActivityCallback {
        /**
         * Besides the code and the nullable activity, a message string comes back for the caller
         * to show.
         */
        void onResult(int code, @Nullable BstActivity result, String msg);
    }

    public interface AppVersionCallback {
        void onResult(int code, @Nullable AppVersion result);
    }

    public interface AttentionMatchCallback {
        /**
         * Uses its own method name instead of onResult, so one class can implement it next to the
         * other callbacks without name clashes.
         */
        void onAttentionMatchResult(int code, @Nullable AttentionMatchId result);
    }

    public interface BestFinancialCallback {
        void onResult(int code, @Nullable BestFinancial result);
    }

    public interface BindCodeCallback {
        void onResult(int code, @Nullable BindMobileCode result);
    }

    public interface BindMobileCallback {
        void onResult(int code, @Nullable LoginResult result);
    }

    public interface ChatMsgCallback {
        void onResult(int code, @Nullable ChatMsgCount result);
    }

    /** 接收消息设置结果 */
    public interface FinancialInfoCallback {
        /**
         * The receive flag comes back with the code so the caller knows which setting the result
         * is about, even when model is null.
         */
        void onReceiveResult(int code, boolean isReceive, @Nullable ABaseModel model);
    }

    public interface IsShowCallback {
        void onResult(int code, @Nullable IsShowData result);
    }

    public interface LiveMenuCallback {
        void onLiveMenuResult(int code, @Nullable LiveDropDownMenu result);
    }

    public interface LoginCallback {
        void onResult(int code, @Nullable LoginResult result);
    }

    /** 第三方账号登录结果，info 为提交的第三方账号信息 */
    public interface LoginStatusCallback {
        /**
         * info is passed back alongside the nullable login result, so the caller still has the
         * third-party account details when result is null.
         */
        void onResult(int code, @Nullable LoginResult result, ThirdPlatformInfo info);
    }

    public interface MobileCheckCallback {
        void onResult(int code, @Nullable ABaseModel result);
    }

    public interface MobileLoginCallback {
        void onResult(int code, @Nullable LoginResult result);
    }

    /** 关注设置结果 */
    public interface OnAttentionResultListener {
        /**
         * The attention flag comes back with the code so the caller can tell a follow result from
         * an unfollow result, even when model is null.
         */
        void onAttentionResult(int code, boolean isAttention, @Nullable ABaseModel model);
    }

    public interface OverageCallback {
        void onResult(int code, @Nullable OverageRecord result);
    }

    public interface RedPkgCallback {
        void onResult(int code, @Nullable RedPkgPoolDetail result);
    }

    /** 修改用户资料的结果 */
    public interface ResultCallback {
        /**
         * There is no code here: key and value name the edited field, and the outcome is read from
         * the response itself.
         */
        void onResult(String key, String value, ApiRequestResponse2<BaseModel> response);
    }

    /** 第三方授权结果；取消或失败时各项为空串 */
    public interface ShareLoginCallback {
        /**
         * platform tells which third-party service the five string fields came from.
         */
        void onAuthResult(SHARE_MEDIA platform, String name, String openId, String icon, String unionId, String accessToken);
    }

    public interface SideBarCallback {
        void onResult(int code, @Nullable SideBar result);
    }

    public interface SmallInvestCallback {
        /**
         * Uses a distinct method name, like the attention and live-menu callbacks, instead of
         * onResult.
         */
        void onSmallInvestLoaded(int code, @Nullable SmallInvest result);
    }

    public interface UserInfoCallback {
        void onResult(int code, @Nullable UserInfoResult result);
    }
}
