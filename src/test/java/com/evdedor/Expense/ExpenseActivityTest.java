/*
 * Drives ExpenseActivity under Robolectric and checks what its screens write to the database:
 * expenseinfo, imageinfo, usedtaxinfo, invoiceinfo and itemlineinfo. Most tests call start() from
 * NewEditFragmentTest, insert the FUEL category, create expenses through the form's menu item 1,
 * then read them back with live(). act() reopens a stored expense by its PK and answers one entry
 * of the popup under menu item 2. Work that ends off the main thread is awaited by bounded loops
 * that sleep in real time and idle the main looper, never by one idle call.
 */
package com.evdedor.Expense;

import static com.evdedor.Invoice.NewEditFragmentTest.idle;
import static com.evdedor.Invoice.NewEditFragmentTest.menuChoice;
import static com.evdedor.Invoice.NewEditFragmentTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.evdedor.Invoice.InvoiceActivity;
import com.evdedor.Invoice.NewEditFragmentTest;
import com.evdedor.Invoice.SubNewInvoiceActivity;
import com.evdedor.classes.ExpenseDetailsLoader;
import com.evdedor.classes.InvoiceRecord;
import com.evdedor.Invoice.RecordRow;
import com.evdedor.Invoice.RecordRows;
import com.evdedor.miandroid.R;

import androidx.lifecycle.ViewModelProvider;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import app.payment.DataViewModel;
import app.payment.UiState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** An expense recorded from a contact's "+" menu, then copied, made into an invoice and deleted from its own screen's menu (ExpenseActions). */
@RunWith(RobolectricTestRunner.class)
public class ExpenseActivityTest {

    /** The expense as the expense list opens it, its menu answered with one entry; the action's background work waited for. */
    static ExpenseActivity act(String pk, int entry) throws InterruptedException {
        // Clears earlier dialogs so the wait loop below sees only one this call raises; a dialog
        // left by a previous act() would end the loop before the action ran.
        ShadowAlertDialog.reset();
        Intent row = new Intent(RuntimeEnvironment.getApplication(), ExpenseActivity.class).putExtra("PK", pk);
        ExpenseActivity screen = Robolectric.buildActivity(ExpenseActivity.class, row).setup().get();
        // Menu item 2 raises a PopupMenu; its listener is then called directly with the wanted
        // entry, so the popup never has to be shown or touched.
        shadowOf(screen).clickMenuItem(2);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(entry));
        // Waits at most 30 rounds, about 3 s: it stops once the screen is finishing or a dialog
        // other than a ProgressDialog is showing, since a ProgressDialog means the action is still
        // running. If neither happens, the screen is returned anyway and the caller's assertions
        // decide.
        for (int i = 0; i < 30 && !screen.isFinishing() && (ShadowAlertDialog.getLatestAlertDialog() == null
                || ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog); i++) {
            // The real sleep lets background threads progress; idleFor then runs whatever they
            // posted back to the main looper.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return screen;
    }

    /** The company's expense category, as Settings' Categories adds it. */
    static final String FUEL = "INSERT INTO categoryinfo (pk, name, mainid, parentid, categorytocompany, isdeleted) VALUES ('CAT-1', 'Fuel', 1, 0, 'COM-1', 0)";

    /**
     * RecordRows maps the three selected columns to getPk, getTitle and getDetail, so a row's
     * title is its expense number and a null status reads as ''.
     */
    static List<RecordRow> live() {
        return RecordRows.query("SELECT pk, expensenumber, IFNULL(status, '') FROM expenseinfo WHERE isdeleted = 0 ORDER BY expensenumber");
    }

