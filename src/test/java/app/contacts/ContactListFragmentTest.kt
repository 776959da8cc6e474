/*
 * Runs ContactListFragment and the screens reached from it against a seeded Room database under
 * Robolectric: contact detail and form, payment and invoice editors, filter sheets and the merge
 * dialog. open() seeds company COM-1, four people and two invoices, starts MainActivity with the
 * splash extra, raises the plan and opens a drawer key. settle() alternates looper idling with
 * DrawerScreens' worker so that database loads reach the views. Lists are given a fixed measure
 * and layout before their children are read, since a RecyclerView makes rows only when laid out.
 * Each row is read as its joined non-blank texts. openDetail, chip, act, settingsTab and
 * settingsPage carry a test from the list into detail tabs, filter sheets, the selection menu and
 * form pages. Tests then check both what is shown and the columns written.
 */
package app.contacts

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowPopupMenu
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.evdedor.Customers.ContactActivity
import com.evdedor.Invoice.InvoiceActivity
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdedor.MainActivity
import com.evdedor.StartApp
import com.evdedor.Segmentedbutton.SegmentedButtonGroup
import com.evdedor.classes.FabricCrashlytics
import com.evdedor.miandroid.R
import constants.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The customers, vendors and people entries of MainActivity's drawer, behind the plan gate, on a
 * company with contacts and invoices in the database: ContactListFragment lists them.
 */
@RunWith(RobolectricTestRunner::class)
class ContactListFragmentTest {

    /**
     * A getter, so each use fetches the database of whatever FabricCrashlytics instance is current
     * when the SQL runs, rather than one held from before StartApp.offline.
     */
    private val db get() = FabricCrashlytics.getInstance()!!.roomDatabase.openHelper.writableDatabase

    /**
     * The status decides which lists a person falls in. With "Cactive", "Vactive" and "active"
     * seeded, the customers list is expected to show three of the four and leave out the "Vactive"
     * one. The email is built from the pk.
     */
    private fun person(pk: String, name: String, status: String) = db.execSQL(
        "INSERT INTO people (pk, organixation, email, peopletocompany, status, isdeleted) VALUES (?, ?, ?, 'COM-1', ?, 0)",
        arrayOf<Any>(pk, name, "$pk@example.com", status))

    /**
     * The due amount is derived as total minus paid. For example, I-1 with 300 and 100 paid gets
     * ammuntdue 200, which is what Acme Ltd's row shows. Number equals pk, and entry and due dates
     * are the same instant.
     */
    private fun invoice(pk: String, people: String, total: Double, paid: Double, date: Long = System.currentTimeMillis()) = db.execSQL(
        "INSERT INTO invoiceinfo (pk, invoicetopeople, number, total, ammountpaid, ammuntdue, entrydate, duedate, state, invoicestatus, type, isdeleted)" +
            " VALUES (?, ?, ?, ?, ?, ?, ?, ?, 'active', 'Sent', 0, 0)", arrayOf<Any>(pk, people, pk, total, paid, total - paid, date, date))

