/*
 * Runs DocumentRepository against a Room database opened under Robolectric. Each test seeds rows
 * through the repository's positional insert methods, then checks them through its query methods
 * or through raw SQL on the same SupportSQLiteDatabase. The @Before method builds the database and
 * repository before every test. The customer and invoice helpers fill the long insert signatures
 * with fixed values, so a test varies only the key, contact, date and total. All rows sit under
 * company COMP-1, which the report, estimate and time-log queries are asked for.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.evdedor.classes.ReportSummary;
import com.evdedor.db.AppDatabase;
import com.evdedor.db.model.additional.PeopleDue;
import com.evdedor.db.model.additional.TableInvoiceInfoPeople;
import com.evdedor.db.model.additional.TimeLogProjectTask;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DocumentRepositoryTest {
    /**
     * Writable handle from Room's open helper; the tests query it directly to read columns that
     * the repository's readers don't return, such as itemlinetoestimate or sync_date.
     */
    private SupportSQLiteDatabase db;
    private DocumentRepository repository;

    @Before
    public void openDatabase() {
        Context context = RuntimeEnvironment.getApplication();
        // allowMainThreadQueries lets the test thread run queries without Room refusing them.
        // fallbackToDestructiveMigration recreates the tables on a schema version mismatch instead
        // of failing.
        AppDatabase room = Room.databaseBuilder(context, AppDatabase.class, "MoonBook2.db")
                .allowMainThreadQueries().fallbackToDestructiveMigration().build();
        db = room.getOpenHelper().getWritableDatabase();
        // The repository is given the same writable database that the raw queries use, so its
        // writes are visible to those reads.
        repository = new DocumentRepository(context, db);
    }

    /**
     * Inserts a contact of the given company with status Cactive and currency USD. The name is
     * passed both as given and with " Ltd" appended; the other text fields are empty.
     */
    private void customer(String pk, String name, String company) {
        repository.insertPeople(pk, 1, 1, company, 0, 0, name, "", name + " Ltd", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "USD", "", "", "", "", "", "", 0, 0L, "", "", "Cactive", false, "1", 0L, 0.0, 0L);
    }

    /**
     * Inserts a Sent USD invoice of COMP-1. The key doubles as its number, the date fills both
     * date slots and the total fills the three amount slots; the dues test reads such an invoice
     * as owing its full total.
     */
    private void invoice(String pk, String peoplePk, String date, double total) {
        repository.insertInvoice(pk, 1, 1, 1, 0, "COMP-1", peoplePk, pk, total, total, 0, 0, total, date, date, "", "Sent", "", "USD",
                "", "", "", "", "", "", 0, 0L, false, 0, "", "", "", "", "", "", "", "", 0, "", 0L, "", 0, 0, 1, 0);
    }

    /** An invoice with two lines and a payment: the payment marks it paid and the report counts it once, in its dates only. */
    @Test
    public void invoiceWithLinesAndPaymentIsReported() {
        customer("PEOPLE-1", "Ada", "COMP-1");
        invoice("INV-1", "PEOPLE-1", "2026-03-10", 150);
        // INV-2 is dated 2025 and carries 999, so a report leaking outside the 2026 range would
        // show two documents and a larger total.
        invoice("INV-2", "PEOPLE-1", "2025-01-10", 999);
        repository.insertItemLine("LINE-1", 1, 1, 0, 0, "", "Paint", 2, 50, 0, 0, 100, "", "", "COMP-1", "INV-1", "ITEM-1", "", "", "", "", "",
                "", "", 0, 0L, false, 1, "TAX-1", "", 0L, 0, 0, 1, 0);
        repository.insertItemLine("LINE-2", 1, 1, 0, 0, "", "Brush", 1, 50, 0, 0, 50, "", "", "COMP-1", "INV-1", "ITEM-2", "", "", "", "", "",
                "", "", 0, 0L, false, 2, "", "", 0L, 0, 0, 1, 0);
        // TAX-1 is the tax key that LINE-1 already names; no assertion reads it.
        repository.insertTax("TAX-1", 1, 1, 10.0, "VAT", "COMP-1", "", 0, 0L, "", "", false, "", "", 0L);
        repository.insertPayment("PAY-1", 1, 1, "INV-1", 150, "2026-03-12", "Cash", "", "COMP-1", 0, 0L, false, "", "", "1", 0L, 0, "");
        // The status and the paid and due amounts are passed as strings; getInvoicePeople reads
        // them back as Paid, 150 and 0.
        repository.updateInvoicePayment("PAY-1", "INV-1", "Paid", "150", "0");

        TableInvoiceInfoPeople paid = repository.getInvoicePeople("INV-1").get(0);
        assertEquals("Paid", paid.getInvoiceStatus());
        assertEquals(150.0, paid.getAmmountPaid(), 0.001);
        assertEquals(0.0, paid.getAmmuntDue(), 0.001);
        assertEquals("Ada", paid.getFirstName());
        // Two lines are linked through itemlinetoinvoice, and their totals add to 100 + 50 = 150,
        // matching the invoice total.
        try (Cursor c = db.query("SELECT COUNT(*), SUM(total) FROM itemlineinfo WHERE itemlinetoinvoice=?", new Object[]{"INV-1"})) {
            assertTrue(c.moveToFirst());
            assertEquals(2, c.getInt(0));
            assertEquals(150.0, c.getDouble(1), 0.001);
        }

        // The 2026 range takes INV-1 (2026-03-10) and leaves out INV-2 (2025-01-10). That gives
        // one summary with count 1 and total 150, and due 0 after the payment update.
        List<ReportSummary> summaries = repository.getReportSummaries("COMP-1", "2026-01-01", "2026-12-31");
        assertEquals(1, summaries.size());
        assertEquals(1, summaries.get(0).getCount());
        assertEquals(150.0, summaries.get(0).getTotal(), 0.001);
        assertEquals(0.0, summaries.get(0).getDue(), 0.001);
    }

    /** An estimate's lines link to the estimate, not to an invoice, and the estimate lists under its type. */
    @Test
    public void estimateLinesFollowTheEstimate() {
        customer("PEOPLE-1", "Ada", "COMP-1");
        repository.insertEstimate("EST-1", 1, 1, 1, 0, 0, "COMP-1", "PEOPLE-1", "EST001", 80, 0, 0, 0, 80, "2026-03-10", "", "", "Open", "", "USD",
                "", "", "", "", "", "", "", "", "", "", "", "", "", 0, 0L, false, 0L, 0, 0, 1, 0, 0);
        repository.insertItemLine("LINE-3", 1, 1, 0, 0, "", "Paint", 1, 80, 0, 0, 80, "", "", "COMP-1", "EST-1", "ITEM-1", "", "", "", "", "",
                "", "", 0, 0L, false, 1, "", "", 0L, 0, 0, 1, 0);

        // The line went through the same insertItemLine slot that invoice lines use, so reading
        // both link columns is what tells the two kinds apart.
        try (Cursor c = db.query("SELECT itemlinetoestimate, itemlinetoinvoice FROM itemlineinfo WHERE pk=?", new Object[]{"LINE-3"})) {
            assertTrue(c.moveToFirst());
            assertEquals("EST-1", c.getString(0));
            assertTrue(c.isNull(1));
        }
        // Type "0" lists EST-1 under its number EST001, and type "1" finds nothing for the same
        // company.
        assertEquals("EST001", repository.getEstimates("COMP-1", "0", "").get(0).getNumber());
        assertEquals(0, repository.getEstimates("COMP-1", "1", "").size());
    }

    /** A contact owes its opening balance and the balance due of its live invoices; "yes" keeps only those who owe. */
    @Test
    public void duesAddOpeningBalanceAndInvoiceBalances() {
        // The dues queries below take no company argument, so company_id is written to MI_Pref
        // first; commit() writes it before the next line runs.
        RuntimeEnvironment.getApplication().getSharedPreferences("MI_Pref", Context.MODE_PRIVATE).edit().putString("company_id", "COMP-1").commit();
        customer("PEOPLE-1", "Ada", "COMP-1");
        customer("PEOPLE-2", "Bob", "COMP-1");
        invoice("INV-1", "PEOPLE-1", "2026-03-10", 150);
        invoice("INV-2", "PEOPLE-1", "2026-03-11", 50);
        // PAY-1 is only a key here, since no payment row is inserted. The update alone makes INV-2
        // Paid with 0 due, which leaves Ada owing INV-1's 150.
        repository.updateInvoicePayment("PAY-1", "INV-2", "Paid", "50", "0");

        // Ada comes first, with 150 from INV-1 plus 0 from the paid INV-2 = 150.
        List<PeopleDue> dues = repository.getAllPeopleDues("2");
        assertEquals("PEOPLE-1", dues.get(0).getPk());
        assertEquals(150.0, dues.get(0).getDue(), 0.001);
        // With "yes" only Ada, who owes, is returned; with an empty filter Bob, who owes nothing,
        // is returned too.
        assertEquals(1, repository.getCustomerDues("1", "ALL", "yes").size());
        assertEquals(2, repository.getCustomerDues("1", "ALL", "").size());
    }

    /** A local change waits for upload (sync_date 0); a row from sync keeps its own modification date. */
    @Test
    public void writesStampTheSyncColumns() {
        customer("PEOPLE-1", "Ada", "COMP-1");
        // Inserted with true and modification date 1234, the tax comes back with a non-zero
        // sync_date and its modificationdate still 1234.
        repository.insertTax("TAX-2", 1, 1, 5.0, "GST", "COMP-1", "", 0, 1234L, "", "", true, "", "", 0L);
        try (Cursor c = db.query("SELECT sync_date, modificationdate FROM taxinfo WHERE pk=?", new Object[]{"TAX-2"})) {
            assertTrue(c.moveToFirst());
            assertTrue(c.getLong(0) > 0);
            assertEquals(1234L, c.getLong(1));
        }
        // A local remark edit resets sync_date to 0 while internalnotes takes the new text.
        repository.updatePeopleRemark("PEOPLE-1", "pays late");
        try (Cursor c = db.query("SELECT sync_date, internalnotes FROM people WHERE pk=?", new Object[]{"PEOPLE-1"})) {
            assertTrue(c.moveToFirst());
            assertEquals(0L, c.getLong(0));
            assertEquals("pays late", c.getString(1));
        }
    }

    /** A project with a task and a time log: the log comes back with their names, its hours kept in seconds, filtered by project. */
    @Test
    public void timeLogsCarryProjectAndTask() {
        // No PEOPLE-1 row exists in this test; the project only names that key, and the time-log
        // query still returns the log.
        repository.insertProject("PROJ-1", 1, 1, "COMP-1", "PEOPLE-1", "Website", "", "", "40", "", "", "", 0, 0L, false, 0L);
        repository.insertTask("TASK-1", 1, 1, "COMP-1", "PROJ-1", "Design", "", "40", "", "", 0, 0L, "", false, "", "1", "", "", "", 0L);
        repository.insertTimeLog("LOG-1", 1, 1, "COMP-1", "PROJ-1", "TASK-1", "2026-03-10", "", "", 0, "mockups", "0", 1.5f, "40", "", "", 0, 0L, false, "1", 0L);

        List<TimeLogProjectTask> logs = repository.getTimeLogsWithProject("COMP-1", "PROJ-1", "", "", "2026-01-01", "2026-12-31", "", "", "", "", "", 0);
        assertEquals(1, logs.size());
        assertEquals("Website", logs.get(0).getProjectname());
        assertEquals("Design", logs.get(0).getTaskname());
        // The 1.5f hours come back as seconds in text form: 1.5 × 3600 = 5400.
        assertEquals("5400", logs.get(0).getSecond());
        // The same range with PROJ-2 returns nothing, so the project argument filters the logs.
        assertEquals(0, repository.getTimeLogsWithProject("COMP-1", "PROJ-2", "", "", "2026-01-01", "2026-12-31", "", "", "", "", "", 0).size());
    }

    /**
     * The table name holds a semicolon and spaces; the test passes only if countRecords throws
     * IllegalArgumentException for it.
     */
    @Test(expected = IllegalArgumentException.class)
    public void countRecordsRefusesNamesThatAreNotIdentifiers() {
        repository.countRecords("invoiceinfo; DROP TABLE people", "pk", "x");
    }
}
