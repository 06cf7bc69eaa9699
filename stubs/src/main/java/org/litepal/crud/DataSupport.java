/*
 * Stand-in for LitePal's org.litepal.crud.DataSupport (LitePal is not served by any registry here).
 * Only the static calls the app makes. Rows live in the SQLite database "insurance.db": one table per
 * entity class (simple name in lower case), one column per non-static, non-transient field of type
 * String, int, long, boolean, double or float (or their boxes); a field named id is the row id.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.LitePalApplication;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public abstract class DataSupport {

    private static Context sContext;
    private static SQLiteOpenHelper sHelper;

    /** Deletes every row of the table. */
    public static synchronized int deleteAll(Class<?> modelClass) {
        return prepare(modelClass).delete(table(modelClass), null, null);
    }

    /** Inserts each row and sets the generated id back on it. A null collection saves nothing. */
    public static synchronized <T extends DataSupport> void saveAll(Collection<T> collection) {
        if (collection == null) return;
        SQLiteDatabase db = database();
        db.beginTransaction();
        try {
            for (T row : collection) {
                Class<?> c = row.getClass();
                prepare(c);
                ContentValues values = new ContentValues();
                Field idField = null;
                for (Field f : columns(c)) {
                    if (f.getName().equals("id")) idField = f;
                    else put(values, f.getName(), f.get(row));
                }
                long id = db.insertOrThrow(table(c), null, values);
                if (idField != null) {
                    Class<?> t = idField.getType();
                    idField.set(row, t == int.class || t == Integer.class ? (Object) (int) id : (Object) id);
                }
            }
            db.setTransactionSuccessful();
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } finally {
            db.endTransaction();
        }
    }

    /** Every row of the table. */
    public static synchronized <T> List<T> findAll(Class<T> modelClass) {
        return query(modelClass, null, null);
    }

    /** conditions[0] is the WHERE clause, the rest its bind args. */
    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    public static class ClusterQuery {
        private final String[] conditions;

        ClusterQuery(String[] conditions) {
            this.conditions = conditions;
        }

        public <T> List<T> find(Class<T> modelClass) {
            return query(modelClass, conditions.length > 0 ? conditions[0] : null, args(conditions));
        }
    }

    private static synchronized <T> List<T> query(Class<T> modelClass, String selection, String[] selectionArgs) {
        List<T> rows = new ArrayList<>();
        Cursor cursor = prepare(modelClass).query(table(modelClass), null, selection, selectionArgs, null, null, null);
        try {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            List<Field> fields = columns(modelClass);
            while (cursor.moveToNext()) {
                T row = constructor.newInstance();
                for (Field f : fields) {
                    Object v = read(cursor, cursor.getColumnIndexOrThrow(f.getName()), f.getType());
                    if (v != null) f.set(row, v);
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            cursor.close();
        }
        return rows;
    }

    private static SQLiteDatabase database() {
        Context context = LitePalApplication.getContext();
        // A new application (e.g. the next Robolectric test) gets its own helper.
        if (sHelper == null || sContext != context) {
            if (sHelper != null) {
                sHelper.close();
            }
            sContext = context;
            // The name and version 1 are fixed here, and onCreate and onUpgrade do nothing.
            // LitePal takes both from litepal.xml and builds or upgrades every mapped table when
            // the database opens. Here, tables come only from prepare.
            sHelper = new SQLiteOpenHelper(context, "insurance.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return sHelper.getWritableDatabase();
    }

    /** The database, with the class's table created if missing. */
    private static SQLiteDatabase prepare(Class<?> modelClass) {
        SQLiteDatabase db = database();
        List<String> defs = new ArrayList<>();
        for (Field f : columns(modelClass)) {
            defs.add(f.getName() + (f.getName().equals("id") ? " INTEGER PRIMARY KEY AUTOINCREMENT" : " " + sqlType(f.getType())));
        }
        // CREATE TABLE IF NOT EXISTS leaves an existing table unchanged, so a field added to an
        // entity later gets no column, and query then fails in getColumnIndexOrThrow. LitePal adds
        // such a column when the litepal.xml version is raised.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + table(modelClass) + " (" + String.join(", ", defs) + ")");
        return db;
    }

    private static String table(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase(java.util.Locale.ROOT);
    }

    private static String[] args(String[] conditions) {
        return conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
    }

    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                // Fields of any other type, such as lists or other models, get no column and are
                // never stored or read back, while LitePal maps such fields as associations.
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || sqlType(f.getType()) == null) continue;
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) return "TEXT";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == boolean.class || t == Boolean.class) return "INTEGER";
        if (t == double.class || t == Double.class || t == float.class || t == Float.class) return "REAL";
        return null;
    }

    private static void put(ContentValues values, String column, Object v) {
        if (v == null) values.putNull(column);
        else if (v instanceof String) values.put(column, (String) v);
        else if (v instanceof Boolean) values.put(column, (Boolean) v ? 1 : 0);
        else if (v instanceof Double || v instanceof Float) values.put(column, ((Number) v).doubleValue());
        else values.put(column, ((Number) v).longValue());
    }

    private static Object read(Cursor c, int i, Class<?> t) {
        if (c.isNull(i)) return null;
        if (t == String.class) return c.getString(i);
        if (t == int.class || t == Integer.class) return c.getInt(i);
        if (t == long.class || t == Long.class) return c.getLong(i);
        if (t == boolean.class || t == Boolean.class) return c.getInt(i) != 0;
        if (t == double.class || t == Double.class) return c.getDouble(i);
        return c.getFloat(i);
    }
}
