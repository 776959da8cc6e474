/*
 * Leaves the application selection state as soon as an application data update shows the summary's
 * confirmation is no longer an application selection request. It then goes straight to payment
 * processing.
 */
package com.stripe.stripeterminal.internal.common.transaction

import com.stripe.core.hardware.emv.Confirmation

internal class ApplicationSelectionHandler : TransactionStateHandler() {

    /**
     * A missing summary or confirmation also passes the type check, so it too triggers the
     * transition.
     */
    override fun onApplicationDataUpdate(data: ApplicationData, previous: ApplicationData?) {
        // Once we have completed selection, transition directly to payment processing
        if (data.summary?.confirmation !is Confirmation.ApplicationSelection) {
            transitionTo(
                TransactionState.PAYMENT_PROCESSING,
                "Application selected"
            )
        }
    }
}
