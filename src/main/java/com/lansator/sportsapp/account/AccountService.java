/*
 * Wraps the app's account and user-centre server calls: each method builds a RequestParams or
 * ParamMap, sends it through ApiClient, LoginServerApi or CommonApi, and turns the asynchronous
 * reply into a callback. HTTP-style results use one convention: 200 means the server answered and
 * the method's success test passed, 400 means it answered but failed that test, and 404 means the
 * transport reported an error and the data is null. Successful logins and profile fetches store
 * the user through UserManager, and later requests read the member id back from MyApplication's
 * current user. Third-party sign-in runs in two steps: authThirdPlatform gathers the platform
 * identity, then loginWithThirdPlatform sends it to the server.
 */
package com.lansator.sportsapp.account;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.AnalysisModels;
import com.lansator.bst.api.login.LoginServerApi;
import com.lansator.bst.api.upload.CommonApi;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.image.ParamMap;
import com.lansator.bst.model.common.StatisticsEventInfo;
import com.lansator.bst.model.login.AlipayUserInfo;
import com.lansator.sportsapp.account.ApiCallbacks;
import com.lansator.sportsapp.account.api.ApiClient;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Md5Utils;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.holder.ShareAuthListener;
import com.lansator.sportsapp.http.HttpCallback;
import com.lansator.sportsapp.http.RequestParams;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.AppVersion;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.model.BindMobileCode;
import com.lansator.sportsapp.model.BstActivity;
import com.lansator.sportsapp.model.IsShowData;
import com.lansator.sportsapp.model.LoginResult;
import com.lansator.sportsapp.model.ThirdPlatformInfo;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.model.redpkgpool.RedPkgPoolDetail;
import com.lansator.sportsapp.model.thirdMethod.WxUserInfoEvent;
import com.lansator.sportsapp.model.usercenter.BestFinancial;
import com.lansator.sportsapp.model.usercenter.ChatMsgCount;
import com.lansator.sportsapp.model.usercenter.OverageRecord;
import com.lansator.sportsapp.model.usercenter.SideBar;
import com.lansator.sportsapp.model.usercenter.UserInfoResult;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds no per-call state apart from the shared ApiClient. All results arrive on callbacks, so
 * callers must not expect any value on return.
 */
public class AccountService {

    /**
     * One ApiClient is shared by every instance method that posts RequestParams.
     * fetchAlipayUserInfo and loginByParams each declare a local LoginServerApi also named api,
     * which hides this field inside them.
     */
    ApiClient api = new ApiClient();

    private static final String SCREEN_NAME_KEY = "screen_name";
    private static final String PROFILE_IMAGE_KEY = "profile_image_url";
    private static final String OPENID_KEY = "openid";
    private static final String UNIONID_KEY = "unionid";
    /**
     * Same value as OPENID_KEY. QQ and WeChat profiles are both read with the key "openid".
     */
    private static final String OPENID_FIELD_KEY = "openid";
    private static final String ID_KEY = "id";

    /**
     * Reads the member id from MyApplication's current user and turns it into a String by
     * concatenating it with an empty string. If there is no current user this throws
     * NullPointerException, so it may only be used once a user is logged in.
     */
    private String getMemberIdText() {
        return MyApplication.getCurrentUser().getMemberId() + "";
    }

    /**
     * 获取用户信息
     * @param context
     * @param url
     */
    public void fetchUserInfo(final Context context, String url, final ApiCallbacks.UserInfoCallback callback) {
        RequestParams params = new RequestParams();
        params.put("memberId", getMemberIdText());
        api.getUserInfo(context, url, params, new HttpCallback<UserInfoResult>() {
            @Override
            public void onSuccess(long t, UserInfoResult data, String TAG) {
                // Counts as success only when the server code is 0 and a payload is present. A
                // reply with code 0 but no data still returns 400, and nothing is saved.
                boolean success = data.getCode() == 0 && data.getData() != null;
                if (success) {
                    // Saving comes before the callback, so a caller reacting to 200 already finds
                    // the user stored.
                    UserManager.getInstance().saveUser(context, data.getData());
                    if (AppState.currentUser != null) {
                        // Copies AppState.currentUser into MyApplication, which getMemberIdText
                        // reads. If AppState.currentUser is null, MyApplication keeps its previous
                        // user.
                        MyApplication.setCurrentUser(AppState.currentUser);
                    }
                }
                callback.onResult(success ? 200 : 400, data);

            }

            @Override
            public void onError(long t, String errorMsg, String TAG) {
                callback.onResult(404, null);
            }
        });
    }

