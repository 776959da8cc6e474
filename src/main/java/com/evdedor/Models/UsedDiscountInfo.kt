/*
 * Maps one used-discount record from JSON through Gson with every field kept as a String, and its
 * getters expose some fields under other names.
 */
package com.evdedor.Models

import com.google.gson.annotations.SerializedName

data class UsedDiscountInfo(
    @SerializedName("uniqueidentifier")
    val uniqueidentifier: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("value")
    val value: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("useddiscounttocompany")
    val discountToCompany: String,
    @SerializedName("useddiscounttodiscount")
    val usedDiscountToDiscount: String,
    @SerializedName("categoryid")
    val categoryId: String,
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
     * This returns the raw value string, so callers must parse any number themselves.
     */
    fun getAmount() = value
    fun getCompanyId() = discountToCompany
    fun getDiscountId() = usedDiscountToDiscount
    /**
     * The parent id comes from the categoryid JSON field.
     */
    fun getParentId() = categoryId
    fun getParentType() = type
    /**
     * The status is the raw is_delete string, not a boolean.
     */
    fun getStatus() = is_delete
    fun getUsedDiscountId() = uniqueidentifier
}
