/*
 * After the report page in a SalesWebFragment finishes loading, hides the spinner and calls the
 * page's callFromActivity with the report data as JSON, the page title, two theme colours and the
 * total label. A detached fragment is left untouched.
 */
package com.evdedor.Home

import android.util.Log
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.gson.Gson
import com.evdedor.classes.AllFunction

class DebugPageFinishedClient(private val fragment: SalesWebFragment) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
        if (fragment.activity != null && fragment.isAdded) {
            fragment.binding.progressBar.visibility = View.GONE
            // Default Gson throws on NaN or infinite doubles, which would abort this callback.
            val gsonParam = Gson().toJson(fragment.getReportData())
            Log.d("TAG", "onPageFinished: ")
            var themeSelectedColorCode = fragment.getPreferences().getString("themeSelectedColor", "#007aff")
            var gradientEnd = fragment.getPreferences().getString("themeSelectedColor", "#007aff")
            // Both colours come from themeSelectedColor with #007aff as the default, and the
            // monochrome theme replaces both with black.
            if (fragment.getPreferences().getString("themeSelectedColor", "") == AllFunction.monochromeThemeColor) {
                themeSelectedColorCode = "#000000"
                gradientEnd = "#000000"
            }
            // getPageTitle is spliced in without quotes, so it must already be a JavaScript
            // literal.
            fragment.binding.webView.loadUrl("javascript:callFromActivity(" + gsonParam + "," + fragment.getPageTitle() + ",\"" + themeSelectedColorCode + "\",\"" + gradientEnd + "\",\"" + fragment.getPreferences().getString("TotalKey", "Total") + "\")")
        }
    }
}
