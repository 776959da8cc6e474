package com.evdedor.Home

import android.util.Log
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.evdedor.classes.AllFunction

class CustomerReportFragment : ReportFragment() {

    override fun webViewClient(): WebViewClient = PageFinishedClient(this)

    override fun chromeClient(): WebChromeClient = ConsoleLogClient(this)

    /** Sales by customer: the count and total of each customer's sales documents within the range. */
    override fun completion(viewType: Int): ReportGenerator.Callback2 = if (viewType == 1) NoOpCompletion() else super.completion(viewType)

    override fun reportType() = "9"

    /** Type 9's footer: the sales total; the report has no tax, shipping, paid or due column. */
    override fun putPdfData(data: HashMap<String, Any>, totals: HashMap<String, Any>, dates: HashMap<String, Any>) {
        for (key in listOf("all_tax_list_data", "all_shipping_cost_data", "all_amountpaid_data", "all_amountdue_data")) data[key] = arrayListOf<Any>()
        data["all_total_data"] = arrayListOf(mapOf("total" to reportData["total"]))
    }

    override fun loadReport() {
        setTitle("CustomerReportKey", "Sales by Customer Report")
        putRows("rows", invoices("SELECT $CUSTOMER AS name, COUNT(*) AS invoices, SUM(i.total) AS total FROM invoiceinfo i", SALES, "i.entrydate", " GROUP BY p.pk ORDER BY total DESC"))
    }

    companion object {
        @JvmStatic
        fun newInstance(id: Int, tag: String) = CustomerReportFragment().apply { arguments = ReportFragment.arguments(id, tag, 0) }
    }

    /**
     * Once the page has loaded:
     * - hide progress
     * - Gson().toJson(reportData)
     * - pick the theme colors (black for the black theme)
     * - loadUrl("javascript:callFromActivity(...)") with the report data, colors and total label
     */
    class PageFinishedClient(private val fragment: CustomerReportFragment) : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            // Skips the work when the fragment is detached, so the binding and preferences are not
            // touched.
            if (fragment.activity != null && fragment.isAdded) {
                fragment.binding.progressBar.visibility = View.GONE
                val data = Gson().toJson(fragment.reportData)
                var theme = fragment.preferences.getString("themeSelectedColor", "#007aff")
                var bg = fragment.preferences.getString("themeSelectedColor", "#007aff")
                if (fragment.preferences.getString("themeSelectedColor", "") == AllFunction.blackThemeColor) {
                    theme = "#000000"
                    bg = "#000000"
                }
                // primaryTitle is spliced unquoted; a quote in the total label breaks the script
                // string.
                val url =
                    "javascript:callFromActivity(" + data + "," +
                            fragment.primaryTitle + ",\"" + theme + "\",\"" + bg + "\",\"" +
                            fragment.preferences.getString("TotalKey", "Total") + "\")"
                fragment.binding.webView.loadUrl(url)
            }
        }
    }

    /**
     * Logs page console messages (also to Crashlytics), hides the progress bar and dismisses the progress dialog.
     */
    class ConsoleLogClient(private val fragment: CustomerReportFragment) : WebChromeClient() {
        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            Log.d(
                "ERROR",
                "${consoleMessage.message()} -- From line ${consoleMessage.lineNumber()} of ${consoleMessage.sourceId()}"
            )
            // Console output is also sent to Crashlytics, both as a breadcrumb log and as a
            // non-fatal exception.
            FirebaseCrashlytics.getInstance().log(" -- From line "+consoleMessage.lineNumber()
                +" message " +consoleMessage.message())
            // Every console message, even a plain log, is recorded as a non-fatal Crashlytics
            // exception.
            FirebaseCrashlytics.getInstance().recordException(Throwable(consoleMessage.message()))
            if (fragment.activity != null && fragment.isAdded) {
                fragment.binding.progressBar.visibility = View.GONE
            }
            // Progress is dismissed on any console message, even while the fragment is detached.
            fragment.dismissProgress()
            return super.onConsoleMessage(consoleMessage)
        }
    }

    /**
     * Completion callback that does nothing.
     */
    class NoOpCompletion : ReportGenerator.ResultCallback2 {
        override fun onFinished() { /* identical no-op */ }
    }
    class NumberComparator<T> : Comparator<Any?> {
        override fun compare(o1: Any?, o2: Any?): Int {
            // Truncates to Long, so fractions are ignored and a null throws.
            val a = (o1 as Number).toLong()
            val b = (o2 as Number).toLong()
            return compareValues(a, b)   // Kotlin's built-in comparator
        }
    }

}
