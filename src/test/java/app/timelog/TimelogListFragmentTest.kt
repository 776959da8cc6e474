/*
 * Robolectric tests that drive the time-log list, its log screen and the invoice editor, and then
 * read the stored rows back through DrawerScreens' database with string(). Each test opens the
 * list with DrawerScreens.open. After that, projectAndTask seeds PROJ-1 and TASK-1, and aLog or
 * openLog seeds TIMELOG-1. These inserts happen after the screen has opened, so tests that need
 * seeded logs on screen first call loadTimelogs, or use longLog. Forms and editors are built from
 * the intent the screen started for a result. Their outcome goes back through receiveResult, which
 * is how the list and the log screen learn that a form or editor finished.
 */
package app.timelog

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.view.Menu
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.projectdetail.DrawerScreens
import app.projectdetail.DrawerScreens.idle
import app.projectdetail.DrawerScreens.rows
import app.projectdetail.DrawerScreens.string
import app.projectdetail.DrawerScreens.texts
import com.evdedor.Invoice.InvoiceActivity
import com.evdedor.TimeLog.TimelogActivity
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowPopupMenu
import java.time.Duration

/**
 * Time logs from the drawer, for a customer's project with a task at 50 an hour: a timer started
 * under the Timer header counts until it is stopped; a log entered by hand for the task and
 * project lists with its duration and the footer's amount in the company's currency and decimals; its detail edits it; and the detail's
 * Invoice hands the project's unbilled log to the document editor, which invoices it to the customer.
 */
@RunWith(RobolectricTestRunner::class)
class TimelogListFragmentTest {

    /**
     * Runs before every test and sets purchase_found in MI_Pref. Despite the method's name, it
     * creates no project or task; projectAndTask does that after the list is open.
     */
    @Before
    fun paidUserWithAProjectAndTask() {
        // commit() writes synchronously, so the flag is stored before any screen reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("MI_Pref", 0).edit().putBoolean("purchase_found", true).commit()
    }

    /**
     * Seeds PROJ-1 for COM-1 and P-1 with '40' in extra1, and TASK-1 under it at rate 50. The
     * invoice tests expect 40 as the project's hourly rate: a task-less hour invoices at 40.0.
     * INSERT OR REPLACE lets a repeated call overwrite the rows instead of failing on pk.
     */
    private fun projectAndTask() {
        DrawerScreens.db.execSQL("INSERT OR REPLACE INTO projectinfo (pk, projectname, projectocompany, projecttopeople, extra1, isdeleted) VALUES ('PROJ-1', 'Shop fit-out', 'COM-1', 'P-1', '40', 0)")
        DrawerScreens.db.execSQL("INSERT OR REPLACE INTO taskinfo (pk, taskname, rate, tasktoproject, tasktocompany, isdeleted) VALUES ('TASK-1', 'Design', '50', 'PROJ-1', 'COM-1', 0)")
    }

    @Test
    fun aTimerCountsAndAHandEnteredLogListsWithItsAmountAndIsEdited() {
        // open returns the hosting activity, which is used to catch started activities, together
        // with the list fragment itself.
        val (main, screen) = DrawerScreens.open("TimeLogsKey")
        projectAndTask()
        val view = screen.requireView()
        val list = view.findViewById<RecyclerView>(R.id.recyclerviewTimelogList)
        // The first row carries the timer's start button. Starting it creates a log whose
        // iscontinue is 1.
        rows(list).getChildAt(0).findViewById<View>(R.id.ivStartTimer).performClick()
        idle()
        assertEquals("1", string("SELECT iscontinue FROM timeloginfo"))
        rows(list)
        // Advances the main looper's clock by 90 s while the timer runs. The later check uses >=
        // because idling can add more than those 90 s.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(90))
        // After the re-layout, the stop button is looked up on the second child. Stopping writes
        // iscontinue 0 and the elapsed seconds.
        rows(list).getChildAt(1).findViewById<View>(R.id.imgStopTimer).performClick()
        idle()
        assertEquals("0", string("SELECT iscontinue FROM timeloginfo"))
        assertTrue(string("SELECT second FROM timeloginfo").toLong() >= 90)

        // The add button starts the form for a result. The test builds that form itself from the
        // captured intent.
        view.findViewById<View>(R.id.floatingAddTimelog).performClick()
        val started = shadowOf(main).nextStartedActivityForResult
        var form = Robolectric.buildActivity(TimelogActivity::class.java, started.intent).setup().get()
        form.findViewById<AutoCompleteTextView>(R.id.tvProjectVal).setText("Shop fit-out")
        form.findViewById<AutoCompleteTextView>(R.id.tvTaskVal).setText("Design")
        // The manual field takes hours: 2 h is 7200 s for the row's duration, and 2 × the task's
        // 50 = 100 for the footer.
        form.findViewById<EditText>(R.id.edtManual).setText("2")
        // Menu.FIRST is the form's save item. The list only reloads once receiveResult hands it
        // RESULT_OK.
        shadowOf(form).clickMenuItem(Menu.FIRST)
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, null)
        idle()
        rows(list)
        val shown = texts(view)
        assertTrue(shown.toString(), shown.containsAll(listOf("Shop fit-out - Design", AllFunction.formatDuration(7200))))
        // In the company's currency and decimals.
        assertEquals("€100,00", view.findViewById<TextView>(R.id.tvTotalAmount).text.toString())

