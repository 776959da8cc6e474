/*
 * Seeds one company's records through the Room DAOs and opens each report fragment in a bare
 * FragmentActivity, checking the JavaScript call its WebView receives once the report page
 * finishes loading. save() is shared: the other report test classes call it to start from the same
 * records. open() adds the fragment and idles the main looper so it loads PAGE_URL. It then fires
 * onPageFinished on the fragment's own WebViewClient, which loads a javascript: URL carrying the
 * report JSON. Every expected figure below is worked out from the seeded rows; deleted, archived,
 * draft and void rows add nothing.
 */
package com.evdedor.Home

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.evdedor.classes.FabricCrashlytics
import com.evdedor.db.model.*
import com.evdedor.miandroid.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The report screens opened as ReportListFragment opens them (newInstance with its id, tag and mode)
 * on records saved through the app's DAOs: the figures each one hands to the report page.
 */
@RunWith(RobolectricTestRunner::class)
class ReportFragmentTest {

    /**
     * Kept in the companion so ReportInfoFilterTest and ReportJobsTest can reuse save, open's
     * checks and these constants without an instance.
     */
    companion object {
        /**
         * Entry date of most seeded records; the range tests shift it by single milliseconds and
         * by whole DAYs.
         */
        const val MARCH_10 = 1773100800000L // 2026-03-10 UTC
        /**
         * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
         */
        const val DAY = 86_400_000L

        /** Two sales invoices (March and April) and a bill (besides a deleted, an archived, a draft and a void invoice and a void bill), their lines, payments, items, an expense, a project and its time log. */
        fun save() {
            // The !! makes the test fail at once if the app's database holder is missing, instead
            // of seeding nothing.
            val db = FabricCrashlytics.getInstance()!!.roomDatabase
            // Every person, category, item and project below points at this pk "COM-1".
            db.companyDao().insertCompany(TableCompaniesInfo("COM-1", names = "North Bakery", isDeleted = 0))
            // The number format of a company without settings (2 decimals, en_US), as its start reads it.
            com.evdedor.classes.AllFunction.refreshNumberSettings()
            // P-1 has only an organization and P-2 only first and last names; the reports show
            // "Acme Ltd" and "Bo Lind", so both naming paths are exercised.
            db.peopleDao().insertPerson(TablePeople("P-1", organization = "Acme Ltd", peopleToCompany = "COM-1", isDeleted = 0))
            db.peopleDao().insertPerson(TablePeople("P-2", firstName = "Bo", lastName = "Lind", peopleToCompany = "COM-1", isDeleted = 0))
            // Due date equals entry date, and totalTaxAmount is set in apply after construction.
            // Type 0 rows feed the sales reports; type 3 rows feed the bill and purchase reports
            // (mode 3 and 1 below).
            fun invoice(pk: String, people: String, number: String, date: Long, total: Double, paid: Double, tax: Double, type: Int, deleted: Int = 0) =
                TableInvoiceInfo(pk, invoiceToPeople = people, number = number, entryDate = date, dueDate = date, total = total, ammountPaid = paid,
                    state = "active", type = type, isDeleted = deleted).apply { totalTaxAmount = tax }
            // Counted sales are I-1 (150, paid 50, tax 15) and I-2 (100, paid 100, tax 10): total
            // 250, paid 150, balance 100, tax collected 25. The one counted bill is I-3 (60, tax
            // 6). I-4 (deleted) and I-5 (archived) must not reach any total.
            db.invoiceDao().insertInvoices(listOf(invoice("I-1", "P-1", "INV-1", MARCH_10, 150.0, 50.0, 15.0, 0), invoice("I-2", "P-2", "INV-2", MARCH_10 + 40 * DAY, 100.0, 100.0, 10.0, 0),
                invoice("I-3", "P-1", "BILL-1", MARCH_10, 60.0, 60.0, 6.0, 3), invoice("I-4", "P-1", "INV-3", MARCH_10, 999.0, 0.0, 0.0, 0, deleted = 1),
                invoice("I-5", "P-1", "INV-4", MARCH_10, 500.0, 0.0, 0.0, 0).apply { state = "archived" },
                // Neither sales nor purchases: the reports leave them out, as the dashboard does.
                invoice("I-6", "P-1", "INV-5", MARCH_10, 300.0, 0.0, 30.0, 0).apply { invoiceStatus = "Draft" }, invoice("I-7", "P-2", "INV-6", MARCH_10, 500.0, 20.0, 50.0, 0).apply { invoiceStatus = "Void" },
                invoice("I-8", "P-1", "BILL-2", MARCH_10, 70.0, 0.0, 7.0, 3).apply { invoiceStatus = "Void" }))
            // Only Paint is put in "Colours"; Brush has no category, so the category report lists
            // it under an empty name.
            db.categoryDao().insertCategory(TableCategoryInfo("C-1", null, null, null, null, "COM-1", null, null, "Colours", null, null, null, null, null, null, 0))
            // Stock value comes from the item rows, not the lines: Paint 10 × 20 = 200 and Brush 4
            // × 10 = 40 give 240.
            db.newItemDao().insertItems(listOf(TableNewItemInfo("N-1", itemName = "Paint", quantity = 10.0, buyPriceCost = 20.0, isStockManage = 1, itemToCompany = "COM-1", itemToCategory = "C-1", isDeleted = 0),
                TableNewItemInfo("N-2", itemName = "Brush", quantity = 4.0, buyPriceCost = 10.0, isStockManage = 1, itemToCompany = "COM-1", isDeleted = 0)))
            // Lines tie an item to an invoice by pk; their quantity and total drive the product
            // and category reports.
            fun line(pk: String, invoice: String, item: String, name: String, quantity: Double, total: Double) =
                TableItemLineInfo(pk, itemLineToInvoice = invoice, itemLineToItem = item, itemName = name, quantity = quantity, total = total, isDeleted = 0)
            // Counted sales lines give Paint 2 + 1 = 3 for 100 + 100 = 200 and Brush 5 for 50. The
            // bill line L-4 gives purchases of Paint 3 for 60. L-5 to L-7 sit on the draft and
            // void documents and are left out.
            db.itemLineDao().insertItemLines(listOf(line("L-1", "I-1", "N-1", "Paint", 2.0, 100.0), line("L-2", "I-1", "N-2", "Brush", 5.0, 50.0),
                line("L-3", "I-2", "N-1", "Paint", 1.0, 100.0), line("L-4", "I-3", "N-1", "Paint", 3.0, 60.0),
                line("L-5", "I-6", "N-1", "Paint", 150.0, 300.0), line("L-6", "I-7", "N-2", "Brush", 100.0, 500.0), line("L-7", "I-8", "N-1", "Paint", 7.0, 70.0)))
            // Y-1 (50 Cash, one DAY after MARCH_10) is the only payment received. Y-2 (60) is a
            // payment made, on the bill. Y-4 is on the void invoice and must not be counted.
            db.paymentDao().insertPayments(listOf(TablePaymentInfo("Y-1", paymentToInvoice = "I-1", ammount = 50.0, entryDate = MARCH_10 + DAY, paymentType = "Cash", isDeleted = 0),
                TablePaymentInfo("Y-2", paymentToInvoice = "I-3", ammount = 60.0, entryDate = MARCH_10, paymentType = "Bank", isDeleted = 0),
                TablePaymentInfo("Y-4", paymentToInvoice = "I-7", ammount = 20.0, entryDate = MARCH_10 + DAY, paymentType = "Cash", isDeleted = 0)))
            // The single expense: 30 under Travel, so profit and loss gives 250 − 60 − 30 = 160.
            db.expenseDao().insertExpense(TableExpenseInfo("X-1", expenseToPeople = "P-1", category = "Travel", totalAmount = 30.0, date = MARCH_10, isDeleted = 0))
            db.projectDao().insertProject(TableProjectInfo("J-1", projectName = "Roof", projectToCompany = "COM-1", isDeleted = 0))
            // The time log stores seconds as a string: 5400 s = 1 h 30 min, shown as 01:30:00.
            db.timeLogDao().insertTimeLog(TableTimeLogInfo("T-1", timelogtoproject = "J-1", timelogtocompany = "COM-1", entrydate = MARCH_10, second = "5400", notes = "Survey", isdeleted = 0))
        }

        /** Adds the fragment to an activity, lets the page "finish" through the screen's own client and returns the script it loads. */
        fun open(fragment: ReportFragment): String {
            // The theme is set before setup(), which runs onCreate, so the fragment's views
            // inflate with AppTheme attributes.
            val controller = Robolectric.buildActivity(FragmentActivity::class.java)
            controller.get().setTheme(R.style.AppTheme)
            val host = controller.setup().get()
            // commitNow attaches the fragment synchronously; the idle then runs the work it
            // posted, including the first page load.
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            shadowOf(Looper.getMainLooper()).idle()
            val webView = fragment.binding.webView
            // The fragment first loads only the static page; the data is sent once the page
            // reports it has finished.
            assertEquals(ReportFragment.PAGE_URL, shadowOf(webView).lastLoadedUrl)
            // Robolectric's WebView only records loadUrl calls and runs no page, so the test calls
            // the fragment's client itself. The URL recorded afterwards is the javascript: call
            // with the data.
            webView.webViewClient.onPageFinished(webView, ReportFragment.PAGE_URL)
            return shadowOf(webView).lastLoadedUrl
        }

        /**
         * Each expected part is matched as a raw substring of the script, so key order and
         * neighbouring fields inside a part matter. The failure message shows the missing part and
         * the whole script.
         */
        fun assertShows(script: String, vararg parts: String) = parts.forEach { assertTrue("$it in $script", script.contains(it)) }
    }

