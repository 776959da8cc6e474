/*
 * Any console message from a ReportWebFragment's page, whatever its level, is logged with its line
 * and source and ends loading through onLoadFailed.
 */
package com.evdedor.Home

import android.util.Log
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient

class ConsoleOnlyChromeClient(private val fragment: ReportWebFragment) : WebChromeClient() {
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        Log.d(
            "ERROR", consoleMessage.message() + " -- From line "
                    + consoleMessage.lineNumber() + " of "
                    + consoleMessage.sourceId()
        )
        // The binding is touched only while the fragment is attached; onLoadFailed still runs
        // afterwards.
        if (fragment.activity != null && fragment.isAdded) {
            fragment.binding.progressBar.visibility = View.GONE
        }
        fragment.onLoadFailed()
        return super.onConsoleMessage(consoleMessage)
    }
}
