/*
 * Pairs a summed total with its currency string; either may be null.
 */
package com.evdedor.db.model.additional

data class PaymentSumCurrency(
    val totalsum: Double?,
    val selectedcurrency: String?
)
