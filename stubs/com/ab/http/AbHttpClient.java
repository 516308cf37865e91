// Stand-in for AndBase com.ab.http.AbHttpClient: GET/POST through OkHttp, the listener called on the main thread (onStart, onSuccess or onFailure, onFinish).
package com.ab.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class AbHttpClient<T> {

    /** the app-wide hook, set once at start (read through AbHttpUtil.sInterceptor) */
    public static HttpInterceptor sInterceptor;

    private static final OkHttpClient BASE = new OkHttpClient();

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Call> calls = new ArrayList<Call>();
    private int timeout = 10000;

    public AbHttpClient(Context context) {
        this.context = context;
    }

    public void get(String url, AbHttpResponseListener listener) {
        get(url, new AbRequestParams(), listener);
    }

    /** the parameters are appended to the URL's query */
    public void get(String url, AbRequestParams params, AbHttpResponseListener listener) {
        if (sInterceptor != null && sInterceptor.onRequest(url, params)) {
            return;
        }
        String query = params.getParamString();
        if (query.length() > 0) {
            url += (url.indexOf('?') < 0 ? "?" : "&") + query;
        }
        send(new Request.Builder().url(url).build(), listener);
    }

    /** GET whose JSON answer reaches the listener parsed into clazz */
    public void get(String url, MyAbStringHttpResponseListener<T> listener, Class<? extends T> clazz) {
        listener.type = clazz;
        get(url, listener);
    }

    /** the parameters go as a form, multipart when they hold files */
    public void post(String url, AbRequestParams params, AbHttpResponseListener listener) {
        if (sInterceptor != null && sInterceptor.onRequest(url, params)) {
            return;
        }
        RequestBody body = new ProgressBody(params.toRequestBody(), listener);
        send(new Request.Builder().url(url).post(body).build(), listener);
    }

    /** connect, read and write timeout in milliseconds */
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    /** cancels the requests still running; their listeners hear nothing more */
    public void cancelAll() {
        synchronized (calls) {
            for (Call call : calls) {
                call.cancel();
            }
            calls.clear();
        }
    }

    private void send(Request request, final AbHttpResponseListener listener) {
        OkHttpClient.Builder builder = BASE.newBuilder()
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS);
        if (sInterceptor != null) {
            builder.addInterceptor(sInterceptor);
        }
        Call call = builder.build().newCall(request);
        synchronized (calls) {
            calls.add(call);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart();
            }
        });
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(call, listener, 0, e.getMessage(), e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        fail(call, listener, response.code(), response.body().string(),
                                new IOException("HTTP " + response.code() + " " + response.message()));
                    } else if (listener instanceof AbFileHttpResponseListener) {
                        deliver(call, listener, false, true, response.code(), save(response), null);
                    } else {
                        String content = response.body().string();
                        boolean kept = sInterceptor != null && sInterceptor.onResponse(true, content);
                        deliver(call, listener, kept, true, response.code(), kept ? null : listener.parse(content), null);
                    }
                } catch (IOException e) {
                    fail(call, listener, response.code(), e.getMessage(), e);
                } finally {
                    response.close();
                }
            }
        });
    }

    /** the response body written to a file in the cache folder, named after the URL's last segment */
    private File save(Response response) throws IOException {
        List<String> segments = response.request().url().pathSegments();
        String name = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
        File file = new File(context.getCacheDir(), name.length() > 0 ? name : "download");
        BufferedSink sink = Okio.buffer(Okio.sink(file));
        try {
            sink.writeAll(response.body().source());
        } finally {
            sink.close();
        }
        return file;
    }

    private void fail(Call call, AbHttpResponseListener listener, int statusCode, String content, Throwable error) {
        boolean kept = !call.isCanceled() && sInterceptor != null && sInterceptor.onResponse(false, content);
        deliver(call, listener, kept, false, statusCode, content, error);
    }

    /** reports the outcome on the main thread; what the interceptor kept reaches the listener only as onFinish */
    private void deliver(final Call call, final AbHttpResponseListener listener, final boolean kept, final boolean success,
                         final int statusCode, final Object result, final Throwable error) {
        synchronized (calls) {
            calls.remove(call);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (call.isCanceled()) {
                    return;
                }
                if (!kept && success) {
                    listener.success(statusCode, result);
                } else if (!kept) {
                    listener.onFailure(statusCode, (String) result, error);
                }
                listener.onFinish();
            }
        });
    }

    /** passes the request body on and reports the bytes written to the listener's onProgress */
    private final class ProgressBody extends RequestBody {
        private final RequestBody body;
        private final AbHttpResponseListener listener;

        ProgressBody(RequestBody body, AbHttpResponseListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    final int sent = (int) written;
                    if (total > 0) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onProgress(sent, (int) total);
                            }
                        });
                    }
                }
            });
            body.writeTo(counting);
            counting.flush();
        }
    }
}
