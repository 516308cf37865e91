/*
 * Builds request parameters for the account endpoints and sends them, mostly through Retrofit
 * services from ApiClient.createService, with results going to an ApiCallback. Each method makes a
 * new parameter map and a new AccountService on every call, so no state is kept between calls.
 * Calls to the site base use ApiParamConfig. The three calls to the VIP base add a seconds
 * timestamp and an MD5 sign built from the stored user's memberId. The QQ union-id lookup goes
 * through HttpManager instead and parses a JSONP-style text reply by hand.
 */
package com.lansator.bst.api.account;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiClient;
import com.lansator.bst.api.ApiParamConfig;
import com.lansator.bst.api.ApiSignConfig;
import com.lansator.bst.api.upload.CommonApi;
import com.lansator.bst.image.ParamMap;
import com.lansator.bst.model.account.NewUserInfo;
import com.lansator.bst.model.account.QQUnionId;
import com.lansator.bst.model.account.RegisterVerifyCode;
import com.lansator.bst.model.account.UpdateUserInfoResult;
import com.lansator.bst.model.common.UploadImageInfo;
import com.lansator.sportsapp.core.AESCoder;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.ErrorMessageException;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Md5Utils;
import com.lansator.sportsapp.http.HttpCallback;
import com.lansator.sportsapp.http.HttpManager;
import com.lansator.sportsapp.http.RequestParams;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.model.LoginResult;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.KeyboardUtil;

import io.reactivex.Observable;

import java.io.File;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 账户相关接口
 */
public class AccountApi {

    /**
     * Endpoint used by queryQqUnionId; its reply wraps JSON in a callback(...) call, which
     * onSuccess strips before parsing.
     */
    private static final String qqMeUrl = "https://graph.qq.com/oauth2.0/me";

    /**
     * 注册动态码
     */
    public void requestVerifyCode(final Context context, String mobile, final ApiCallback<RegisterVerifyCode> callback) {
        // Only mobile changes between calls; verifyType, way and key are the same constants every
        // time.
        Map<String, Object> paramMap = new ParamMap<>();
        paramMap.put("mobile", mobile);
        paramMap.put("verifyType", "1");
        paramMap.put("way", "bst");
        paramMap.put("key", "1");

        // A new service is built for each request against apiSiteBase; ApiClient.request then runs
        // the Observable and passes the outcome to callback.
        AccountService service = ApiClient.createService(context, ApiUrls.apiSiteBase, new ApiParamConfig(), AccountService.class);

        ApiClient.request(context, service.getVerifyCode(paramMap), callback);
    }

    /**
     * 绑定手机号（第三方登录）
     */
    public void checkAndBindMobile(Context context, String openId, String unionId, String authType, String verifyToken,
                                   String mobile, final ApiCallback<LoginResult> callback) {
        Map<String, Object> paramMap = new ParamMap<>();
        paramMap.put("openId", openId);
        paramMap.put("unionId", unionId);
        paramMap.put("authType", authType);
        paramMap.put("verifycode", verifyToken);
        paramMap.put("source", "Android");
        // The channel value comes from LoginChecker, so the server can tell which distribution
        // channel the bind request came from.
        paramMap.put("src", LoginChecker.getUmengChannel(context));
        paramMap.put("verifycode", verifyToken);
        paramMap.put("mobile", mobile);

        AccountService service = ApiClient.createService(context, ApiUrls.apiSiteBase, new ApiParamConfig(), AccountService.class);

        ApiClient.request(context, service.checkAndBindMobile(paramMap), callback);
    }

