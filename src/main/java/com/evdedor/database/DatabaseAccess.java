package com.evdedor.database;

import android.content.Context;

import com.evdedor.classes.FabricCrashlytics;
import com.evdedor.db.AppDatabase;

/**
 * SyncData's access for the DELETE request: open takes the Room database (MoonBook2.db),
 * clearData empties every table of it, close lets it go. Room refuses clearAllTables on the main
 * thread; SyncData calls it from its worker thread.
 */
public class DatabaseAccess {
    private final Context context;
    private AppDatabase database;

    public DatabaseAccess(Context context) {
        this.context = context;
    }

    public DatabaseAccess open() {
        database = FabricCrashlytics.Companion.getInstance().roomDatabase;
        return this;
    }

    public void clearData(Context context) {
        database.clearAllTables();
    }

    public void close() {
        database = null;
    }
}
