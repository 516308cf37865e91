/*
 * Keeps one StatisticDatabase per name in a static map, creating it on first request.
 */
package com.lansator.statistic;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * One StatisticDatabase per database name, shared by the whole process.
 */
public final class DatabaseProvider {

    private static final Map<String, StatisticDatabase> DATABASES = new HashMap<>();

    private DatabaseProvider() {
    }

    /**
     * Synchronized so two first calls for one name cannot build two instances; only the first
     * caller's context is used to build it.
     */
    public static synchronized StatisticDatabase getDatabase(Context context, String dbName) {
        StatisticDatabase database = DATABASES.get(dbName);
        if (database == null) {
            database = new StatisticDatabase(context, dbName);
            DATABASES.put(dbName, database);
        }
        return database;
    }
}
