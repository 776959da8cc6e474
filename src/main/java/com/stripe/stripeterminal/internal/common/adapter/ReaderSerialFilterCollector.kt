package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.core.hardware.status.ReaderInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters readers via their serial numbers, uses the prefix of the device serial number for
 * identification. Values whose serial starts with a prefix of an unsupported device type are
 * not passed on.
 */
internal class ReaderSerialFilterCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Assumes every value is a Pair whose second element is a ReaderInfo; any other shape
        // throws a cast exception.
        val (_, readerInfo) = value as Pair<*, *>

        val serial = (readerInfo as ReaderInfo).serial
        val unsupported = BbposUsbAdapterLegacy.UNSUPPORTED_USB_DEVICE_TYPE.any { type ->
            type.serialPrefixes.any {
                // A null serial matches no prefix, so readers without a serial are passed on.
                serial?.startsWith(it) == true
            }
        }

        // Unsupported readers are dropped silently; nothing is emitted for them.
        if (!unsupported) {
            collector.emit(value)
        }
    }
}
