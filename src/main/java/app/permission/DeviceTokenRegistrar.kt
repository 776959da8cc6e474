/*
 * Registers a device token with the server as soon as an instance is built, then calls
 * onTokenRegistered whenever the request's response handler runs, ignoring both the body and the
 * status code.
 */
package app.permission

import android.content.Context
import app.analytics.ApiConstants
import app.analytics.ApiRequest
import java.util.HashMap

/**
 * The isLoader flag goes straight to ApiRequest, and "sandbox" is always sent as "no".
 */
class DeviceTokenRegistrar(context: Context, token: String, isLoader: Boolean, responses: TokenCallback) {
    private val context = context
    private val callback = responses

    init {
        sendDeviceToken(token, isLoader)
    }

    private fun sendDeviceToken(token: String, isLoader: Boolean) {
        val params: HashMap<String, String> = HashMap()
        params["device_token"] = token
        params["sandbox"] = "no"

        ApiRequest(context, params, 1000, ApiConstants.deviceTokenUrl, isLoader, "POST") { _, _ ->
            callback.onTokenRegistered()
        }
    }

    interface TokenCallback {
        fun onTokenRegistered()
    }
}
