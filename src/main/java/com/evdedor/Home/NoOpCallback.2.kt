package com.evdedor.Home

/**
 * Result callback for runs where nothing must happen once generation finishes.
 */
class NoOpCallback : ReportGenerator.ResultCallback2 {
    override fun onFinished() {}
}
