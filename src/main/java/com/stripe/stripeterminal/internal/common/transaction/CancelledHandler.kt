/*
 * Stops whatever reader work was running when a transaction is cancelled, chosen by the state
 * being left, and then always moves to the empty state. The reader controller stops reader
 * operations, the installer stops update installs, and the discovery controller stops discovery.
 */
package com.stripe.stripeterminal.internal.common.transaction

import com.stripe.core.hardware.DiscoveryController
import com.stripe.core.hardware.ReaderController
import com.stripe.core.readerupdate.UpdateInstaller

internal class CancelledHandler(
    private val discoveryController: DiscoveryController,
    private val readerController: ReaderController,
    private val updateInstaller: UpdateInstaller
) : TransactionStateHandler() {
    override fun onEnter(data: ApplicationData?, state: TransactionState) {
        if (state == TransactionState.TIPPING_SELECTION) {
            // Tipping selection is handled only here, so the general reader cancel below does not
            // also run for it.
            readerController.stopTippingSelection()
        } else if (state !in listOf(
                TransactionState.REMOVE,
                TransactionState.DISCOVER,
                TransactionState.CONNECT,
                TransactionState.DISCONNECT,
                TransactionState.READER_INFO,
                TransactionState.CHECK_FOR_UPDATE,
                TransactionState.INSTALL_UPDATES,
                TransactionState.START_SESSION,
            )
        ) {
            // Every state outside the connection, update, session and removal group cancels the
            // reader operation.
            readerController.cancel()
        } else if (state == TransactionState.INSTALL_UPDATES) {
            // If a reader update is in progress, attempt to cancel it
            updateInstaller.cancel()
        }
        // This check is separate from the branch above. For example, leaving CONNECT skips the
        // reader cancel but still stops discovery.
        if (state in listOf(
                TransactionState.DISCOVER,
                TransactionState.CONNECT,
                TransactionState.DISCONNECT,
                TransactionState.READER_INFO
            )
        ) {
            // Stop discovering if we need to
            discoveryController.stopDiscover()
        }
        // This runs for every previous state, including ones where nothing was cancelled, such as
        // START_SESSION.
        transitionTo(
            TransactionState.EMPTY,
            "Transaction cancelled"
        )
    }
}
