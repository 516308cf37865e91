/*
 * Drives the carrier auth-code flow for one caller and delivers it a single outcome within a
 * timeout. The usual chain starts with an init request through MobileService. fetchAuthCodes then
 * fetches each returned auth URL in parallel and keeps the first good response. Optionally, a gmbc
 * request built by parseAndRequestAuth follows. Results reach the caller only through
 * notifySuccess or notifyFailure, which stop the timer and deliver once. requestAuthCode can
 * instead cache the init result encrypted in preferences, so that handleInitResult can resume from
 * it later.
 */
package com.sdk.mobile.oauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sdk.base.api.CallBack;
import com.sdk.base.framework.bean.KInfo;
import com.sdk.base.framework.callback.ResultCallback;
import com.sdk.base.framework.config.KInfoReader;
import com.sdk.base.framework.config.SdkConstants;
import com.sdk.base.framework.http.RequestHandle;
import com.sdk.base.framework.utils.check.ValueChecker;
import com.sdk.base.framework.utils.codec.ResponseDecoder;
import com.sdk.base.framework.utils.crypto.CryptoHelper;
import com.sdk.base.framework.utils.crypto.EncodeHelper;
import com.sdk.base.framework.utils.crypto.SessionCache;
import com.sdk.base.framework.utils.http.HttpFetcher;
import com.sdk.base.framework.utils.log.SdkLog;
import com.sdk.base.framework.utils.operator.OperatorHelper;
import com.sdk.base.framework.utils.prefs.PreferenceHelper;
import com.sdk.base.framework.utils.text.TextHelper;
import com.sdk.mobile.service.MobileService;

import java.nio.charset.Charset;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 授权码获取管理器，带超时处理
 */
public class AuthCodeManager<T> {
    private  final static String  TAG = "com.sdk.mobile.c.b";
    private static Boolean debug = SdkConstants.DEBUG;
    /**
     * Started in initialize, so the timeout counts from construction rather than from the request
     * call.
     */
    private AuthCodeManager<T>.TimeoutTask timeoutTask;
    /**
     * Set to null after the first notification, so any later result, including one that arrives
     * after a timeout, is dropped.
     */
    private CallBack<T> callBack;
    private Context context;
    /**
     * Holds the handle returned by the latest public request call. The timeout cancels only this
     * handle; requests started later inside callback chains are not stored here.
     */
    private RequestHandle request;
    /**
     * Written as pattern into the built params. fetchAuthCodes sets it to 2 when init returned
     * more than one auth URL, otherwise 0.
     */
    private int mode = 0;
    private int operatorType;
    /**
     * Only ever assigned non-empty text and never cleared, so an instance completes at most one
     * auth-URL fetch round.
     */
    private String tempResponse = null;
    /**
     * Counts auth-URL fetches that have not answered yet. The response that brings it to 0 reports
     * failure if no fetch succeeded.
     */
    private int remainingRequests;

    class TimeoutTask implements Runnable {
        private long delayMillis;
        /**
         * Bound to the main looper, so the timeout runs on the main thread no matter which thread
         * started it.
         */
        private Handler handler = new Handler(Looper.getMainLooper());

        TimeoutTask(long delayMillis) {
            this.delayMillis = delayMillis;
        }

        /**
         * Cancels the stored request, then reports status 100008. If a notification already went
         * out, callBack is null and nothing more is delivered.
         */
        private void onTimeout() {
            if (request != null) {
                SdkLog.logDebug(TAG, "超时，已取消请求", debug);
                request.cancel();
            }
            notifyFailure(1, 100008, "超时！");
        }

        public void start() {
            this.handler.postDelayed(this, this.delayMillis);
        }

        public void cancel() {
            this.handler.removeCallbacks(this);
        }

        @Override
        public void run() {
            onTimeout();
        }
    }

    private RequestHandle<T> sendInitRequest(String phoneNumber, int operatorType, int serviceType, ResultCallback<T> callBack) {
        return new MobileService().init(this.context, phoneNumber, operatorType, serviceType, callBack);
    }

    private RequestHandle<T> sendAuthRequest(String sequence, String operator, String accessCode, int pattern, int net, String mobile, int serviceType, ResultCallback<T> callBack) {
        return new MobileService().getAuthCode(this.context, sequence, operator, accessCode, pattern, net, mobile, serviceType, callBack);
    }

