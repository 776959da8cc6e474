package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import app.data.DocumentRepository;

import com.evdedor.classes.CompanyDetailLoader;
import com.evdedor.classes.CompanyProfile;
import com.evdedor.classes.ProductDetail;
import com.evdedor.classes.ProductDetailLoader;
import com.evdedor.db.AppDatabase;
import com.evdedor.db.model.additional.PaymentInfoInvoiceCredintNote;
import com.evdedor.db.model.additional.PeopleCount;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * LocalRepository, its DAO calls and the loaders built on it, for the invoice, contact, product and
 * list screens, on the Room database that the app's own application (FabricCrashlytics) opens.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalRepositoryDaoTest {
    private AppDatabase database;
    private DocumentRepository legacyHelper;
    private LocalRepository repository;
    private Activity activity;

    @Before
    public void openDatabase() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE).edit().putString("company_id", "COMP-1").putString("current_user_id", "42").commit();
        activity = Robolectric.buildActivity(Activity.class).get();
        repository = new LocalRepository(activity);
        database = repository.database;
        legacyHelper = repository.legacyHelper;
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
        // A payment notice for a transaction already recorded is recognised and not recorded again.
        SyncDataService sync = new SyncDataService(activity);
        assertEquals(0, sync.getPaymentCountForTransaction("TX-1"));
        sync.saveTransactionId("PAY-1", "TX-1");
        assertEquals(1, sync.getPaymentCountForTransaction("TX-1"));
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

    private void line(String pk, String documentPk, String itemPk, double quantity) {
        legacyHelper.insertItemLine(pk, 1, 1, 0, 0, "", "Paint", quantity, 10, 0, 0, quantity * 10, "", "", "COMP-1", documentPk, itemPk, "", "", "", "", "",
                "", "", 0, 0L, false, 1, "", "", 0L, 0, 0, 1, 0);
    }

    /**
     * The start path: a company saved as the start-up screen saves it, with its default settings, comes back as
     * the profile the screens use, and sign-in gives it to the user.
     */
    @Test
    public void companyProfileForTheStartPath() {
        SyncDataService sync = new SyncDataService(activity);
        sync.insertCompany("COMP-1", 1, 1, "GB123", 0, 1, 0, "", "Leeds", "UK", "{\"Mobile_number\":\"0777\",\"DecimalPoints\":\"3\"}", "t1",
                "a@acme.test", "", "", "", "Acme", "", "555", "", "", "Main St", "", "LS1", new byte[]{0}, "0", 0, 0L, false, "acme.test", "", "", "",
                "2", 0, 0L, "en");
        sync.insertAppType("COMP-1", "1", false, 0, 0);
        sync.insertSetting("total_in_words", 1, 0, 1, "COMP-1", "", "0", 0, false, 0, 0);
        assertTrue(sync.settingExists("total_in_words", 1, 0, "COMP-1", ""));
        assertTrue(!sync.settingExists("total_in_words", 1, 2, "COMP-1", ""));
        sync.updateSetting("total_in_words", 0, 0, 1, "COMP-1", "", 0, false, 0, 0);
        assertEquals(0, (int) sync.legacyHelper.query(com.evdedor.db.model.TableSettings.class, "SELECT * FROM settings").get(0).getUserValue());
        assertEquals(1, repository.getRecordCount());
        ArrayList<CompanyProfile> companies = new CompanyDetailLoader().getCompanyDetails(activity, "", "ALL");
        assertEquals(1, companies.size());
        assertEquals("Acme", companies.get(0).getCompanyAddress());
        assertEquals("Main St", companies.get(0).getCompanyCity());
        assertEquals("GB123", companies.get(0).getCompanyType());
        assertEquals("acme.test", companies.get(0).getCompanyDescription());
        assertEquals("", companies.get(0).getCompanyTagline());
        assertEquals("0777", companies.get(0).getMobileNumber());
        assertEquals(1, new CompanyDetailLoader().getCompanyDetails(activity, "COMP-1", "ONE").size());
        assertTrue(new CompanyDetailLoader().getCompanyDetails(activity, "COMP-9", "ONE").isEmpty());
        repository.syncCurrentUser(activity);
        assertEquals(42, (int) repository.getCompanyList("").get(0).getUserId());
    }

    /** A product's stock: purchase orders (the default, or bills when po_count_stock is 0) add, live invoices take away, drafts don't. */
    @Test
    public void productWithStock() {
        legacyHelper.insertProduct("ITEM-1", 1, 1, 20, 12, "Paint", "", "", "COMP-1", 0, 0L, "", false, "", "P-1", "", "", "", "", "", "", "", 0L);
        invoice("BILL-1", "B1", 3, "Sent", 100);
        line("L1", "BILL-1", "ITEM-1", 10);
        invoice("INV-1", "1", 0, "Sent", 30);
        line("L2", "INV-1", "ITEM-1", 3);
        invoice("INV-2", "2", 0, "Draft", 10);
        line("L3", "INV-2", "ITEM-1", 1);
        legacyHelper.insertEstimate("EST-1", 1, 1, 1, 0, 1, "COMP-1", "PEOPLE-1", "PO1", 40, 0, 0, 0, 40, "2026-03-10", "", "", "Open", "", "USD",
                "", "", "", "", "", "", "", "", "", "", "", "", "", 0, 0L, false, 0L, 0, 0, 1, 0, 0);
        line("L4", "EST-1", "ITEM-1", 4);

        assertEquals("7.0", legacyHelper.getItemStock("ITEM-1", 0, 0));
        assertEquals("1.0", legacyHelper.getItemStock("ITEM-1", 0, 1));
        ArrayList<ProductDetail> products = new ProductDetailLoader().loadProducts(activity, "ALL", "");
        assertEquals(1, products.size());
        assertEquals("P-1", products.get(0).getItemCode());
        assertEquals("1.0", products.get(0).getPrice());
    }

    /** Contacts: the list filters by kind and name, pages by 50, and a contact moved to trash leaves it. */
    @Test
    public void contactListFiltersAndTrash() {
        legacyHelper.insertPeople("PEOPLE-2", 1, 1, "COMP-1", 0, 0, "Bob", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "USD", "", "", "", "", "", "", 0, 0L, "", "", "Vactive", false, "1", 0L, 0.0, 0L);
        repository.setSetting("PEOPLE-1", "Cactive");
        assertEquals(1, legacyHelper.findCustomers(activity, "1", "", "All", "", "", "", "", "", "", 0).size());
        assertEquals(1, legacyHelper.getContactCount(activity, "2", "Bo", "", "", "", "", "", "", ""));
        assertEquals(0, legacyHelper.getContactCount(activity, "2", "Ada", "", "", "", "", "", "", ""));
        assertEquals(0, legacyHelper.findCustomers(activity, "1", "", "All", "", "", "", "", "", "", 50).size());
        repository.setSetting("PEOPLE-1", "Ctrash");
        assertEquals(0, legacyHelper.findCustomers(activity, "1", "", "All", "", "", "", "", "", "", 0).size());
    }

    /** Estimates and expenses: lists filter by type, status, keyword and dates; an open date range keeps everything. */
    @Test
    public void estimateAndExpenseFilters() {
        legacyHelper.insertEstimate("EST-1", 1, 1, 1, 0, 0, "COMP-1", "PEOPLE-1", "E-7", 80, 0, 0, 0, 80, "2026-03-10", "", "", "Open", "", "USD",
                "", "", "", "", "", "", "", "", "", "", "", "", "", 0, 0L, false, 0L, 0, 0, 1, 0, 0);
        assertEquals(1, legacyHelper.searchEstimates(0, "2026-03-01", "2026-03-31", "", "", "All", "Ada", "", "", -1, "").size());
        assertEquals(0, legacyHelper.searchEstimates(0, "2026-04-01", "", "", "", "", "", "", "", -1, "").size());
        assertEquals(0, legacyHelper.searchEstimates(1, "", "", "", "", "", "", "", "", -1, "").size());
        assertEquals(0, legacyHelper.searchEstimates(0, "", "", "", "", "Closed", "", "", "", -1, "").size());

        legacyHelper.insertExpense("EXP-1", 1, 1, 0, "COMP-1", "PEOPLE-1", "X1", "2026-03-10", "Travel", "", "Cash", "Paid", "", "", "", "", 0, 0L, false,
                "", "", 0L, 25, "USD", "", 1);
        assertEquals(1, repository.getExpensesWithPeople("", "", "", "COMP-1").size());
        assertEquals(0, repository.getExpensesWithPeople("", "2026-04-01", "", "COMP-1").size());
        assertEquals(0, repository.getExpensesWithPeople("Unpaid", "", "", "COMP-1").size());
    }

    /** Lists the screens filter: taxes without groups or deleted ones, task lines of several documents, live or archived projects, credit notes by state and credit. */
    @Test
    public void listsByDocumentAndState() {
        legacyHelper.insertTax("TAX-1", 1, 1, 10.0, "VAT", "COMP-1", "", 0, 0L, "", "", false, "", "", 0L);
        legacyHelper.insertTax("TAX-2", 1, 1, 5.0, "Old", "COMP-1", "", 1, 0L, "", "", false, "", "", 0L);
        legacyHelper.insertTax("TAX-3", 1, 1, 0, "VAT+GST", "COMP-1", "", 0, 0L, "", "", false, "", "", 0L);
        repository.writableDb.execSQL("UPDATE taxinfo SET percentage='G' WHERE pk='TAX-3'");
        assertEquals(1, repository.getTaxesByCompany("COMP-1").size());
        assertEquals(2, repository.getTaxesSorted("COMP-1").size());
        assertEquals("TAX-2", repository.getTaxesByType("COMP-1", 1).get(0).getPk());
        assertEquals(2, repository.getTaxes().size());

        for (String pk : new String[]{"INV-1", "INV-2", "INV-3"}) {
            legacyHelper.insertTaskLine("TL-" + pk, 1, 1, 0, 0, "COMP-1", "TASK-1", "PROJ-1", "Design", "", "", "", 2, 40, pk, "", "", "", "", "", "", "",
                    "", "", "", 0, 0L, false, 0L, 0, 0, 1, 0);
        }
        assertEquals(2, repository.getTasksByIds("[INV-1, INV-3]", "tasklinetoinvoice").size());
        legacyHelper.insertProject("PROJ-1", 1, 1, "COMP-1", "PEOPLE-1", "Website", "", "", "40", "", "", "", 0, 0L, false, 0L);
        legacyHelper.insertProject("PROJ-2", 1, 1, "COMP-1", "PEOPLE-1", "Archive", "", "", "40", "", "", "", 1, 0L, false, 0L);
        assertEquals("Website", new com.evdedor.classes.ProjectTaskDetailStore().loadProjects(activity, "ALL", "").get(0).getTaxValue());
        assertEquals(2, legacyHelper.getProjectsList("", "projecttopeople", "PEOPLE-1", "projectname", 50, true).size());
        assertEquals("Ada", legacyHelper.getProjectsList("", "", "", "", 50, false).get(0).getFirstName());

        legacyHelper.insertCreditNote("CRE-1", "COMP-1", "PEOPLE-1", "C1", "2026-03-10", "active", "", "", 30, "USD", "", "", "", 0, 0L, 0, false, "", "", 0L, 1.0, 30.0);
        legacyHelper.insertCreditNote("CRE-2", "COMP-1", "PEOPLE-1", "C2", "2026-03-11", "active", "", "", 20, "EUR", "", "", "", 0, 0L, 0, false, "", "", 0L, 1.0, 20.0);
        legacyHelper.insertCreditNote("CRE-3", "COMP-1", "PEOPLE-1", "C3", "2026-03-12", "trash", "", "", 10, "EUR", "", "", "", 0, 0L, 0, false, "", "", 0L, 1.0, 10.0);
        repository.writableDb.execSQL("UPDATE creditnoteinfo SET invoicestatus='Unused' WHERE pk!='CRE-2'");
        assertEquals("C2", repository.getCreditNotePeople("", "active", "number", "DESC").get(0).getNumber());
        assertEquals(2, repository.getCreditNotePeople("", "active", "number", "ASC").size());
        assertEquals(3, repository.getCreditNotesActive("PEOPLE-1").size());
        assertEquals(1, repository.getCreditCount("Unused", "PEOPLE-1", "USD"));
        assertEquals(0, repository.getCreditCount("Partial", "PEOPLE-1", "USD"));
    }
}