    public void fetchAppVersion(final Context context, String url, final ApiCallbacks.AppVersionCallback callback) {
        RequestParams params = new RequestParams();
        // brandId is always sent as "0".
        params.put("brandId", "0");
        api.getAppVersion(context, url, params, new HttpCallback<AppVersion>() {
            @Override
            public void onSuccess(long t, AppVersion data, String TAG) {
                // Any non-null body counts as success, since no code field is checked. The version
                // is cached in AppState.appVersion before the caller is notified.
                boolean success = data != null;
                if (success) {
                    AppState.appVersion = data;
                }
                callback.onResult(success ? 200: 400, data);
            }

            @Override
            public void onError(long t, String errorMsg, String TAG) {
                callback.onResult(404, null);
            }

        });
    }

    /**
     * 第三方登录
     * @param context
     * @param url
     */
    public void loginWithThirdPlatform(final Context context, String url, String name, String openId, String type, String iconUrl, String unionId, final ApiCallbacks.LoginStatusCallback callback) {
        // The identity is wrapped once and sent back with both the success and the error callback,
        // so the caller can retry or show it without keeping its own copy.
        final ThirdPlatformInfo info = new ThirdPlatformInfo(unionId, iconUrl, openId, type, name);
        RequestParams params = new RequestParams();
        // The server login name is built as type, underscore, openId, then cut to its first 20
        // characters. For example, type "qq" with a 24-character openId gives "qq_" plus the first
        // 17 characters of the openId.
        String userName = type + "_" + openId;
        if (userName.length() > 20) {
            userName = userName.substring(0, 20);
        }

        // unionId is sent only when it is non-empty. The other identity fields are always sent,
        // even when null.
        if(!TextUtils.isEmpty(unionId)){
            params.put("unionId", unionId);
        }
        params.put("icon", iconUrl);
        params.put("name", userName);
        params.put("nickName", name);
        params.put("openId", openId);
        params.put("authType", type);
        params.put("src", LoginChecker.getUmengChannel(context));
        params.put("source", AppConfig.sportType + "");
        params.put("node", AppConfig.getSiteDomain());

        api.loginThirdPlatform(context, url, params, new HttpCallback<LoginResult>() {
            @Override
            public void onSuccess(long t, LoginResult data, String TAG) {
                // Unlike most methods here, no code or status is checked: any payload counts as a
                // successful login and is saved.
                boolean success = data.getData() != null;
                if (success) {
                    UserManager.getInstance().saveUser(context, data.getData());
                }
                callback.onResult(success ? 200 : 400, data, info);
            }

            @Override
            public void onError(long t, String errorMsg, String TAG) {
                callback.onResult(404, null, info);
            }
        });
    }

