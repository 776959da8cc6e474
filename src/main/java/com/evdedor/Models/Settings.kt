/*
 * Holds one setting as a string key with an integer user value, tied to a user and a company; each
 * SerializedName maps a field to its JSON key for Gson.
 */
package com.evdedor.Models

import com.google.gson.annotations.SerializedName

class Settings (

    @SerializedName("user_id")
    var user_id: String,

    @SerializedName("company_id")
    var company_id: String,

    @SerializedName("setting_key")
    @JvmField
    var setting_key: String,

    @JvmField
    var pdfKey: String,

    @SerializedName("user_value")
    @JvmField
    var user_value: Int,

    @SerializedName("settings_for")
    var settings_for: Int,

    @SerializedName("sync_date")
    var syncDate: String,

    @SerializedName("type")
    var type: Int,

    @SerializedName("modificationdate")
    var modificationdate: String,

    @SerializedName("extra1")
    var extra1: String,

    @SerializedName("extra2")
    var extra2: String,

    @SerializedName("extra3")
    var extra3: String,

    @SerializedName("is_delete")
    var is_delete: String) {

    /**
     * Declared in the body, so it is not a constructor argument and starts false.
     */
    var isComingFromReset = false
}