    /**
     * 第三方登录
     */
    public void loginThirdParty(Context context, String nickName, String openId, String unionId, String authType,
                                String accessToken, String expiresIn, final ApiCallback<LoginResult> callback) {
        Map<String, Object> paramMap = new ParamMap<>();
        // Six comma-separated fields in fixed order: token, expiry, nickname, token again, an
        // empty field and the site domain, e.g. "t,7200,Tom,t,,domain".
        String info = String.format("%s,%s,%s,%s,%s,%s", accessToken, expiresIn, nickName, accessToken, "", AppConfig.getSiteDomain());
        try {
            // The joined string is AES-encrypted with the key from AESCoder.decryptCNew, and the
            // result replaces info before it is put in the map.
            info = AESCoder.encrypt(info, AESCoder.decryptCNew());
        } catch (ErrorMessageException e) {
            e.printStackTrace();
        }
        paramMap.put("info", info);
        // Platform name and device id are joined with a comma, e.g. "Android,abc123" when
        // platformName is "Android".
        paramMap.put("source", AppConfig.platformName + "," + LoginChecker.getDeviceId(context));
        // The numeric versionCode from the app's package info is sent, not the version name.
        paramMap.put("version", KeyboardUtil.getPackageInfo(context).versionCode);
        paramMap.put("openId", openId);
        // The case-insensitive match means "weixin" and "WEIXIN" both send unionId; for every
        // other auth type the key is left out.
        if ("WEIXIN".equalsIgnoreCase(authType)) {
            paramMap.put("unionId", unionId);
        }
        paramMap.put("authType", authType);

        AccountService service = ApiClient.createService(context, ApiUrls.apiSiteBase, new ApiParamConfig(), AccountService.class);

        // Third-party login is posted to the Account/RegisterMobile endpoint, which answers with a
        // LoginResult like the other login calls.
        ApiClient.request(context, service.registerMobile(paramMap), callback);
    }

    /**
     * 更新头像
     */
    public void updateProfileIcon(Context context, String mobile, String imgUrl, String verifyCode, final ApiCallback<LoginResult> callback) {
        Map<String, Object> paramMap = new ParamMap<>();
        paramMap.put("mobile", mobile);
        paramMap.put("icon", imgUrl);
        paramMap.put("code", verifyCode);
        AccountService service = ApiClient.createService(context, ApiUrls.apiSiteBase, new ApiParamConfig(), AccountService.class);
        // Goes to Account/UpdateUserInfo, which answers with a full LoginResult that the
        // repository stores as the current user.
        ApiClient.request(context, service.updateUserInfo(paramMap), callback);
    }

    /**
     * 修改昵称
     */
    public void updateNickName(Context context, String nickName, final ApiCallback<LoginResult> callback) {
        Map<String, Object> paramMap = new ParamMap<>();
        paramMap.put("nickName", nickName);
        AccountService service = ApiClient.createService(context, ApiUrls.apiSiteBase, new ApiParamConfig(), AccountService.class);
        // The nickname change uses the V5 update endpoint and sends only nickName in the map.
        ApiClient.request(context, service.updateUserInfoV5(paramMap), callback);
    }

    /**
     * 上传图片
     */
    @Deprecated
    public Observable<UploadImageInfo> uploadImage(Context context, @Nullable com.trello.rxlifecycle2.components.support.RxFragment lifecycle, File uploadFile, final ApiCallback<UploadImageInfo> callback) {
        // Delegates to CommonApi.uploadImage and returns its Observable unchanged; lifecycle may
        // be null.
        return CommonApi.uploadImage(context, lifecycle, uploadFile, callback);
    }

    /**
     * Runs outside Retrofit, with a fixed request id of 1 and the tag "tag"; the callback is
     * handed in directly with no context check.
     */
    public void queryQqUnionId(Context context, String accessToken, String unionId, final AccountCallbacks.QqUnionIdCallback callback) {
        RequestParams params = new RequestParams();
        params.put("access_token", accessToken);
        params.put("unionid", unionId);
        HttpManager.getInstance().get(context, 1L, "tag", qqMeUrl, params, null, new HttpCallback<String>() {
            @Override
            public void onSuccess(long requestId, String content, String httpTag) {
                // The greedy group takes everything between "callback(" and the last ");", e.g.
                // callback( {"openid":"x"} ); yields " {"openid":"x"} ".
                Pattern p = Pattern.compile("callback\\((.*)\\);");
                Matcher m = p.matcher(content);
                if (m.find() && m.groupCount() > 0) {
                    String json = m.group(1);
                    QQUnionId id = QQUnionId.parser(json);
                    // Success needs a parsed object whose unionid is non-empty; the parsed object
                    // is passed even when the flag is false.
                    callback.onResult(id != null && !TextUtils.isEmpty(id.getUnionid()), id);
                }
            }

            @Override
            public void onError(long requestId, String content, String httpTag) {
                // Any HTTP error reports failure with a null payload.
                callback.onResult(false, null);
            }
        });
    }

