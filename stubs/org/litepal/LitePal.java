package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Small working replacement for LitePal: a tiny ORM on Android's SQLite. Each model class has one
 * table named as the class, created on first use, with "id INTEGER PRIMARY KEY AUTOINCREMENT" and
 * one column per non-static, non-transient int/long/double/float/boolean/String field (named as
 * the field; other fields such as lists are skipped). Rows come back through the no-arg
 * constructor. Values are always bound parameters.
 */
public class LitePal {
    private static final List<Class<?>> TYPES =
            Arrays.asList(int.class, long.class, double.class, float.class, boolean.class, String.class);

    private static Context context;
    private static SQLiteDatabase db;
    private static final Set<Class<?>> tables = new HashSet<>();

    /** where("isFinish<? and projectId=?", "0", "5"): the WHERE clause, then its arguments. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions[0], Arrays.copyOfRange(conditions, 1, conditions.length));
    }

    /** The row with this id, or null. */
    public static <T> T find(Class<T> modelClass, long id) {
        List<T> rows = read(modelClass, "id=?", new String[]{String.valueOf(id)}, null);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return read(modelClass, null, null, null);
    }

    /** Writes the given columns of the row with this id; returns the number of rows changed. */
    public static int update(Class<?> modelClass, ContentValues values, long id) {
        return db(modelClass).update(modelClass.getSimpleName(), values, "id=?", new String[]{String.valueOf(id)});
    }

    public static int delete(Class<?> modelClass, long id) {
        return db(modelClass).delete(modelClass.getSimpleName(), "id=?", new String[]{String.valueOf(id)});
    }

    /** For LitePalSupport.save(): inserts the model as a new row and sets its id field to the row id. */
    public static long insert(Object model) {
        Class<?> cls = model.getClass();
        Field idField = null;
        List<Field> fields = new ArrayList<>();
        for (Field f : columns(cls)) {
            if (f.getName().equals("id")) {
                idField = f;
            } else {
                fields.add(f);
            }
        }
        StringBuilder names = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        for (Field f : fields) {
            names.append(names.length() == 0 ? "" : ", ").append(f.getName());
            marks.append(marks.length() == 0 ? "?" : ", ?");
        }
        String sql = "INSERT INTO " + cls.getSimpleName() + " (" + names + ") VALUES (" + marks + ")";
        try (SQLiteStatement statement = db(cls).compileStatement(sql)) {
            for (int i = 0; i < fields.size(); i++) {
                DatabaseUtils.bindObjectToProgram(statement, i + 1, fields.get(i).get(model));
            }
            long id = statement.executeInsert();
            idField.setInt(model, (int) id);
            return id;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /** Called by LitePalApplication.onCreate: a new application gets its own database. */
    static void reset(Context appContext) {
        context = appContext;
        db = null;
        tables.clear();
    }

    static <T> List<T> read(Class<T> modelClass, String where, String[] args, String order) {
        List<Field> fields = columns(modelClass);
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = db(modelClass).query(modelClass.getSimpleName(), null, where, args, null, null, order)) {
            while (cursor.moveToNext()) {
                T row = modelClass.getDeclaredConstructor().newInstance();
                for (Field f : fields) {
                    int i = cursor.getColumnIndexOrThrow(f.getName());
                    Class<?> type = f.getType();
                    if (type == int.class) {
                        f.setInt(row, cursor.getInt(i));
                    } else if (type == long.class) {
                        f.setLong(row, cursor.getLong(i));
                    } else if (type == double.class) {
                        f.setDouble(row, cursor.getDouble(i));
                    } else if (type == float.class) {
                        f.setFloat(row, cursor.getFloat(i));
                    } else if (type == boolean.class) {
                        f.setBoolean(row, cursor.getInt(i) != 0);
                    } else {
                        f.set(row, cursor.getString(i));
                    }
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return rows;
    }

    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field f : modelClass.getDeclaredFields()) {
            int m = f.getModifiers();
            if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && TYPES.contains(f.getType())) {
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    /** The open database, with the model's table created on its first use. */
    private static SQLiteDatabase db(Class<?> modelClass) {
        if (db == null) {
            db = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        }
        if (tables.add(modelClass)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + modelClass.getSimpleName()
                    + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : columns(modelClass)) {
                if (!f.getName().equals("id")) {
                    Class<?> type = f.getType();
                    sql.append(", ").append(f.getName()).append(type == String.class ? " TEXT"
                            : type == double.class || type == float.class ? " REAL" : " INTEGER");
                }
            }
            db.execSQL(sql.append(')').toString());
        }
        return db;
    }
}
