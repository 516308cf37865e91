/*
 * Base for API classes that create Retrofit services and collect every subscription in one
 * CompositeDisposable. When built with a LifecycleOwner context, it observes that lifecycle and,
 * on destroy, disposes all subscriptions and unregisters itself.
 */
package com.lansator.api;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;

import io.reactivex.Observable;

/**
 * 所有API封装类的基类
 */
public class BaseServerApi implements LifecycleObserver {

    private Context context;
    private io.reactivex.disposables.CompositeDisposable disposables;

    public BaseServerApi(Context context) {
        this.context = context;
        disposables = new io.reactivex.disposables.CompositeDisposable();

        // A context that is not a LifecycleOwner gets no automatic cleanup; callers must call
        // destroy or disposeAll themselves.
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(this);
        }
    }

    protected <T> T createService(String baseUrl, Class<T> clazz) {
        // This overload always parses with RawResponseParser.
        return ApiClient.createService(getContext(), baseUrl, new RawResponseParser(), clazz);

    }

    protected <T> T createService(String baseUrl, ResponseParser parser, Class<T> clazz) {
        return ApiClient.createService(context, baseUrl, parser, clazz);
    }

    /**
     * 默认解析方式
     */
    protected <T> void subscribe(Observable<T> o, ApiCallback<T> callback) {
        subscribe(o, null, callback);
    }

    protected <T> void subscribe(Observable<T> o, Object extra, ApiCallback<T> callback) {
        // Adding to the composite lets disposeAll cancel this request along with the others.
        disposables.add(ApiClient.subscribe(o, extra, callback));
    }

    protected <T> void subscribe(Observable<ApiRequestResponse<T>> o, ResponseInterceptor handler, ResponseCallback<T> callback) {
        disposables.add(ApiClient.subscribe(o, handler, callback));
    }

    public void disposeAll() {
        // A disposed CompositeDisposable disposes anything added later at once, so subscriptions
        // made after this call are cancelled immediately.
        disposables.dispose();
    }

    public Context getContext() {
        return context;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        disposeAll();

        if (getContext() instanceof LifecycleOwner) {
            ((LifecycleOwner) getContext()).getLifecycle().removeObserver(this);
        }
    }
}
