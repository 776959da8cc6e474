package app.migration;

import android.content.Context;

import com.evdedor.db.AppDatabase;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Moves the older SQLite database MoonBook1.db into the Room database. Opening MoonBook1.db through
 * SyncDatabaseHelper with a higher version runs its upgrade steps, whose last step hands every
 * table to DatabaseMigration; that copies each table's rows into Room on the calling thread, then
 * drops that old table. migrate returns once the copied rows are in Room. DatabaseMigration keeps
 * the executor of its first use, so every migration shares one.
 */
public class DatabaseMigrator {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void migrate(AppDatabase appDatabase, Context context, int version) {
        SyncDatabaseHelper.preferences = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE);
        SyncDatabaseHelper helper = new SyncDatabaseHelper(context, version, executor, appDatabase);
        try {
            helper.getWritableDatabase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The executor runs in order, so this empty task ends after any task queued on it.
            executor.submit(() -> { }).get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        helper.close();
    }
}
