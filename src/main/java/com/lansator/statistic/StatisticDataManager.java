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
import io.reactivex.e.g;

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
    private io.reactivex.b.b_2 disposables;

    public StatisticDataManager(Context context) {
        this(context, DB_NAME);
    }

    public StatisticDataManager(Context context, String dbName) {
        this.context = context;
        DaoSession daoSession = DatabaseProvider.getDatabase(context, dbName).getDaoSession();
        entityDao = daoSession.getStatisticDataEntityDao();
        disposables = new io.reactivex.b.b_2();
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
        RxDao<StatisticDataEntity, Long> rxDao = new RxDao<>(entityDao, io.reactivex.k.a_2.b());
        io.reactivex.b.c_2 disposable = rxDao.insert(entity)
                .a(io.reactivex.a.b.a_2.a())
                .b(new g<StatisticDataEntity>() {
                    @Override
                    public void a(@NonNull StatisticDataEntity entity) {
                        log(" insert statistic success ："+entity.toString());
                    }
                }, new g<Throwable>() {
                    @Override
                    public void a(Throwable throwable) throws Exception {
                        log(throwable + " insert statistic error");
                    }
                });
        disposables.a(disposable);
    }

    /**
     * 查询统计数据库数据，回调到主线程
     *
     * @param queryListener 查询监听
     */
    public void query(final OnStatisticQueryListener queryListener) {
        Query<StatisticDataEntity> query = entityDao.queryBuilder()
                .limit(100)
                .orderAsc(StatisticDataEntityDao.Properties.SubmitTime)
                .build();
        RxQuery<StatisticDataEntity> rxQuery = new RxQuery<>(query, io.reactivex.k.a_2.b());
        io.reactivex.b.c_2 disposable = rxQuery.list2()
                .c(io.reactivex.a.b.a_2.a())
                .b(new g<List<StatisticDataEntity>>() {
                    @Override
                    public void a(@NonNull List<StatisticDataEntity> entities) {
                        if (queryListener != null) {
                            queryListener.onQueryResult(entities);
                        }
                    }
                }, new g<Throwable>() {
                    @Override
                    public void a(Throwable throwable) throws Exception {
                        if (queryListener != null) {
                            queryListener.onQueryResult(Collections.<StatisticDataEntity>emptyList());
                        }
                    }
                });
        disposables.a(disposable);
    }



    public void clearAll(){
        entityDao.deleteAll();
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy(){
        disposables.M_();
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
        StatisticDataManager.enabled = enabled;
    }
}
