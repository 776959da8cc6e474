/*
 * Drives the reader connection step. On entry from the empty state, it asks the reader controller
 * to connect to the device in the connection summary. It then follows connection state updates to
 * either reader info or disconnect.
 */
package com.stripe.stripeterminal.internal.common.transaction

import com.stripe.core.hardware.ReaderController
import com.stripe.core.readerconnection.ConnectionState

internal class ConnectHandler(
    private val readerController: ReaderController
) : TransactionStateHandler() {

    override fun onApplicationDataUpdate(data: ApplicationData, previous: ApplicationData?) {
        // Any other connection state, including a null summary, leaves the handler in place to
        // wait for a later update.
        when {
            /**
             * We have started fetching information from the reader and transition to appropriate state
             */
            data.connectionSummary?.state == ConnectionState.FETCHING_INFO -> {
                transitionTo(TransactionState.READER_INFO)
            }
            /**
             * The reader is disconnecting.
             */
            data.connectionSummary?.state == ConnectionState.DISCONNECTING -> {
                transitionTo(TransactionState.DISCONNECT)
            }
        }
    }

    override fun onEnter(data: ApplicationData?, state: TransactionState) {
        // Entry from any other state does not start a connection, and a null summary or device
        // also skips the call.
        if (state == TransactionState.EMPTY) {
            data?.connectionSummary?.device?.let {
                readerController.connect(it)
            }
        }
    }
}
