/*
 * Singleton callback that accepts a transaction result and discards it without effect.
 */
package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.core.hardware.emv.TransactionResult

internal object TransactionResultIgnorer : (TransactionResult.Result) -> Unit {
    override fun invoke(p1: TransactionResult.Result) {}
}
