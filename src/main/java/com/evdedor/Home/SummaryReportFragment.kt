/*
 * Builds the dashboard summary. loadReport queries sales, payments by type, expenses by category
 * and the top five customers for the range, and turns them into label and value rows. Each section
 * is stored twice: as built by SummaryReportBuilder in pageParams for the on-screen page, and as a
 * TreeMap with data_value in reportData for ReportGenerator, where report type 29 selects the
 * summary branches. For PDF output the completion is a PdfViewerOpener, which reads the generator
 * held in generatorRef and opens the viewer at most once per report, using the opened flag that
 * generateReport resets.
 */
package com.evdedor.Home

import adapters2.DashBoardGraphAdapter
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.FileProvider
import com.google.gson.Gson
import com.evdedor.PDFActivity.PDFViewer
import com.evdedor.classes.AllFunction
import kotlin.jvm.internal.Ref
import java.io.File

class SummaryReportFragment : ReportFragment() {

    /**
     * The page client reads pageParams rather than reportData, so the page gets the built sections
     * while reportData keeps the shape ReportGenerator reads.
     */
    override fun webViewClient(): WebViewClient = ReportPageParams.PageFinishedClient(this, pageParams)

    override fun chromeClient(): WebChromeClient = ReportPageParams.ConsoleLogClient(this)

    private val pageParams = ReportPageParams()

    /**
     * The summary's sections (sales, payments received, expenses, top customers), each built by
     * SummaryReportBuilder from its label and value rows within the range; the page gets the
     * sections, ReportGenerator (viewType 10) the rows as its summary print reads them.
     */
    override fun loadReport() {
        setTitle("SummaryReportKey", "Summary Report")
        // One row of summed totals and paid amounts for the sales documents in the range. Both
        // sums feed the Gross, Paid and Due rows and the final amount.
        val sales = invoices("SELECT SUM(i.total) AS total, SUM(i.ammountpaid) AS paid FROM invoiceinfo i", SALES, "i.entrydate", "")
        // Payments reach sales documents through the join, which also drops deleted payments. They
        // are grouped by payment type ('' when unset) and filtered by the payment's own entry
        // date.
        val payments = invoices("SELECT IFNULL(y.paymenttype, '') AS label, SUM(y.ammount) AS total FROM paymentinfo y JOIN invoiceinfo i ON i.pk = y.paymenttoinvoice AND IFNULL(y.isdeleted, 0) = 0", SALES, "y.entrydate", " GROUP BY 1 ORDER BY 1")
        // Expenses have no document join. They are limited to the company's people through the
        // subquery, matched on their date column, and bound in order to company, start and end.
        val expenses = rows("SELECT IFNULL(category, '') AS label, SUM(totalamount) AS total FROM expenseinfo WHERE IFNULL(isdeleted, 0) = 0 AND expensetopeople IN (SELECT pk FROM people WHERE peopletocompany = ?) AND date BETWEEN ? AND ? GROUP BY 1 ORDER BY 1", companyPk(), fromDate(), toDate())
        // Top customers are the five highest sales totals, largest first.
        val customers = invoices("SELECT $CUSTOMER AS label, SUM(i.total) AS total FROM invoiceinfo i", SALES, "i.entrydate", " GROUP BY p.pk ORDER BY total DESC LIMIT 5")
        val totalLabel = preferences.getString("TotalKey", "Total")!!
        // A row is a label, where null becomes the text "null", and one formatted amount under
        // values.
        fun row(label: Any?, value: Double) = mapOf<String, Any?>("label" to label.toString(), "values" to AllFunction.formatAmount(value))
        // Each query row goes through the same sum as the total, and a row labelled with TotalKey
        // is appended. Payments of Cash 40 and Card 60 give Cash 40, Card 60 and Total 100.
        fun withTotal(list: List<Map<String, Any>>) = ArrayList(list.map { row(it["label"], ReportFragment.sum(listOf(it), "total")) } + row(totalLabel, sum(list, "total")))
        // Sales gives three rows: Gross Sale, Paid, and Due as total minus paid, so 500 and 320
        // give 500, 320 and 180.
        val salesRows = arrayListOf(row(preferences.getString("GrossSaleTitleKey", "Gross Sale"), sum(sales, "total")),
            row(preferences.getString("PaidKey", "Paid"), sum(sales, "paid")), row(preferences.getString("DueKey", "Due"), sum(sales, "total") - sum(sales, "paid")))
        // The linked map keeps the section order (sales, payment received, expenses, top
        // customers) for both the page and the printout.
        val sections = linkedMapOf("sales" to Pair(preferences.getString("SalesKey", "Sales")!!, salesRows),
            "payment_received" to Pair(preferences.getString("PaymentReceivedKey", "Payment Received")!!, withTotal(payments)),
            "expenses" to Pair(preferences.getString("ExpensesKey", "Expenses")!!, withTotal(expenses)),
            "top_customers" to Pair(preferences.getString("TopCustomersKey", "Top Customers")!!, withTotal(customers)))
        // Cleared so a reload does not keep sections from the previous run; the reportData
        // sections are overwritten, not cleared.
        pageParams.reportParams.clear()
        for ((key, section) in sections) {
            // A section the builder returns as null is skipped in both places, and the expenses
            // section is built with isExpense set. The TreeMap with data_value is the shape
            // ReportGenerator's init and printSummaryReport read; init removes the Gross Sale and
            // Total rows from the sales, payment and expense lists.
            val built = builder.buildSummaryReport(section.first, section.second, isTotal = true, isExpense = key == "expenses") ?: continue
            pageParams.reportParams[built.header] = built.value
            reportData[key] = java.util.TreeMap(mapOf("data_value" to section.second))
        }
        // outstanding holds only the Due row.
        reportData["outstanding"] = java.util.TreeMap(mapOf("data_value" to arrayListOf(salesRows[2])))
        // The final amount is the sales total minus the expenses total, e.g. 500 - 130 = 370,
        // stored as a one-row list.
        reportData["final_amount"] = arrayListOf(row(totalLabel, sum(sales, "total") - sum(expenses, "total")))
    }

