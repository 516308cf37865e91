/*
 * Sends GET and POST requests through one shared OkHttp client and delivers the results to an
 * HttpCallback. A call to get or post can first add common device and user fields. It then builds
 * the OkHttp request and wraps the caller's callback in a ResponseCallback that parses the body
 * with the JsonParser2 parser. Finally it submits a RequestTask to a cached thread pool. While
 * they run, tasks are recorded per request tag in pendingRequests, so cancel(tag) can stop the
 * running calls of one tag. The callback methods run on the main thread, because ResponseCallback
 * posts through a main-looper Handler.
 */
package com.lansator.sportsapp.http;

import android.content.Context;
import android.support.annotation.NonNull;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.json.GsonJsonParser;
import com.lansator.sportsapp.json.JsonParser2;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.util.KeyboardUtil;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class HttpManager {

    /**
     * Error codes passed to HttpCallback.onError: SERVER_ERROR for any transport or HTTP failure,
     * PARSER_ERROR when the body cannot be turned into the requested type.
     */
    public static final String SERVER_ERROR = "server_error";
    private static final String EMPTY = "";
    public static final String NETWORK_ERROR = "network_error";
    public static final String PARSER_ERROR = "parser_error";
    private OkHttpClient client;
    private ExecutorService executor = Executors.newCachedThreadPool();
    private static volatile HttpManager instance;
    /**
     * Maps each request tag to the tasks submitted with it; submit adds entries, FutureTask.done
     * removes finished tasks, and cancel reads them.
     */
    private Map<Object, Set<RequestTask>> pendingRequests = new ConcurrentHashMap<>();

    private JsonParser2 parser = new GsonJsonParser();

    private HttpManager() {
        // Connecting and writing time out after 10 s and reading after 30 s; the Stetho network
        // interceptor sees each request and response as sent on the wire.
        client = new OkHttpClient.Builder()
                .connectTimeout(10L, TimeUnit.SECONDS)
                .writeTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .addNetworkInterceptor(new StethoInterceptor())
                .build();
    }

    public static HttpManager getInstance() {
        if (instance == null) {
            synchronized (HttpManager.class) {
                instance = new HttpManager();
            }
        }

        return instance;
    }

    public static String buildUrl(String url, RequestParams params) {
        if (params != null) {
            String paramsString = params.toQueryString();
            if (!url.contains("?")) {
                url += "?" + paramsString;
            } else {
                url += "&" + paramsString;
            }
        }
        return url;
    }

    /**
     * Adapts an HttpCallback to the ResponseCallback that RequestTask reports to; both methods run
     * on the main thread, and a null callback means the result is dropped.
     */
    @NonNull
    private <T> ResponseCallback createCallback(final long requestId, final Type type, final HttpCallback<T> callback) {
        return new ResponseCallback() {

            @Override
            public void onSuccess(Call call, String body) {
                if (callback == null) return;
                try {
                    // With no target type the raw body string is passed as T, so a null type only
                    // fits an HttpCallback<String>.
                    if (type == null) {
                        callback.onSuccess(requestId, (T) body, body);
                    } else {
                        Object parseObject = parser.parse(body, type);
                        if (parseObject != null) {
                            callback.onSuccess(requestId, (T) parseObject, body);
                        } else {
                            // A null parse result counts as a parse error, just like a thrown one.
                            callback.onError(requestId, PARSER_ERROR, body);
                        }
                    }
                } catch (Exception e) {
                    // Any exception here, including one thrown from the caller's own onSuccess, is
                    // reported as PARSER_ERROR with the raw body.
                    e.printStackTrace();
                    callback.onError(requestId, PARSER_ERROR, body);
                }
            }

            @Override
            public void onFailure(Call call, IOException ex) {
                if (ex != null)
                    ex.printStackTrace();
                if (callback == null) return;
                // An offline device, a non-2xx status, a cancelled call and an I/O error all reach
                // the caller as SERVER_ERROR, with no response text.
                callback.onError(requestId, SERVER_ERROR, SERVER_ERROR);
            }
        };
    }

    /**
     * Convenience form that always adds the common fields.
     */
    public <T> void get(Context context, long requestId, Object tag, String url, RequestParams params, Type type, HttpCallback<T> callback) {
        get(context, requestId, tag, url, params, type, true, callback);
    }

    public <T> void get(Context context, long requestId, Object tag, String url, RequestParams params, Type type, boolean isNeedInitParams, HttpCallback<T> callback) {

        RequestConfig config = new RequestConfig.RequestConfigBuilder()
                .setRequestId(requestId)
                .setContext(context)
                .build();
        // Common fields are added before buildUrl so that they end up in the query string.
        if (isNeedInitParams) {
            addCommonParams(context, params);
        }

        // The tag set here is what cancel(tag) later matches against.
        Request.Builder builder = new Request.Builder()
                .get()
                .url(buildUrl(url, params))
                .tag(tag);

        execute(config, builder.build(), type, callback);
    }

    /**
     * Convenience form that always adds the common fields.
     */
    public <T> void post(Context context, long requestId, Object tag, String url, RequestParams params, Type type, HttpCallback<T> callback) {
        post(context, requestId, tag, url, params, type, true, callback);
    }

    public <T> void post(Context context, long requestId, Object tag, String url, RequestParams params, Type type, boolean isNeedInitParams, HttpCallback<T> callback) {

        RequestConfig config = new RequestConfig.RequestConfigBuilder()
                .setRequestId(requestId)
                .setContext(context)
                .build();
        if (isNeedInitParams) {
            addCommonParams(context, params);
        }

        Request.Builder builder = new Request.Builder();

        // Without params no body is set, so OkHttp's default GET method is used instead of POST.
        if (params != null) {
            // toRequestBody picks multipart when files are present and form encoding otherwise.
            builder.post(params.toRequestBody());
        }

        execute(config, builder.url(url)
                .tag(tag).build(), type, callback);
    }

    /**
     * Adds fields read from AppConfig, AppState, the app's package info and LoginChecker to
     * params, under the keys the server expects.
     */
    private void addCommonParams(Context context, RequestParams params) {

        if (params == null) {
            params = new RequestParams();
        }

        // Any exception stops the filling part-way and is only logged, so the request still goes
        // out with whatever fields were added.
        try {
            params.put("client", AppConfig.pageSizeCode);
            params.put("device", String.valueOf(AppState.sortMode));
            params.put("nodeId", AppConfig.sportsDomain);
            params.put("version", String.valueOf(KeyboardUtil.getPackageInfo(context).versionCode));
            params.put("versionCode", String.valueOf(KeyboardUtil.getPackageInfo(context).versionCode));
            params.put("versionName", KeyboardUtil.getPackageInfo(context).versionName);
            params.put("serial", LoginChecker.getDeviceId(context));
            params.put("app", AppConfig.sportType);
            params.put("packageChanel", com.umeng.a.a_2.b(context));
            params.put("lang", AppConfig.selectedId);

            String pwd = "";
            String memberId = "";
            // Signed-out requests send memberId as an empty string.
            if (LoginChecker.isLoggedIn()) {
                User user = MyApplication.getCurrentUser();
                memberId = String.valueOf(user.getMemberId());
                pwd = user.getCryptoCer();
            }

            params.put("memberId", memberId);
            params.put("", pwd);
            params.put("source", "Android");
            params.put("", AppState.isSensitiveData() ? "1" : "0");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Public entry for a prebuilt Request: only the id and the context are taken from config, the
     * id to label the callback and the context for RequestTask's network check.
     */
    public <T> void execute(RequestConfig config, Request request, Type type, HttpCallback<T> callback) {

        ResponseCallback useCaseCallback = createCallback(config.getRequestId(), type, callback);
        submit(config.getContext(), request, useCaseCallback);
    }

    public void submit(Context context, Request request, ResponseCallback callback) {

        final RequestTask task = new RequestTask(context, client, request, callback);
        // Untagged requests are not tracked and so cannot be cancelled.
        if (request != null && request.tag() != null) {
            Set<RequestTask> taskSet = pendingRequests.get(request.tag());
            if (taskSet == null) {
                taskSet = new CopyOnWriteArraySet<>();
            }
            taskSet.add(task);
            pendingRequests.put(request.tag(), taskSet);
        }

        // FutureTask.done runs when the task finishes, fails or is cancelled, and drops it from
        // its tag's set so that cancel only sees outstanding tasks.
        executor.submit(new FutureTask<Boolean>(task) {
            @Override
            protected void done() {
                if (request != null && request.tag() != null) {
                    Set<RequestTask> taskSet = pendingRequests.get(request.tag());
                    if (taskSet != null && !taskSet.isEmpty()) {
                        taskSet.remove(task);
                    }
                }
            }
        });
    }

    /**
     * Cancels the OkHttp call of each tracked task with this tag; a task that has not yet created
     * its call is not stopped, and a cancelled call still reports SERVER_ERROR to its callback.
     */
    public void cancel(Object tag) {
        if (tag == null) return;
        Set<RequestTask> taskSet = pendingRequests.get(tag);
        if (taskSet != null && !taskSet.isEmpty()) {
            for (RequestTask task : taskSet) {
                task.cancel(tag);
            }
        }
    }
}
