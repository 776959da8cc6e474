package com.stripe.stripeterminal.internal.common.adapter

import android.hardware.usb.UsbDevice
import com.stripe.core.hardware.status.ReaderInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters readers via their serial numbers, uses the prefix of the device serial number for
 * identification.
 */
internal class ReaderSerialFilterFlow(
    private val upstream: Flow<Pair<UsbDevice, ReaderInfo>>
) : Flow<Pair<UsbDevice, ReaderInfo>> {
    override suspend fun collect(collector: FlowCollector<Pair<UsbDevice, ReaderInfo>>) {
        // Filtering happens lazily per collection, and each collect re-runs the upstream flow.
        upstream.collect(ReaderSerialFilterCollector(collector))
    }
}
