package com.stripe.stripeterminal.internal.common.adapter

import android.hardware.usb.UsbDevice
import com.stripe.core.hardware.Reader
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * This flow emits Android UsbDevices from a Flow of Stripe Readers.
 * Every Reader in the source flow is treated as a UsbReader; readers without a device are dropped.
 */
private class UsbReaderDeviceFlow(private val source: Flow<Reader>) : Flow<UsbDevice> {
    /**
     * The cast throws ClassCastException for any Reader that is not a UsbReader, which ends
     * collection with that exception.
     */
    override suspend fun collect(collector: FlowCollector<UsbDevice>) = source.collect { reader ->
        (reader as Reader.UsbReader).device?.let {
            // Only non-null devices are emitted, so the output may hold fewer items than the
            // source.
            collector.emit(it)
        }
    }
}