    /**
     * One chained flow: each later step works on the pk or copy made by the step before, so a
     * failure early on makes every later assertion fail too.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void expenseIsRecordedCopiedInvoicedAndDeleted() throws Exception {
        start();
        NewEditFragmentTest.db().execSQL(FUEL);
        // The Expense entry of the start()'d contact's menu; after idle() the form shows that
        // contact, Acme Ltd, as vendor.
        Intent form = menuChoice(R.string.expense);
        ExpenseActivity record = Robolectric.buildActivity(ExpenseActivity.class, form).setup().get();
        idle();
        assertEquals("Acme Ltd", ((android.widget.TextView) record.findViewById(R.id.autoVendorName)).getText().toString());
        ((android.widget.EditText) record.findViewById(R.id.edtAmount)).setText("25");
        ((android.widget.EditText) record.findViewById(R.id.autoCategory)).setText("Fuel");
        // the receipt as the attachment sheet hands it back (DocumentExtrasTest runs the sheet itself)
        File receipt = new File(RuntimeEnvironment.getApplication().getCacheDir(), "receipt.pdf");
        // 13 bytes, so the attachment's copied length can be checked later against
        // receipt.length().
        Files.write(receipt.toPath(), "%PDF-1.4 fuel".getBytes());
        // The activity-scoped DataViewModel is the channel through which the form takes the picked
        // file and its Uri as its attachment.
        new ViewModelProvider(record).get(DataViewModel.class).getLiveData().setValue(new UiState(receipt, Uri.fromFile(receipt), null, false));
        // Menu item 1 writes the expense and finishes the form; with one live row, index 0 is this
        // expense.
        shadowOf(record).clickMenuItem(1);
        assertTrue(record.isFinishing());
        String pk = live().get(0).getPk();

        // its attachment, opened from its screen
        ExpenseActivity shown = Robolectric.buildActivity(ExpenseActivity.class, new Intent(RuntimeEnvironment.getApplication(), ExpenseActivity.class).putExtra("PK", pk)).setup().get();
        shown.findViewById(R.id.layoutAttachment).performClick();
        Intent opened = null;
        // The attachment opens off the main thread, so this polls up to 30 times for the started
        // activity. If none comes, opened stays null and the next line throws.
        for (int i = 0; i < 30 && opened == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            opened = shadowOf(shown).getNextStartedActivity();
        }
        // The started intent carries the viewing intent in EXTRA_INTENT, and that inner intent's
        // MIME type is checked.
        assertEquals("application/pdf", ((Intent) opened.getParcelableExtra(Intent.EXTRA_INTENT)).getType());

        // Duplicate: a second expense, numbered next, with a copy of the attachment
        assertTrue(act(pk, R.id.menu_duplicate).isFinishing());
        // The copy takes the next expense number, so ordered by number it sits at index 1 with
        // title "2".
        assertEquals(2, live().size());
        assertEquals("2", live().get(1).getTitle());
        // length(imagedata) of the copy's image must equal the receipt's 13 bytes, showing the
        // bytes were copied, not just linked.
        assertEquals(String.valueOf(receipt.length()), RecordRows.query("SELECT pk, '', length(imagedata) FROM imageinfo WHERE imagetoexpense = ? AND isdeleted = 0",
                live().get(1).getPk()).get(0).getDetail());

        // Create Invoice from the copy: the editor opens with it as a line and its attachment; saved, the copy is invoiced
        String copy = live().get(1).getPk();
        // Create Invoice starts InvoiceActivity; that intent is replayed into a freshly built
        // InvoiceActivity.
        Intent made = shadowOf(act(copy, R.id.menu_create_invoice)).getNextStartedActivity();
        InvoiceActivity invoice = Robolectric.buildActivity(InvoiceActivity.class, made).setup().get();
        idle();
        // Hands the NewEdit fragment the result of request 101 carrying peoplePK P-1, which gives
        // the invoice a customer before it is saved.
        invoice.getSupportFragmentManager().findFragmentByTag("NewEdit").onActivityResult(101, android.app.Activity.RESULT_OK, new Intent().putExtra("peoplePK", "P-1"));
        // The single line from the 25 expense gives a $25.00 total.
        assertEquals("$25.00", ((android.widget.TextView) invoice.findViewById(R.id.tvTotalValue)).getText().toString());
        android.view.View line = NewEditFragmentTest.drawnRow((com.evdedor.Invoice.NewEditFragment) invoice.getSupportFragmentManager().findFragmentByTag("NewEdit"), 0);
        // A width of zero would mean the line exists in the adapter but was never laid out.
        assertTrue("the expense's line is still drawn", line.findViewById(R.id.layoutMain).getWidth() > 0);
        assertEquals("$25.00", ((android.widget.TextView) line.findViewById(R.id.edtTotal)).getText().toString());
        // Saving the invoice is expected to link the copied expense to it through expensetoinvoice
        // and carry over its category name and one type '0' image.
        shadowOf(invoice).clickMenuItem(1);
        String invoicePk = RecordRows.query("SELECT pk, '', '' FROM invoiceinfo").get(0).getPk();
        assertEquals(invoicePk, RecordRows.query("SELECT pk, expensetoinvoice, '' FROM expenseinfo WHERE pk = ?", copy).get(0).getTitle());
        assertEquals("its line carries the category's name", "Fuel", RecordRows.query("SELECT pk, itemname, '' FROM itemlineinfo WHERE itemlinetoinvoice = ?", invoicePk).get(0).getTitle());
        assertEquals(1, RecordRows.query("SELECT pk, '', '' FROM imageinfo WHERE imagetoinvoice = ? AND type = '0'", invoicePk).size());

        // Trash, then delete for good from the trashed expense's menu: each asks first
        act(pk, R.id.menu_trash);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("deleted", RecordRows.query("SELECT pk, '', status FROM expenseinfo WHERE pk = ?", pk).get(0).getDetail());
        // Delete is offered once the expense is trashed; after confirming, only the copy remains
        // with isdeleted = 0.
        act(pk, R.id.menu_delete);
        AlertDialog delete = ShadowAlertDialog.getLatestAlertDialog();
        delete.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, live().size());
    }

    /** An expense whose line lists a tax it has no used tax for (VAT-0), then VAT: its copy still gets its VAT. */
    @Test
    public void aCopyKeepsItsTaxPastALineTaxWithNoUsedTax() throws Exception {
        start();
        NewEditFragmentTest.db().execSQL(FUEL);
        ExpenseActivity record = Robolectric.buildActivity(ExpenseActivity.class, menuChoice(R.string.expense)).setup().get();
        ((EditText) record.findViewById(R.id.edtAmount)).setText("25");
        ((EditText) record.findViewById(R.id.autoCategory)).setText("Fuel");
        shadowOf(record).clickMenuItem(1);
        String pk = live().get(0).getPk();
        // The line names TAX-0 and TAX-1, but only TAX-1 gets a usedtaxinfo row (10% of 25.0 gives
        // 2.5), so the copy must skip TAX-0 and still keep VAT.
        NewEditFragmentTest.db().execSQL("INSERT INTO itemlineinfo (pk, itemname, itemlinetotax, isdeleted) VALUES ('ITEM-1', 'Fuel', 'TAX-0,TAX-1', 0)");
        NewEditFragmentTest.db().execSQL("UPDATE expenseinfo SET expensetoitemline = 'ITEM-1' WHERE pk = ?", new Object[]{pk});
        NewEditFragmentTest.db().execSQL("INSERT INTO usedtaxinfo (pk, usedtaxtoexpense, usedtaxtotax, names, percentagedec, type, totaltaxamount, totalontaxamount, isdeleted)"
                + " VALUES ('UTAX-1', ?, 'TAX-1', 'VAT', 10.0, 'P', 2.5, 25.0, 0)", new Object[]{pk});
        act(pk, R.id.menu_duplicate);
        String copy = live().get(1).getPk();
        assertEquals("VAT", RecordRows.query("SELECT pk, names, '' FROM usedtaxinfo WHERE usedtaxtoexpense = ?", copy).get(0).getTitle());
    }

