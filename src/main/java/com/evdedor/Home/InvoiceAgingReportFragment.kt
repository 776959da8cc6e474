package com.evdedor.Home

import android.util.Log
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.gson.Gson
import com.evdedor.classes.AllFunction

class InvoiceAgingReportFragment : ReportFragment() {

    override fun webViewClient(): WebViewClient = PageFinishedClient(this)

    override fun chromeClient(): WebChromeClient = ConsoleLogClient(this)

    /**
     * The sales documents with a balance, each with its days past the due date, and the balances
     * summed per age: up to 30 days (or not yet due), 31-60, 61-90 and over 90 days.
     */
    override fun completion(viewType: Int): ReportGenerator.Callback2 = if (viewType == 1) NoOpCompletion() else super.completion(viewType)

    override fun reportType() = "16"

    /** Type 16's footer: the balances of each age and the outstanding total. */
    override fun putPdfData(data: HashMap<String, Any>, totals: HashMap<String, Any>, dates: HashMap<String, Any>) {
        val ages = (reportData["aging"] as List<Map<String, Any>>).map { arrayListOf(mapOf("total" to it["total"])) }
        totals.putAll(mapOf("first_total" to ages[0], "second_total" to ages[1], "third_total" to ages[2], "four_total" to ages[3], "totaloutstanding_total" to arrayListOf(mapOf("total" to reportData["total"]))))
    }

    override fun loadReport() {
        setTitle("InvoiceAgingReportKey", "Invoice Aging Report")
        val rows = invoices("SELECT i.number AS number, $CUSTOMER AS name, date(i.duedate / 1000, 'unixepoch', 'localtime') AS due, CAST(julianday('now') - julianday(i.duedate / 1000, 'unixepoch') AS INTEGER) AS days, IFNULL(i.total, 0) - IFNULL(i.ammountpaid, 0) AS total FROM invoiceinfo i", SALES, "i.entrydate", " AND IFNULL(i.total, 0) - IFNULL(i.ammountpaid, 0) > 0 ORDER BY i.duedate")
        putRows("rows", rows)
        reportData["aging"] = AGES.indices.map { n -> mapOf("age" to preferences.getString(AGES[n].first, AGES[n].second), "total" to AllFunction.formatAmount(sum(rows.filter { ageOf((it["days"] as Number).toLong()) == n }, "total"))) }
    }

    companion object {
        val AGES = listOf("1to30Key" to "0-30 Days", "31to60Key" to "31-60 Days", "61to90Key" to "61-90 Days", "90MKey" to ">90 Days")

        /** The age bucket of a balance so many days past due: 0-30 (or not yet due), 31-60, 61-90, over 90. */
        fun ageOf(days: Long) = if (days <= 30) 0 else minOf(3, ((days - 1) / 30).toInt())

        @JvmStatic
        fun newInstance(id: Int, tag: String) = InvoiceAgingReportFragment().apply { arguments = ReportFragment.arguments(id, tag, 0) }

        @JvmStatic
        fun agingReportKey() = "InvoiceAgingReportColumns"
    }

    /**
     * Logs page console messages, hides the progress bar and dismisses the progress dialog.
     */
    class ConsoleLogClient(private val fragment: InvoiceAgingReportFragment) : WebChromeClient() {
        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            Log.d(
                "ERROR",
                "${consoleMessage.message()} -- From line ${consoleMessage.lineNumber()} of ${consoleMessage.sourceId()}"
            )
            // Skips the binding when the fragment has no activity, but the dismiss below still
            // runs.
            if (fragment.activity != null && fragment.isAdded) {
                fragment.binding.progressBar.visibility = View.GONE
            }
            fragment.dismissProgress()
            return super.onConsoleMessage(consoleMessage)
        }
    }

    /**
     * Once the page has loaded:
     * - hide progress
     * - Gson().toJson(reportData)
     * - pick the theme colors (black for the black theme)
     * - loadUrl("javascript:callFromActivity(...)") with the report data, colors and total label
     */
    class PageFinishedClient(private val fragment: InvoiceAgingReportFragment) : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            // Does nothing once the fragment is detached, so the page is never given its data in
            // that case.
            if (fragment.activity != null && fragment.isAdded) {
                fragment.binding.progressBar.visibility = View.GONE
                val data = Gson().toJson(fragment.reportData)
                var theme = fragment.preferences.getString("themeSelectedColor", "#007aff")
                var bgColor = fragment.preferences.getString("themeSelectedColor", "#007aff")
                // An unset color compares as empty, so only an explicit black theme turns both
                // colors to #000000.
                if (fragment.preferences.getString("themeSelectedColor", "") == AllFunction.blackThemeColor) {
                    theme = "#000000"
                    bgColor = "#000000"
                }
                // primaryTitle is inserted unquoted and must already be a valid script value; the
                // other three arguments are quoted strings.
                val url =
                    "javascript:callFromActivity(" + data + "," +
                            fragment.primaryTitle + ",\"" + theme + "\",\"" + bgColor + "\",\"" +
                            fragment.preferences.getString("TotalKey", "Total") + "\")"
                fragment.binding.webView.loadUrl(url)
            }
        }
    }

    /**
     * Completion callback that does nothing.
     */
    class NoOpCompletion : ReportGenerator.ResultCallback2 {
        override fun onFinished() {}
    }
    class NumberComparator<T> : Comparator<Any?> {
        override fun compare(o1: Any?, o2: Any?): Int {
            // Values are truncated to Long before comparing, so fractions are ignored and a null
            // throws.
            val a = (o1 as Number).toLong()
            val b = (o2 as Number).toLong()
            return compareValues(a, b)   // Kotlin's built-in comparator
        }
    }

}
