/*
 * Wraps a greenDAO query so that list() returns an Observable that runs the query when subscribed.
 * It uses subscribeOn with the scheduler when one is given, and the subscribing thread when the
 * scheduler is null.
 */
package com.lansator.rxdao;

import org.greenrobot.greendao.query.Query;

import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

/**
 * RxJava wrapper over a greenDAO query: the query runs on the given scheduler when subscribed.
 */
public class RxQuery<E> {

    private final Query<E> query;
    private final Scheduler scheduler;

    public RxQuery(Query<E> query, Scheduler scheduler) {
        this.query = query;
        this.scheduler = scheduler;
    }

    /** emits all rows of the query as one list */
    public Observable<List<E>> list() {
        Observable<List<E>> observable = Observable.fromCallable(new Callable<List<E>>() {
            @Override
            public List<E> call() {
                // A greenDAO query belongs to the thread that built it; this thread gets its own copy.
                return query.forCurrentThread().list();
            }
        });
        // Each subscription runs the query again and emits a fresh list, because fromCallable
        // calls the Callable on every subscribe.
        return scheduler != null ? observable.subscribeOn(scheduler) : observable;
    }
}
