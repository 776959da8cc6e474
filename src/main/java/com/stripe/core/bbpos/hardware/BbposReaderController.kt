/*
 * Drives card reading on BBPOS readers by turning a ReaderConfiguration into a startEmv call on
 * the device controller, and cancels card checks or toggles amount entry through the same wrapper.
 * Connection and reader-info requests go straight to the connection and info controllers, so this
 * class holds no state beyond its injected dependencies.
 */
package com.stripe.core.bbpos.hardware

import android.util.Log
import com.stripe.bbpos.sdk.CheckCardMode
import com.stripe.core.bbpos.hardware.api.DeviceControllerWrapper
import com.stripe.core.bbpos.hardware.emv.CheckCardModeConverter
import com.stripe.core.hardware.Reader
import com.stripe.core.hardware.ReaderConfiguration
import com.stripe.core.hardware.ReaderController
import com.stripe.core.hardware.dagger.BluetoothUsbPinPadReaders
import com.stripe.core.hardware.emv.CardStatus
import com.stripe.core.hardware.emv.CombinedKernelInterface
import com.stripe.core.hardware.tipping.TipConfigValidationResult
import com.stripe.core.time.Clock
import com.stripe.proto.model.config.ReaderFeatureFlags
import java.util.EnumSet

internal class BbposReaderController(
    kernelInterface: CombinedKernelInterface,
    override val clock: Clock,
    private val deviceController: DeviceControllerWrapper,
    private val bbposReaderConnectionController: BbposReaderConnectionController,
    private val bbposReaderInfoController: BbposReaderInfoController,
    private val connectedReaderProvider: pd.a_2<Reader>,
    override val featureFlagsProvider: pd.a_2<ReaderFeatureFlags>
) : ReaderController(kernelInterface), DelegatedDeviceController {

    override fun disableDevice(cardStatus: CardStatus) {
        Log.i(TAG, "disableDevice $cardStatus")
        // Cancelling is skipped while the card status is CARD_IDLE; any other status cancels the
        // pending card check.
        if (cardStatus != CardStatus.CARD_IDLE) {
            deviceController.cancelCheckCard()
        }
    }

    @BluetoothUsbPinPadReaders
    override fun disableInputAmount() {
        Log.i(TAG, "disableInputAmount")
        deviceController.disableInputAmount()
    }

    override fun enableDevice(configuration: ReaderConfiguration) {
        Log.i(TAG, "enableDevice")
        // Sets the kernel transaction type first, ahead of starting the EMV session below.
        kernelInterface.setTransactionType(configuration.emvTransactionType)

        // The check-card mode depends on the connected reader. Chipper1x always uses
        // SWIPE_OR_INSERT, whatever the configuration says. Wisepad3 variants derive the mode from
        // the enabled reader types. Any other reader passes null to startEmv.
        val checkCardMode = when (val reader = connectedReaderProvider.get()) {
            is Reader.BluetoothReader.Chipper1xReader -> CheckCardMode.SWIPE_OR_INSERT
            is Reader.BluetoothReader.Wisepad3Reader, is Reader.UsbReader.Wisepad3Reader, is Reader.UsbReader.Wisepad3SReader -> {
                // MAGSTRIPE is dropped before conversion. If it was the only enabled type, the
                // list is empty and EnumSet.copyOf throws, so the configuration needs at least one
                // other type.
                CheckCardModeConverter.toCheckCardMode(
                    EnumSet.copyOf(
                        configuration.readersEnabled
                            .filterNot { readerType -> readerType == ReaderConfiguration.ReaderType.MAGSTRIPE }
                    )
                )
            }
            else -> null
        }

        deviceController.startEmv(configuration, checkCardMode)
    }

    @BluetoothUsbPinPadReaders
    override fun enableInputAmount(tipConfigValidationResult: TipConfigValidationResult) {
        Log.i(TAG, "enableInputAmount")
        deviceController.enableInputAmount(tipConfigValidationResult)
    }

    override fun connect(reader: Reader) = bbposReaderConnectionController.connect(reader)

    override fun disconnect(reader: Reader) = bbposReaderConnectionController.disconnect(reader)

    override fun requestReaderBatteryInfo() = bbposReaderInfoController.requestReaderBatteryInfo()

    override fun requestReaderInfo() = bbposReaderInfoController.requestReaderInfo()

    companion object {
        const val TAG = "BbposReaderController"
    }
}
