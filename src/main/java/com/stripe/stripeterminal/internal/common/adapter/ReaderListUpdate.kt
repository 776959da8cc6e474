/*
 * Passes the prepared reader list to the discovery operation's listener, routing any exception the
 * listener throws to the adapter's unexpected-failure handler.
 */
package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.stripeterminal.external.models.Reader
import kotlinx.coroutines.CoroutineScope

/**
 * Invokes the onUpdateDiscoveredReaders callback with the final filtered [Reader] readers.
 */
internal class ReaderListUpdate(
    private val op: BbposUsbAdapterLegacy.DiscoverUsbReadersOperation,
    private val returnList: List<Reader>,
    private val legacy: BbposUsbAdapterLegacy
) {
    suspend fun CoroutineScope.invoke() {
        try {
            op.listener.onUpdateDiscoveredReaders(returnList)
        } catch (e: Exception) {
            // The exception is not rethrown, so the caller's coroutine continues.
            legacy.onUnexpectedFailure(e)
        }
    }
}
