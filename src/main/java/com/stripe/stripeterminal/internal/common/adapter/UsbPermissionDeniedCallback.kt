/*
 * Callback for a refused USB permission request. It resumes the waiting coroutine with a
 * TerminalException carrying USB_PERMISSION_DENIED, so the suspended caller throws instead of
 * receiving a device.
 */
package com.stripe.stripeterminal.internal.common.adapter

import android.hardware.usb.UsbDevice
import com.stripe.stripeterminal.external.models.TerminalException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

internal class UsbPermissionDeniedCallback(
    private val continuation: Continuation<UsbDevice>
) : () -> Unit {

    override fun invoke() =
        continuation.resumeWithException(
            TerminalException(
                TerminalException.TerminalErrorCode.USB_PERMISSION_DENIED,
                "You must grant Terminal SDK permission to connect to USB reader."
            )
        )
}
