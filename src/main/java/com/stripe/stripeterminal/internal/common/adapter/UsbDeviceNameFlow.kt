package com.stripe.stripeterminal.internal.common.adapter

import android.hardware.usb.UsbDevice
import com.stripe.core.hardware.status.ReaderInfo
import com.stripe.stripeterminal.internal.common.adapter.BbposUsbAdapterLegacy.DiscoverUsbReadersOperation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * This flow maps the original Flow<UsbDevice> to a Flow of pairs of the UsbDevice
 * and its ReaderInfo, as returned by the operation's getDeviceName.
 */
private class UsbDeviceNameFlow(
    private val source: Flow<UsbDevice>,
    private val operation: DiscoverUsbReadersOperation,
) : Flow<Pair<UsbDevice, ReaderInfo>> {

    /**
     * Collecting this flow re-collects the source, so getDeviceName is called again for every
     * device on each collection.
     */
    override suspend fun collect(collector: FlowCollector<Pair<UsbDevice, ReaderInfo>>) {
        // The pair emitted is whatever getDeviceName returns, so the order of devices follows the
        // source and one slow lookup holds back the rest.
        source.collect { device ->
            collector.emit(operation.getDeviceName(device))
        }
    }
}
