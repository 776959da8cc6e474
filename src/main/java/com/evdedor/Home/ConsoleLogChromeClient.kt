/*
 * Treats any message the page writes to the JavaScript console as a sign that loading has ended:
 * it logs the message, hides the fragment's loading view while attached, and dismisses its
 * progress.
 */
package com.evdedor.Home

import android.util.Log
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient

class ConsoleLogChromeClient(private val fragment: TimeLogReportFragment) : WebChromeClient() {
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        Log.d(
            "ERROR", "${consoleMessage.message()} -- From line " +
                    "${consoleMessage.lineNumber()} of ${consoleMessage.sourceId()}"
        )

        // The binding is only touched while the fragment is attached; dismissProgress is called
        // regardless.
        if (fragment.activity != null && fragment.isAdded) {
            fragment.binding.loadingView.visibility = View.GONE
        }
        fragment.dismissProgress()
        // Defers to the base class's return value rather than marking the message handled.
        return super.onConsoleMessage(consoleMessage)
    }
}
