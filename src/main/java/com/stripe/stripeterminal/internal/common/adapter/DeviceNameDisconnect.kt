/*
 * Ends the operation's connection by collecting its disconnect flow to completion.
 */
package com.stripe.stripeterminal.internal.common.adapter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

/**
 * Disconnects from the [UsbDevice].
 */
internal class DeviceNameDisconnect(
    private val op: BbposUsbAdapterLegacy.DiscoverUsbReadersOperation
) {
    suspend fun CoroutineScope.invoke() {
        // Values are discarded; collecting runs the flow.
        op.disconnect().collect()
    }
}