    /**
     * 更新用户信息
     */
    public void updateUserInfo(Context context, String icon, String nickName, String mobile, String code,
                               int sex, String birthday, String occupation, String summary,
                               ApiCallback<UpdateUserInfoResult> callback) {
        Map<String, Object> paramMap = new ParamMap<>();
        paramMap.put("icon", icon);
        paramMap.put("nickName", nickName);
        paramMap.put("mobile", mobile);
        paramMap.put("code", code);
        // The int is sent as text, e.g. 1 becomes "1".
        paramMap.put("sex", sex + "");
        paramMap.put("birthday", birthday);
        paramMap.put("occupation", occupation);
        paramMap.put("summary", summary);

        // Seconds since the epoch as a string, e.g. 1234567 ms gives "1234".
        String timeStamp = System.currentTimeMillis() / 1000 + "";
        // The memberId of the saved user goes into the signature, so this call needs a user
        // already stored by UserManager.
        String memberId = UserManager.getInstance().getUser(context).getMemberId();
        paramMap.put("timestamp", timeStamp);
        // The sign is the MD5 hex of prefix, memberId, timestamp and suffix joined in that order;
        // any change to the order changes the digest.
        paramMap.put("sign", Md5Utils.md5Hex("YOUR_SIGN_PREFIX" + memberId + timeStamp + "YOUR_SIGN_SUFFIX"));
        // Uses the VIP base with ApiParamConfig, while getUserInfo and updatePassword use
        // ApiSignConfig on the same base.
        AccountService service = ApiClient.createService(context, ApiUrls.vipBase, new ApiParamConfig(), AccountService.class);
        ApiClient.request(context, service.updateUserInfoSecure(paramMap), callback);
    }

    /**
     * 获取用户账户新信息
     */
    public void getUserInfo(Context context, ApiCallback<NewUserInfo> callback) {
        Map<String, Object> paramMap = new ParamMap<>();
        String timeStamp = System.currentTimeMillis() / 1000 + "";
        String memberId = UserManager.getInstance().getUser(context).getMemberId();
        paramMap.put("memberId", memberId);
        paramMap.put("timestamp", timeStamp);
        // Same sign formula as updateUserInfo; here memberId is also sent as its own query
        // parameter.
        paramMap.put("sign", Md5Utils.md5Hex("YOUR_SIGN_PREFIX" + memberId + timeStamp + "YOUR_SIGN_SUFFIX"));
        AccountService service = ApiClient.createService(context, ApiUrls.vipBase, new ApiSignConfig(), AccountService.class);
        ApiClient.request(context, service.getUserInfo(paramMap), callback);
    }

    /**
     * 修改密码
     */
    public void updatePassword(Context context, String oldPwd, String newPwd, ApiCallback<BaseModel> callback) {
        String timeStamp = System.currentTimeMillis() / 1000 + "";
        String memberId = UserManager.getInstance().getUser(context).getMemberId();
        // This sign also covers both passwords, in the order memberId, old, new, timestamp, so the
        // digest ties them to this timestamp.
        String sign = Md5Utils.md5Hex("YOUR_SIGN_PREFIX" + memberId + oldPwd + newPwd + timeStamp + "YOUR_SIGN_SUFFIX");
        AccountService service = ApiClient.createService(context, ApiUrls.vipBase, new ApiSignConfig(), AccountService.class);
        // The values go as separate form fields, not a map; the field names are fixed in
        // AccountService.updatePassword.
        ApiClient.request(context, service.updatePassword(memberId, oldPwd, newPwd, timeStamp, sign), callback);
    }
}
