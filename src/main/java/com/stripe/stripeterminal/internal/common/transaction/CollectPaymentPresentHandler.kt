package com.stripe.stripeterminal.internal.common.transaction

import com.stripe.core.hardware.ReaderController
import com.stripe.core.transaction.ChargeAttempt

internal class CollectPaymentPresentHandler(
    private val readerController: ReaderController
) : TransactionStateHandler() {

    /**
     * A completed attempt shows the summary, and an extended attempt loops back to COLLECT; any
     * other update keeps this state.
     */
    override fun onApplicationDataUpdate(data: ApplicationData, previous: ApplicationData?) {
        when {
            /**
             * If the summary has been populated with a completed chargeAttempt, payment processing has completed
             * - Transition to CHARGE_ATTEMPT_SUMMARY
             */
            data.summary?.chargeAttempt is ChargeAttempt.CompletedAttempt -> {
                transitionTo(
                    TransactionState.CHARGE_ATTEMPT_SUMMARY,
                    "Showing charge attempt summary"
                )
            }
            /**
             * We are in the middle of collecting a payment - collect again
             */
            data.summary?.chargeAttempt is ChargeAttempt.ExtendedAttempt -> {
                transitionTo(
                    TransactionState.COLLECT,
                    "Re-attempting collect"
                )
            }
        }
    }

    /**
     * Entered from anywhere but PAYMENT_COMPLETE, the reader is disabled so it stops taking cards
     * while the result is pending.
     */
    override fun onEnter(data: ApplicationData?, state: TransactionState) {
        // Disable the reader unless the payment has completed
        if (state != TransactionState.PAYMENT_COMPLETE) {
            readerController.disable()
        }
    }
}
