/*
 * Holds one recent-activity record that Gson fills by matching each annotated JSON key to its
 * property. Every property has an initializer, so the class has a no-arg constructor, and a key
 * missing from the payload leaves that property at 0 or "".
 */
package com.evdedor.Models

import com.google.gson.annotations.SerializedName

class RecentActivityInfo {

    @SerializedName("created_user_id")
    var createdUserId: Int= 0

    @SerializedName("is_delete")
    var isDelete : Int= 0

    @SerializedName("user_id")
    var userId : Int= 0

    @SerializedName("uniqueidentifier")
    var uniqueIdentifier : String= ""

    @SerializedName("company_id")
    var companyId : String= ""

    /**
     * The Kotlin name differs from the JSON key, so only the annotation links them.
     */
    @SerializedName("action_uniqueidentifier")
    var actionUniqueidentifier : String= ""

    @SerializedName("module")
    var module : String= ""

    @SerializedName("operation")
    var operation : String= ""

    @SerializedName("name")
    var name : String= ""

    @SerializedName("people_id")
    var peopleId : String= ""

    @SerializedName("extra1")
    var extra1 : String= ""

    @SerializedName("extra2")
    var extra2 : String= ""

    @SerializedName("extra3")
    var extra3 : String= ""

    @SerializedName("info")
    var info : String= ""

    /**
     * device_id is a key this class reads but RecentActivityDetail has no matching field.
     */
    @SerializedName("device_id")
    var deviceId : String= ""

    @SerializedName("created_date")
    var createdDate : String= ""

    @SerializedName("modificationdate")
    var modificationDate : String= ""

    @SerializedName("service_type")
    var serviceType : String= ""
}
