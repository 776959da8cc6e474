/*
 * Drives LocalRepository, its Room DAOs, the DocumentRepository it exposes as legacyHelper,
 * SyncDataService and the screen loaders through Robolectric. Setup writes company_id COMP-1 and
 * current_user_id 42 to MI_Pref, builds a plain Activity as the Context the loaders take, and
 * inserts customer PEOPLE-1 (Ada, Ada Ltd, USD). Each test seeds rows through legacyHelper's
 * positional inserts. Where the inserts don't set a column, the test sets it with raw SQL. It then
 * asserts through the DAO, repository or loader being exercised. The invoice and line helpers fix
 * every slot except key, number, type, status, total or quantity.
 */
package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import app.data.DocumentRepository;

import com.evdedor.classes.BillingDetails;
import com.evdedor.classes.CompanyDetailLoader;
import com.evdedor.classes.CompanyProfile;
import com.evdedor.classes.CreditNoteRepository;
import com.evdedor.classes.ExpenseDetailLoader;
import com.evdedor.classes.InvoiceListLoader;
import com.evdedor.classes.InvoiceRecord;
import com.evdedor.classes.LineExtras;
import com.evdedor.classes.OrderDetails;
import com.evdedor.classes.PaymentQuery;
import com.evdedor.classes.PaymentRecord;
import com.evdedor.classes.PeopleDetail;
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
    /**
     * Taken from the repository after it is built, so DAO reads, legacyHelper writes and raw SQL
     * through getOpenHelper all act on the repository's own database.
     */
    private AppDatabase database;
    private DocumentRepository legacyHelper;
    private LocalRepository repository;
    private Activity activity;

    @Before
    public void openDatabase() {
        Context context = RuntimeEnvironment.getApplication();
        // commit() writes the preferences synchronously, so code that reads the current company or
        // user finds COMP-1 and 42 before the repository is built.
        context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE).edit().putString("company_id", "COMP-1").putString("current_user_id", "42").commit();
        // get() returns the Activity without running its lifecycle; here it is only passed on as a
        // Context.
        activity = Robolectric.buildActivity(Activity.class).get();
        repository = new LocalRepository(activity);
        database = repository.database;
        legacyHelper = repository.legacyHelper;
        // Ada is PEOPLE-1 with status Customer; contactListFiltersAndTrash changes that status to
        // Cactive and then Ctrash.
        legacyHelper.insertPeople("PEOPLE-1", 1, 1, "COMP-1", 0, 0, "Ada", "", "Ada Ltd", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "USD", "", "", "", "", "", "", 0, 0L, "", "", "Customer", false, "1", 0L, 0.0, 0L);
    }

    /**
     * Inserts a USD invoice of PEOPLE-1 dated 2026-03-10, with the total in all three amount
     * slots. Type takes the document kind: 0 for invoices, 2 for the sales-receipt count and 3 for
     * bills.
     */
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

        // Both lines come back for INV-1, with Paint (LINE-1) first.
        assertEquals(2, database.itemLineDao().getByInvoice("INV-1").size());
        assertEquals("Paint", database.itemLineDao().getByInvoice("INV-1").get(0).getItemName());
        // getTotal gives 100 + 50 = 150 for INV-1. For INV-2, which has no lines, it gives null,
        // not 0, so the result is a boxed value.
        assertEquals(150.0, database.itemLineDao().getTotal("INV-1"), 0.001);
        assertNull(database.itemLineDao().getTotal("INV-2"));
        List<PaymentInfoInvoiceCredintNote> payments = database.paymentDao().getByInvoice("INV-1");
        assertEquals(1, payments.size());
        assertEquals(150.0, payments.get(0).getAmmount(), 0.001);
        assertEquals(1, database.paymentDao().countForInvoice("INV-1"));
        assertEquals("COMP-1", database.itemLineDao().getInvoiceCompanyId("LINE-1"));
        // A payment notice for a transaction already recorded is recognised and not recorded again.
        SyncDataService sync = new SyncDataService(activity);
        // saveTransactionId writes TX-1 onto the existing PAY-1 row; the count for TX-1 moves from
        // 0 to 1, which is what the duplicate check reads.
        assertEquals(0, sync.getPaymentCountForTransaction("TX-1"));
        sync.saveTransactionId("PAY-1", "TX-1");
        assertEquals(1, sync.getPaymentCountForTransaction("TX-1"));
    }

    /** Numbers: a taken number is found (except on its own invoice), and the next number follows the highest. */
    @Test
    public void invoiceNumbers() {
        invoice("INV-1", "7", 0, "Sent", 10);
        invoice("INV-2", "INV009", 0, "Sent", 10);
        // The last argument is the invoice being edited. Number 7 asked for on behalf of INV-3
        // finds INV-1; asked for on behalf of INV-1 itself, it finds nothing.
        assertTrue(database.invoiceDao().findByNumber("COMP-1", "7", "INV-3").size() == 1);
        assertTrue(database.invoiceDao().findByNumber("COMP-1", "7", "INV-1").isEmpty());
        assertEquals(7L, (long) database.invoiceDao().getInvoiceIds("COMP-1", "0").get(0));
        // Only "INV009" starts with INV, and its remainder 009 gives the maximum 9.
        assertEquals(9, (int) database.invoiceDao().getMaxNumberWithPrefix("INV", "COMP-1").get(0));
        // No number of that type under the prefix gives no maximum (a POS order after invoices goes on from "INV009", not "INVnull").
        assertTrue(database.invoiceDao().getMaxNumberWithPrefixAndType("INV", "2", "COMP-1").isEmpty());
        // Prefix INV with number 9 finds the single row INV009.
        assertEquals(1, database.invoiceDao().findWithPrefix(3, "0", "COMP-1", "INV", "9", "").size());
    }

    /** Counts by type and status, and the contact's counts, as the dashboard and lists show them. */
    @Test
    public void countsByTypeAndStatus() {
        invoice("INV-1", "1", 0, "Sent", 10);
        invoice("INV-2", "2", 0, "Paid", 10);
        invoice("INV-3", "3", 2, "Paid", 10);
        // INV-1 and INV-2 are type 0, whatever their status, so the type-0 count is 2; COMP-2 has
        // none.
        assertEquals(2, database.invoiceDao().countByType(0, "COMP-1"));
        // countSalesReceipts takes no company and counts the one type-2 row, INV-3.
        assertEquals(1, database.invoiceDao().countSalesReceipts());
        assertEquals(0, database.invoiceDao().countByType(0, "COMP-2"));
        assertEquals(2, database.invoiceDao().getByType(0, "COMP-1").size());
        // Ada's type-2 documents are INV-3 alone.
        assertEquals(1, database.invoiceDao().getByPeopleAndType("PEOPLE-1", 2, "COMP-1").size());
        PeopleCount people = database.peopleDao().getCount("COMP-1");
        // With only Ada as a contact the two counters add to 1; which counter holds her is not
        // checked.
        assertEquals(1, people.getCount1() + people.getCount2());
        // The invoice total record count is 2, matching the two type-0 invoices, not all three
        // rows.
        assertEquals(2, database.countDao().getInvoiceCountData("COMP-1").getInvoiceTotalRecod());
    }

    /**
     * Inserts a line priced 10 for itemPk under documentPk, with total quantity × 10. The same
     * document-key slot serves invoices, bills and estimates.
     */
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
        // Mobile_number 0777 in the settings JSON becomes the profile's mobile number. "Acme",
        // "Main St", "GB123" and "acme.test" fill slots that the profile returns through the
        // getters checked below.
        sync.insertCompany("COMP-1", 1, 1, "GB123", 0, 1, 0, "", "Leeds", "UK", "{\"Mobile_number\":\"0777\",\"DecimalPoints\":\"3\"}", "t1",
                "a@acme.test", "", "", "", "Acme", "", "555", "", "", "Main St", "", "LS1", new byte[]{0}, "0", 0, 0L, false, "acme.test", "", "", "",
                "2", 0, 0L, "en");
        sync.insertAppType("COMP-1", "1", false, 0, 0);
        sync.insertSetting("total_in_words", 1, 0, 1, "COMP-1", "", "0", 0, false, 0, 0);
        // settingExists matches on name, the two numbers and the company. The row saved with 1 and
        // 0 is found; the same name with 2 in place of 0 is not.
        assertTrue(sync.settingExists("total_in_words", 1, 0, "COMP-1", ""));
        assertTrue(!sync.settingExists("total_in_words", 1, 2, "COMP-1", ""));
        // Only the second argument differs from the insert (1 there, 0 here), and it is the user
        // value read back as 0 below.
        sync.updateSetting("total_in_words", 0, 0, 1, "COMP-1", "", 0, false, 0, 0);
        assertEquals(0, (int) sync.legacyHelper.query(com.evdedor.db.model.TableSettings.class, "SELECT * FROM settings").get(0).getUserValue());
        // getRecordCount gives 1 with one company, one app-type row, one setting and one contact
        // in the database.
        assertEquals(1, repository.getRecordCount());
        // "ALL" with an empty key returns every company, "ONE" returns the company with that key,
        // and an unknown key gives an empty list.
        ArrayList<CompanyProfile> companies = new CompanyDetailLoader().getCompanyDetails(activity, "", "ALL");
        assertEquals(1, companies.size());
        // The getters here don't return what their names say: address gives the company name, city
        // the street, type "GB123" and description "acme.test". A change to the loader must keep
        // this field mapping.
        assertEquals("Acme", companies.get(0).getCompanyAddress());
        assertEquals("Main St", companies.get(0).getCompanyCity());
        assertEquals("GB123", companies.get(0).getCompanyType());
        assertEquals("acme.test", companies.get(0).getCompanyDescription());
        assertEquals("", companies.get(0).getCompanyTagline());
        assertEquals("0777", companies.get(0).getMobileNumber());
        assertEquals(1, new CompanyDetailLoader().getCompanyDetails(activity, "COMP-1", "ONE").size());
        assertTrue(new CompanyDetailLoader().getCompanyDetails(activity, "COMP-9", "ONE").isEmpty());
        // syncCurrentUser sets the user on the company, and getCompanyList reports it as 42, the
        // current_user_id from preferences.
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
        // EST-1 carries 1 in the estimate-type slot where the estimates of other tests carry 0,
        // and it is counted as a purchase order for stock.
        legacyHelper.insertEstimate("EST-1", 1, 1, 1, 0, 1, "COMP-1", "PEOPLE-1", "PO1", 40, 0, 0, 0, 40, "2026-03-10", "", "", "Open", "", "USD",
                "", "", "", "", "", "", "", "", "", "", "", "", "", 0, 0L, false, 0L, 0, 0, 1, 0, 0);
        line("L4", "EST-1", "ITEM-1", 4);

        // With last argument 0 the bill's units count: 10 − 3 sold on INV-1 = 7. With 1 the
        // purchase order's units count instead: 4 − 3 = 1. The Draft INV-2's single unit is left
        // out of both.
        assertEquals("7.0", legacyHelper.getItemStock("ITEM-1", 0, 0));
        assertEquals("1.0", legacyHelper.getItemStock("ITEM-1", 0, 1));
        // ALL mode returns the one product, with its code P-1 and price "1.0".
        ArrayList<ProductDetail> products = new ProductDetailLoader().loadProducts(activity, "ALL", "");
        assertEquals(1, products.size());
        assertEquals("P-1", products.get(0).getItemCode());
        assertEquals("1.0", products.get(0).getPrice());
    }

    /** Contacts: the list filters by kind and name, pages by 50, and a contact moved to trash leaves it. */
    @Test
    public void contactListFiltersAndTrash() {
        // Bob is Vactive and Ada becomes Cactive. Kind "1" then lists Ada, and kind "2" finds Bob
        // by the text "Bo" but finds no match for "Ada".
        legacyHelper.insertPeople("PEOPLE-2", 1, 1, "COMP-1", 0, 0, "Bob", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "USD", "", "", "", "", "", "", 0, 0L, "", "", "Vactive", false, "1", 0L, 0.0, 0L);
        repository.updatePeopleStatus("PEOPLE-1", "Cactive");
        assertEquals(1, legacyHelper.findCustomers(activity, "1", "", "All", "", "", "", "", "", "", 0).size());
        assertEquals(1, legacyHelper.getContactCount(activity, "2", "Bo", "", "", "", "", "", "", ""));
        assertEquals(0, legacyHelper.getContactCount(activity, "2", "Ada", "", "", "", "", "", "", ""));
        // The last argument is the row offset: 50 skips past the single matching contact and
        // leaves an empty page.
        assertEquals(0, legacyHelper.findCustomers(activity, "1", "", "All", "", "", "", "", "", "", 50).size());
        // Ctrash takes Ada out of the kind-1 list.
        repository.updatePeopleStatus("PEOPLE-1", "Ctrash");
        assertEquals(0, legacyHelper.findCustomers(activity, "1", "", "All", "", "", "", "", "", "", 0).size());
    }

    /** Estimates and expenses: lists filter by type, status, keyword and dates; an open date range keeps everything. */
    @Test
    public void estimateAndExpenseFilters() {
        legacyHelper.insertEstimate("EST-1", 1, 1, 1, 0, 0, "COMP-1", "PEOPLE-1", "E-7", 80, 0, 0, 0, 80, "2026-03-10", "", "", "Open", "", "USD",
                "", "", "", "", "", "", "", "", "", "", "", "", "", 0, 0L, false, 0L, 0, 0, 1, 0, 0);
        // Type 0, the March 2026 range, status All and keyword Ada match EST-1, dated 2026-03-10.
        // It is dropped by a start of 2026-04-01 with no end, by type 1 and by status Closed
        // against its Open.
        assertEquals(1, legacyHelper.searchEstimates(0, "2026-03-01", "2026-03-31", "", "", "All", "Ada", "", "", -1, "").size());
        assertEquals(0, legacyHelper.searchEstimates(0, "2026-04-01", "", "", "", "", "", "", "", -1, "").size());
        assertEquals(0, legacyHelper.searchEstimates(1, "", "", "", "", "", "", "", "", -1, "").size());
        assertEquals(0, legacyHelper.searchEstimates(0, "", "", "", "", "Closed", "", "", "", -1, "").size());

        // EXP-1 is dated 2026-03-10, status Paid, amount 25 USD.
        legacyHelper.insertExpense("EXP-1", 1, 1, 0, "COMP-1", "PEOPLE-1", "X1", "2026-03-10", "Travel", "", "Cash", "Paid", "", "", "", "", 0, 0L, false,
                "", "", 0L, 25, "USD", "", 1);
        // Empty status and dates keep EXP-1; a start of 2026-04-01 or status Unpaid drops it.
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
        // insertTax takes the percentage as a number, so raw SQL is used to put 'G' in the
        // percentage column.
        repository.writableDb.execSQL("UPDATE taxinfo SET percentage='G' WHERE pk='TAX-3'");
        // Of the three taxes, getTaxesByCompany returns 1 and getTaxesSorted 2. getTaxesByType
        // with 1 returns TAX-2, the only tax inserted with 1 in that slot.
        assertEquals(1, repository.getTaxesByCompany("COMP-1").size());
        assertEquals(2, repository.getTaxesSorted("COMP-1").size());
        assertEquals("TAX-2", repository.getTaxesByType("COMP-1", 1).get(0).getPk());
        assertEquals(2, repository.getTaxes().size());

        // Each of INV-1, INV-2 and INV-3 gets one task line, keyed TL- plus its document key.
        for (String pk : new String[]{"INV-1", "INV-2", "INV-3"}) {
            legacyHelper.insertTaskLine("TL-" + pk, 1, 1, 0, 0, "COMP-1", "TASK-1", "PROJ-1", "Design", "", "", "", 2, 40, pk, "", "", "", "", "", "", "",
                    "", "", "", 0, 0L, false, 0L, 0, 0, 1, 0);
        }
        // The keys are passed in the "[a, b]" text form of a Java List, along with the link column
        // to match; INV-1 and INV-3 give 2 of the 3 lines.
        assertEquals(2, repository.getTasksByIds("[INV-1, INV-3]", "tasklinetoinvoice").size());
        legacyHelper.insertProject("PROJ-1", 1, 1, "COMP-1", "PEOPLE-1", "Website", "", "", "40", "", "", "", 0, 0L, false, 0L);
        // PROJ-2 differs from PROJ-1 by its name and by 1 in place of 0 after the four text
        // fields.
        legacyHelper.insertProject("PROJ-2", 1, 1, "COMP-1", "PEOPLE-1", "Archive", "", "", "40", "", "", "", 1, 0L, false, 0L);
        assertEquals("Website", new com.evdedor.classes.ProjectTaskDetailStore().loadProjects(activity, "ALL", "").get(0).getProjectName());
        // Filtered on projecttopeople = PEOPLE-1 with true, both projects come back; with false
        // the first project's contact is Ada.
        assertEquals(2, legacyHelper.getProjectsList("", "projecttopeople", "PEOPLE-1", "projectname", 50, true).size());
        assertEquals("Ada", legacyHelper.getProjectsList("", "", "", "", 50, false).get(0).getFirstName());

        legacyHelper.insertCreditNote("CRE-1", "COMP-1", "PEOPLE-1", "C1", "2026-03-10", "active", "", "", 30, "USD", "", "", "", 0, 0L, 0, false, "", "", 0L, 1.0, 30.0);
        legacyHelper.insertCreditNote("CRE-2", "COMP-1", "PEOPLE-1", "C2", "2026-03-11", "active", "", "", 20, "EUR", "", "", "", 0, 0L, 0, false, "", "", 0L, 1.0, 20.0);
        legacyHelper.insertCreditNote("CRE-3", "COMP-1", "PEOPLE-1", "C3", "2026-03-12", "trash", "", "", 10, "EUR", "", "", "", 0, 0L, 0, false, "", "", 0L, 1.0, 10.0);
        // Every note except CRE-2 becomes Unused in invoicestatus, which sets up the credit count
        // below.
        repository.writableDb.execSQL("UPDATE creditnoteinfo SET invoicestatus='Unused' WHERE pk!='CRE-2'");
        // Active notes are C1 and C2, so DESC by number puts C2 first and ASC still returns just
        // those two.
        assertEquals("C2", repository.getCreditNotePeople("", "active", "number", "DESC").get(0).getNumber());
        assertEquals(2, repository.getCreditNotePeople("", "active", "number", "ASC").size());
        // All three of Ada's notes come back, the trashed CRE-3 included.
        assertEquals(3, repository.getCreditNotesActive("PEOPLE-1").size());
        // Only CRE-1 is Unused and USD; CRE-3 is Unused but EUR, and no note is Partial.
        assertEquals(1, repository.getCreditCount("Unused", "PEOPLE-1", "USD"));
        assertEquals(0, repository.getCreditCount("Partial", "PEOPLE-1", "USD"));
    }

    /** The invoice list: rows sorted by number, an invoice without a currency shown in its contact's; the search narrows by number. */
    @Test
    public void invoiceListRowsAndSearch() {
        invoice("INV-1", "7", 0, "Sent", 150);
        invoice("INV-2", "8", 0, "Draft", 40);
        database.getOpenHelper().getWritableDatabase().execSQL("UPDATE invoiceinfo SET selectedcurrency='' WHERE pk=?", new Object[]{"INV-2"});
        // INV-1's 150 becomes Partial, with 60 paid and 90 due.
        legacyHelper.updateInvoicePayment("PAY-1", "INV-1", "Partial", "60", "90");

        // BillingDetails fields carry other data than their names: name the key, prefix the
        // number, numberPrefix the status, and headerText minus terms is 150 − 60. Number DESC
        // puts 8 (INV-2) before 7.
        ArrayList<BillingDetails> rows = new InvoiceListLoader().getSortedInvoices(activity, null, "ALL", "", "yes", "number", "DESC", "", "", "", "", 0, 0);
        assertEquals(2, rows.size());
        assertEquals("INV-2", rows.get(0).name);
        assertEquals("USD", rows.get(0).currency);
        assertEquals("7", rows.get(1).prefix);
        assertEquals("Partial", rows.get(1).numberPrefix);
        assertEquals(150.0 - 60.0, Double.parseDouble(rows.get(1).headerText) - Double.parseDouble(rows.get(1).terms), 0.001);
        // The contact's name and "date" sort keys are columns of people and the entry date.
        assertEquals(2, new InvoiceListLoader().getSortedInvoices(activity, null, "ALL", "", "yes", "organixation", "ASC", "", "", "", "", 0, 0).size());
        assertEquals(2, new InvoiceListLoader().getSortedInvoices(activity, null, "ALL", "", "yes", "date", "ASC", "", "", "", "", 0, 0).size());

        // Number 8 finds INV-2 alone; contact PEOPLE-2, which has no invoices, finds nothing.
        ArrayList<BillingDetails> found = new InvoiceListLoader().searchInvoices(activity, "", "", "DESC", "ALL", "", "", "8", "", "", 20, 0);
        assertEquals(1, found.size());
        assertEquals("INV-2", found.get(0).name);
        assertEquals(0, new InvoiceListLoader().searchInvoices(activity, "", "", "DESC", "ALL", "", "PEOPLE-2", "", "", "", 20, 0).size());
    }

    /** Payment lists: by date range and method, and one payment's notes (amount, contact, currency) as the payment screens read them. */
    @Test
    public void paymentListsByFilter() {
        invoice("INV-1", "7", 0, "Sent", 200);
        legacyHelper.insertPayment("PAY-1", 1, 1, "INV-1", 150, "2026-03-12", "Cash", "", "COMP-1", 0, 0L, false, "", "", "1", 0L, 0, "");
        legacyHelper.insertPayment("PAY-2", 1, 1, "INV-1", 50, "2026-04-02", "Card", "", "COMP-1", 0, 0L, false, "", "", "2", 0L, 0, "");

        // A start of 2026-04-01 keeps only PAY-2 (2026-04-02), whose currency comes back as the
        // invoice's USD.
        ArrayList<PaymentRecord> april = new PaymentQuery().loadGroupedPayments(activity, "", "ASC", "", "2026-04-01", "", "", "", "", 111);
        assertEquals(1, april.size());
        assertEquals("PAY-2", april.get(0).getId());
        assertEquals("USD", april.get(0).getCurrency());
        // Method Cash keeps only PAY-1, with its amount as the text "150.0".
        ArrayList<PaymentRecord> cash = new PaymentQuery().loadGroupedPayments(activity, "", "ASC", "", "", "", "", "", "Cash", 111);
        assertEquals(1, cash.size());
        assertEquals("150.0", cash.get(0).getAmount());

        // In ONE mode the LineExtras fields carry the amount in zip, the contact in region and the
        // currency in phone.
        LineExtras one = new PaymentQuery().loadCredits(activity, "ONE", "PAY-1", "", "", "").get(0);
        assertEquals(150.0, Double.parseDouble(one.getZip()), 0.001);
        assertEquals("PEOPLE-1", one.getRegion());
        assertEquals("USD", one.getPhone());
        // specific takes an invoice key and returns both of its payments; specificNumber takes a
        // payment number, and "2" matches PAY-2 alone.
        assertEquals(2, new PaymentQuery().loadCredits(activity, "specific", "INV-1", "", "", "").size());
        assertEquals(1, new PaymentQuery().loadCredits(activity, "specificNumber", "2", "", "", "").size());
        // A card payment recorded from a payment notice, then the invoice's amounts and status.
        SyncDataService sync = new SyncDataService(activity);
        // SyncDataService's insertPayment orders its arguments differently from legacyHelper's,
        // with the date before the amount and currency, invoice and contact near the end.
        sync.insertPayment("PAY-9", 1, 1, "2026-05-01", 20, "", "Card", "", "42", 0, 0L, false, "USD", "INV-1", "PEOPLE-1", 0L, 0L);
        // 220 is 150 + 50 + 20, every payment now recorded on INV-1; getInvoicePeople reads back
        // 220 and Paid.
        sync.updateAmounts("INV-1", 0, 220, "Paid");
        assertEquals(3, new PaymentQuery().loadCredits(activity, "specific", "INV-1", "", "", "").size());
        assertEquals("Paid", legacyHelper.getInvoicePeople("INV-1").get(0).getInvoiceStatus());
        assertEquals(220.0, legacyHelper.getInvoicePeople("INV-1").get(0).getAmmountPaid(), 0.001);
    }

    /** One payment split over two invoices (both under payment number 5): read from either part, it is one row naming both parts. */
    @Test
    public void aPaymentSplitOverTwoInvoicesIsOneRow() {
        invoice("INV-1", "7", 0, "Sent", 100);
        invoice("INV-2", "8", 0, "Sent", 60);
        database.getOpenHelper().getWritableDatabase().execSQL("UPDATE invoiceinfo SET state = 'active'"); // as the editor saves an invoice
        legacyHelper.insertPayment("PAY-1", 1, 1, "INV-1", 100, "2026-03-12", "Cash", "", "COMP-1", 0, 0L, false, "", "", "5", 0L, 0, "");
        legacyHelper.insertPayment("PAY-2", 1, 1, "INV-2", 60, "2026-03-12", "Cash", "", "COMP-1", 0, 0L, false, "", "", "5", 0L, 0, "");

        // Starting from PAY-1, oneToMany gathers the payments that share number 5 into one row,
        // with the number in taxId and the comma-joined keys in name.
        ArrayList<LineExtras> rows = new PaymentQuery().loadCredits(activity, "oneToMany", "PAY-1", "", "", "");
        assertEquals(1, rows.size());
        assertEquals("5", rows.get(0).getTaxId());
        // The keys are sorted through a TreeSet before comparing, so the order in which the query
        // joins them does not matter.
        assertEquals(java.util.Arrays.asList("PAY-1", "PAY-2"), new ArrayList<>(new java.util.TreeSet<>(java.util.Arrays.asList(rows.get(0).getName().split(",")))));
    }

    /** Credit notes: the list search by number, and the amount paid out of a credit note in its row. */
    @Test
    public void creditNoteLists() {
        legacyHelper.insertCreditNote("CRE-1", "COMP-1", "PEOPLE-1", "3", "2026-03-10", "active", "", "", 40, "USD", "", "", "", 0, 0L, 0, false, "", "", 0L, 1.0, 40.0);
        legacyHelper.insertCreditNote("CRE-2", "COMP-1", "PEOPLE-1", "4", "2026-03-11", "active", "", "", 25, "USD", "", "", "", 0, 0L, 0, false, "", "", 0L, 1.0, 25.0);
        // PAY-3 takes 10 out of CRE-1, with the credit-note key in the slot where an invoice key
        // goes.
        legacyHelper.insertPayment("PAY-3", 1, 1, "CRE-1", 10, "2026-03-12", "Cash", "", "COMP-1", 0, 0L, false, "", "", "5", 0L, 0, "");

        // Number DESC puts "4" (CRE-2) first, and its row carries the contact's organisation Ada
        // Ltd in shipDate.
        ArrayList<OrderDetails> all = new CreditNoteRepository().searchAndSortCreditNotes(activity, "", "", "", "yes", "number", "DESC", "", "", "", "", 0, 0);
        assertEquals(2, all.size());
        assertEquals("4", all.get(0).getSortKey());
        assertEquals("Ada Ltd", all.get(0).getShipDate());
        // Number 3 for PEOPLE-1 finds CRE-1, whose memo holds the 10 paid out of it.
        ArrayList<OrderDetails> three = new CreditNoteRepository().searchCreditNotesByNumber(activity, "", "", "ASC", "", "3", "", "", "PEOPLE-1", 0, "", "");
        assertEquals(1, three.size());
        assertEquals(10.0, Double.parseDouble(three.get(0).getMemo()), 0.001);
        // The search text 9 matches neither note.
        assertEquals(0, new CreditNoteRepository().searchAndSortCreditNotes(activity, "", "", "9", "yes", "", "ASC", "", "", "", "", 0, 0).size());
        // A tax used on a return's credit note, with its amounts.
        new SyncDataService(activity).insertUsedTaxRecord("UTAX-1", "", "COMP-1", "CRE-1", "", "", "", "TAX-1", 10, "VAT", "P", "0", "", "0", 42, 0L, "0", 0,
                false, "", "", 0, 0, 4.0, 40.0);
        com.evdedor.db.model.TableUsedTaxInfo used = legacyHelper.getRow(com.evdedor.db.model.TableUsedTaxInfo.class, "usedtaxinfo", "UTAX-1");
        assertEquals("CRE-1", used.getUsedtaxtocreditnote());
        assertEquals(4.0, used.getTotalTaxAmount(), 0.001);
    }

    /** Expenses of the current company as the expense list reads them: amount in country, number in secondLine. */
    @Test
    public void expenseListRows() {
        legacyHelper.insertExpense("EXP-1", 1, 1, 0, "COMP-1", "PEOPLE-1", "12", "2026-03-10", "Travel", "", "Cash", "Unpaid", "", "", "", "", 0, 0L, false,
                "", "", 0L, 75.5, "USD", "", 1.0);
        // Raw SQL sets discount to 0 and expensecost to 75.5, so the amount read back is the plain
        // 75.5.
        database.getOpenHelper().getWritableDatabase().execSQL("UPDATE expenseinfo SET discount=0, expensecost=75.5 WHERE pk=?", new Object[]{"EXP-1"});
        ArrayList<InvoiceRecord> rows = new ExpenseDetailLoader().loadExpenses(activity, "", "ALL", "", "yes", "", "");
        assertEquals(1, rows.size());
        assertEquals(75.5, Double.parseDouble(rows.get(0).getCountry()), 0.001);
        assertEquals("12", rows.get(0).getSecondLine());
        // PEOPLE mode with contact PEOPLE-1 also returns the one expense.
        assertEquals(1, new ExpenseDetailLoader().loadExpenses(activity, "PEOPLE-1", "", "", "PEOPLE", "", "").size());
    }

    /** Trashing a customer moves its invoices (not its bills) to the trash and back; deleting it for good deletes an invoice's lines and payments. */
    @Test
    public void contactTrashMovesRecordsAndBack() {
        invoice("INV-1", "7", 0, "Sent", 150);
        invoice("BILL-1", "1", 3, "Open", 30);
        legacyHelper.insertItemLine("LINE-1", 1, 1, 0, 0, "", "Paint", 2, 50, 0, 0, 100, "", "", "COMP-1", "INV-1", "ITEM-1", "", "", "", "", "",
                "", "", 0, 0L, false, 1, "", "", 0L, 0, 0, 1, 0);
        legacyHelper.insertPayment("PAY-1", 1, 1, "INV-1", 150, "2026-03-12", "Cash", "", "COMP-1", 0, 0L, false, "", "", "1", 0L, 0, "");

        // deleted moves Ada's type-0 INV-1 to deleted and leaves the type-3 BILL-1 out; active
        // brings INV-1 back.
        repository.updateCustomerRecordsStatus("PEOPLE-1", "deleted");
        assertEquals("INV-1", legacyHelper.getInvoicesByStatus("deleted", 0).get(0).getPk());
        assertEquals(0, legacyHelper.getInvoicesByStatus("deleted", 3).size());
        repository.updateCustomerRecordsStatus("PEOPLE-1", "active");
        assertEquals(0, legacyHelper.getInvoicesByStatus("deleted", 0).size());

        // The invoice row, its item lines and its payments are removed by three separate calls, in
        // that order.
        repository.deleteInvoiceRecord("INV-1");
        repository.deleteInvoiceProducts("INV-1");
        repository.deleteInvoicePayments("INV-1");
        // Afterwards no type-0 invoice is listed and getPaymentsByIdentity returns nothing for
        // INV-1. getPaymentsByInvoice still returns one row, so the two readers select payments
        // differently.
        assertEquals(0, legacyHelper.getInvoicesByStatus("", 0).size());
        assertEquals(0, repository.getPaymentsByIdentity("INV-1").size());
        assertEquals(1, repository.getPaymentsByInvoice("INV-1").size());
    }

    /** Merging contacts moves the others' invoices to the one kept, and deletes the others. */
    @Test
    public void contactMergeMovesDocuments() {
        legacyHelper.insertPeople("PEOPLE-2", 1, 1, "COMP-1", 0, 0, "Bob", "", "Bob Ltd", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "USD", "", "", "", "", "", "", 0, 0L, "", "", "Customer", false, "1", 0L, 0.0, 0L);
        invoice("INV-1", "7", 0, "Sent", 150);
        // Raw SQL moves INV-1 to Bob, so the merge has a document to move.
        database.getOpenHelper().getWritableDatabase().execSQL("UPDATE invoiceinfo SET invoicetopeople=? WHERE pk=?", new Object[]{"PEOPLE-2", "INV-1"});
        PeopleDetail kept = new PeopleDetail();
        kept.setPk("PEOPLE-1");
        PeopleDetail other = new PeopleDetail();
        other.setPk("PEOPLE-2");
        List<PeopleDetail> others = new ArrayList<>();
        others.add(other);

        // isUniqueSettingItem does the merge and returns true. INV-1's invoicetopeople becomes
        // PEOPLE-1, and Bob's row stays with its deleted flag set to 1 rather than being removed.
        assertTrue(repository.isUniqueSettingItem(kept, others));
        assertEquals("PEOPLE-1", legacyHelper.getInvoicePeople("INV-1").get(0).getInvoiceToPeople());
        assertEquals(1, (int) legacyHelper.getRow(com.evdedor.db.model.TablePeople.class, "people", "PEOPLE-2").isDeleted());
    }

    /** An item's stock lines come from purchase orders or from bills, each with its supplier; item codes are unique in a company. */
    @Test
    public void stockLinesAndItemCodes() {
        legacyHelper.insertProduct("ITEM-1", 1, 1, 10, 6, "Paint", "", "", "COMP-1", 0, 0L, "", false, "", "P-01", "", "", "", "", "", "", "", 0L);
        // EST-1 is a purchase order to Ada for 10 units of ITEM-1, and BILL-1 is a type-3 bill for
        // 5.
        legacyHelper.insertEstimate("EST-1", 1, 1, 1, 0, 1, "COMP-1", "PEOPLE-1", "PO1", 60, 0, 0, 0, 60, "2026-03-10", "", "", "Open", "", "USD",
                "", "", "", "", "", "", "", "", "", "", "", "", "", 0, 0L, false, 0L, 1, 0, 1, 0, 0);
        legacyHelper.insertItemLine("LINE-1", 1, 1, 0, 0, "", "Paint", 10, 6, 0, 0, 60, "", "", "COMP-1", "EST-1", "ITEM-1", "", "", "", "", "",
                "", "", 0, 0L, false, 1, "", "", 0L, 0, 0, 1, 0);
        invoice("BILL-1", "1", 3, "Open", 30);
        legacyHelper.insertItemLine("LINE-2", 1, 1, 0, 0, "", "Paint", 5, 6, 0, 0, 30, "", "", "COMP-1", "BILL-1", "ITEM-1", "", "", "", "", "",
                "", "", 0, 0L, false, 1, "", "", 0L, 0, 0, 1, 0);

        // The order line gives quantity 10 and the supplier's organisation Ada Ltd.
        assertEquals(10.0, repository.getPoStock("ITEM-1").get(0).getQuantity(), 0.001);
        assertEquals("Ada Ltd", repository.getPoStock("ITEM-1").get(0).getOrganixation());
        // The bill line is the only one returned, with the bill's key in epk.
        assertEquals("BILL-1", repository.getBillStock("ITEM-1").get(0).getEpk());
        assertEquals(1, repository.getBillStock("ITEM-1").size());
        // The third argument excludes one item: P-01 is taken for a new item with an empty key,
        // but not when checked for ITEM-1 itself.
        assertTrue(repository.isItemCodeTaken("P-01", "COMP-1", ""));
        assertTrue(!repository.isItemCodeTaken("P-01", "COMP-1", "ITEM-1"));
    }
}
