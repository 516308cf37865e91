package com.lansator.api;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.annotations.NonNull;
import io.reactivex.y;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.ae;
import okhttp3.w;
import okhttp3.z;

/**
 * web请求
 */
public class ApiClient {
    /**
     * Used whenever no interceptor is passed to buildClient or getClient.
     */
    private static w interceptor = new w() {
        @Override
        public ae intercept(w.a_2 chain) throws IOException {
            return chain.a(chain.a());
        }
    };
    private static z okHttpClient;


    /**
     * Affects only clients built after this call. The shared client keeps the interceptor it was
     * built with.
     */
    public static void setInterceptor(w interceptor) {
        ApiClient.interceptor = interceptor;
    }

    private static z getClient(Context context) {
        return getClient(context, null);
    }

    /**
     * Builds a new client on every call. The same timeOut, in seconds, is passed three times. 10 *
     * 1000 = 10,000 is passed along with the app cache directory. StethoInterceptor is added after
     * the chosen interceptor.
     */
    private static z buildClient(Context context, w interceptor, int timeOut) {
        return new z.a_2()
                .a(timeOut, TimeUnit.SECONDS)
                .c(timeOut, TimeUnit.SECONDS)
                .b(timeOut, TimeUnit.SECONDS)
                .a(interceptor != null ? interceptor : ApiClient.interceptor)
                .b(new StethoInterceptor())
                .a(new okhttp3.c_2(context.getCacheDir(), 10 * 1000))
                .c();
    }

    private static z getClient(Context context, w interceptor) {
        // Built once with 20 and then reused. Later context or interceptor arguments have no
        // effect once it exists.
        if (okHttpClient == null) {
            okHttpClient = buildClient(context, interceptor != null ? interceptor : ApiClient.interceptor, 20);
        }

        return okHttpClient;
    }

    private static retrofit2.n createRetrofit(Context context, ResponseParser parser, String baseUrl) {
        return new retrofit2.n.a_2()
                .a(getClient(context, null))
                .a(baseUrl)
                .a(new GsonConverterFactory(parser))
                .a(retrofit2.a.a.h.a())
                .a();
    }

    /**
     * Unlike the private overload, this builds a separate client every call instead of using the
     * shared one.
     */
    public static retrofit2.n createRetrofit(Context context, ResponseParser parser, String baseUrl, int timeOut) {
        return new retrofit2.n.a_2()
                .a(buildClient(context, null, timeOut))
                .a(baseUrl)
                .a(new GsonConverterFactory(parser))
                .a(retrofit2.a.a.h.a())
                .a();
    }

    /**
     * 通用请求接口
     */
    public static <T> void request(Context context, y<T> o, ApiCallback<T> callback) {
        request(context, o, null, callback);
    }

    public static <T> void request(Context context, y<T> o, Object extra, ApiCallback<T> callback) {
        request(context, null, o, extra, callback);
    }

    public static <T> void request(Fragment fragment, y<T> o, ApiCallback<T> callback) {
        request(fragment, o, null, callback);
    }

    public static <T> void request(Fragment fragment, y<T> o, Object extra, ApiCallback<T> callback) {
        request(fragment.getContext(), fragment, o, extra, callback);
    }


    public static <T> void request(Context context, Fragment fragment, y<T> o, @Nullable final Object extra, ApiCallback<T> callback) {
        // With a null callback nothing is subscribed.
        if (callback == null) return;

        com.trello.rxlifecycle2.c_2 transformer = null;

        // The fragment checks run after the activity check, so when both match, the fragment's
        // transformer is used.
        if (context instanceof RxAppCompatActivity) {
            transformer = ((RxAppCompatActivity) context).a(com.trello.rxlifecycle2.a.a_2.DESTROY);
        }
        if (fragment != null && fragment instanceof com.trello.rxlifecycle2.components.support.c_2) {
            transformer = ((com.trello.rxlifecycle2.components.support.c_2) fragment)
                    .a(com.trello.rxlifecycle2.a.c_2.DESTROY);
        }
        if (fragment != null && fragment instanceof com.trello.rxlifecycle2.components.support.b_2) {
            transformer = ((com.trello.rxlifecycle2.components.support.b_2) fragment)
                    .a(com.trello.rxlifecycle2.a.c_2.DESTROY);
        }


        // extra is passed back to the callback unchanged.
        ApiObserver<T> observer = new ApiObserver<>(callback, extra);

        // The two chains differ only by the lifecycle transformer.
        if (transformer != null) {
            o.c(io.reactivex.k.a_2.b())
                    .f(io.reactivex.k.a_2.b())
                    .a(io.reactivex.a.b.a_2.a())
                    .a(transformer)
                    .d(observer);
        } else {
            o.c(io.reactivex.k.a_2.b())
                    .f(io.reactivex.k.a_2.b())
                    .a(io.reactivex.a.b.a_2.a())
                    .d(observer);
        }
    }

