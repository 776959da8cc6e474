/*
 * Adapts a BBPOS device to the ReaderManagementController interface. Connection and reader-info
 * calls are delegated through Kotlin's by to the injected controllers, and data signing goes to
 * the device controller. The client device type picks which encryption methods to offer.
 */
package com.stripe.core.bbpos.hardware

import com.stripe.core.bbpos.hardware.api.DeviceControllerWrapper
import com.stripe.core.device.ClientDeviceType
import com.stripe.core.hardware.ReaderConnectionController
import com.stripe.core.hardware.ReaderEncryptionController
import com.stripe.core.hardware.ReaderInfoController
import com.stripe.core.hardware.ReaderManagementController

internal class BbposReaderManagementController(
    private val deviceController: DeviceControllerWrapper,
    private val bbposReaderConnectionController: BbposReaderConnectionController,
    private val bbposReaderInfoController: BbposReaderInfoController,
    private val clientDeviceType: ClientDeviceType
) : ReaderManagementController, ReaderConnectionController by bbposReaderConnectionController, ReaderInfoController by bbposReaderInfoController {
    /**
     * Returns whatever encryptDataWithSettings returns for the given bytes and method.
     */
    override fun signData(
        data: ByteArray,
        encryptionMethod: ReaderEncryptionController.EncryptionMethod
    ) = deviceController.encryptDataWithSettings(data, encryptionMethod)

    /**
     * The list is ordered: Etna gets only MAC_ANSI_X9_19, while every other listed device type
     * tries AES_CMAC first and MAC_ANSI_X9_19 second.
     */
    override fun getEncryptionMethodsToTry(): List<ReaderEncryptionController.EncryptionMethod> = when (clientDeviceType) {
        ClientDeviceType.Etna -> listOf(ReaderEncryptionController.EncryptionMethod.MAC_ANSI_X9_19)
        ClientDeviceType.Emulator, ClientDeviceType.SunmiWhistler, is ClientDeviceType.S700, ClientDeviceType.Unknown, is ClientDeviceType.WisePosE -> listOf(
            ReaderEncryptionController.EncryptionMethod.AES_CMAC, ReaderEncryptionController.EncryptionMethod.MAC_ANSI_X9_19
        )
    }

    companion object {
        const val TAG = "BbposReaderManagementController"
    }
}
