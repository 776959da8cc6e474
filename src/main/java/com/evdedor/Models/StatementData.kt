/*
 * Serializable statement line with an entry time as a Long, a message, currency details and a
 * status; amount, paid and balance default to 0.0.
 */
package com.evdedor.Models

import java.io.Serializable

class StatementData(
    var entryDate: Long,
    var msg: String,
    var currencySymbol: String,
    var currencyCode: String,
    var selectedCurrency: String,
    var amount: Double = 0.0,
    var paid: Double = 0.0,
    var balance: Double = 0.0,
    var status: String,
    var paymentType: String) : Serializable{

}
