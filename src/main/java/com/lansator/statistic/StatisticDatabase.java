/*
 * Opens one greenDAO database by name, lazily, using the application context, and hands out a
 * single cached DaoSession from it. getDaoSession builds the DaoMaster on first use. clearSession
 * drops the session so that the next call builds a fresh one from the same master.
 */
package com.lansator.statistic;

import android.content.Context;

import com.lansator.statistic.model.DaoMaster;
import com.lansator.statistic.model.DaoSession;

import org.greenrobot.greendao.query.QueryBuilder;

public class StatisticDatabase {
    private static final String TAG = "b";
    private Context appContext;
    private String dbName;
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private DaoMaster.DevOpenHelper devOpenHelper;

    public void setAppContext(Context appContext) {
        this.appContext = appContext;
    }

    public StatisticDatabase(Context context, String dbName) {
        // The application context is kept so that the database does not hold onto an activity.
        this.appContext = context.getApplicationContext();
        this.dbName = dbName;
    }
    public DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(appContext, dbName, null);
            daoMaster = new DaoMaster(helper.getWritableDatabase());
        }
        return daoMaster;
    }
    public DaoSession getDaoSession() {
        if (daoSession == null) {
            if (daoMaster == null) {
                daoMaster = getDaoMaster();
            }
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }
    public void enableSqlLogging() {
        // These are static greenDAO flags, so they turn on SQL and value logging for every query
        // builder in the process, not only for this database.
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
    }
    public void closeAll() {
        closeHelper();
        clearSession();
    }
    public void closeHelper() {
        if (devOpenHelper != null) {
            devOpenHelper.close();
            devOpenHelper = null;
        }
    }
    public void clearSession() {
        if (daoSession != null) {
            daoSession.clear();
            daoSession = null;
        }
    }
}
