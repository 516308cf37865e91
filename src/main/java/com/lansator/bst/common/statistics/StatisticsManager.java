/*
 * Records analytics events into a local "statistic.db" table and reads them back in batches.
 * buildAndRecord stamps each event with time, user and app version, then passes it to insertEvent.
 * insertEvent writes on the IO scheduler and logs the outcome on the main thread. loadEvents reads
 * the oldest rows the same way and hands them to a callback. Every async subscription goes into
 * one CompositeDisposable, which is disposed when the owning AppCompatActivity reaches ON_DESTROY.
 * The static helpers create a fresh manager for each event.
 */
package com.lansator.bst.common.statistics;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.lansator.bst.model.common.DaoSession;
import com.lansator.bst.model.common.StatisticsEventInfo;
import com.lansator.bst.model.common.StatisticsEventInfoDao;
import com.lansator.rxdao.RxDao;
import com.lansator.rxdao.RxQuery;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.DateUtil;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.KeyboardUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

import org.greenrobot.greendao.query.Query;

public class StatisticsManager implements LifecycleObserver {
    private static final String TAG = StatisticsManager.class.getSimpleName();
    private static final String DB_NAME = "statistic.db";

    private Context context;

    private StatisticsEventInfoDao eventDao;

    private CompositeDisposable disposables;

    public StatisticsManager(Context context) {
        this.context = context;

        // Each constructor call asks DaoManagerFactory for a manager for the same database name
        // and takes the event DAO from its session.
        DaoManager daoManager = DaoManagerFactory.create(context, DB_NAME);
        DaoSession session = daoManager.getSession();
        eventDao = session.getStatisticsEventInfoDao();

        disposables = new CompositeDisposable();

        // Only an AppCompatActivity context registers for lifecycle callbacks. With any other
        // context, destroy runs only if the caller invokes it.
        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).getLifecycle().addObserver(this);
        }
    }

    /**
     * 构建 埋点信息
     *
     * @param productId 产品 id
     * @param type      记录类型
     * @param desc      描述信息
     */
    public void buildAndRecord(String productId, String type, String desc) {
        long currentTimeMillis = System.currentTimeMillis();
        // Whole seconds, truncated: for example 12345 ms becomes "12".
        String timestamp = String.valueOf(currentTimeMillis / 1000);
        String time = DateUtil.format(currentTimeMillis, "yyyy/MM/dd HH:mm");

        UserManager userManager = UserManager.getInstance();
        // The member id fills both the uid and userId fields below.
        String uid = userManager.getUser(context).getMemberId();
        String versionCode = String.valueOf(KeyboardUtil.getPackageInfo(context).versionCode);
        String versionName = String.valueOf(KeyboardUtil.getPackageInfo(context).versionName);

        StatisticsEventInfo entity = new StatisticsEventInfo();
        entity.setProductId(productId);
        entity.setType(type);
        entity.setDesc(desc);
        entity.setSource(AppConfig.sportType);
        entity.setVersionCode(versionCode);
        entity.setVersionName(versionName);
        entity.setTime(time);
        entity.setTimestamp(timestamp);
        entity.setUid(uid);
        entity.setUserId(uid);

        //保存记录
        insertEvent(entity);
    }

    /**
     * 插入一条 event
     */
    public void insertEvent(StatisticsEventInfo entity) {
        // RxDao runs the insert on Schedulers.io(), and observeOn moves both callbacks to the main
        // thread. Errors are only logged, so a failed insert never reaches the caller.
        Disposable disposable = new RxDao<>(eventDao, Schedulers.io())
                .insert(entity)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StatisticsEventInfo>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull StatisticsEventInfo entity) {
                        Logger.info(TAG, entity.getType() + " insert statistic success");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.info(TAG, throwable + " insert statistic error");
                    }
                });
        // Keeping the disposable lets destroy stop the callbacks if the activity dies before the
        // insert finishes.
        disposables.add(disposable);
    }

    /**
     * 按 id 升序查询最多 100 条 event
     */
    public void loadEvents(final QueryCallback callback) {
        // Oldest first by id, capped at 100. Repeated calls without deleting return the same first
        // 100 rows.
        Query<StatisticsEventInfo> query = eventDao
                .queryBuilder()
                .limit(100)
                .orderAsc(StatisticsEventInfoDao.Properties.Id)
                .build();

        Disposable disposable = new RxQuery<>(query, Schedulers.io())
                .list()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<StatisticsEventInfo>>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull List<StatisticsEventInfo> list) {
                        if (callback != null) {
                            callback.onLoaded(list);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On a query error the callback still fires, with an empty list, so a
                        // caller cannot tell a failure from an empty table.
                        if (callback != null) {
                            callback.onLoaded(Collections.<StatisticsEventInfo>emptyList());
                        }
                    }
                });
        disposables.add(disposable);
    }

    /**
     * 清空所有 event
     */
    public void clearEvents() {
        // Runs synchronously on the calling thread, unlike insert and load. It removes every row,
        // including rows loadEvents has not returned yet.
        eventDao.deleteAll();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        // Once disposed, the composite disposes anything added later at once, so later insertEvent
        // or loadEvents calls on this manager deliver nothing.
        disposables.dispose();
    }

    /**
     * 记录一条 event
     *
     * @param type    记录类型
     * @param desc    描述信息
     */
    public static void recordDefault(@Nonnull Context context, String type, String desc) {
        // Uses "0" as the product id for events that have no product.
        recordEvent(context, "0", type, desc);
    }

    /**
     * 记录一条 event
     */
    public static void recordEvent(Context context, String productId, String type, String desc) {
        // A null context silently drops the event.
        if (context == null) {
            return;
        }
        //记录
        StatisticsManager manager = new StatisticsManager(context);
        manager.buildAndRecord(productId, type, desc);
    }

    /**
     * Receives the loaded rows on the main thread, or an empty list after a failure.
     */
    public interface QueryCallback {
        void onLoaded(List<StatisticsEventInfo> infoList);
    }
}