        // Filtering on TASK-1 picks the hand-entered log, because that is the one given the task.
        val pk = string("SELECT pk FROM timeloginfo WHERE timelogtotask='TASK-1'")
        // The same intent, with timelogPk and isDetail added, opens the form as that log's detail,
        // as a row touch does.
        form = Robolectric.buildActivity(TimelogActivity::class.java, started.intent.putExtra("timelogPk", pk).putExtra("isDetail", true)).setup().get()
        idle()
        // Edit sits in the phone toolbar. After it, 3 h saves as 3 × 3600 = 10800 s.
        form.findViewById<View>(R.id.toolBarLayoutPhone).findViewById<View>(R.id.layoutEdit).performClick()
        form.findViewById<EditText>(R.id.edtManual).setText("3")
        shadowOf(form).clickMenuItem(Menu.FIRST)
        assertEquals("10800", string("SELECT second FROM timeloginfo WHERE pk=?", pk))
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    fun onATabletTheDetailsBarStandsOnTopAndItsMoreMarksTheLogInvoiced() {
        // The list is opened only for its set-up; the detail is built directly by openLog.
        DrawerScreens.open("TimeLogsKey")
        projectAndTask()
        val detail = openLog("TASK-1")
        DrawerScreens.phone(detail)
        val bar = detail.findViewById<View>(R.id.toolBarLayoutTablet)
        // The tablet toolbar's bottom must not lie below the header's top, as place reports them,
        // so the bar stands above the header.
        assertTrue(DrawerScreens.place(bar).bottom <= DrawerScreens.place(detail.findViewById(R.id.headerLayout)).top)
        // Each of the five buttons must be shown and laid out with a non-zero width, not merely
        // present in the layout.
        assertTrue(listOf(R.id.imgBack, R.id.layoutPlayTimer, R.id.layoutEdit, R.id.layoutInvoice, R.id.layoutMore).all { bar.findViewById<View>(it).run { isShown && width > 0 } })
        bar.findViewById<View>(R.id.layoutMore).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // The popup's listener is called directly with the Invoiced item. This marks the log YES
        // without creating any invoice.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.menu_invoiced))
        assertEquals("YES", string("SELECT iscreatedinvoice FROM timeloginfo WHERE pk='TIMELOG-1'"))
        bar.findViewById<View>(R.id.imgBack).performClick()
        assertTrue(detail.isFinishing)
    }

