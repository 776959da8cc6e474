/*
 * Throwable callback that passes each error unchanged to the adapter's onUnexpectedFailure method.
 */
package com.stripe.stripeterminal.internal.common.adapter

internal class ReaderDisconnectFailureHandler(
    private val adapter: BbposAdapterLegacy,
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        adapter.onUnexpectedFailure(p1)
    }
}
