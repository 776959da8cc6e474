/*
 * Gson fills tax1 from the JSON key "tax1"; it defaults to an empty map.
 */
package com.evdedor.Models

import com.google.gson.annotations.SerializedName

data class TotalTaxModel(
    @SerializedName("tax1")
    var tax1: Map<String, Any> = mapOf(),
    )
