/*
 * Returns a transformer that subscribes upstream on the io scheduler and delivers results on the
 * Android main thread.
 */
package com.lansator.bst.image;

import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observable;

/**
 * 调度者共用
 */

public class RxSchedulers {

    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // It is applied with compose(), so the same transformer works for an Observable of
                // any type T.
                return upstream
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            }
        };
    }
}
