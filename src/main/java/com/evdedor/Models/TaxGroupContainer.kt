/*
 * Gson-mapped holder that pairs a string-keyed map of TaxGroup entries with overall tax_amount and
 * tax_on_amount totals.
 */
package com.evdedor.Models

import com.google.gson.annotations.SerializedName

data class TaxGroupContainer(

    @SerializedName("group")
    var group: Map<String, TaxGroup> = emptyMap(),

    @SerializedName("tax_amount")
    var taxAmount: Double = 0.0,

    @SerializedName("tax_on_amount")
    var taxOnAmount: Double = 0.0
)
