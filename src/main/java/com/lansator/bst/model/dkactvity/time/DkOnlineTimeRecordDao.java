/*
 * greenDAO mapping between DkOnlineTimeRecord and one SQLite table with four columns and a unique
 * index on composite_id. Column positions are shared by three parts: the Properties ordinals, the
 * 1-based statement bindings in both bindValues overloads, and the cursor offsets in readKey and
 * readEntity, so a column change must update all of them together. Inserts with a null id get
 * their key from SQLite, and updateKeyAfterInsert writes that key back into the entity.
 */
package com.lansator.bst.model.dkactvity.time;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lansator.bst.model.common.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DK_ONLINE_TIME_RECORD".
*/
public class DkOnlineTimeRecordDao extends AbstractDao<DkOnlineTimeRecord, Long> {

    public static final String TABLENAME = "DK_ONLINE_TIME_RECORD";

    /**
     * Properties of entity DkOnlineTimeRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal 0 to 3 of each Property must match the table column order, because cursor
         * reads use offset plus that position.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CompositeId = new Property(1, String.class, "compositeId", false, "composite_id");
        public final static Property OnlineTime = new Property(2, long.class, "onlineTime", false, "online_time");
        public final static Property Stage = new Property(3, int.class, "stage", false, "stage");
    }


    public DkOnlineTimeRecordDao(DaoConfig config) {
        super(config);
    }
    
    public DkOnlineTimeRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is applied to both the table and the index, so a repeated call with
        // ifNotExists true does not fail on either one.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DK_ONLINE_TIME_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"composite_id\" TEXT," + // 1: compositeId
                "\"online_time\" INTEGER NOT NULL ," + // 2: onlineTime
                "\"stage\" INTEGER NOT NULL );"); // 3: stage
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_DK_ONLINE_TIME_RECORD_composite_id ON \"DK_ONLINE_TIME_RECORD\"" +
                " (\"composite_id\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DK_ONLINE_TIME_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DkOnlineTimeRecord entity) {
        // Statements are reused between entities, so old bindings are cleared first; otherwise a
        // null id or compositeId would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound and so becomes NULL, which lets AUTOINCREMENT assign the next
        // row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String compositeId = entity.getCompositeId();
        if (compositeId != null) {
            stmt.bindString(2, compositeId);
        }
        // online_time and stage are NOT NULL and come from primitive fields, so they are always
        // bound.
        stmt.bindLong(3, entity.getOnlineTime());
        stmt.bindLong(4, entity.getStage());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DkOnlineTimeRecord entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String compositeId = entity.getCompositeId();
        if (compositeId != null) {
            stmt.bindString(2, compositeId);
        }
        stmt.bindLong(3, entity.getOnlineTime());
        stmt.bindLong(4, entity.getStage());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is at the start of the row segment, so offset plus 0 is the _id column; a NULL
        // value maps to a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DkOnlineTimeRecord readEntity(Cursor cursor, int offset) {
        // Builds a new record from four consecutive columns starting at offset; for example, with
        // offset 2 it reads columns 2 to 5.
        DkOnlineTimeRecord entity = new DkOnlineTimeRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // compositeId
            cursor.getLong(offset + 2), // onlineTime
            cursor.getInt(offset + 3) // stage
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DkOnlineTimeRecord entity, int offset) {
        // Overwrites every field of an existing instance from the cursor, including setting id to
        // null when the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCompositeId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOnlineTime(cursor.getLong(offset + 2));
        entity.setStage(cursor.getInt(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DkOnlineTimeRecord entity, long rowId) {
        // Copies the row id that SQLite assigned into the entity, so a later update or delete can
        // find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DkOnlineTimeRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DkOnlineTimeRecord entity) {
        // A record counts as stored only once its id is non-null, which happens after insert or
        // after it is read back.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
