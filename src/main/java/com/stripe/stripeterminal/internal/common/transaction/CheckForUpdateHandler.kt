/*
 * Starts a reader settings read when the update summary shows an update check is underway, and
 * otherwise cancels the transaction.
 */
package com.stripe.stripeterminal.internal.common.transaction

import com.stripe.core.hardware.updates.ReaderConfigurationUpdateController
import com.stripe.core.readerupdate.UpdateState

internal class CheckForUpdateHandler(
    private val readerConfigurationUpdateController: ReaderConfigurationUpdateController
) : TransactionStateHandler() {
    override fun onEnter(data: ApplicationData?, state: TransactionState) {
        val updateState = data?.updateSummary?.state
        // A null data, update summary or state also falls to the else branch and cancels.
        if (updateState == UpdateState.CHECKING_FOR_UPDATE) {
            // Requests two configuration settings by tag. No transition happens here, so this
            // state is left only by a later transition.
            readerConfigurationUpdateController.readSettings(
                listOf(
                    "9F4E",
                    "9F1A"
                )
            )
        } else {
            transitionTo(
                TransactionState.CANCELLED
            )
        }
    }
}
