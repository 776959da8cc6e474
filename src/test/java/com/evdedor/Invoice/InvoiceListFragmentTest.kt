/*
 * Drives the document lists (invoices, estimates, proformas, purchase orders, credit and debit
 * notes, expenses) through MainActivity.navigateToKey, after seeding a company, two customers and
 * three invoices straight into the Room database with SQL in start(). open returns the
 * InvoiceListFragment placed in container_body, while row and column force a fixed measure and
 * layout of its RecyclerView so that view holders exist and their text can be read. tap delivers
 * real down/up touch events to the view's window, opaque checks a dialog fragment's page, and
 * pickStatus, sort and saveNew replay the chip sheet, the sort sheet and the whole new-document
 * flow. Every UI step is followed by idle(), because the lists load and refresh through posted and
 * delayed main-looper work.
 */
package com.evdedor.Invoice

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.PixelFormat
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.sqlite.db.SupportSQLiteDatabase
import app.filter2.SortSheetFragment
import app.projectdetail.DrawerScreens
import com.evdedor.MainActivity
import com.evdedor.StartApp
import com.evdedor.Utility.WordDrawable
import com.evdedor.classes.FabricCrashlytics
import com.evdedor.miandroid.R
import constants.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowPopupMenu
import java.time.Duration
import java.util.Calendar

/**
 * The document lists as the drawer opens them in MainActivity (started as the splash starts it,
 * with an owner plan set by the test), on a company with two customers and their documents; amounts in the company's currency and decimals.
 */
@RunWith(RobolectricTestRunner::class)
class InvoiceListFragmentTest {

    /**
     * Writable handle on the app's Room database; the tests insert and update rows directly,
     * bypassing any DAO, so the column names used here must match the schema.
     */
    private lateinit var db: SupportSQLiteDatabase
    private lateinit var main: MainActivity
    /**
     * One day in milliseconds: 24 * 60 * 60 * 1000 = 86,400,000, a Long, so products such as 30 *
     * day or 60 * day are done in Long arithmetic.
     */
    private val day = 24L * 60 * 60 * 1000
    /**
     * Read once per test instance; every seeded date is an offset from it, so with I-2 at now - 1
     * day, I-3 at now - 5 days and I-1 at now - 10 days the newest-first order is #2, #3, #1.
     */
    private val now = System.currentTimeMillis()

    @Before
    fun start() {
        // Called before the database is fetched; the exporter test uses the same call to take the
        // network away, so these lists run with no network.
        StartApp.offline(RuntimeEnvironment.getApplication())
        db = FabricCrashlytics.getInstance()!!.roomDatabase.openHelper.writableDatabase
        // The company's currency column is filled from DrawerScreens.SETTINGS; the amount
        // assertions below read the lists' totals with a € sign and comma decimals.
        db.execSQL("INSERT INTO companiesinfo (pk, names, currencylocal, finacialyear, isdeleted) VALUES ('COM-1', 'North Bakery', ?, 1, 0)", arrayOf<Any>(DrawerScreens.SETTINGS))
        // Both customers point to COM-1 through peopletocompany; their organixation value is the
        // name the rows show in tvMainName.
        db.execSQL("INSERT INTO people (pk, organixation, peopletocompany, isdeleted) VALUES ('P-1', 'Acme Ltd', 'COM-1', 0)")
        db.execSQL("INSERT INTO people (pk, organixation, peopletocompany, isdeleted) VALUES ('P-2', 'Bolt Supply', 'COM-1', 0)")
        // The three invoices differ in customer, total, age and status, so number, name, amount,
        // sort and filter checks can each tell them apart.
        invoice("I-1", "P-1", "1", 100.0, now - 10 * day, "Sent")
        invoice("I-2", "P-1", "2", 250.0, now - 1 * day, "Draft")
        invoice("I-3", "P-2", "3", 500.0, now - 5 * day, "Sent")
        // Started with the splash's extra and flag so that MainActivity takes the same start-up
        // path as when the splash opens it.
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        intent.putExtra("isComingFrom", "Splash")
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Start-up work is drained before the plan is changed.
        idle()
        // copy changes only ownerPlan and keeps every other field of the current plan.
        AppConstants.userPlan = AppConstants.userPlan.copy(ownerPlan = 1)
    }

    /**
     * Inserts an active, unpaid invoice (ammountpaid 0, type 0) due 30 days after its date; status
     * goes to invoicestatus, e.g. a date of now - 10 days gives a due date of now + 20 days.
     */
    private fun invoice(pk: String, people: String, number: String, total: Double, date: Long, status: String) {
        db.execSQL("INSERT INTO invoiceinfo (pk, invoicetopeople, number, total, ammountpaid, entrydate, duedate, state, invoicestatus, type, isdeleted)"
                + " VALUES (?, ?, ?, ?, 0, ?, ?, 'active', ?, 0, 0)", arrayOf<Any>(pk, people, number, total, date, date + 30 * day, status))
    }

