/*
 * Stops a running USB reader discovery by cancelling the operation's discovery job and suspending
 * until that job has finished.
 */
package com.stripe.stripeterminal.internal.common.adapter

import me.CoroutineScope
import me.cancelAndJoin

internal class CancelDiscoveryJob(
    private val operation: BbposUsbAdapterLegacy.DiscoverUsbReadersOperation
) {

    // Does nothing when no discovery is running
    suspend operator fun invoke(scope: CoroutineScope) = operation
        .discoveryJob
        ?.cancelAndJoin()
}
