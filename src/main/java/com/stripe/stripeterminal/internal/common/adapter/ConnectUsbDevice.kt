/*
 * Turns a USB reader connection into a one-shot producer. It subscribes to reader-connect events
 * before starting USB on the named device, so an early connect event is not missed. It then keeps
 * the producer open until that event sends the device and closes it.
 */
package com.stripe.stripeterminal.internal.common.adapter

import android.hardware.usb.UsbDevice
import oe.ProducerScope
import oe.awaitClose
import oe.trySendBlocking

internal class ConnectUsbDevice(
    private val legacy: BbposUsbAdapterLegacy,
    private val usbDevice: UsbDevice
) {

    suspend operator fun invoke(scope: ProducerScope<UsbDevice>) {
        // Emit the device once the reader reports a connection, then finish the flow
        val connectSubscription = legacy.readerStatusListener
            .readerConnectObservable
            .subscribe {
                scope.trySendBlocking(usbDevice)
                scope.close()
            }

        legacy.deviceController.startUsbWithDeviceName(usbDevice.deviceName)

        // Whichever side closes the producer, the connect event or the collector, the connect
        // subscription is disposed here.
        scope.awaitClose {
            connectSubscription.dispose()
        }
    }
}
