/*
 * Gson-mapped tax group; all three fields have defaults, so Kotlin adds a no-argument constructor
 * and missing JSON keys leave zeros.
 */
package com.evdedor.Models

import com.google.gson.annotations.SerializedName

data class TaxGroup(

    @SerializedName("taxOnType")
    var taxOnType: Int = 0,

    @SerializedName("tax_amount")
    var taxAmount: Double = 0.0,

    @SerializedName("tax_on_amount")
    var taxOnAmount: Double = 0.0) {
}
