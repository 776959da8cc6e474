/*
 * Singleton test that returns true only for the CARD_REMOVED reader event.
 */
package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.core.hardware.status.ReaderEvent

internal object CardRemovedPredicate : (ReaderEvent) -> Boolean {
    override fun invoke(p1: ReaderEvent) = p1 == ReaderEvent.CARD_REMOVED
}
