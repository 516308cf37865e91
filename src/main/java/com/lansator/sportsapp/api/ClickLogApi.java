/*
 * Sends analytics and click-log requests over HTTP. Page-view and date-view reports, including
 * every reportClickPosition method, go through sendRequest, which merges the caller's parameters
 * with the common ones from buildCommonParams and posts them to RECEIVE_URL. postShareLog and
 * saveClickLog take their own paths: the first posts the caller's map unchanged to the share-log
 * URL, the second sends a GET with type, desc and an optional productId. All methods return at
 * once, and the response listeners only log successful bodies.
 */
package com.lansator.sportsapp.api;

import android.content.Context;
import android.text.TextUtils;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.DateUtil;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;

import java.util.HashMap;
import java.util.Map;

public class ClickLogApi {
    private static final String LOG_TAG = "dataApi";

    // 模块编号
    public static final String CODE_2101="2101";
    public static final String CODE_2201="2201";
    public static final String CODE_2301="2301";
    public static final String CODE_2401="2401";

    /**
     * Values for the action_type parameter. reportPageView and reportDateView write the same
     * numbers, 4 and 7, as literals.
     */
    public static final int ACTION_TYPE_PAGE_VIEW=4;
    public static final int ACTION_TYPE_DATE_VIEW=7;

    /**
     * Values sent as the position parameter, one for each reportClickPosition method.
     */
    public static final int POSITION_1=1;
    public static final int POSITION_3=3;
    public static final int POSITION_2=2;
    public static final int POSITION_4=4;
    public static final int POSITION_7=7;
    public static final int POSITION_9=9;
    public static final int POSITION_19=19;

    /**
     * Built once, when the class loads, from ApiUrls.dataApiBase.
     */
    public static final String RECEIVE_URL = ApiUrls.dataApiBase+"receive/index";

    // 每次上报都附带的公共参数
    private static Map<String, String> buildCommonParams(Context context){
        // A new map on each call, so time-based values such as timestamp are read fresh for every
        // report.
        Map<String, String> params=new HashMap<>();
        params.put("app", AppConfig.sportType);
        params.put("v", LoginChecker.getVersionName(context));
        // Seconds since the epoch, not milliseconds. serial_num below is computed the same way in
        // a separate call.
        params.put("timestamp", String.valueOf(System.currentTimeMillis()/1000));
        params.put("serial", LoginChecker.getDeviceId(context));
        params.put("source", AppConfig.sportType);
        params.put("serial_num", String.valueOf(System.currentTimeMillis()/1000));
        // 登录后才带 uid
        if (LoginChecker.isLoggedIn()) {
            // uid is present only for a logged-in user. user_id below is added whether or not the
            // user is logged in.
            params.put("uid", String.valueOf(AppState.getCurrentUserId()));
        }
        params.put("user_id", String.valueOf(AppState.getCurrentUserId()));


        return params;
    }