    /**
     * Thirty rounds of 100 ms, three seconds of looper time, each followed by a wait for the
     * worker so work handed between threads completes.
     */
    private fun settle() {
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            app.projectdetail.DrawerScreens.awaitWorker()
        }
    }

    private val usSettings = """{"payment_terms":"0","currency_locale":"en_US","lang_locale2":"en_US","DecimalPoints":"2"}"""

    /** The controller of the MainActivity [open] made last. */
    private lateinit var controller: org.robolectric.android.controller.ActivityController<MainActivity>

    /** MainActivity as the splash starts it, with a paid plan set by the test, opened on the drawer entry [key]; [add] puts more records in first. */
    private fun open(key: String, settings: String = usSettings, add: () -> Unit = {}): Pair<MainActivity, ContactListFragment> {
        // Must run before any insert, so the db getter points at the database the activity will
        // read.
        StartApp.offline(RuntimeEnvironment.getApplication())
        // The settings string is stored whole in currencylocal as the company's settings JSON.
        db.execSQL("INSERT INTO companiesinfo (pk, names, currencylocal, isdeleted) VALUES ('COM-1', 'North Bakery', ?, 0)", arrayOf<Any>(settings))
        person("P-1", "Acme Ltd", "Cactive")
        person("P-2", "Bolt Supply", "Vactive")
        person("P-3", "Both Ways", "active")
        person("P-4", "Acme Annex", "Cactive")
        // Acme Ltd owes 200 and Both Ways 50, while Acme Annex has no invoice. That gives the 250
        // list total the first test expects.
        invoice("I-1", "P-1", 300.0, 100.0)
        invoice("I-3", "P-3", 50.0, 0.0)
        // Extra rows go in after the seed and before the activity starts, so its first load
        // already includes them.
        add()
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("isComingFrom", "Splash")
        // Kept in the field so the rotation test can recreate this same activity.
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val main = controller.get()
        settle()
        // Set after startup has settled and before navigateToKey, so the drawer entry is opened
        // under the paid plan.
        AppConstants.userPlan = AppConstants.userPlan.copy(ownerPlan = 1)
        main.navigateToKey(key, "", "")
        settle()
        // The cast throws if the key opened a fragment other than ContactListFragment.
        return main to main.supportFragmentManager.findFragmentById(R.id.container_body) as ContactListFragment
    }

    private fun rows(fragment: ContactListFragment): List<String> {
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerviewContactList)
        // A fixed 1080 px width and at most 4000 px of height. With that room all seeded rows are
        // laid out and become children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        // Rows come back in child order, each as its texts joined by spaces, such as "Acme Ltd
        // €270,00 EUR" under the German settings.
        return (0 until list.childCount).map { texts(list.getChildAt(it)).joinToString(" ") }
    }

    /** Taps the list's filter chip at [position] and hands back the view of the sheet it opens, [tag]. */
    private fun chip(list: ContactListFragment, position: Int, tag: String): View {
        val chips = list.requireView().findViewById<RecyclerView>(R.id.recyclerViewFilter)
        chips.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST))
        chips.layout(0, 0, 1080, 200)
        // position is a child index, not an adapter position. The two agree only while the strip
        // is scrolled to its start.
        chips.getChildAt(position).performClick()
        settle()
        // The sheet is looked up in the list's parent manager by tag. The !! fails if the tap
        // opened nothing under that tag.
        return list.parentFragmentManager.findFragmentByTag(tag)!!.requireView()
    }

    /**
     * Depth-first over the tree, so labels come before values when the layout puts them in that
     * order. Any TextView subclass counts, and blank texts are dropped.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun customersListWithBalancesAndSearchNarrowsThem() {
        val (main, customers) = open("CustomersKey")
        // At the phone size the rows are drawn clear of the add button, and the empty-list text is not shown.
        app.projectdetail.DrawerScreens.phone(main)
        // place() gives the row's on-screen rectangle, which is compared below with the add
        // button's.
        val first = app.projectdetail.DrawerScreens.place(customers.requireView().findViewById<RecyclerView>(R.id.recyclerviewContactList).getChildAt(0))
        assertEquals(View.GONE, customers.requireView().findViewById<View>(R.id.linearNoRecord).visibility)
        assertTrue(first.toString(), first.height() > 0 && !android.graphics.Rect.intersects(first, app.projectdetail.DrawerScreens.place(customers.requireView().findViewById(R.id.floatingAddContact))))
        val shown = rows(customers)
        // Three rows: Acme Ltd, Both Ways and Acme Annex. The vendor-only Bolt Supply is left out.
        assertEquals(shown.toString(), 3, shown.size)
        assertTrue(shown.toString(), shown.any { it.contains("Acme Ltd") && it.contains("200.00") })
        assertTrue(shown.none { it.contains("Bolt Supply") })
        // 200 owed by Acme Ltd plus 50 by Both Ways gives 250.00.
        assertTrue(customers.totalAmountTextOrEmpty(), customers.totalAmountTextOrEmpty().contains("250.00"))

        // submit is false, so narrowing comes from the query text change alone.
        customers.sv.setQuery("Acme", false)
        settle()
        val found = rows(customers)
        // Acme Ltd and Acme Annex match "Acme".
        assertEquals(found.toString(), 2, found.size)
        assertTrue(found.toString(), found.all { it.contains("Acme") })

        customers.sv.setQuery("", false)
        settle()
        assertEquals(3, rows(customers).size)
        val sheet = chip(customers, 0, "sortFilter").findViewById<RecyclerView>(R.id.sortRecyclerView)
        sheet.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        sheet.layout(0, 0, 1080, 2000)
        (0 until sheet.childCount).map { sheet.getChildAt(it) }.first { texts(it).contains("Due") }.performClick()
        settle()
        // Each row maps to the first of the three names it contains. "Acme Annex" is checked
        // before "Acme Ltd", and neither contains the other, so no row is mislabelled.
        val byDue = rows(customers).map { row -> listOf("Acme Annex", "Both Ways", "Acme Ltd").first { row.contains(it) } }
        // Due amounts of 0, 50 and 200 put Both Ways in the middle either way, so both ascending
        // and descending orders pass.
        assertTrue(byDue.toString(), byDue == listOf("Acme Annex", "Both Ways", "Acme Ltd") || byDue == listOf("Acme Ltd", "Both Ways", "Acme Annex"))
    }

    /** The time tracker's Customers sort sheet: a tap on Last Name orders by last name, stores it, and selects it when reopened. */
    @Test
    fun timeTrackerSortSheetSortsByTheSegmentTapped() {
        // The flavour is set before open() so the fragment and its sort sheet are built under it.
        StartApp.timeTrackerFlavour(RuntimeEnvironment.getApplication())
        val (_, customers) = open("CustomersKey") {
            // Last names Adams (P-1), Moss (P-3) and Zeller for the rest. Sorting by last name
            // then gives Acme Ltd, Both Ways, Acme Annex, which differs from the by-name order, so
            // the tap has a visible effect.
            db.execSQL("UPDATE people SET firstname = 'Kim', lastname = CASE pk WHEN 'P-1' THEN 'Adams' WHEN 'P-3' THEN 'Moss' ELSE 'Zeller' END")
        }
        val group = chip(customers, 0, "sortFilter").findViewById<SegmentedButtonGroup>(R.id.segmentedFilterGroupThree)
        assertEquals(listOf("Name", "First Name", "Last Name"), texts(group))
        // single() fails unless exactly one segment reads "Last Name".
        group.buttons.single { it.text == "Last Name" }.performClick()
        settle()
        assertEquals(listOf("Acme Ltd", "Both Ways", "Acme Annex"), rows(customers).map { row -> listOf("Acme Annex", "Both Ways", "Acme Ltd").first { row.contains(it) } })
        // The sort is stored under the key getPreferenceKey derives from "Customer_SortBy". The ""
        // default fails the check if nothing was written.
        assertEquals("lastname", customers.requireActivity().getSharedPreferences("MI_Pref", 0).getString(com.evdedor.classes.AllFunction.getPreferenceKey(customers.requireActivity(), "Customer_SortBy"), ""))
        val again = chip(customers, 0, "sortFilter").findViewById<SegmentedButtonGroup>(R.id.segmentedFilterGroupThree)
        // The sheet is opened again, and its selected position must point at the stored choice.
        assertEquals("Last Name", again.buttons[again.position].text.toString())
    }

    @Test
    fun customerWithAnInvoicePartPaidThroughThePaymentFormShowsTheInvoicesDue() {
        // A German company; an invoice of 2 x 50 + VAT 10% = 110 made in the editor, 40 paid on it through the payment form.
        val main = germanCompanyWithADocument(R.string.invoices, "Bread", "2", "50")
        // The payment form is built from the intent NewEditFragmentTest.menuChoice gives for
        // R.string.payment.
        val payment = Robolectric.buildActivity(com.evdedor.Payment.NewEditPaymentActivity::class.java,
            com.evdedor.Invoice.NewEditFragmentTest.menuChoice(R.string.payment)).setup().get()
        settle()
        val invoices = payment.findViewById<RecyclerView>(R.id.recyclerViewPayment)
        // Height is UNSPECIFIED so every invoice row is laid out, however many there are.
        invoices.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        invoices.layout(0, 0, 1080, invoices.measuredHeight)
        // first() picks the row showing the new invoice's "110,00 Due" (2 × 50 = 100, plus 10%
        // VAT). It throws if no row shows it.
        val amount = (0 until invoices.childCount).map { invoices.getChildAt(it) }.first { texts(it).contains("110,00 Due") }.findViewById<EditText>(R.id.edtAmountValue)
        amount.setText("40,00")
        // Focus loss is called directly, as when the user leaves the field. The row's amount is
        // taken at that point.
        amount.onFocusChangeListener.onFocusChange(amount, false)
        settle()
        // Clicks the option item of id 1. The row checked below shows the payment taken, so this
        // stores it.
        shadowOf(payment).clickMenuItem(1)
        settle()

        // Navigating again reloads the list with the new invoice and payment.
        main.navigateToKey("CustomersKey", "", "")
        settle()
        val customers = main.supportFragmentManager.findFragmentById(R.id.container_body) as ContactListFragment
        val acme = rows(customers).single { it.contains("Acme Ltd") }
        // I-1's 200 due and the new invoice's 110 less the 40 paid, once, in euros: the receipt paid on the invoice is not taken off again
        assertEquals("Acme Ltd €270,00 EUR", acme)

        // 300 typed with no row amounts pays both invoices (200 and 70); the 30 left is on account and is taken off, in euros
        val more = Robolectric.buildActivity(com.evdedor.Payment.NewEditPaymentActivity::class.java,
            com.evdedor.Invoice.NewEditFragmentTest.menuChoice(R.string.payment)).setup().get()
        // 300 - 200 - 70 = 30 remains as credit. Taken off a due of zero, that gives the -€30,00
        // the row shows.
        settle()
        // Only the header amount is typed and no row amount, so the form spreads the 300 itself.
        more.findViewById<EditText>(R.id.edtAmountValue).setText("300,00")
        shadowOf(more).clickMenuItem(1)
        settle()
        main.navigateToKey("CustomersKey", "", "")
        settle()
        assertEquals("Acme Ltd -€30,00 EUR", rows(main.supportFragmentManager.findFragmentById(R.id.container_body) as ContactListFragment).single { it.contains("Acme Ltd") })
    }

    /** A German company's customer list with VAT 10%, and a document of [kind] for Acme Ltd with one line saved in the editor. */
    private fun germanCompanyWithADocument(kind: Int, item: String, quantity: String, price: String): MainActivity {
        // Opens the customers list with DrawerScreens.SETTINGS as the company settings JSON.
        val (main, _) = open("CustomersKey", app.projectdetail.DrawerScreens.SETTINGS)
        // Inserted after the activity has started. The editor opened next is expected to offer
        // this tax.
        db.execSQL("INSERT INTO taxinfo (pk, names, percentagedec, percentage, extra1, taxtocompany, isdeleted) VALUES ('TAX-1', 'VAT', 10.0, 'P', '1', 'COM-1', 0)")
        val editor = com.evdedor.Invoice.NewEditFragmentTest.openFromContact(kind)
        // One line of the given item, quantity and price is entered through NewEditFragmentTest's
        // helpers.
        com.evdedor.Invoice.NewEditFragmentTest.line(com.evdedor.Invoice.NewEditFragmentTest.editor(editor), item, quantity, price, "0")
        // Clicks option item 1. The tests using this helper then find the document in the totals.
        shadowOf(editor).clickMenuItem(1)
        // The list is not refreshed here. Callers navigate to "CustomersKey" again before reading
        // rows.
        return main
    }

    @Test
    fun customerRowTakesOffWhatIsLeftOfItsCreditNotesOnce() {
        // A German company; Acme Ltd owes 200 on I-1 and gets a credit note of 30 + VAT 10% = 33 saved in the editor.
        val main = germanCompanyWithADocument(R.string.nav_creditnote, "Flour", "1", "30")
        // As a download writes them: a note of 50 of which 20 went on I-1 (its due now 180), a trashed note and a debit note.
        db.execSQL("UPDATE invoiceinfo SET ammountpaid = 120, ammuntdue = 180 WHERE pk = 'I-1'")
        // A 20 payment from credit note CN-2 onto I-1 with isusingcredits 1. This is the part of
        // CN-2 that must not be subtracted a second time.
        db.execSQL("INSERT INTO paymentinfo (pk, ammount, paymenttoinvoice, paymenttocreditnote, isusingcredits, type, isdeleted) VALUES ('PAY-C', 20, 'I-1', 'CN-2', 1, 0, 0)")
        // Each entry is pk, type, total, paid and status: a live credit note, a trashed credit
        // note, and a debit note of type 1.
        for ((pk, type, total, paid, status) in listOf(listOf<Any>("CN-2", 0, 50.0, 20.0, "active"), listOf<Any>("CN-3", 0, 15.0, 0.0, "deleted"), listOf<Any>("DN-1", 1, 12.0, 0.0, "active")))
            db.execSQL("INSERT INTO creditnoteinfo (pk, credittopeople, number, total, ammountpaid, entrydate, status, type, isdeleted) VALUES (?, 'P-1', ?, ?, ?, 1, ?, ?, 0)",
                arrayOf(pk, pk, total, paid, status, type))
        main.navigateToKey("CustomersKey", "", "")
        settle()
        // 180 due, less 33 and the 30 left of CN-2: the 20 used on I-1 counted once, the trashed and debit notes not at all
        assertEquals("Acme Ltd €117,00 EUR", rows(main.supportFragmentManager.findFragmentById(R.id.container_body) as ContactListFragment).single { it.contains("Acme Ltd") })
    }

    /**
     * The invoices are replaced wholesale, so only the ones inserted below count.
     */
    @Test
    fun customerListCountsEveryInvoiceAndItsCustomerFilterShowsTheChosenCustomersDue() {
        val (main, _) = open("CustomersKey", app.projectdetail.DrawerScreens.SETTINGS)
        // Acme Annex has 22 invoices of 10, Both Ways 2 newer ones (55 and 45).
        db.execSQL("DELETE FROM invoiceinfo")
        // A-1 is dated 29 days back and A-22 eight days back, all before B-1 and B-2, which are
        // dated now. 22 × 10 gives Acme Annex's 220.
        for (i in 1..22) invoice("A-$i", "P-4", 10.0, 0.0, System.currentTimeMillis() - 86_400_000L * (30 - i))
        invoice("B-1", "P-3", 55.0, 0.0)
        invoice("B-2", "P-3", 45.0, 0.0)
        // B-2 in the company's currency as the editor writes it for a contact left on it (de_DE), the others of none: one amount in euros each
        db.execSQL("UPDATE invoiceinfo SET selectedcurrency = 'de_DE' WHERE pk = 'B-2'")
        main.navigateToKey("CustomersKey", "", "")
        settle()
        val customers = main.supportFragmentManager.findFragmentById(R.id.container_body) as ContactListFragment
        val shown = rows(customers)
        // 55 + 45 = 100 for Both Ways. B-2 in de_DE and B-1 with no currency are both counted as
        // euros.
        assertTrue(shown.toString(), shown.contains("Acme Annex €220,00 EUR") && shown.contains("Both Ways €100,00 EUR"))
        // 220 + 100 = 320.
        assertTrue(customers.totalAmountTextOrEmpty(), customers.totalAmountTextOrEmpty().startsWith("€320,00"))

        // The customer filter chip, Both Ways ticked: its row shows its due, less its credit note of 20.
        db.execSQL("INSERT INTO creditnoteinfo (pk, credittopeople, number, total, ammountpaid, entrydate, status, type, isdeleted) VALUES ('CN-1', 'P-3', 'CN-1', 20, 0, 1, 'active', 0, 0)")
        val chips = customers.requireView().findViewById<RecyclerView>(R.id.recyclerViewFilter)
        // The chips scroll sideways: the customer filter's is the last.
        chips.scrollToPosition(3)
        chips.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST))
        chips.layout(0, 0, 1080, 200)
        (0 until chips.childCount).map { chips.getChildAt(it) }.first { texts(it).contains("All Customers") }.performClick()
        settle()
        val filter = main.supportFragmentManager.findFragmentByTag("ContactFilter")!!.requireView()
        // all() lays out the filter's lists as it walks them, so contactRecyclerView already has
        // rows to tap.
        val names = all(filter).first { it.id == R.id.contactRecyclerView } as RecyclerView
        (0 until names.childCount).map { names.getChildAt(it) }.first { texts(it).contains("Both Ways") }.performClick()
        filter.findViewById<View>(R.id.applyBtn).performClick()
        settle()
        // Only Both Ways remains, at 100 less the 20 credit note.
        assertEquals(listOf("Both Ways €80,00 EUR"), rows(customers))
        // The total still starts at 100,00, so the credit note is taken off the row only, not off
        // the total.
        assertTrue(customers.totalAmountTextOrEmpty(), customers.totalAmountTextOrEmpty().startsWith("€100,00"))
    }

    private fun ContactListFragment.totalAmountTextOrEmpty() = tvTotalAmount.text.toString()

    /**
     * findViewById is typed as EditText, so an id that is not an EditText throws a
     * ClassCastException.
     */
    private fun type(form: Activity, vararg fields: Pair<Int, String>) = fields.forEach { (id, text) -> form.findViewById<EditText>(id).setText(text) }

    /** Taps Save where the form's bar shows it. */
    private fun save(form: Activity) {
        // single() fails unless the action bar holds exactly one menu item view. That is the one
        // expected to read "Save".
        val button = all(form.findViewById(androidx.appcompat.R.id.action_bar)).filterIsInstance<androidx.appcompat.view.menu.ActionMenuItemView>().single()
        assertTrue(button.isShown && button.text == "Save")
        button.performClick()
        settle()
    }

    @Test
    fun newContactIsSavedFromTheFormAndEditedOne() {
        val (main, customers) = open("CustomersKey", app.projectdetail.DrawerScreens.SETTINGS)
        // The add button opens a type choice, and item 0 of its list is tapped next.
        customers.requireView().findViewById<View>(R.id.floatingAddContact).performClick()
        settle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        settle()
        // The list starts the form for a result. The form's result is relayed back at the end
        // through that same intent.
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(ContactActivity::class.java.name, started.intent.component!!.className)
        val form = Robolectric.buildActivity(ContactActivity::class.java, started.intent).setup().get()
        settle()

        // Saving with every field empty must raise "Name is required." and keep the form open.
        save(form)
        assertEquals("Name is required.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        assertTrue(!form.isFinishing)

        type(form, R.id.edtCompanyName to "Cedar Works", R.id.edtFirstName to "Ann", R.id.edtLastName to "Lee", R.id.edtEmailId to "ann@cedar.example",
            R.id.edtStreet1 to "1 Bill St", R.id.edtCity to "Leeds", R.id.edtShippingStreet1 to "9 Ship Rd", R.id.edtShippingCity to "York", R.id.edtOpeningBalance to "12,00")
        save(form)
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
        // The result is relayed with null data. The list must reload from the database itself to
        // show the new row.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, null)
        settle()
        // The opening balance of 12,00 is the only amount the new contact carries, shown in euros.
        assertTrue(rows(customers).toString(), rows(customers).contains("Cedar Works Ann Lee €12,00 EUR"))
        // Left on the German company's currency, it is stored as its locale, as a picked one is.
        val saved = db.query("SELECT pk, email, ba_street1, sa_city, status, selectedcurrency FROM people WHERE organixation = 'Cedar Works'")
        assertTrue(saved.moveToFirst())
        // Columns 1 to 5 skip the pk. Status "Cactive" shows the contact was saved as a customer,
        // with shipping city York apart from billing.
        assertEquals(listOf("ann@cedar.example", "1 Bill St", "York", "Cactive", "de_DE"), (1..5).map { saved.getString(it) })
        val (_, detail) = openDetail("Cedar Works", opened = main to customers)
        assertEquals("€ EUR", settingsTab(detail, R.id.tvCurrencyVal).single())

        // The edit form is opened by pk alone. selectedContactType 0 matches the type item tapped
        // when creating it.
        val edit = Robolectric.buildActivity(ContactActivity::class.java, Intent().putExtra("peoplePk", saved.getString(0)).putExtra("selectedContactType", 0)).setup().get()
        settle()
        assertEquals("Ann", edit.findViewById<EditText>(R.id.edtFirstName).text.toString())
        type(edit, R.id.edtEmailId to "ann@lee.example")
        save(edit)
        val edited = db.query("SELECT email, firstname, status FROM people WHERE pk = ?", arrayOf(saved.getString(0)))
        assertTrue(edited.moveToFirst())
        // The edit must keep the first name and the "Cactive" status while changing the email.
        assertEquals(listOf("ann@lee.example", "Ann", "Cactive"), (0..2).map { edited.getString(it) })
    }

    /**
     * status and isdeleted joined by "/". The tests below expect archive to give isdeleted 2
     * ("active/2"), trash status "Ctrash" with isdeleted 0, and delete isdeleted 1.
     */
    private fun status(pk: String): String = db.query("SELECT status || '/' || isdeleted FROM people WHERE pk = ?", arrayOf(pk)).use { it.moveToFirst(); it.getString(0) }

    /** Selects the rows naming [names] (the list is in edit mode), then picks [item] from the actions menu of the selection. */
    private fun act(list: ContactListFragment, item: Int, vararg names: String) {
        val rowsView = list.requireView().findViewById<RecyclerView>(R.id.recyclerviewContactList)
        // Called for its layout, so the list's children exist before they are searched.
        rows(list)
        for (i in 0 until rowsView.childCount) {
            val row = rowsView.getChildAt(i)
            // Clicking mainLayout selects the row only while the list is in edit mode. Callers
            // switch it on with action_edit first.
            if (names.any { name -> texts(row).any { it.contains(name) } }) row.findViewById<View>(R.id.mainLayout).performClick()
        }
        // action_filter brings up the popup of actions for the selection. The shadow hands back
        // the latest popup so its listener can be called directly.
        list.onOptionsItemSelected(RoboMenuItem(R.id.action_filter))
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
        settle()
    }

    private fun confirm() {
        // The newest AlertDialog is taken, so this must run right after the action that shows the
        // confirmation.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
    }

    @Test
    fun selectedContactsAreArchivedTrashedRestoredDeletedAndMerged() {
        val (_, customers) = open("CustomersKey")
        // P-5 is added after the list's first load. It appears only after one of the reloads
        // below, before the merge selects it.
        person("P-5", "Acme Again", "Cactive")
        invoice("I-5", "P-5", 80.0, 0.0)
        customers.onOptionsItemSelected(RoboMenuItem(R.id.action_edit))
        act(customers, R.id.menu_archive, "Both Ways")
        confirm()
        // Both Ways keeps status "active" and gets isdeleted 2.
        assertEquals("active/2", status("P-3"))
        // The status sheet's Archive segment, tapped.
        val statuses = chip(customers, 2, "statusFilter").findViewById<SegmentedButtonGroup>(R.id.segmentedGroupThree)
        statuses.buttons.single { it.text == "Archive" }.performClick()
        settle()
        assertTrue(rows(customers).toString(), rows(customers).single().contains("Both Ways"))
        // The status sheet's answer is handed to the fragment directly, request 1338 with
        // "Active", to return the list to live contacts.
        customers.onActivityResult(1338, Activity.RESULT_OK, Intent().putExtra("defaultName", "Active"))
        settle()
        customers.onOptionsItemSelected(RoboMenuItem(R.id.action_edit))
        act(customers, R.id.menu_trash, "Acme Ltd", "Acme Annex")
        confirm()
        // Both selected contacts get status "Ctrash" and keep isdeleted 0.
        assertEquals(listOf("Ctrash/0", "Ctrash/0"), listOf(status("P-1"), status("P-4")))
        // Trashing Acme Ltd also marks its invoice I-1's state "deleted".
        assertEquals("deleted", db.query("SELECT state FROM invoiceinfo WHERE pk = 'I-1'").use { it.moveToFirst(); it.getString(0) })
        assertTrue(rows(customers).none { it.contains("Acme Ltd") })

        // The status sheet's answer: the trashed contacts.
        customers.onActivityResult(1338, Activity.RESULT_OK, Intent().putExtra("defaultName", "Trash"))
        settle()
        // The Trash view holds the two contacts trashed above.
        assertEquals(2, rows(customers).size)
        customers.onOptionsItemSelected(RoboMenuItem(R.id.action_edit))
        // Restore is not confirmed, so the status is read straight after the menu pick.
        act(customers, R.id.menu_move_to_active, "Acme Ltd")
        assertEquals("Cactive/0", status("P-1"))
        // Deleting for good needs a purchase: the test's own call records one.
        RuntimeEnvironment.getApplication().getSharedPreferences("MI_Pref", 0).edit().putBoolean("purchase_found", true).commit()
        customers.onOptionsItemSelected(RoboMenuItem(R.id.action_edit))
        // Acme Annex was left in Trash when Acme Ltd was restored, so it is still listed here.
        act(customers, R.id.menu_delete, "Acme Annex")
        confirm()
        // Only isdeleted is checked, as 1. The status part is not fixed.
        assertTrue(status("P-4"), status("P-4").endsWith("/1"))

        customers.onActivityResult(1338, Activity.RESULT_OK, Intent().putExtra("defaultName", "Active"))
        settle()
        customers.onOptionsItemSelected(RoboMenuItem(R.id.action_edit))
        // In the Active view this selects Acme Ltd and the late-added Acme Again.
        act(customers, R.id.action_merge, "Acme Ltd", "Acme Again")
        val merge = customers.parentFragmentManager.findFragmentByTag("mergeContactDialog") as MergeContactDialog
        // The dialog reads top-down (title, explanation, the contacts, then Cancel and Merge), and the selected row's
        // front is opaque over its swipe actions.
        val dialog = merge.requireView()
        // The expected top-down order of the dialog's parts.
        val ids = listOf(R.id.dialog_toolbar, R.id.description, R.id.companyList, R.id.cancelButton)
        // Adds the tops of the view and each ancestor below the dialog's root, giving its offset
        // within the dialog whatever the nesting.
        fun top(id: Int): Int = generateSequence(dialog.findViewById<View>(id)) { it.parent as? View }.takeWhile { it !== dialog }.sumOf { it.top }
        // Called only for its side effect: the walk lays out companyList so its rows exist for the
        // swipe check.
        all(dialog)
        dialog.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        dialog.layout(0, 0, 1080, dialog.measuredHeight)
        // Equal only if sorting by vertical offset leaves the ids in their listed order.
        assertEquals(ids, ids.sortedBy { top(it) })
        val swipe = dialog.findViewById<RecyclerView>(R.id.companyList).getChildAt(0).findViewById<ViewGroup>(R.id.swipeLayout)
        // The front of a swipe row is its last child. A ColorDrawable alpha of 255 means the
        // actions behind are hidden.
        assertEquals(255, (swipe.getChildAt(swipe.childCount - 1).background as ColorDrawable).alpha)
        merge.requireView().findViewById<View>(R.id.mergeButton).performClick()
        // The merge runs on Dispatchers.IO and dismisses the dialog once it is written.
        val end = System.currentTimeMillis() + 60_000
        // Real time is polled for up to a minute, idling the main looper between sleeps, until the
        // dialog leaves its manager. A merge that never ends fails at the assertions after that.
        while (merge.isAdded && System.currentTimeMillis() < end) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
        settle()
        // The first selected (by name, Acme Again) keeps the other's documents.
        assertTrue(status("P-1"), status("P-1").endsWith("/1"))
        // I-1 now belongs to P-5, the contact that was kept.
        assertEquals("P-5", db.query("SELECT invoicetopeople FROM invoiceinfo WHERE pk = 'I-1'").use { it.moveToFirst(); it.getString(0) })
    }

    /** The merge dialog open on two customers as the device turns: it comes back with the same two. */
    @Test
    fun mergeDialogOutlivesARotation() {
        val (_, customers) = open("CustomersKey")
        customers.onOptionsItemSelected(RoboMenuItem(R.id.action_edit))
        act(customers, R.id.action_merge, "Acme Ltd", "Acme Annex")
        // recreate() destroys and rebuilds the activity the controller holds, so the fragment
        // manager restores the dialog.
        val main = controller.recreate().get()
        settle()
        val merge = main.supportFragmentManager.findFragmentByTag("mergeContactDialog") as MergeContactDialog
        // Compared sorted, so the order in which the dialog keeps its selection does not matter.
        assertEquals(listOf("P-1", "P-4"), merge.selectedPeople.map { "${it.pk}" }.sorted())
    }

    /** [view]'s views, each list laid out first (a list makes its rows only when laid out). */
    private fun all(view: View): List<View> = listOf(view) + when (view) {
        is ViewGroup -> {
            // Lists get a fixed 1080 × 2000 layout before their children are walked. Without it a
            // RecyclerView reached here would have no children.
            if (view is RecyclerView) {
                view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
                view.layout(0, 0, 1080, 2000)
            }
            (0 until view.childCount).flatMap { all(view.getChildAt(it)) }
        }
        else -> emptyList()
    }

    /** The customers list (or the one [opened]), a tap on the row of [name], and ContactActivity started as the list starts it. */
    private fun openDetail(name: String, fill: String = "", settings: String = usSettings, opened: Pair<MainActivity, ContactListFragment>? = null,
                           add: () -> Unit = {}): Triple<ContactActivity, ContactDetailFragment, ContactListFragment> {
        // A list already open is reused. Otherwise a new MainActivity is started on customers with
        // the given settings and extra rows.
        val (main, customers) = opened ?: open("CustomersKey", settings, add)
        // fill is pasted into the SQL as a SET clause for P-1, so it must be valid SQL.
        if (fill != "") db.execSQL("UPDATE people SET $fill WHERE pk = 'P-1'")
        val list = customers.requireView().findViewById<RecyclerView>(R.id.recyclerviewContactList)
        // Lays out the list so the row for name exists before it is searched.
        rows(customers)
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(name) }.findViewById<View>(R.id.mainLayout).performClick()
        settle()
        // The detail is built from the intent the list started for a result.
        val contact = Robolectric.buildActivity(ContactActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent).setup().get()
        settle()
        // The detail fragment is expected in frameContainer. The cast fails if the activity opened
        // on its form instead.
        return Triple(contact, contact.supportFragmentManager.findFragmentById(R.id.frameContainer) as ContactDetailFragment, customers)
    }

    @Test
    fun contactDetailShowsItsInvoiceAndOpensTheEditorForIt() {
        val (contact, detail) = openDetail("Acme Ltd")
        // The tabs' pager makes its pages (Overview first) when it is measured.
        detail.requireView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        settle()
        // single() fails if the pager made no Overview page or more than one.
        val overview = detail.childFragmentManager.fragments.filterIsInstance<DashboardFragment>().single()
        val invoices = all(overview.requireView().findViewById(R.id.recyclerRecent)).filterIsInstance<TextView>().map { it.text.toString() }
        // Only Acme Ltd's invoice I-1 is listed. Both Ways' I-3 must not appear.
        assertTrue(invoices.toString(), invoices.contains("#I-1") && invoices.none { it.contains("I-3") })

        // Touched on the phone: the + opens the sheet, whose entries all show whole, and its Invoice opens the editor.
        app.projectdetail.DrawerScreens.phone(contact)
        // DrawerScreens.touch goes through the window's hit testing, so the + must be on screen at
        // the phone size.
        app.projectdetail.DrawerScreens.touch(contact.window.decorView, detail.requireView().findViewById(R.id.btnFloating))
        val sheet = (contact.supportFragmentManager.findFragmentByTag("FloatingButtonDialog") as androidx.fragment.app.DialogFragment).requireDialog().window!!.decorView
        val entries = app.projectdetail.DrawerScreens.views(sheet).filter { it.id == R.id.mainLayout }
        assertTrue(entries.map { texts(it) }.toString(), listOf("Estimate", "Proforma Invoices", "Payment Received").all { name -> entries.any { texts(it) == listOf(name) } }
                && entries.all { it.isShown && app.projectdetail.DrawerScreens.place(it).bottom <= sheet.height })
        // texts() must equal exactly ["Invoice"], so an entry that only contains the word does not
        // match.
        app.projectdetail.DrawerScreens.touch(sheet, entries.first { texts(it) == listOf("Invoice") })
        val editor = shadowOf(contact).nextStartedActivityForResult.intent
        assertEquals(InvoiceActivity::class.java.name, editor.component!!.className)
        // The editor gets the contact's pk and category 1 as an int extra.
        assertEquals(listOf("P-1", "1"), listOf(editor.getStringExtra("peoplePk"), editor.getIntExtra("category", 0).toString()))
        val form = Robolectric.buildActivity(InvoiceActivity::class.java, editor).setup().get()
        settle()
        assertEquals("Acme Ltd", form.findViewById<TextView>(R.id.autoCustomerName).text.toString())
    }

    @Test
    fun contactOverviewTilesLeaveItsDraftOutAndItsListOpensIt() {
        // A German company; Both Ways has I-3 of 50 with 20 paid, and a draft of 75.
        val (contact, detail, customers) = openDetail("Both Ways", settings = app.projectdetail.DrawerScreens.SETTINGS) {
            // I-3 is left 30 due after 20 paid.
            db.execSQL("UPDATE invoiceinfo SET ammountpaid = 20, ammuntdue = 30 WHERE pk = 'I-3'")
            // D-1 is a draft for 75 on Both Ways. Neither the list row nor the tiles may count it.
            invoice("D-1", "P-3", 75.0, 0.0)
            db.execSQL("UPDATE invoiceinfo SET invoicestatus = 'Draft' WHERE pk = 'D-1'")
        }
        // The row shows only I-3's 30, without the draft's 75.
        assertTrue(rows(customers).contains("Both Ways €30,00 EUR"))
        detail.requireView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        settle()
        val overview = detail.childFragmentManager.fragments.filterIsInstance<DashboardFragment>().single().requireView()
        // Invoices 50 and Received 20 leave Outstanding 30, all from I-3 alone.
        assertEquals(listOf("Invoices", "50,00", "Received", "20,00", "Outstanding", "30,00"), texts(overview.findViewById(R.id.contactOverViewRecyclerView)))
        // The list shows the draft beside I-3, and a tap on its row opens it in the editor.
        val draft = all(overview.findViewById(R.id.recyclerRecent)).first { it.id == R.id.frontLayout && texts(it).contains("#D-1") }
        assertTrue(texts(overview.findViewById(R.id.recyclerRecent)).contains("#I-3"))
        // The draft's front layout is clicked as a user would. The editor is started without a
        // result request.
        draft.performClick()
        val editor = shadowOf(contact).nextStartedActivity
        // The editor is opened with the draft's pk under "PK".
        assertEquals(listOf(InvoiceActivity::class.java.name, "D-1"), listOf(editor.component!!.className, editor.getStringExtra("PK")))
        val form = Robolectric.buildActivity(InvoiceActivity::class.java, editor).setup().get()
        settle()
        assertEquals("Both Ways", form.findViewById<TextView>(R.id.autoCustomerName).text.toString())
    }

    @Test
    fun contactArchivedFromItsDetailIsFlaggedArchived() {
        val (contact, detail, customers) = openDetail("Acme Ltd", "$full, opening_balance = 10, opening_balance_date = 1700000000000")
        detail.requireView().findViewById<View>(R.id.layoutMore).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        val more = popup.menu
        // Only the visible items are compared, in menu order.
        assertEquals(listOf(R.id.menu_duplicate, R.id.menu_archive, R.id.menu_statement),
            (0 until more.size()).map { more.getItem(it) }.filter { it.isVisible }.map { it.itemId })
        // Its Statement asks for storage, then its date sheet opens, whose Go renders the contact's statement, named for the contact.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(more.findItem(R.id.menu_statement))
        // The pending request is answered with RESULT_OK through the activity result registry, as
        // the system would answer it. Only then does the date sheet open.
        contact.activityResultRegistry.dispatchResult(shadowOf(contact).nextStartedActivityForResult.requestCode, Activity.RESULT_OK, Intent())
        settle()
        contact.supportFragmentManager.findFragmentByTag("DateFilter")!!.requireView().findViewById<View>(R.id.applyBtn).performClick()
        settle()
        val page = shadowOf(AppConstants.webView)
        // Robolectric's WebView loads nothing, so onPageFinished is called by hand with the last
        // URL.
        page.webViewClient.onPageFinished(AppConstants.webView, page.lastLoadedUrl)
        // The URL carries the statement's data: its pdf_type, invoice I-1, and the customer name
        // from full's first and last names.
        assertTrue(page.lastLoadedUrl, page.lastLoadedUrl.contains("\"pdf_type\":\"statement\"") && page.lastLoadedUrl.contains("I-1")
            && page.lastLoadedUrl.contains("\"customer\":\"Ann Moss\""))
        // The detail's archive handler is called directly, and the confirmation is accepted next.
        detail.onMoveToArchiveClicked()
        confirm()
        // Archived from the detail, P-1 keeps status "Cactive" and gets isdeleted 2.
        assertEquals("Cactive/2", status("P-1"))
        assertTrue(contact.isFinishing)
        // Its Duplicate, as a customer, copies every field, the opening balance with its date.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(more.findItem(R.id.menu_duplicate))
        // Duplicate asks for the new contact's type through a second popup, taken as the latest
        // one.
        val type = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(type).onMenuItemClickListener.onMenuItemClick(type.menu.findItem(R.id.menu_customer))
        settle()
        val columns = "organixation, vatno, email, mobileno, homeno, businessno, faxno, ba_street1, ba_street2, ba_city, ba_state, ba_zip, ba_country, sa_street1, sa_street2, sa_city, opening_balance, opening_balance_date"
        // ORDER BY pk = 'P-1' sorts the false case first, so the copy is row 0 and the original
        // row 1.
        val copies = db.query("SELECT $columns FROM people WHERE organixation = 'Acme Ltd' ORDER BY pk = 'P-1'").use { c ->
            generateSequence { if (c.moveToNext()) (0 until c.columnCount).map { c.getString(it) } else null }.toList() }
        assertEquals(2, copies.size)
        // Every listed column, opening balance and its date included, must match between copy and
        // original.
        assertEquals(copies[1], copies[0])
        // Back on the list (not signed in), it shows every live contact, the copy among them, and one copied before with a blank user.
        db.execSQL("UPDATE people SET user_id = '' WHERE pk = 'P-3'")
        // The detail's result is relayed to the list with null data, and the list reloads.
        shadowOf(customers.requireActivity()).receiveResult(contact.intent, Activity.RESULT_OK, null)
        settle()
        val shown = rows(customers)
        // Three live contacts. P-1 is archived, so the Acme Ltd shown is the copy.
        assertTrue(shown.toString(), shown.size == 3 && listOf("Acme Ltd", "Acme Annex", "Both Ways").all { name -> shown.any { it.contains(name) } })
        // The copy has no invoice, so its row shows only the 10 opening balance, in the US format
        // of usSettings.
        assertEquals("Acme Ltd Ann Moss $10.00 USD", shown.single { it.contains("Acme Ltd") })
    }

    /** The values of the detail's Settings tab shown in [ids] (currency and opening balance). */
    private fun settingsTab(detail: ContactDetailFragment, vararg ids: Int = intArrayOf(R.id.tvCurrencyVal, R.id.tvOpeningBalanceVal)): List<String> {
        // Page 2 of the detail's pager is the Settings tab. Setting currentItem and settling makes
        // its fragment.
        detail.requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.contactDetailViewpager).currentItem = 2
        settle()
        val tab = detail.childFragmentManager.fragments.filterIsInstance<PeopleDetailFragment>().single().requireView()
        return ids.map { tab.findViewById<TextView>(it).text.toString() }
    }

    @Test
    fun customersOpeningBalanceIsInTheCompanysCurrencyInItsRowAndSettingsTabAndAfterAnEdit() {
        // A German company; Acme Ltd, of no currency of its own, opened at 10,00 and owing 20,00 on an invoice of 45,00 with 25,00 paid.
        val (contact, detail, customers) = openDetail("Acme Ltd", "opening_balance = 10, opening_balance_date = 1700000000000", app.projectdetail.DrawerScreens.SETTINGS)
        // Updated after the detail has opened. The list reload after the edit shows 20 due plus
        // the 10 opening balance, 30.
        db.execSQL("UPDATE invoiceinfo SET total = 45, ammountpaid = 25, ammuntdue = 20 WHERE pk = 'I-1'")
        assertEquals(listOf("€ EUR", "€10,00"), settingsTab(detail))
        // Its Edit → Save keeps the currency and the opening balance; back on the list its row shows it all in euros.
        detail.requireView().findViewById<View>(R.id.layoutEdit).performClick()
        settle()
        save(contact)
        // After the edit the currency is stored as the company's own locale, de_DE, and the
        // opening balance stays 10.
        assertEquals("de_DE/10.0", db.query("SELECT selectedcurrency || '/' || opening_balance FROM people WHERE pk = 'P-1'").use { it.moveToFirst(); it.getString(0) })
        shadowOf(customers.requireActivity()).receiveResult(contact.intent, Activity.RESULT_OK, null)
        settle()
        assertEquals("Acme Ltd €30,00 EUR", rows(customers).single { it.contains("Acme Ltd") })
        // Opened again from the same intent to show the stored values survive a fresh load.
        val again = Robolectric.buildActivity(ContactActivity::class.java, contact.intent).setup().get()
        settle()
        assertEquals(listOf("€ EUR", "€10,00"), settingsTab(again.supportFragmentManager.findFragmentById(R.id.frameContainer) as ContactDetailFragment))
    }

    /** Every field of P-1 as the form writes them (the fax column with its Reg. No). */
    private val full = "vatno = 'SE556677889901', email = 'ann@mossgiel.example', mobileno = '+47 900', homeno = '+47 200', businessno = '+47 100'," +
        " faxno = '{\"FaxNo\":\"+47 300\",\"RegNo\":\"REG-7\"}', firstname = 'Ann', lastname = 'Moss', ba_street1 = '1 Bill St', ba_street2 = 'Unit 2'," +
        " ba_city = 'Leeds', ba_state = 'Yorks', ba_zip = 'LS1', ba_country = 'Norway', sa_street1 = '9 Ship Rd', sa_street2 = 'Dock 4', sa_city = 'York'"

    /** The texts of the Details tab's row [id]: its label, then its value. */
    private fun row(details: View, id: Int) = texts(details.findViewById(id))

    @Test
    fun contactDetailHeaderControlsAndDetailsTabShowEachValueUnderItsLabel() {
        val (contact, detail) = openDetail("Acme Ltd", full)
        // Lays the activity out at the phone size so the header controls get real width and
        // height.
        app.projectdetail.DrawerScreens.phone(contact)
        for (id in listOf(R.id.imgBack, R.id.layoutEdit, R.id.layoutMore)) {
            val control = detail.requireView().findViewById<View>(id)
            assertTrue("$id", control.isShown && control.width > 0 && control.height > 0)
        }
        // Page 1 of the pager is the Details tab.
        detail.requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.contactDetailViewpager).currentItem = 1
        settle()
        val details = detail.childFragmentManager.fragments.filterIsInstance<ContactDetailsTabFragment>().single().requireView()
        assertEquals(listOf("Company", "Acme Ltd"), row(details, R.id.layoutCompany))
        assertEquals(listOf("Business Phone", "+47 100"), row(details, R.id.linearBusiness))
        // Fax and Reg. No both come from the one faxno JSON and show on separate rows.
        assertEquals(listOf("Fax", "+47 300"), row(details, R.id.linearFax))
        assertEquals(listOf("Reg. No", "REG-7"), row(details, R.id.layoutRegNo))
        assertEquals(listOf("Tax ID", "SE556677889901"), row(details, R.id.layoutTax))
        assertEquals(listOf("Email", "ann@mossgiel.example"), row(details, R.id.layoutEmail))
        assertEquals(listOf("Mobile", "+47 900"), row(details, R.id.linearMobile))
        assertEquals(listOf("Home", "+47 200"), row(details, R.id.linearHome))
        // The billing address is joined with commas and line breaks, and the zip is followed by
        // the country.
        assertEquals(listOf("Billing", "1 Bill St, Unit 2\nLeeds, Yorks\nLS1 Norway"), row(details, R.id.layoutBilling))
        assertEquals(listOf("Shipping", "9 Ship Rd, Dock 4\nYork"), row(details, R.id.layoutShipping))
        // The sections start closed; their headers open them, and the tab then scrolls.
        val contactRows = details.findViewById<View>(R.id.layoutMainContactDetails)
        assertEquals(View.GONE, contactRows.visibility)
        details.findViewById<View>(R.id.layoutMainContactHeader).performClick()
        details.findViewById<View>(R.id.layoutAddressHeader).performClick()
        settle()
        assertEquals(View.VISIBLE, contactRows.visibility)
        // Laid out again at the phone size after opening the sections, so the scroll view measures
        // the taller content.
        app.projectdetail.DrawerScreens.phone(contact)
        assertTrue(details.findViewById<View>(R.id.nestedScrollView).canScrollVertically(1))
        // A second tap on the same header closes its section.
        details.findViewById<View>(R.id.layoutMainContactHeader).performClick()
        assertEquals(View.GONE, contactRows.visibility)
        detail.requireView().findViewById<View>(R.id.imgBack).performClick()
        assertTrue(contact.isFinishing)
    }

    @Test
    fun contactEditedFromItsDetailSavesEveryFieldOfTheForm() {
        val (contact, detail) = openDetail("Acme Ltd", full)
        detail.requireView().findViewById<View>(R.id.layoutEdit).performClick()
        settle()
        // The form opens on the contact's values, each in its own field.
        assertEquals(listOf("+47 200", "Unit 2", "Dock 4", "REG-7", "SE556677889901", "+47 100"),
            listOf(R.id.edtHome, R.id.edtStreet2, R.id.edtShippingStreet2, R.id.edtReg, R.id.edtTax, R.id.edtBusiness).map { contact.findViewById<EditText>(it).text.toString() })
        type(contact, R.id.edtEmailId to "sales@acme.example", R.id.edtHome to "+47 222", R.id.edtStreet2 to "Unit 3", R.id.edtShippingStreet2 to "Dock 5", R.id.edtReg to "REG-8")
        // The form's title bar is back, with Save on it.
        assertTrue(contact.supportActionBar!!.isShowing)
        // Save is found as the only visible TextView reading "Save" anywhere in the window.
        // single() fails if the bar shows none or several.
        all(contact.window.decorView).single { it is TextView && it.text.toString() == "Save" && it.isShown }.performClick()
        settle()
        assertEquals("sales@acme.example/Acme Ltd", db.query("SELECT email || '/' || organixation FROM people WHERE pk = 'P-1'").use { it.moveToFirst(); it.getString(0) })
        val reopened = Robolectric.buildActivity(ContactActivity::class.java, Intent().putExtra("peoplePk", "P-1")).setup().get()
        settle()
        // Fax still reads "+47 300" after Reg. No was changed, so editing one of the two values
        // sharing faxno leaves the other in place.
        assertEquals(listOf("+47 222", "Unit 3", "Dock 5", "REG-8", "+47 300"),
            listOf(R.id.edtHome, R.id.edtStreet2, R.id.edtShippingStreet2, R.id.edtReg, R.id.edtFax).map { reopened.findViewById<EditText>(it).text.toString() })
    }

    /**
     * In the same order as the Settings tab values the new-customer test expects.
     */
    private val settingIds = intArrayOf(R.id.tvCurrencyVal, R.id.tvTaskTaxVal, R.id.tvProductTax, R.id.tvPaymentTermsVal, R.id.tvHourlyRateVal,
        R.id.tvOpeningBalanceVal, R.id.tvOpeningBalanceDateVal, R.id.tvNotes)

    /** The form's Settings page, opened by a tap on its tab. */
    private fun settingsPage(form: ContactActivity): View {
        // The tab strip is the tab layout's first child, and each tab is one of its children.
        val tabs = form.findViewById<ViewGroup>(R.id.newEditContactTabLayout).getChildAt(0) as ViewGroup
        assertEquals(listOf("Details", "Settings"), (0 until tabs.childCount).map { texts(tabs.getChildAt(it)).joinToString() })
        tabs.getChildAt(1).performClick()
        settle()
        // The form's Settings page fragment, once the tab click has made it.
        return form.supportFragmentManager.fragments.filterIsInstance<ContactFormFragment>().single().requireView()
    }

    /** Picks the item at [position] from the drop-down list that a tap on [field] opened. */
    private fun choose(field: View, position: Int) {
        field.performClick()
        settle()
        // The drop-down is taken from the application's latest popup window, and its first
        // ListView holds the entries.
        val list = all(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView).filterIsInstance<android.widget.ListView>().first()
        // The item's view is made from the adapter and passed with its position as its id, as a
        // real click on that row would pass it.
        list.performItemClick(list.adapter.getView(position, null, list), position, position.toLong())
        settle()
    }

    /** Clears the currency field, then picks the currency of [locale] from its list. */
    private fun currency(page: View, locale: String) {
        val field = page.findViewById<android.widget.AutoCompleteTextView>(R.id.autoCurrencyValue)
        // Emptied first, so the drop-down is not narrowed by the currency already shown.
        field.setText("")
        settle()
        // indexOfFirst gives -1 when no currency carries the locale's identifier. The pick then
        // fails.
        choose(field, (field.adapter as adapters2.CurrencyAdapter).currencies!!.indexOfFirst { it.identifier == locale })
    }

    private fun taxes() {
        // VAT at 10 and Service at 5, both "P" with extra1 "1", for company COM-1.
        db.execSQL("INSERT INTO taxinfo (pk, names, percentagedec, percentage, extra1, taxtocompany, isdeleted) VALUES ('TAX-1', 'VAT', 10.0, 'P', '1', 'COM-1', 0)")
        db.execSQL("INSERT INTO taxinfo (pk, names, percentagedec, percentage, extra1, taxtocompany, isdeleted) VALUES ('TAX-2', 'Service', 5.0, 'P', '1', 'COM-1', 0)")
    }

    @Test
    fun newCustomerIsSavedWithItsSettingsPageAndItsInvoiceIsInItsCurrency() {
        // A German company; a new customer from the list's add button, in pounds, on its Details and Settings pages.
        val (main, customers) = open("CustomersKey", app.projectdetail.DrawerScreens.SETTINGS) { taxes() }
        customers.requireView().findViewById<View>(R.id.floatingAddContact).performClick()
        settle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        settle()
        val started = shadowOf(main).nextStartedActivityForResult
        // A local controller, kept for the configuration change below. It is not the class field
        // open() sets.
        val controller = Robolectric.buildActivity(ContactActivity::class.java, started.intent).setup()
        val form = controller.get()
        settle()
        type(form, R.id.edtCompanyName to "Cedar Works")
        val page = settingsPage(form)
        // A new contact starts on the company's currency and the "Default Company" payment terms.
        assertEquals(listOf("€ EUR", "Default Company"), listOf(R.id.autoCurrencyValue, R.id.autoDueDate).map { page.findViewById<TextView>(it).text.toString() })
        currency(page, "en_GB")
        for ((field, name) in listOf(R.id.autoTaskTax to "VAT", R.id.autoProductTax to "Service")) {
            page.findViewById<View>(field).performClick()
            val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
            val list = popup.contentView.findViewById<android.widget.ListView>(R.id.taxList)
            // The tax list's row is found by the record's name and its view clicked. The popup is
            // then dismissed by hand.
            list.adapter.getView((0 until list.count).first { (list.adapter.getItem(it) as com.evdedor.classes.TaxRecord).getName() == name }, null, list).performClick()
            popup.dismiss()
            settle()
        }
        // Entry 4 of the payment terms list is expected to read "Net 15".
        choose(page.findViewById(R.id.autoDueDate), 4)
        type(form, R.id.edtHourlyRate to "42,50", R.id.edtOpeningBalance to "12,00", R.id.edtNotes to "Deliveries on Mondays")
        page.findViewById<View>(R.id.edtDateOpeningBalance).performClick()
        val picker = ShadowDialog.getLatestDialog() as android.app.DatePickerDialog
        // DatePickerDialog months count from 0, so the month argument 0 is January.
        picker.updateDate(2026, 0, 15)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertEquals(listOf("£ GBP", "VAT", "Service", "Net 15"), listOf(R.id.autoCurrencyValue, R.id.autoTaskTax, R.id.autoProductTax, R.id.autoDueDate)
            .map { page.findViewById<TextView>(it).text.toString() })
        // Turned (the form made again; visible() shows its new window as Android does, which configurationChange leaves out):
        // both pages are back in the pager, the Settings page on screen, and Save in the bar keeps what the pages show.
        RuntimeEnvironment.setQualifiers("+land")
        // configurationChange() rebuilds the form under the new qualifiers, and visible() attaches
        // its new window.
        controller.configurationChange().visible()
        settle()
        val turned = controller.get()
        app.projectdetail.DrawerScreens.phone(turned)
        val pager = turned.findViewById<View>(R.id.newEditContactViewPager)
        val pages = turned.supportFragmentManager.fragments.map { it.requireView() }
        // Both pages must be children of the pager, not left in the old window.
        assertEquals(listOf(pager, pager), pages.map { it.parent })
        // The Settings page covers the pager's whole area, so it is the page on screen.
        assertEquals(app.projectdetail.DrawerScreens.place(pager), app.projectdetail.DrawerScreens.place(pages[1]))
        assertEquals(listOf("£", "£"), listOf(R.id.tvCurrencySymbol, R.id.tvCurrencySymbolForOpeningBalance).map { pages[1].findViewById<TextView>(it).text.toString() })
        save(turned)
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, null)
        settle()
        // The new customer's 12,00 opening balance shows in pounds, not the company's euros.
        assertTrue(rows(customers).toString(), rows(customers).contains("Cedar Works £12,00 GBP"))
        // Its detail's Settings tab shows them all; an invoice from its add button is in pounds.
        val (contact, detail) = openDetail("Cedar Works", opened = main to customers)
        // Every Settings tab value reflects the form: pounds, both taxes, Net 15, the rate, the
        // balance and its date, and the notes.
        assertEquals(listOf("£ GBP", "VAT", "Service", "Net 15", "£42,50", "£12,00", "15.01.2026", "Deliveries on Mondays"), settingsTab(detail, *settingIds))
        detail.requireView().findViewById<View>(R.id.btnFloating).performClick()
        settle()
        val sheet = contact.supportFragmentManager.findFragmentByTag("FloatingButtonDialog")!!
        all(sheet.requireView()).first { it.isClickable && texts(it).contains("Invoice") }.performClick()
        settle()
        val invoice = Robolectric.buildActivity(InvoiceActivity::class.java, shadowOf(contact).nextStartedActivityForResult.intent).setup().get()
        settle()
        // Some text in the new invoice starts with "£0,00", so an empty invoice takes the
        // customer's currency.
        assertTrue(texts(invoice.window.decorView).toString(), texts(invoice.window.decorView).any { it.startsWith("£0,00") })
    }

    @Test
    fun importedContactsSettingsShowOnEditAndItsCurrencyAndRateAreChangedThere() {
        // A German company; Acme Ltd as the CSV import writes it (currency en_US), with the settings the form writes.
        val tax = org.json.JSONObject().put("Tax", org.json.JSONArray().put("TAX-1")).put("taxType", 1)
        val (contact, detail, customers) = openDetail("Acme Ltd", settings = app.projectdetail.DrawerScreens.SETTINGS) {
            taxes()
            // Writes the columns as the CSV import would: US currency, rate 42.5, notes, payment
            // terms 15 inside faxno's JSON, and the task tax inside extra2's "Tax1".
            db.execSQL("UPDATE people SET selectedcurrency = 'en_US', extra3 = '42.5', internalnotes = 'Call first', faxno = ?, extra2 = ?, opening_balance = 12," +
                " opening_balance_date = 1768435200000 WHERE pk = 'P-1'", arrayOf<Any>("""{"FaxNo":"","RegNo":"","payment_terms":15}""",
                org.json.JSONObject().put("Tax1", org.json.JSONObject().put("Task", "$tax").put("Product", "")).toString()))
        }
        detail.requireView().findViewById<View>(R.id.layoutEdit).performClick()
        settle()
        assertEquals("Acme Ltd", contact.findViewById<EditText>(R.id.edtCompanyName).text.toString())
        val page = settingsPage(contact)
        // The form must show each imported value, with the rate and balance in the German decimal
        // format.
        assertEquals(listOf("$ USD", "VAT", "Net 15", "42,50", "12,00", "Call first"), listOf(R.id.autoCurrencyValue, R.id.autoTaskTax, R.id.autoDueDate,
            R.id.edtHourlyRate, R.id.edtOpeningBalance, R.id.edtNotes).map { page.findViewById<TextView>(it).text.toString() })
        currency(page, "de_DE")
        type(contact, R.id.edtHourlyRate to "40,00")
        save(contact)
        shadowOf(customers.requireActivity()).receiveResult(contact.intent, Activity.RESULT_OK, null)
        settle()
        // 200 due on I-1 plus the 12 opening balance gives 212, now in euros after the switch to
        // de_DE.
        assertTrue(rows(customers).toString(), rows(customers).contains("Acme Ltd €212,00 EUR"))
        val again = openDetail("Acme Ltd", opened = customers.requireActivity() as MainActivity to customers).second
        // The rate shows as €40,00 in the company currency, and the other values keep their
        // imported settings.
        assertEquals(listOf("€ EUR", "VAT", "Net 15", "€40,00", "€12,00", "Call first"),
            settingsTab(again, R.id.tvCurrencyVal, R.id.tvTaskTaxVal, R.id.tvPaymentTermsVal, R.id.tvHourlyRateVal, R.id.tvOpeningBalanceVal, R.id.tvNotes))
    }
}
