package com.evdedor.Home

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.projectdetail.DrawerScreens
import app.db.AccessLevel
import androidx.fragment.app.DialogFragment
import androidx.sqlite.db.SimpleSQLiteQuery
import app.data.AppQueryHelper
import com.evdedor.Invoice.InvoiceActivity
import com.evdedor.MainActivity
import com.evdedor.StartApp
import com.evdedor.classes.FabricCrashlytics
import com.evdedor.miandroid.R
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import constants.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Date

/**
 * Job 1, behind the gates: MainActivity started as the splash starts it, on a company with two
 * customers, an invoice of this month, one of last year and an activity. The dashboard charts the
 * last six months by month (axis labels from its formatter), switches to the pie of paid, open and
 * overdue amounts, shows its figures in the company's currency and decimals, narrows its figures to the period chosen in its date filter, and lists the top
 * customers (best first, drafts left out) and the recent activity.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardJobTest {

    @Test
    fun chartsPeriodsTopCustomersAndRecentActivity() {
        val app = RuntimeEnvironment.getApplication()
        StartApp.offline(app)
        val now = System.currentTimeMillis()
        val day = 86_400_000L
        val db = FabricCrashlytics.getInstance()!!.roomDatabase.openHelper.writableDatabase
        db.execSQL("INSERT INTO companiesinfo (pk, names, currencylocal, finacialyear, isdeleted) VALUES (?, ?, ?, 1, 0)", arrayOf<Any>("COM-1", "North Bakery", DrawerScreens.SETTINGS))
        for ((pk, name) in listOf("P-1" to "Acme Ltd", "P-2" to "Bo Lind"))
            db.execSQL("INSERT INTO people (pk, organixation, peopletocompany, isdeleted) VALUES (?, ?, 'COM-1', 0)", arrayOf<Any>(pk, name))
        val sql = "INSERT INTO invoiceinfo (pk, invoicetopeople, number, total, ammountpaid, entrydate, duedate, state, invoicestatus, type, isdeleted) VALUES (?, ?, ?, ?, ?, ?, ?, 'active', 'Sent', 0, 0)"
        db.execSQL(sql, arrayOf<Any>("I-1", "P-1", "1", 1000.0, 1000.0, now, now + 30 * day))
        db.execSQL(sql, arrayOf<Any>("I-2", "P-2", "2", 250.0, 0.0, now - 400 * day, now - 370 * day))
        db.execSQL(sql.replace("'Sent'", "'Draft'"), arrayOf<Any>("I-3", "P-1", "3", 300.0, 0.0, now, now))
        db.execSQL("INSERT INTO activity (pk, activitytocompany, module_id, operation, name, isdeleted, created_date) VALUES ('A-1', 'COM-1', ?, 1, 'INV-1', 0, ?)", arrayOf<Any>(AccessLevel.invoice(), now))
        app.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE).edit().putString(AppConstants.currentCompanyKey, "COM-1").commit()

        val intent = Intent(app, MainActivity::class.java).putExtra("isComingFrom", "Splash").addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle()
        val dashboard = main.supportFragmentManager.findFragmentById(R.id.container_body) as DashboardFragment
        val root = dashboard.requireView()

        // Bar view: six months, this month last, labelled by the axis formatter.
        val bar = root.findViewById<BarChart>(R.id.barChart)
        assertEquals(View.VISIBLE, bar.visibility)
        val bars = bar.data.dataSets[0]
        assertEquals(6, bars.entryCount)
        assertEquals(1000f, bars.getEntryForIndex(5).y)
        assertEquals(SimpleDateFormat("MMM yyyy").format(Date(now)), bar.xAxis.valueFormatter.getFormattedValue(5f))
        val all = texts(root)
        assertTrue(all.toString(), all.contains("€1.250,00"))
        assertTrue(all.toString(), all.indexOf("Acme Ltd") in 0 until all.indexOf("Bo Lind"))
        // Top Customers leaves the draft out, as the figures do.
        assertFalse(all.toString(), all.contains("€1.300,00"))
        assertTrue(all.toString(), all.any { it.contains("INV-1") })

        // Pie view: paid, open and overdue.
        root.findViewById<View>(R.id.imgChangeChart).performClick()
        val pie = root.findViewById<PieChart>(R.id.pieChart)
        assertEquals(View.VISIBLE, pie.visibility)
        assertEquals(View.GONE, bar.visibility)
        assertEquals(listOf(1000f, 0f, 250f), pie.data.dataSets[0].values.map { it.y })

        // Period: this month leaves last year's invoice and its customer out.
        root.findViewById<View>(R.id.dateFilterLayoutGraph).performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2)
        idle()
        val month = texts(root)
        assertTrue(month.toString(), month.contains("€1.000,00"))
        assertFalse(month.toString(), month.contains("Bo Lind"))
    }

    /** The dashboard's +: its sheet opens, and a touch on its Invoice opens a new invoice in the editor. */
    @Test
    fun plusOpensItsSheetWhoseInvoiceOpensTheEditor() {
        val (main, dashboard) = DrawerScreens.open("DashBoardKey")
        DrawerScreens.touch(main.window.decorView, dashboard.requireView().findViewById(R.id.mainFloatingButton))
        val sheet = (main.supportFragmentManager.findFragmentByTag("FloatingButtonDialog") as DialogFragment).requireDialog().window!!.decorView
        DrawerScreens.touch(sheet, DrawerScreens.views(sheet).first { it.id == R.id.mainLayout && DrawerScreens.texts(it) == listOf("Invoice") })
        val editor = shadowOf(main).nextStartedActivity
        assertEquals(listOf(InvoiceActivity::class.java.name, 1, ""), listOf(editor.component!!.className, editor.getIntExtra("category", 0), editor.getStringExtra("PK")))
    }

    /** An unpaid invoice due today is Outstanding on the dashboard, as its list badge counts it; one due two days ago is Overdue. */
    @Test
    fun anInvoiceDueTodayIsOutstandingNotOverdue() {
        val now = System.currentTimeMillis()
        val sql = "INSERT INTO invoiceinfo (pk, invoicetopeople, number, total, ammountpaid, entrydate, duedate, state, invoicestatus, type, isdeleted) VALUES (?, 'P-1', ?, ?, 0, ?, ?, 'active', 'Sent', 0, 0)"
        DrawerScreens.db.execSQL(sql, arrayOf<Any>("I-1", "1", 100.0, now - 1000, now - 1000))
        DrawerScreens.db.execSQL(sql, arrayOf<Any>("I-2", "2", 30.0, now - 5 * 86_400_000L, now - 2 * 86_400_000L))
        val (_, dashboard) = DrawerScreens.open("DashBoardKey")
        val tiles = DrawerScreens.texts(dashboard.requireView().findViewById(R.id.summaryRecyclerView))
        assertEquals(listOf("€100,00", "€30,00"), listOf("Outstanding", "Overdue").map { tiles[tiles.indexOf(it) + 1] })
    }

    /** The week filters of AppQueryHelper run from the week's first day (the locale's) through the sixth day after it: this week and the one before. */
    @Test
    fun theWeekFiltersStartOnTheFirstDayOfTheWeek() {
        val app = RuntimeEnvironment.getApplication()
        StartApp.offline(app)
        val start = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 12); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
            add(Calendar.DATE, -((get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7))
        }
        fun noon(days: Int) = (start.clone() as Calendar).apply { add(Calendar.DATE, days) }.timeInMillis
        for ((filter, first) in listOf(R.string.menu_thisweek to 0, R.string.menu_lastweek to -7)) {
            val sql = AppQueryHelper(app).buildDateFilterSql(app.getString(filter), "d", "", "")
            val days = listOf(first - 1, first, first + 6, first + 7).map { noon(it) }
            val found = ArrayList<Long>()
            FabricCrashlytics.getInstance()!!.roomDatabase.query(SimpleSQLiteQuery("WITH t(d) AS (VALUES (?), (?), (?), (?)) SELECT d FROM t WHERE $sql", days.toTypedArray())).use {
                while (it.moveToNext()) found.add(it.getLong(0))
            }
            assertEquals(app.getString(filter), listOf(noon(first), noon(first + 6)), found)
        }
    }

    /** A touch on a top customer's row (its name and amount inside it) opens the Customers list. */
    @Test
    fun topCustomersRowOpensTheCustomers() {
        DrawerScreens.db.execSQL("INSERT INTO invoiceinfo (pk, invoicetopeople, number, total, ammountpaid, entrydate, duedate, state, invoicestatus, type, isdeleted) VALUES ('I-1', 'P-1', '1', 80.0, 0, ?, ?, 'active', 'Sent', 0, 0)",
            arrayOf<Any>(System.currentTimeMillis(), System.currentTimeMillis()))
        val (main, dashboard) = DrawerScreens.open("DashBoardKey")
        val row = customerRow(dashboard.requireView(), "Acme Ltd")!!
        DrawerScreens.touch(row)
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.container_body) is app.contacts.ContactListFragment)
    }

    companion object {
        /** The clickable row (linearCustomer) of a top customer, by the start of its name. */
        fun customerRow(view: View, name: String): View? = when {
            view is TextView && view.text.startsWith(name) && (view.parent as View).id == R.id.linearCustomer -> view.parent as View
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { customerRow(view.getChildAt(it), name) }
            else -> null
        }
    }

    private fun idle() {
        for (step in 0 until 20) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    private fun texts(view: View): List<String> {
        if (view is ViewGroup) {
            view.measure(0, 0)
            view.layout(0, 0, 1080, 8000)
        }
        val texts = ArrayList<String>()
        fun collect(v: View) {
            if (v is TextView) texts.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(view)
        return texts
    }
}
