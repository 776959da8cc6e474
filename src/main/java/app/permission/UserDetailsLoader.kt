/*
 * Posts the stored user email to the user-details endpoint and turns the JSON reply into a status
 * code and message for a callback. The secondary constructor fills the three lateinit fields and
 * then sends the request, so an instance made with the empty constructor must have them set before
 * requestUserDetails is called. Status 201 starts GetUserDetailsService and does not invoke the
 * callback. A missing status, a parse failure or an empty reply is reported as HTTP 400.
 */
package app.permission

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import app.analytics.ApiConstants
import app.analytics.ApiRequest
import com.evdedor.Service.GetUserDetailsService
import org.json.JSONObject
import java.net.HttpURLConnection
import java.util.HashMap

class UserDetailsLoader() {

    lateinit var context: Context
    lateinit var preferences: SharedPreferences
    lateinit var response: UserDetailsCallback

    interface UserDetailsCallback {
        fun onUserDetailsResult(status: Int, message: String)
    }

    fun requestUserDetails(shouldShowLoader: Boolean) {
        val map = HashMap<String, String>()
        val email = preferences.getString("current_user_email", "")
        // With no stored email, the default "" is sent.
        map["email"] = email!!
        ApiRequest(context, map, 234, ApiConstants.USER_DETAILS_URL, shouldShowLoader, "POST") { result, statusCode ->
            handleUserDetailsResponse(result, statusCode)
        }
    }

    private fun handleUserDetailsResponse(response: String?, statusCode: Int) {
        if (response != "") {
            try {
                val json = JSONObject(response)
                if (!json.has("status")) {
                    this.response.onUserDetailsResult(HttpURLConnection.HTTP_BAD_REQUEST, "")
                } else {
                    if (json.getInt("status") == 200) {
                        // getString throws if "msg" is absent, which the outer catch turns into
                        // 400.
                        this.response.onUserDetailsResult(json.getInt("status"), json.getString("msg"))
                    } else if (json.getInt("status") == 201) {
                        try {
                            val serviceIntent = Intent(context, GetUserDetailsService::class.java)
                            context.startService(serviceIntent)
                        } catch (ignore: Exception) {
                        }
                    } else {
                        // optString yields "" when "msg" is missing.
                        this.response.onUserDetailsResult(json.getInt("status"), json.optString("msg"))
                    }
                }
            } catch (e: Exception) {
                this.response.onUserDetailsResult(HttpURLConnection.HTTP_BAD_REQUEST, "")
            }
        } else {
            this.response.onUserDetailsResult(HttpURLConnection.HTTP_BAD_REQUEST, "")
        }
    }

    /**
     * preferences and context are assigned before requestUserDetails reads them.
     */
    constructor(context: Context, shouldShowLoader: Boolean, response: UserDetailsCallback) : this() {
        this.preferences = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        this.context = context
        this.response = response
        requestUserDetails(shouldShowLoader)
    }
}