    private fun idle() {
        // Ten steps of 100 ms advance the paused main looper by one second in total, running
        // posted work and anything delayed up to that point.
        for (step in 0 until 10) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /**
     * The empty strings fill navigateToKey's other two arguments; the cast throws if the key
     * places some other fragment in the container.
     */
    private fun open(key: String): InvoiceListFragment {
        main.navigateToKey(key, "", "")
        idle()
        return main.supportFragmentManager.findFragmentById(R.id.container_body) as InvoiceListFragment
    }

    /**
     * The fragment's document RecyclerView.
     */
    private fun list(fragment: InvoiceListFragment): RecyclerView = fragment.requireView().findViewById(R.id.recyclerviewInvoiceList)

    /** The row at position, scrolled to and laid out so that it is bound. */
    private fun row(fragment: InvoiceListFragment, position: Int): View {
        // Robolectric does not lay views out on its own; without the scroll, measure and layout,
        // findViewHolderForAdapterPosition would give null for rows not yet bound and the !! would
        // throw.
        val list = list(fragment)
        list.scrollToPosition(position)
        // A fixed 1080 x 1920 frame, so the result does not depend on the device's configured
        // size.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The text of each shown row's view with the given id, top to bottom. */
    private fun column(fragment: InvoiceListFragment, id: Int): List<String> {
        // Every adapter item is read, each scrolled into view by row in turn, so lists taller than
        // one screen are read whole.
        return (0 until list(fragment).adapter!!.itemCount).map { row(fragment, it).findViewById<TextView>(id).text.toString() }
    }

    private fun clickRow(fragment: InvoiceListFragment, position: Int) {
        // frontLayout is the row's tappable face: with selection mode on it ticks the row,
        // otherwise it opens the document's editor, as the tests below show.
        row(fragment, position).findViewById<View>(R.id.frontLayout).performClick()
        idle()
    }

    @Test
    fun eachCategoryListsItsDocumentsNewestFirst() {
        // An estimate (type 0) for Bolt Supply, so the estimates list holds exactly one row, #7.
        db.execSQL("INSERT INTO estimateinfo (pk, estimatetopeople, number, total, entrydate, state, estimatestatus, type, isdeleted)"
                + " VALUES ('EST-1', 'P-2', '7', 80.0, ?, 'active', 'Open', 0, 0)", arrayOf<Any>(now))
        val invoices = open("InvoicesKey")
        // Newest entry date first: I-2 (1 day), I-3 (5 days), I-1 (10 days).
        assertEquals(listOf("#2", "#3", "#1"), column(invoices, R.id.tvNumber))
        assertEquals(listOf("Acme Ltd", "Bolt Supply", "Acme Ltd"), column(invoices, R.id.tvMainName))
        val first = row(invoices, 0)
        // In the company's currency and decimals.
        assertEquals("€250,00", first.findViewById<TextView>(R.id.tvTotalAmount).text.toString())
        // The invoice's stored invoicestatus is shown as is.
        assertEquals("Draft", first.findViewById<TextView>(R.id.tvStatus).text.toString())
        assertTrue(first.findViewById<TextView>(R.id.tvDate).text.toString().isNotEmpty())

        val estimates = open("EstimatesKey")
        assertEquals(listOf("#7"), column(estimates, R.id.tvNumber))
        assertEquals(listOf("Bolt Supply"), column(estimates, R.id.tvMainName))

        val creditNotes = open("CreditNotesKey")
        // No credit notes yet: an empty adapter and the no-records panel shown.
        assertEquals(0, list(creditNotes).adapter!!.itemCount)
        assertEquals(View.VISIBLE, creditNotes.requireView().findViewById<View>(R.id.linearNoRecord).visibility)
        // a credit note kept with no currency reads in the company's
        db.execSQL("INSERT INTO creditnoteinfo (pk, credittopeople, number, total, entrydate, status, type, isdeleted) VALUES ('CN-1', 'P-1', '9', 45.5, ?, 'active', 0, 0)", arrayOf<Any>(now))
        // The list is opened again so that it reloads and picks up the new row; 45.5 is shown with
        // two decimals and a comma, €45,50.
        assertEquals(listOf("€45,50"), column(open("CreditNotesKey"), R.id.tvTotalAmount))

        // the expenses' footer: their count and their sum
        for ((pk, amount) in listOf("EXP-1" to 58.60, "EXP-2" to 27.45, "EXP-3" to 12.00)) {
            // Three expenses of 58.60 + 27.45 + 12.00 = 98.05, so the footer shows a count of 3
            // and an amount containing 98,05.
            db.execSQL("INSERT INTO expenseinfo (pk, expensetopeople, totalamount, date, totaltaxamount, totaldiscountamount, totalinlinediscountamount, version, isdeleted)"
                + " VALUES (?, 'P-2', ?, ?, 0, 0, 0, 1, 0)", arrayOf<Any>(pk, amount, now))
        }
        // The expenses list is the same fragment type; its footer sums the rows' amounts.
        val footer = open("ExpensesKey").requireView().findViewById<View>(R.id.footerLayout)
        assertEquals("3", footer.findViewById<TextView>(R.id.tvTotalInvoices).text.toString())
        assertTrue(footer.findViewById<TextView>(R.id.tvTotalAmount).text.toString().contains("98,05"))
    }

    @Test
    fun creditAndDebitNoteRowsShowTheirNotesAndStatus() {
        // a note with its notes and due date but no status (as the editor wrote them before) and as a download writes one (its status, no notes or due date)
        db.execSQL("INSERT INTO creditnoteinfo (pk, credittopeople, number, total, entrydate, duedate, notes, status, type, isdeleted)"
                + " VALUES ('CN-1', 'P-1', '9', 45.5, ?, ?, 'Returned flour', 'active', 0, 0)", arrayOf<Any>(now, now + 30 * day))
        db.execSQL("INSERT INTO creditnoteinfo (pk, credittopeople, number, total, entrydate, invoicestatus, status, type, isdeleted)"
                + " VALUES ('CN-2', 'P-2', '8', 20.0, ?, 'Unused', 'active', 0, 0)", arrayOf<Any>(now - day))
        // Type 1 puts DN-1 in the debit notes list and keeps it out of the credit notes list.
        db.execSQL("INSERT INTO creditnoteinfo (pk, credittopeople, number, total, entrydate, duedate, notes, status, type, isdeleted)"
                + " VALUES ('DN-1', 'P-2', '3', 12.0, ?, ?, 'Short delivery', 'active', 1, 0)", arrayOf<Any>(now, now + 30 * day))
        val creditNotes = open("CreditNotesKey")
        // CN-1 at now before CN-2 at now - 1 day: #9, #8.
        assertEquals(listOf("#9", "#8"), column(creditNotes, R.id.tvNumber))
        assertEquals(listOf("Returned flour", "No Notes"), column(creditNotes, R.id.tvNotes))
        assertEquals(listOf("Draft", "Unused"), column(creditNotes, R.id.tvStatus))
        // at the phone size each row shows its amount and its status badge on the screen
        val screen = layOut().widthPixels
        // getChildAt relies on the layout just done: children 0 and 1 are the two rows.
        for (text in (0..1).flatMap { row -> listOf(R.id.tvTotalAmount, R.id.tvStatus).map { list(creditNotes).getChildAt(row).findViewById<TextView>(it) } }) {
            assertTrue("${text.text} at ${text.left} wide ${text.width}", text.isShown && text.width > 0 && IntArray(2).also { text.getLocationInWindow(it) }[0] + text.width <= screen)
        }
        assertEquals(listOf("Short delivery"), column(open("DebitNotesTitleKey"), R.id.tvNotes))
    }

    @Test
    fun theNotesListsFindANoteByItsContactsName() {
        // Two credit notes (type 0) and two debit notes (type 1), one of each for each customer.
        for ((pk, people, number, type) in listOf(listOf("CN-1", "P-1", "9", 0), listOf("CN-2", "P-2", "8", 0), listOf("DN-1", "P-2", "3", 1), listOf("DN-2", "P-1", "4", 1))) {
            db.execSQL("INSERT INTO creditnoteinfo (pk, credittopeople, number, total, entrydate, status, type, isdeleted) VALUES (?, ?, ?, 10, ?, 'active', ?, 0)", arrayOf<Any>(pk, people, number, now, type))
        }
        // The search is lower case while the name is Bolt Supply, so these pairs hold only if the
        // match ignores case: CN-2 (#8) in credit notes, DN-1 (#3) in debit notes.
        for ((key, found) in listOf("CreditNotesKey" to "#8", "DebitNotesTitleKey" to "#3")) {
            val notes = open(key)
            // Submitting the query (second argument true) runs the search.
            notes.requireView().findViewById<SearchView>(R.id.imgSearch).setQuery("bolt", true)
            idle()
            assertEquals(listOf(found), column(notes, R.id.tvNumber))
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun atThePhoneSizeTheRowsLieBetweenTheSearchAndTheFooter() {
        // NATIVE graphics mode gives real text measurement and layout sizes, which the pixel
        // checks below depend on.
        val invoices = open("InvoicesKey")
        val metrics = layOut()
        fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]
        val first = list(invoices).getChildAt(0)
        val search = invoices.requireView().findViewById<View>(R.id.imgSearch)
        // A row must have height and take less than a quarter of the screen.
        assertTrue("row height ${first.height} of ${metrics.heightPixels}", first.height in 1 until metrics.heightPixels / 4)
        // The first row's top must lie at or below the search view's bottom, and its bottom at or
        // above the footer's top.
        assertTrue("row at ${top(first)}, search ends at ${top(search) + search.height}", top(first) >= top(search) + search.height)
        assertTrue("row ends at ${top(first) + first.height}", top(first) + first.height <= top(invoices.requireView().findViewById(R.id.footerLayout)))
    }

    /** The window laid out at the phone size. */
    private fun layOut(): DisplayMetrics {
        // Measures the decor view with EXACTLY at the display's width and height and lays it out
        // from the origin, so window coordinates match the screen.
        val metrics = main.resources.displayMetrics
        val root = main.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
        return metrics
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theListShowsItsTitleAndAWordOnEachControl() {
        val invoices = open("InvoicesKey")
        layOut()
        val toolbar = main.findViewById<Toolbar>(R.id.toolbar)
        // The toolbar's text child reading Invoices; it must be at least as wide as the measured
        // text, i.e. not cut short.
        val title = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<TextView>().first { it.text == "Invoices" }
        assertTrue("title ${title.width} px wide", title.width >= title.paint.measureText("Invoices"))
        // The home icon and each of the four action buttons must carry a WordDrawable.
        assertTrue(toolbar.navigationIcon is WordDrawable)
        for (id in listOf(R.id.imgFilter, R.id.imgEdit, R.id.imgMoreOptions, R.id.floatingAddInvoice)) {
            assertTrue(main.resources.getResourceEntryName(id), invoices.requireView().findViewById<ImageView>(id).drawable is WordDrawable)
        }
    }

    @Test
    fun searchNarrowsAndTheSortSheetOrders() {
        val invoices = open("InvoicesKey")
        // Bolt matches only I-3's customer; clearing the query afterwards restores all three rows
        // before sorting.
        invoices.requireView().findViewById<SearchView>(R.id.imgSearch).setQuery("Bolt", true)
        idle()
        assertEquals(listOf("#3"), column(invoices, R.id.tvNumber))
        invoices.requireView().findViewById<SearchView>(R.id.imgSearch).setQuery("", true)
        idle()

        // Sort by Total gives 500, 250, 100, i.e. #3, #2, #1, largest first.
        sort(invoices, "Total")
        assertEquals(listOf("#3", "#2", "#1"), column(invoices, R.id.tvNumber))
    }

    /** Taps the sort button and the sheet's choice, first its order arrow when flip. */
    private fun sort(fragment: InvoiceListFragment, choice: String, flip: Boolean = false) {
        // imgFilter1 opens the sort sheet; its choices are found by text in the sheet dialog's
        // decor view.
        fragment.requireView().findViewById<View>(R.id.imgFilter1).performClick()
        idle()
        val sheet = (main.supportFragmentManager.findFragmentByTag("SortSheet") as SortSheetFragment).dialog!!.window!!.decorView
        // layout1 is tapped before the choice when flip is true, reversing the order.
        if (flip) sheet.findViewById<View>(R.id.layout1).performClick()
        click(sheet, choice)
        idle()
    }

    @Test
    fun proformasAndEstimatesSortByCustomerAndStatus() {
        // A third customer, so three rows with three different names can be sorted.
        db.execSQL("INSERT INTO people (pk, organixation, peopletocompany, isdeleted) VALUES ('P-3', 'Cedar Mill', 'COM-1', 0)")
        // Proformas (type 2) and estimates (type 0) share estimateinfo; each pass fills one type
        // and opens its list.
        for ((type, key) in listOf(2 to "ProformaInvoicesKey", 0 to "EstimatesKey")) {
            // newest first: Cedar Mill (Open), Acme Ltd (Invoiced), Bolt Supply (Draft)
            for ((people, status, age) in listOf(Triple("P-1", "Invoiced", 2), Triple("P-2", "Draft", 3), Triple("P-3", "Open", 1))) {
                db.execSQL("INSERT INTO estimateinfo (pk, estimatetopeople, number, total, entrydate, state, estimatestatus, type, isdeleted) VALUES (?, ?, ?, 10, ?, 'active', ?, ?, 0)",
                    arrayOf<Any>("E$type-$people", people, "$age", now - age * day, status, type))
            }
            val list = open(key)
            sort(list, "Customer")
            // The first Customer sort gives names in reverse alphabetical order; the flipped one
            // alphabetical.
            assertEquals(listOf("Cedar Mill", "Bolt Supply", "Acme Ltd"), column(list, R.id.tvMainName))
            sort(list, "Customer", flip = true)
            assertEquals(listOf("Acme Ltd", "Bolt Supply", "Cedar Mill"), column(list, R.id.tvMainName))
            sort(list, "Status")
            // The Status sort lists Draft, Invoiced, Open, i.e. Bolt Supply, Acme Ltd, Cedar Mill.
            assertEquals(listOf("Bolt Supply", "Acme Ltd", "Cedar Mill"), column(list, R.id.tvMainName))
        }
    }

    @Test
    fun theFilterClosedUnchangedKeepsTheRowsAndADatePickNarrowsThem() {
        // I-1 is moved to 60 days back, outside Last 30 Days, while I-2 and I-3 stay at 1 and 5
        // days.
        db.execSQL("UPDATE invoiceinfo SET entrydate = ? WHERE pk = 'I-1'", arrayOf<Any>(now - 60 * day))
        // Each entry gives a credit note, an estimate and an expense at 1 and 45 days; the list
        // holds mixed types, so age is cast back to Long.
        for ((pk, people, number, age) in listOf(listOf("CN-1", "P-1", "9", 1L), listOf("CN-2", "P-2", "8", 45L))) {
            db.execSQL("INSERT INTO creditnoteinfo (pk, credittopeople, number, total, entrydate, status, type, isdeleted) VALUES (?, ?, ?, 10, ?, 'active', 0, 0)", arrayOf<Any>(pk, people, number, now - (age as Long) * day))
            db.execSQL("INSERT INTO estimateinfo (pk, estimatetopeople, number, total, entrydate, state, estimatestatus, type, isdeleted) VALUES (?, ?, ?, 10, ?, 'active', 'Open', 0, 0)", arrayOf<Any>("E$pk", people, number, now - age * day))
            // The expense numbers are X9 and X8, read back as #X9 and #X8.
            db.execSQL("INSERT INTO expenseinfo (pk, expensenumber, expensetopeople, totalamount, date, totaltaxamount, totaldiscountamount, totalinlinediscountamount, version, isdeleted)"
                + " VALUES (?, ?, ?, 10, ?, 0, 0, 0, 1, 0)", arrayOf<Any>("X$pk", "X$number", people, now - age * day))
        }
        // each step a touch on the visible control; the Filter, its date dialog and contact picker are opaque pages
        for ((key, all, bolt) in listOf(Triple("InvoicesKey", listOf("#2", "#3", "#1"), "#3"), Triple("CreditNotesKey", listOf("#9", "#8"), "#8"),
                Triple("EstimatesKey", listOf("#9", "#8"), "#8"), Triple("ExpensesKey", listOf("#X9", "#X8"), "#X8"))) {
            // For each list, the last of all is its one row older than 30 days (#1, #8, #8, #X8)
            // and bolt is Bolt Supply's single row.
            val documents = open(key)
            // Taps the list's filter button and returns the Filter dialog's page, which opaque has
            // checked to be opaque.
            fun filter(): View {
                tap(documents.requireView().findViewById(R.id.imgFilter))
                return opaque("Filter")
            }
            // Closing the Filter with back and no change must leave every row.
            tap(filter().findViewById(R.id.imgBack))
            assertEquals(all, column(documents, R.id.tvNumber))
            // Last 30 Days (scrolled to), then done; the pick stays when the dialog is closed unchanged again; All, then done, and closed unchanged, lists them all
            for ((choice, rows) in listOf("Last 30 Days" to all.dropLast(1), "All" to all)) {
                val dialog = filter()
                tap(dialog.findViewById(R.id.layoutDateFilter))
                // tap drags the dialog's scroll view until the choice is fully in sight before
                // touching it.
                tap(find(opaque("date filter Dialog"), choice)!!)
                tap(dialog.findViewById(R.id.imgDone))
                assertEquals(key, rows, column(documents, R.id.tvNumber))
                tap(filter().findViewById(R.id.imgBack))
                // Reopening and backing out must keep the last applied pick.
                assertEquals(rows, column(documents, R.id.tvNumber))
            }
            // the contact row: All cleared, Bolt Supply's row picked, Done, done; the pick stays when the Filter is closed unchanged
            val dialog = filter()
            tap(dialog.findViewById(R.id.layoutContact))
            val picker = opaque("contact filter Dialog")
            // Unticking All first leaves only the contact ticked next.
            tap(picker.findViewById(R.id.checkAllCheckBox))
            tap(find(picker, "Bolt Supply")!!)
            tap(picker.findViewById(R.id.tvDone))
            tap(dialog.findViewById(R.id.imgDone))
            assertEquals(key, listOf(bolt), column(documents, R.id.tvNumber))
            // The reopened Filter names the picked contact.
            assertEquals("Bolt Supply", filter().findViewById<TextView>(R.id.tvContactValue).text.toString())
            tap(opaque("Filter").findViewById(R.id.imgBack))
            assertEquals(listOf(bolt), column(documents, R.id.tvNumber))
            // After back the Filter dialog fragment must be gone from the fragment manager.
            assertEquals(null, main.supportFragmentManager.findFragmentByTag("Filter"))
        }
    }

    @Test
    fun theTodayPickListsADocumentOfEarlierToday() {
        // Local midnight today; an invoice dated exactly then must count as today, whatever the
        // time of day when the pick is made.
        val midnight = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis
        invoice("I-4", "P-2", "4", 40.0, midnight, "Sent")
        val documents = open("InvoicesKey")
        tap(documents.requireView().findViewById(R.id.imgFilter))
        val dialog = opaque("Filter")
        tap(dialog.findViewById(R.id.layoutDateFilter))
        tap(find(opaque("date filter Dialog"), "Today")!!)
        tap(dialog.findViewById(R.id.imgDone))
        assertEquals(listOf("#4"), column(documents, R.id.tvNumber))
    }

    /** Last Quarter lists a document of the first moment of that quarter and one of its last second, whatever the time of day of the pick. */
    @Test
    fun theLastQuarterPickListsItsFirstAndLastDayWhole() {
        // DAY_OF_MONTH is set to 1 before the month, then the month index is rounded down to a
        // multiple of 3, e.g. index 7 becomes 6, giving the first moment of the current quarter.
        val quarter = Calendar.getInstance().apply {
            set(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
            set(Calendar.MONTH, get(Calendar.MONTH) / 3 * 3)
        }
        // One second before the current quarter starts: the last second of the last quarter.
        invoice("I-5", "P-2", "5", 50.0, quarter.timeInMillis - 1000, "Sent")
        // Three months back: the first moment of the last quarter.
        quarter.add(Calendar.MONTH, -3)
        invoice("I-4", "P-2", "4", 40.0, quarter.timeInMillis, "Sent")
        val documents = open("InvoicesKey")
        tap(documents.requireView().findViewById(R.id.imgFilter))
        val dialog = opaque("Filter")
        tap(dialog.findViewById(R.id.layoutDateFilter))
        tap(find(opaque("date filter Dialog"), "Last Quarter")!!)
        tap(dialog.findViewById(R.id.imgDone))
        val rows = column(documents, R.id.tvNumber)
        // containsAll rather than equality, since the other seeded invoices may or may not fall in
        // last quarter depending on today's date.
        assertTrue(rows.toString(), rows.containsAll(listOf("#4", "#5")))
    }

    /** The page of the dialog fragment shown under tag, checked to hide what lies below it. */
    private fun opaque(tag: String): View {
        // The dialog fragment under tag; a page with no background gives null, which fails the
        // opacity check as well.
        val page = (main.supportFragmentManager.findFragmentByTag(tag) as androidx.fragment.app.DialogFragment).requireView()
        assertEquals(tag, PixelFormat.OPAQUE, page.background?.opacity)
        return page
    }

    /** A touch (down, up) at the middle of the view, dragged into sight first if a scroll view holds it, sent to its window. */
    private fun tap(view: View) {
        // Nearest ScrollView ancestor, or null when none holds the view.
        val scroll = generateSequence(view.parent as? View) { it.parent as? View }.firstOrNull { it is ScrollView }
        val window = view.rootView
        // Centre of a view in window coordinates.
        fun centre(of: View) = IntArray(2).also { of.getLocationInWindow(it); it[0] += of.width / 2; it[1] += of.height / 2 }
        val t = SystemClock.uptimeMillis()
        // Each event shares the down time t; time is the offset of its event time from t.
        fun send(action: Int, x: Int, y: Int, time: Long = 0) = window.dispatchTouchEvent(MotionEvent.obtain(t, t + time, action, x.toFloat(), y.toFloat(), 0))
        val seen = Rect()
        // Up to ten drags; stops at once when there is no scroll view or when the view's visible
        // rect is its full height.
        for (drag in 0 until 10) {
            if (scroll == null || view.getLocalVisibleRect(seen) && seen.height() == view.height) break
            // a finger drawn slowly up the list, held, and lifted
            val (x, y) = centre(scroll).let { it[0] to it[1] }
            // Down a quarter height below the scroll view's centre, four moves of an eighth height
            // each, up at a quarter height above; one second between moves keeps the speed low, so
            // the list moves by the drag, not by a fling.
            send(MotionEvent.ACTION_DOWN, x, y + scroll.height / 4)
            for (step in 1..4) send(MotionEvent.ACTION_MOVE, x, y + scroll.height / 4 - step * scroll.height / 8, step * 1000L)
            send(MotionEvent.ACTION_UP, x, y - scroll.height / 4, 6000)
            idle()
        }
        val (x, y) = centre(view).let { it[0] to it[1] }
        // The centre must lie inside the window, or the touch would miss the view.
        assertTrue("$view ${view.width}x${view.height} at $x,$y of ${window.width}x${window.height}",
            view.isShown && view.width > 0 && view.height > 0 && x in 0 until window.width && y in 0 until window.height)
        // Down, then up 50 ms later at the same point: a tap.
        send(MotionEvent.ACTION_DOWN, x, y)
        send(MotionEvent.ACTION_UP, x, y, 50)
        idle()
    }

    /** Clicks the view that shows text (or the nearest clickable view around it). */
    private fun click(root: View, text: String) {
        // Walks up from the text's view to the nearest ancestor with a click listener; !! throws
        // if the text is missing or no ancestor is clickable.
        var view: View? = find(root, text)!!
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
    }

    /**
     * Depth-first, first match in child order, on the whole text.
     */
    private fun find(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun selectedRowsAreDeletedAndTheListShowsIt() {
        val invoices = open("InvoicesKey")
        // imgEdit turns on selection mode; rows 0 and 2 are then #2 (I-2) and #1 (I-1).
        invoices.requireView().findViewById<View>(R.id.imgEdit).performClick()
        idle()
        clickRow(invoices, 0)
        clickRow(invoices, 2)
        invoices.requireView().findViewById<View>(R.id.imgMoreOptions).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // Menu item id 0 moves the selection to the trash once the dialog is confirmed.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(0))
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        // Rows are not removed: their state column changes from active to deleted, as the expected
        // list shows.
        val states = db.query("SELECT pk, state FROM invoiceinfo ORDER BY pk").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) + "=" + c.getString(1) else null }.toList()
        }
        assertEquals(listOf("I-1=deleted", "I-2=deleted", "I-3=active"), states)
        assertEquals(listOf("#3"), column(invoices, R.id.tvNumber))
    }

    /** Select-all over a list that holds a void invoice offers no Mark as paid, as ticking its row alone does not. */
    @Test
    fun selectAllOverAVoidInvoiceOffersNoMarkAsPaid() {
        // A fourth invoice with status Void, 2 days old.
        invoice("I-4", "P-2", "4", 80.0, now - 2 * day, "Void")
        val invoices = open("InvoicesKey")
        tap(invoices.requireView().findViewById(R.id.imgEdit))
        // The footer checkbox selects every row, the void one included, so four ids.
        tap(invoices.footerCheckbox)
        assertEquals(4, invoices.selectedIds.size)
        tap(invoices.requireView().findViewById(R.id.imgMoreOptions))
        // With the void invoice in the selection, the menu has no item with id 1.
        assertEquals(null, ShadowPopupMenu.getLatestPopupMenu().menu.findItem(1))
    }

    @Test
    fun aTapOpensTheDocumentAndTheListReloadsOnReturn() {
        val invoices = open("InvoicesKey")
        // Row 1 is I-3; the editor is started for a result with its pk in the PK extra.
        clickRow(invoices, 1)
        val editor = shadowOf(main).nextStartedActivityForResult
        assertEquals(InvoiceActivity::class.java.name, editor.intent.component!!.className)
        assertEquals("I-3", editor.intent.getStringExtra("PK"))

        // Changing the row before the OK result shows the list reloading from the database: #3
        // becomes #30.
        db.execSQL("UPDATE invoiceinfo SET number = '30' WHERE pk = 'I-3'")
        shadowOf(main).receiveResult(editor.intent, Activity.RESULT_OK, Intent())
        idle()
        assertEquals(listOf("#2", "#30", "#1"), column(invoices, R.id.tvNumber))
    }

    /** Taps the list's status chip (reading chip) and the status sheet's choice. */
    private fun pickStatus(fragment: InvoiceListFragment, chip: String, choice: String) {
        // The chip strip is laid out at 1080 wide and at most 200 high so its chips can be found;
        // a chip reads the current status, Status at first and then the last pick, so later calls
        // pass the previous choice as chip.
        val chips = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerViewFilter)
        chips.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST))
        chips.layout(0, 0, 1080, 200)
        click(chips, chip)
        idle()
        // The status sheet is found by its tag statusFilter and its choices laid out the same way.
        val status = main.supportFragmentManager.findFragmentByTag("statusFilter") as androidx.fragment.app.DialogFragment
        val choices = status.requireView().findViewById<RecyclerView>(R.id.statusRecyclerView)
        choices.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        choices.layout(0, 0, 1080, 2000)
        click(choices, choice)
        idle()
    }

