package com.evdedor.Home

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.filter2.DateFilterDialogFragment
import com.evdedor.MainActivity
import com.evdedor.StartApp
import com.evdedor.miandroid.R
import constants.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Jobs 2 and 3, behind the plan gate: MainActivity started as the splash starts it, with
 * ReportFragmentTest's company records and the user's plan set by the test; the drawer's Reports
 * entry, a report tapped in the list, then its menu: the date filter sheet's range, the PDF (the
 * report data handed to the PDF page) and the print (no printer paired here).
 */
@RunWith(RobolectricTestRunner::class)
class ReportJobsTest {

    private lateinit var main: MainActivity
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
        app.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE).edit().putString(AppConstants.currentCompanyKey, "COM-1").commit()
        val intent = Intent(app, MainActivity::class.java).putExtra("isComingFrom", "Splash").addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle()
    }

    /** The Reports entry, then a group and a report of the list, as the user taps them. */
    private fun open(group: String, report: String): ReportFragment {
        AppConstants.userPlan = AppConstants.userPlan.copy(ownerPlan = 1)
        main.navigateToKey("ReportsTitleKey", "", "")
        idle()
        val list = main.findViewById<RecyclerView>(R.id.exRecycle)
        if (ReportListFragmentTest.rows(list).none { it.text == report }) ReportListFragmentTest.tap(list, group)
        ReportListFragmentTest.tap(list, report)
        idle()
        return main.supportFragmentManager.findFragmentById(R.id.container) as ReportFragment
    }

    private fun rows(list: RecyclerView): List<android.view.View> {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 8000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** A date filter preset's name. */
    private fun label(row: android.view.View) = row.findViewById<TextView>(R.id.txtDate)?.text?.toString()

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
        ReportFragmentTest.assertShows(page(sales), "\"number\":\"INV-1\"", "\"number\":\"INV-2\"", "\"total\":250.0,\"paid\":150.0,\"balance\":100.0}")
        pickDates(sales, "This Year")
        ReportFragmentTest.assertShows(page(sales), "\"number\":\"INV-1\"", "\"total\":250.0")
        pickDates(sales, "Today")
        ReportFragmentTest.assertShows(page(sales), "{\"rows\":[],\"total\":0.0,\"paid\":0.0,\"balance\":0.0}")

        val summary = open("Business Overview", "Summary Report")
        ReportFragmentTest.assertShows(page(summary), "\"Sales\":[{\"header\":\"Paid\",\"value\":\"150.00\"", "{\"header\":\"Gross Sale\",\"value\":\"250.00\",\"isBold\":1}]",
            "\"Expenses\":[{\"header\":\"Travel\",\"value\":\"30.00\"")
    }

    @Test
    fun pdfHandsTheReportToThePdfPageAndPrintReachesThePrinter() {
        AppConstants.pdfWebView = null
        AppConstants.primaryStatus = ""
        val sales = open("Sales", "Sales Report")
        page(sales)
        shadowOf(main).clickMenuItem(R.id.actionPreview)
        val pdf = waitFor { AppConstants.pdfWebView?.let { shadowOf(it).lastLoadedUrl?.endsWith("pdfkit.html") } == true }
        pdf.let { AppConstants.pdfWebView.webViewClient.onPageFinished(AppConstants.pdfWebView, shadowOf(AppConstants.pdfWebView).lastLoadedUrl) }
        ReportFragmentTest.assertShows(shadowOf(AppConstants.pdfWebView).lastLoadedUrl, "javascript:invoice_pdf(", "Sales Report", "INV-1")

        shadowOf(main).clickMenuItem(R.id.actionPrint)
        waitFor { AppConstants.primaryStatus == "Please setup printer from settings" }
    }

    private fun waitFor(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return true
    }

    private fun idle() {
        for (step in 0 until 20) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}
