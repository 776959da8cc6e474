/*
 * Maps a response with an integer status and a data array that Gson reads into Permission entries.
 */
package com.evdedor.Models

import com.google.gson.annotations.SerializedName

data class UserPermission(
    @SerializedName("status")
    val status: Int,

    @SerializedName("data")
    val permissionList: ArrayList<Permission>
)
