/*
 * Shows the estimate report (mode 0) or the purchase order report (mode 1). mode() chooses the
 * title, the report_type string that ReportGenerator branches on, and the type value the query
 * filters by. loadReport stores one row for each active, undeleted document in the range.
 * PageFinishedClient then hands reportData, the theme colors and the total label to the page's
 * callFromActivity, and ConsoleLogClient hides the progress indicators on any console message. The
 * comparators order values by their whole-number part or by a CompanyInfo's alternatePhone.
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
import com.evdedor.classes.CompanyInfo

class EstimateReportFragment : ReportFragment() {

    override fun webViewClient(): WebViewClient = PageFinishedClient(this)

    override fun chromeClient(): WebChromeClient = ConsoleLogClient(this)

    /**
     * Mode 1 gives "12" and every other mode gives "11", while the query below filters by the mode
     * value itself. So mode 2, for example, would show the estimate labels over rows of type 2.
     */
    override fun reportType() = if (mode() == 1) "12" else "11"

    /**
     * View type 1 ends with a callback that does nothing; any other view type keeps the base
     * class's completion.
     */
    override fun completion(viewType: Int): ReportGenerator.Callback2 = if (viewType == 1) NoOpCompletion() else super.completion(viewType)

    /** Estimate report (mode 0) or purchase order report (mode 1): each such document within the range. */
    override fun loadReport() {
        if (mode() == 1) setTitle("PurchaseReportKey", "Purchase Order Report") else setTitle("EstimateReportKey", "Estimate Report")
        // entrydate is in milliseconds, so it is divided by 1000 before SQLite's unixepoch
        // conversion, and 'localtime' shifts the shown date to the device's zone. A missing status
        // becomes '' and a missing total 0. The four ? bind in order to company, mode, start and
        // end, and BETWEEN includes both ends of the range.
        putRows("rows", rows("SELECT e.number AS number, date(e.entrydate / 1000, 'unixepoch', 'localtime') AS date, $CUSTOMER AS name, IFNULL(e.estimatestatus, '') AS status, IFNULL(e.total, 0) AS total FROM estimateinfo e JOIN people p ON p.pk = e.estimatetopeople WHERE p.peopletocompany = ? AND IFNULL(e.isdeleted, 0) = 0 AND e.state = 'active' AND IFNULL(e.type, 0) = ? AND e.entrydate BETWEEN ? AND ? ORDER BY e.entrydate", companyPk(), mode(), fromDate(), toDate()))
    }

    companion object {
        @JvmStatic
        fun newInstance(id: Int, tag: String, mode: Int) = EstimateReportFragment().apply { arguments = ReportFragment.arguments(id, tag, mode) }

        @JvmStatic
        fun estimateReportKey() = "EstimateReportColumns"

        @JvmStatic
        fun purchaseOrderReportKey() = "PurchaseOrderReportColumns"
    }

    /**
     * Logs page console messages, hides the progress bar and dismisses the progress dialog.
     */
    class ConsoleLogClient(private val fragment: EstimateReportFragment) : WebChromeClient() {
        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            Log.d(
                "ERROR",
                "${consoleMessage.message()} -- From line ${consoleMessage.lineNumber()} of ${consoleMessage.sourceId()}"
            )
            // The page can report after the fragment is detached. The binding is touched only
            // while attached, but dismissProgress runs either way.
            if (fragment.activity != null && fragment.isAdded) {
                fragment.binding.progressBar.visibility = View.GONE
            }
            fragment.dismissProgress()
            // Returning the default result leaves the WebView's own handling of the message
            // unchanged.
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
    class PageFinishedClient(private val fragment: EstimateReportFragment) : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            // A late onPageFinished after detach does nothing, since the binding is only used
            // while attached.
            if (fragment.activity != null && fragment.isAdded) {
                fragment.binding.progressBar.visibility = View.GONE
                val data = Gson().toJson(fragment.reportData)
                // The theme color is read for both the accent and the background, falling back to
                // #007aff; the black theme replaces both with #000000.
                var theme = fragment.preferences.getString("themeSelectedColor", "#007aff")
                var bgColor = fragment.preferences.getString("themeSelectedColor", "#007aff")
                if (fragment.preferences.getString("themeSelectedColor", "") == AllFunction.blackThemeColor) {
                    theme = "#000000"
                    bgColor = "#000000"
                }
                // data goes in as a raw JSON literal and primaryTitle goes in without quotes, so
                // primaryTitle must already be valid JavaScript. The colors and the total label
                // are wrapped in double quotes, so none of them may contain a double quote itself.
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
            // Both values are truncated to Long before comparing, so 2.9 and 2.1 compare as equal.
            // A null or non-number argument throws.
            val a = (o1 as Number).toLong()
            val b = (o2 as Number).toLong()
            return compareValues(a, b)   // Kotlin's built-in comparator
        }
    }

    class IntegerKeyComparator<T> :
        Comparator<Any?> {

        override fun compare(
            o1: Any?,
            o2: Any?
        ): Int {
            // Both alternatePhone values must be whole numbers that fit in an Int, or parseInt
            // throws NumberFormatException. "007" and "7" compare as equal.
            return compareValues(
                Integer.parseInt(
                    (o1 as CompanyInfo)
                        .alternatePhone.toString()
                ),
                Integer.parseInt(
                    (o2 as CompanyInfo)
                        .alternatePhone.toString()
                )
            )
        }
    }

    class StringKeyComparator<T> :
        Comparator<Any?> {

        override fun compare(
            o1: Any?,
            o2: Any?
        ): Int {
            // Compares the same field as text, so "10" sorts before "9", unlike the integer
            // comparator above.
            return compareValues(
                (o1 as CompanyInfo)
                    .alternatePhone.toString(),
                (o2 as CompanyInfo)
                    .alternatePhone.toString()
            )
        }
    }
}
