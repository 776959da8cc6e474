/*
 * Mutable currency and balance record, Serializable for Java object serialization.
 */
package com.evdedor.Models

import java.io.Serializable

class AmountData(var selectedCurrency:String,var symbol:String, var code:String,var balance:Double, var status:String) : Serializable{

}
