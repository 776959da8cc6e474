/*
 * Holds one payment method record that Gson fills from JSON, matching each property to the key
 * named in its @SerializedName rather than to the property name. Flags such as show_hide,
 * is_online and is_delete stay as Int values and are not turned into Boolean.
 */
package com.evdedor.Models

import com.google.gson.annotations.SerializedName

/**
 * The class has no defaults and no no-arg constructor, so every key is expected in the payload.
 * The trailing comma after is_delete is allowed in Kotlin.
 */
data class PaymentMethodsData(
    @SerializedName("uniqueidentifier")
    val uniqueidentifier: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("notes")
    val notes: String,
    @SerializedName("company_id")
    val company_id: String,
    @SerializedName("image_name")
    val image_name: String,
    @SerializedName("show_hide")
    val show_hide: Int,
    @SerializedName("payment_type")
    val payment_type: Int,
    @SerializedName("is_online")
    val is_online: Int,
    @SerializedName("sort_order")
    val sort_order: Int,
    @SerializedName("extra1")
    val extra1: String,
    @SerializedName("extra2")
    val extra2: String,
    @SerializedName("extra3")
    val extra3: String,
    @SerializedName("user_id")
    val user_id: Int,
    @SerializedName("created_user_id")
    val created_user_id: Int,
    @SerializedName("modificationdate")
    val modificationdate: String,
    @SerializedName("created_date")
    val created_date: String,
    @SerializedName("is_delete")
    val is_delete: Int,
)
