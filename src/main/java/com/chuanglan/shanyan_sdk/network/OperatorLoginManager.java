/*
 * Runs one-click-login initialization for a configured app id and key, and reports progress
 * through a Callback. After configure and setCallback, initAsync queues a run that calls onStart
 * and checks device preconditions. It then either reuses per-operator id/key pairs saved in shared
 * preferences or fetches them with an "accountInit" request and saves them. With pairs in hand, it
 * picks the pair for the current operator and sends a channel request; those paths end in
 * dispatchResult, which initializes SDKManager and calls onResult with code 1022. Coded failures
 * go through notifyFailure, which calls onError and empties the saved operator pairs. The
 * singleton's fields hold state shared across runs and are written from the HTTP callbacks.
 */
package com.chuanglan.shanyan_sdk.network;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.chuanglan.shanyan_sdk.SdkConstants;
import com.chuanglan.shanyan_sdk.http.HttpRequest;
import com.chuanglan.shanyan_sdk.http.RequestParamsBuilder;
import com.chuanglan.shanyan_sdk.http.ResponseCallback;
import com.chuanglan.shanyan_sdk.utils.AbObtainUtil;
import com.chuanglan.shanyan_sdk.utils.AbUniqueCodeUtil;
import com.chuanglan.shanyan_sdk.utils.AppNetworkMgr;
import com.chuanglan.shanyan_sdk.utils.AppSharePreferenceMgr;
import com.chuanglan.shanyan_sdk.utils.AppStringUtils;
import com.chuanglan.shanyan_sdk.utils.AppSysMgr;
import com.chuanglan.shanyan_sdk.utils.AuthenticationLogUtils;
import com.sdk.base.module.manager.SDKManager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide singleton; configuration, callback and the operator pairs live in instance fields,
 * so each initAsync run overwrites the previous run's values.
 */
public class OperatorLoginManager {

    public static final String OPERATOR_UNKNOWN = "Unknown_Operator";
    /**
     * Operator tags returned by getOperatorType for recognised codes and matched by both operator
     * switches; any other tag leads to error 1020.
     */
    public static final String OPERATOR_CMCC = "CMCC";
    public static final String OPERATOR_CUCC = "CUCC";
    public static final String OPERATOR_CTCC = "CTCC";

    /**
     * onStart fires once per initAsync run on the executor thread, before any check. onResult
     * carries code 1022 and all four id/key pairs. onError carries a code, a message and an extra
     * that is either "-1" or the request action.
     */
    public interface Callback {
        void onStart();
        void onResult(int code, String message, String cmccAppId, String cmccAppKey,
                      String cuccAppId, String cuccAppKey, String ctccAppId, String ctccAppKey,
                      String realAppId, String realAppKey);
        void onError(int code, String message, String extra);
    }

    /**
     * Created lazily by getInstance; every chaining method returns this same object.
     */
    private static OperatorLoginManager instance;

    private Callback callback;
    /**
     * Set only by configure. appId and appKey are the caller's credentials; they sign every
     * request and are compared with the credentials the cache was saved under.
     */
    private Context context;
    private String appId;
    private String appKey;

    /**
     * Operator pairs, filled either from shared preferences in loadCachedConfig or from the
     * accountInit response, and passed unchanged to onResult.
     */
    private String cmccAppId;
    private String cmccAppKey;
    private String ctccAppId;
    private String ctccAppKey;
    private String cuccAppId;
    private String cuccAppKey;
    /**
     * Set from the cache or from the response's appId/appKey, with the configured values used when
     * the response lacks them.
     */
    private String realAppId = null;
    private String realAppKey = null;

    private ExecutorService executor;

    /**
     * The second null check inside the lock keeps two threads that both saw null from each
     * creating an instance.
     */
    public static OperatorLoginManager getInstance() {
        if (instance == null) {
            synchronized (OperatorLoginManager.class) {
                if (instance == null) {
                    instance = new OperatorLoginManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns at once; all work runs on the given service. configure must already have run,
     * because checkPreconditions and later steps read the context and credential fields.
     */
    public OperatorLoginManager initAsync(ExecutorService service) {
        service.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    notifyStart();
                    Log.e("TTTT", "开始初始化==========================================================");
                    checkPreconditions(context);
                } catch (Exception e) {
                }
            }
        });
        return instance;
    }

