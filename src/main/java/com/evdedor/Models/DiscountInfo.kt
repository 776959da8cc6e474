/*
 * Gson-mapped record of ten string fields, each bound by @SerializedName to a JSON key, so
 * renaming a property leaves the key it reads unchanged.
 */
package com.evdedor.Models

import com.google.gson.annotations.SerializedName

data class DiscountInfo(
    @SerializedName("uniqueidentifier")
    val uniqueidentifier: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("value")
    val value: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("discounttocompany")
    val discountToCompany: String,
    @SerializedName("extra1")
    val extra1: String,
    @SerializedName("extra2")
    val extra2: String,
    @SerializedName("extra3")
    val extra3: String,
    @SerializedName("is_delete")
    val is_delete: String,
    @SerializedName("user_id")
    val user_id: String
) {
    /**
     * These functions return stored fields under other names, such as extra1 for the description;
     * Gson maps fields, not these functions.
     */
    fun getCompanyId() = discountToCompany
    fun getDescription() = extra1
    fun getDiscountId() = uniqueidentifier
    fun getStatus() = is_delete
}
