package com.evdedor.API

import android.content.Context
import app.analytics.ApiConstants
import app.analytics.ApiRequest
import org.json.JSONObject

/**
 * Tells the server that this account's data now syncs (sync status on), after the login turned
 * sync on; the listener gets the server's message ("" when it sent none).
 */
class LinkAccountRequest(context: Context, isLoader: Boolean, private val listener: LinkAccountListener) {

    init {
        val params = HashMap<String, String>()
        params["sync_status"] = "1"
        ApiRequest(context, params, 1000, ApiConstants.SYNC_STATUS_URL, isLoader, "POST") { response, _ ->
            listener.onLinkAccountResult(try { JSONObject(response).optString("message") } catch (e: Exception) { "" })
        }
    }

    interface LinkAccountListener {
        fun onLinkAccountResult(message: String)
    }
}
