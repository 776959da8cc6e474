/*
 * Posts a parameter map to the notification endpoint as soon as an instance is built through the
 * secondary constructor; the reply is ignored, and the stored callback interface declares no
 * methods.
 */
package com.evdedor.API

import android.content.Context
import android.content.SharedPreferences
import app.analytics.ApiConstants
import app.analytics.ApiRequest as WebServiceRequest

class ApiRequest() {
    lateinit var preferences: SharedPreferences
    lateinit var context: Context
    lateinit var response: ApiCallback

    /**
     * Fields are set before sendRequest because it reads context; an instance from the bare
     * ApiRequest() constructor has neither field set.
     */
    constructor(context: Context, hashMap: HashMap<String, String>, response: ApiCallback) : this() {
        preferences = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        this.context = context
        this.response = response
        sendRequest(hashMap)
    }

    fun sendRequest(hashMap: HashMap<String, String>) {
        // The result of this request is not used
        WebServiceRequest(context, hashMap, 234, ApiConstants.NOTIFICATION_API, false, "POST") { _, _ ->

        }
    }

    interface ApiCallback {
    }
}
