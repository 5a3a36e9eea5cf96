// Stand-in for LitePal (org.litepal.LitePal), which no registry serves: models kept with Android's SQLite, a table per model class (its lower-case name) with a column per non-static field.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LitePal {
    private static SQLiteOpenHelper helper;
    private final String order;

    private LitePal(String order) {
        this.order = order;
    }

    /**
     * The database name and version are fixed here and onUpgrade does nothing, unlike LitePal,
     * which takes the name, version and mapped classes from litepal.xml.
     */
    public static void initialize(Context context) {
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "litepal.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static LitePal order(String order) {
        return new LitePal(order);
    }

    public static int update(Class<?> type, ContentValues values, long id) {
        return database(type).update(table(type), values, "id = ?", new String[]{String.valueOf(id)});
    }

    public static int delete(Class<?> type, long id) {
        return database(type).delete(table(type), "id = ?", new String[]{String.valueOf(id)});
    }

    public <T> List<T> find(Class<T> type) {
        List<T> list = new ArrayList<>();
        try (Cursor cursor = database(type).query(table(type), null, null, null, null, null, order)) {
            while (cursor.moveToNext()) {
                T model = type.newInstance();
                for (Field field : fields(type)) {
                    int i = cursor.getColumnIndex(field.getName());
                    Class<?> t = field.getType();
                    if (cursor.isNull(i)) {
                        continue;
                    } else if (t == String.class) {
                        field.set(model, cursor.getString(i));
                    } else if (t == Date.class) {
                        field.set(model, new Date(cursor.getLong(i)));
                    } else if (t == boolean.class) {
                        field.set(model, cursor.getInt(i) != 0);
                    } else if (t == int.class) {
                        field.set(model, cursor.getInt(i));
                    } else {
                        field.set(model, cursor.getLong(i));
                    }
                }
                list.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    public static String table(Class<?> type) {
        return type.getSimpleName().toLowerCase();
    }

    /** The stored fields of a model class: its own non-static ones, made accessible. */
    public static List<Field> fields(Class<?> type) {
        List<Field> list = new ArrayList<>();
        for (Field field : type.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                field.setAccessible(true);
                list.add(field);
            }
        }
        return list;
    }

    /** The database, with the model's table created when first needed. */
    public static SQLiteDatabase database(Class<?> type) {
        StringBuilder columns = new StringBuilder("id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : fields(type)) {
            if (!field.getName().equals("id")) {
                Class<?> t = field.getType();
                columns.append(", ").append(field.getName()).append(t == String.class ? " TEXT" : " INTEGER");
            }
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL("CREATE TABLE IF NOT EXISTS " + table(type) + " (" + columns + ")");
        return db;
    }
}
