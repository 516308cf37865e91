/*
 * Wraps greenDAO insert and save in RxJava Observables. Nothing touches the database until
 * subscription. The write then runs inside a Callable, on the given scheduler when there is one
 * and on the subscribing thread when it is null, and emits the same entity instance that was
 * passed in.
 */
package com.lansator.rxdao;

import org.greenrobot.greendao.AbstractDao;

import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

/**
 * RxJava wrapper over a greenDAO DAO: each call runs on the given scheduler when subscribed and
 * emits the entity it wrote.
 */
public class RxDao<E, K> {

    private final AbstractDao<E, K> dao;
    private final Scheduler scheduler;

    public RxDao(AbstractDao<E, K> dao, Scheduler scheduler) {
        this.dao = dao;
        this.scheduler = scheduler;
    }

    public Observable<E> insert(final E entity) {
        return wrap(new Callable<E>() {
            @Override
            public E call() {
                dao.insert(entity);
                return entity;
            }
        });
    }

    /** inserts a new entity or updates a stored one */
    public Observable<E> save(final E entity) {
        return wrap(new Callable<E>() {
            @Override
            public E call() {
                dao.save(entity);
                return entity;
            }
        });
    }

    private Observable<E> wrap(Callable<E> callable) {
        Observable<E> observable = Observable.fromCallable(callable);
        // fromCallable forwards an exception thrown by the DAO call to subscribers as onError.
        return scheduler != null ? observable.subscribeOn(scheduler) : observable;
    }
}
