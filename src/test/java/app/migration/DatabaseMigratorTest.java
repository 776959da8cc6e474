/*
 * Tests that an old SQLite database written through SyncDatabaseHelper is copied into the Room
 * AppDatabase, and that the default settings template is seeded and reduced correctly. Each test
 * first sets the static SyncDatabaseHelper.preferences, builds the old schema at
 * DatabaseVersion.getLatestVersion() and inserts rows with ContentValues. It then runs either the
 * whole DatabaseMigrator or a single DatabaseMigration.migrateDatabase pass, and reads the results
 * back through Room's SupportSQLiteDatabase or the old handle. Robolectric supplies the Context,
 * the SharedPreferences and a real SQLite engine.
 */
package app.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.data.DatabaseMigration;
import app.data.DatabaseVersion;
import com.evdedor.classes.AllFunction;
import com.evdedor.db.AppDatabase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DatabaseMigratorTest {

    /** An older MoonBook1.db, made by the old helper's own schema at its last version, moves into Room and its tables go. */
    @Test
    public void oldDatabaseMovesIntoRoom() {
        Context context = RuntimeEnvironment.getApplication();
        SyncDatabaseHelper.preferences = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE);
        // This is file-based, unlike the in-memory builders below, so the migrator works on real
        // files. allowMainThreadQueries is needed because Room rejects queries on the main thread
        // and the test runs there; fallbackToDestructiveMigration recreates the database on a
        // schema mismatch instead of throwing.
        AppDatabase room = Room.databaseBuilder(context, AppDatabase.class, "MoonBook2.db")
                .allowMainThreadQueries().fallbackToDestructiveMigration().build();

        SyncDatabaseHelper oldHelper = new SyncDatabaseHelper(context, DatabaseVersion.getLatestVersion(), null, room);
        // Opening the writable database creates the helper's tables, so the inserts below have a
        // schema to write to.
        SQLiteDatabase old = oldHelper.getWritableDatabase();
        ContentValues people = new ContentValues();
        people.put("pk", "PEOPLE-1");
        people.put("firstname", "Ada");
        people.put("peopletocompany", "COMP-1");
        people.put("isdeleted", 0);
        old.insert("people", null, people);
        ContentValues invoice = new ContentValues();
        invoice.put("pk", "INV-1");
        invoice.put("number", "INV007");
        // The invoice points at PEOPLE-1 and the line at INV-1, so the assertions also check that
        // the links between tables survive the copy.
        invoice.put("invoicetopeople", "PEOPLE-1");
        invoice.put("total", 120.5);
        invoice.put("isdeleted", 0);
        old.insert("invoiceinfo", null, invoice);
        ContentValues line = new ContentValues();
        line.put("pk", "LINE-1");
        line.put("itemlinetoinvoice", "INV-1");
        line.put("quantity", 2.0);
        line.put("unitcost", 60.25);
        line.put("isdeleted", 0);
        old.insert("itemlineinfo", null, line);
        // The helper is closed before migrating, so the migrator has to open the old file itself.
        oldHelper.close();

        new DatabaseMigrator().migrate(room, context, DatabaseVersion.getVersion());

        SupportSQLiteDatabase db = room.getOpenHelper().getReadableDatabase();
        try (Cursor c = db.query("SELECT number, total, invoicetopeople FROM invoiceinfo WHERE pk=?", new Object[]{"INV-1"})) {
            assertTrue(c.moveToFirst());
            assertEquals("INV007", c.getString(0));
            // Doubles are compared with a 0.001 tolerance, so 120.5 matches even if its stored
            // form is off by a rounding error.
            assertEquals(120.5, c.getDouble(1), 0.001);
            assertEquals("PEOPLE-1", c.getString(2));
        }
        try (Cursor c = db.query("SELECT firstname FROM people WHERE pk=?", new Object[]{"PEOPLE-1"})) {
            assertTrue(c.moveToFirst());
            assertEquals("Ada", c.getString(0));
        }
        try (Cursor c = db.query("SELECT quantity FROM itemlineinfo WHERE itemlinetoinvoice=?", new Object[]{"INV-1"})) {
            assertTrue(c.moveToFirst());
            assertEquals(2.0, c.getDouble(0), 0.001);
        }
        // The file is opened read-only, so the check cannot create or upgrade anything it is
        // inspecting.
        SQLiteDatabase oldAfter = SQLiteDatabase.openDatabase(context.getDatabasePath("MoonBook1.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // If sqlite_master has no row for invoiceinfo, the table was dropped after its rows were
        // copied.
        try (Cursor c = oldAfter.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name=?", new String[]{"invoiceinfo"})) {
            assertFalse(c.moveToFirst());
        } finally {
            oldAfter.close();
        }
    }

    /** Each table's rows are in Room before the table is dropped, even if the executor never runs its queued work. */
    @Test
    public void rowsAreCopiedBeforeTheirTableIsDropped() {
        Context context = RuntimeEnvironment.getApplication();
        SyncDatabaseHelper.preferences = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE);
        AppDatabase room = Room.inMemoryDatabaseBuilder(context, AppDatabase.class).allowMainThreadQueries().build();
        SyncDatabaseHelper oldHelper = new SyncDatabaseHelper(context, DatabaseVersion.getLatestVersion(), null, room);
        SQLiteDatabase old = oldHelper.getWritableDatabase();
        ContentValues people = new ContentValues();
        people.put("pk", "PEOPLE-1");
        people.put("firstname", "Ada");
        people.put("isdeleted", 0);
        old.insert("people", null, people);

        // The executor lambda discards every task, so any copy left to it would never run. Finding
        // the row in Room proves the copy ran inline, before the drop.
        new DatabaseMigration(task -> { }, room, context).migrateDatabase(old, DatabaseVersion.current());

        try (Cursor c = room.getOpenHelper().getReadableDatabase().query("SELECT firstname FROM people WHERE pk=?", new Object[]{"PEOPLE-1"})) {
            assertTrue(c.moveToFirst());
            assertEquals("Ada", c.getString(0));
        }
        // migrateDatabase was handed the open handle, so the helper is closed only after the
        // assertions have finished.
        oldHelper.close();
    }

    /** A table missing from the old database fails only its own step: the tables after it still move into Room, and the caller is told. */
    @Test
    public void aMissingTableDoesNotStopTheLaterSteps() {
        Context context = RuntimeEnvironment.getApplication();
        SyncDatabaseHelper.preferences = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE);
        AppDatabase room = Room.inMemoryDatabaseBuilder(context, AppDatabase.class).allowMainThreadQueries().build();
        SyncDatabaseHelper oldHelper = new SyncDatabaseHelper(context, DatabaseVersion.getLatestVersion(), null, room);
        SQLiteDatabase old = oldHelper.getWritableDatabase();
        // Dropping activity makes that table's copy step fail, while the people table is still
        // there to be copied.
        old.execSQL("DROP TABLE activity");
        ContentValues people = new ContentValues();
        people.put("pk", "PEOPLE-1");
        people.put("firstname", "Ada");
        people.put("isdeleted", 0);
        old.insert("people", null, people);

        // A false return is how the caller learns that at least one step failed.
        assertFalse(new DatabaseMigration(task -> { }, room, context).migrateDatabase(old, DatabaseVersion.current()));

        // PEOPLE-1 reaching Room shows that the failed activity step did not stop the steps after
        // it.
        try (Cursor c = room.getOpenHelper().getReadableDatabase().query("SELECT firstname FROM people WHERE pk=?", new Object[]{"PEOPLE-1"})) {
            assertTrue(c.moveToFirst());
            assertEquals("Ada", c.getString(0));
        }
        oldHelper.close();
    }

    /** An image whose blob cannot be read keeps the old imageinfo table instead of being dropped without its data. */
    @Test
    public void anUnreadableImageKeepsItsTable() {
        Context context = RuntimeEnvironment.getApplication();
        SyncDatabaseHelper.preferences = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE);
        AppDatabase room = Room.inMemoryDatabaseBuilder(context, AppDatabase.class).allowMainThreadQueries().build();
        SyncDatabaseHelper oldHelper = new SyncDatabaseHelper(context, DatabaseVersion.getLatestVersion(), null, room);
        SQLiteDatabase old = oldHelper.getWritableDatabase();
        ContentValues image = new ContentValues();
        image.put("pk", "IMG-1");
        image.put("imagetoinvoice", "INV-1");
        // Android's default cursor window is about 2 MB, so reading this 3 MiB blob through a
        // cursor fails.
        image.put("imagedata", new byte[3 * 1024 * 1024]); // larger than a cursor window
        image.put("isdeleted", 0);
        old.insert("imageinfo", null, image);

        new DatabaseMigration(task -> { }, room, context).migrateDatabase(old, DatabaseVersion.current());

        // The old handle still finds IMG-1, so imageinfo was not dropped.
        try (Cursor c = old.rawQuery("SELECT pk FROM imageinfo", null)) {
            assertTrue(c.moveToFirst());
            assertEquals("IMG-1", c.getString(0));
        }
        oldHelper.close();
    }

    /**
     * Checks that importDefaultSettings seeds rows from the template, and that importSettingsJson
     * keeps only the values that differ from the template's defaults.
     */
    @Test
    public void settingsTemplateSeedsTheDefaultsAndTheMigrationKeepsWhatDiffers() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SyncDatabaseHelper.preferences = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE);
        // No Room database is passed, since this test only touches the old settings table.
        SyncDatabaseHelper helper = new SyncDatabaseHelper(context, DatabaseVersion.getLatestVersion(), null, null);
        SQLiteDatabase db = helper.getWritableDatabase();
        helper.importDefaultSettings();
        // A PDF setting (type 1) is seeded for each document it names, an app setting (type 2) for its module.
        assertEquals(List.of("1", "2", "3", "4", "12", "13"), column(db, "SELECT settingsfor FROM settings WHERE settingkey='Tax_Column' AND type=1 ORDER BY settingsfor"));
        assertEquals(List.of("5:1"), column(db, "SELECT settingsfor || ':' || uservalue FROM settings WHERE settingkey='isDisplayStockInProduct' AND type=2"));
        assertEquals(List.of("0:0"), column(db, "SELECT settingsfor || ':' || uservalue FROM settings WHERE settingkey='Show_Currency_Code' AND type=2"));
        // The old per-document settings keep only the values that differ from the template's defaults.
        db.execSQL("DELETE FROM settings");
        // Keys nested under GeneralSettings come out as type 2 rows and top-level keys as type 1.
        // logo and whatsapp disappear from the result, while Tax_Column 0 and Round_Off 1 are
        // kept.
        helper.importSettingsJson(new JSONObject("{\"PDFSettingsforInvoice\":{\"Tax_Column\":\"0\",\"logo\":\"1\","
                        + "\"GeneralSettings\":{\"Round_Off\":\"1\",\"whatsapp\":\"1\"}}}"), "PDFSettingsforInvoice",
                new JSONArray(AllFunction.getSettingsTemplate(2)), new JSONArray(AllFunction.getSettingsTemplate(1)), "", 1, "C1");
        // The expected rows sort Round_Off before Tax_Column because || builds text and ORDER BY
        // settingkey compares the strings.
        assertEquals(List.of("Round_Off:2:1", "Tax_Column:1:0"), column(db, "SELECT settingkey || ':' || type || ':' || uservalue FROM settings ORDER BY settingkey"));
        helper.close();
    }

    /**
     * Collects the first column of each row as a string, giving an empty list when the query
     * matches nothing. try-with-resources closes the cursor even if an assertion later fails.
     */
    private static List<String> column(SQLiteDatabase db, String sql) {
        List<String> values = new ArrayList<>();
        try (Cursor c = db.rawQuery(sql, null)) {
            while (c.moveToNext()) values.add(c.getString(0));
        }
        return values;
    }
}
