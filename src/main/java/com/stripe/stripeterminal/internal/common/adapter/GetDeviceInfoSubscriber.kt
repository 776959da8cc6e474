/*
 * Reader-info callback that sends the received ReaderInfo, paired with its USB device, into the
 * producer and then closes it, so the flow ends after one pair.
 */
package com.stripe.stripeterminal.internal.common.adapter

import android.hardware.usb.UsbDevice
import com.stripe.core.hardware.status.ReaderInfo
import oe.ProducerScope
import oe.trySendBlocking

internal class GetDeviceInfoSubscriber(
    private val scope: ProducerScope<Pair<UsbDevice, ReaderInfo>>,
    private val usbDevice: UsbDevice
) : (ReaderInfo) -> Unit {

    override fun invoke(readerInfo: ReaderInfo) {
        scope.trySendBlocking(usbDevice to readerInfo)
        scope.close()
    }
}