    private void notifyStart() {
        if (callback != null) {
            callback.onStart();
        }
    }

    /**
     * Checks run in a fixed order and the first failure ends the run: permission (1030), SIM
     * (1009), mobile data (1008), then the manufacturer/Wi-Fi case (1010). Only when all pass is
     * the cached config consulted.
     */
    private void checkPreconditions(Context context) {
        if (!DeviceUtil.hasPermission(context, "android.permission.READ_PHONE_STATE")) {
            notifyFailure(1030, "请打开permission.READ_PHONE_STATE权限", "-1");
            return;
        }

        String equipment = Build.MANUFACTURER;
        Log.e("TTTT", "equipment=" + equipment);
        // A stored counter that defaults to 1 when absent; the manufacturer/Wi-Fi check below
        // fails only while it is still 1.
        int oppoCount = (Integer) AppSharePreferenceMgr.get(context, "oppo_count", 1);
        Log.e("TTTT", "oppo_count=" + oppoCount);
        Log.e("TTTT", "AppNetworkMgr.hasSimCard(context)="+AppNetworkMgr.hasSimCard(context)+"AppNetworkMgr.isWifiByType(context)="+AppNetworkMgr.isWifiByType(context));

        if (!AppNetworkMgr.hasSimCard(context)) {
            notifyFailure(1009, "未检测到SIM卡", "-1");
            return;
        }

        // 检查移动网络状态
        if (!AppNetworkMgr.getMobileDataState(context, null)) {
            notifyFailure(1008, "请打开蜂窝移动网络", "-1");
            return;
        }

        // 检查 OPPO 特殊情况
        if (equipment.equals("OPPO") && AppNetworkMgr.isWifiByType(context) && oppoCount == 1) {
            Log.e("TTTT", "oppo_count=" + oppoCount);
            notifyFailure(1010, "OPPO手机第一次使用需关闭WiFi", "-1");
            if (!AppNetworkMgr.isWifiByType(context)) {
                AppSharePreferenceMgr.put(context, "oppo_count", 2);
            }
            return;
        }

        // Reached only when every precondition passed.
        loadCachedConfig(context);
    }

    /**
     * Shared-preference keys. KEY_APP_ID and KEY_APP_KEY store the configured credentials the
     * cached pairs were fetched for, so a cache saved for different credentials is not reused.
     */
    private static final String KEY_APP_ID = "appId";
    private static final String KEY_APP_KEY = "appkey";
    private static final String KEY_CMCC_APP_ID = "cmccAppid";
    private static final String KEY_CMCC_APP_KEY = "cmccAppkey";
    private static final String KEY_CTCC_APP_ID = "ctccAppid";
    private static final String KEY_CTCC_APP_KEY = "ctccAppkey";
    private static final String KEY_CUCC_APP_ID = "cuccAppid";
    private static final String KEY_CUCC_APP_KEY = "cuccAppkey";
    private static final String KEY_CTCC_GENERAL_APP_ID = "ctccGeneralAppId";
    private static final String KEY_CTCC_GENERAL_APP_KEY = "ctccGeneralAppKey";
    private static final String KEY_REAL_APP_ID = "realAppId";
    private static final String KEY_REAL_APP_KEY = "realAppkey";

