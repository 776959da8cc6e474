package com.evdedor.database;

import android.content.Context;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.evdedor.classes.FabricCrashlytics;

/**
 * The older helper of the local database, kept for the screens and services that still open it.
 * It works on the connection of the Room database (MoonBook2.db), which holds the data since the
 * older MoonBook1.db was migrated: open takes the connection, close lets it go.
 */
public class DatabaseHelper {
    private final Context context;
    private SupportSQLiteDatabase database;

    public DatabaseHelper(Context context) {
        this.context = context;
    }

    public DatabaseHelper open() {
        database = FabricCrashlytics.Companion.getInstance().roomDatabase.getOpenHelper().getWritableDatabase();
        return this;
    }

    public void close() {
        database = null;
    }

    /**
     * The pks of the live business records (invoices, estimates, contacts, products and expenses),
     * of one user or, for "", of every user; no row means the database holds no data yet. The
     * caller closes the cursor.
     */
    public Cursor queryPks(String userId) {
        String sql = "";
        Object[] args = new Object[10];
        String[] tables = {"invoiceinfo", "estimateinfo", "people", "newiteminfo", "expenseinfo"};
        for (int i = 0; i < tables.length; i++) {
            sql += (i == 0 ? "" : " UNION ALL ") + "SELECT pk FROM " + tables[i] + " WHERE isdeleted=0 AND (?='' OR user_id=?)";
            args[2 * i] = userId;
            args[2 * i + 1] = userId;
        }
        return database.query(sql, args);
    }

    // sync members (MyWorkManager, SyncData)

    /** The tables whose records a delete request purges. */
    private static final String[] SYNC_TABLES = {"companiesinfo", "categoryinfo", "people", "projectinfo", "taskinfo", "tasklineinfo",
            "newiteminfo", "paymentinfo", "taxinfo", "timeloginfo", "creditnoteinfo", "invoiceinfo", "itemlineinfo", "estimateinfo",
            "expenseinfo", "usedtaxinfo", "discountinfo", "useddiscountinfo", "edittitlesinfo", "settings", "paymentmethods", "activity"};

    /** Before the records that the user deleted are purged: their pictures go first. */
    public void prepareDelete(Context context) {
        database.execSQL("DELETE FROM imageinfo WHERE isdeleted=1");
    }

    /** Purges the records that the user deleted (isdeleted 1) from every synced table. */
    public void deleteRecords() {
        for (String table : SYNC_TABLES) {
            database.execSQL("DELETE FROM " + table + " WHERE isdeleted=1");
        }
    }
}
