package com.stripe.stripeterminal.internal.common.transaction

import com.stripe.core.hardware.DiscoveryController

internal class DiscoveryHandler(
    private val discoveryController: DiscoveryController
) : TransactionStateHandler() {

    /**
     * Discovery starts only from EMPTY and only when both reader classes and connection type are
     * known; otherwise the handler waits with no transition.
     */
    override fun onEnter(data: ApplicationData?, state: TransactionState) {
        if (state == TransactionState.EMPTY) {
            val readerClass = data?.connectionSummary?.readerClasses
            val connectionType = data?.connectionSummary?.connectionType

            if (readerClass != null && connectionType != null) {
                // Since we have an actual set of device types to discover,
                // we can move forward with discovery
                discoveryController.discover(readerClass, connectionType)
            }
        }
    }
}
