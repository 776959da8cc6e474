/*
 * Fetches settings from the server as soon as it is constructed, merges the general and
 * device-level sections of the reply, writes sync, mail-server, language and default-company
 * values to shared preferences, and reports an outcome string to the caller's callback.
 * Construction triggers requestSettings, and the request's completion lambda runs
 * handleSettingsResponse, so nothing else needs to be called. The callback receives "OldUser" when
 * settings were stored, "newUser" when no settings section was present or default_company is "1",
 * and "error" on an empty, malformed or non-200 reply.
 */
package app.permission

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import app.analytics.ApiConstants
import app.analytics.ApiRequest
import constants.AppConstants
import org.json.JSONObject
import tasks.BackgroundTask
import java.util.HashMap

/**
 * The activity must be non-null because preferences are read from it during construction, and the
 * request starts right away, so the callback must be ready before the constructor returns.
 */
class SettingsLoader(
    private val activity: Activity?,
    shouldShowLoader: Boolean,
    private val callback: SettingsCallback,
) {

    /**
     * Opens the same "MI_Pref" file that UserDetailsLoader uses, so values written here are
     * visible there.
     */
    private val preferences: SharedPreferences = activity!!.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)

    interface SettingsCallback {
        // result is "OldUser", "newUser" or "error"; message holds the stored server key only for
        // storage types 2 and 3 and is empty in every other case.
        fun onSettingsResult(result: String, message: String)
    }

    init {
        // Placed after the preferences initializer, since initializers run in declaration order
        // and the reply handler relies on preferences being set.
        requestSettings(shouldShowLoader)
    }

    private fun requestSettings(shouldShowLoader: Boolean) {
        // Posts an empty parameter map; the outcome is decided from the "status" field of the JSON
        // body, not from the statusCode passed to the handler.
        ApiRequest(activity, HashMap(), 1007, ApiConstants.SETTINGS_URL, shouldShowLoader, "POST") { response, statusCode ->
            handleSettingsResponse(response, statusCode)
        }
    }

    private fun handleSettingsResponse(response: String?, statusCode: Int) {
        // A null or empty body reports "error" without any parsing.
        if (response?.isNotEmpty() == true) {
            try {
                val resObj = JSONObject(response)
                // Only a body whose numeric status is 200 and which carries "data" goes on; a
                // non-numeric status throws and is caught below as "error".
                if (resObj.has("status") && resObj.getInt("status") == 200 && resObj.has("data")) {
                    val dataObject = resObj.getJSONObject("data")

                    // Stays null unless at least one settings section is a JSON object, and that
                    // null is what routes to the "newUser" branch.
                    var settingsObject: JSONObject? = null
                    var serverKey: String? = ""
                    var isDefaultCompany = ""
                    var isLanguage = ""
                    var storageType = ""
                    var mailServerType = ""

                    // General settings give the base values; a missing or empty key leaves the
                    // value as "".
                    if (dataObject.has("general_settings") && dataObject.get("general_settings") is JSONObject) {
                        settingsObject = dataObject.getJSONObject("general_settings")
                        storageType = if (settingsObject.has("StorageType") && settingsObject.getString("StorageType") != "") {
                            settingsObject.getString("StorageType")
                        } else ""
                        mailServerType = if (settingsObject.has("MailServer") && settingsObject.getString("MailServer") != "") {
                            settingsObject.getString("MailServer")
                        } else ""
                        isLanguage = if (settingsObject.has("language") && settingsObject.getString("language") != "") {
                            settingsObject.getString("language")
                        } else ""
                        isDefaultCompany = if (settingsObject.has("default_company") && settingsObject.getString("default_company") != "") {
                            settingsObject.getString("default_company")
                        } else ""
                        if (settingsObject.has("update_setting_date") && settingsObject.getString("update_setting_date") != "") {
                            settingsObject.getString("update_setting_date")
                        }
                        if (settingsObject.has("notification_time") && settingsObject.getString("notification_time") != "") {
                            settingsObject.getString("notification_time")
                        }
                    }

                    // Device settings override the general ones
                    if (dataObject.has("device_settings") && dataObject.get("device_settings") is JSONObject) {
                        // Only non-empty device values replace general ones, so general
                        // StorageType "1" with device StorageType "" keeps "1".
                        settingsObject = dataObject.getJSONObject("device_settings")
                        if (settingsObject.has("StorageType") && settingsObject.getString("StorageType") != "") {
                            storageType = settingsObject.getString("StorageType")
                        }
                        if (settingsObject.has("MailServer") && settingsObject.getString("MailServer") != "") {
                            mailServerType = settingsObject.getString("MailServer")
                        }
                        if (settingsObject.has("language") && settingsObject.getString("language") != "") {
                            isLanguage = settingsObject.getString("language")
                        }
                        if (settingsObject.has("default_company") && settingsObject.getString("default_company") != "") {
                            isDefaultCompany = settingsObject.getString("default_company")
                        }
                        if (settingsObject.has("update_setting_date") && settingsObject.getString("update_setting_date") != "") {
                            settingsObject.getString("update_setting_date")
                        }
                        if (settingsObject.has("notification_time") && settingsObject.getString("notification_time") != "") {
                            settingsObject.getString("notification_time")
                        }
                    }

                    // Even a full settings object takes the "newUser" path when default_company is
                    // "1".
                    if (settingsObject != null && isDefaultCompany != "1") {
                        val editor = preferences.edit()
                        // For one specific package name, the server's StorageType is replaced: a
                        // stored user id other than "" or "0" gives "1", otherwise "0".
                        if (activity?.packageName.equals("com.evdedor.timetracker", true)) {
                            storageType = if (
                                preferences.getString("current_user_id", "") != null &&
                                !preferences.getString("current_user_id", "").equals("", true) &&
                                !preferences.getString("current_user_id", "").equals("0", true)
                            ) "1" else "0"
                        }
                        // Type "0" turns sync off and "1" to "3" turn it on; "2" and "3" also read
                        // a server key from preferences, falling back to a fixed name. Any other
                        // value leaves the stored sync_status unchanged.
                        if (storageType.equals("0", true)) {
                            editor.putBoolean("sync_status", false)
                        } else if (storageType.equals("1", true)) {
                            editor.putBoolean("sync_status", true)
                        } else if (storageType.equals("2", true)) {
                            editor.putBoolean("sync_status", true)
                            serverKey = preferences.getString("iCloudKey", "iCloud")
                        } else if (storageType.equals("3", true)) {
                            editor.putBoolean("sync_status", true)
                            serverKey = preferences.getString("DropBoxHeaderKey", "DropBox")
                        }

                        // Every value other than "0", including "", stores the non-default
                        // mail-server label.
                        if (mailServerType.equals("0", true)) {
                            editor.putString("email_server", "System Default")
                        } else {
                            editor.putString("email_server", "Example Mail Server")
                        }

                        // Matches a full language name or its two-letter code case-insensitively
                        // and stores the code, so "FRENCH" becomes "fr". Khmer maps to "Khmer"
                        // rather than a code, and unknown or empty input falls back to "en".
                        isLanguage = when {
                            isLanguage.equals("English", true) ||
                                    isLanguage.equals("en", true) -> "en"
                            isLanguage.equals("French", true) ||
                                    isLanguage.equals("fr", true) -> "fr"
                            isLanguage.equals("German", true) ||
                                    isLanguage.equals("de", true) -> "de"
                            isLanguage.equals("Italian", true) ||
                                    isLanguage.equals("it", true) -> "it"
                            isLanguage.equals("Spanish", true) ||
                                    isLanguage.equals("es", true) -> "es"
                            isLanguage.equals("Dutch", true) ||
                                    isLanguage.equals("nl", true) -> "nl"
                            isLanguage.equals("Portuguese", true) ||
                                    isLanguage.equals("pt", true) -> "pt"
                            isLanguage.equals("Swedish", true) ||
                                    isLanguage.equals("sv", true) -> "sv"
                            isLanguage.equals("Japanese", true) ||
                                    isLanguage.equals("ja", true) -> "ja"
                            isLanguage.equals("Khmer", true) ||
                                    isLanguage.equals("km", true) -> "Khmer"
                            isLanguage.equals("Hindi", true) ||
                                    isLanguage.equals("hi", true) -> "hi"
                            isLanguage.equals("Gujarati", true) ||
                                    isLanguage.equals("gu", true) -> "gu"
                            else -> "en"
                        }
                        editor.putString("selected_language", isLanguage)
                        // An empty default company leaves any previously stored value in place.
                        if (!isDefaultCompany.equals("", true)) {
                            editor.putString(AppConstants.DEFAULT_COMPANY_KEY, isDefaultCompany)
                        }
                        // apply writes to disk asynchronously, but the in-memory preferences
                        // reflect the changes at once.
                        editor.apply()

                        // Captures the key in a val so the lambda gets a fixed value.
                        val cloudKeyToTransfer = serverKey
                        // Unlike the other branches, this result is delivered through
                        // BackgroundTask rather than called directly.
                        BackgroundTask(activity!!, {
                            callback.onSettingsResult("OldUser", cloudKeyToTransfer ?: "")
                        }, false).execute()
                    } else {
                        // Even without stored settings, a signed-in user (id not "" or "0") gets
                        // the non-default mail-server label before "newUser" is reported.
                        if (preferences.getString("current_user_id", "") != null &&
                            !preferences.getString("current_user_id", "").equals("", true) &&
                            !preferences.getString("current_user_id", "").equals("0", true)
                        ) {
                            val editor = preferences.edit()
                            editor.putString("email_server", "Example Mail Server")
                            editor.apply()
                        }
                        callback.onSettingsResult("newUser", "")
                    }
                } else {
                    callback.onSettingsResult("error", "")
                }
            } catch (e: Exception) {
                // Any JSON parsing or type error is reported the same way as a rejected reply.
                callback.onSettingsResult("error", "")
            }
        } else {
            callback.onSettingsResult("error", "")
        }
    }
}
