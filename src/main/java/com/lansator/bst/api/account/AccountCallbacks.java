/*
 * Defines nested listener interfaces that AccountRepository uses to report account results to
 * callers. Each one pairs a boolean success flag with the raw result model, so callers get the
 * payload even on failure and can read server messages. Some of them also echo back the request
 * values a screen needs to update itself. QqUnionIdCallback is handed straight to AccountApi; the
 * rest are called from the repository's ApiCallback adapters.
 */
package com.lansator.bst.api.account;

import com.lansator.bst.model.account.NewUserInfo;
import com.lansator.bst.model.account.QQUnionId;
import com.lansator.bst.model.account.RegisterVerifyCode;
import com.lansator.bst.model.account.UpdateUserInfoResult;
import com.lansator.bst.model.common.UploadImageInfo;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.model.LoginResult;
import com.lansator.sportsapp.model.ThirdPlatformInfo;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.usercenter.OverageRecord;

public interface AccountCallbacks {

    interface UserInfoDetailCallback {
        void onResult(boolean isSuccess, User.UserInfo userInfo);
    }

    interface RegisterCallback {
        void onResult(boolean isSuccess, LoginResult loginResult);
    }

    interface VerifyCodeCallback {
        void onResult(boolean isSuccess, RegisterVerifyCode verifyCode);
    }

    interface ThirdPlatformLoginCallback {
        void onResult(boolean isSuccess, LoginResult loginResult, ThirdPlatformInfo thirdPlatformInfo);
    }

    interface BindMobileCallback {
        void onResult(boolean isSuccess, LoginResult loginResult);
    }

    interface ThirdLoginCallback {
        void onResult(boolean isSuccess, LoginResult loginResult);
    }

    interface LoginCallback {
        void onResult(boolean isSuccess, LoginResult loginResult);
    }

    interface LoginWithCredentialsCallback {
        /**
         * mobile and imgUrl are the values passed to updateProfileIcon, returned unchanged with
         * the result.
         */
        void onResult(boolean isSuccess, LoginResult result, String mobile, String imgUrl);
    }

    interface LoginWithTagCallback {
        /**
         * nickName is the requested nickname, returned so the caller can show it without reading
         * the result.
         */
        void onResult(boolean isSuccess, LoginResult result, String nickName);
    }

    interface QqUnionIdCallback {

        /**
         * qqUnionId may be non-null even when isSuccess is false, if the parsed reply had an empty
         * unionid.
         */
        void onResult(boolean isSuccess, QQUnionId qqUnionId);
    }

    interface UploadCallback {
        /**
         * uploadAvatar calls this with the first uploaded file's URL, or an empty string on
         * failure.
         */
        void onUrlReady(boolean isSuccess, String imgUrl);

        void onUploaded(boolean isSuccess, UploadImageInfo uploadImageInfo);
    }

    interface OverageRecordCallback {
        void onResult(boolean isSuccess, OverageRecord overageRecord);
    }

    interface UserInfoCallback {
        void onResult(boolean isSuccess, NewUserInfo userInfo);
    }

    interface UpdateUserInfoCallback {
        void onResult(boolean isSuccess, UpdateUserInfoResult updateUserInfoResult);
    }

    interface UpdatePasswordCallback {
        void onResult(boolean isSuccess, BaseModel baseModel);
    }


}
