/*
 * Records SDK flow events both as a local log file and as a signed report to the server. init
 * supplies a context, credentials and a shared executor, and creates a private single-thread
 * executor for file writes. Each reportFullData call then gathers OS, device, network and package
 * details into a JSON object on the shared executor. That JSON, prefixed by a readable result
 * text, is appended through writeLog to a per-day file in the app's files directory. The same JSON
 * is signed with appKey and posted to the full-report endpoint, and writeLog also bounds the
 * number of log files by deleting the oldest.
 */
package com.chuanglan.shanyan_sdk.network;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import com.chuanglan.shanyan_sdk.SdkConstants;
import com.chuanglan.shanyan_sdk.http.HttpRequest;
import com.chuanglan.shanyan_sdk.http.RequestParamsBuilder;
import com.chuanglan.shanyan_sdk.http.ResponseCallback;
import com.chuanglan.shanyan_sdk.utils.AbObtainUtil;
import com.chuanglan.shanyan_sdk.utils.AbUniqueCodeUtil;
import com.chuanglan.shanyan_sdk.utils.AppStringUtils;
import com.chuanglan.shanyan_sdk.utils.AuthenticationLogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class LogReporter {

    private static LogReporter instance;
    private Context context;
    private String appId;
    private String appKey;
    private ExecutorService executor;
    private ExecutorService logExecutor;
    /**
     * Used only inside writeLog's task, which runs on the single-thread logExecutor, so this
     * SimpleDateFormat, which is not thread-safe, is never used by two threads at once. The
     * pattern gives one file per day, named like crash_yyyy_MM_dd.log.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd");


    /**
     * 获取 LogReporter 的单例实例
     *
     * @return LogReporter 实例
     */
    public static LogReporter getInstance() {
        // Lazy creation; the inner test under the lock keeps two threads that both saw null from
        // building two instances.
        if (instance == null) {
            synchronized (PhoneStateManager.class) {
                if (instance == null) {
                    instance = new LogReporter();
                }
            }
        }
        return instance;
    }

    /**
     * 写入日志到文件
     *
     * @param content 日志内容
     * @param status 流程状态描述
     */
    private void writeLog(final String content, final String status) {
        // Writes run one at a time in submission order on logExecutor, so entries from concurrent
        // reports never interleave within a file. logExecutor is null until init runs.
        logExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String filename = "crash_" + dateFormat.format(new Date()) + ".log";
                    // Writing is skipped entirely when external storage is not mounted, even
                    // though the log directory lies under the app's internal files directory.
                    if (isSdCardMounted()) {
                        String logDir = getLogDir();
                        File dir = new File(logDir);
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        File[] files = dir.listFiles();
                        int length = files.length;
                        int max = 15;
                        // When more than 15 files exist, they are sorted oldest first by
                        // modification time and indexes 0 through length minus 15 are deleted;
                        // with 18 files that removes indexes 0 to 3, leaving 14.
                        if (length > max) {
                            Arrays.sort(files, new FileTimeComparator());
                            for (int i = 0; i < files.length; i++) {
                                if (i <= length - max) {
                                    files[i].delete();
                                }
                            }
                        }

                        long availableMb = getAvailableMb();
                        // Low space only produces a log message; the write below still goes ahead.
                        if (availableMb < 5) {
                            Log.e("SY_SDK", "SD卡空间不足");
                        }
                        // Opened in append mode, so every event of one day lands in the same file;
                        // any exception in this block is caught and logged below.
                        FileOutputStream accessLogFos = new FileOutputStream(logDir + filename, true);
                        AuthenticationLogUtils.e("writeFile", "存储路径---》" + logDir + filename);
                        // Each entry is the status text directly followed by the JSON, ending in
                        // CRLF and encoded as UTF-8.
                        accessLogFos.write((status + content + "\r\n").getBytes("utf-8"));
                        accessLogFos.flush();
                        accessLogFos.close();
                    }
                } catch (Exception e) {
                    AuthenticationLogUtils.e("FullReportTool", "异常:" + e);
                }
            }
        });

    }

    /**
     * 检查 SD 卡是否已挂载
     *
     * @return 如果 SD 卡已挂载则返回 true，否则返回 false
     */
    private boolean isSdCardMounted() {
        // Any state other than MEDIA_MOUNTED, including the read-only state, counts as not
        // mounted.
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 初始化 LogReporter
     *
     * @param context  应用上下文
     * @param appId    应用ID
     * @param appKey   应用密钥
     * @param executor 线程池
     */
    public void init(Context context, String appId, String appKey, ExecutorService executor) {
        // Must be called before reportFullData, which uses executor, logExecutor and context. Each
        // call creates a new single-thread logExecutor.
        this.context = context;
        this.appId = appId;
        this.appKey = appKey;
        this.executor = executor;
        // 单线程
        logExecutor = Executors.newSingleThreadExecutor();
    }

    /**
     * 上报全量数据
     *
     * @param reqUrl 请求url
     * @param reqTime 请求时间
     * @param resTime 响应时间
     * @param resCode 响应码
     * @param resDesc 响应消息
     * @param status 请求阶段
     * @param accessToken accessToken
     * @param processName 处理名称
     */
    public void reportFullData(final String reqUrl, final String reqTime,
                               final String resTime, final String resCode, final String resDesc, final String status,
                               final String accessToken, final String processName
    ) {
        // Everything below runs on the shared executor, so the caller returns at once, and the
        // device lookups, package signature and sending all happen off the calling thread.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                JSONObject baseRequest = new JSONObject();
                try {
                    baseRequest.put("osVersion", Build.VERSION.RELEASE);
                    baseRequest.put("device", "Android " + Build.BRAND + " " + Build.MODEL);
                    baseRequest.put("sdkVersion", "2.0.7");
                    baseRequest.put("sdkMode", "0");
                    baseRequest.put("processName", processName);
                    baseRequest.put("accessToken", accessToken);
                    baseRequest.put("netState",PhoneStateManager.getInstance().getSignalText());
                    baseRequest.put("reqUrl", reqUrl);
                    baseRequest.put("reqTime", reqTime);
                    baseRequest.put("resTime", resTime);
                    baseRequest.put("resCode", resCode);
                    baseRequest.put("resDesc", resDesc);
                    baseRequest.put("status", status);
                    baseRequest.put("OperatorSection", PhoneStateManager.getInstance().getSubscriberId());
                    baseRequest.put("deviceID", PhoneStateManager.getInstance().getDeviceId());
                    // Both calls return "-1" when the package lookup fails; the signature is the
                    // uppercase MD5 of the first signing certificate.
                    baseRequest.put("packageName", DeviceUtil.getPackageName(context));
                    baseRequest.put("packageSign", DeviceUtil.getPackageSign(context));
                    baseRequest.put("appPlatform ", "2");

                    String message = "";
                    // processName selects the stage (1, 2 or 3) and status selects the outcome:
                    // "0" gives the failure text, "1" the success text and any other value the
                    // third text, while other process names leave message empty. A null
                    // processName or status throws here, the catch below swallows it, and the file
                    // write is skipped.
                    switch (processName) {
                        case "1":
                            message = status.equals("0") ? "初始化失败" : status.equals("1") ? "初始化成功" : "初始化权限或取消";
                            break;
                        case "2":
                            message = status.equals("0") ? "预取号失败" : status.equals("1") ? "预取号成功" : "预取号权限或取消";
                            break;
                        case "3":
                            message = status.equals("0") ? "授权页失败" : status.equals("1") ? "授权页成功" : "授权页权限或取消";
                            break;
                        default:
                    }

                    // 不管上不上报以下均写入 Log 文件
                    writeLog(baseRequest.toString(), message);
                } catch (Exception e) {
                }


                // Sending goes on even if building the JSON threw part way, in which case content
                // holds only the fields put before the failure.
                String randoms = AbUniqueCodeUtil.getUUID();
                String timestamp = AbUniqueCodeUtil.getNetworkTime();

                String wsAppId = appId;
                String action = "flash_fullData_report";
                String version = "2.0.7";
                String content = baseRequest.toString();

                Map<String, Object> params = new HashMap<>();
                params.put("action", action);
                params.put("version", version);
                params.put("wsAppId", wsAppId);
                params.put("randoms", randoms);
                params.put("timestamp", timestamp);
                params.put("content", content);

                // The sign covers action, version, wsAppId, randoms, timestamp and content with
                // appKey; the request builder receives the other five fields plus the sign.
                String sign = AbObtainUtil.getSign(params, appKey);

                // The report is sent only when appId, appKey, randoms and timestamp are all
                // non-empty; otherwise it is dropped without notice.
                if (!AppStringUtils.isEmpty(appId) && !AppStringUtils.isEmpty(appKey) && !AppStringUtils.isEmpty(randoms) && !AppStringUtils.isEmpty(timestamp)) {

                    Map<String, Object> build = RequestParamsBuilder.getInstance().build(version, wsAppId, randoms, timestamp, content, sign);

                    HttpRequest request = new HttpRequest(SdkConstants.BASE_URL + SdkConstants.FULL_REPORT_PATH);

                    // The reply is only logged, and a failure is not retried.
                    request.send(build, new ResponseCallback() {
                        @Override
                        public void onSuccess(String s) {
                            AuthenticationLogUtils.e("fullReport", "onSuccess");
                        }

                        @Override
                        public void onFailure(String s) {
                            AuthenticationLogUtils.e("fullReport", "onFailure");
                        }
                    });
                }
            }
        });

    }

    /**
     * 获取日志文件存储目录
     *
     * @return 日志文件存储目录路径
     */
    public String getLogDir() {
        // The trailing separator matters because writeLog appends the file name straight onto this
        // string, giving <filesDir>/Log/crash_yyyy_MM_dd.log. It needs init to have set context.
        return context.getFilesDir() + File.separator + "Log" + File.separator;
    }

    // 文件时间比较器
    static class FileTimeComparator implements Comparator {

        public int compareByModified(File f1, File f2) {
            // The long difference is reduced to -1, 0 or 1 rather than cast to int, which could
            // overflow and flip the sign for files modified more than about 24.8 days apart.
            long result = f1.lastModified() - f2.lastModified();
            if (result > 0) {
                return 1;
            } else if (result == 0) {
                return 0;
            } else {
                return -1;
            }
        }

        @Override
        public int compare(Object o1, Object o2) {
            // Raw Comparator, so each element is cast to File, and any other type in the array
            // would throw ClassCastException.
            return compareByModified((File) o1, (File) o2);
        }
    }

    // 获取 SD 卡可用空间大小（以 MB 为单位）
    public long getAvailableMb() {
        // Measures external storage, the same volume isSdCardMounted checks.
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();

        // Dividing bytes by 1024 twice gives whole MB, truncated: 2,000,000 free blocks of 4096
        // bytes is 8,192,000,000 bytes, or 7812 MB. Both operands are long, so the product does
        // not overflow as an int would.
        return availableBlocks * blockSize / 1024 / 1024;
    }

    // 获取 SD 卡总容量大小（以 MB 为单位）
    public long getTotalMb() {
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        // Same computation as getAvailableMb but over all blocks, so it includes space already in
        // use.
        return totalBlocks * blockSize / 1024 / 1024;
    }
}