    /**
     * Initialized with the fragment; loadReport reaches it only after construction.
     */
    private val builder = SummaryReportBuilder()

    /**
     * "29" selects the summary branches in ReportGenerator.
     */
    override fun reportType() = "29"

    /** Type 29's sections beside those the summary builds: no vendors, services or products are ranked here. */
    override fun putPdfData(data: HashMap<String, Any>, totals: HashMap<String, Any>, dates: HashMap<String, Any>) {
        // ReportGenerator's type-29 branch casts top_vendors, top_services and top_products to
        // maps, so they are added as empty sections instead of being left out.
        for (key in listOf("top_vendors", "top_services", "top_products")) data[key] = java.util.TreeMap(mapOf("data_value" to arrayListOf<Any>()))
    }

    /**
     * In ReportGenerator, print type 0 calls the callback only after PdfBridge has saved the last
     * page, so the file exists when the opener runs.
     */
    override fun pdfViewType() = 0

    /**
     * Shared with every PdfViewerOpener; generateReport resets it to false, so each new report can
     * open the viewer once.
     */
    private val opened = Ref.BooleanRef()

    /**
     * View type 10, the printer, keeps the base completion; every other view type gets an opener
     * over this fragment's generator reference.
     */
    override fun completion(viewType: Int): ReportGenerator.Callback2 = if (viewType == 10) super.completion(viewType) else PdfViewerOpener(pdfType, generatorRef, this, opened)

    /**
     * generateReport fills it only after the generator's constructor returns, and construction
     * already starts the job. An onFinished that arrives before that finds null, and the opener
     * does nothing.
     */
    private val generatorRef = Ref.ObjectRef<ReportGenerator?>()

    override fun generateReport(viewType: Int): ReportGenerator = super.generateReport(viewType).also { generatorRef.element = it; opened.element = false }

    companion object {
        /**
         * Openers are created with this value and compare against it, so here they always take the
         * opening path.
         */
        const val pdfType = 1
    }

    /**
     * Reloads the report when the adapter asks for it.
     */
    class ReloadListenerImpl(private val fragment: SummaryReportFragment) : DashBoardGraphAdapter.IndexCallback {
        override fun onIndexSelected(index: Int) {
            // Reloading rebuilds the sections through loadReport.
            fragment.reloadReport()
        }
    }

    /**
     * Holds the report parameters that are passed to the report page.
     */
    class ReportPageParams {
        /**
         * Maps each section header to its built value in insertion order; a second section with
         * the same header replaces the first.
         */
        val reportParams = linkedMapOf<String, Any?>()

