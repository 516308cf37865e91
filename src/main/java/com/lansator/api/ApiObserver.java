/*
 * Adapts an RxJava Observer to an ApiCallback: the emitted value, or the error, becomes one
 * ApiRequestResponse2 tagged with the extra object given at construction.
 */
package com.lansator.api;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands each result of a request to its ApiCallback, with the extra object it was made with. A
 * failure arrives as an ApiException with a message for display.
 */
class ApiObserver<T> implements Observer<T> {

    private final ApiCallback<T> callback;
    private final Object extra;

    ApiObserver(ApiCallback<T> callback, Object extra) {
        this.callback = callback;
        this.extra = extra;
    }

    /**
     * The Disposable is not kept, so this observer cannot cancel its request.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T entity) {
        ApiRequestResponse2<T> resp = new ApiRequestResponse2<>();
        resp.setData(entity);
        resp.setExtra(extra);
        callback.onResult(resp);
    }

    @Override
    public void onError(Throwable throwable) {
        // The raw throwable is logged (in debug mode only) before it is wrapped, since the
        // callback sees only the wrapped ApiException and its display text.
        Logger.errorWithCause("response error ---> " + throwable.getMessage(), throwable);
        ApiRequestResponse2<T> resp = new ApiRequestResponse2<>();
        ApiException apiException = new ApiException(throwable);
        resp.setErrorMessage(apiException.getDisplayMessage());
        resp.setException(apiException);
        resp.setExtra(extra);
        callback.onResult(resp);
    }

    /**
     * Completion carries no result; the callback hears only from onNext and onError.
     */
    @Override
    public void onComplete() {
    }
}
