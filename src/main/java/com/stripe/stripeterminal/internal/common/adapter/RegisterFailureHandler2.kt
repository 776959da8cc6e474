/*
 * Forwards any throwable it receives unchanged to the adapter's unexpected-failure handler.
 */
package com.stripe.stripeterminal.internal.common.adapter

internal class RegisterFailureHandler2(private val adapter: BbposAdapterLegacy) :
    (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        adapter.onUnexpectedFailure(e)
    }
}
