// Stand-in for the LitePal library (org.litepal), written from the app's calls.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Base class of the models kept in the database: save() stores the object's fields as a row of
 * its class's table (a second save() updates that row), findAll() reads them back and
 * deleteAll() removes them. LitePal.initialize(Context) must have run.
 */
public class DataSupport {

    /** Row id once saved; 0 before. */
    private long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    public synchronized boolean save() {
        try {
            ContentValues values = new ContentValues();
            for (Field f : LitePal.columns(getClass())) {
                Object v = f.get(this);
                if (v == null) values.putNull(f.getName());
                else values.put(f.getName(), v instanceof Boolean ? ((Boolean) v ? "1" : "0") : v.toString());
            }
            SQLiteDatabase db = LitePal.getDatabase(getClass());
            String table = LitePal.tableName(getClass());
            if (baseObjId > 0 && db.update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0) {
                return true;
            }
            long id = db.insert(table, null, values);
            if (id == -1) return false;
            baseObjId = id;
            return true;
        } catch (IllegalAccessException e) {
            return false;
        }
    }

    /**
     * Deletes the rows of the model's table. conditions, when given, are a where clause with "?"
     * placeholders followed by their values, e.g. ("name = ?", "Beijing"). Returns the count.
     */
    public static synchronized int deleteAll(Class<?> modelClass, String... conditions) {
        String where = conditions.length > 0 ? conditions[0] : null;
        String[] args = null;
        if (conditions.length > 1) {
            args = new String[conditions.length - 1];
            System.arraycopy(conditions, 1, args, 0, args.length);
        }
        return LitePal.getDatabase(modelClass).delete(LitePal.tableName(modelClass), where, args);
    }

    /** Every saved object of the model class, in the order saved. */
    public static synchronized <T> List<T> findAll(Class<T> modelClass) {
        List<T> out = new ArrayList<>();
        List<Field> fields = LitePal.columns(modelClass);
        Cursor c = LitePal.getDatabase(modelClass).query(LitePal.tableName(modelClass), null, null, null, null, null, "id");
        try {
            Constructor<T> make = modelClass.getDeclaredConstructor();
            make.setAccessible(true);
            while (c.moveToNext()) {
                T obj = make.newInstance();
                for (Field f : fields) {
                    int i = c.getColumnIndex(f.getName());
                    if (i >= 0 && !c.isNull(i)) f.set(obj, read(c, i, f.getType()));
                }
                ((DataSupport) obj).baseObjId = c.getLong(c.getColumnIndex("id"));
                out.add(obj);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot read " + modelClass.getName(), e);
        } finally {
            c.close();
        }
        return out;
    }

    private static Object read(Cursor c, int i, Class<?> t) {
        if (t == String.class) return c.getString(i);
        if (t == int.class || t == Integer.class) return c.getInt(i);
        if (t == long.class || t == Long.class) return c.getLong(i);
        if (t == short.class || t == Short.class) return c.getShort(i);
        if (t == byte.class || t == Byte.class) return (byte) c.getInt(i);
        if (t == boolean.class || t == Boolean.class) return c.getInt(i) != 0;
        if (t == float.class || t == Float.class) return c.getFloat(i);
        if (t == double.class || t == Double.class) return c.getDouble(i);
        String s = c.getString(i);
        return s.isEmpty() ? null : s.charAt(0);
    }
}
