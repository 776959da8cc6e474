package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.room.Room;

import app.data.DocumentRepository;

import com.evdedor.db.AppDatabase;
import com.evdedor.db.model.additional.PaymentInfoInvoiceCredintNote;
import com.evdedor.db.model.additional.PeopleCount;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The DAO calls that LocalRepository makes for the invoice, contact and list screens, on the Room
 * database opened as FabricCrashlytics opens it. (LocalRepository itself waits for AllFunction and
 * FabricCrashlytics to compile; these are the reads it delegates to.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LocalRepositoryDaoTest {
    private AppDatabase database;
    private DocumentRepository legacyHelper;

    @Before
    public void openDatabase() {
        Context context = RuntimeEnvironment.getApplication();
        database = Room.databaseBuilder(context, AppDatabase.class, "MoonBook2.db")
                .allowMainThreadQueries().fallbackToDestructiveMigration().build();
        legacyHelper = new DocumentRepository(context, database.getOpenHelper().getWritableDatabase());
        legacyHelper.insertPeople("PEOPLE-1", 1, 1, "COMP-1", 0, 0, "Ada", "", "Ada Ltd", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "USD", "", "", "", "", "", "", 0, 0L, "", "", "Customer", false, "1", 0L, 0.0, 0L);
    }

    private void invoice(String pk, String number, int type, String status, double total) {
        legacyHelper.insertInvoice(pk, 1, 1, 1, 0, "COMP-1", "PEOPLE-1", number, total, total, 0, 0, total, "2026-03-10", "2026-03-10", "", status, "",
                "USD", "", "", "", "", "", "", 0, 0L, false, 0, "", "", "", "", "", "", "", "", type, "", 0L, "", 0, 0, 1, 0);
    }

    /** An invoice with two lines and a payment, read back as the invoice screen reads it. */
    @Test
    public void invoiceWithLinesAndPayment() {
        invoice("INV-1", "7", 0, "Sent", 150);
        legacyHelper.insertItemLine("LINE-1", 1, 1, 0, 0, "", "Paint", 2, 50, 0, 0, 100, "", "", "COMP-1", "INV-1", "ITEM-1", "", "", "", "", "",
                "", "", 0, 0L, false, 1, "", "", 0L, 0, 0, 1, 0);
        legacyHelper.insertItemLine("LINE-2", 1, 1, 0, 0, "", "Brush", 1, 50, 0, 0, 50, "", "", "COMP-1", "INV-1", "ITEM-2", "", "", "", "", "",
                "", "", 0, 0L, false, 2, "", "", 0L, 0, 0, 1, 0);
        legacyHelper.insertPayment("PAY-1", 1, 1, "INV-1", 150, "2026-03-12", "Cash", "", "COMP-1", 0, 0L, false, "", "", "1", 0L, 0, "");

        assertEquals(2, database.itemLineDao().getByInvoice("INV-1").size());
        assertEquals("Paint", database.itemLineDao().getByInvoice("INV-1").get(0).getItemName());
        assertEquals(150.0, database.itemLineDao().getTotal("INV-1"), 0.001);
        assertNull(database.itemLineDao().getTotal("INV-2"));
        List<PaymentInfoInvoiceCredintNote> payments = database.paymentDao().getByInvoice("INV-1");
        assertEquals(1, payments.size());
        assertEquals(150.0, payments.get(0).getAmmount(), 0.001);
        assertEquals(1, database.paymentDao().countForInvoice("INV-1"));
        assertEquals("COMP-1", database.itemLineDao().getInvoiceCompanyId("LINE-1"));
    }

    /** Numbers: a taken number is found (except on its own invoice), and the next number follows the highest. */
    @Test
    public void invoiceNumbers() {
        invoice("INV-1", "7", 0, "Sent", 10);
        invoice("INV-2", "INV009", 0, "Sent", 10);
        assertTrue(database.invoiceDao().findByNumber("COMP-1", "7", "INV-3").size() == 1);
        assertTrue(database.invoiceDao().findByNumber("COMP-1", "7", "INV-1").isEmpty());
        assertEquals(7L, (long) database.invoiceDao().getMaxNumber("COMP-1", "0").get(0));
        assertEquals(9, (int) database.invoiceDao().getMaxNumberWithPrefix("INV", "COMP-1").get(0));
        assertEquals(1, database.invoiceDao().findWithPrefix(3, "0", "COMP-1", "INV", "9", "").size());
    }

    /** Counts by type and status, and the contact's counts, as the dashboard and lists show them. */
    @Test
    public void countsByTypeAndStatus() {
        invoice("INV-1", "1", 0, "Sent", 10);
        invoice("INV-2", "2", 0, "Paid", 10);
        invoice("INV-3", "3", 2, "Paid", 10);
        assertEquals(2, database.invoiceDao().countByType(0, "COMP-1"));
        assertEquals(1, database.invoiceDao().countSalesReceipts());
        assertEquals(0, database.invoiceDao().countByType(0, "COMP-2"));
        assertEquals(2, database.invoiceDao().getByType(0, "COMP-1").size());
        assertEquals(1, database.invoiceDao().getByPeopleAndType("PEOPLE-1", 2, "COMP-1").size());
        PeopleCount people = database.peopleDao().getCount("COMP-1");
        assertEquals(1, people.getCount1() + people.getCount2());
        assertEquals(2, database.countDao().getInvoiceCountData("COMP-1").getInvoiceTotalRecod());
    }
}
