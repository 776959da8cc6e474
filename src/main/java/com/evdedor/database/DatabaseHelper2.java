package com.evdedor.database;

import android.content.Context;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.evdedor.classes.FabricCrashlytics;

/**
 * The second older helper of the local database (account and settings reads), on the connection
 * of the Room database like DatabaseHelper: open, openDatabase and ensureInitialized take the
 * connection, close, closeDatabase and clearCache let it go.
 */
public class DatabaseHelper2 {
    private final Context context;
    private SupportSQLiteDatabase database;

    public DatabaseHelper2(Context context) {
        this.context = context;
    }

    public DatabaseHelper2 open() {
        database = FabricCrashlytics.Companion.getInstance().roomDatabase.getOpenHelper().getWritableDatabase();
        return this;
    }

    public void openDatabase() {
        open();
    }

    public void ensureInitialized() {
        if (database == null || !database.isOpen()) {
            open();
        }
    }

    public void close() {
        database = null;
    }

    public void closeDatabase() {
        close();
    }

    public void clearCache() {
        close();
    }

    /**
     * The stored login record (JSON text) sent with the account details. The older database kept
     * it in its user table, which the Room schema has not taken over, so there is none: "".
     */
    public String getLoginData() {
        return "";
    }

    /** A module's setting for an access level and setting type (settingsfor, type, key); 0 when unset. */
    public int getDemoModuleStatus(int accessLevel, int type, String key) {
        try (Cursor cursor = database.query("SELECT uservalue FROM settings WHERE settingsfor=? AND type=? AND settingkey=? AND isdeleted=0 ORDER BY pk LIMIT 1",
                new Object[]{accessLevel, type, key})) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }
}
