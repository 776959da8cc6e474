package com.stripe.stripeterminal.internal.common.transaction

import com.stripe.core.hardware.emv.CardStatus
import com.stripe.core.hardware.tipping.TipSelectionResult
import com.stripe.core.readerconnection.ConnectionSummary
import com.stripe.core.readerupdate.UpdateSummary
import com.stripe.core.transaction.Summary

/**
 * Snapshot of everything handlers react to. Every field defaults to empty, so a fresh instance
 * means no connection, transaction, update or card.
 */
internal data class ApplicationData(
    // The latest connection summary
    val connectionSummary: ConnectionSummary? = null,

    // The current transaction summary
    val summary: Summary? = null,

    // The current update summary
    val updateSummary: UpdateSummary? = null,

    // The cardStatus variable keeps track of the inserted card's progress
    val cardStatus: CardStatus = CardStatus.NO_CARD,

    val tipSelectionResult: TipSelectionResult? = null
)