    /**
     * The cache is used only if all six operator values and the saved real id/key are non-empty
     * and the saved appId/appkey equal the configured ones. Example: after configure with a new
     * appId, mAppId differs, so requestAccountInit runs even though the pairs are present.
     * this.appId and this.appKey must be non-null here, because equals is called on them.
     */
    private void loadCachedConfig(Context context) {
        cmccAppId = (String) AppSharePreferenceMgr.get(context, KEY_CMCC_APP_ID, new String());
        cmccAppKey = (String) AppSharePreferenceMgr.get(context, KEY_CMCC_APP_KEY, new String());
        ctccAppId = (String) AppSharePreferenceMgr.get(context, KEY_CTCC_APP_ID, new String());
        ctccAppKey = (String) AppSharePreferenceMgr.get(context, KEY_CTCC_APP_KEY, new String());
        cuccAppId = (String) AppSharePreferenceMgr.get(context, KEY_CUCC_APP_ID, new String());
        cuccAppKey = (String) AppSharePreferenceMgr.get(context, KEY_CUCC_APP_KEY, new String());
        // Locals named appId/appKey shadow the fields; they hold the saved real id/key, not the
        // configured credentials.
        String appId = (String) AppSharePreferenceMgr.get(context, KEY_REAL_APP_ID, new String());
        String appKey = (String) AppSharePreferenceMgr.get(context, KEY_REAL_APP_KEY, new String());

        String mAppId = (String) AppSharePreferenceMgr.get(context, KEY_APP_ID, new String());
        String mAppKey = (String) AppSharePreferenceMgr.get(context, KEY_APP_KEY, new String());

        if (!AppStringUtils.isEmpty(cmccAppId) &&
                !AppStringUtils.isEmpty(cmccAppKey) &&
                !AppStringUtils.isEmpty(ctccAppId) &&
                !AppStringUtils.isEmpty(ctccAppKey) &&
                !AppStringUtils.isEmpty(cuccAppId) &&
                !AppStringUtils.isEmpty(cuccAppKey) &&
                !AppStringUtils.isEmpty(appId) &&
                !AppStringUtils.isEmpty(appKey) &&
                this.appId.equals(mAppId) &&
                this.appKey.equals(mAppKey)) {

            this.realAppId = appId;
            this.realAppKey = appKey;

            // 选择运营商配置
            String operatorType = getOperatorType();
            String operatorAppId;
            String operatorAppKey;
            switch (operatorType) {
                case OPERATOR_CMCC:
                    operatorAppId = cmccAppId;
                    operatorAppKey = cmccAppKey;
                    break;
                case OPERATOR_CUCC:
                    operatorAppId = cuccAppId;
                    operatorAppKey = cuccAppKey;
                    break;
                case OPERATOR_CTCC:
                    operatorAppId = ctccAppId;
                    operatorAppKey = ctccAppKey;
                    break;
                default:
                    ErrorReporter.getInstance().reportError("LOGIN", "1020", "非三大运营商，无法使用一键登录");
                    notifyFailure(1020, "非三大运营商，无法使用一键登录", "-1");
                    return;
            }
            requestOperatorChannel(operatorType, "LOGIN", operatorAppId, operatorAppKey);
        } else {
            requestAccountInit();
        }
    }

    /**
     * Sends code 1022 built only from the current field values. The arguments do not change what
     * is sent.
     */
    private void notifyInitComplete(String code1, String originalAppId, String code2) {
        dispatchResult(1022, "初始化完成", cmccAppId, cmccAppKey, cuccAppId, cuccAppKey,
                ctccAppId, ctccAppKey, realAppId, realAppKey);
    }

    /**
     * Same result as notifyInitComplete: code 1022 built from the fields, whatever the arguments.
     */
    private void notifyInitDone(String originalAppId, String operatorType, String tag) {
        dispatchResult(1022, "初始化完成", cmccAppId, cmccAppKey, cuccAppId, cuccAppKey,
                ctccAppId, ctccAppKey, realAppId, realAppKey);
    }

    /**
     * Matches the code string against three fixed lists. For example, "46001" gives OPERATOR_CUCC.
     * Any code outside the lists is returned unchanged, so callers reach their default branch.
     */
    private String getOperatorType() {
        String mnc = AppSysMgr.getMNC(context);
        if (mnc.equals("46000") || mnc.equals("46002") || mnc.equals("46004") || mnc.equals("46007")) {
            return OPERATOR_CMCC;
        } else if (mnc.equals("46001") || mnc.equals("46006") || mnc.equals("46009")) {
            return OPERATOR_CUCC;
        } else if (mnc.equals("46003") || mnc.equals("46005") || mnc.equals("46011")) {
            return OPERATOR_CTCC;
        }
        return mnc;
    }

