/*
 * Posts one analytics event, tagged with the module name and the "android" platform, to the event
 * endpoint as soon as an instance is built, ignoring the reply.
 */
package app.permission

import android.content.Context
import app.analytics.ApiConstants
import app.analytics.ApiRequest
import java.util.HashMap

class AnalyticsEventSender(private val context: Context, moduleName:String, eventName:String) {
    init {
        sendEvent(moduleName, eventName)
    }

    private fun sendEvent(moduleName: String, event: String) {
        val params: HashMap<String, String> = HashMap()
        params["event_category"] = moduleName
        params["event"] = event
        params["app"] = "android"

        ApiRequest(context, params, 1009, ApiConstants.eventUrl, false, "POST") { _, _ ->

        }
    }
}
