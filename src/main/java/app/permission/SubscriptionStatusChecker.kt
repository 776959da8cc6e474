/*
 * Posts a status request with no parameters as soon as an instance is built, and calls onComplete
 * whenever the response handler runs, whatever the reply. Only a JSON reply whose status is 200
 * first runs AllFunction.handleStatusSuccess.
 */
package app.permission

import android.content.Context
import com.evdedor.classes.AllFunction
import org.json.JSONObject
import app.analytics.ApiConstants
import app.analytics.ApiRequest
import java.util.HashMap

class SubscriptionStatusChecker(activity: Context, isLoader: Boolean, callBack: StatusCallback) {
    private val context = activity
    private val callback = callBack

    init {
        sendStatusRequest(isLoader)
    }

    private fun sendStatusRequest(isLoader: Boolean) {
        val params: HashMap<String, String> = HashMap()

        // The status code argument is ignored; only the body's status field matters.
        ApiRequest(context, params, 1000, ApiConstants.statusUrl, isLoader, "POST") { response, _ ->
            try {
                val jsonObject = JSONObject(response)
                if (jsonObject.has("status")) {
                    if (jsonObject.getInt("status") == 200) {
                        // Runs before onComplete, so the callback fires only after it returns.
                        AllFunction.handleStatusSuccess()
                        // A response that is not valid JSON throws, and the catch still calls
                        // onComplete, so callers always get it.
                        callback.onComplete()
                    } else {
                        callback.onComplete()
                    }
                } else {
                    callback.onComplete()
                }
            } catch (e: Exception) {
                callback.onComplete()
            }
        }
    }

    interface StatusCallback {
        fun onComplete()
    }
}
