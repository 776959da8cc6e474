package com.stripe.stripeterminal.internal.common.transaction

import com.stripe.core.hardware.ReaderController

internal class DisconnectHandler(
    private val readerController: ReaderController
) : TransactionStateHandler() {

    /**
     * Other source states do not issue a disconnect here. A missing device is silently skipped.
     */
    override fun onEnter(data: ApplicationData?, state: TransactionState) {
        // Coming from the empty, connect or remove state, it's okay to disconnect the device now
        if (state in listOf(TransactionState.EMPTY, TransactionState.CONNECT, TransactionState.REMOVE)) {
            data?.connectionSummary?.device?.let {
                readerController.disconnect(it)
            }
        }
    }
}
