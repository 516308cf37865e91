/*
 * Caches DaoManager instances by database name in a static map that is never cleared.
 */
package com.lansator.bst.common.statistics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * One DaoManager per database name for the whole process, so every user of a database shares its
 * open helper and session.
 */
public final class DaoManagerFactory {

    private static final Map<String, DaoManager> MANAGERS = new HashMap<>();

    private DaoManagerFactory() {
    }

    /**
     * Synchronized so that two threads asking for the same new name get one manager. The context
     * is used only when the manager is first made.
     */
    public static synchronized DaoManager create(Context context, String dbName) {
        DaoManager manager = MANAGERS.get(dbName);
        if (manager == null) {
            manager = new DaoManager(context, dbName);
            MANAGERS.put(dbName, manager);
        }
        return manager;
    }
}