    /**
     * Runs init with the operator type read at construction and hands a successful init result to
     * fetchAuthCodes. Init failures go straight to callBack.
     */
    private RequestHandle startAuthRequest(String mobile, final int serviceType, final ResultCallback<T> callBack) {
        return sendInitRequest(mobile, this.operatorType, serviceType, new ResultCallback<T>() {
            @Override
            public void onSuccess(int code, String message, int status, T result, String seq) {
                fetchAuthCodes(code, message, status, result, seq, serviceType, callBack);
            }

            @Override
            public void onFailed(int code, int status, String message) {
                callBack.onFailed(code, status, message);
            }
        });
    }

    private RequestHandle startMobileAuth(final String mobile, final ResultCallback<T> callBack) {
        // serviceType is 1 when a mobile number is given, else 0. The fetched params then go
        // through parseAndRequestAuth to the final gmbc request.
        return startAuthRequest(mobile, TextHelper.isNotEmpty(mobile).booleanValue() ? 1 : 0, new ResultCallback<T>() {
            @Override
            public void onSuccess(int code, String message, int status, T result, String seq) {
                parseAndRequestAuth(String.valueOf(result), mobile, seq, new ResultCallback<T>() {
                    @Override
                    public void onFailed(int code, int status, String message) {
                        callBack.onFailed(code, status, message);
                    }

                    @Override
                    public void onSuccess(int code, String message, int status, T result, String seq) {
                        callBack.onSuccess(code, message, status, result, seq);
                    }
                });
            }

            @Override
            public void onFailed(int code, int status, String message) {
                callBack.onFailed(code, status, message);
            }
        });
    }

    /**
     * Accepts either the encoded params that buildAuthParams produces or plain JSON. The text is
     * decoded first, and the decoded form is kept only if it parses as JSON.
     */
    private RequestHandle parseAndRequestAuth(String encryptedString, String mobile, String sequence, final ResultCallback<T> callBack) {
        String operator = null;
        String key = null;
        try {
            // Decoding errors are ignored: key stays null, the JSON check below fails, and the raw
            // input is used instead.
            key = new String(EncodeHelper.decode(encryptedString), Charset.defaultCharset());
        } catch (Exception e) {
        }
        try {
            new JSONObject(key);
        } catch (Exception e) {
            key = encryptedString;
        }
        String seq;
        int pattern = 0;
        int net = 0;
        int serviceType = 0;
        String accessCode = null;
        try {
            JSONObject jsonObject = new JSONObject(key);
            // A non-empty sequence argument wins over the seq inside the params. requestAuthBySeq
            // passes null, so the embedded seq is used there.
            seq = TextHelper.isEmpty(sequence).booleanValue() ? jsonObject.optString("seq") : sequence;
            pattern = jsonObject.optInt("pattern");
            net = jsonObject.optInt("net");
            serviceType = jsonObject.optInt("serviceType");
            accessCode = jsonObject.optString("accessCode");
            operator = jsonObject.optString("ot");
            // A missing ot falls back to the device's operator name.
            operator = TextHelper.isEmpty(operator).booleanValue() ? OperatorHelper.getOperatorName(this.context) : operator;
        } catch (JSONException e) {
            // If the text is not JSON at all, gmbc is still sent, with null accessCode and
            // operator and zero pattern, net and serviceType.
            seq = sequence;
            SdkLog.logDebug(TAG, "AuthoriseCode 解析出错！" + e.toString(), debug);
        }
        return sendAuthRequest(seq, operator, accessCode, pattern, net, mobile, serviceType, new ResultCallback<T>() {
            @Override
            public void onFailed(int code, int status, String message) {
                callBack.onFailed(code, status, message);
            }

            @Override
            public void onSuccess(int code, String message, int status, T result, String seq) {
                callBack.onSuccess(code, message, status, result, seq);
            }
        });
    }

    /**
     * Packs one auth-URL result into JSON and encodes it with EncodeHelper. This string is what
     * callers receive as the auth result and what parseAndRequestAuth reads back. JSONObject.put
     * drops a key whose value is null, so fakeMobile is absent for serviceType 1 and accessCode is
     * absent after a failed fetch. Returns null if building fails.
     */
    private String buildAuthParams(Object accessCode, String fakeMobile, int net, String seq, String operator, int serviceType) {
        JSONObject jsonObject = new JSONObject();
        String params = null;
        try {
            jsonObject.put("ot", operator);
            jsonObject.put("seq", seq);
            jsonObject.put("fakeMobile", fakeMobile);
            jsonObject.put("pattern", this.mode);
            jsonObject.put("net", net);
            jsonObject.put("accessCode", accessCode);
            jsonObject.put("os", 0);
            jsonObject.put("serviceType", serviceType);
            // is and ic come from KInfo entries flagged by isIdfd; if several are flagged, the
            // last one's values remain.
            for (KInfo kInfo : KInfoReader.getKInfoList(this.context)) {
                if (kInfo.isIdfd()) {
                    jsonObject.put("is", kInfo.getIs());
                    jsonObject.put("ic", kInfo.getIc());
                }
            }
            params = EncodeHelper.encode(jsonObject.toString().getBytes(Charset.defaultCharset()));
        } catch (JSONException e) {
        }
        return params;
    }

