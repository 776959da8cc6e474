package com.stripe.stripeterminal.internal.common.transaction

import com.stripe.core.hardware.ReaderController
import com.stripe.core.hardware.emv.CardStatus
import com.stripe.core.transaction.ChargeAttempt

internal class CollectHandler(
    private val readerController: ReaderController
) : TransactionStateHandler() {

    override fun onApplicationDataUpdate(data: ApplicationData, previous: ApplicationData?) {
        // Branch order matters: contact card status wins over an error, and an error wins over a
        // reported payment. Every branch goes to PAYMENT_PROCESSING, with only the reason
        // differing.
        when {
            /**
             * CARD_PROCESSING indicates a contact card insertion has been reported
             * - As soon as we see this, move to the next state
             */
            data.cardStatus == CardStatus.CARD_PROCESSING -> {
                transitionTo(TransactionState.PAYMENT_PROCESSING, "Contact")
            }
            /**
             * CARD_NOT_WORKING indicates a contact card insertion was detected, but failed
             * - Transition to next state so our payment can be cancelled
             */
            data.cardStatus == CardStatus.CARD_NOT_WORKING -> {
                // A bad insert still moves forward so the next state can cancel the payment
                // instead of staying stuck in collect.
                transitionTo(TransactionState.PAYMENT_PROCESSING, "Contact - bad insert")
            }
            /**
             * If the error has been populated, then there was an error during the chargeAttempt
             * - Go through the next state to allow proper cleanup
             */
            data.summary?.error != null -> {
                transitionTo(TransactionState.PAYMENT_PROCESSING, "Transaction error")
            }
            /**
             * If the summary returns back with a payment, we can conclude the
             * card has been tapped or swiped
             */
            data.summary?.hasPayment == true -> {
                transitionTo(
                    TransactionState.PAYMENT_PROCESSING,
                    "Magstripe or contactless"
                )
            }
        }
    }

    /**
     * The reader is enabled on entry unless this is an extended attempt, where re-enabling is
     * skipped. With no data or no reader configuration, nothing is enabled.
     */
    override fun onEnter(data: ApplicationData?, state: TransactionState) {
        val chargeAttempt = data?.summary?.chargeAttempt
        if (chargeAttempt !is ChargeAttempt.ExtendedAttempt && data != null) {
            data.summary?.readerConfiguration?.let {
                readerController.enable(it)
            }
        }
    }
}