    /**
     * Runs on every 1022 completion. SDKManager.init receives the CUCC key before the CUCC id, and
     * this happens before the callback, so onResult sees that initialization already done.
     */
    private void dispatchResult(int code, String message, String cmccAppId, String cmccAppKey,
                                String cuccAppId, String cuccAppKey, String ctccAppId, String ctccAppKey,
                                String realAppId, String realAppKey) {
        SDKManager.setDebug(true);
        SDKManager.init(context, cuccAppKey, cuccAppId);
        if (callback != null) {
            callback.onResult(code, message, cmccAppId, cmccAppKey, cuccAppId, cuccAppKey,
                    ctccAppId, ctccAppKey, realAppId, realAppKey);
        }
    }

    /**
     * The map built here is used only to compute the signature; fetchOperatorData builds the
     * request body separately through RequestParamsBuilder. Validation then fails with 1016 for an
     * empty appId, 1017 for an empty appKey, and 1018 when the network timestamp or random value
     * is empty.
     */
    private void requestAccountInit() {
        String timestamp = AbUniqueCodeUtil.getNetworkTime();
        String random = AbUniqueCodeUtil.getUUID();
        AppSysMgr.getManufacturer();
        String packageName = DeviceUtil.getPackageName(context);

        Map<String, Object> params = new HashMap<>();
        params.put("action", "accountInit");
        params.put("appId", appId);
        params.put("client", "2");
        params.put("bundleld", "");
        params.put("packageName", packageName);
        params.put("randoms", random);
        params.put("timestamp", timestamp);
        params.put("version", "2.0.7");

        // Signed with the configured appKey; the key is not checked for emptiness until the next
        // step.
        String signature = AbObtainUtil.getSign(params, this.appKey);

        if (AppStringUtils.isEmpty(appId)) {
            notifyFailure(1016, "APPID为空，请配置APPID", "-1");
            return;
        }

        if (AppStringUtils.isEmpty(this.appKey)) {
            notifyFailure(1017, "AppKey为空，请配置AppKey", "-1");
            return;
        }

        if (!AppStringUtils.isEmpty(appId) && !AppStringUtils.isEmpty(this.appKey) &&
                !AppStringUtils.isEmpty(random) && !AppStringUtils.isEmpty(timestamp)) {
            fetchOperatorData("accountInit", timestamp, random, "2", packageName, "", signature);
        } else {
            notifyFailure(1018, "无网络(缺少时间参数)", "-1");
        }
    }

