/*
 * Callback for a granted USB permission request; it resumes the suspended coroutine with the
 * permitted UsbDevice as its result.
 */
package com.stripe.stripeterminal.internal.common.adapter

import android.hardware.usb.UsbDevice
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class UsbPermissionGrantedCallback(
    private val continuation: Continuation<UsbDevice>
) : (UsbDevice) -> Unit {

    override fun invoke(usbDevice: UsbDevice) =
        continuation.resume(usbDevice)
}
