/*
 * Wraps the DaoManager for a database name, falling back to DEFAULT_DB_NAME when the name is null
 * or empty. Each getInstance call makes a new wrapper, but DaoManagerFactory returns one shared
 * manager per name.
 */
package com.lansator.bst.common.statistics;

import android.content.Context;
import android.text.TextUtils;

import com.lansator.bst.model.common.DaoSession;

/**
 * Access to a statistics database's session. An empty name means the app's statistics database,
 * which also holds the online-time records.
 */
public final class DaoHelper {

    public static final String DEFAULT_DB_NAME = "statistic.db";

    private final DaoManager manager;

    private DaoHelper(DaoManager manager) {
        this.manager = manager;
    }

    public static DaoHelper getInstance(Context context, String dbName) {
        return new DaoHelper(DaoManagerFactory.create(context, TextUtils.isEmpty(dbName) ? DEFAULT_DB_NAME : dbName));
    }

    public DaoSession getDaoSession() {
        return manager.getSession();
    }
}
