/*
 * Maps StatisticsEventInfo to the STATISTICS_EVENT_INFO table for greenDAO. The static methods
 * create and drop the table, and bindValues writes an entity's fields into insert or update
 * statements. readKey and readEntity turn cursor rows back into entities, and updateKeyAfterInsert
 * stores the new row id. Every part depends on one column order, fixed by Properties: id, then ten
 * text columns.
 */
package com.lansator.bst.model.common;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "STATISTICS_EVENT_INFO".
 */
public class StatisticsEventInfoDao extends AbstractDao<StatisticsEventInfo, Long> {

    public static final String TABLENAME = "STATISTICS_EVENT_INFO";

    /**
     * Properties of entity StatisticsEventInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names. The ordinals match the
     * column order and the cursor offsets of readEntity.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary key, stored in the _id column; the other properties follow in
         * entity field order.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ProductId = new Property(1, String.class, "productId", false, "PRODUCT_ID");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
        /**
         * The column name DESC is an SQL keyword, which is why the table SQL quotes every
         * identifier.
         */
        public final static Property Desc = new Property(3, String.class, "desc", false, "DESC");
        public final static Property Source = new Property(4, String.class, "source", false, "SOURCE");
        public final static Property VersionCode = new Property(5, String.class, "versionCode", false, "VERSION_CODE");
        public final static Property VersionName = new Property(6, String.class, "versionName", false, "VERSION_NAME");
        public final static Property Time = new Property(7, String.class, "time", false, "TIME");
        public final static Property Timestamp = new Property(8, String.class, "timestamp", false, "TIMESTAMP");
        public final static Property Uid = new Property(9, String.class, "uid", false, "UID");
        /**
         * Ordinal 10 is the last column; a new property would take 11 and needs matching lines in
         * createTable, in both bindValues and in both readEntity methods.
         */
        public final static Property UserId = new Property(10, String.class, "userId", false, "USER_ID");
    }

    public StatisticsEventInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists lets a caller run this against a database where the table may already exist,
        // without an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY makes _id the rowid, so SQLite assigns it when the insert leaves it
        // NULL; AUTOINCREMENT also keeps the ids of deleted rows from being reused.
        db.execSQL("CREATE TABLE " + constraint + "\"STATISTICS_EVENT_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PRODUCT_ID\" TEXT," + // 1: productId
                "\"TYPE\" TEXT," + // 2: type
                "\"DESC\" TEXT," + // 3: desc
                "\"SOURCE\" TEXT," + // 4: source
                "\"VERSION_CODE\" TEXT," + // 5: versionCode
                "\"VERSION_NAME\" TEXT," + // 6: versionName
                "\"TIME\" TEXT," + // 7: time
                "\"TIMESTAMP\" TEXT," + // 8: timestamp
                "\"UID\" TEXT," + // 9: uid
                "\"USER_ID\" TEXT);"); // 10: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STATISTICS_EVENT_INFO\"";
        db.execSQL(sql);
    }

    /**
     * greenDAO's own statement wrapper; this overload and the SQLiteStatement one below must bind
     * the same values to the same indexes.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, StatisticsEventInfo entity) {
        // The statement is reused: clear it so a null value goes in as NULL.
        stmt.clearBindings();

        // A null id leaves parameter 1 unbound, so the insert gets NULL and SQLite picks the key,
        // which updateKeyAfterInsert then copies back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Parameter indexes are property ordinals plus one, since SQLite binds from 1: productId,
        // ordinal 1, goes to index 2.
        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(2, productId);
        }
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(4, desc);
        }
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(5, source);
        }
        String versionCode = entity.getVersionCode();
        if (versionCode != null) {
            stmt.bindString(6, versionCode);
        }
        String versionName = entity.getVersionName();
        if (versionName != null) {
            stmt.bindString(7, versionName);
        }
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(8, time);
        }
        String timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindString(9, timestamp);
        }
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(10, uid);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            // userId, ordinal 10, binds at index 11, the last parameter.
            stmt.bindString(11, userId);
        }
    }

    /**
     * The framework statement overload, kept identical to the one above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, StatisticsEventInfo entity) {
        // The statement is reused: clear it so a null value goes in as NULL.
        stmt.clearBindings();

        // Same handling as above: a null id means the database assigns one.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(2, productId);
        }
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(4, desc);
        }
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(5, source);
        }
        String versionCode = entity.getVersionCode();
        if (versionCode != null) {
            stmt.bindString(6, versionCode);
        }
        String versionName = entity.getVersionName();
        if (versionName != null) {
            stmt.bindString(7, versionName);
        }
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(8, time);
        }
        String timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindString(9, timestamp);
        }
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(10, uid);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(11, userId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, 0 for a plain query; the key is
        // the first of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public StatisticsEventInfo readEntity(Cursor cursor, int offset) {
        // Each value comes from offset plus its ordinal, in the constructor's parameter order;
        // with offset 0, column 3 becomes desc. NULL columns become null fields.
        return new StatisticsEventInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // productId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // desc
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // source
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // versionCode
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // versionName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // time
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // timestamp
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // uid
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // userId
        );
    }

    /**
     * Refills an existing entity instead of making a new one, using the same offsets as the
     * constructor path, so the two must change together.
     */
    @Override
    public void readEntity(Cursor cursor, StatisticsEventInfo entity, int offset) {
        // setId goes through the same isNull check, so a NULL key reads back as null, the value
        // that hasKey treats as not inserted.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProductId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDesc(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSource(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setVersionCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setVersionName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTimestamp(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUid(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUserId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    /**
     * Called after an insert with the row id SQLite assigned; writing it into the entity lets
     * later updates and deletes find the row.
     */
    @Override
    protected final Long updateKeyAfterInsert(StatisticsEventInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(StatisticsEventInfo entity) {
        // Returns null for a null entity or for one never inserted.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StatisticsEventInfo entity) {
        // A null id marks an entity that has no row yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets greenDAO run updates for this entity, not only inserts and deletes.
        return true;
    }
}
