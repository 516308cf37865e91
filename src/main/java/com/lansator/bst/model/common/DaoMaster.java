/*
 * Defines the database's two tables and the sessions over them, built on greenDAO. createAllTables
 * and dropAllTables run each DAO's static table method, and the constructor registers both DAO
 * classes so that newSession can hand their configurations to a DaoSession. OpenHelper creates the
 * tables on first open, and DevOpenHelper rebuilds them on a version change.
 */
package com.lansator.bst.model.common;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.lansator.bst.model.dkactvity.time.DkOnlineTimeRecordDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Schema of the app's local database (statistics events and online-time records) and the entry
 * to its sessions.
 */
public class DaoMaster extends AbstractDaoMaster {

    /**
     * Raising this makes DevOpenHelper drop and recreate every table on the next open, losing the
     * stored rows.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        StatisticsEventInfoDao.createTable(db, ifNotExists);
        DkOnlineTimeRecordDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        StatisticsEventInfoDao.dropTable(db, ifExists);
        DkOnlineTimeRecordDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each DAO must be registered here to be in daoConfigMap and so reachable from sessions; a
        // table added to createAllTables needs a matching line.
        registerDaoClass(StatisticsEventInfoDao.class);
        registerDaoClass(DkOnlineTimeRecordDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The Session identity scope keeps one object per key within a session.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates the tables on first open.
     */
    public abstract static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Passes false because onCreate runs on a database without tables, so a plain CREATE
            // TABLE is expected to succeed.
            createAllTables(db, false);
        }
    }

    /**
     * Drops all tables and creates them again when the schema version changes.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
