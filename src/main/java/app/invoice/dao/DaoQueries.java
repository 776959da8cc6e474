package app.invoice.dao;

import android.content.Context;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.data.DocumentRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * The queries that the DAO Impl classes run with SQL of their own, values always bound as
 * parameters. Rows are read into the Table* and projection classes by DocumentRepository.query,
 * column to field of the same name; writes run in a transaction of the Room database.
 */
public final class DaoQueries {
    private DaoQueries() {
    }

    static <T> List<T> list(RoomDatabase db, Class<T> type, String sql, Object... args) {
        db.assertNotSuspendingTransaction();
        return new DocumentRepository((Context) null, db.getOpenHelper().getWritableDatabase()).query(type, sql, args);
    }

    static <T> T first(RoomDatabase db, Class<T> type, String sql, Object... args) {
        List<T> list = list(db, type, sql, args);
        return list.isEmpty() ? null : list.get(0);
    }

    private static <T> List<T> column(RoomDatabase db, Class<T> type, String sql, Object... args) {
        db.assertNotSuspendingTransaction();
        List<T> list = new ArrayList<>();
        try (Cursor cursor = db.query(new SimpleSQLiteQuery(sql, args))) {
            while (cursor.moveToNext()) {
                Object value = cursor.isNull(0) ? null
                        : type == Integer.class ? (Object) cursor.getInt(0)
                        : type == Long.class ? (Object) cursor.getLong(0)
                        : type == Double.class ? (Object) cursor.getDouble(0)
                        : cursor.getString(0);
                list.add(type.cast(value));
            }
        }
        return list;
    }

    static List<String> strings(RoomDatabase db, String sql, Object... args) {
        return column(db, String.class, sql, args);
    }

    static List<Integer> ints(RoomDatabase db, String sql, Object... args) {
        return column(db, Integer.class, sql, args);
    }

    static List<Long> longs(RoomDatabase db, String sql, Object... args) {
        return column(db, Long.class, sql, args);
    }

    static List<Double> doubles(RoomDatabase db, String sql, Object... args) {
        return column(db, Double.class, sql, args);
    }

    static String string(RoomDatabase db, String sql, Object... args) {
        List<String> list = strings(db, sql, args);
        return list.isEmpty() ? null : list.get(0);
    }

    /** The first column of the first row as an int; 0 for no row or NULL. */
    static int count(RoomDatabase db, String sql, Object... args) {
        List<Integer> list = ints(db, sql, args);
        return list.isEmpty() || list.get(0) == null ? 0 : list.get(0);
    }

    /** The first column of the first row; null for no row or NULL. */
    static Double doubleValue(RoomDatabase db, String sql, Object... args) {
        List<Double> list = doubles(db, sql, args);
        return list.isEmpty() ? null : list.get(0);
    }

    static void execute(RoomDatabase db, String sql, Object... args) {
        db.assertNotSuspendingTransaction();
        SupportSQLiteDatabase database = db.getOpenHelper().getWritableDatabase();
        db.beginTransaction();
        try {
            database.execSQL(sql, args);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