    /**
     * Seeds the records before every test in this class.
     */
    @Before
    fun setUp() = save()

    @Test
    fun stockAndProfitAndLoss() {
        // Mode 0 stock report: rows are ordered by item name (Brush before Paint), quantities
        // carry no decimals and money carries two. The total 240 is 40 + 200, and the title
        // follows the JSON as a separate argument.
        assertShows(open(ReportFragment.newInstance(15, "stockreport", 0)), "javascript:callFromActivity({\"rows\":[{\"item\":\"Brush\",\"quantity\":\"4\",\"cost\":\"10.00\",\"total\":\"40.00\"},{\"item\":\"Paint\"", "\"total\":\"240.00\"}", ",\"Stock Report\",")
        assertShows(open(ReportFragment.newInstance(16, "profitReportByProduct", 1)), "{\"income\":\"250.00\",\"purchases\":\"60.00\",\"expenses\":\"30.00\",\"total\":\"160.00\"}", "\"Profit \\u0026 Loss\"")
    }

    @Test
    fun quartersAndCategories() {
        // I-1 falls in quarter 1 with 150 and I-2, 40 days later, in quarter 2 with 100; each
        // quarter counts one invoice, and together they total 250.
        assertShows(open(QuarterReportFragment.newInstance(1, "quarter")), "{\"year\":\"2026\",\"quarter\":1,\"invoices\":1,\"total\":\"150.00\"},{\"year\":\"2026\",\"quarter\":2,\"invoices\":1,\"total\":\"100.00\"}]", "\"total\":\"250.00\"}")
        // The uncategorised Brush (5, 50) sorts under the empty name, before Colours (Paint 3,
        // 200).
        assertShows(open(SalesByCategoryReportFragment.newInstance(19, "salesreportbycategory")), "{\"category\":\"\",\"quantity\":\"5\",\"total\":\"50.00\"},{\"category\":\"Colours\",\"quantity\":\"3\",\"total\":\"200.00\"}")
    }

