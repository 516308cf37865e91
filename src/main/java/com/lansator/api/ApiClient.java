/*
 * Builds Retrofit services backed by OkHttp and runs RxJava observables off the main thread,
 * delivering results on it. Services from createService share one lazily built client with a
 * 20-second timeout, while the timeout overload of createRetrofit builds its own client; all
 * clients share one disk cache. The request overloads subscribe through an ApiObserver, bound to
 * an Rx activity or fragment lifecycle when one is given. The subscribe overloads wrap values and
 * errors into response objects for a callback and return the Disposable so callers can cancel.
 */
package com.lansator.api;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.annotations.NonNull;
import io.reactivex.Observable;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * web请求
 */
public class ApiClient {
    /**
     * The default interceptor passes each request on unchanged; setInterceptor replaces it.
     */
    private static Interceptor interceptor = new Interceptor() {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            return chain.proceed(chain.request());
        }
    };
    private static OkHttpClient okHttpClient;
    private static okhttp3.Cache cache;

    /**
     * Synchronized so that concurrent first calls create only one Cache over the same directory.
     */
    private static synchronized okhttp3.Cache getCache(Context context) {
        if (cache == null) {
            cache = new okhttp3.Cache(context.getCacheDir(), 10 * 1000);
        }
        return cache;
    }


    /**
     * Only clients built afterwards use the new interceptor; an already built shared client keeps
     * the one it was created with.
     */
    public static void setInterceptor(Interceptor interceptor) {
        ApiClient.interceptor = interceptor;
    }

    private static OkHttpClient getClient(Context context) {
        return getClient(context, null);
    }

    /**
     * Builds a new client on every call. The same timeOut, in seconds, is passed three times. All
     * clients share one cache of 10 * 1000 = 10,000 in the app cache directory. StethoInterceptor is
     * added after the chosen interceptor.
     */
    private static OkHttpClient buildClient(Context context, Interceptor interceptor, int timeOut) {
        return new OkHttpClient.Builder()
                .connectTimeout(timeOut, TimeUnit.SECONDS)
                .writeTimeout(timeOut, TimeUnit.SECONDS)
                .readTimeout(timeOut, TimeUnit.SECONDS)
                .addInterceptor(interceptor != null ? interceptor : ApiClient.interceptor)
                .addNetworkInterceptor(new StethoInterceptor())
                .cache(getCache(context))
                .build();
    }

    private static OkHttpClient getClient(Context context, Interceptor interceptor) {
        // The client is built lazily once, so the interceptor argument only matters on the first
        // call; later calls return the stored client whatever they pass.
        if (okHttpClient == null) {
            okHttpClient = buildClient(context, interceptor != null ? interceptor : ApiClient.interceptor, 20);
        }

        return okHttpClient;
    }

    private static retrofit2.Retrofit createRetrofit(Context context, ResponseParser parser, String baseUrl) {
        return new retrofit2.Retrofit.Builder()
                .client(getClient(context, null))
                .baseUrl(baseUrl)
                .addConverterFactory(new GsonConverterFactory(parser))
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Unlike the private overload, each call gets a fresh client with the given timeout in
     * seconds, though the disk cache is still shared.
     */
    public static retrofit2.Retrofit createRetrofit(Context context, ResponseParser parser, String baseUrl, int timeOut) {
        return new retrofit2.Retrofit.Builder()
                .client(buildClient(context, null, timeOut))
                .baseUrl(baseUrl)
                .addConverterFactory(new GsonConverterFactory(parser))
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * 通用请求接口
     */
    public static <T> void request(Context context, Observable<T> o, ApiCallback<T> callback) {
        // The context-only overloads pass a null fragment, so only an Rx activity context can bind
        // the lifecycle.
        request(context, o, null, callback);
    }

    public static <T> void request(Context context, Observable<T> o, Object extra, ApiCallback<T> callback) {
        request(context, null, o, extra, callback);
    }

    public static <T> void request(Fragment fragment, Observable<T> o, ApiCallback<T> callback) {
        request(fragment, o, null, callback);
    }

    public static <T> void request(Fragment fragment, Observable<T> o, Object extra, ApiCallback<T> callback) {
        request(fragment.getContext(), fragment, o, extra, callback);
    }


    public static <T> void request(Context context, Fragment fragment, Observable<T> o, @Nullable final Object extra, ApiCallback<T> callback) {
        // With no callback nothing is subscribed, so a cold observable such as a Retrofit call
        // never sends its request.
        if (callback == null) return;

        com.trello.rxlifecycle2.LifecycleTransformer transformer = null;

        // Later matches overwrite earlier ones: an Rx fragment's binding replaces the activity's,
        // and the dialog fragment check runs last. The transformer ends the stream on DESTROY, so
        // no result is delivered after that event.
        if (context instanceof RxAppCompatActivity) {
            transformer = ((RxAppCompatActivity) context).bindUntilEvent(com.trello.rxlifecycle2.android.ActivityEvent.DESTROY);
        }
        if (fragment != null && fragment instanceof com.trello.rxlifecycle2.components.support.RxFragment) {
            transformer = ((com.trello.rxlifecycle2.components.support.RxFragment) fragment)
                    .bindUntilEvent(com.trello.rxlifecycle2.android.FragmentEvent.DESTROY);
        }
        if (fragment != null && fragment instanceof com.trello.rxlifecycle2.components.support.RxDialogFragment) {
            transformer = ((com.trello.rxlifecycle2.components.support.RxDialogFragment) fragment)
                    .bindUntilEvent(com.trello.rxlifecycle2.android.FragmentEvent.DESTROY);
        }


        ApiObserver<T> observer = new ApiObserver<>(callback, extra);

        // Both branches subscribe on the io scheduler and observe on the main thread; they differ
        // only in the lifecycle binding.
        if (transformer != null) {
            o.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(transformer)
                    .subscribe(observer);
        } else {
            o.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }
    }

    /**
     * This uses the shared client, so the timeout and interceptor are those of the first client
     * built.
     */
    public static <T> T createService(Context context, String baseUrl, ResponseParser parser, Class<T> clazz) {
        return ApiClient.createRetrofit(context, parser, baseUrl).create(clazz);
    }

    /**
     * 默认解析方式
     */
    public static <T> io.reactivex.disposables.Disposable subscribe(Observable<T> o, ApiCallback<T> callback) {
        return subscribe(o, null, callback);
    }

    public static <T> io.reactivex.disposables.Disposable subscribe(Observable<T> o, final Object extra, final ApiCallback<T> callback) {
        return o.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<T>() {
                    @Override
                    public void accept(@NonNull T entity) throws Exception {
                        // On success the value becomes the response data, and extra is copied in
                        // unchanged.
                        ApiRequestResponse2<T> resp = new ApiRequestResponse2<>();
                        resp.setData(entity);
                        resp.setExtra(extra);
                        if (callback != null) {
                            callback.onResult(resp);
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Errors are logged, then turned into a response that carries
                        // ApiException's user-facing message, the wrapper itself and the same
                        // extra.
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
    public static <T> io.reactivex.disposables.Disposable subscribe(Observable<ApiRequestResponse<T>> o, final ResponseInterceptor handler, final ResponseCallback<T> callback) {
        return o.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<ApiRequestResponse<T>>() {
                    @Override
                    public void accept(@NonNull ApiRequestResponse<T> resp) throws Exception {
                        // If checkError throws, RxJava's lambda observer disposes and hands the
                        // exception to the error consumer below, so it reaches the callback as a
                        // failed response.
                        resp.checkError();
                        // An interceptor returning true consumes the response and the callback is
                        // not called; the callback must be non-null in this overload.
                        if (handler != null && handler.intercept(resp)) {
                            return;
                        }
                        callback.onResult(resp);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // A failure is rebuilt as a fresh response, with the display message as
                        // alert and the wrapper as error, then goes through the same interceptor
                        // check.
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
