/*
 * Shows the sales-by-task report (mode 0) or the purchase-by-task report (mode 1). mode() picks
 * the title and whether SALES or BILLS documents are read, and loadReport stores one row per task
 * name with summed hours and totals. putPdfData supplies the type-13 footer keys that
 * ReportGenerator reads. The WebView clients pass reportData to the page once it loads and close
 * the progress indicators on any console message, and the comparators order values by their
 * whole-number part or by task name.
 */
package com.evdedor.Home

import android.util.Log
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.gson.Gson
import com.evdedor.classes.AllFunction

class TaskReportFragment : ReportFragment() {

    override fun webViewClient(): WebViewClient = PageFinishedClient(this)

    override fun chromeClient(): WebChromeClient = ConsoleLogClient(this)

    /** Sales (mode 0) or purchases (mode 1) by task: the hours and totals of the task lines per task. */
    override fun completion(viewType: Int): ReportGenerator.Callback2 = if (viewType == 1) NoOpCompletion() else super.completion(viewType)

    /**
     * "13" is the report type whose branches in ReportGenerator build this report's table labels,
     * footer and from/to range.
     */
    override fun reportType() = "13"

    /** Type 13's footer: the rows' hours (its quantity) and total; the report has no discount column. */
    override fun putPdfData(data: HashMap<String, Any>, totals: HashMap<String, Any>, dates: HashMap<String, Any>) {
        // The keys match what ReportGenerator's type-13 branch reads: quantity_total is shown as
        // text, while discount_total and alltotal_total must be lists of maps. So the discount
        // gets an empty list and the total a single entry holding reportData's total.
        totals.putAll(mapOf("quantity_total" to AllFunction.formatQuantity(quantity), "discount_total" to arrayListOf<Any>(), "alltotal_total" to arrayListOf(mapOf("total" to reportData["total"]))))
    }

    override fun loadReport() {
        if (mode() == 1) setTitle("TaskPurchaseReportKey", "Purchase by Task Report") else setTitle("TaskSalesReportKey", "Sales by Task Report")
        // Deleted task lines are excluded in the join. Rows are grouped by task name, so lines
        // with the same name on different documents add up to one row, sorted by name. Mode 1
        // reads BILLS, and any other mode reads SALES.
        putRows("rows", invoices("SELECT t.taskname AS task_name, SUM(t.hours) AS hours, SUM(t.total) AS total FROM tasklineinfo t JOIN invoiceinfo i ON i.pk = t.tasklinetoinvoice AND IFNULL(t.isdeleted, 0) = 0", if (mode() == 1) BILLS else SALES, "i.entrydate", " GROUP BY t.taskname ORDER BY t.taskname"))
    }

    companion object {
        @JvmStatic
        fun newInstance(id: Int, tag: String, mode: Int) = TaskReportFragment().apply { arguments = ReportFragment.arguments(id, tag, mode) }

        @JvmStatic
        fun taskReportKey() = "TaskReportColumns"

        @JvmStatic
        fun projectTaskReportKey() = "ProjectTaskReportColumns"
    }


    /**
     * Once the page has loaded:
     * - hide progress
     * - Gson().toJson(reportData)
     * - pick the theme colors (black for the black theme)
     * - loadUrl("javascript:callFromActivity(...)") with the report data, colors and total label
     */
    class PageFinishedClient(private val fragment: TaskReportFragment) : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            // Runs only while attached, since binding is used only then; a late onPageFinished
            // after detach does nothing.
            if (fragment.activity != null && fragment.isAdded) {
                fragment.binding.progressBar.visibility = View.GONE

                val data = Gson().toJson(fragment.reportData)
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
                // primaryTitle goes in unquoted and must already be valid JavaScript; the colors
                // and total label must not contain a double quote.
                fragment.binding.webView.loadUrl(url)
            }
        }
    }

    /**
     * Logs page console messages, hides the progress bar and dismisses the progress dialog.
     */
    class ConsoleLogClient(private val fragment: TaskReportFragment) : WebChromeClient() {
        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            Log.d(
                "ERROR",
                "${consoleMessage.message()} -- From line ${consoleMessage.lineNumber()} of ${consoleMessage.sourceId()}"
            )
            if (fragment.activity != null && fragment.isAdded) {
                fragment.binding.progressBar.visibility = View.GONE
            }
            // Any console message, not only an error, ends the loading indicators; dismissProgress
            // runs even when detached.
            fragment.dismissProgress()
            return super.onConsoleMessage(consoleMessage)
        }
    }

    class NoOpCompletion : ReportGenerator.ResultCallback2 {
        override fun onFinished() { /* no-op */ }
    }
    class NumberComparator<T> : Comparator<Any?> {
        override fun compare(o1: Any?, o2: Any?): Int {
            // Truncates to Long, so 3.7 and 3.2 compare equal; a null or non-number argument
            // throws.
            val a = (o1 as Number).toLong()
            val b = (o2 as Number).toLong()
            return compareValues(a, b)   // Kotlin's built-in comparator
        }
    }

    class TaskNameComparator<T> : Comparator<Any?> {
        override fun compare(o1: Any?, o2: Any?): Int {
            // A task_name that is absent compares as the text "null". The comparison is
            // case-sensitive, so "Zeta" sorts before "alpha".
            val taskname1 = (o1 as Map<String, Any?>)["task_name"].toString()
            val taskname2 = (o2 as Map<String, Any?>)["task_name"].toString()
            return taskname1.compareTo(taskname2, ignoreCase = false)
        }
    }

    class TaskNameComparator2<T> : Comparator<Any?> {
        override fun compare(o1: Any?, o2: Any?): Int {
            val taskname1 = (o1 as Map<String, Any?>)["task_name"].toString()
            val taskname2 = (o2 as Map<String, Any?>)["task_name"].toString()
            return taskname1.compareTo(taskname2, ignoreCase = false)
        }
    }

    class NumberComparator2<T> : Comparator<Any?> {
        override fun compare(o1: Any?, o2: Any?): Int {
            val a = (o1 as Number).toLong()
            val b = (o2 as Number).toLong()
            return compareValues(a, b)   // Kotlin's built-in comparator
        }
    }

}