    @Test
    public void expensesFromTheListCarryTheirVendorNumberAndCategory() {
        start();
        NewEditFragmentTest.db().execSQL(FUEL);
        ExpenseActivity form = null;
        // Two passes create expenses 1 and 2; both must get the same vendor and category.
        for (int i = 1; i <= 2; i++) {
            // the Expenses list's "+"; the vendor from the vendor icon's list, the category from the field's choices
            Intent plus = new Intent(RuntimeEnvironment.getApplication(), ExpenseActivity.class).putExtra("PK", "").putExtra("category", 11);
            form = Robolectric.buildActivity(ExpenseActivity.class, plus).setup().get();
            form.findViewById(R.id.imgCustomerSelection).performClick();
            Intent picker = shadowOf(form).getNextStartedActivity();
            SubNewInvoiceActivity vendors = Robolectric.buildActivity(SubNewInvoiceActivity.class, picker).setup().get();
            ((ListView) vendors.findViewById(R.id.subinvoice_listView)).performItemClick(null, 0, 0);
            shadowOf(form).receiveResult(picker, Activity.RESULT_OK, shadowOf(vendors).getResultIntent());
            AutoCompleteTextView category = form.findViewById(R.id.autoCategory);
            // The false argument sets the text without filtering, so the drop-down does not open.
            category.setText((CharSequence) category.getAdapter().getItem(0), false);
            // at the phone size the drop-down field is as tall as the Date field, its value below its label
            app.projectdetail.DrawerScreens.INSTANCE.phone(form);
            assertEquals(form.findViewById(R.id.tvDateValue).getHeight(), category.getHeight());
            ((EditText) form.findViewById(R.id.edtAmount)).setText("10");
            shadowOf(form).clickMenuItem(1);
        }
        // The category column holds CAT-1, the category's pk, not its name; expensetopeople holds
        // P-1.
        List<RecordRow> saved = RecordRows.query("SELECT expensenumber, expensetopeople, category FROM expenseinfo ORDER BY expensenumber");
        assertEquals("1 P-1 CAT-1, 2 P-1 CAT-1", saved.get(0).getPk() + " " + saved.get(0).getTitle() + " " + saved.get(0).getDetail() + ", "
                + saved.get(1).getPk() + " " + saved.get(1).getTitle() + " " + saved.get(1).getDetail());
        // the list's rows show the category's name
        List<InvoiceRecord> rows = new ExpenseDetailsLoader().loadExpenses(form, "", "", "", "", "", "", "", "", "", "", "", 0);
        assertEquals("Fuel Fuel", rows.get(0).getCategoryName() + " " + rows.get(1).getCategoryName());

        // an active expense's menu offers neither Delete nor Move to Active
        shadowOf(Robolectric.buildActivity(ExpenseActivity.class, new Intent(RuntimeEnvironment.getApplication(), ExpenseActivity.class)
                .putExtra("PK", rows.get(0).getCode())).setup().get()).clickMenuItem(2);
        android.view.Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        assertEquals("false false true", menu.findItem(R.id.menu_delete).isVisible() + " " + menu.findItem(R.id.menu_move_to_active).isVisible()
                + " " + menu.findItem(R.id.menu_duplicate).isVisible());
    }

