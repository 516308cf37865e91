/*
 * Provides a reusable transformer that subscribes upstream work on the RxJava io scheduler and
 * delivers results on the Android main thread.
 */
package com.lansator.util;

import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observable;

public class RxTransformers {

    /**
     * 在常用的调度器上安排一个可观察对象
     */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // subscribeOn moves subscription and emission onto an io thread, and observeOn
                // moves downstream callbacks onto the main thread.
                return upstream
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            }
        };
    }

}
