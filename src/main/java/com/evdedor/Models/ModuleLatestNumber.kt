/*
 * Gson maps the JSON keys number and date onto these two string fields.
 */
package com.evdedor.Models

import com.google.gson.annotations.SerializedName

data class ModuleLatestNumber(
    @SerializedName("number")
    val latestNumber: String,
    @SerializedName("date")
    val latestNumberDate: String
)
