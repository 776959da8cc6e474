/*
 * Pairs a non-null total with a non-null currency string.
 */
package com.evdedor.db.model.additional

data class PaymentTotalSelectedCurrancy(
    val total: Double,
    val selectedcurrency: String
)