    @Test
    fun salesAndBillReports() {
        // Mode 0 lists sales invoices with the customer's display name and totals 250 / 150 / 100,
        // which leaves out the 999 deleted and 500 archived invoices.
        assertShows(open(InvoiceReportFragment.newInstance(4, "invoiceReport", 0)), "\"number\":\"INV-1\",\"date\":\"2026-03-10\",\"name\":\"Acme Ltd\"", "\"name\":\"Bo Lind\"", "\"total\":\"250.00\",\"paid\":\"150.00\",\"balance\":\"100.00\"}")
        // Mode 3 lists only BILL-1, since BILL-2 is void; it is fully paid, so the balance is
        // 0.00.
        assertShows(open(InvoiceReportFragment.newInstance(4, "invoiceReport", 3)), "\"number\":\"BILL-1\"", "\"total\":\"60.00\",\"paid\":\"60.00\",\"balance\":\"0.00\"}", "\"Bill Report\"")
    }

    @Test
    fun paymentsReceivedAndMade() {
        // Mode 0 has only Y-1, dated one DAY after its invoice; the void invoice's Y-4 is absent,
        // so the total stays 50.
        assertShows(open(PaymentReportFragment.newInstance(7, "paymentreport", 0)), "{\"date\":\"2026-03-11\",\"number\":\"INV-1\",\"name\":\"Acme Ltd\",\"method\":\"Cash\",\"total\":\"50.00\"}],\"total\":\"50.00\"}")
        // Mode 2 lists the bill payment Y-2 (60) under the title "Payment Made".
        assertShows(open(PaymentReportFragment.newInstance(7, "paymentreport", 2)), "\"number\":\"BILL-1\"", "\"total\":\"60.00\"}", "\"Payment Made\"")
    }

