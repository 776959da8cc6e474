/*
 * Holds one invoice's payment figures, with fixed identifiers and name but changeable amounts and
 * currency fields; as a Serializable data class, its equality and copy cover every field.
 */
package com.evdedor.Models

import java.io.Serializable

data class PaymentInvoiceModel(
    val invoicePk: String,
    val paymentPk: String,
    val name: String,
    var amount: Double,
    var remainAmount: Double,
    var amountDueLast: Double,
    var depositDue: Double,
    var totalDeposit: Double,
    val lastPaymentAmount: Double,
    var remainAmountWithoutDeposit: Double,
    var currencySymbol : String,
    var currencyCode : String,
    var selectedCurrency : String,
) : Serializable
