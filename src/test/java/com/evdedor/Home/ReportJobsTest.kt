/*
 * Drives MainActivity as the splash starts it, with ReportFragmentTest's records and COM-1's
 * number settings, through the drawer's Reports entry into a chosen report. Helpers chain: open()
 * passes the plan gate and taps a group and report, page() fires onPageFinished to get the data
 * script, and pickDates() applies a date preset from the menu's sheet. preview() triggers Preview
 * and returns the script sent to the PDF WebView. The PDF tests then feed bytes back through the
 * page's JavaScript bridge and check the viewer intent. Figures here use a decimal comma.
 */
package com.evdedor.Home

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.util.Base64
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.filter2.DateFilterDialogFragment
import app.projectdetail.DrawerScreens
import com.evdedor.MainActivity
import com.evdedor.PDFActivity.PDFViewer
import com.evdedor.StartApp
import com.evdedor.classes.FabricCrashlytics
import com.evdedor.db.model.TablePaymentInfo
import com.evdedor.miandroid.R
import constants.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * Jobs 2 and 3, behind the plan gate: MainActivity started as the splash starts it, with
 * ReportFragmentTest's company records and the user's plan set by the test; the drawer's Reports
 * entry, a report tapped in the list, then its menu: the date filter sheet's range, the PDF (the
 * report data handed to the PDF page) and the print (no printer paired here).
 */
@RunWith(RobolectricTestRunner::class)
class ReportJobsTest {

    /**
     * Created in setUp; each helper works on this activity.
     */
    private lateinit var main: MainActivity
    /**
     * Holds the plan from before the test, so tearDown can restore the gate changes.
     */
    private val plan = AppConstants.userPlan