    @Test
    fun aProjectsUnbilledTimeGoesToTheInvoiceEditor() {
        // openLog(null) below gives TIMELOG-1 no task, so it is invoiced by the project alone.
        DrawerScreens.open("TimeLogsKey")
        projectAndTask()
        val detail = openLog(null)
        // its title stands in the bar only
        assertEquals(View.GONE, detail.findViewById<View>(R.id.tvTimeLogHeader).visibility)
        detail.findViewById<View>(R.id.toolBarLayoutPhone).findViewById<View>(R.id.layoutInvoice).performClick()
        // The Invoice button starts InvoiceActivity for a result, carrying the project pk and an
        // array that holds only this log's pk.
        var invoice = shadowOf(detail).nextStartedActivityForResult.intent
        assertEquals(InvoiceActivity::class.java.name, invoice.component!!.className)
        assertEquals("PROJ-1", invoice.getStringExtra("projectPk"))
        assertEquals(listOf("TIMELOG-1"), invoice.getStringArrayExtra("timelogPk")!!.toList())
        // Back from the editor leaves the detail open.
        val left = Robolectric.buildActivity(InvoiceActivity::class.java, invoice).setup().get().apply { onBackPressed() }
        // The editor's result after back goes to the detail, which stays open; only the saved pass
        // below closes it.
        shadowOf(detail).receiveResult(invoice, shadowOf(left).resultCode, shadowOf(left).resultIntent)
        assertFalse(detail.isFinishing)
        // Invoice is pressed again, and a fresh intent is captured for the saving pass.
        detail.findViewById<View>(R.id.toolBarLayoutPhone).findViewById<View>(R.id.layoutInvoice).performClick()
        invoice = shadowOf(detail).nextStartedActivityForResult.intent

        // The editor opens for the project's customer with the log's hour at the project's rate; saved, the log is invoiced.
        val editorScreen = Robolectric.buildActivity(InvoiceActivity::class.java, invoice).setup().get()
        idle()
        assertEquals("Acme Ltd Ada Lovelace", editorScreen.findViewById<TextView>(R.id.autoCustomerName).text.toString())
        // rows lays out the item list so that the first line's view holder exists.
        val line = rows(editorScreen.findViewById(R.id.productRecyclerView)).findViewHolderForAdapterPosition(0)!!.itemView
        // The line is named after the project. Quantity is 3600 s / 3600 = 1.0 h, and the rate is
        // the project's 40.0, so the total is 40.0.
        assertEquals(listOf("Shop fit-out", 1.0, 40.0), listOf(line.findViewById<EditText>(R.id.autoName).text.toString(),
            AllFunction.parseDouble(line.findViewById<EditText>(R.id.edtQuantity).text.toString()), AllFunction.parseDouble(line.findViewById<EditText>(R.id.edtRate).text.toString())))
        shadowOf(editorScreen).clickMenuItem(Menu.FIRST)
        // The saved invoice is found by its customer P-1. Both its line and the log's invoiceid
        // must point back to it.
        val saved = string("SELECT pk FROM invoiceinfo WHERE invoicetopeople='P-1'")
        assertEquals("40.0", string("SELECT total FROM itemlineinfo WHERE itemlinetoinvoice=? AND itemname='Shop fit-out'", saved).toDouble().toString())
        assertEquals(listOf("YES", saved), listOf(string("SELECT iscreatedinvoice FROM timeloginfo WHERE pk='TIMELOG-1'"), string("SELECT invoiceid FROM timeloginfo WHERE pk='TIMELOG-1'")))
        // and the detail closes
        shadowOf(detail).receiveResult(invoice, shadowOf(editorScreen).resultCode, shadowOf(editorScreen).resultIntent)
        // Fed the editor's result after the save, the detail finishes.
        assertTrue(detail.isFinishing)
    }

