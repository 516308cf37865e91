/*
 * Records statistic entities in a local greenDAO database and reads them back without blocking the
 * main thread. Each instance takes its DAO from the session that DatabaseProvider returns for the
 * database name. Inserts and queries run on the RxJava io scheduler and deliver their results on
 * the Android main thread. Every subscription goes into one CompositeDisposable, which destroy
 * disposes; for an AppCompatActivity context this happens on its own at ON_DESTROY.
 */
package com.lansator.statistic;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.lansator.rxdao.RxDao;
import com.lansator.rxdao.RxQuery;
import com.lansator.statistic.model.DaoSession;
import com.lansator.statistic.model.OnStatisticQueryListener;
import com.lansator.statistic.model.StatisticDataEntity;
import com.lansator.statistic.model.StatisticDataEntityDao;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.query.Query;

/**
 * <b>功能描述：</b>统计数据管理类<br>
 */
public class StatisticDataManager implements LifecycleObserver {
    /**
     * 统计数据库名：statisticData.db
     */
    private static final String DB_NAME = "statisticData.db";

    private static final String TAG = "statistic";

    /**
     * 是否打印Debug统计信息
     */
    public static boolean enabled = false;
    private Context context;
    private StatisticDataEntityDao entityDao;
    /**
     * Holds every insert and query subscription so that destroy can cancel them together; once it
     * is disposed, any subscription added later is disposed as soon as it is added.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;

    public StatisticDataManager(Context context) {
        this(context, DB_NAME);
    }

    public StatisticDataManager(Context context, String dbName) {
        this.context = context;
        DaoSession daoSession = DatabaseProvider.getDatabase(context, dbName).getDaoSession();
        entityDao = daoSession.getStatisticDataEntityDao();
        disposables = new io.reactivex.disposables.CompositeDisposable();
        // Only an AppCompatActivity context registers this observer; with any other context the
        // caller must call destroy itself to dispose the subscriptions.
        if (context instanceof AppCompatActivity){
            ((AppCompatActivity)context).getLifecycle().addObserver(this);
        }
    }

    /**
     * 插入统计数据
     *
     * @param entity 统计实体
     */
    public void insert(StatisticDataEntity entity) {
        // A new RxDao wraps the shared DAO on each call, so the insert runs on the io scheduler
        // while its outcome is observed on the main thread.
        RxDao<StatisticDataEntity, Long> rxDao = new RxDao<>(entityDao, io.reactivex.schedulers.Schedulers.io());
        io.reactivex.disposables.Disposable disposable = rxDao.insert(entity)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StatisticDataEntity>() {
                    @Override
                    public void accept(@NonNull StatisticDataEntity entity) {
                        log(" insert statistic success ："+entity.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are only logged, and only while enabled is true; the caller is
                        // never told that an insert failed.
                        log(throwable + " insert statistic error");
                    }
                });
        disposables.add(disposable);
    }

    /**
     * 查询统计数据库数据，回调到主线程
     *
     * @param queryListener 查询监听
     */
    public void query(final OnStatisticQueryListener queryListener) {
        // Takes at most 100 rows ordered by submit_time ascending; the column is TEXT, so the
        // order is string order and "10" sorts before "9".
        Query<StatisticDataEntity> query = entityDao.queryBuilder()
                .limit(100)
                .orderAsc(StatisticDataEntityDao.Properties.SubmitTime)
                .build();
        RxQuery<StatisticDataEntity> rxQuery = new RxQuery<>(query, io.reactivex.schedulers.Schedulers.io());
        io.reactivex.disposables.Disposable disposable = rxQuery.list()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<StatisticDataEntity>>() {
                    @Override
                    public void accept(@NonNull List<StatisticDataEntity> entities) {
                        // The list arrives on the main thread; a null listener simply drops it.
                        if (queryListener != null) {
                            queryListener.onQueryResult(entities);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (queryListener != null) {
                            // On error the listener still gets a call, with an empty list, so it
                            // cannot tell a failed query from an empty table.
                            queryListener.onQueryResult(Collections.<StatisticDataEntity>emptyList());
                        }
                    }
                });
        disposables.add(disposable);
    }



    public void clearAll(){
        // Unlike insert and query, this runs synchronously on the calling thread, and it removes
        // every row, not only the rows last queried.
        entityDao.deleteAll();
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy(){
        disposables.dispose();
    }

    private void log(String message) {
        if (enabled) {
            Log.d(TAG, message);
        }
    }

    /**
     * 开启/关闭统计SDK调试打印
     */
    public static void setEnabled(boolean enabled) {
        // Sets the static flag that every instance shares, so it turns logging on or off for all
        // managers at once.
        StatisticDataManager.enabled = enabled;
    }
}