    @Test
    fun salesPurchasesAndProfitByProduct() {
        assertShows(open(ProductReportFragment.newInstance(8, "salesReportByProduct", 0)), "{\"item\":\"Brush\",\"quantity\":\"5\",\"total\":\"50.00\"},{\"item\":\"Paint\",\"quantity\":\"3\",\"total\":\"200.00\"}]")
        // Purchases come from bill lines only: L-4's Paint 3 for 60; the void BILL-2's line is
        // absent.
        assertShows(open(ProductReportFragment.newInstance(10, "purchaseReportByProduct", 1)), "[{\"item\":\"Paint\",\"quantity\":\"3\",\"total\":\"60.00\"}]")
        // profit: sales less quantity at the buy price (Brush 50 - 5 x 10, Paint 200 - 3 x 20)
        assertShows(open(ProductReportFragment.newInstance(12, "profitReportByProduct", 2)), "{\"item\":\"Brush\",\"quantity\":\"5\",\"total\":\"0.00\"},{\"item\":\"Paint\",\"quantity\":\"3\",\"total\":\"140.00\"}]")
    }

    @Test
    fun expensesTaxesTimeLogsAndProjects() {
        // Expenses are grouped by category with a count and a sum.
        assertShows(open(ExpenseReportFragment.newInstance(14, "expenseReport")), "[{\"category\":\"Travel\",\"expenses\":1,\"total\":\"30.00\"}]")
        // Collected 15 + 10 = 25 from the sales, paid 6 on the bill, net 25 − 6 = 19.
        assertShows(open(TaxReport.newInstance(13, "taxreport")), "{\"collected\":\"25.00\",\"paid\":\"6.00\",\"total\":\"19.00\"}")
        // One row per log; 5400 seconds read as 01:30:00, both in the row and in the total.
        assertShows(open(TimeLogReportFragment.newInstance(17, "timeLogReport")), "{\"date\":\"2026-03-10\",\"project\":\"Roof\",\"notes\":\"Survey\",\"hours\":\"01:30:00\"}],\"total\":\"01:30:00\"}")
        // Per project: the number of logs and their summed time.
        assertShows(open(ProjectReportFragment.newInstance(18, "projectReport")), "[{\"project\":\"Roof\",\"logs\":1,\"hours\":\"01:30:00\"}]")
    }