    public static void authThirdPlatform(Activity activity, SHARE_MEDIA platForm, final ApiCallbacks.ShareLoginCallback callback) {

        // Both the callback and the activity are held weakly, so a slow OAuth round trip neither
        // keeps them alive nor calls into them once they are collected.
        final WeakReference<ApiCallbacks.ShareLoginCallback> callbackRef = new WeakReference<>(callback);
        final WeakReference<Activity> activityRef = new WeakReference<>(activity);
        if (platForm.name().equals(SHARE_MEDIA.WEIXIN.name())) {
            // 对于微信登录 使用另一套逻辑(微信sdk)
            sendWeixinAuthRequest(activity, callback);
            return;
        }

        // The Umeng flow runs in two stages: doOauthVerify yields the token map, then
        // getPlatformInfo yields the profile map. Both maps are combined into one onAuthResult
        // call.
        final UMShareAPI shareAPI = UMShareAPI.get(activity.getApplicationContext());
        shareAPI.doOauthVerify(activity, platForm, new ShareAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, final Map<String, String> tokenInfo) {
                // Stops the flow if the activity has been collected, because getPlatformInfo needs
                // a live activity.
                if (activityRef.get() == null) return;

                shareAPI.getPlatformInfo(activityRef.get(), platform, new ShareAuthListener() {
                    @Override
                    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> info) {
                        String name = info.get(SCREEN_NAME_KEY);
                        String icon = info.get(PROFILE_IMAGE_KEY);
                        String openId = "";

                        String unionId = "";
                        // The platform's access_token from the first stage is passed on as the cer
                        // argument.
                        String cer = tokenInfo.get("access_token");
                        // Each platform stores its user id under a different key: SINA under "id",
                        // and QQ and WeChat under "openid". Only WeChat supplies a unionId. Any
                        // other platform gets an empty openId and unionId. A missing key gives
                        // null, not the empty default.
                        if (platform == SHARE_MEDIA.SINA) {
                            openId = info.get(ID_KEY);
                        } else if (platform == SHARE_MEDIA.QQ) {
                            openId = info.get(OPENID_KEY);
                        } else if (platform == SHARE_MEDIA.WEIXIN) {
                            openId = info.get(OPENID_FIELD_KEY);
                            unionId = info.get(UNIONID_KEY);
                        }
                        // Skipped silently if the callback has been collected, so the caller gets
                        // no result at all in that case.
                        if (callbackRef.get() != null) {
                            callbackRef.get().onAuthResult(platform, name, openId, icon, unionId,cer);
                        }
                    }
                });
            }
        });
    }

    private static void sendWeixinAuthRequest(Context context, ApiCallbacks.ShareLoginCallback callback) {
        try {
            String appId = AppConfig.wxAppId;
            // The request is only handed to the WeChat SDK here, and no result is delivered from
            // this method when it succeeds.
            IWXAPI api = WXAPIFactory.createWXAPI(context, appId);

            SendAuth.Req req = new SendAuth.Req();
            // snsapi_userinfo asks WeChat for a scope that includes the user's profile, not just a
            // silent login.
            req.scope = "snsapi_userinfo";
            // unpredictable state value guards the OAuth redirect against forgery
            req.state = Long.toHexString(new SecureRandom().nextLong());
            api.sendReq(req);
        } catch (Exception e) {

            // Any exception while creating the API or sending the request is reported on EventBus
            // as a failed WxUserInfoEvent with null data. Listeners for WeChat login therefore
            // also hear about failures through that event.
            EventBus.getDefault().post(new WxUserInfoEvent(false, null));
        }
    }

    public void fetchAlipayUserInfo(final Context context, final ApiCallbacks.ShareLoginCallback callback) {
        LoginServerApi api = new LoginServerApi(context);
        api.loginWithAlipay(new ApiCallback<AlipayUserInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<AlipayUserInfo> response) {
                // On failure the callback still fires, with ALIPAY and empty strings for every
                // field. Callers must treat an empty openId as a failed authorisation.
                if (response.hasException()) {
                    callback.onAuthResult(SHARE_MEDIA.ALIPAY,"", "", "","","");
                } else {
                    AlipayUserInfo info = response.getData();
                    // The Alipay user id takes the openId slot, and unionId and cer are always
                    // empty for this platform.
                    callback.onAuthResult(SHARE_MEDIA.ALIPAY, info.getNickName(),info.getUserId(), info.getAvatar(),"","");
                }
            }
        });
    }

    public void fetchRedPkgPoolDetail(final Context context, String url, final ApiCallbacks.RedPkgCallback callback) {
        RequestParams params = new RequestParams();
        params.put("memberId", getMemberIdText());
        api.getRedPkgPoolDetail(context, url, params, new HttpCallback<RedPkgPoolDetail>() {
            @Override
            public void onSuccess(long t, RedPkgPoolDetail data, String TAG) {
                // Nothing is cached here: the pool detail goes straight to the caller, using the
                // usual code-0-plus-data test.
                boolean success = data.getCode() == 0 && data.getData() != null;
                callback.onResult(success ? 200 : 400, data);

            }

            @Override
            public void onError(long t, String errorMsg, String TAG) {
                callback.onResult(404, null);

            }
        });
    }

    /**
     * 获取验证码
     * @param context
     * @param url
     * @param phoneNumber
     * @param callback
     */
    public void fetchBindMobileCode(Context context, String url, String phoneNumber, final ApiCallbacks.BindCodeCallback callback) {
        RequestParams params = new RequestParams();
        params.put("mobile", phoneNumber);
        // way, verifyType and key are always sent with these fixed values, so only the mobile
        // number changes from call to call.
        params.put("way", "bst");
        params.put("verifyType", "1");
        params.put("key", "1");
        api.getBindMobileCode(context, url, params, new HttpCallback<BindMobileCode>() {
            @Override
            public void onSuccess(long t, BindMobileCode data, String TAG) {
                // This endpoint signals success with code 1, not the code 0 used by the other
                // user-centre calls, so the two tests must not be merged.
                boolean success = data != null && data.getCode() == 1;
                callback.onResult(success ? 200 : 400, data);
            }

            @Override
            public void onError(long t, String errorMsg, String TAG) {
                callback.onResult(404, null);

            }
        });
    }

    /**
     * 绑定手机号
     * @param context
     * @param url
     * @param mobile
     * @param code
     * @param icon
     * @param callback
     */
    public void bindMobile(final Context context, String url, String mobile, String code, String icon, final ApiCallbacks.BindMobileCallback callback) {
        RequestParams params = new RequestParams();
        params.put("mobile", mobile);
        params.put("source", AppConfig.platformName);
        params.put("serial", LoginChecker.getDeviceId(context));
        // node and cer come from the logged-in user and are omitted when AppState.currentUser is
        // null. memberId, however, is read through getMemberIdText, which needs MyApplication's
        // current user.
        if (AppState.currentUser != null) {
            params.put("node", AppState.currentUser.getNode());
            params.put("cer", AppState.currentUser.getCryptoCer());
        }
        params.put("memberId", getMemberIdText());
        params.put("icon", icon);
        params.put("code", code);

        api.bindMobile(context, url, params, new HttpCallback<LoginResult>() {
            @Override
            public void onSuccess(long t, LoginResult data, String TAG) {
                boolean success = data.getCode() == 0 && data.getData() != null;
                if (success) {
                    // A successful binding is announced on EventBus with sendPlaySuccess before
                    // the caller is notified. The returned user is not saved here.
                    EventBus.getDefault().post(new sendPlaySuccess());
                }
                callback.onResult(success ? 200 : 400, data);
            }

            @Override
            public void onError(long t, String errorMsg, String TAG) {
                callback.onResult(404, null);

            }
        });
    }

    public void loginByPassword(final Context context, String url, String name, String pwd, final ApiCallbacks.LoginCallback callback) {
        RequestParams params = new RequestParams();
        // The name is hashed with doubleMd5 and the password with saltedMd5, so the server
        // receives neither in plain text. If MD5 is unavailable, the trace is printed and the
        // request goes out without name and pwd.
        try {
            params.put("name", Md5Utils.doubleMd5(name));
            params.put("pwd", Md5Utils.saltedMd5(pwd));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        params.put("source", AppConfig.sportType + "");
        params.put("version", MyApplication.getInstance().getVersionCode(context) + "");
        params.put("Serial", LoginChecker.getDeviceId(context));
        params.put("node", AppConfig.getSiteDomain());
        params.put("packageChanel", com.umeng.a.a_2.b(context));

        api.loginByPassword(context, url, params, new HttpCallback<LoginResult>() {
            @Override
            public void onSuccess(long t, LoginResult data, String TAG) {
                // Login endpoints report success through getStatus() == 1, not getCode(). The user
                // is saved only when that holds and a payload is present.
                boolean success = data.getStatus() == 1 && data.getData() != null;

                if (success) {
                    UserManager.getInstance().saveUser(context, data.getData());
                }
                callback.onResult(success ? 200 : 400, data);
            }

            @Override
            public void onError(long t, String errorMsg, String TAG) {
                callback.onResult(404, null);

            }
        });
    }

    /**
     * Sends one pre-built params string, wrapped under the key "params", through LoginServerApi
     * instead of ApiClient. The url argument is not used by this path.
     */
    public void loginByParams(final Context context, String params, final String url, final ApiCallbacks.LoginCallback callback) {
        LoginServerApi api = new LoginServerApi(context);
        Map<String, String> paramsMap = new ParamMap<>();
        paramsMap.put("params", params);
        api.login(paramsMap, new ApiCallback<LoginResult>() {
            @Override
            public void onResult(ApiRequestResponse2<LoginResult> response) {
                if (response.hasException()) {
                    // A transport exception returns 400 here rather than the 404 used by the
                    // ApiClient-based methods, so callers cannot tell a network failure from a
                    // rejected login by code alone.
                    callback.onResult(400, null);
                } else {
                    LoginResult data = response.getData();
                    boolean success = data.getStatus() == 1 && data.getData() != null;

                    if (success) {

                        UserManager.getInstance().saveUser(context, data.getData());
                    }
                    callback.onResult(success ? 200 : 400, data);
                }
            }
        });
    }

    public void fetchActivity(final Context context, String url, final ApiCallbacks.ActivityCallback callback) {
        RequestParams params = new RequestParams();
        params.put("nodeId", AppConfig.getSiteDomain());
        // src is the platform name directly followed by whatever LoginChecker.buildPostParams
        // returns, with no separator.
        params.put("src", AppConfig.platformName + LoginChecker.buildPostParams(context));
        api.getActivity(context, url, params, new HttpCallback<BstActivity>() {
            @Override
            public void onSuccess(long t, BstActivity data, String TAG) {
                boolean success = data != null;
                // The response TAG is passed to the caller on success, while the error path passes
                // null for it.
                callback.onResult(success ? 200 : 400, data, TAG);
            }

            @Override
            public void onError(long t, String errorMsg, String TAG) {
                callback.onResult(404, null, null);
            }
        });
    }

    public void fetchIsShow(Context context, String url, final ApiCallbacks.IsShowCallback callback) {
        RequestParams params = new RequestParams();
        // No parameters are added, so the request carries only the URL.
        api.isShow(context, url, params,new HttpCallback<IsShowData>() {
            @Override
            public void onSuccess(long t, IsShowData data, String TAG) {
                boolean success = data != null;
                callback.onResult(success ? 200 : 400, data);

            }

            @Override
            public void onError(long t, String errorMsg, String TAG) {
                callback.onResult(404, null);

            }
        });
    }

    public void fetchSideBar(Context context, String url, final ApiCallbacks.SideBarCallback callback) {
        RequestParams params = new RequestParams();
        params.put("memberId", getMemberIdText());
        api.getSideBar(context, url, params, new HttpCallback<SideBar>() {
            @Override
            public void onSuccess(long t, SideBar data, String TAG) {
                boolean success = data.getCode() == 0 && data.getData() != null;
                callback.onResult(success ? 200 : 400, data);

            }

            @Override
            public void onError(long t, String errorMsg, String TAG) {
                callback.onResult(404, null);

            }
        });
    }

    public void fetchBestFinancial(Context context, String url, final ApiCallbacks.BestFinancialCallback callback) {
        RequestParams params = new RequestParams();
        params.put("memberId", getMemberIdText());
        api.getBestFinancial(context, url, params,  new HttpCallback<BestFinancial>() {
            @Override
            public void onSuccess(long t, BestFinancial data, String TAG) {
                boolean success = data.getCode() == 0 && data.getData() != null;
                callback.onResult(success ? 200 : 400, data);
            }

            @Override
            public void onError(long t, String errorMsg, String TAG) {
                callback.onResult(404, null);

            }
        });
    }

    public void fetchOverageRecord(Context context, String url, final ApiCallbacks.OverageCallback callback) {
        RequestParams params = new RequestParams();
        params.put("memberId", getMemberIdText());
        api.getOverageRecord(context, url, params, new HttpCallback<OverageRecord>() {
            @Override
            public void onSuccess(long t, OverageRecord data, String TAG) {
                boolean success = data.getCode() == 0 && data.getData() != null;
                callback.onResult(success ? 200 : 400, data);

            }

            @Override
            public void onError(long t, String errorMsg, String TAG) {
                callback.onResult(404, null);

            }
        });
    }

    public void checkMobile(Context context, String url, String phoneNumber, final ApiCallbacks.MobileCheckCallback callback) {
        RequestParams params = new RequestParams();
        params.put("mobile", phoneNumber);
        api.checkMobile(context, url, params, new HttpCallback<ABaseModel>() {
            @Override
            public void onSuccess(long t, ABaseModel data, String TAG) {
                // Only the code is checked: 0 means success even without a data payload.
                boolean success = data.getCode() == 0;
                callback.onResult(success ? 200 : 400, data);

            }

            @Override
            public void onError(long t, String errorMsg, String TAG) {
                callback.onResult(404, null);

            }
        });
    }

    public void loginByMobileCode(final Context context, String url, String mobile, String code, final ApiCallbacks.MobileLoginCallback callback) {
        RequestParams params = new RequestParams();
        params.put("mobile", mobile);
        params.put("code", code);
        api.loginByMobileCode(context, url, params, new HttpCallback<LoginResult>() {
            @Override
            public void onSuccess(long t, LoginResult data, String TAG) {
                // Uses the same status-1 test as the password login, and saves the user on success
                // before calling back.
                boolean success = data.getStatus() == 1 && data.getData() != null;

                if (success) {
                    UserManager.getInstance().saveUser(context, data.getData());
                }
                callback.onResult(success ? 200 : 400, data);

            }

            @Override
            public void onError(long t, String errorMsg, String TAG) {
                callback.onResult(404, null);

            }
        });
    }

    public void fetchChatMsgCount(Context context, String url, final ApiCallbacks.ChatMsgCallback callback) {
        RequestParams params = new RequestParams();
        // This endpoint expects the member id under "uid" rather than "memberId".
        params.put("uid", getMemberIdText());
        api.getChatMsgCount(context, url, params, new HttpCallback<ChatMsgCount>() {
            @Override
            public void onSuccess(long t, ChatMsgCount data, String TAG) {
                boolean success = data.getCode() == 0 && data.getData() != null;
                callback.onResult(success ? 200 : 400, data);

            }

            @Override
            public void onError(long t, String errorMsg, String TAG) {
                callback.onResult(404, null);

            }
        });
    }

    /**
     * 提交统计数据
     * @param context
     */
    public void reportStatistics(final Context context) {
        final StatisticsManager manager = new StatisticsManager(context);
        manager.loadEvents(new StatisticsManager.QueryCallback() {
            @Override
            public void onLoaded(List<StatisticsEventInfo> events) {
                // An empty event list sends no request, so nothing is cleared.
                if (events.size() > 0) {
                    String jsonArray = JsonHelper.toJson(events);
                    CommonApi.postMatchResult(context, jsonArray, new ApiCallback<AnalysisModels.AttentionResult>() {
                        @Override
                        public void onResult(ApiRequestResponse2<AnalysisModels.AttentionResult> response) {
                            if (!response.hasException()) {
                                // Stored events are cleared only after the upload succeeds. After
                                // a failure they stay stored and are sent again with the next
                                // reportStatistics call.
                                manager.clearEvents();
                            }
                        }
                    });
                }
            }
        });
    }

    public void fetchAndStoreToken(final Context context, String url) {
        CommonApi.getUserSource(context, url, new ApiCallback<String>() {
            @Override
            public void onResult(ApiRequestResponse2<String> response) {
                // Exceptions and empty results are ignored silently. A non-empty result string is
                // shown to the user as a toast.
                if (!response.hasException()) {
                    String token = response.getData();
                    if (!TextUtils.isEmpty(token)) {
                        ToastUtil.getInstance(context).show(token);
                    }
                }
            }
        });
    }

    public void requestWithCallback(final Context context, final String key, final String value, final ApiCallbacks.ResultCallback callback) {
        // key and value are sent as one profile field update. The raw response goes back together
        // with the same key and value, with no 200/400/404 mapping, so the caller must check
        // hasException itself.
        CommonApi.updateUserInfo(context, key, value, new ApiCallback<BaseModel>() {
            @Override
            public void onResult(ApiRequestResponse2<BaseModel> response) {
                callback.onResult(key, value, response);
            }
        });
    }
}
