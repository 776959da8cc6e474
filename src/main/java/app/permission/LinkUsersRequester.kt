/*
 * Sends a request to link a set of users and shows the server's answer in an alert dialog. The
 * constructor normalises the incoming id list, gathers the activity, preferences and dialog
 * helper, and sends the POST at once. onLinkResponse parses the reply, picks the message by
 * status, and then signals LinkCompletionCallback. Dialog titles and button labels come from the
 * "AlertKey" and "OkeyKey" preferences, with English defaults.
 */
package app.permission

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.util.Log
import app.analytics.ApiConstants
import app.analytics.ApiRequest
import com.evdedor.classes.AllFunction
import org.json.JSONObject

class LinkUsersRequester {
    private val allFunction: AllFunction
    private val preferences: SharedPreferences
    private val activity: Activity
    /**
     * Notified once handling of the reply is over, after any dialog has been requested.
     */
    private val callBack: LinkCompletionCallback

    /* -------------------- Constructor -------------------- */
    constructor(
        activity: Activity,
        userIDs: String,
        isFromSettings: Boolean,
        callBack: LinkCompletionCallback
    ) {
        // Accepts a list's printed form: "[3, 7, 9]" loses its brackets to become "3, 7, 9", then
        // loses its spaces below to become "3,7,9", which is sent as link_user_ids.
        val employeeIDs = userIDs
            .replace("[", "")
            .replace("]", "")
        // Only literal spaces are removed; tabs and other whitespace stay in the ids.
        val formattedIDs = Regex(" ").replace(employeeIDs, "")
        this.activity = activity
        this.callBack = callBack
        this.allFunction = AllFunction(activity)
        this.preferences = activity.getSharedPreferences(
            "MI_Pref",
            Context.MODE_PRIVATE
        )
        // Called last so that every property the response handler uses is already assigned.
        sendLinkRequest(isFromSettings, formattedIDs)
    }

    /* -------------------- API Request -------------------- */
    private fun sendLinkRequest(isFromSettings: Boolean, formattedEmployeeIDs: String) {
        val params = HashMap<String, String>()
        // The only parameter sent; an empty id string is still posted.
        params["link_user_ids"] = formattedEmployeeIDs

        ApiRequest(
            activity,
            params,
            1000,
            ApiConstants.LINK_USERS_URL,
            isFromSettings,
            "POST"
        ) { response, _ ->
            onLinkResponse(response)
        }
    }

    /* -------------------- API Response -------------------- */
    private fun onLinkResponse(response: String) {
        // An empty reply skips all dialogs and goes straight to the completion callback.
        if (response.isNotEmpty()) {
            try {
                val jsonResponse = JSONObject(response)

                if (jsonResponse.has("status")) {
                    when (jsonResponse.getInt("status")) {

                        200 -> {
                            // A success reply without msg shows nothing.
                            if (jsonResponse.has("msg")) {
                                allFunction.showAlertDialog(
                                    activity,
                                    preferences.getString("AlertKey", "Alert"),
                                    jsonResponse.getString("msg"),
                                    preferences.getString("OkeyKey", "OK"),
                                    "no",
                                    false,
                                    false,
                                    "no",
                                    DialogInterface.OnClickListener { dialogInterface, _ ->
                                        dialogInterface.cancel()
                                    },
                                    null,
                                    null,
                                    false
                                )
                            }
                        }

                        // Unlike 200, status 201 shows a dialog even without msg, because
                        // optString yields an empty string for a missing key.
                        201 -> {
                            allFunction.showAlertDialog(
                                activity,
                                preferences.getString("AlertKey", "Alert"),
                                jsonResponse.optString("msg"),
                                preferences.getString("OkeyKey", "OK"),
                                "no",
                                false,
                                false,
                                "no",
                                DialogInterface.OnClickListener { dialogInterface, _ ->
                                    dialogInterface.cancel()
                                },
                                null,
                                null,
                                false
                            )
                        }

                        else -> {
                            // Any other status behaves like 201: it shows the server's msg, or an
                            // empty message when msg is absent.
                            allFunction.showAlertDialog(
                                activity,
                                preferences.getString("AlertKey", "Alert"),
                                jsonResponse.optString("msg"),
                                preferences.getString("OkeyKey", "OK"),
                                "no",
                                false,
                                false,
                                "no",
                                DialogInterface.OnClickListener { dialogInterface, _ ->
                                    dialogInterface.cancel()
                                },
                                null,
                                null,
                                false
                            )
                        }
                    }
                } else {
                    // A reply with no status field gets a fixed retry message instead of server
                    // text.
                    allFunction.showAlertDialog(
                        activity,
                        preferences.getString("AlertKey", "Alert"),
                        "Please try after sometime",
                        preferences.getString("OkeyKey", "OK"),
                        "no",
                        false,
                        false,
                        "no",
                        DialogInterface.OnClickListener { dialogInterface, _ ->
                            dialogInterface.cancel()
                        },
                        null,
                        null,
                        false
                    )
                }

            } catch (e: Exception) {
                // Parsing failures are only logged; no dialog is shown for them.
                Log.i("MI", e.message!!)
            }
        }

        // Runs after the reply is handled, including an empty reply, so the caller can continue
        // whatever the status was.
        callBack.onComplete()
    }

    /* -------------------- Callback Interface -------------------- */
    interface LinkCompletionCallback {
        fun onComplete()
    }
}