    /** On a tablet, whose shell hides the action bar, the report pane's own bar: Date's custom range narrows the report, Preview and Print start. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w1280dp-h800dp-land")
    fun onATabletThePanesBarNarrowsTheRangeAndPreviewsAndPrints() {
        // Under the landscape 1280dp qualifier, the helper gives back the host activity and the
        // report list fragment.
        val (tablet, list) = app.projectdetail.DrawerScreens.tablet("ReportsTitleKey")
        val reports = list.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.exRecycle)
        app.projectdetail.DrawerScreens.phone(tablet)
        app.projectdetail.DrawerScreens.touch((0 until reports.childCount).map { reports.getChildAt(it) }.first { app.projectdetail.DrawerScreens.texts(it).contains("Quarters Report") })
        // On this layout the chosen report sits in the second pane, containerTwo, beside the list.
        val report = tablet.supportFragmentManager.findFragmentById(R.id.containerTwo) as ReportFragment
        // The pane's toolbar items are found among its touchable views by their visible text.
        fun item(title: String) = report.binding.toolbar.touchables.first { it is android.widget.TextView && it.text == title }
        app.projectdetail.DrawerScreens.touch(item("Date"))
        // The range sheet is added to the report's parent fragment manager under the tag
        // "DateFilter".
        val sheet = report.parentFragmentManager.findFragmentByTag("DateFilter") as app.filter2.DateFilterDialogFragment
        // The sheet's own From and To: the 10th of March for both.
        for (field in listOf(R.id.edtFromDate, R.id.edtToDate)) {
            app.projectdetail.DrawerScreens.touch(sheet.requireView().findViewById(field))
            val picker = org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.DatePickerDialog
            // DatePickerDialog counts months from 0, so the month argument is one less than the
            // calendar month.
            picker.updateDate(2026, 2, 10)
            app.projectdetail.DrawerScreens.touch(picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE))
        }
        app.projectdetail.DrawerScreens.touch(sheet.requireView().findViewById(R.id.applyBtn))
        val webView = report.binding.webView
        // Applying the range reloads the report, so the page-finished callback is fired again to
        // get the new script.
        webView.webViewClient.onPageFinished(webView, ReportFragment.PAGE_URL)
        // Only I-1, at the start of that day, falls inside the one-day range. This run's number
        // format writes a decimal comma.
        assertShows(shadowOf(webView).lastLoadedUrl, "[{\"year\":\"2026\",\"quarter\":1,\"invoices\":1,\"total\":\"150,00\"}],\"total\":\"150,00\"}")

        // Cleared so the wait below passes only on the WebView that this Preview creates.
        constants.AppConstants.pdfWebView = null
        app.projectdetail.DrawerScreens.touch(item("Preview"))
        // Preview is done once the PDF WebView has loaded a URL ending in pdfkit.html.
        app.projectdetail.DrawerScreens.await { constants.AppConstants.pdfWebView?.let { shadowOf(it).lastLoadedUrl?.endsWith("pdfkit.html") } == true }
        app.projectdetail.DrawerScreens.touch(item("Print"))
        // With no printer set up, Print ends in this toast.
        app.projectdetail.DrawerScreens.await { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "Please setup printer from settings" }
    }

    /** The range includes both ends, is applied to the report's own date (a payment's, not its invoice's), and sums only what it keeps. */
    @Test
    fun dateRangeAndSums() {
        // Writes fromDate and toDate into the fragment's arguments before open() adds it, so the
        // report reads the range when it loads.
        fun ranged(fragment: ReportFragment, from: Long, to: Long) = fragment.apply { requireArguments().putLong("fromDate", from); requireArguments().putLong("toDate", to) }
        // A range of exactly MARCH_10 to MARCH_10 still keeps I-1: both ends are inclusive.
        assertShows(open(ranged(QuarterReportFragment.newInstance(1, "quarter"), MARCH_10, MARCH_10)), "[{\"year\":\"2026\",\"quarter\":1,\"invoices\":1,\"total\":\"150.00\"}],\"total\":\"150.00\"}")
        // Starting one millisecond after MARCH_10 drops I-1; the end equals I-2's date, which is
        // kept.
        assertShows(open(ranged(QuarterReportFragment.newInstance(1, "quarter"), MARCH_10 + 1, MARCH_10 + 40 * DAY)), "[{\"year\":\"2026\",\"quarter\":2,\"invoices\":1,\"total\":\"100.00\"}],\"total\":\"100.00\"}")
        // Y-1 is dated one DAY later than its invoice, so a MARCH_10-only range leaves no payment
        // received; the ranged date is the payment's own.
        assertShows(open(ranged(PaymentReportFragment.newInstance(7, "paymentreport", 0), MARCH_10, MARCH_10)), "{\"rows\":[],\"total\":\"0.00\"}")
        // From MARCH_10 + DAY on, only I-2's 100 remains; the bill and the expense, both on
        // MARCH_10, drop out.
        assertShows(open(ranged(ReportFragment.newInstance(16, "profitReportByProduct", 1), MARCH_10 + DAY, Long.MAX_VALUE)), "{\"income\":\"100.00\",\"purchases\":\"0.00\",\"expenses\":\"0.00\",\"total\":\"100.00\"}")
        // sum adds numbers of any numeric type (Long 1 and Double 2.5) and skips null values and
        // rows without the key: 1 + 2.5 = 3.5.
        assertEquals(3.5, ReportFragment.sum(listOf(mapOf("total" to 1L), mapOf("total" to 2.5), mapOf("total" to null), mapOf<String, Any?>("other" to 9)), "total"), 0.0)
    }
}
