/*
 * Moves the transaction out of account selection. On each application data update, it goes to
 * payment processing once the summary no longer asks for an account choice.
 */
package com.stripe.stripeterminal.internal.common.transaction

import com.stripe.core.hardware.emv.Confirmation

internal class AccountSelectionHandler : TransactionStateHandler() {

    /**
     * A null summary or confirmation also passes the type check, so it triggers the same
     * transition.
     */
    override fun onApplicationDataUpdate(data: ApplicationData, previous: ApplicationData?) {
        // Once we have completed selection, transition directly to payment processing
        if (data.summary?.confirmation !is Confirmation.AccountSelection) {
            transitionTo(
                TransactionState.PAYMENT_PROCESSING,
                "Account selected"
            )
        }
    }
}
