/*
 * Disconnects through the discovery operation and suspends until the returned flow completes,
 * discarding its emitted values.
 */
package com.stripe.stripeterminal.internal.common.adapter

import me.CoroutineScope
import pe.collect

internal class DisconnectUnsafe(
    private val operation: BbposUsbAdapterLegacy.DiscoverUsbReadersOperation
) {

    suspend operator fun invoke(scope: CoroutineScope) =
        operation.disconnect().collect()
}
