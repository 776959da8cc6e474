/*
 * When the page in a SalesByCategoryReportFragment finishes loading and the fragment is still
 * attached, hides the spinner. It then passes the report data as JSON, the primary title, two
 * theme colours and the total label to the page's callFromActivity script.
 */
package com.evdedor.Home

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.gson.GsonBuilder
import com.evdedor.classes.AllFunction

class PageFinishedWebClient(private val fragment: SalesByCategoryReportFragment) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
        if (fragment.activity != null && fragment.isAdded) {
            fragment.binding.progressBar.visibility = View.GONE
            // This Gson writes NaN and Infinity as bare tokens instead of throwing, so a report
            // containing such numbers still reaches the page.
            val gson =
                GsonBuilder().serializeSpecialFloatingPointValues().create()
            val gsonParam = gson.toJson(fragment.getReportData())
            var themeSelectedColorCode =
                fragment.getPreferences().getString("themeSelectedColor", "#007aff")
            var gradientEnd =
                fragment.getPreferences().getString("themeSelectedColor", "#007aff")
            // Both colours default to #007aff from themeSelectedColor, and the monochrome theme
            // forces both to black.
            if (fragment.getPreferences()
                    .getString("themeSelectedColor", "") == AllFunction.monochromeThemeColor
            ) {
                themeSelectedColorCode = "#000000"
                gradientEnd = "#000000"
            }
            // The argument order is data, title, colour, gradient end, total label; the title is
            // inserted unquoted, so getPrimaryTitle must already return a JavaScript literal.
            fragment.binding.webView.loadUrl(
                "javascript:callFromActivity("
                        + gsonParam + "," + fragment.getPrimaryTitle() + ",\"" + themeSelectedColorCode + "\",\"" + gradientEnd + "\",\"" + fragment.getPreferences()
                    .getString("TotalKey", "Total") + "\")"
            )
        }
    }
}
