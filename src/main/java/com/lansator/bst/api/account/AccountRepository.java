/*
 * Adapts AccountApi's ApiCallback results into the simpler AccountCallbacks listeners used by
 * screens. Each adapter first drops the result if the context is null. It then reduces the
 * response to a success flag using that endpoint's own rule: code 1, status 1 or code 0. The four
 * login-returning calls also save the returned user through UserManager and post a LoginEvent
 * before notifying the caller. The avatar upload goes through CommonApi instead of AccountApi.
 */
package com.lansator.bst.api.account;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.upload.CommonApi;
import com.lansator.bst.model.account.NewUserInfo;
import com.lansator.bst.model.account.RegisterVerifyCode;
import com.lansator.bst.model.account.UpdateUserInfoResult;
import com.lansator.bst.model.common.UploadFileInfo;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.model.LoginResult;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.service.UserManager;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户账户相关接口
 */
public class AccountRepository {

    /**
     * Holds no state of its own, so one instance per repository is enough.
     */
    private AccountApi accountApi = new AccountApi();

    /**
     * 请求注册动态码
     *
     * @param context  上下文
     * @param mobile   手机号码
     * @param callback 请求回调
     */
    public void requestVerifyCode(final Context context, String mobile, final AccountCallbacks.VerifyCodeCallback callback) {
        accountApi.requestVerifyCode(context, mobile, new ApiCallback<RegisterVerifyCode>() {
            @Override
            public void onResult(ApiRequestResponse2<RegisterVerifyCode> response) {
                // isContextValid only checks for null; when it fails the caller's callback is
                // never invoked.
                if (!isContextValid(context)) return;

                // Success needs no exception, a non-null body and a body code of 1; e.g. a body
                // code of 0 gives false but still passes the body on.
                boolean isSuccess = !(response.hasException() || response.getData() == null || response.getData().getCode() != 1);

                callback.onResult(isSuccess, response.getData());
            }
        });
    }

    /**
     * 绑定手机号（第三方登录）
     */
    public void checkAndBindMobile(final Context context, String openId, String unionId, String authType, String verifyToken,
                                   String mobile, final AccountCallbacks.ThirdLoginCallback callback) {
        accountApi.checkAndBindMobile(context, openId, unionId, authType, verifyToken, mobile, new ApiCallback<LoginResult>() {
            @Override
            public void onResult(ApiRequestResponse2<LoginResult> response) {
                if (!isContextValid(context)) return;

                LoginResult loginResult = response.getData();
                // Success needs no exception, a non-null result with user data, and status 1;
                // status 0 or missing data counts as failure.
                boolean hasLoginError = response.hasException() || loginResult == null || (loginResult.getData() == null || loginResult.getStatus() != 1);
                if (!hasLoginError) {
                    // The user is saved before the event is posted and before the callback, so
                    // listeners and the caller see the new user already stored.
                    UserManager.getInstance().saveUser(context, loginResult.getData());
                    EventBus.getDefault().post(new LoginEvent(true));
                }

                callback.onResult(!hasLoginError, loginResult);
            }
        });
    }

    /**
     * 第三方登录
     */
    public void loginThirdParty(final Context context, String nickName, String openId, String unionId, String authType,
                                String accessToken, String expiresIn, final AccountCallbacks.LoginCallback callback) {
        accountApi.loginThirdParty(context, nickName, openId, unionId, authType, accessToken, expiresIn, new ApiCallback<LoginResult>() {
            @Override
            public void onResult(ApiRequestResponse2<LoginResult> response) {
                if (!isContextValid(context)) return;

                LoginResult loginResult = response.getData();
                boolean hasLoginError = response.hasException() || loginResult == null || (loginResult.getData() == null || loginResult.getStatus() != 1);
                if (!hasLoginError) {
                    UserManager.getInstance().saveUser(context, loginResult.getData());
                    EventBus.getDefault().post(new LoginEvent(true));
                }

                callback.onResult(!hasLoginError, loginResult);
            }
        });
    }

    /**
     * 更新头像
     */
    public void updateProfileIcon(final Context context, final String mobile, final String imgUrl, final String verifyCode, final AccountCallbacks.LoginWithCredentialsCallback callback) {
        accountApi.updateProfileIcon(context, mobile, imgUrl, verifyCode, new ApiCallback<LoginResult>() {
            @Override
            public void onResult(ApiRequestResponse2<LoginResult> response) {
                if (!isContextValid(context)) return;

                LoginResult loginResult = response.getData();
                boolean hasLoginError = response.hasException() || loginResult == null || (loginResult.getData() == null || loginResult.getStatus() != 1);
                if (!hasLoginError) {
                    UserManager.getInstance().saveUser(context, loginResult.getData());
                    EventBus.getDefault().post(new LoginEvent(true));
                }

                // The request's mobile and imgUrl are passed back alongside the result.
                callback.onResult(!hasLoginError, loginResult, mobile, imgUrl);
            }
        });
    }