    /**
     * notifyFailure and notifySuccess are the only places the caller's CallBack runs, and each
     * stops the timer before delivering.
     */
    private void notifyFailure(int code, int status, String message) {
        if (this.timeoutTask != null) {
            this.timeoutTask.cancel();
        }
        if (this.callBack != null) {
            this.callBack.onFailed(code, status, message);
            this.callBack = null;
        }
    }

    private void notifySuccess(int code, String message, int status, T result, String seq) {
        if (this.timeoutTask != null) {
            this.timeoutTask.cancel();
        }
        if (this.callBack != null) {
            this.callBack.onSuccess(code, message, status, result, seq);
            this.callBack = null;
        }
    }

    /**
     * Turns a successful init result into auth-URL fetches. Failures also come back through
     * callBack.onSuccess, with a non-zero code: for example 100003 for an unparsable URL list, or
     * the init's own code and status when init failed. Receivers must therefore check code.
     */
    private void fetchAuthCodes(int code, String message, int statusCode, Object obj, final String sequence, final int serviceType, final ResultCallback<T> callBack) {
        if (code == 0) {
            try {
                String decodedString = ResponseDecoder.decode(this.context, obj.toString());
                JSONArray jsonArray = new JSONArray(decodedString);
                // Example: a decoded array of two entries sets mode to 2 and remainingRequests to
                // 2 and starts two fetches; one entry gives mode 0. An empty array starts no fetch
                // and makes no callback here, so the timeout decides the outcome.
                this.mode = jsonArray.length() > 1 ? 2 : 0;
                this.remainingRequests = jsonArray.length();
                for (int jsonIndex = 0; jsonIndex < jsonArray.length(); jsonIndex++) {
                    JSONObject jsonObject = (JSONObject) jsonArray.get(jsonIndex);
                    final String ot = jsonObject.optString("opt");
                    String authUrl = jsonObject.optString("url");
                    final String fakeMobile = jsonObject.optString("fakeMobile");

                    fetchAuthCode(authUrl, serviceType, new HttpFetcher.Listener() {
                        private String buildParams(Object obj, int net, String seq, String operator, int serviceType, String fakeMobile) {
                            return buildAuthParams(obj, fakeMobile, net, seq, operator, serviceType);
                        }

                        @Override
                        public void onResult(Object obj, int net) {
                            // For serviceType 1, fakeMobile is left out of the params.
                            String fakeMobile2 = serviceType == 1 ? null : fakeMobile;
                            String s = buildParams(obj, net, sequence, ot, serviceType, fakeMobile2);
                            // A failed fetch is reported as failure (code 1, status 100000) only
                            // when its entry carried a fakeMobile; the encoded params are passed
                            // along in both cases.
                            if (obj == null && !ValueChecker.isEmpty(fakeMobile)) {
                                callBack.onSuccess(1, "获取授权码失败", 100000, (T) s, sequence);
                                return;
                            }
                            callBack.onSuccess(0, "成功", 100, (T) s, sequence);
                        }
                    });
                }
            } catch (Exception e) {
                SdkLog.logError(TAG, "授权码url解析失败！\n" + e.toString(), debug);
                callBack.onSuccess(1, "数据格式化错误！", 100003, null, sequence);
            }
        } else {
            callBack.onSuccess(code, message, statusCode, null, sequence);
        }
    }

    /**
     * 初始化
     *
     * @param context  上下文
     * @param timeout  超时时间（秒）
     * @param callBack 授权码获取回调接口
     */
    public AuthCodeManager(Context context, int timeout, CallBack<T> callBack) {
        initialize(context, timeout, callBack);
    }

    /**
     * 初始化，超时时间取自配置，默认30秒
     *
     * @param context  上下文
     * @param callBack 授权码获取回调接口
     */
    public AuthCodeManager(Context context, CallBack<T> callBack) {
        initialize(context, PreferenceHelper.getInt(context, "mobile_time_out", 30), callBack);
    }

