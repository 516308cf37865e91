/*
 * Maps StatisticDataEntity objects to rows of the STATISTIC_DATA_ENTITY table for greenDAO.
 * createTable and dropTable manage the schema. The bindValues pair writes an entity into a
 * statement, and the readEntity pair and readKey read a cursor row back. updateKeyAfterInsert
 * copies the generated row id into the entity. All of these depend on one fixed column order, with
 * id first and contentId ninth, and the Properties ordinals repeat that order.
 */
package com.lansator.statistic.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * <b>功能描述：</b>统计数据的Dao<br>
 */
public class StatisticDataEntityDao extends AbstractDao<StatisticDataEntity, Long> {

    /**
     * greenDAO builds its SQL with this table name; it must match the name quoted in createTable
     * and dropTable.
     */
    public static final String TABLENAME = "STATISTIC_DATA_ENTITY";

    public StatisticDataEntityDao(DaoConfig config) {
        super(config);
    }

    public StatisticDataEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here fixes the bind indices and cursor offsets used below; _id is an
        // AUTOINCREMENT integer key and every other column is TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"STATISTIC_DATA_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"version\" TEXT," + // 1: version
                "\"channel\" TEXT," + // 2: channel
                "\"point_id\" TEXT," + // 3: pointId
                "\"submit_time\" TEXT," + // 4: submitTime
                "\"amount\" TEXT," + // 5: amount
                "\"user_id\" TEXT," + // 6: userId
                "\"device_sn\" TEXT," + // 7: deviceSn
                "\"content_id\" TEXT);"); // 8: contentId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STATISTIC_DATA_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, StatisticDataEntity entity) {
        // A null field is skipped rather than bound, so clearing first is what makes it NULL; on a
        // reused statement it would otherwise keep the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves index 1 unbound, so SQLite stores NULL there and AUTOINCREMENT assigns
        // the next row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Bind indices are 1-based column positions, from version at 2 to contentId at 9. For an
        // entity with only version "1.0" set, only index 2 is bound and every other column becomes
        // NULL.
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(2, version);
        }

        String channel = entity.getChannel();
        if (channel != null) {
            stmt.bindString(3, channel);
        }

        String pointId = entity.getPointId();
        if (pointId != null) {
            stmt.bindString(4, pointId);
        }

        String submitTime = entity.getSubmitTime();
        if (submitTime != null) {
            stmt.bindString(5, submitTime);
        }

        String amount = entity.getAmount();
        if (amount != null) {
            stmt.bindString(6, amount);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(7, userId);
        }

        String deviceSn = entity.getDeviceSn();
        if (deviceSn != null) {
            stmt.bindString(8, deviceSn);
        }

        String contentId = entity.getContentId();
        if (contentId != null) {
            stmt.bindString(9, contentId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StatisticDataEntity entity) {
        // Binds exactly as the DatabaseStatement overload does, but for a plain SQLiteStatement;
        // the two must stay identical or a row would depend on which statement type is used.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(2, version);
        }

        String channel = entity.getChannel();
        if (channel != null) {
            stmt.bindString(3, channel);
        }

        String pointId = entity.getPointId();
        if (pointId != null) {
            stmt.bindString(4, pointId);
        }

        String submitTime = entity.getSubmitTime();
        if (submitTime != null) {
            stmt.bindString(5, submitTime);
        }

        String amount = entity.getAmount();
        if (amount != null) {
            stmt.bindString(6, amount);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(7, userId);
        }

        String deviceSn = entity.getDeviceSn();
        if (deviceSn != null) {
            stmt.bindString(8, deviceSn);
        }

        String contentId = entity.getContentId();
        if (contentId != null) {
            stmt.bindString(9, contentId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block; offset lets that block start later in
        // a wider cursor, so with offset 3 the id is read from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public StatisticDataEntity readEntity(Cursor cursor, int offset) {
        // Cursor offsets are 0-based while bind indices are 1-based, so contentId is offset + 8
        // here but index 9 when bound; each NULL column becomes a null field.
        StatisticDataEntity entity = new StatisticDataEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // version
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // channel
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pointId
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // submitTime
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // amount
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // userId
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // deviceSn
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // contentId
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, StatisticDataEntity entity, int offset) {
        // Overwrites every field of an existing entity in place, setting a field to null wherever
        // the row holds NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVersion(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChannel(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPointId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSubmitTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAmount(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUserId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDeviceSn(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setContentId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(StatisticDataEntity entity, long rowId) {
        // Writes the row id that SQLite generated back into the entity, so after inserting with a
        // null id the entity carries its new key.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(StatisticDataEntity entity) {
        // Returns null for a null entity; hasKey reads the id directly, so it needs a non-null
        // entity.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StatisticDataEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Properties of entity StatisticDataEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 8 must match the column order in createTable. The last argument is the
         * column name, which differs from the field name for pointId, submitTime, userId, deviceSn
         * and contentId.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Version = new Property(1, String.class, "version", false, "version");
        public final static Property Channel = new Property(2, String.class, "channel", false, "channel");
        public final static Property PointId = new Property(3, String.class, "pointId", false, "point_id");
        public final static Property SubmitTime = new Property(4, String.class, "submitTime", false, "submit_time");
        public final static Property Amount = new Property(5, String.class, "amount", false, "amount");
        public final static Property UserId = new Property(6, String.class, "userId", false, "user_id");
        public final static Property DeviceSn = new Property(7, String.class, "deviceSn", false, "device_sn");
        public final static Property ContentId = new Property(8, String.class, "contentId", false, "content_id");
    }

}
