/*
 * Asks the server for sync status with an empty POST and hands back two flags, moon_sync and
 * invited_data, both defaulting to "0". When the reply contains last_sync_date, it is converted to
 * milliseconds and stored under "last_sync" before the callback runs.
 */
package app.permission

import android.content.Context
import android.content.SharedPreferences
import app.analytics.ApiConstants
import app.analytics.ApiRequest
import com.evdedor.classes.AllFunction
import org.json.JSONException
import org.json.JSONObject

class SyncRequester(
    private val context: Context?,
    isFromSettings: Boolean,
    private val responses: SyncCallback
) {

    /**
     * Set before the init block runs, because property initialisers run in declaration order;
     * context must be non-null here, or construction throws.
     */
    private val preferences: SharedPreferences =
        context!!.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)

    init {
        sendRequest(isFromSettings)
    }

    private fun sendRequest(isFromSettings: Boolean) {
        ApiRequest(
            context,
            HashMap(),
            1000,
            ApiConstants.SYNC_STATUS_URL,
            isFromSettings,
            "POST") { result, requestCode ->
            onSyncResponse(result, requestCode)
        }
    }

    private fun onSyncResponse(result: String, requestCode: Int) {
        var invitedData = "0"
        var moonSync = "0"

        try {
            val jsonObject = JSONObject(result)

            // Compared as a string, so both a numeric 200 and the string "200" pass.
            if (jsonObject.has("status") &&
                jsonObject.getString("status")
                    .equals("200", ignoreCase = true)
            ) {

                // A success reply without a data object throws here, and the catch leads to the
                // "0" defaults being reported.
                val dataObject = jsonObject.getJSONObject("data")

                moonSync = if (dataObject.has("moon_sync"))
                    dataObject.getString("moon_sync")
                else
                    "0"

                if (dataObject.has("invited_data"))
                    invitedData = dataObject.getString("invited_data")

                if (dataObject.has("last_sync_date")) {
                    val edit = preferences.edit()
                    // Written with apply, which updates the in-memory preferences at once, so the
                    // callback below can already read the new last_sync.
                    val lastSyncDate = AllFunction.getMillisFromDate(dataObject.getString("last_sync_date"))
                    edit.putLong("last_sync", lastSyncDate).apply()
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        responses.onSyncResult(moonSync, invitedData)
    }
    interface SyncCallback {
        fun onSyncResult(moonSync: String, invitedData: String)
    }
}
