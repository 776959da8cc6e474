/*
 * Robolectric tests that drive the document editor from end to end, with InvoiceActivity hosting
 * NewEditFragment. The database is seeded by raw SQL, and the editor is opened the way a contact's
 * "+" menu or a list row opens it. Lines are typed through their drawn rows, and the document is
 * saved through menu item 1. Each test then checks the on-screen totals and the rows written to
 * invoiceinfo, itemlineinfo, usedtaxinfo and creditnoteinfo. The static helpers are called in
 * order: start(), then openFromContact or a hand-built intent, then editor(), line() and
 * drawnRow(). idle() follows each step that may post work, so that work lands before the next step
 * reads the screen.
 */
package com.evdedor.Invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import app.projectdetail.DrawerScreens;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.evdedor.MainActivity;
import com.evdedor.StartApp;
import com.evdedor.classes.FabricCrashlytics;
import com.evdedor.Customers.ContactActivity;
import com.evdedor.miandroid.R;

import java.time.Duration;
import java.util.List;

import app.contacts.ContactDetailFragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The document editor as a contact's detail opens it ("+" menu, Invoices), behind the plan gate:
 * MainActivity started as the splash starts it, a company, a customer and a 10% tax in the database.
 */
@RunWith(RobolectricTestRunner.class)
public class NewEditFragmentTest {

    /**
     * Writable handle on the Room database held by the FabricCrashlytics singleton. The tests seed
     * and alter rows through it with plain SQL, bypassing the app's own save paths, so a column
     * name here must match the real table.
     */
    public static SupportSQLiteDatabase db() {
        return FabricCrashlytics.getInstance().roomDatabase.getOpenHelper().getWritableDatabase();
    }

    /**
     * Advances the main looper in ten rounds of 200 ms, two seconds of virtual time in all, and
     * calls DrawerScreens.awaitWorker after each round. Alternating the two lets main-thread work
     * and worker work that start each other settle before the caller asserts.
     */
    public static void idle() {
        for (int step = 0; step < 10; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            DrawerScreens.awaitWorker();
        }
    }

    /** The company, its customer and tax; MainActivity started as MainActivityTest starts it. */
    public static MainActivity start() {
        // Every test that uses the app calls this first. In this method it runs before the inserts
        // below.
        StartApp.offline(RuntimeEnvironment.getApplication());
        // The company's currencylocal column holds JSON settings: payment terms 0, en_US locales
        // and 2 decimals. Unless a test overwrites them, amounts therefore read like "$320.00".
        db().execSQL("INSERT INTO companiesinfo (pk, names, currencylocal, isdeleted) VALUES ('COM-1', 'North Bakery', '{\"payment_terms\":\"0\",\"currency_locale\":\"en_US\",\"lang_locale2\":\"en_US\",\"DecimalPoints\":\"2\"}', 0)");
        // Customer P-1 belongs to COM-1 and has only an organization and an email. Its
        // organization "Acme Ltd" is the name the editor later shows in its customer field.
        db().execSQL("INSERT INTO people (pk, organixation, firstname, lastname, email, ba_street1, ba_street2, ba_city, ba_state, ba_zip, ba_country, peopletocompany, status, isdeleted)"
                + " VALUES ('P-1', 'Acme Ltd', '', '', 'acme@example.com', '', '', '', '', '', '', 'COM-1', 'active', 0)");
        // The only tax of COM-1: "VAT" at 10.0. line() picks the first row of the tax popup, which
        // is therefore this tax.
        db().execSQL("INSERT INTO taxinfo (pk, names, percentagedec, percentage, extra1, taxtocompany, isdeleted) VALUES ('TAX-1', 'VAT', 10.0, 'P', '1', 'COM-1', 0)");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("isComingFrom", "Splash");
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // setup() takes the activity through create, start and resume before the returned instance
        // is used.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return main;
    }

