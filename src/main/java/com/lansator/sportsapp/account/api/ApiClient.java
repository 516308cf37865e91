/*
 * A thin account API facade: each method binds one ApiUrls endpoint to one model class and hands
 * the request to the shared HttpManager. Callers build RequestParams themselves and receive the
 * raw HttpCallback. Unlike the HttpLoader helpers, no 200, 400 or 404 code is derived, so the
 * caller checks the model's own fields. Login, third-party login and mobile binding are sent as
 * POST, and every other call is sent as GET.
 */
package com.lansator.sportsapp.account.api;

import android.content.Context;

import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.http.HttpCallback;
import com.lansator.sportsapp.http.HttpManager;
import com.lansator.sportsapp.http.RequestParams;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.AppVersion;
import com.lansator.sportsapp.model.BindMobileCode;
import com.lansator.sportsapp.model.BstActivity;
import com.lansator.sportsapp.model.IsShowData;
import com.lansator.sportsapp.model.LoginResult;
import com.lansator.sportsapp.model.redpkgpool.RedPkgPoolDetail;
import com.lansator.sportsapp.model.usercenter.BestFinancial;
import com.lansator.sportsapp.model.usercenter.ChatMsgCount;
import com.lansator.sportsapp.model.usercenter.OverageRecord;
import com.lansator.sportsapp.model.usercenter.SideBar;
import com.lansator.sportsapp.model.usercenter.UserInfoResult;

/**
 * 账户相关接口：每个请求以 tag 标记（可按 tag 取消），结果解析成对应的类型后交给 callback
 */
public class ApiClient {

    /**
     * Fetched once per ApiClient and shared by every method, so all requests made here go through
     * the same manager and tag.
     */
    private final HttpManager http = HttpManager.getInstance();

    /**
     * context, tag, params and callback are passed straight to HttpManager. The second argument is
     * always 0, as in HttpLoader.
     */
    public void getUserInfo(Context context, String tag, RequestParams params, HttpCallback<UserInfoResult> callback) {
        http.get(context, 0, tag, ApiUrls.accountInfoUrl, params, UserInfoResult.class, callback);
    }

    public void getAppVersion(Context context, String tag, RequestParams params, HttpCallback<AppVersion> callback) {
        http.get(context, 0, tag, ApiUrls.appVersionUrl, params, AppVersion.class, callback);
    }

    /**
     * Third-party login, password login, mobile-code login and bindMobile all parse into
     * LoginResult, so one callback type serves every sign-in path.
     */
    public void loginThirdPlatform(Context context, String tag, RequestParams params, HttpCallback<LoginResult> callback) {
        http.post(context, 0, tag, ApiUrls.loginThirdUrl, params, LoginResult.class, callback);
    }

    public void getRedPkgPoolDetail(Context context, String tag, RequestParams params, HttpCallback<RedPkgPoolDetail> callback) {
        http.get(context, 0, tag, ApiUrls.redpacketPoolDetailUrl, params, RedPkgPoolDetail.class, callback);
    }

    /**
     * Fetches BindMobileCode with GET. bindMobile later posts to the check-and-bind endpoint with
     * whatever params the caller fills in.
     */
    public void getBindMobileCode(Context context, String tag, RequestParams params, HttpCallback<BindMobileCode> callback) {
        http.get(context, 0, tag, ApiUrls.verifyCodeUrl, params, BindMobileCode.class, callback);
    }

    public void bindMobile(Context context, String tag, RequestParams params, HttpCallback<LoginResult> callback) {
        http.post(context, 0, tag, ApiUrls.checkAndBindMobileUrl, params, LoginResult.class, callback);
    }

    public void loginByPassword(Context context, String tag, RequestParams params, HttpCallback<LoginResult> callback) {
        http.post(context, 0, tag, ApiUrls.loginUrl, params, LoginResult.class, callback);
    }

    public void getActivity(Context context, String tag, RequestParams params, HttpCallback<BstActivity> callback) {
        http.get(context, 0, tag, ApiUrls.startActivityUrl, params, BstActivity.class, callback);
    }

    public void isShow(Context context, String tag, RequestParams params, HttpCallback<IsShowData> callback) {
        http.get(context, 0, tag, ApiUrls.isShowDataUrl, params, IsShowData.class, callback);
    }

    public void getSideBar(Context context, String tag, RequestParams params, HttpCallback<SideBar> callback) {
        http.get(context, 0, tag, ApiUrls.sidebarUrl, params, SideBar.class, callback);
    }

    public void getBestFinancial(Context context, String tag, RequestParams params, HttpCallback<BestFinancial> callback) {
        http.get(context, 0, tag, ApiUrls.bestFinancialUrl, params, BestFinancial.class, callback);
    }

    public void getOverageRecord(Context context, String tag, RequestParams params, HttpCallback<OverageRecord> callback) {
        http.get(context, 0, tag, ApiUrls.overageRecordUrl, params, OverageRecord.class, callback);
    }

    /**
     * Parses only into ABaseModel, so the caller reads its code and msg to learn the outcome.
     */
    public void checkMobile(Context context, String tag, RequestParams params, HttpCallback<ABaseModel> callback) {
        http.get(context, 0, tag, ApiUrls.checkMobileUrl, params, ABaseModel.class, callback);
    }

    public void loginByMobileCode(Context context, String tag, RequestParams params, HttpCallback<LoginResult> callback) {
        http.post(context, 0, tag, ApiUrls.mobileLoginUrl, params, LoginResult.class, callback);
    }

    /**
     * Fetches ChatMsgCount with GET, and the caller supplies any member fields in params.
     */
    public void getChatMsgCount(Context context, String tag, RequestParams params, HttpCallback<ChatMsgCount> callback) {
        http.get(context, 0, tag, ApiUrls.chatMsgCountUrl, params, ChatMsgCount.class, callback);
    }
}