    /**
     * Posts to BASE_URL + API_PATH. A transport failure gives 1007, with the action as extra. On
     * success, errorCode starts at 1002 and becomes 1019 only when retCode is non-zero.
     */
    private void fetchOperatorData(String action, String timestamp, String random, String client,
                                   String packageName, String bundleId, String signature) {
        Map params = RequestParamsBuilder.getInstance().buildInitParams(action, "2.0.7", appId,
                timestamp, random, client, packageName, bundleId, signature);

        final String requestAction = action;

        HttpRequest request = new HttpRequest(SdkConstants.BASE_URL + SdkConstants.API_PATH);
        request.execute(params, new ResponseCallback() {
            @Override
            public void onFailure(String error) {
                // The action is captured in a final local for use in onFailure, which reports it
                // as the extra.
                AuthenticationLogUtils.e("mySyTest", "getOperatorData----->onFailure:" + error);
                ErrorReporter.getInstance().reportError("LOGIN", "1007", error);
                notifyFailure(1007, error, requestAction);
            }

            @Override
            public void onSuccess(String response) {
                AuthenticationLogUtils.e("mySyTest", "getOperatorData----->onSuccess");
                try {
                    int errorCode = 1002;
                    if (!AppStringUtils.isEmpty(response)) {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.optInt("retCode") == 0) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            if (data != null) {
                                cmccAppId = data.optString("cmccAppid");
                                cmccAppKey = data.optString("cmccAppkey");
                                cuccAppId = data.optString("cuccAppid");
                                cuccAppKey = data.optString("cuccAppkey");
                                ctccAppId = data.optString("ctccAppid");
                                ctccAppKey = data.optString("ctccAppkey");
                                String ctccGeneralAppId = data.optString("ctccGeneralAppId");
                                String ctccGeneralAppKey = data.optString("ctccGeneralAppKey");

                                // 处理 realAppId/realAppKey
                                realAppId = data.optString("appId");
                                realAppKey = data.optString("appKey");

                                if (realAppId == null || realAppId.equals("")) {
                                    realAppId = appId;
                                }

                                if (realAppKey == null || realAppKey.equals("")) {
                                    realAppKey = appKey;
                                }

                                // 检查必要字段
                                if (AppStringUtils.isEmpty(cmccAppId) || AppStringUtils.isEmpty(cmccAppKey) ||
                                        AppStringUtils.isEmpty(ctccAppId) || AppStringUtils.isEmpty(ctccAppKey) ||
                                        AppStringUtils.isEmpty(cuccAppId) || AppStringUtils.isEmpty(cuccAppKey)) {
                                    ErrorReporter.getInstance().reportError("LOGIN", "1002", response);
                                    notifyFailure(errorCode, response, action);
                                    return;
                                }

                                // 保存配置
                                AppSharePreferenceMgr.put(context, KEY_CMCC_APP_ID, cmccAppId);
                                AppSharePreferenceMgr.put(context, KEY_CMCC_APP_KEY, cmccAppKey);
                                AppSharePreferenceMgr.put(context, KEY_CTCC_APP_ID, ctccAppId);
                                AppSharePreferenceMgr.put(context, KEY_CTCC_APP_KEY, ctccAppKey);
                                AppSharePreferenceMgr.put(context, KEY_CUCC_APP_ID, cuccAppId);
                                AppSharePreferenceMgr.put(context, KEY_CUCC_APP_KEY, cuccAppKey);
                                AppSharePreferenceMgr.put(context, KEY_CTCC_GENERAL_APP_ID, ctccGeneralAppId);
                                AppSharePreferenceMgr.put(context, KEY_CTCC_GENERAL_APP_KEY, ctccGeneralAppKey);
                                AppSharePreferenceMgr.put(context, KEY_REAL_APP_ID, realAppId);
                                AppSharePreferenceMgr.put(context, KEY_REAL_APP_KEY, realAppKey);
                                AppSharePreferenceMgr.put(context, KEY_APP_ID, appId);
                                AppSharePreferenceMgr.put(context, KEY_APP_KEY, appKey);

                                // 选择运营商配置
                                String operatorType = getOperatorType();
                                switch (operatorType) {
                                    case OPERATOR_CMCC:
                                        requestOperatorChannel(operatorType, "LOGIN", cmccAppId, cmccAppKey);
                                        break;
                                    case OPERATOR_CUCC:
                                        requestOperatorChannel(operatorType, "LOGIN", cuccAppId, cuccAppKey);
                                        break;
                                    case OPERATOR_CTCC:
                                        requestOperatorChannel(operatorType, "LOGIN", ctccAppId, ctccAppKey);
                                        break;
                                    default:
                                        ErrorReporter.getInstance().reportError("LOGIN", "1020", "非三大运营商，无法使用一键登录");
                                        notifyFailure(1020, "非三大运营商，无法使用一键登录", "-1");
                                        return;
                                }
                                // Leaves the callback so the shared notifyFailure below is not
                                // reached after a successful parse.
                                return;
                            } else {
                                ErrorReporter.getInstance().reportError("LOGIN", "1002", response);
                            }
                        } else {
                            errorCode = 1019;
                            ErrorReporter.getInstance().reportError("LOGIN", "1019", response);
                        }
                    } else {
                        ErrorReporter.getInstance().reportError("LOGIN", "1002", response);
                    }
                    // Reached for an empty response (1002), a non-zero retCode (1019) or an
                    // accepted response lacking data (1002). The response text becomes the error
                    // message.
                    notifyFailure(errorCode, response, action);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Empties the operator and ctccGeneral pairs but keeps the saved real id/key and the saved
     * appId/appkey. With the pairs empty, the all-present test in loadCachedConfig sends the next
     * run through accountInit.
     */
    private void clearCachedConfig() {
        AppSharePreferenceMgr.put(context, KEY_CMCC_APP_ID, "");
        AppSharePreferenceMgr.put(context, KEY_CMCC_APP_KEY, "");
        AppSharePreferenceMgr.put(context, KEY_CTCC_APP_ID, "");
        AppSharePreferenceMgr.put(context, KEY_CTCC_APP_KEY, "");
        AppSharePreferenceMgr.put(context, KEY_CUCC_APP_ID, "");
        AppSharePreferenceMgr.put(context, KEY_CUCC_APP_KEY, "");
        AppSharePreferenceMgr.put(context, KEY_CTCC_GENERAL_APP_ID, "");
        AppSharePreferenceMgr.put(context, KEY_CTCC_GENERAL_APP_KEY, "");
    }

    /**
     * The signature covers only appId, timestamp and randoms, keyed with the configured appKey.
     * The appId/appKey parameters shadow the fields; the request itself uses this.appId and
     * this.appKey. Data present, data empty, non-zero retCode, empty response and network failure
     * all end in the same 1022 result.
     */
    private void requestOperatorChannel(final String operatorType, final String tag,
                                        final String appId, final String appKey) {
        String timestamp = AbUniqueCodeUtil.getNetworkTime();
        String random = AbUniqueCodeUtil.getUUID();
        String equipment = AppSysMgr.getManufacturer();

        Map<String, Object> signParams = new HashMap<>();
        signParams.put("appId", this.appId);
        signParams.put("timestamp", timestamp);
        signParams.put("randoms", random);
        // The signature is computed from this.appId and this.appKey, not from the operator pair
        // passed in.
        String signature = AbObtainUtil.getSign(signParams, this.appKey);

        Map requestParams = null;
        if (!AppStringUtils.isEmpty(this.appId) && !AppStringUtils.isEmpty(this.appKey) &&
                !AppStringUtils.isEmpty(random) && !AppStringUtils.isEmpty(timestamp)) {
            requestParams = RequestParamsBuilder.getInstance()
                    .buildChannelParams(this.appId, operatorType, tag, "findUseTelecomChannel",
                            random, timestamp, equipment, signature);
        }

        HttpRequest request = new HttpRequest(SdkConstants.BASE_URL + SdkConstants.API_PATH);
        request.execute(requestParams, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    if (!AppStringUtils.isEmpty(response)) {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.optInt("retCode") == 0) {
                            String originalAppId = jsonObject.optString("data");
                            if (!AppStringUtils.isEmpty(originalAppId)) {
                                notifyInitDone(originalAppId, appId, appKey);
                            } else {
                                notifyInitComplete(operatorType, appId, appKey);
                            }
                        } else {
                            notifyInitComplete(operatorType, appId, appKey);
                        }
                    } else {
                        notifyInitComplete(operatorType, appId, appKey);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error) {
                notifyInitComplete(operatorType, appId, appKey);
            }
        });
    }

    /**
     * Each notify method reads the field at the moment it fires, so replacing the callback during
     * a run changes who receives the later events.
     */
    public OperatorLoginManager setCallback(Callback callback) {
        this.callback = callback;
        return instance;
    }

    /**
     * Stores values without validation. Empty credentials are caught only in requestAccountInit
     * (1016/1017), which runs when the cache does not match them.
     */
    public void configure(Context context, String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
        this.context = context;
    }

    /**
     * onError fires before the cache is emptied, and every coded failure empties it. That includes
     * a precondition failure such as a missing SIM, so the next successful run refetches the pairs
     * through accountInit.
     */
    private void notifyFailure(int code, String message, String extra) {
        if (callback != null) {
            callback.onError(code, message, extra);
        }
        clearCachedConfig();
    }
}