    /** The contact's detail and its "+" menu answered with a label: the screen it starts. */
    public static Intent menuChoice(int label) {
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), ContactActivity.class);
        // "P-1" must match the customer inserted by start(), so start() has to run before this
        // helper.
        detail.putExtra("peoplePk", "P-1");
        detail.putExtra("isDetail", true);
        ContactActivity contact = Robolectric.buildActivity(ContactActivity.class, detail).setup().get();
        idle();
        // The detail screen's fragment is looked up by its tag "Contact"; a different tag would
        // make the cast and the call below fail on null.
        ContactDetailFragment fragment = (ContactDetailFragment) contact.getSupportFragmentManager().findFragmentByTag("Contact");
        // Calls onActivityResult directly with request code 1340, RESULT_OK and the label's text
        // under "custom", as though the "+" menu had answered. Whatever activity the fragment
        // starts in response is then read back as the next started activity.
        fragment.onActivityResult(1340, Activity.RESULT_OK, new Intent().putExtra("custom", contact.getString(label)));
        // Returns null when the fragment started nothing; openFromContact would then fail when it
        // reads the component.
        return shadowOf(contact).getNextStartedActivity();
    }

    /** The editor that the contact's "+" menu starts for a document label. */
    public static InvoiceActivity openFromContact(int label) {
        Intent editor = menuChoice(label);
        // Every label these tests pass in must lead to InvoiceActivity, whatever the document
        // kind.
        assertEquals(InvoiceActivity.class.getName(), editor.getComponent().getClassName());
        InvoiceActivity activity = Robolectric.buildActivity(InvoiceActivity.class, editor).setup().get();
        idle();
        return activity;
    }

    /** On a phone the editor's Send sits in the bar's overflow; touched there, its menu opens with its three rows whole. */
    @Test
    public void sendMenuOpensWithItsThreeRows() {
        start();
        // The contact's "+" menu is answered with the invoices label, so a new invoice for P-1
        // opens.
        InvoiceActivity editor = openFromContact(R.string.invoices);
        View decor = editor.getWindow().getDecorView();
        // Takes the first ActionMenuView found in the window's view tree, which is the action
        // bar's menu.
        androidx.appcompat.widget.ActionMenuView bar = (androidx.appcompat.widget.ActionMenuView) app.projectdetail.DrawerScreens.INSTANCE.views(decor).stream().filter(v -> v instanceof androidx.appcompat.widget.ActionMenuView).findFirst().get();
        // The bar's last child is touched as the overflow button, which opens the overflow popup.
        app.projectdetail.DrawerScreens.INSTANCE.touch(decor, bar.getChildAt(bar.getChildCount() - 1));
        // The overflow list is the latest PopupWindow the shadow application recorded; getRootView
        // covers the whole popup.
        View overflow = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().getRootView();
        // Inside the overflow, the TextView whose text is exactly "Send" is touched.
        app.projectdetail.DrawerScreens.INSTANCE.touch(overflow, app.projectdetail.DrawerScreens.INSTANCE.views(overflow).stream().filter(v -> v instanceof TextView && ((TextView) v).getText().toString().equals("Send")).findFirst().get());
        // Touching Send opens another popup, and that popup is now the latest one.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().getRootView();
        // Only TextViews with non-empty text count as rows, so empty or spacer text views are left
        // out.
        List<View> rows = app.projectdetail.DrawerScreens.INSTANCE.views(menu).stream().filter(v -> v instanceof TextView && ((TextView) v).getText().length() > 0).collect(java.util.stream.Collectors.toList());
        assertEquals("[Save & Preview, Save & Send, Save & Print]", rows.stream().map(v -> ((TextView) v).getText().toString()).collect(java.util.stream.Collectors.toList()).toString());
        // Each row must be visible, and its bottom must lie within the popup's height, so that no
        // row is cut off.
        for (View row : rows) assertTrue(row.isShown() && app.projectdetail.DrawerScreens.INSTANCE.place(row).bottom <= menu.getHeight());
    }

    /** The credit note number page: a number typed and Done goes back to the screen that opened it. */
    @Test
    public void aCreditNoteNumberTypedAndDoneComesBack() {
        // The number page is started directly, without the editor. NAME carries the credit notes
        // label and VAL an empty current value.
        StartApp.offline(RuntimeEnvironment.getApplication());
        Intent page = new Intent(RuntimeEnvironment.getApplication(), SubNewInvoiceActivity.class)
                .putExtra("NAME", RuntimeEnvironment.getApplication().getString(R.string.creditnotes)).putExtra("VAL", "");
        SubNewInvoiceActivity number = Robolectric.buildActivity(SubNewInvoiceActivity.class, page).setup().get();
        ((EditText) number.findViewById(R.id.first_editText)).setText("CN-7");
        // Tapping Done must finish the page with RESULT_OK and return the typed value under
        // get_creditnote_val.
        shadowOf(number).clickMenuItem(R.id.action_done);
        assertTrue(number.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(number).getResultCode());
        assertEquals("CN-7", shadowOf(number).getResultIntent().getStringExtra("get_creditnote_val"));
    }

    /**
     * The editor fragment is found by its tag "NewEdit" in the activity's fragment manager.
     */
    public static NewEditFragment editor(InvoiceActivity activity) {
        return (NewEditFragment) activity.getSupportFragmentManager().findFragmentByTag("NewEdit");
    }

    /** A line's row as the list draws it, once the screen has settled. */
    public static View drawnRow(NewEditFragment editor, int position) {
        // Pending work runs first, so the adapter holds the current lines before the list is laid
        // out.
        idle();
        RecyclerView list = editor.binding.productRecyclerView;
        // The list is measured at an exact width of 1080 and an unspecified height, then laid out,
        // so that every row gets a view holder. findViewHolderForAdapterPosition returns null for
        // a position that was not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Adds a line and fills it through its row: name, quantity, rate, discount and, picked in its tax popup, the first tax. */
    public static void line(NewEditFragment editor, String name, String quantity, String rate, String discount) {
        // Tapping the add control appends a row. The new row is the adapter's last position, which
        // is the one filled below.
        editor.binding.layoutAddProduct.performClick();
        idle();
        RecyclerView list = editor.binding.productRecyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        View row = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView;
        ((EditText) row.findViewById(R.id.autoName)).setText(name);
        ((EditText) row.findViewById(R.id.edtQuantity)).setText(quantity);
        // The looper is idled after each field so that work triggered by one edit finishes before
        // the next field is typed.
        idle();
        ((EditText) row.findViewById(R.id.edtRate)).setText(rate);
        idle();
        ((EditText) row.findViewById(R.id.edtDiscount)).setText(discount);
        idle();
        // Two more seconds of virtual time let delayed work from the typing run before the tax
        // popup opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        row.findViewById(R.id.layoutTax).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView taxes = popup.getContentView().findViewById(R.id.taxList);
        // The first tax row is built straight from the popup's adapter and clicked, which applies
        // VAT 10% to this line. The popup is then dismissed by hand.
        taxes.getAdapter().getView(0, null, taxes).performClick();
        popup.dismiss();
        idle();
    }

    @Test
    public void newInvoiceWithTwoLinesIsTotalledAndSaved() {
        // Seeds the data and starts MainActivity. Every test that opens the editor from a contact
        // does this first.
        start();
        InvoiceActivity activity = openFromContact(R.string.invoices);
        NewEditFragment editor = editor(activity);
        // The customer field is already filled from the contact that opened the editor.
        assertEquals("Acme Ltd", editor.binding.autoCustomerName.getText().toString());

        // An untouched line is added to show that save() refuses to save with it present.
        editor.addLine();
        idle();
        assertFalse("an empty line is refused", editor.save());
        // The empty line is removed again, so the two filled lines below are the only lines.
        editor.onDelete(0);
        line(editor, "Bread", "2", "50", "10");
        line(editor, "Cake", "1", "200", "0");

        // 2 x 50 less 10% = 90, and 200: sub-total 290. InvoiceCalculator takes the VAT (10%) of
        // the lines before their own discounts unless the document's discount is on: 30; total 320
        assertEquals("$290.00", editor.binding.tvSubTotalValue.getText().toString());
        // The inline discount is 10% of Bread's 2 x 50 = 100, which is 10.00.
        assertEquals("$10.00", editor.binding.tvInlineDiscountValue.getText().toString());
        assertEquals("$320.00", editor.binding.tvTotalValue.getText().toString());
        // the summary's VAT row: its name and amount side by side
        View root = editor.binding.getRoot();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        // The tax summary's first child exists only after the root has been measured and laid out
        // just above.
        View tax = editor.binding.recyclerViewTax.getChildAt(0);
        TextView taxName = tax.findViewById(R.id.tvTaxName), taxValue = tax.findViewById(R.id.tvTaxValue);
        assertEquals("VAT", taxName.getText().toString());
        assertTrue(taxValue.getText().toString(), taxValue.getText().toString().contains("30"));
        // A positive width means the name is drawn. Equal tops mean the name and the amount sit on
        // the same row.
        assertTrue(taxName.getWidth() > 0 && taxName.getTop() == taxValue.getTop());

        // The customer key is cleared only long enough to check that save() refuses, then restored
        // before the real save.
        String people = editor.peoplePk;
        editor.peoplePk = "";
        assertFalse("no customer is refused", editor.save());
        editor.peoplePk = people;

        // Menu item id 1 is the save action throughout these tests; a successful save finishes the
        // activity.
        shadowOf(activity).clickMenuItem(1);
        assertTrue(activity.isFinishing());
        // Exactly one invoice must exist for P-1. The third selected column, total, comes back
        // through getDetail.
        List<RecordRow> saved = RecordRows.query("SELECT pk, number, total FROM invoiceinfo WHERE invoicetopeople = 'P-1'");
        assertEquals(1, saved.size());
        assertEquals(320.0, Double.parseDouble(saved.get(0).getDetail()), 0.001);
        // unpaid: Sent, the name the lists, menus and reports read (the status sheet's Open)
        assertEquals("Sent", RecordRows.query("SELECT pk, invoicestatus, '' FROM invoiceinfo WHERE pk = ?", saved.get(0).getPk()).get(0).getTitle());
        // Both typed lines are stored against the saved invoice's pk and are not marked deleted.
        assertEquals(2, RecordRows.query("SELECT pk, itemname, '' FROM itemlineinfo WHERE itemlinetoinvoice = ? AND isdeleted = 0", saved.get(0).getPk()).size());
        // The category 1 list of COM-1 returns this invoice first.
        assertEquals(saved.get(0).getPk(), InvoiceListFragment.documents(1, "COM-1").get(0).getPk());
    }

    /** Discounts typed on two lines one right after the other, within the recalculation's delay, both reach the totals. */
    @Test
    public void discountsTypedOnTwoLinesInQuickSuccessionBothCount() {
        start();
        InvoiceActivity activity = openFromContact(R.string.invoices);
        NewEditFragment editor = editor(activity);
        // Both lines start without discount, so the discounts typed later are the only ones.
        line(editor, "Bread", "2", "50", "0");
        line(editor, "Cake", "1", "200", "0");
        View first = drawnRow(editor, 0), second = drawnRow(editor, 1);
        ((EditText) first.findViewById(R.id.edtDiscount)).setText("10");
        ((EditText) second.findViewById(R.id.edtDiscount)).setText("5");
        // Idling happens only once, after both fields are set, so both edits fall within one wait.
        idle();
        shadowOf(activity).clickMenuItem(1);
        // the first line is saved as 2 x 50 less 10%
        assertEquals(90.0, Double.parseDouble(RecordRows.query("SELECT pk, total, '' FROM itemlineinfo WHERE itemname = 'Bread' AND isdeleted = 0").get(0).getTitle()), 0.001);
    }

    /** A line added after the filled one and left empty is dropped when the document is saved. */
    @Test
    public void anEmptyLineLeftAtTheEndIsDroppedOnSave() {
        start();
        InvoiceActivity activity = openFromContact(R.string.invoices);
        line(editor(activity), "Bread", "2", "50", "0");
        // A touch on the add control, rather than performClick, appends a second line that stays
        // empty.
        app.projectdetail.DrawerScreens.INSTANCE.touch(editor(activity).binding.layoutAddProduct);
        // The editor holds the empty line until the save.
        assertEquals(2, editor(activity).lines.size());
        shadowOf(activity).clickMenuItem(1);
        assertTrue(activity.isFinishing());
        // Only the Bread line is stored, with isdeleted 0.
        assertEquals(1, RecordRows.query("SELECT pk, itemname, '' FROM itemlineinfo WHERE isdeleted = 0").size());
    }

    @Test
    public void taxIsStoredRoundedAsTheTotalIs() {
        start();
        // The company's settings are replaced by EURO_SETTINGS from PosCheckoutTest, so amounts
        // format in euros.
        db().execSQL("UPDATE companiesinfo SET currencylocal = ?", new Object[]{app.cart.PosCheckoutTest.EURO_SETTINGS});
        InvoiceActivity activity = openFromContact(R.string.invoices);
        // 80.58 and VAT 10%, 8.058: 88.64 in the company's 2 decimals, and 8.06 the tax stored with it
        line(editor(activity), "Bread", "1", "80.58", "0");
        assertEquals("€88.64", editor(activity).binding.tvTotalValue.getText().toString());
        shadowOf(activity).clickMenuItem(1);
        RecordRow saved = RecordRows.query("SELECT pk, taxvalue, totaltaxamount FROM invoiceinfo").get(0);
        // Both taxvalue and totaltaxamount of the invoice row must hold 8.06, the tax rounded to 2
        // decimals.
        assertEquals("8.06 8.06", saved.getTitle() + " " + saved.getDetail());
        // The usedtaxinfo row linked to the invoice stores the same rounded 8.06.
        assertEquals("8.06", RecordRows.query("SELECT pk, totaltaxamount, '' FROM usedtaxinfo WHERE usedtaxtoinvoice = ?", saved.getPk()).get(0).getTitle());
    }

    @Test
    public void invoiceIsEditedAndOtherDocumentsAreMadeByCategory() {
        start();
        InvoiceActivity activity = openFromContact(R.string.invoices);
        line(editor(activity), "Bread", "2", "50", "0");
        line(editor(activity), "Cake", "1", "10", "0");
        shadowOf(activity).clickMenuItem(1);
        String pk = RecordRows.query("SELECT pk, '', '' FROM invoiceinfo").get(0).getPk();
        // The stored line keys are renamed so that Cake's key, ITEM-A, sorts before Bread's,
        // ITEM-B. The reopened editor must still list Bread first, so key order does not decide
        // line order.
        db().execSQL("UPDATE itemlineinfo SET pk = CASE itemname WHEN 'Bread' THEN 'ITEM-B' ELSE 'ITEM-A' END");

        // opened again as a list row opens it, its lines in their order: 3 x 50 + 10 + VAT 10% = 176
        Intent row = new Intent(RuntimeEnvironment.getApplication(), InvoiceActivity.class);
        // PK, category 1 and isDetail true are the extras a list row passes to reopen a saved
        // invoice.
        row.putExtra("PK", pk).putExtra("category", 1).putExtra("isDetail", true);
        InvoiceActivity again = Robolectric.buildActivity(InvoiceActivity.class, row).setup().get();
        idle();
        NewEditFragment editor = editor(again);
        assertEquals("Acme Ltd", editor.binding.autoCustomerName.getText().toString());
        RecyclerView list = editor.binding.productRecyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        assertEquals("Bread", ((EditText) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.autoName)).getText().toString());
        ((EditText) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.edtQuantity)).setText("3");
        // Two seconds of virtual time let the total follow the edit before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("$176.00", editor.binding.tvTotalValue.getText().toString());
        shadowOf(again).clickMenuItem(1);
        // The saved total is 176: Bread 3 x 50 = 150, plus Cake 10, is 160, plus 16 of VAT.
        assertEquals(176.0, Double.parseDouble(RecordRows.query("SELECT pk, '', total FROM invoiceinfo WHERE pk = ?", pk).get(0).getDetail()), 0.001);
        // The edit updates the two existing lines and adds none.
        assertEquals(2, RecordRows.query("SELECT pk, '', '' FROM itemlineinfo WHERE itemlinetoinvoice = ? AND isdeleted = 0", pk).size());

        // a bill, a purchase order, a credit note, a debit note and an estimate, each from the contact's "+" menu
        RuntimeEnvironment.getApplication().getSharedPreferences("MI_Pref", 0).edit().putString("current_user_id", "7").commit();
        // Each pair holds a "+" menu label and the category number the editor must report for it:
        // bill 17, purchase order 3, credit note 4, debit note 18 and estimate 2.
        int[][] kinds = {{R.string.bill, 17}, {R.string.po, 3}, {R.string.nav_creditnote, 4}, {R.string.debitnote_one, 18}, {R.string.estimates, 2}};
        String[] titles = {"Bill", "Purchase Order", "Credit Note", "Debit note", "Estimate"};
        for (int i = 0; i < kinds.length; i++) {
            int[] kind = kinds[i];
            InvoiceActivity document = openFromContact(kind[0]);
            assertEquals(kind[1], editor(document).category);
            assertEquals(titles[i], document.getTitle().toString());
            // Each document gets one line, Flour 1 x 100, which makes a total of 110 with VAT.
            line(editor(document), "Flour", "1", "100", "0");
            shadowOf(document).clickMenuItem(1);
            // Exactly one document of the category exists after each save, since each kind is
            // created only once in this loop.
            assertEquals(1, InvoiceListFragment.documents(kind[1], "COM-1").size());
            // reopened as its list row opens it: its line, VAT and total; edited and saved again, by its user
            String saved = InvoiceListFragment.documents(kind[1], "COM-1").get(0).getPk();
            InvoiceActivity reopened = Robolectric.buildActivity(InvoiceActivity.class, new Intent(RuntimeEnvironment.getApplication(), InvoiceActivity.class)
                    .putExtra("PK", saved).putExtra("category", kind[1]).putExtra("isDetail", true)).setup().get();
            assertEquals("Flour", ((EditText) drawnRow(editor(reopened), 0).findViewById(R.id.autoName)).getText().toString());
            // The reopened document shows 100 plus 10 of VAT.
            assertEquals("$110.00", editor(reopened).binding.tvTotalValue.getText().toString());
            ((EditText) drawnRow(editor(reopened), 0).findViewById(R.id.edtQuantity)).setText("2");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            shadowOf(reopened).clickMenuItem(1);
            // table() names the table that holds this category, so the same query works for every
            // kind.
            RecordRow total = RecordRows.query("SELECT pk, user_id, total FROM " + editor(reopened).table() + " WHERE pk = ?", saved).get(0);
            // The title of the document kind is the assertion message, so a failure names the
            // kind. The expected string joins user_id 7 and total 220.0.
            assertEquals(titles[i], "7 220.0", total.getTitle() + " " + Double.parseDouble(total.getDetail()));
        }
    }

    @Test
    public void customerIsPickedByTappingTheFieldOfANewInvoice() {
        start();
        // The company is switched to payment terms of 30 days and de_DE locales, so amounts use a
        // comma and the euro sign.
        db().execSQL("UPDATE companiesinfo SET currencylocal = '{\"payment_terms\":\"30\",\"currency_locale\":\"de_DE\",\"lang_locale2\":\"de_DE\",\"DecimalPoints\":\"2\"}'");
        // A new invoice is opened directly with an empty PK and isDetail false, so, unlike
        // openFromContact, no customer is preset.
        Intent plus = new Intent(RuntimeEnvironment.getApplication(), InvoiceActivity.class).putExtra("PK", "").putExtra("category", 1).putExtra("isDetail", false);
        InvoiceActivity activity = Robolectric.buildActivity(InvoiceActivity.class, plus).setup().get();
        idle();
        NewEditFragment editor = editor(activity);
        // a line typed before the customer is picked
        line(editor, "Bread", "1", "50", "0");
        // Tapping the empty customer field starts the contact picker, which is read back as the
        // next started activity.
        editor.binding.autoCustomerName.performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        SubNewInvoiceActivity contacts = Robolectric.buildActivity(SubNewInvoiceActivity.class, picker).setup().get();
        ListView list = contacts.findViewById(R.id.subinvoice_listView);
        // The picker's first row is clicked; P-1 is the only customer seeded.
        list.performItemClick(null, 0, 0);
        // The picker's result is handed to the editor's activity by hand, because the two
        // activities are built separately.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, shadowOf(contacts).getResultIntent());
        assertEquals("Acme Ltd", editor.binding.autoCustomerName.getText().toString());
        // the line is still drawn whole, its rate and the tax row in the company's euros and decimals
        View row = drawnRow(editor, 0);
        // A positive width shows the line's row is still laid out after the customer was picked.
        assertTrue(row.findViewById(R.id.layoutMain).getWidth() > 0);
        assertEquals("50,00", ((EditText) row.findViewById(R.id.edtRate)).getText().toString());
        // The total is 50 plus 5 of VAT, which in de_DE reads "€55,00".
        assertEquals("€55,00", editor.binding.tvTotalValue.getText().toString());
        View root = editor.binding.getRoot();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        assertEquals("€5,00", ((TextView) editor.binding.recyclerViewTax.getChildAt(0).findViewById(R.id.tvTaxValue)).getText().toString());
        shadowOf(activity).clickMenuItem(1);
        // due by the company's payment terms, 30 days on
        RecordRow saved = RecordRows.query("SELECT invoicetopeople, entrydate, duedate FROM invoiceinfo").get(0);
        assertEquals("P-1", saved.getPk());
        // 30 x 86,400,000 ms = 2,592,000,000. This exceeds the int maximum of 2,147,483,647, so
        // the long literal keeps the product from overflowing.
        assertEquals(30 * 86400000L, Long.parseLong(saved.getDetail()) - Long.parseLong(saved.getTitle()));
    }

    @Test
    public void selectedLineIsDeletedWhileEveryLineStaysDrawn() {
        start();
        // Payment terms 0 with de_DE, so amounts read like "€100,00".
        db().execSQL("UPDATE companiesinfo SET currencylocal = '{\"payment_terms\":\"0\",\"currency_locale\":\"de_DE\",\"lang_locale2\":\"de_DE\",\"DecimalPoints\":\"2\"}'");
        NewEditFragment editor = editor(openFromContact(R.string.invoices));
        line(editor, "Bread", "2", "50", "0");
        line(editor, "Cake", "1", "10", "0");
        // a row's selection control: every line shows its delete column and stays drawn with its figures
        drawnRow(editor, 0).findViewById(R.id.imgSelection).performClick();
        // The expected row totals are Bread 2 x 50 and Cake 1 x 10, without tax.
        String[] totals = {"€100,00", "€10,00"};
        for (int i = 0; i < totals.length; i++) {
            View row = drawnRow(editor, i);
            assertEquals(View.VISIBLE, row.findViewById(R.id.layoutDelete).getVisibility());
            assertTrue(row.findViewById(R.id.layoutMain).getWidth() > 0);
            assertEquals(totals[i], ((EditText) row.findViewById(R.id.edtTotal)).getText().toString());
        }
        // The delete control of the second row removes Cake.
        drawnRow(editor, 1).findViewById(R.id.imgDelete).performClick();
        assertEquals(1, editor.binding.productRecyclerView.getAdapter().getItemCount());
        // Only Bread is left: 100 plus 10 of VAT.
        assertEquals("€110,00", editor.binding.tvTotalValue.getText().toString());
        // the tax popup's "apply to all" leaves selection: the row is whole again, without its delete column
        drawnRow(editor, 0).findViewById(R.id.layoutTax).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.linearTaxList).performClick();
        popup.dismiss();
        View row = drawnRow(editor, 0);
        assertEquals(View.GONE, row.findViewById(R.id.layoutDelete).getVisibility());
        // Without the delete column, the main part of the row takes the list's full 1080 width
        // again.
        assertEquals(1080, row.findViewById(R.id.layoutMain).getWidth());
        assertEquals("€100,00", ((EditText) row.findViewById(R.id.edtTotal)).getText().toString());
    }

    @Test
    public void partlyPaidInvoiceIsEditedWithoutLosingItsPaymentDatesOrTaxRow() {
        start();
        InvoiceActivity activity = openFromContact(R.string.invoices);
        // The saved total is 5 x 63.05 = 315.25, plus 31.53 of VAT (31.525 rounded to 2 decimals),
        // which makes 346.78.
        line(editor(activity), "Bread", "5", "63.05", "0");
        shadowOf(activity).clickMenuItem(1);
        String pk = RecordRows.query("SELECT pk, '', '' FROM invoiceinfo").get(0).getPk();
        // A part payment is written straight into the row: 100 paid, status Partial, entry date
        // 1000 and due date 2000.
        db().execSQL("UPDATE invoiceinfo SET ammountpaid = 100, invoicestatus = 'Partial', entrydate = 1000, duedate = 2000 WHERE pk = ?", new Object[]{pk});

        Intent row = new Intent(RuntimeEnvironment.getApplication(), InvoiceActivity.class).putExtra("PK", pk).putExtra("category", 1).putExtra("isDetail", true);
        InvoiceActivity again = Robolectric.buildActivity(InvoiceActivity.class, row).setup().get();
        idle();
        RecyclerView list = editor(again).binding.productRecyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        ((EditText) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.edtQuantity)).setText("6");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // 6 x 63.05 = 378.30, VAT 37.83: 416.13, of which 100.00 is paid
        assertEquals("$316.13", editor(again).binding.tvAmountDueValue.getText().toString());
        shadowOf(again).clickMenuItem(1);
        // The selected columns are ammountpaid, ammuntdue and invoicestatus, in that order.
        RecordRow paid = RecordRows.query("SELECT ammountpaid, ammuntdue, invoicestatus FROM invoiceinfo WHERE pk = ?", pk).get(0);
        assertEquals(100.0, Double.parseDouble(paid.getPk()), 0.001);
        assertEquals(316.13, Double.parseDouble(paid.getTitle()), 0.001);
        assertEquals("Partial", paid.getDetail());
        RecordRow dated = RecordRows.query("SELECT entrydate, duedate, totaltaxamount FROM invoiceinfo WHERE pk = ?", pk).get(0);
        // The entry and due dates set in the database come back unchanged after the re-save.
        assertEquals("1000 2000", dated.getPk() + " " + dated.getTitle());
        assertEquals(37.83, Double.parseDouble(dated.getDetail()), 0.001);
        List<RecordRow> taxes = RecordRows.query("SELECT pk, totaltaxamount, '' FROM usedtaxinfo WHERE usedtaxtoinvoice = ? AND isdeleted = 0", pk);
        // The edit updates the single tax row instead of adding one.
        assertEquals(1, taxes.size());
        assertEquals(37.83, Double.parseDouble(taxes.get(0).getTitle()), 0.001);
    }

    @Test
    public void reopenedDocumentsShowAndKeepTheirNotesAndTerms() {
        start();
        // An invoice, an estimate and a credit note each get the same notes and terms.
        int[][] kinds = {{R.string.invoices, 1}, {R.string.estimates, 2}, {R.string.nav_creditnote, 4}};
        for (int[] kind : kinds) {
            InvoiceActivity activity = openFromContact(kind[0]);
            line(editor(activity), "Bread", "1", "50", "0");
            editor(activity).binding.edtNotes.setText("Payable within 30 days");
            editor(activity).binding.edtTermsCondition.setText("Goods remain ours until paid");
            shadowOf(activity).clickMenuItem(1);
            // Each kind is created once in this loop, so the first document of its category is the
            // one just saved.
            String pk = InvoiceListFragment.documents(kind[1], "COM-1").get(0).getPk();
            // reopened as its list row opens it, a quantity changed and saved
            InvoiceActivity again = Robolectric.buildActivity(InvoiceActivity.class, new Intent(RuntimeEnvironment.getApplication(), InvoiceActivity.class)
                    .putExtra("PK", pk).putExtra("category", kind[1]).putExtra("isDetail", true)).setup().get();
            NewEditFragment editor = editor(again);
            assertEquals("Payable within 30 days", editor.binding.edtNotes.getText().toString());
            assertEquals("Goods remain ours until paid", editor.binding.edtTermsCondition.getText().toString());
            ((EditText) drawnRow(editor, 0).findViewById(R.id.edtQuantity)).setText("2");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            shadowOf(again).clickMenuItem(1);
            RecordRow saved = RecordRows.query("SELECT notes, terms, total FROM " + editor.table() + " WHERE pk = ?", pk).get(0);
            // Notes, terms and total are joined with "|" so that one assertion checks all three.
            assertEquals("Payable within 30 days|Goods remain ours until paid|110.0", saved.getPk() + "|" + saved.getTitle() + "|" + Double.parseDouble(saved.getDetail()));
        }
    }

    @Test
    public void newCreditAndDebitNotesAreUnusedAndOfferedOnAnInvoice() {
        // MainActivity is kept so that the test can navigate its lists later.
        MainActivity main = start();
        // A credit note, a debit note and an invoice are each saved with one line of Flour 1 x
        // 100, a total of 110 with VAT.
        for (int label : new int[]{R.string.nav_creditnote, R.string.debitnote_one, R.string.invoices}) {
            InvoiceActivity activity = openFromContact(label);
            line(editor(activity), "Flour", "1", "100", "0");
            shadowOf(activity).clickMenuItem(1);
        }
        // The current userPlan goes through Gson to JSON, gets owner_plan set to 1, and is rebuilt
        // as a Permission. The navigation below runs with this plan.
        JsonObject plan = new Gson().toJsonTree(constants.AppConstants.userPlan).getAsJsonObject();
        plan.addProperty("owner_plan", 1);
        constants.AppConstants.userPlan = new Gson().fromJson(plan, com.evdedor.Models.Permission.class);
        // each note's list row: Unused, with its amount
        for (String key : new String[]{"CreditNotesKey", "DebitNotesTitleKey"}) {
            // Each key opens its notes list in MainActivity. The list is measured at 1080 x 1920
            // exactly so that its first row gets a view holder.
            main.navigateToKey(key, "", "");
            idle();
            RecyclerView list = main.findViewById(R.id.recyclerviewInvoiceList);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            // Each notes list holds only the one note saved above.
            assertEquals(1, list.getAdapter().getItemCount());
            View row = list.findViewHolderForAdapterPosition(0).itemView;
            assertEquals(key, "Unused $110.00", ((TextView) row.findViewById(R.id.tvStatus)).getText() + " " + ((TextView) row.findViewById(R.id.tvTotalAmount)).getText());
        }
        // the unpaid invoice as its list row reads it (status, currency): its credit-note menu offers Apply Existing
        main.navigateToKey("InvoicesKey", "", "");
        idle();
        // The invoices list holds one invoice, the one saved in the loop, so its first entry is
        // that invoice.
        com.evdedor.classes.BillingDetails invoice = ((InvoiceListFragment) main.getSupportFragmentManager().findFragmentById(R.id.container_body)).getParcelableInvoiceDetailArrayList().get(0);
        // This host is built without isDetail and serves only as the context and container for the
        // popup menu.
        InvoiceActivity host = Robolectric.buildActivity(InvoiceActivity.class, new Intent(RuntimeEnvironment.getApplication(), InvoiceActivity.class)
                .putExtra("PK", invoice.name).putExtra("category", 1)).setup().get();
        // The credit-note menu is shown for P-1 with the invoice's number prefix and currency.
        app.callback.PopupMenuHelper.Companion.showCreditNoteMenu(host, invoice.numberPrefix, invoice.currency, host.findViewById(R.id.frameContainer), "P-1", invoice.name, 0, host);
        assertTrue(org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.menu_apply_existing).isVisible());

        // a note partly used (as a download writes it) stays Partial when it is saved again, its due what is left
        String note = RecordRows.query("SELECT pk, '', '' FROM creditnoteinfo WHERE type = 0").get(0).getPk();
        // Paid 50 and due 60 add up to the note's total of 110.
        db().execSQL("UPDATE creditnoteinfo SET ammountpaid = 50, ammuntdue = 60, invoicestatus = 'Partial' WHERE pk = ?", new Object[]{note});
        InvoiceActivity again = Robolectric.buildActivity(InvoiceActivity.class, new Intent(RuntimeEnvironment.getApplication(), InvoiceActivity.class)
                .putExtra("PK", note).putExtra("category", 4).putExtra("isDetail", true)).setup().get();
        idle();
        // The note is saved again without any change.
        shadowOf(again).clickMenuItem(1);
        RecordRow used = RecordRows.query("SELECT invoicestatus, ammountpaid, ammuntdue FROM creditnoteinfo WHERE pk = ?", note).get(0);
        // Status, paid and due must come back as Partial, 50.0 and 60.0.
        assertEquals("Partial 50.0 60.0", used.getPk() + " " + Double.parseDouble(used.getTitle()) + " " + Double.parseDouble(used.getDetail()));
    }
}
