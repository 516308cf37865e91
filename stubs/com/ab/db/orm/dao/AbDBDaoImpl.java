// Stand-in for AndBase com.ab.db.orm.dao.AbDBDaoImpl: reads and writes the rows of one entity class in its table.
package com.ab.db.orm.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ab.db.orm.AbDBHelper;
import com.ab.db.orm.annotation.Column;
import com.ab.db.orm.annotation.Id;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AbDBDaoImpl<T> {

    private final AbDBHelper dbHelper;
    private final Class<T> clazz;
    private final String tableName;
    private final List<Field> fields;
    private Field idField;
    private SQLiteDatabase db;

    public AbDBDaoImpl(AbDBHelper dbHelper, Class<T> clazz) {
        this.dbHelper = dbHelper;
        this.clazz = clazz;
        this.tableName = AbDBHelper.tableName(clazz);
        this.fields = AbDBHelper.columnFields(clazz);
        for (Field field : fields) {
            if (field.isAnnotationPresent(Id.class)) {
                idField = field;
            }
        }
    }

    /** opens the database for the calls that follow; transaction: they commit together at closeDatabase(true) */
    public void startReadableDatabase(boolean transaction) {
        db = dbHelper.getReadableDatabase();
        if (transaction) {
            db.beginTransaction();
        }
    }

    public void startWritableDatabase(boolean transaction) {
        db = dbHelper.getWritableDatabase();
        if (transaction) {
            db.beginTransaction();
        }
    }

    public void closeDatabase(boolean transaction) {
        if (db == null) {
            return;
        }
        if (transaction && db.inTransaction()) {
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        if (db.isOpen()) {
            db.close();
        }
        db = null;
    }

    public List<T> queryList(String[] columns, String selection, String[] selectionArgs, String groupBy,
                             String having, String orderBy, String limit) {
        List<T> list = new ArrayList<T>();
        Cursor cursor = db.query(tableName, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
        try {
            while (cursor.moveToNext()) {
                list.add(read(cursor));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public List<T> queryList(String selection, String[] selectionArgs) {
        return queryList(null, selection, selectionArgs, null, null, null, null);
    }

    /** whether the query finds a row */
    public boolean isExist(String sql, String[] selectionArgs) {
        Cursor cursor = db.rawQuery(sql, selectionArgs);
        try {
            return cursor.getCount() > 0;
        } finally {
            cursor.close();
        }
    }

    /** the new row's id, also set into the entity's @Id field; -1 on failure */
    public long insert(T entity) {
        long rowId = db.insert(tableName, null, values(entity, true));
        if (rowId != -1 && idField != null) {
            try {
                setValue(entity, idField, rowId);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return rowId;
    }

    /** the number of rows inserted */
    public long insertList(List<T> entities) {
        long count = 0;
        for (T entity : entities) {
            if (insert(entity) != -1) {
                count++;
            }
        }
        return count;
    }

    /** updates the row with the entity's id; the number of rows changed */
    public int update(T entity) {
        try {
            return db.update(tableName, values(entity, false), idColumn() + " = ?",
                    new String[]{String.valueOf(idField.get(entity))});
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public int updateList(List<T> entities) {
        int count = 0;
        for (T entity : entities) {
            count += update(entity);
        }
        return count;
    }

    public int delete(int id) {
        return db.delete(tableName, idColumn() + " = ?", new String[]{String.valueOf(id)});
    }

    public int delete(String whereClause, String[] whereArgs) {
        return db.delete(tableName, whereClause, whereArgs);
    }

    public int deleteAll() {
        return db.delete(tableName, null, null);
    }

    private String idColumn() {
        return idField.getAnnotation(Column.class).name();
    }

    /** the entity's columns; the id only on insert and only when set (not 0), so new rows get the next one */
    private ContentValues values(T entity, boolean withId) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields) {
                Object value = field.get(entity);
                String name = field.getAnnotation(Column.class).name();
                if (field == idField && (!withId || value == null || ((Number) value).longValue() == 0)) {
                    continue;
                }
                if (value == null) {
                    values.putNull(name);
                } else if (value instanceof Date) {
                    values.put(name, ((Date) value).getTime());
                } else if (value instanceof Boolean) {
                    values.put(name, (Boolean) value ? 1 : 0);
                } else if (value instanceof Float || value instanceof Double) {
                    values.put(name, ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    values.put(name, ((Number) value).longValue());
                } else {
                    values.put(name, value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private T read(Cursor cursor) {
        try {
            Constructor<T> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            T entity = constructor.newInstance();
            for (Field field : fields) {
                int index = cursor.getColumnIndex(field.getAnnotation(Column.class).name());
                if (index < 0 || cursor.isNull(index)) {
                    continue;
                }
                Class<?> type = field.getType();
                if (type == String.class) {
                    field.set(entity, cursor.getString(index));
                } else if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
                    setValue(entity, field, cursor.getDouble(index));
                } else {
                    setValue(entity, field, cursor.getLong(index));
                }
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot read " + clazz.getName(), e);
        }
    }

    /** sets a number field from a long or double, converting to the field's type */
    private static void setValue(Object entity, Field field, Number n) throws IllegalAccessException {
        Class<?> type = field.getType();
        if (type == int.class || type == Integer.class) {
            field.set(entity, n.intValue());
        } else if (type == long.class || type == Long.class) {
            field.set(entity, n.longValue());
        } else if (type == short.class || type == Short.class) {
            field.set(entity, n.shortValue());
        } else if (type == float.class || type == Float.class) {
            field.set(entity, n.floatValue());
        } else if (type == double.class || type == Double.class) {
            field.set(entity, n.doubleValue());
        } else if (type == boolean.class || type == Boolean.class) {
            field.set(entity, n.longValue() != 0);
        } else if (type == Date.class) {
            field.set(entity, new Date(n.longValue()));
        }
    }
}