    private static void sendRequest(Context context, Map<String, String> params) {
        AbRequestParams requestParams = new AbRequestParams(params);
        // The common parameters are added after the caller's, so one request carries both sets.
        requestParams.put(buildCommonParams(context));
        Logger.info(LOG_TAG, "url:" + RECEIVE_URL);
        Logger.info(LOG_TAG, "params:" + requestParams);
        // Asynchronous POST. Only onSuccess is overridden, so this class does nothing of its own
        // when a request fails.
        new AbHttpUtil<>(context).post(RECEIVE_URL, requestParams, new AbStringHttpResponseListener() {
            //获取数据成功会调用这里
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                Logger.info(LOG_TAG, "response:" + content);
            }
        });
    }

    /**
     *分享记录，发往 addShareLogUrl
     */
    public static void postShareLog(Context context, Map<String, String> params) {
        // Unlike sendRequest, this adds no common parameters and no action_type. The caller's map
        // is the whole request body.
        new AbHttpUtil<>(context).post(ApiUrls.addShareLogUrl, new AbRequestParams(params), new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                Logger.info(LOG_TAG, "share log response:" + content);
            }
        });
    }

    /**
     *页面埋点
     */
    public static void reportPageView(Context context, Map<String, String> params
    ) {
        // Writes into the caller's map, so the map passed in comes back changed.
        params.put("action_type",String.valueOf(4));
        sendRequest(context, params);
    }
    /**
     *日期埋点
     */
    public static void reportDateView(Context context, Map<String, String> params
    ) {
        // Both this key and date are written into the caller's map. date is DateUtil.formatDate
        // applied to the current time.
        params.put("action_type",String.valueOf(7));
        params.put("date", DateUtil.formatDate(System.currentTimeMillis()));
        sendRequest(context, params);
    }


    /**
     *上报点击位置
     */
    public static void reportClickPosition1(Context context,int clickId
    ) {
        // Example: reportClickPosition1(ctx, 42) puts position=1 and click_id=42. reportDateView
        // then adds action_type=7 and today's date, and sendRequest adds the common parameters.
        Map<String, String> params = new HashMap<>();
        params.put("position",String.valueOf(POSITION_1));
        params.put("click_id",String.valueOf(clickId));
        // Click positions are reported as date views (action_type 7), not as page views.
        reportDateView(context,params);
    }
    /**
     *上报点击位置
     */
    public static void reportClickPosition3(Context context,int clickId
    ) {
        Map<String, String> params = new HashMap<>();
        params.put("position",String.valueOf(POSITION_3));
        params.put("click_id",String.valueOf(clickId));
        reportDateView(context,params);
    }
/**
     *上报点击位置
     */
    public static void reportClickPosition2(Context context,int clickId
    ) {
        Map<String, String> params = new HashMap<>();
        params.put("position",String.valueOf(POSITION_2));
        params.put("click_id",String.valueOf(clickId));
        reportDateView(context,params);
    }
/**
     *上报点击位置
     */
    public static void reportClickPosition4(Context context,int clickId
    ) {
        Map<String, String> params = new HashMap<>();
        params.put("position",String.valueOf(POSITION_4));
        params.put("click_id",String.valueOf(clickId));
        reportDateView(context,params);
    }

    /**
     *上报点击位置
     */
    public static void reportClickPosition7(Context context,int clickId
    ) {
        Map<String, String> params = new HashMap<>();
        params.put("position",String.valueOf(POSITION_7));
        params.put("click_id",String.valueOf(clickId));
        reportDateView(context,params);
    }
/**
     *上报点击位置
     */
    public static void reportClickPosition9(Context context,int clickId
    ) {
        Map<String, String> params = new HashMap<>();
        params.put("position",String.valueOf(POSITION_9));
        params.put("click_id",String.valueOf(clickId));
        reportDateView(context,params);
    }
    /**
     *上报点击位置
     */
    public static void reportClickPosition19(Context context,int clickId
    ) {
        Map<String, String> params = new HashMap<>();
        params.put("position",String.valueOf(POSITION_19));
        params.put("click_id",String.valueOf(clickId));
        reportDateView(context,params);
    }
    /**
     * 保存点击信息
     *
     * @param context   上下文
     * @param type      点击类型
     * @param desc      点击描述
     * @param productId 产品id，可为空
     */
    public static void saveClickLog(Context context, String type, String desc, String productId) {
        final String url = ApiUrls.saveClickLogUrl;
        AbRequestParams params = new AbRequestParams();
        params.put("type", type);
        params.put("desc", desc);
        // TextUtils.isEmpty is true for both null and "", so in either case productId is left out
        // rather than sent blank.
        if (!TextUtils.isEmpty(productId)) {
            params.put("productId", productId);
        }
        // Sent as a GET to saveClickLogUrl, unlike the POSTs above.
        new AbHttpUtil<>(context).get(url, params, new AbStringHttpResponseListener() {

            // 获取数据成功会调用这里
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                Logger.info(LOG_TAG, "saveClickLog success:" + content);
            }
        });
    }
}
