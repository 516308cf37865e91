// Stand-in for AndBase com.ab.db.orm.AbDBHelper: a SQLite helper that creates one table per entity class from its @Table/@Column/@Id annotations.
package com.ab.db.orm;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ab.db.orm.annotation.Column;
import com.ab.db.orm.annotation.Id;
import com.ab.db.orm.annotation.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AbDBHelper extends SQLiteOpenHelper {

    private final Class<?>[] modelClasses;

    public AbDBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version,
                      Class<?>[] modelClasses) {
        super(context, name, factory, version);
        this.modelClasses = modelClasses;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (Class<?> clazz : modelClasses) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName(clazz)).append(" (");
            // two fields may name one column: it is made once and both map to it
            Set<String> names = new HashSet<String>();
            for (Field field : columnFields(clazz)) {
                Column column = field.getAnnotation(Column.class);
                if (!names.add(column.name())) {
                    continue;
                }
                String type = sqlType(field.getType());
                if ("TEXT".equals(type) && column.length() > 0) {
                    type = "VARCHAR(" + column.length() + ")";
                }
                sql.append(names.size() > 1 ? ", " : "").append(column.name()).append(' ').append(type);
                if (field.isAnnotationPresent(Id.class)) {
                    sql.append(" PRIMARY KEY AUTOINCREMENT");
                }
            }
            db.execSQL(sql.append(')').toString());
        }
    }

    /** the tables hold cached data: a new version starts them empty */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (Class<?> clazz : modelClasses) {
            db.execSQL("DROP TABLE IF EXISTS " + tableName(clazz));
        }
        onCreate(db);
    }

    /** @Table's name, else the class's simple name */
    public static String tableName(Class<?> clazz) {
        Table table = clazz.getAnnotation(Table.class);
        return table != null ? table.name() : clazz.getSimpleName();
    }

    /** the @Column fields of a type SQLite holds, made accessible; others are not stored */
    public static List<Field> columnFields(Class<?> clazz) {
        List<Field> fields = new ArrayList<Field>();
        for (Field field : clazz.getDeclaredFields()) {
            if (field.isAnnotationPresent(Column.class) && sqlType(field.getType()) != null) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    /** numbers, booleans and dates (as milliseconds) are INTEGER or REAL, strings TEXT, anything else null */
    public static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == boolean.class || type == Boolean.class
                || type == Date.class) {
            return "INTEGER";
        }
        return null;
    }
}
