package com.evdedor.classes

/**
 * One payment as the payment lists and statements read it. PaymentQuery merges the rows that share
 * a number and currency into one record, joining ids, invoice keys and descriptions with commas.
 */
data class PaymentRecord(
    var id: String?,
    var date: String,
    var amount: String?,
    var method: String,
    var paymentType: String,
    var reference: String,
    var number: String,
    var status: String,
    var bank: String,
    var cheque: String,
    var description: String,
    var invoicePks: String,
    var memo: String,
    var currency: String,
    var timestamp: Long = 0L,
    var customer: String = "",
    var projectName: String = ""
)
