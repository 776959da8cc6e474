/*
 * Holds seven read-only nullable strings, amounts and dates included, so any numeric or date use
 * needs parsing first.
 */
package com.evdedor.db.model.additional

data class PaymentCustom(
    val invoiceid: String? = null,
    val total: String? = null,
    val amountPaid: String? = null,
    val dueDate: String? = null,
    val entryDate: String? = null,
    val status: String? = null,
    val type: String? = null,
)
