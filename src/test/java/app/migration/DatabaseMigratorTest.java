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

import app.data.DatabaseVersion;
import com.evdedor.db.AppDatabase;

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
        AppDatabase room = Room.databaseBuilder(context, AppDatabase.class, "MoonBook2.db")
                .allowMainThreadQueries().fallbackToDestructiveMigration().build();

        SyncDatabaseHelper oldHelper = new SyncDatabaseHelper(context, DatabaseVersion.getLatestVersion(), null, room);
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
        oldHelper.close();

        new DatabaseMigrator().migrate(room, context, DatabaseVersion.getVersion());

        SupportSQLiteDatabase db = room.getOpenHelper().getReadableDatabase();
        try (Cursor c = db.query("SELECT number, total, invoicetopeople FROM invoiceinfo WHERE pk=?", new Object[]{"INV-1"})) {
            assertTrue(c.moveToFirst());
            assertEquals("INV007", c.getString(0));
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
        SQLiteDatabase oldAfter = SQLiteDatabase.openDatabase(context.getDatabasePath("MoonBook1.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = oldAfter.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name=?", new String[]{"invoiceinfo"})) {
            assertFalse(c.moveToFirst());
        } finally {
            oldAfter.close();
        }
    }
}