    /**
     * Builds a new Retrofit on each call, but it reuses the shared client.
     */
    public static <T> T createService(Context context, String baseUrl, ResponseParser parser, Class<T> clazz) {
        return ApiClient.createRetrofit(context, parser, baseUrl).a(clazz);
    }

    /**
     * 默认解析方式
     */
    public static <T> io.reactivex.b.c_2 subscribe(y<T> o, ApiCallback<T> callback) {
        return subscribe(o, null, callback);
    }

    /**
     * Success and failure both reach the callback as a response carrying extra. A failure becomes
     * an ApiException with a display message. A null callback is tolerated.
     */
    public static <T> io.reactivex.b.c_2 subscribe(y<T> o, final Object extra, final ApiCallback<T> callback) {
        return o.c(io.reactivex.k.a_2.b())
                .f(io.reactivex.k.a_2.b())
                .a(io.reactivex.a.b.a_2.a())
                .b(new io.reactivex.e.g<T>() {
                    @Override
                    public void a(@NonNull T entity) throws Exception {
                        ApiRequestResponse2<T> resp = new ApiRequestResponse2<>();
                        resp.setData(entity);
                        resp.setExtra(extra);
                        if (callback != null) {
                            callback.onResult(resp);
                        }
                    }
                }, new io.reactivex.e.g<Throwable>() {
                    @Override
                    public void a(@NonNull Throwable throwable) throws Exception {
                        Logger.errorWithCause("response error ---> " + throwable.getMessage(), throwable);
                        ApiRequestResponse2<T> resp = new ApiRequestResponse2<>();
                        ApiException apiException = new ApiException(throwable);
                        resp.setErrorMessage(apiException.getDisplayMessage());
                        resp.setException(apiException);
                        resp.setExtra(extra);
                        if (callback != null) {
                            callback.onResult(resp);
                        }
                    }
                });
    }

    /**
     * 自定义解析方式
     */
    public static <T> io.reactivex.b.c_2 subscribe(y<ApiRequestResponse<T>> o, final ResponseInterceptor handler, final ResponseCallback<T> callback) {
        return o.c(io.reactivex.k.a_2.b())
                .f(io.reactivex.k.a_2.b())
                .a(io.reactivex.a.b.a_2.a())
                .b(new io.reactivex.e.g<ApiRequestResponse<T>>() {
                    @Override
                    public void a(@NonNull ApiRequestResponse<T> resp) throws Exception {
                        resp.checkError();
                        // A handler returning true consumes the response, and the callback is
                        // skipped on both paths.
                        if (handler != null && handler.intercept(resp)) {
                            return;
                        }
                        // callback must not be null in this overload.
                        callback.onResult(resp);
                    }
                }, new io.reactivex.e.g<Throwable>() {
                    @Override
                    public void a(@NonNull Throwable throwable) throws Exception {
                        // The error path fills alert and error instead, and carries no extra.
                        ApiRequestResponse<T> resp = new ApiRequestResponse<>();
                        ApiException apiException = new ApiException(throwable);
                        resp.setAlert(apiException.getDisplayMessage());
                        resp.setError(apiException);
                        if (handler != null && handler.intercept(resp)) {
                            return;
                        }
                        callback.onResult(resp);
                    }
                });
    }
}
