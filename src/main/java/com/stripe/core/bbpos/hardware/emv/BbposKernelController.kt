/*
 * Drives an EMV card kernel on the reader hardware by passing each KernelController call to a
 * DeviceControllerWrapper, which it takes fresh from the provider on every call. Every method is
 * synchronized on the instance, so calls from different threads reach the device one at a time.
 * The caller picks the method for each transaction phase, and cancel uses that same phase to
 * choose how to back out.
 */
package com.stripe.core.bbpos.hardware.emv

import android.graphics.Rect
import com.stripe.bbpos.sdk.CheckCardMode
import com.stripe.core.bbpos.hardware.api.DeviceControllerWrapper
import com.stripe.core.bbpos.hardware.selectAccountType
import com.stripe.core.hardware.Reader
import com.stripe.core.hardware.emv.AccountType
import com.stripe.core.hardware.emv.KernelController
import com.stripe.core.hardware.emv.Phase
import inject.Provider

class BbposKernelController(
    private val deviceController: Provider<DeviceControllerWrapper>,
) : KernelController {
    /**
     * How a phase is cancelled depends on the phase. The selection and PIN phases have their own
     * cancel calls. Final confirmation is cancelled by answering false, and authorisation by
     * sending a null online result. Any other phase is left as it is.
     */
    @Synchronized override fun cancel(currentPhase: Phase) {
        when (currentPhase) {
            Phase.ACCOUNT_TYPE_SELECTION -> {
                deviceController.get().cancelSelectAccountType()
            }
            Phase.APPLICATION_SELECTION -> {
                deviceController.get().cancelSelectApplication()
            }
            Phase.PIN -> {
                deviceController.get().cancelPinEntry()
            }
            Phase.FINAL_CONFIRMATION -> {
                deviceController.get().sendFinalConfirmResult(false)
            }
            Phase.AUTH -> {
                deviceController.get().sendOnlineProcessResult(null)
            }
            else -> {}
        }
    }

    /**
     * Asks the device to look for a card using insert mode only.
     */
    @Synchronized override fun checkforInsertedCard() {
        deviceController.get().checkCard(
            CheckCardMode.INSERT,
            1,
        )
    }

    @Synchronized override fun selectAccountType(accountType: AccountType) {
        deviceController.get().selectAccountType(accountType)
    }

    @Synchronized override fun selectApplication(index: Int) {
        deviceController.get().selectApplication(index)
    }

    @Synchronized override fun sendAuthResponse(tlvBlob: String) {
        deviceController.get().sendOnlineProcessResult(tlvBlob)
    }

    @Synchronized override fun sendConfirmation(confirmed: Boolean) {
        deviceController.get().sendFinalConfirmResult(confirmed)
    }

    /**
     * Sets the pin pad button areas in screen pixels before PIN entry. Rows are 112 pixels tall
     * with 16 pixel gaps, for example row A spans y 648 to 760 and row B starts at 776. Three-cell
     * rows span x 8 to 224, 240 to 478 and 494 to 712, and row D is one full width area below row
     * C.
     */
    @Synchronized override fun startPinEntry() {
        deviceController.get().setPinPadButtons(
            // ROW D
            Rect(8, 1032, 712, 1144),
            // ROW A
            Rect(8, 648, 224, 760),
            Rect(240, 648, 478, 760),
            Rect(494, 648, 712, 760),
            // ROW B
            Rect(8, 776, 224, 888),
            Rect(240, 776, 478, 888),
            Rect(494, 776, 712, 888),
            // ROW C
            Rect(8, 904, 224, 1016),
            Rect(240, 904, 478, 1016),
            Rect(494, 904, 712, 1016),
            // ROW E
            Rect(240, 1160, 478, 1272),
            Rect(8, 1160, 224, 1272),
            Rect(494, 1160, 712, 1272),
        )
    }

    /**
     * The id depends only on the companion constants, so every session started here gets the same
     * id.
     */
    @Synchronized override fun startSession(reader: Reader) {
        // Session id is the hex form of both tokens joined together
        deviceController.get().initSession("${SHOPIFY_SESSION_TOKEN_1.toString(
            16
        )}${SHOPIFY_SESSION_TOKEN_2.toString(
            16
        )}")
    }

    companion object {
        private const val SHOPIFY_SESSION_TOKEN_1 = 3_164_773_023L
        private const val SHOPIFY_SESSION_TOKEN_2 = 1_689_864_296
    }
}
