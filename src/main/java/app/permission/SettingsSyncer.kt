/*
 * Posts the user's stored app settings to the settings endpoint as soon as an instance is built.
 * sendSettings turns each preference into a request parameter, using defaults when a key is
 * missing. The server's msg reaches the callback only when the reply is JSON whose status is 200.
 */
package app.permission

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONObject
import app.analytics.ApiConstants
import app.analytics.ApiRequest
import constants.AppConstants
import java.util.Calendar
import java.util.HashMap
import java.util.TimeZone

class SettingsSyncer(activity: Context, isLoader: Boolean, callBack: SettingsCallback) {
    private val context = activity
    private val callback = callBack
    private val preferences: SharedPreferences = activity.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)

    init {
        sendSettings(isLoader)
    }

    private fun sendSettings(isLoader: Boolean) {
        val params: HashMap<String, String?> = HashMap()
        // Sync on maps to StorageType "1"; a missing key counts as off and sends "0".
        if (preferences.getBoolean("sync_status", false)) {
            params["StorageType"] = "1"
        } else {
            params["StorageType"] = "0"
        }

        // MailServer is "0" for "System Default" in any case or a missing key, and "1" for any
        // other stored value.
        if (preferences.getString("email_server", "System Default").equals(
                "System Default",
                true
            )
        ) {
            params["MailServer"] = "0"
        } else {
            params["MailServer"] = "1"
        }

        // Only the ten listed codes pass through; anything else, including a null value, is sent
        // as "en", e.g. "zh" becomes "en".
        val language = when (preferences.getString("selected_language", "en")) {
            "de" -> "de"
            "es" -> "es"
            "fr" -> "fr"
            "it" -> "it"
            "ja" -> "ja"
            "sv" -> "sv"
            "pt" -> "pt"
            "hi" -> "hi"
            "gu" -> "gu"
            "nl" -> "nl"
            else -> "en"
        }

        params["language"] = language
        // A missing default company is sent as an empty string.
        params["default_company"] = preferences.getString(AppConstants.defaultCompanyKey, "")

        // Current time in epoch milliseconds; the GMT zone does not change timeInMillis, which is
        // the same in every zone.
        val timestamp = "${Calendar.getInstance(TimeZone.getTimeZone("GMT")).timeInMillis}"
        params["notification_time"] = timestamp

        ApiRequest(context, params, 1008, ApiConstants.settingsUrl, isLoader, "POST") { response, statusCode ->
            if (response.isNotEmpty()) {
                try {
                    val jsonObject = JSONObject(response)
                    if (jsonObject.has("status")) {
                        if (jsonObject.getInt("status") == 200) {
                            callback.onSettingsSynced(jsonObject.getString("msg"))
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    interface SettingsCallback {
        fun onSettingsSynced(msg: String)
    }
}
