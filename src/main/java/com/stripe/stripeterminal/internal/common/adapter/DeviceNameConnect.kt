package com.stripe.stripeterminal.internal.common.adapter

import android.hardware.usb.UsbDevice
import com.stripe.core.hardware.status.ReaderInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * Connects to the [UsbDevice] and obtains its metadata, inclusive of its serial number in
 * order to use it for filtering.
 *
 * @return [Pair] of the [UsbDevice] and its [ReaderInfo].
 */
internal class DeviceNameConnect(
    private val op: BbposUsbAdapterLegacy.DiscoverUsbReadersOperation,
    private val device: UsbDevice,
    private val legacy: BbposUsbAdapterLegacy
) {
    suspend fun CoroutineScope.invoke(): Pair<UsbDevice, ReaderInfo> {
        return try {
            // Connect must complete before device info is requested; the first emitted info is
            // returned.
            op.connect(device).collect()
            op.getDeviceInfo(device).first()
        } catch (t: Throwable) {
            // Disconnect normally only while the scope is still active.
            if (isActive) {
                // NonCancellable lets the disconnect finish even if cancellation arrives during
                // cleanup.
                withContext(NonCancellable) { op.disconnect().collect() }
            } else {
                // Unsafe cleanup
                legacy.logger.i("disconnectUnsafe()")
                op.disconnectUnsafe()
            }

            // The original failure is rethrown after cleanup, so callers still see it.
            throw t
        }.also {
            // Normal clean up
            if (isActive) {
                // The device is disconnected on success too, since it is only needed for its
                // metadata.
                withContext(NonCancellable) { op.disconnect().collect() }
            } else {
                // Unsafe cleanup
                legacy.logger.i("disconnectUnsafe()")
                op.disconnectUnsafe()
            }
        }
    }
}
