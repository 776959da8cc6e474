package com.stripe.stripeterminal.internal.common.adapter

import android.hardware.usb.UsbDevice
import com.stripe.core.hardware.status.ReaderInfo
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.awaitClose

/**
 * Requests the device info of [usbDevice] and listens for it on the reader info observable
 * until the producer is closed.
 */
internal class DeviceInfoFlow(
    private val legacy: BbposUsbAdapterLegacy,
    private val usbDevice: UsbDevice,
) {
    suspend fun ProducerScope<Pair<UsbDevice, ReaderInfo>>.invoke() {
        // Created before the request is sent, so an info event that arrives right after the call
        // is not missed.
        val onReaderInfo = ReaderInfoSubscription(this, usbDevice)
        val subscription = legacy.readerStatusListener.readerInfoObservable.subscribe { readerInfo ->
            onReaderInfo(readerInfo)
        }

        // The info is not returned by this call; it arrives through the reader info observable.
        legacy.deviceController.getDeviceInfo()

        // Suspends until the consumer closes the flow; only then is the observable subscription
        // released.
        awaitClose { subscription.dispose() }
    }
}
