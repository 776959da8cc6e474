package app.contacts

import android.util.Log
import android.webkit.WebView
import android.webkit.WebViewClient
import constants.AppConstants
import com.google.gson.Gson
import com.evdedor.Models.StatementData
import kotlin.comparisons.compareValues
import java.util.Calendar
import java.util.Comparator

class StatementPdfBuilder {

    /**
     * Both comparators order entries by entryDate using the same date comparison.
     */
    class EntryDateComparator : Comparator<StatementData> {
        override fun compare(o1: StatementData, o2: StatementData): Int {
            return compareValues(o1.entryDate, o2.entryDate)
        }
    }

    class EntryDateComparatorAlt : Comparator<StatementData> {
        override fun compare(o1: StatementData, o2: StatementData): Int {
            return compareValues(o1.entryDate, o2.entryDate)
        }
    }

    // Passes the current page's data to the loaded page's script, only on the first load.
    class PdfWebViewClient(private val hasRun: BooleanArray, private val builder: StatementPdfBuilder) : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            if (!hasRun[0]) {
                hasRun[0] = true
                // reportData is keyed by the page number as a string; a missing key serialises to
                // null.
                val json = Gson().toJson(builder.reportData[builder.currentPage.toString()])
                Log.e("PDF_DATA", "GENERATED: " + Calendar.getInstance().timeInMillis)
                AppConstants.webView.loadUrl("javascript:invoice_pdf($json)")
            }
        }
    }
}