    private void initialize(Context context, int timeout, CallBack<T> callBack) {
        this.callBack = callBack;
        this.context = context;
        // Seconds to milliseconds; the default of 30 becomes a 30000 ms delay.
        this.timeoutTask = new TimeoutTask((long) (timeout * 1000));
        this.timeoutTask.start();
        this.operatorType = OperatorHelper.getOperatorType(this.context);
    }

    /**
     * Fetches one auth URL and filters the responses so that the given listener runs once per
     * round. It runs with the first response whose result field is "0", or, if none succeeds, with
     * null from the last response to arrive.
     */
    private void fetchAuthCode(String authCodeUrl, final int serviceType, final HttpFetcher.Listener authCodeListener) {
        HttpFetcher.fetch(this.context, authCodeUrl, new HttpFetcher.Listener() {
            @Override
            public void onResult(Object result, int net) {
                // 已有请求成功（或全部结束）后，忽略其余响应
                if (TextHelper.isNotEmpty(tempResponse)) {
                    return;
                }
                // Decremented only for responses that are not ignored, so it reaches 0 only when
                // every fetch has answered and none succeeded before.
                remainingRequests--;
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        if ("0".equals(jsonObject.optString("result"))) {
                            tempResponse = result.toString();
                            // For serviceType 1, mobile is stripped from the response before it is
                            // forwarded.
                            if (serviceType == 1) {
                                jsonObject.remove("mobile");
                            }
                            authCodeListener.onResult(jsonObject.toString(), net);
                            return;
                        }
                        // Example with two URLs: a first reply with result 1 leaves
                        // remainingRequests at 1 and is dropped. If the second reply has result 0
                        // it is forwarded; otherwise null is forwarded.
                        if (remainingRequests == 0) {
                            tempResponse = result.toString();
                            authCodeListener.onResult(null, net);
                        }
                    } catch (JSONException e) {
                        if (remainingRequests == 0) {
                            tempResponse = "最后一次访问授权码，解析失败！";
                            authCodeListener.onResult(null, net);
                        }
                        SdkLog.logError(TAG, "授权码 response 解析出错！", debug);
                    }
                } else if (remainingRequests == 0) {
                    tempResponse = "最后一次访问授权码，结果为空！";
                    authCodeListener.onResult(null, net);
                }
            }
        });
    }

    /**
     * 检查本机IMSI与返回结果中的IMSI是否一致
     */
    private boolean checkImsi(String str) throws Exception {
        // Compares the is value of the first flagged KInfo with imsi in the first element of the
        // decoded init result, and returns false when no entry is flagged. Decode and parse errors
        // propagate to the caller.
        for (KInfo kInfo : KInfoReader.getKInfoList(this.context)) {
            if (kInfo.isIdfd()) {
                String is = kInfo.getIs();
                String decodeData = ResponseDecoder.decode(this.context, str);
                return is.equals(((JSONObject) new JSONArray(decodeData).get(0)).optString("imsi"));
            }
        }
        return false;
    }

    /**
     * 预取号，成功时将结果加密缓存，并返回缓存的key
     *
     * @param serviceType 业务类型
     */
    public void requestAuthCode(final int serviceType) {
        // Runs init without a mobile number. Whatever the code, the previously cached entry and
        // its timestamp are removed and a new random key is returned as the result. Only when code
        // is 0 is the init result stored under that key, with pi and pm_time updated.
        this.request = sendInitRequest(null, OperatorHelper.getOperatorType(this.context), serviceType, new ResultCallback<T>() {
            @Override
            public void onFailed(int code, int statusCode, String message) {
                notifyFailure(code, statusCode, message);
            }

            @Override
            public void onSuccess(int code, String message, int status, T result, String seq) {
                String oldKey = PreferenceHelper.getString(context, "pi");
                PreferenceHelper.remove(context, oldKey);
                PreferenceHelper.remove(context, "pm_time" + oldKey);
                String newKey = CryptoHelper.randomString(20);
                if (code == 0) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("code", code);
                        jsonObject.put("msg", message);
                        jsonObject.put("status", status);
                        jsonObject.put("response", EncodeHelper.encode(result.toString().getBytes(Charset.defaultCharset())));
                        jsonObject.put("seq", seq);
                        jsonObject.put("serviceType", serviceType);
                    } catch (JSONException e) {
                    }
                    // substring(2, 18) takes 16 characters as the cipher key, so the generated key
                    // must be at least 18 long. handleInitResult derives the same cipher key from
                    // pi.
                    String encrypted = CryptoHelper.encrypt(jsonObject.toString(), newKey.substring(2, 18));
                    PreferenceHelper.put(context, newKey, encrypted);
                    PreferenceHelper.put(context, "pi", newKey);
                    PreferenceHelper.put(context, "pm_time" + newKey, Long.valueOf(System.currentTimeMillis()));
                }
                notifySuccess(code, message, status, (T) newKey, seq);
            }
        });
    }

    /**
     * Full chain of init, auth-URL fetches and gmbc; SessionCache is cleared before success is
     * delivered.
     */
    public void requestMobileAuth(String mobile) {
        this.request = startMobileAuth(mobile, new ResultCallback<T>() {
            @Override
            public void onFailed(int code, int status, String message) {
                notifyFailure(code, status, message);
            }

            @Override
            public void onSuccess(int code, String message, int status, T result, String seq) {
                SessionCache.clear(context);
                notifySuccess(code, message, status, result, seq);
            }
        });
    }

    /**
     * Runs init and the auth-URL fetches only; the caller receives the encoded params from
     * buildAuthParams, not a gmbc result.
     */
    public void requestAuthWithMode(String mobile, int serviceType) {
        this.request = startAuthRequest(mobile, serviceType, new ResultCallback<T>() {
            @Override
            public void onFailed(int code, int status, String message) {
                notifyFailure(code, status, message);
            }

            @Override
            public void onSuccess(int code, String message, int status, T result, String seq) {
                SessionCache.clear(context);
                notifySuccess(code, message, status, result, seq);
            }
        });
    }

    /**
     * Skips init and the fetches: initResult is parsed by parseAndRequestAuth and sent straight to
     * gmbc, with seq taken from inside it.
     */
    public void requestAuthBySeq(String initResult, String mobile) {
        this.request = parseAndRequestAuth(initResult, mobile, null, new ResultCallback<T>() {
            @Override
            public void onFailed(int code, int status, String message) {
                notifyFailure(code, status, message);
            }

            @Override
            public void onSuccess(int code, String message, int status, T result, String seq) {
                SessionCache.clear(context);
                notifySuccess(code, message, status, result, seq);
            }
        });
    }

    /**
     * Resumes from a cached init result. The argument is decrypted with the cipher key derived
     * from pi, so it must be the encrypted text that requestAuthCode stored, not the key it
     * returned.
     */
    public void handleInitResult(String key, boolean forAuthCode) {
        try {
            String decrypted = CryptoHelper.decrypt(key, PreferenceHelper.getString(this.context, "pi").substring(2, 18));
            JSONObject jsonObject = new JSONObject(decrypted);
            int code = jsonObject.optInt("code");
            String message = jsonObject.optString("msg");
            int status = jsonObject.optInt("status");
            String initResult = new String(EncodeHelper.decode(jsonObject.optString("response")), Charset.defaultCharset());
            String sequence = jsonObject.optString("seq");
            int serviceType = jsonObject.optInt("serviceType");
            // When forAuthCode is true, only cached results with serviceType 1 are accepted.
            if (serviceType != 1 && forAuthCode) {
                notifyFailure(1, 100002, "预取号接口方式，获取授权码只提供认证服务！");
                return;
            }
            // A cached result carrying a different IMSI is not used; a fresh init and fetch round
            // runs instead.
            if (!checkImsi(initResult)) {
                requestAuthWithMode(null, serviceType);
                return;
            }
            fetchAuthCodes(code, message, status, initResult, sequence, serviceType, new ResultCallback<T>() {
                @Override
                public void onFailed(int code, int statusCode, String message) {
                    notifyFailure(code, statusCode, message);
                }

                @Override
                public void onSuccess(int code, String message, int status, T result, String seq) {
                    // The cache entry is removed as soon as the fetches report back, whatever code
                    // they carry.
                    String cacheKey = PreferenceHelper.getString(context, "pi");
                    PreferenceHelper.remove(context, cacheKey);
                    PreferenceHelper.remove(context, "pm_time" + cacheKey);
                    notifySuccess(code, message, status, result, seq);
                }
            });
        } catch (JSONException e) {
            notifyFailure(1, 100002, "初始化结果解析失败");
        } catch (Exception e) {
            notifyFailure(1, 100002, "初始化结果出错");
            SdkLog.logError(TAG, "初始化结果解密出错：\n" + e, debug);
        }
    }
}