    @Test
    fun anInvoiceSavedAndPrintedFromTheDetailThenBackClosesTheDetail() {
        DrawerScreens.open("TimeLogsKey")
        projectAndTask()
        val detail = openLog(null)
        detail.findViewById<View>(R.id.toolBarLayoutPhone).findViewById<View>(R.id.layoutInvoice).performClick()
        val invoice = shadowOf(detail).nextStartedActivityForResult.intent
        val editor = Robolectric.buildActivity(InvoiceActivity::class.java, invoice).setup().get()
        idle()
        // menu_email opens a popup. Its proforma item is fired through the listener, and the
        // editor is then left with back.
        shadowOf(editor).clickMenuItem(R.id.menu_email)
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.menu_asproformainvoice))
        idle()
        editor.onBackPressed()
        shadowOf(detail).receiveResult(invoice, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        // The editor was left with back after the proforma, yet the log is expected to be marked
        // invoiced and the detail to close.
        assertEquals("YES", string("SELECT iscreatedinvoice FROM timeloginfo WHERE pk='TIMELOG-1'"))
        assertTrue(detail.isFinishing)
    }

    @Test
    fun aTouchOnALogsRowOpensItsDetail() {
        val (main, screen) = DrawerScreens.open("TimeLogsKey")
        projectAndTask()
        aLog("TASK-1")
        (screen as TimelogListFragment).loadTimelogs()
        val list = rows(screen.requireView().findViewById(R.id.recyclerviewTimelogList))
        // texts() returns whole strings, so contains matches the exact label "Shop fit-out -
        // Design" and not a substring.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("Shop fit-out - Design") }
        val t = android.os.SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // Sends a down and then an up, 50 ms apart in event time, at the row's centre in the
            // list's coordinates. The list's own touch handling then decides whether to open the
            // log, rather than performClick.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, action, list.width / 2f, (row.top + row.bottom) / 2f, 0))
        idle()
        val opened = shadowOf(main).nextStartedActivityForResult.intent
        // The touch must start TimelogActivity for TIMELOG-1 in detail mode.
        assertEquals(listOf(TimelogActivity::class.java.name, "TIMELOG-1", true),
            listOf(opened.component!!.className, opened.getStringExtra("timelogPk"), opened.getBooleanExtra("isDetail", false)))
    }

    /** Select above the list, two logs touched, the footer's Create Invoice: one invoice of both logs' hours, which both then carry. */
    @Test
    fun twoLogsPickedInTheSelectionBecomeOneInvoice() {
        val (main, screen) = DrawerScreens.open("TimeLogsKey")
        projectAndTask()
        aLog("TASK-1")
        // TIMELOG-2 has no task and 1800 s under PROJ-1, so its row shows only the project's name.
        DrawerScreens.db.execSQL("INSERT INTO timeloginfo (pk, timelogtoproject, timelogtocompany, entrydate, second, iscontinue, isdeleted) VALUES ('TIMELOG-2', 'PROJ-1', 'COM-1', 1700000000000, '1800', '0', 0)")
        (screen as TimelogListFragment).loadTimelogs()
        val view = screen.requireView()
        DrawerScreens.touch(view.findViewById(R.id.layoutFilter))
        val list = view.findViewById<RecyclerView>(R.id.recyclerviewTimelogList)
        // The labels are matched as whole texts. "Shop fit-out" therefore selects TIMELOG-2's row
        // and not TIMELOG-1's "Shop fit-out - Design".
        for (name in listOf("Shop fit-out - Design", "Shop fit-out")) DrawerScreens.touch((0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(name) })
        DrawerScreens.touch(view.findViewById(R.id.imgUpDown))
        // imgUpDown opens a popup window; its content view holds the footer's actions as child
        // rows.
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ViewGroup
        val row = (0 until menu.childCount).map { menu.getChildAt(it) }.first { texts(it).contains("Create Invoice") }
        // The down and up are sent at the Create Invoice row's centre. x takes half the row's
        // width, so it assumes the row starts at the menu's left edge.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { menu.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, row.width / 2f, (row.top + row.bottom) / 2f, 0)) }
        idle()
        val invoice = shadowOf(main).nextStartedActivityForResult.intent
        // Sorted, because the order in which the logs were selected is not asserted.
        assertEquals(listOf("TIMELOG-1", "TIMELOG-2"), invoice.getStringArrayExtra("timelogPk")!!.toList().sorted())
        val editor = Robolectric.buildActivity(InvoiceActivity::class.java, invoice).setup().get()
        idle()
        shadowOf(editor).clickMenuItem(Menu.FIRST)
        val saved = string("SELECT pk FROM invoiceinfo WHERE invoicetopeople='P-1'")
        // Expects two lines. TIMELOG-1 is 3600 s at the task's 50 = 50. TIMELOG-2 is 1800 s = 0.5
        // h at the project's 40 = 20. Together they make 70.0.
        assertEquals("2 70.0", string("SELECT COUNT(*) || ' ' || SUM(total) FROM itemlineinfo WHERE itemlinetoinvoice=?", saved))
        assertEquals("2", string("SELECT COUNT(*) FROM timeloginfo WHERE invoiceid=?", saved))
    }

    /** A finger's swipe to the left across a log's row, a little downward too, then its Delete, Invoice and Duplicate touched. */
    @Test
    fun aSwipedRowsDeleteInvoiceAndDuplicateAct() {
        val (main, list) = longLog("INSERT INTO timeloginfo (pk, timelogtoproject, timelogtocompany, entrydate, second, iscontinue, isdeleted) VALUES ('TIMELOG-2', 'PROJ-1', 'COM-1', 1700000000000, '1800', '0', 0)")
        // Swipes a row to the left with twelve events: DOWN at i = 0, MOVE for 1 to 10, and UP at
        // 11. Each event is 20 px further left and 3 px lower, ending 220 px left and 33 px below
        // the start.
        fun swiped(name: String): View {
            DrawerScreens.phone(main)
            DrawerScreens.frames(list)
            val row = (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(name) }
            val at = DrawerScreens.place(row)
            val t = android.os.SystemClock.uptimeMillis()
            for (i in 0..11) {
                val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; 11 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
                // Events go to the window's decor view, so parent views can intercept them as they
                // would a real finger.
                main.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, android.os.SystemClock.uptimeMillis(), action, at.exactCenterX() - 20f * i, at.exactCenterY() + 3f * i, 0))
                // One frame after each event, and 30 after the UP, so the row finishes sliding
                // open.
                DrawerScreens.frames(row, if (i == 11) 30 else 1)
            }
            return row
        }
        // The whole-text match picks TIMELOG-2. Delete sets isdeleted to 1 and keeps the row in
        // the table.
        DrawerScreens.touch(swiped("Shop fit-out").findViewById(R.id.layoutDelete))
        assertEquals("1", string("SELECT isdeleted FROM timeloginfo WHERE pk='TIMELOG-2'"))
        val row = swiped("Shop fit-out - Design")
        DrawerScreens.touch(row.findViewById(R.id.layoutInvoiced))
        val invoice = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(listOf("TIMELOG-1"), invoice.getStringArrayExtra("timelogPk")!!.toList())
        // Duplicate on the same swiped row copies TIMELOG-1 with its full 10806 s. group_concat
        // over the two live task rows then reads "10806,10806".
        DrawerScreens.touch(row.findViewById(R.id.layoutDuplicate))
        assertEquals("10806,10806", string("SELECT group_concat(second) FROM timeloginfo WHERE timelogtotask='TASK-1' AND isdeleted=0"))
        // The copy's invoice at the task's 50 an hour comes to the original's 150.08, not 3 h's 150.00.
        val copy = string("SELECT pk FROM timeloginfo WHERE timelogtotask='TASK-1' AND pk<>'TIMELOG-1'")
        // The captured invoice intent is reused, with the copy's pk in place of TIMELOG-1's.
        val editor = Robolectric.buildActivity(InvoiceActivity::class.java, invoice.putExtra("timelogPk", arrayOf(copy))).setup().get()
        idle()
        shadowOf(editor).clickMenuItem(Menu.FIRST)
        // 10806 s / 3600 = 3.00166… h; × 50 = 150.083…, which ROUND gives as 150.08. An invoice
        // built from a rounded 3 h would be 150.00.
        assertEquals("150.08", string("SELECT ROUND(total, 2) FROM itemlineinfo WHERE itemlinetoinvoice=(SELECT invoiceid FROM timeloginfo WHERE pk=?)", copy))
    }

    /** A 10806 s log's row touched, then its screen's More and Duplicate: the copy keeps the 10806 s; so does the log saved unchanged from its Edit. */
    @Test
    fun theLogScreensDuplicateKeepsItsSeconds() {
        val (main, list) = longLog()
        DrawerScreens.phone(main)
        DrawerScreens.frames(list)
        // The touch on the task log's row starts its detail for a result, which the next line
        // builds.
        DrawerScreens.touch((0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("Shop fit-out - Design") })
        val detail = Robolectric.buildActivity(TimelogActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent).setup().get()
        idle()
        DrawerScreens.touch(detail.findViewById<View>(R.id.toolBarLayoutTablet).findViewById(R.id.layoutMore))
        // rootView is taken so that the search covers the whole popup, not only its content.
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.rootView
        DrawerScreens.touch(menu, DrawerScreens.views(menu).first { it is TextView && it.text.toString() == "Duplicate" })
        assertEquals("10806,10806", string("SELECT group_concat(second) FROM timeloginfo WHERE timelogtotask='TASK-1' AND isdeleted=0"))
        // Its Edit saved with the hours as the form shows them (3.0) keeps the 10806 s too.
        val edit = Robolectric.buildActivity(TimelogActivity::class.java, android.content.Intent().putExtra("timelogPk", "TIMELOG-1").putExtra("isDetail", true)).setup().get()
        idle()
        DrawerScreens.phone(edit)
        DrawerScreens.touch(edit.findViewById<View>(R.id.toolBarLayoutPhone).findViewById(R.id.layoutEdit))
        // 10806 s shows in the form as 3.0 h. Saving it unchanged must not write back 3 × 3600 =
        // 10800.
        assertEquals("3.0", edit.findViewById<EditText>(R.id.edtManual).text.toString())
        DrawerScreens.phone(edit)
        DrawerScreens.touch(DrawerScreens.views(edit.window.decorView).first { it is TextView && it.text.toString() == "Save" })
        assertEquals("10806", string("SELECT second FROM timeloginfo WHERE pk='TIMELOG-1'"))
    }

    /** A project's log with no task and no notes, duplicated from its screen's More: the copy stands under that project with no notes, and no second project is made. */
    @Test
    fun aProjectLogsDuplicateKeepsItsProjectAndNoNotes() {
        DrawerScreens.open("TimeLogsKey")
        projectAndTask()
        val detail = openLog(null)
        DrawerScreens.touch(detail.findViewById<View>(R.id.toolBarLayoutTablet).findViewById(R.id.layoutMore))
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.rootView
        DrawerScreens.touch(menu, DrawerScreens.views(menu).first { it is TextView && it.text.toString() == "Duplicate" })
        // Duplicating must reuse PROJ-1, so projectinfo still holds only the one row seeded by
        // projectAndTask.
        assertEquals("1", string("SELECT COUNT(*) FROM projectinfo"))
        // Expects 2 live logs, one distinct project, and one distinct notes value. IFNULL makes
        // NULL notes read as '', which leaves the string ending in a space.
        assertEquals("2 PROJ-1 ", string("SELECT COUNT(*) || ' ' || group_concat(DISTINCT timelogtoproject) || ' ' || group_concat(DISTINCT IFNULL(notes, '')) FROM timeloginfo WHERE isdeleted=0"))
    }

    /** The time logs list with TIMELOG-1 on TASK-1 taking 10806 s, after the extra rows given. */
    private fun longLog(vararg rows: String): Pair<com.evdedor.MainActivity, RecyclerView> {
        val (main, screen) = DrawerScreens.open("TimeLogsKey")
        projectAndTask()
        aLog("TASK-1")
        // The extra rows are inserted as given, before TIMELOG-1's seconds are set and the list
        // reloads.
        rows.forEach { DrawerScreens.db.execSQL(it) }
        // Overwrites aLog's 3600 s with 10806 s, which does not divide into whole hours.
        DrawerScreens.db.execSQL("UPDATE timeloginfo SET second='10806' WHERE pk='TIMELOG-1'")
        (screen as TimelogListFragment).loadTimelogs()
        // Returns the hosting activity, which catches started activities, and the reloaded list.
        return main to screen.requireView().findViewById(R.id.recyclerviewTimelogList)
    }

    /**
     * Inserts or replaces TIMELOG-1 under PROJ-1 with 3600 s and iscontinue 0. The task is bound
     * as an argument, so null leaves timelogtotask NULL.
     */
    private fun aLog(task: String?) = DrawerScreens.db.execSQL("INSERT OR REPLACE INTO timeloginfo (pk, timelogtotask, timelogtoproject, timelogtocompany, entrydate, second, iscontinue, lastcontinuedate, lastelapsedtime, isdeleted)"
                + " VALUES ('TIMELOG-1', ?, 'PROJ-1', 'COM-1', 1700000000000, '3600', '0', '1700000000000', '3600000', 0)", arrayOf<Any?>(task))

    @Test
    fun theDeleteQuestionShowsYesAndNoAndNoKeepsTheLog() {
        DrawerScreens.open("TimeLogsKey")
        projectAndTask()
        val detail = openLog("TASK-1")
        // More on the tablet toolbar opens a popup window, not a PopupMenu.
        detail.findViewById<View>(R.id.toolBarLayoutTablet).findViewById<View>(R.id.layoutMore).performClick()
        idle()
        // a touch at the middle of the popup's Delete row
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ViewGroup
        val row = (0 until menu.childCount).map { menu.getChildAt(it) }.first { texts(it).contains("Delete") }
        // Sends a down and an up at the Delete row's centre, in the popup content's coordinates.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { menu.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, row.width / 2f, (row.top + row.bottom) / 2f, 0)) }
        idle()
        val question = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        val (yes, no) = listOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE).map { question.getButton(it) }
        // Only the buttons actually shown are counted, so exactly Yes and No must be visible.
        assertEquals(listOf("Yes", "No"), listOf(yes, no).filter { it.isShown }.map { it.text.toString() })
        no.performClick()
        idle()
        // After No, the question must be dismissed and the detail must stay open.
        assertFalse(question.isShowing || detail.isFinishing)
        // isdeleted stays 0, so No changed nothing.
        assertEquals("0", string("SELECT isdeleted FROM timeloginfo WHERE pk='TIMELOG-1'"))
    }

    /** An hour's time log of the project (and of the task given, else none) opened as the list opens it. */
    private fun openLog(task: String?): TimelogActivity {
        // The detail is built with the extras a row touch sends, timelogPk and isDetail, and is
        // then idled until it has loaded.
        aLog(task)
        val detail = Robolectric.buildActivity(TimelogActivity::class.java,
            android.content.Intent().putExtra("timelogPk", "TIMELOG-1").putExtra("isDetail", true)).setup().get()
        idle()
        return detail
    }
}
