/*
 * Turns the reader's encrypt-data callback into a signed-data result for the SignedDataListener.
 * All other controller callbacks are left to the BbposControllerListener base, which gets the
 * dependencies passed through the constructor. A successful result carrying both ksn and mac
 * becomes a SignedData. Any other outcome is reported as null, so each callback makes exactly one
 * handleSignedData call.
 */
package com.stripe.core.bbpos.hardware

import android.util.Base64
import com.stripe.core.bbpos.hardware.discovery.BbposBluetoothDiscoveryFilter
import com.stripe.core.bytearray.Extensions.hexStringToByteArray
import com.stripe.core.hardware.ReaderEncryptionController
import com.stripe.core.hardware.emv.ConfigurationListener
import com.stripe.core.hardware.management.SignedDataListener
import com.stripe.core.hardware.status.ReaderStatusListener
import com.stripe.core.stripeterminal.log.Log

internal class BbposManagementListener(
    readerStatusListener: ReaderStatusListener,
    configurationListener: ConfigurationListener,
    private val signedDataListener: SignedDataListener,
    bbposReaderInfoFactory: BbposReaderInfoFactory,
    discoveryFilter: BbposBluetoothDiscoveryFilter
) : BbposControllerListener(readerStatusListener, configurationListener, bbposReaderInfoFactory, discoveryFilter) {
    companion object {
        private val LOGGER = Log.getLogger(BbposManagementListener::class.java)
    }

    override fun onReturnEncryptDataResult(boolSuccess: Boolean, data: Map<String, String>) {
        LOGGER.d("onReturnEncryptDataResult $boolSuccess")
        if (boolSuccess) {
            // Both keys are required; a success that is missing either one is handled the same way
            // as a failure.
            val ksn = data["ksn"]
            val mac = data["mac"]
            if (mac != null && ksn != null) {
                LOGGER.d("Valid Signature Response data: $data")
                // The mac arrives as hex text and is converted to bytes, then Base64-encoded with
                // NO_WRAP so the signature has no line breaks; the encryption method is always
                // reported as UNKNOWN.
                signedDataListener.handleSignedData(
                    SignedDataListener.SignedData(
                        ksn = ksn,
                        signature = Base64.encodeToString(mac.hexStringToByteArray(), Base64.NO_WRAP),
                        encryptionMethod = ReaderEncryptionController.EncryptionMethod.UNKNOWN
                    )
                )
            } else {
                LOGGER.d("Invalid Signature Response $data")
                signedDataListener.handleSignedData(null)
            }
        } else {
            LOGGER.d("Signing Failed $data")
            signedDataListener.handleSignedData(null)
        }
    }
}
