package com.stripe.stripeterminal.internal.common.adapter

import android.hardware.usb.UsbDevice
import com.stripe.stripeterminal.internal.common.adapter.BbposUsbAdapterLegacy.DiscoverUsbReadersOperation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * This object cancels the given scope once the discovery operation has been cancelled.
 */
private class UsbDevicesWithDeviceInfo(
    private val operation: DiscoverUsbReadersOperation,
    private val scope: CoroutineScope
) : suspend (UsbDevice) -> Unit {
    override suspend fun invoke(device: UsbDevice) {
        // The check runs only when a device arrives, so cancellation takes effect at the next
        // device, not immediately.
        if (operation.isCancelled) {
            // Cancelling the whole scope stops every coroutine in it, not only this device's work.
            scope.cancel()
        }
    }
}
