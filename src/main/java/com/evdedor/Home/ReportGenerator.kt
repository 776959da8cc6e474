package com.evdedor.Home

import android.util.Log
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.gson.GsonBuilder
import constants.AppConstants
import java.util.Calendar

class ReportGenerator {
    /**
     * Passes the data of the current page to the PDF page script, only the first time the page finishes loading.
     */
    class PdfPageClient(
        private val loaded: BooleanArray,
        private val generator: ReportGenerator
    ) : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            // onPageFinished can fire more than once for one load; the shared flag makes the data
            // go to the page only the first time.
            if (!loaded[0]) {
                loaded[0] = true
                // Special floating values let NaN or Infinity in the page data serialize instead
                // of making Gson throw.
                val data = GsonBuilder().serializeSpecialFloatingPointValues().create()
                    .toJson(generator.pageMap[generator.currentPage.toString()])
                Log.e("PDF_DATA", "GENERATED: " + Calendar.getInstance().timeInMillis)
                // The script runs on the shared AppConstants.webView, not on the view passed in,
                // so both must be the same page.
                AppConstants.webView.loadUrl("javascript:invoice_pdf($data)")
            }
        }
    }
}
