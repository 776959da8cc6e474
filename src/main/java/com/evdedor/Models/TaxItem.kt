/*
 * Gson-mapped pair of tax_amount and tax_on_amount values, each defaulting to 0.0.
 */
package com.evdedor.Models

import com.google.gson.annotations.SerializedName

data class TaxItem(
    @SerializedName("tax_amount")
    var taxAmount: Double = 0.0,

    @SerializedName("tax_on_amount")
    var taxOnAmount: Double = 0.0
)
