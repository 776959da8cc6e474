/*
 * Mutable, Serializable balance record; not a data class, so equality is identity.
 */
package com.evdedor.Models

import java.io.Serializable

class BalanceData(var selectedCurrency:String,var symbol:String, var code:String,var balance:Double,var totalAmount:Double, var totalPaid:Double) : Serializable {

}
