package com.evdedor.API

import android.content.Context
import app.analytics.ApiConstants
import app.analytics.ApiRequest
import org.json.JSONObject

/**
 * Registers this device for the signed-in user. The server answers a status (200 registered, 201
 * the account is in use on another device, 202 the data conflicts), a message and data (the other
 * users' ids); an answer that is not JSON reports status 0.
 */
class DeviceRegistrationRequest(context: Context, deviceId: String, userId: String, deviceToken: String, isActive: String,
                                isLoader: Boolean, private val listener: DeviceRegistrationListener) {

    init {
        val params = HashMap<String, String>()
        params["device_id"] = deviceId
        params["user_id"] = userId
        params["device_token"] = deviceToken
        params["is_active"] = isActive
        ApiRequest(context, params, 1000, ApiConstants.deviceTokenUrl, isLoader, "POST") { response, _ ->
            try {
                val json = JSONObject(response)
                listener.onRegistrationResult(json.optInt("status"), json.optString("message"), json.optString("data"))
            } catch (e: Exception) {
                listener.onRegistrationResult(0, "", "")
            }
        }
    }

    interface DeviceRegistrationListener {
        fun onRegistrationResult(status: Int, message: String, data: String)
    }
}
