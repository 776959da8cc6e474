/*
 * A completion callback with an empty onFinished, for callers that need no follow-up.
 */
package com.evdedor.Home

class IdleCallback: ReportGenerator.ResultCallback2 {
    override fun onFinished() { }
}
