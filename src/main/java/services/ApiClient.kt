package services

import android.content.Context
import app.analytics.ApiRequest
import app.analytics.PageCallback

/**
 * Sends a request to the app's server (a path under its address, see ApiRequest) and hands the
 * answer and the request code to the callback. With reportErrors off, a failed request ("error")
 * is not handed on; with withUser, the signed-in user's id goes along as "user_id".
 */
class ApiClient(private val context: Context, private val callback: PageCallback, private val reportErrors: Boolean) {

    fun callApi(params: Map<String?, String?>, requestCode: Int, url: String, showLoader: Boolean, method: String, withUser: Boolean) {
        val fields = HashMap<String, String>()
        params.forEach { (key, value) -> if (key != null) fields[key] = value ?: "" }
        if (withUser) {
            val prefs = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
            fields["user_id"] = prefs.getString("current_user_id", "") ?: ""
        }
        ApiRequest(context) { response, code ->
            if (reportErrors || response != ApiRequest.ERROR) callback.onResult(response, code)
        }.sendRequest(fields, requestCode, url, showLoader, method)
    }
}
