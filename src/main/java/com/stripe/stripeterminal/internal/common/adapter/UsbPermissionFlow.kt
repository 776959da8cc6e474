package com.stripe.stripeterminal.internal.common.adapter

import android.hardware.usb.UsbDevice
import com.stripe.stripeterminal.internal.common.adapter.BbposUsbAdapterLegacy.DiscoverUsbReadersOperation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * This Flow maps every device of the source through the operation's USB permission check
 * and emits the result.
 */
private class UsbPermissionFlow(
    private val source: Flow<UsbDevice>,
    private val operation: DiscoverUsbReadersOperation,
) : Flow<UsbDevice> {

    /**
     * Each collection starts a fresh collection of the source, so the permission check runs again
     * for every device each time this flow is collected.
     */
    override suspend fun collect(collector: FlowCollector<UsbDevice>) {
        // Devices are handled one at a time in source order; a suspending permission check delays
        // all later devices.
        source.collect { device ->
            collector.emit(operation.checkUsbPermission(device))
        }
    }
}
