/*
 * When the report page in the ReportFragment's WebView finishes loading, passes it the report data
 * as JSON, the primary title, theme colors and a total label by calling callFromActivity. The call
 * is skipped if the fragment has been detached.
 */
package com.evdedor.Home

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.gson.Gson
import com.evdedor.classes.AllFunction

class ReportPageFinishedWebViewClient(private val fragment: ReportFragment) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
        if (fragment.activity != null && fragment.isAdded) {
            fragment.binding.loadingView.visibility = View.GONE

            val gson = Gson()
            val json = gson.toJson(fragment.reportData)

            // Both colors default to the saved theme color, or "#007aff" when unset.
            var color: String? = fragment.preferences.getString("themeSelectedColor", "#007aff")
            var fontColor: String? = fragment.preferences.getString("themeSelectedColor", "#007aff")

            // Under the light theme both colors become black.
            if (fragment.preferences.getString(
                    "themeSelectedColor",
                    ""
                ) == AllFunction.lightThemeColor
            ) {
                color = "#000000"
                fontColor = "#000000"
            }

            // The title is inserted without quotes, so getPrimaryTitle must return valid
            // JavaScript; the other three values are quoted strings.
            fragment.binding.webView.loadUrl(
                "javascript:" +
                        "callFromActivity" +
                        "(${json},${fragment.getPrimaryTitle()}" + ",\"" + color + "\",\"" + fontColor +"\",\"${fragment.preferences.getString("TotalKey","Total")}\")"
            )
        }
    }
}