    @Test
    public void aPickedVendorWithAPersonsNameIsListedWithItsExpense() {
        // the Expenses list's "+", its vendor picked with the vendor icon, saved; back in the list
        androidx.fragment.app.Fragment list = app.projectdetail.DrawerScreens.INSTANCE.open("ExpensesKey").getSecond();
        // A vendor with an organisation and a person's first and last names; the list is expected
        // to show the organisation.
        NewEditFragmentTest.db().execSQL("INSERT INTO people (pk, organixation, firstname, lastname, peopletocompany, status, isdeleted)"
                + " VALUES ('P-2', 'Quayside Haulage', 'Anna', 'Berg', 'COM-1', 'Vactive', 0)");
        list.requireView().findViewById(R.id.floatingAddInvoice).performClick();
        Intent plus = shadowOf(list.requireActivity()).getNextStartedActivity();
        ExpenseActivity form = Robolectric.buildActivity(ExpenseActivity.class, plus).setup().get();
        form.findViewById(R.id.imgCustomerSelection).performClick();
        Intent picker = shadowOf(form).getNextStartedActivity();
        SubNewInvoiceActivity vendors = Robolectric.buildActivity(SubNewInvoiceActivity.class, picker).setup().get();
        ListView rows = vendors.findViewById(R.id.subinvoice_listView);
        app.projectdetail.DrawerScreens.INSTANCE.phone(vendors);
        android.view.View row = rows.getChildAt(0);
        // A real down and up touch at the centre of the first row, so the list's own touch
        // handling makes the pick rather than performItemClick.
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            rows.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f, 0));
            idle();
        }
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, shadowOf(vendors).getResultIntent());
        assertEquals("Quayside Haulage", ((android.widget.TextView) form.findViewById(R.id.autoVendorName)).getText().toString());
        ((EditText) form.findViewById(R.id.edtAmount)).setText("12");
        shadowOf(form).clickMenuItem(1);
        // Returning RESULT_OK to the list's activity is what makes the list reload its rows.
        shadowOf(list.requireActivity()).receiveResult(plus, Activity.RESULT_OK, null);
        idle();
        RecyclerView shown = app.projectdetail.DrawerScreens.INSTANCE.rows(list.requireView().findViewById(R.id.recyclerviewInvoiceList));
        // The row's texts are also the failure message, so a miss shows what the row does show.
        assertTrue(app.projectdetail.DrawerScreens.INSTANCE.texts(shown.getChildAt(0)).toString(),
                app.projectdetail.DrawerScreens.INSTANCE.texts(shown.getChildAt(0)).contains("Quayside Haulage"));
    }

    /** Two expenses emailed together, the first with a receipt: the second, which has none, goes without a file. */
    @Test
    public void theSecondOfTwoEmailedExpensesDoesNotTakeTheFirstOnesReceipt() throws Exception {
        start();
        NewEditFragmentTest.db().execSQL(FUEL);
        File receipt = new File(RuntimeEnvironment.getApplication().getCacheDir(), "receipt.pdf");
        Files.write(receipt.toPath(), "%PDF-1.4 fuel".getBytes());
        ExpenseActivity record = null;
        for (int i = 0; i < 2; i++) {
            record = Robolectric.buildActivity(ExpenseActivity.class, menuChoice(R.string.expense)).setup().get();
            ((EditText) record.findViewById(R.id.edtAmount)).setText("25");
            // Only the first expense gets the receipt; the second is stored without an attachment.
            if (i == 0) new ViewModelProvider(record).get(DataViewModel.class).getLiveData().setValue(new UiState(receipt, Uri.fromFile(receipt), null, false));
            shadowOf(record).clickMenuItem(1);
        }
        // Building ExpenseActions with 6 and both pks starts the work itself; no other call is
        // made, and the callback does nothing.
        new com.evdedor.Invoice.ExpenseActions(record, 6, new java.util.ArrayList<>(java.util.Arrays.asList(live().get(0).getPk(), live().get(1).getPk())), () -> { });
        java.util.List<Intent> emails = new java.util.ArrayList<>();
        // Polls up to 50 times, collecting each started intent until there are two.
        for (int i = 0; i < 50 && emails.size() < 2; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(record).getNextStartedActivity();
            if (next != null) emails.add(next);
        }
        // expense 1's email carries its receipt, expense 2's none
        assertEquals(2, emails.size());
        // An email with a non-empty path must have state "1", one with an empty path state "2"; so
        // the second expense must not pick up the first one's file.
        for (Intent email : emails) assertEquals(email.getStringExtra("state"), email.getStringExtra("path").isEmpty() ? "2" : "1");
    }

    /** The point-of-sale orders screen's expenses of a company leave out one whose vendor is another company's. */
    @Test
    public void aCompanysExpenseDocumentsLeaveOutAnotherCompanys() {
        start();
        for (int i = 0; i < 2; i++) {
            ExpenseActivity record = Robolectric.buildActivity(ExpenseActivity.class, menuChoice(R.string.expense)).setup().get();
            ((EditText) record.findViewById(R.id.edtAmount)).setText("25");
            shadowOf(record).clickMenuItem(1);
        }
        // P-9 belongs to COM-9; moving the second expense to it makes that expense another
        // company's.
        NewEditFragmentTest.db().execSQL("INSERT INTO people (pk, organixation, peopletocompany, status, isdeleted) VALUES ('P-9', 'Far Mill', 'COM-9', 'Vactive', 0)");
        NewEditFragmentTest.db().execSQL("UPDATE expenseinfo SET expensetopeople = 'P-9' WHERE pk = ?", new Object[]{live().get(1).getPk()});
        // Only the first expense, whose vendor is still COM-1's, is listed for COM-1.
        List<RecordRow> rows = com.evdedor.Invoice.InvoiceListFragment.documents(11, "COM-1");
        assertEquals(1, rows.size());
        assertEquals(live().get(0).getPk(), rows.get(0).getPk());
    }
}