    @After
    fun tearDown() {
        AppConstants.userPlan = plan
    }

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        StartApp.offline(app)
        ReportFragmentTest.save()
        // The company as its set-up writes it: de_DE, 2 decimals.
        FabricCrashlytics.getInstance()!!.roomDatabase.openHelper.writableDatabase.execSQL("UPDATE companiesinfo SET currencylocal = ? WHERE pk = 'COM-1'", arrayOf<Any>(DrawerScreens.SETTINGS))
        app.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE).edit().putString(AppConstants.currentCompanyKey, "COM-1").commit()
        val intent = Intent(app, MainActivity::class.java).putExtra("isComingFrom", "Splash").addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle()
    }

    /** The Reports entry, then a group and a report of the list, as the user taps them. */
    private fun open(group: String, report: String): ReportFragment {
        // ownerPlan 1 lets the report list open.
        AppConstants.userPlan = AppConstants.userPlan.copy(ownerPlan = 1)
        main.navigateToKey("ReportsTitleKey", "", "")
        idle()
        val list = main.findViewById<RecyclerView>(R.id.exRecycle)
        // The group is tapped only when the report row is not already listed, so a group opened by
        // an earlier open() is left as it is.
        if (ReportListFragmentTest.rows(list).none { it.text == report }) ReportListFragmentTest.tap(list, group)
        ReportListFragmentTest.tap(list, report)
        idle()
        // On this layout the report opens in R.id.container.
        return main.supportFragmentManager.findFragmentById(R.id.container) as ReportFragment
    }

    /**
     * Measuring and laying out forces every row to bind before the rows are read.
     */
    private fun rows(list: RecyclerView): List<android.view.View> {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 8000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** A date filter preset's name. */
    private fun label(row: android.view.View) = row.findViewById<TextView>(R.id.txtDate)?.text?.toString()

    /**
     * Finds a preset row by its label; the failure lists every label seen.
     */
    private fun tap(list: RecyclerView, title: String) {
        val rows = rows(list)
        (rows.firstOrNull { label(it) == title } ?: throw AssertionError(title + " not in " + rows.map { label(it) })).performClick()
        idle()
    }

    /** The script the report page gets once loaded. */
    private fun page(report: ReportFragment): String {
        val webView = report.binding.webView
        webView.webViewClient.onPageFinished(webView, ReportFragment.PAGE_URL)
        return shadowOf(webView).lastLoadedUrl
    }

    /**
     * The menu's filter opens the DateFilter sheet; the preset is picked, then applied, and the
     * looper is idled so the report reloads.
     */
    private fun pickDates(report: ReportFragment, preset: String) {
        shadowOf(main).clickMenuItem(R.id.action_filter)
        idle()
        val sheet = report.parentFragmentManager.findFragmentByTag("DateFilter") as DateFilterDialogFragment
        tap(sheet.requireView().findViewById(R.id.dateFilterRecyclerView), preset)
        sheet.requireView().findViewById<android.view.View>(R.id.applyBtn).performClick()
        idle()
    }

    @Test
    fun reportsShowTheCompanysFiguresForAChosenRange() {
        val sales = open("Sales", "Sales Report")
        // Rows carry an empty status, and the totals match the seeded 250 / 150 / 100.
        ReportFragmentTest.assertShows(page(sales), "\"number\":\"INV-1\"", "\"status\":\"\",\"total\":\"150,00\",\"paid\":\"50,00\",\"balance\":\"100,00\"}", "\"total\":\"250,00\",\"paid\":\"150,00\",\"balance\":\"100,00\"}")
        pickDates(sales, "This Year")
        ReportFragmentTest.assertShows(page(sales), "\"number\":\"INV-1\"", "\"total\":\"250,00\"")
        pickDates(sales, "Today")
        // No seeded record falls on the real current day, so the Today preset leaves empty rows
        // and zero totals.
        ReportFragmentTest.assertShows(page(sales), "{\"rows\":[],\"total\":\"0,00\",\"paid\":\"0,00\",\"balance\":\"0,00\"}")

        val summary = open("Business Overview", "Summary Report")
        // The Summary's Sales section gives Paid 150 and a bold Gross Sale of 250; Expenses lists
        // Travel 30.
        ReportFragmentTest.assertShows(page(summary), "\"Sales\":[{\"header\":\"Paid\",\"value\":\"150,00\"", "{\"header\":\"Gross Sale\",\"value\":\"250,00\",\"isBold\":1}]",
            "\"Expenses\":[{\"header\":\"Travel\",\"value\":\"30,00\"")
    }

    /** Today is the whole of today: a payment made earlier today is in it. */
    @Test
    fun todayHoldsTodaysRecords() {
        // One hour ago, but never before today's start: run at 00:20, an hour back would fall on
        // the day before, so the start of day is used instead.
        val earlier = maxOf(ReportFragment.startOfDay(System.currentTimeMillis(), 0), System.currentTimeMillis() - 3_600_000)
        // A Card payment of 40 on INV-2, inside today.
        FabricCrashlytics.getInstance()!!.roomDatabase.paymentDao().insertPayments(listOf(TablePaymentInfo("Y-3", paymentToInvoice = "I-2", ammount = 40.0, entryDate = earlier, paymentType = "Card", isDeleted = 0)))
        val payments = open("Sales", "Payment Report")
        pickDates(payments, "Today")
        ReportFragmentTest.assertShows(page(payments), "\"method\":\"Card\",\"total\":\"40,00\"}],\"total\":\"40,00\"}")
    }

    /** The menu's Preview: the script the PDF page gets (the report's data, as invoice_pdf draws it). */
    private fun preview(report: ReportFragment): String {
        // Cleared so waitFor only accepts the WebView this Preview creates.
        AppConstants.pdfWebView = null
        // The report page is loaded first, so its data is ready before Preview.
        page(report)
        shadowOf(main).clickMenuItem(R.id.actionPreview)
        waitFor { AppConstants.pdfWebView?.let { shadowOf(it).lastLoadedUrl?.endsWith("pdfkit.html") } == true }
        // Fires the PDF page's finished callback, which sends it the invoice_pdf script.
        AppConstants.pdfWebView.webViewClient.onPageFinished(AppConstants.pdfWebView, shadowOf(AppConstants.pdfWebView).lastLoadedUrl)
        return shadowOf(AppConstants.pdfWebView).lastLoadedUrl
    }

    @Test
    fun pdfHandsTheReportToThePdfPageAndPrintReachesThePrinter() {
        val sales = open("Sales", "Sales Report")
        ReportFragmentTest.assertShows(preview(sales), "javascript:invoice_pdf(", "\"invoice_report_title\":\"Sales Report\"", "INV-1")
        // The page hands the PDF back; the viewer opens on it, under the report's title.
        (shadowOf(AppConstants.pdfWebView).getJavascriptInterface("AndroidFunction") as ReportGenerator.PdfBridge).onButtonClick(Base64.encodeToString("%PDF-1.4".toByteArray(), 0))
        // waitFor only peeks; nextStartedActivity then takes the viewer's intent.
        val viewer = waitFor { shadowOf(main).peekNextStartedActivity()?.component?.className == PDFViewer::class.java.name }.let { shadowOf(main).nextStartedActivity }
        assertEquals("Sales Report", viewer.getStringExtra("text"))
        // The viewer's file holds the decoded bytes that the bridge received.
        assertEquals("%PDF-1.4", File(viewer.getStringExtra("path")!!).readText())

        shadowOf(main).clickMenuItem(R.id.actionPrint)
        // No printer is paired, so Print ends in this toast.
        waitFor { ShadowToast.getTextOfLatestToast() == "Please setup printer from settings" }
    }

    /** The Summary's PDF opens in the viewer each time it is previewed, not only the first time. */
    @Test
    fun summaryPdfOpensInTheViewerEachTime() {
        // FileProvider keeps the folders it resolved in a static cache: an earlier test's folders.
        val folders = androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>
        // Cleared before the first preview and again after the test, so no other test's folders
        // remain.
        folders.clear()
        val summary = open("Business Overview", "Summary Report")
        // Twice, to show that the second preview also starts the viewer.
        repeat(2) {
            preview(summary)
            (shadowOf(AppConstants.pdfWebView).getJavascriptInterface("AndroidFunction") as ReportGenerator.PdfBridge).onButtonClick(Base64.encodeToString("%PDF-1.4".toByteArray(), 0))
            waitFor { shadowOf(main).peekNextStartedActivity()?.component?.className == PDFViewer::class.java.name }
            assertEquals("Summary Report", shadowOf(main).nextStartedActivity.getStringExtra("text"))
        }
        folders.clear()
    }

    /** Each report's PDF data holds its rows and totals under its title. */
    @Test
    fun customerTaxAndProductPdfsHoldTheirRowsAndTotals() {
        // 150 + 100 = 250 for customers; taxes 25 − 6 = 19; products 5 + 3 = 8 units for 250.
        ReportFragmentTest.assertShows(preview(open("Sales", "Sales by Customer Report")), "\"invoice_report_title\":\"Sales by Customer Report\"",
            "{\"name\":\"Acme Ltd\",\"invoices\":1,\"total\":\"150,00\"}", "{\"name\":\"Bo Lind\",\"invoices\":1,\"total\":\"100,00\"}", "\"invoice_total\":\"250,00\"")
        ReportFragmentTest.assertShows(preview(open("Taxes", "Tax Report")), "\"invoice_report_title\":\"Tax Report\"",
            "{\"name\":\"collected\",\"amount\":\"25,00\"}", "{\"name\":\"paid\",\"amount\":\"6,00\"}", "\"invoice_total\":\"19,00\"")
        ReportFragmentTest.assertShows(preview(open("Sales", "Sales by Product Report")), "{\"item\":\"Brush\",\"quantity\":\"5\",\"total\":\"50,00\"}", "\"all_quantity_data\":\"8\"", "\"all_total_data\":[{\"total\":\"250,00\"}]")
        ReportFragmentTest.assertShows(preview(open("Business Overview", "Profit by Product Report")), "{\"item\":\"Paint\",\"quantity\":\"3\",\"total\":\"140,00\"}", "\"all_profit_data\":[{\"total\":\"140,00\"}]")
    }

    /**
     * The sales reports count what the dashboard's Sales counts: the draft and the void invoice
     * (ReportFragmentTest's records) are left out; quantities read as the app shows them.
     */
    @Test
    fun salesReportsAgreeWithTheDashboardAndQuantitiesReadAsShown() {
        // The dashboard shown at start-up reads its Sales as €250,00; the reports must match it.
        val dashboard = main.supportFragmentManager.findFragmentById(R.id.container_body) as DashboardFragment
        val figures = texts(dashboard.requireView())
        assertTrue(figures.toString(), figures.contains("€250,00"))
        ReportFragmentTest.assertShows(page(open("Sales", "Sales by Customer Report")), "{\"name\":\"Bo Lind\",\"invoices\":1,\"total\":\"100,00\"}],\"total\":\"250,00\"}")
        ReportFragmentTest.assertShows(preview(open("Sales", "Sales by Product Report")), "{\"item\":\"Paint\",\"quantity\":\"3\",\"total\":\"200,00\"}", "\"all_quantity_data\":\"8\"", "\"all_total_data\":[{\"total\":\"250,00\"}]")
        val sales = page(open("Sales", "Sales Report"))
        ReportFragmentTest.assertShows(sales, "\"number\":\"INV-1\"", "\"number\":\"INV-2\"", "],\"total\":\"250,00\"")
        // The draft INV-5 and the void INV-6 are absent.
        assertFalse(sales, sales.contains("INV-5") || sales.contains("INV-6"))
        // Gives the items fractional stock, 104.5 and 4.5, which sum to 109.
        FabricCrashlytics.getInstance()!!.roomDatabase.openHelper.writableDatabase.execSQL("UPDATE newiteminfo SET quantity = CASE pk WHEN 'N-1' THEN 104.5 ELSE 4.5 END")
        ReportFragmentTest.assertShows(preview(open("Items", "Stock Report")), "{\"item\":\"Paint\",\"quantity\":\"104,5\"", "\"total_stock\":\"109\"")
    }

    /** The texts the screen shows, as DashboardJobTest reads them. */
    private fun texts(view: android.view.View): List<String> {
        // Laying the view out first makes every nested TextView's text readable.
        view.measure(0, 0)
        view.layout(0, 0, 1080, 8000)
        fun collect(v: android.view.View): List<String> = if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { collect(v.getChildAt(it)) }
            else if (v is TextView) listOf(v.text.toString()) else listOf()
        return collect(view)
    }

    @Test
    fun everyOtherReportsPdfHoldsItsRowsAndTotals() {
        ReportFragmentTest.assertShows(preview(open("Business Overview", "Quarters Report")), "\"report_table\":[{\"year\":\"2026\",\"quarter\":1,\"invoices\":1,\"total\":\"150,00\"}")
        // Only INV-1 still has a balance, 100.
        ReportFragmentTest.assertShows(preview(open("Sales", "Invoice Aging Report")), "\"number\":\"INV-1\"", "\"all_total_array\":[{\"total\":\"100,00\"}]")
        ReportFragmentTest.assertShows(preview(open("Sales", "Sales Report By Category")), "\"table_name_label\":\"Category\"", "{\"category\":\"Colours\",\"quantity\":\"3\",\"total\":\"200,00\"}", "\"all_total_data\":[{\"total\":\"250,00\"}]")
        ReportFragmentTest.assertShows(preview(open("Projects & Time Sheet", "Time Log Report")), "\"project\":\"Roof\"", "\"all_time_logs\":\"Time logs (1)\"", "\"all_total_hours\":\"01:30:00\"")
        ReportFragmentTest.assertShows(preview(open("Projects & Time Sheet", "Project Report")), "{\"project\":\"Roof\",\"logs\":1,\"hours\":\"01:30:00\"}", "\"table_total_hours\":\"01:30:00\"")
        // Stock is 4 + 10 = 14 units, worth 240.
        ReportFragmentTest.assertShows(preview(open("Items", "Stock Report")), "{\"item\":\"Brush\",\"quantity\":\"4\",\"cost\":\"10,00\",\"total\":\"40,00\"}", "\"total_buy_data\":[{\"total\":\"240,00\"}]", "\"total_stock\":\"14\"")
        // Sales 250 and net profit 160, as in profit and loss.
        ReportFragmentTest.assertShows(preview(open("Business Overview", "Profit & Loss")), "\"total_sale_data\":[{\"total\":\"250,00\"}]", "\"net_profit_data\":[{\"total\":\"160,00\"}]")
        ReportFragmentTest.assertShows(preview(open("Business Overview", "Summary Report")), "\"top_customers_data\":{\"data_value\":[{\"label\":\"Acme Ltd\"", "\"final_amount\":[{\"label\":\"Total\"")
    }

    /**
     * Sleeps in real time between main-looper idles, so work done off the main looper can
     * progress; fails with "timed out" after 20 s.
     */
    private fun waitFor(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return true
    }

    /**
     * 20 steps of 100 ms advance the main looper by 2 s of posted and delayed work.
     */
    private fun idle() {
        for (step in 0 until 20) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}
