/*
 * Sends error reports to the SDK's error endpoint in the background. One shared instance is
 * configured through init with a context, app credentials and an executor. Each reportError call
 * then queues a task on that executor; the task collects device and carrier details, signs the
 * fields with appKey and posts them through HttpRequest. Reports that lack a required field are
 * dropped without notice, and the server's reply is ignored.
 */
package com.chuanglan.shanyan_sdk.network;

import android.content.Context;

import com.chuanglan.shanyan_sdk.SdkConstants;
import com.chuanglan.shanyan_sdk.http.HttpRequest;
import com.chuanglan.shanyan_sdk.http.RequestParamsBuilder;
import com.chuanglan.shanyan_sdk.http.ResponseCallback;
import com.chuanglan.shanyan_sdk.utils.AbObtainUtil;
import com.chuanglan.shanyan_sdk.utils.AbUniqueCodeUtil;
import com.chuanglan.shanyan_sdk.utils.AppStringUtils;
import com.chuanglan.shanyan_sdk.utils.AppSysMgr;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public class ErrorReporter {

    /**
     * Created lazily by getInstance; holds the configuration from init for every later report.
     */
    private static ErrorReporter instance;

    private Context context;
    private String appId;
    private String appKey;
    private ExecutorService executor;

    /**
     * 获取 ErrorReporter 的单例实例
     *
     * @return ErrorReporter 实例
     */
    public static ErrorReporter getInstance() {
        // The outer test skips the lock once the instance exists, and the inner test under the
        // lock stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (ErrorReporter.class) {
                if (instance == null) {
                    instance = new ErrorReporter();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化 ErrorReporter
     *
     * @param context  应用上下文
     * @param appId    应用ID
     * @param appKey   应用密钥
     * @param executor 线程池
     */
    public void init(Context context, String appId, String appKey, ExecutorService executor) {
        // Must run before reportError, which dereferences executor. The queued tasks read these
        // fields when they run, not when they are queued, so a later init also affects tasks still
        // waiting.
        this.context = context;
        this.appId = appId;
        this.appKey = appKey;
        this.executor = executor;
    }

    /**
     * 上报错误信息
     *
     * @param tradeType 交易类型
     * @param code 错误代码
     * @param msg 错误信息
     */
    public void reportError(final String tradeType, final String code, final String msg) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The UUID and network time are fetched once and reused, so sequenceNum is exactly
                // randoms followed by timestamp.
                final String randoms = AbUniqueCodeUtil.getUUID();
                final String timestamp = AbUniqueCodeUtil.getNetworkTime();
                final String sequenceNum = randoms + timestamp;
                final String device = AppSysMgr.failGetManufacturer();
                final String telecom = AppSysMgr.getSysCarrier(context);
                final String mobile = AppSysMgr.getMNC(context);
                // errorTime comes from a second network-time call, so it can differ from
                // timestamp.
                final String errorTime = AbUniqueCodeUtil.getNetworkTime();

                Map<String, Object> params = new HashMap<>();
                params.put("appId", appId);
                params.put("randoms", randoms);
                params.put("timestamp", timestamp);
                params.put("sequenceNum", sequenceNum);
                params.put("device", device);
                params.put("tradeType", tradeType);
                params.put("telecom", telecom);
                params.put("mobile", mobile);
                params.put("code", code);
                params.put("msg", msg);
                params.put("errorTime", errorTime);
                // The signature is computed from these eleven fields plus appKey before the check
                // below, so it is built even for reports that are then dropped.
                String sign = AbObtainUtil.getSign(params, appKey);

                // Only these five values are required; device, mobile, code, msg and errorTime are
                // not checked.
                if (!AppStringUtils.isEmpty(appId) && !AppStringUtils.isEmpty(appKey) && !AppStringUtils.isEmpty(randoms) && !AppStringUtils.isEmpty(timestamp) && !AppStringUtils.isEmpty(telecom)) {

                    Map<String, Object> build = RequestParamsBuilder.getInstance().build(appId, randoms, timestamp, sequenceNum, device, tradeType, telecom, mobile, code, msg, errorTime, sign);

                    HttpRequest request = new HttpRequest(SdkConstants.BASE_URL + SdkConstants.ERROR_REPORT_PATH);

                    // Both callbacks are empty, so a failed delivery is neither retried nor
                    // logged.
                    request.send(build, new ResponseCallback() {
                        @Override
                        public void onSuccess(String s) {

                        }

                        @Override
                        public void onFailure(String s) {

                        }
                    });
                }
            }
        });
    }
}