        /**
         * Once the page has loaded:
         * - hide progress
         * - Gson().toJson(reportParams)
         * - pick the theme colors (black for the black theme)
         * - loadUrl("javascript:callFromActivity(...)") with the report data, colors and total label
         */
        class PageFinishedClient(private val fragment: SummaryReportFragment,private val pageParams: ReportPageParams) : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // The report parameters come from the owning ReportPageParams, not the fragment, so
                // each one sends its own map.
                if (fragment.activity != null && fragment.isAdded) {
                    fragment.binding.progressBar.visibility = View.GONE
                    // Serializes the built sections, not reportData.
                    val data = Gson().toJson(pageParams.reportParams)
                    var theme = fragment.preferences.getString("themeSelectedColor", "#007aff")
                    var bg = fragment.preferences.getString("themeSelectedColor", "#007aff")
                    if (fragment.preferences.getString("themeSelectedColor", "") == AllFunction.blackThemeColor) {
                        theme = "#000000"
                        bg = "#000000"
                    }
                    val url =
                        "javascript:callFromActivity(" + data + "," +
                                fragment.primaryTitle + ",\"" + theme + "\",\"" + bg + "\",\"" +
                                fragment.preferences.getString("TotalKey", "Total") + "\")"
                    fragment.binding.webView.loadUrl(url)
                }
            }
        }

        /**
         * Logs page console messages, hides the progress bar and dismisses the progress dialog.
         */
        class ConsoleLogClient(private val fragment: SummaryReportFragment) : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                Log.d("ERROR", "${consoleMessage.message()} -- From line ${consoleMessage.lineNumber()} of ${consoleMessage.sourceId()}")

                if (fragment.activity != null && fragment.isAdded) {
                    fragment.binding.progressBar.visibility = View.GONE
                }

                // Any console message ends the loading indicators; dismissProgress runs even when
                // detached.
                fragment.dismissProgress()
                return super.onConsoleMessage(consoleMessage)
            }
        }

    }

    /**
     * These comparators compare only the whole-number part, so 1.9 equals 1.2, and a null or
     * non-number argument throws.
     */
    class NumberComparator3<T> : Comparator<Any?> {
        override fun compare(o1: Any?, o2: Any?): Int {
            val a = (o1 as Number).toLong()
            val b = (o2 as Number).toLong()
            return compareValues(a, b)   // Kotlin's built-in comparator
        }
    }

    class NumberComparator2<T> : Comparator<Any?> {
        override fun compare(o1: Any?, o2: Any?): Int {
            val a = (o1 as Number).toLong()
            val b = (o2 as Number).toLong()
            return compareValues(a, b)   // Kotlin's built-in comparator
        }
    }

    class NumberComparator<T> : Comparator<Any?> {
        override fun compare(o1: Any?, o2: Any?): Int {
            val a = (o1 as Number).toLong()
            val b = (o2 as Number).toLong()
            return compareValues(a, b)   // Kotlin's built-in comparator
        }
    }

    class NoOpCompletion : ReportGenerator.ResultCallback2 {
        override fun onFinished() { /* no-op */ }
    }

    private object QuoteWrapper : Function1<String, CharSequence> {
        /**
         * Trims and wraps the text in single quotes, so " Cash " becomes "'Cash'"; quotes inside
         * the text are not escaped.
         */
        override fun invoke(it: String): CharSequence = "'${it.trim()}'"
    }

    class PdfViewerOpener(
        private val reportType: Int,
        private val generatorRef: Ref.ObjectRef<ReportGenerator?>,
        private val fragment: SummaryReportFragment,
        private val openedRef: Ref.BooleanRef
    ) : ReportGenerator.ResultCallback2 {
        override fun onFinished() {
            if (reportType == SummaryReportFragment.pdfType) {
                val generator = generatorRef.element
                val list = generator?.generatedFiles
                val path = generator?.filePath
                // Nothing opens unless the generator is known and filePath is non-empty, that is,
                // after buildInvoiceReport has run.
                if (list != null && path != null && path.isNotEmpty()) {
                    val viewerExtras = Bundle()
                    val key = fragment.preferences.getString("SummaryReportKey", "Summary Report")!!
                    viewerExtras.putString("text", key)
                    val outputFile = File(path)
                    // The URI uses the app's FileProvider authority. getUriForFile throws
                    // IllegalArgumentException for a path outside the provider's configured roots,
                    // and requireActivity throws if the fragment is detached.
                    val pathUri = FileProvider.getUriForFile(
                        fragment.requireActivity(),
                        "com.evdedor.miandroid.provider",
                        outputFile
                    )
                    val intent = Intent(fragment.requireActivity(), PDFViewer::class.java).apply {
                        putExtra("pathUri", pathUri)
                        // The viewer receives the whole generatedFiles list, the absolute path,
                        // comingFrom 10 and the summary title as text.
                        putExtra("filesURI", list)
                        putExtra("path", outputFile.absolutePath)
                        putExtra("comingFrom", 10)
                        putExtras(viewerExtras)
                    }
                    // onFinished can be called more than once; the shared flag makes the viewer
                    // start at most once per generated report, and it is only set after a successful start.
                    if (openedRef.element) return
                    fragment.startActivity(intent)
                    openedRef.element = true
                }
            }
        }
    }
    class PdfViewerOpener2(
        private val reportType: Int,
        private val generatorRef: Ref.ObjectRef<ReportGenerator?>,
        private val fragment: SummaryReportFragment,
        private val openedRef: Ref.BooleanRef
    ) : ReportGenerator.ResultCallback2 {
        /**
         * Same steps as PdfViewerOpener; given the same flag reference, the two together still
         * open the viewer once.
         */
        override fun onFinished() {
            if (reportType == SummaryReportFragment.pdfType) {
                val generator = generatorRef.element
                val list = generator?.generatedFiles
                val path = generator?.filePath
                if (list != null && path != null && path.isNotEmpty()) {
                    val viewerExtras = Bundle()
                    val key = fragment.preferences.getString("SummaryReportKey", "Summary Report")!!
                    viewerExtras.putString("text", key)
                    val outputFile = File(path)
                    val pathUri = FileProvider.getUriForFile(
                        fragment.requireActivity(),
                        "com.evdedor.miandroid.provider",
                        outputFile
                    )
                    val intent = Intent(fragment.requireActivity(), PDFViewer::class.java).apply {
                        putExtra("pathUri", pathUri)
                        putExtra("filesURI", list)
                        putExtra("path", outputFile.absolutePath)
                        putExtra("comingFrom", 10)
                        putExtras(viewerExtras)
                    }
                    if (openedRef.element) return
                    fragment.startActivity(intent)
                    openedRef.element = true
                }
            }
        }
    }
}
