package com.evdedor.Home

import android.util.Log
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Every console message, of any level, is treated as a load failure: it is logged, sent to
 * Crashlytics, hides the spinner and calls dismissProgress.
 */
class ConsoleLoggingChromeClient(private val fragment: SalesByCategoryReportFragment) : WebChromeClient() {
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        Log.d(
            "ERROR", consoleMessage.message() + " -- From line "
                    + consoleMessage.lineNumber() + " of "
                    + consoleMessage.sourceId()
        )
        FirebaseCrashlytics.getInstance().log(" -- From line "
                + consoleMessage.lineNumber() + " message "
                + consoleMessage.message())
        FirebaseCrashlytics.getInstance().recordException(Throwable(consoleMessage.message()))

        // The binding is touched only while the fragment is attached; dismissProgress still runs
        // either way.
        if (fragment.activity != null && fragment.isAdded) {
            fragment.binding.progressBar.visibility = View.GONE
        }
        fragment.dismissProgress()

        return super.onConsoleMessage(consoleMessage)
    }
}