    @Test
    fun theStatusChipsSheetStaysOpenAndItsPicksNarrowTheInvoicesAndExpenses() {
        // #2 paid, #4 and #3 unpaid (Sent, as the editor writes them) and not yet due, #1 unpaid past its due date
        db.execSQL("UPDATE invoiceinfo SET invoicestatus = 'Paid', ammountpaid = total WHERE pk = 'I-2'")
        db.execSQL("UPDATE invoiceinfo SET duedate = ? WHERE pk = 'I-1'", arrayOf<Any>(now - day))
        invoice("INV-004", "P-2", "4", 80.0, now - 2 * day, "Sent")
        val invoices = open("InvoicesKey")
        pickStatus(invoices, "Status", "Paid")
        assertEquals(listOf("#2"), column(invoices, R.id.tvNumber))
        pickStatus(invoices, "Paid", "Open")
        assertEquals(listOf("#4", "#3"), column(invoices, R.id.tvNumber))
        pickStatus(invoices, "Open", "Overdue")
        assertEquals(listOf("#1"), column(invoices, R.id.tvNumber))

        // of three expenses, only EX-2 was invoiced (its row's Invoiced badge)
        for ((pk, invoice) in listOf("EX-1" to "", "EX-2" to "INV-004", "EX-3" to "")) {
            db.execSQL("INSERT INTO expenseinfo (pk, expensenumber, expensetopeople, expensetoinvoice, totalamount, date, totaltaxamount, totaldiscountamount, totalinlinediscountamount, version, isdeleted)"
                + " VALUES (?, ?, 'P-2', ?, 10, ?, 0, 0, 0, 1, 0)", arrayOf<Any>(pk, pk, invoice, now))
        }
        val expenses = open("ExpensesKey")
        pickStatus(expenses, "Status", "Invoiced")
        assertEquals(listOf("#EX-2"), column(expenses, R.id.tvNumber))
    }