    /**
     * 修改昵称
     */
    public void updateNickName(final Context context, final String nickName, final AccountCallbacks.LoginWithTagCallback callback) {
        accountApi.updateNickName(context, nickName, new ApiCallback<LoginResult>() {
            @Override
            public void onResult(ApiRequestResponse2<LoginResult> response) {
                if (!isContextValid(context)) return;

                LoginResult loginResult = response.getData();
                boolean hasLoginError = response.hasException() || loginResult == null || (loginResult.getData() == null || loginResult.getStatus() != 1);
                if (!hasLoginError) {
                    UserManager.getInstance().saveUser(context, loginResult.getData());
                    EventBus.getDefault().post(new LoginEvent(true));
                }

                // The requested nickname is passed back so the caller can update its display.
                callback.onResult(!hasLoginError, loginResult, nickName);
            }
        });
    }

    /**
     * 上传头像
     *
     * @param context      上下文
     * @param imageAbsPath 文件本地绝对路径
     * @param callback     回调
     */
    public void uploadAvatar(final Context context, String imageAbsPath, final AccountCallbacks.UploadCallback callback) {
        Map<String, File> upLoadFiles = new ArrayMap<>();
        // A single file is sent under the part key "file", built from the absolute path given.
        upLoadFiles.put("file", new File(imageAbsPath));
        CommonApi.uploadFiles(context, upLoadFiles, new ApiCallback<List<UploadFileInfo>>() {
            @Override
            public void onResult(ApiRequestResponse2<List<UploadFileInfo>> response) {
                if (!isContextValid(context)) return;
                List<UploadFileInfo> fileInfos;
                boolean isUploadSuccess;
                String imgUrl;
                // The list is assigned inside the condition; only the first entry's URL is used,
                // e.g. two uploaded files still yield just the first URL.
                if (!response.hasException() && (fileInfos = response.getData()).size() > 0) {
                    isUploadSuccess = true;
                    imgUrl = fileInfos.get(0).getUrl();
                } else {
                    // On failure the caller gets an empty string rather than null.
                    imgUrl = "";
                    isUploadSuccess = false;
                }

                callback.onUrlReady(isUploadSuccess, imgUrl);
            }
        });
    }

    public void queryQqUnionId(Context context, String accesstoken, String unionid, final AccountCallbacks.QqUnionIdCallback callback) {
        // Passes straight through, so this path has no null-context check and no success mapping
        // here.
        accountApi.queryQqUnionId(context, accesstoken, unionid, callback);
    }

    public void updateUserInfo(final Context context, String icon, String nickName, String mobile, String code,
                               int sex, String birthday, String occupation, String summary,
                               final AccountCallbacks.UpdateUserInfoCallback callback) {
        accountApi.updateUserInfo(context, icon, nickName, mobile, code, sex, birthday, occupation, summary, new ApiCallback<UpdateUserInfoResult>() {
            @Override
            public void onResult(ApiRequestResponse2<UpdateUserInfoResult> response) {
                if (!isContextValid(context)) return;

                UpdateUserInfoResult result = response.getData();
                // This endpoint treats body code 0 as success, unlike the code-1 rule used for
                // verify codes.
                boolean isSuccess = !response.hasException() && result != null && result.getCode() == 0;

                callback.onResult(isSuccess, result);
            }
        });
    }

    public void getUserInfo(final Context context, final AccountCallbacks.UserInfoCallback callback) {
        accountApi.getUserInfo(context, new ApiCallback<NewUserInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<NewUserInfo> response) {
                if (!isContextValid(context)) return;

                // Here the code is read from the response wrapper rather than from the payload
                // model.
                boolean isSuccess = !response.hasException() && response.getCode() == 0 && response.getData() != null;
                callback.onResult(isSuccess, response.getData());
            }
        });
    }

    public void updatePassword(final Context context, String oldPwd, String newPwd, final AccountCallbacks.UpdatePasswordCallback callback) {
        accountApi.updatePassword(context, oldPwd, newPwd, new ApiCallback<BaseModel>() {
            @Override
            public void onResult(ApiRequestResponse2<BaseModel> response) {
                if (!isContextValid(context)) return;

                // Success depends only on the wrapper's code being 0; the data is forwarded as
                // received.
                boolean isSuccess = response.getCode() == 0;
                callback.onResult(isSuccess, response.getData());
            }
        });
    }


    /**
     * Only null is rejected; a context that is non-null but finished still counts as valid.
     */
    private boolean isContextValid(Context context) {
        return context != null;
    }
}
