/*
 * Holds a named payment line whose amount is kept as text, not a number.
 */
package com.evdedor.Models

data class PaymentDetailModel(
    val name:String,
    val amount:String
)