    /** A new document from the list's + button: the picker's first contact, the lines (name, quantity, rate, discount), saved. */
    private fun saveNew(fragment: InvoiceListFragment, vararg lines: List<String>) {
        // The + button starts InvoiceActivity for a result; the test builds that activity from the
        // same intent.
        fragment.requireView().findViewById<View>(R.id.floatingAddInvoice).performClick()
        val plus = shadowOf(main).nextStartedActivityForResult
        val activity = Robolectric.buildActivity(InvoiceActivity::class.java, plus.intent).setup().get()
        val editor = NewEditFragmentTest.editor(activity)
        // Touching the customer field starts the contact picker for a result.
        DrawerScreens.touch(editor.binding.autoCustomerName)
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        val contacts = Robolectric.buildActivity(SubNewInvoiceActivity::class.java, picker).setup().get()
        // Position 0 picks the first contact; the picker's result intent is handed back to the
        // editor.
        contacts.findViewById<ListView>(R.id.subinvoice_listView).performItemClick(null, 0, 0)
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, shadowOf(contacts).resultIntent)
        for (line in lines) NewEditFragmentTest.line(editor, line[0], line[1], line[2], line[3])
        // Menu item 1 saves; the OK result sent to main makes the list reload.
        shadowOf(activity).clickMenuItem(1)
        shadowOf(main).receiveResult(plus.intent, Activity.RESULT_OK, Intent())
        idle()
    }

    @Test
    fun aDocumentRestoredFromTheTrashLeavesTheNextNewOneANumberOfItsOwn() {
        // A 10% tax row and every contact set to status Cactive before any document is made; the
        // proforma test below does the same.
        db.execSQL("INSERT INTO taxinfo (pk, names, percentagedec, percentage, extra1, taxtocompany, isdeleted) VALUES ('TAX-1', 'MwSt', 10.0, 'P', '1', 'COM-1', 0)")
        db.execSQL("UPDATE people SET status = 'Cactive'")
        // Two proformas (type 2) and two credit notes numbered 1 and 2; entry and created dates
        // differ by a millisecond, so #2 is newest.
        for (number in 1..2) {
            db.execSQL("INSERT INTO estimateinfo (pk, estimatetopeople, number, total, entrydate, created_date, state, estimatestatus, type, isdeleted)"
                    + " VALUES (?, 'P-1', ?, 10, ?, ?, 'active', 'Open', 2, 0)", arrayOf<Any>("PF-$number", "$number", now - day + number, now - day + number))
            db.execSQL("INSERT INTO creditnoteinfo (pk, credittopeople, number, total, entrydate, created_date, status, type, isdeleted)"
                    + " VALUES (?, 'P-1', ?, 10, ?, ?, 'active', 0, 0)", arrayOf<Any>("CN-$number", "$number", now - day + number, now - day + number))
        }
        // Confirms the latest alert dialog and drains the looper.
        fun yes() {
            (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idle()
        }
        // estimates, purchase orders and delivery challans are numbered as the proformas are (by their type)
        for (key in listOf("ProformaInvoicesKey", "CreditNotesKey")) {
            val documents = open(key)
            // #1 to the trash with its row's delete, and back with the trash row's restore: it takes the next number, #3
            row(documents, column(documents, R.id.tvNumber).indexOf("#1")).findViewById<View>(R.id.layoutDelete).performClick()
            yes()
            pickStatus(documents, "Status", "Trash")
            row(documents, 0).findViewById<View>(R.id.layoutSend).performClick()
            yes()
            pickStatus(documents, "Trash", "All")
            assertEquals(key, listOf("#2", "#3"), column(documents, R.id.tvNumber).sorted())
            // The next new document is #4.
            saveNew(documents, listOf("Mehl", "1", "5", "0"))
            assertEquals(key, listOf("#2", "#3", "#4"), column(documents, R.id.tvNumber).sorted())
            anotherAfterTheLastIsDeletedForGood(key, documents, listOf("#2", "#3", "#4"))
        }
        // and an invoice after #1..#3
        db.execSQL("UPDATE invoiceinfo SET created_date = entrydate")
        val invoices = open("InvoicesKey")
        saveNew(invoices, listOf("Mehl", "1", "5", "0"))
        anotherAfterTheLastIsDeletedForGood("InvoicesKey", invoices, listOf("#1", "#2", "#3", "#4"))
    }

    /** #4 to the trash and deleted for good there (by a paying user): the next new one is #4 again, as the numbering gives. */
    private fun anotherAfterTheLastIsDeletedForGood(key: String, documents: InvoiceListFragment, numbers: List<String>) {
        // purchase_found true and plan_expired 0 are stored before the permanent deletion.
        main.getSharedPreferences("MI_Pref", 0).edit().putBoolean("purchase_found", true).putString("plan_expired", "0").commit()
        // First pass: #4 goes to the trash and the chip switches to Trash. Second pass: row 0 of
        // the trash, #4, is deleted for good and the chip goes back to All.
        for (trash in listOf("Status", "Trash")) {
            row(documents, if (trash == "Trash") 0 else column(documents, R.id.tvNumber).indexOf("#4")).findViewById<View>(R.id.layoutDelete).performClick()
            (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idle()
            pickStatus(documents, trash, if (trash == "Trash") "All" else "Trash")
        }
        // The next new one takes #4 again, so the sorted numbers equal the starting ones.
        saveNew(documents, listOf("Mehl", "1", "5", "0"))
        assertEquals(key, numbers, column(documents, R.id.tvNumber).sorted())
    }

    @Test
    fun aProformaSavedFromItsListIsListedThereWithItsTotalAndReopens() {
        db.execSQL("INSERT INTO taxinfo (pk, names, percentagedec, percentage, extra1, taxtocompany, isdeleted) VALUES ('TAX-1', 'MwSt', 10.0, 'P', '1', 'COM-1', 0)")
        db.execSQL("UPDATE people SET status = 'Cactive'")
        // PO-1 is type 1, a purchase order of 453.5; it must stay out of the proformas and show in
        // the purchase list.
        db.execSQL("INSERT INTO estimateinfo (pk, estimatetopeople, number, total, entrydate, state, estimatestatus, type, isdeleted)"
                + " VALUES ('PO-1', 'P-2', '4', 453.5, ?, 'active', 'Open', 1, 0)", arrayOf<Any>(now))
        val proformas = open("ProformaInvoicesKey")
        // 2 x 64,50 + 5 x 8,90 = 173,50 and MwSt 10%: 190,85
        saveNew(proformas, listOf("Mehl", "2", "64,50", "0"), listOf("Hefe", "5", "8,90", "0"))
        // the proforma with its total, not the vendor's purchase order
        assertEquals(listOf("Acme Ltd"), column(proformas, R.id.tvMainName))
        assertEquals(listOf("€190,85"), column(proformas, R.id.tvTotalAmount))
        assertEquals(listOf("Open"), column(proformas, R.id.tvStatus))
        val footer = proformas.requireView().findViewById<View>(R.id.footerLayout)
        // The footer's count and sum together: one document, 190,85.
        assertEquals("1 190,85", footer.findViewById<TextView>(R.id.tvTotalInvoices).text.toString() + " " + footer.findViewById<TextView>(R.id.tvTotalAmount).text)

        // mainLayout opens the saved proforma in the editor, titled Proforma Invoice with the same
        // total.
        row(proformas, 0).findViewById<View>(R.id.mainLayout).performClick()
        val reopened = Robolectric.buildActivity(InvoiceActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent).setup().get()
        idle()
        assertEquals("Proforma Invoice", reopened.title.toString())
        assertEquals("€190,85", NewEditFragmentTest.editor(reopened).binding.tvTotalValue.text.toString())

        // a status it doesn't show (Draft) leaves it out, footer 0; All lists it again
        pickStatus(proformas, "Status", "Draft")
        // With the Draft status no row is listed and the footer drops to 0 and 0,00.
        assertEquals("0 0,00", footer.findViewById<TextView>(R.id.tvTotalInvoices).text.toString() + " " + footer.findViewById<TextView>(R.id.tvTotalAmount).text)
        pickStatus(proformas, "Draft", "All")
        assertEquals(listOf("€190,85"), column(proformas, R.id.tvTotalAmount))

        // moved to the trash it leaves the list (its state, not its estimate status, is changed)
        proformas.requireView().findViewById<View>(R.id.imgEdit).performClick()
        row(proformas, 0).findViewById<View>(R.id.mainLayout).performClick()
        proformas.requireView().findViewById<View>(R.id.imgMoreOptions).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(0))
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(0, list(proformas).adapter!!.itemCount)
        // the status chip's sheet shows the trash, where it is listed
        pickStatus(proformas, "Status", "Trash")
        // The trash lists the proforma with its total.
        assertEquals(listOf("€190,85"), column(proformas, R.id.tvTotalAmount))
        // The purchase list holds only PO-1, #4.
        assertEquals(listOf("#4"), column(open("PurchaseKey"), R.id.tvNumber))
        // a second document in the same run, an estimate from its own list, picks its customer and is saved
        val estimates = open("EstimatesKey")
        // The estimate's first picked contact is Acme Ltd.
        saveNew(estimates, listOf("Mehl", "1", "5", "0"))
        assertEquals(listOf("Acme Ltd"), column(estimates, R.id.tvMainName))
    }

    /** As Android, the result the caller gets is the one set when the activity finishes. */
    @Implements(Activity::class)
    class ResultAtFinish : ShadowActivity() {
        /**
         * Result code when finish is first called; null until then, and later finish calls leave
         * it as it is.
         */
        var codeAtFinish: Int? = null

        @Implementation
        override fun finish() {
            // resultCode is the shadow's record of the activity's last setResult.
            if (codeAtFinish == null) codeAtFinish = resultCode
            super.finish()
        }
    }

    /** The list screen left by its home arrow hands OK back to the screen that opened it. */
    @Test
    @Config(shadows = [ResultAtFinish::class])
    fun theListLeftByItsHomeArrowReturnsOk() {
        // ListActivity built with category 1 and driven by its home item.
        val list = Robolectric.buildActivity(ListActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ListActivity::class.java).putExtra("category", 1)).setup().get()
        idle()
        shadowOf(list).clickMenuItem(android.R.id.home)
        assertTrue(list.isFinishing)
        // Shadow.extract gives the ResultAtFinish instance, since the Config annotation installs
        // it for this test.
        assertEquals(Activity.RESULT_OK, Shadow.extract<ResultAtFinish>(list).codeAtFinish)
    }
}
