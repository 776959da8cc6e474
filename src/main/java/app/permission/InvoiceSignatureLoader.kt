/*
 * Fetches a signature URL for one invoice: the main constructor stores the context, preferences
 * and callback, then at once posts the invoice key, company id and module id to the signature
 * endpoint. When the reply arrives, onSignatureResponse extracts data.main_url and passes it to
 * SignatureCallback, or passes an empty string when a field is missing or the reply cannot be
 * parsed.
 */
package app.permission

import android.content.Context
import android.content.SharedPreferences
import app.analytics.ApiConstants
import app.analytics.ApiRequest
import constants.AppConstants
import org.json.JSONObject

class InvoiceSignatureLoader {
    lateinit var context: Context
    lateinit var preferences: SharedPreferences
    private lateinit var signatureURL: String
    lateinit var response: SignatureCallback
    /**
     * Use this constructor rather than the no-argument one: requestSignature reads the lateinit
     * preferences and context, and onSignatureResponse reads response.
     */
    constructor(context: Context, isFromSettings: Boolean,
                invoicePk:String, moduleId:String, response: SignatureCallback) : this() {
        this.preferences = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        this.context = context
        this.response = response
        requestSignature(isFromSettings, invoicePk, moduleId)
    }
    constructor()

    fun requestSignature(isFromSettings: Boolean, invoicePk:String, moduleId:String) {
        // Reset on each request so that a reply without main_url reports "" instead of a URL left
        // over from an earlier request.
        signatureURL = ""
        val hashMap: HashMap<String, String> = HashMap()
        hashMap["id"] = invoicePk
        // Falls back to company id "1" when the preference was never stored.
        hashMap["c_id"] = preferences.getString(AppConstants.companyIdKey, "1").toString()
        hashMap["module"] = moduleId

        ApiRequest(context, hashMap, 244, ApiConstants.SIGNATURE_URL, isFromSettings, "POST"){result, requestCode ->
            onSignatureResponse(result, requestCode)
        }
    }
    private fun onSignatureResponse(result: String, requestCode: Int) {
        if (result != "") {
            try {
                val jsonObject = JSONObject(result)
                if (jsonObject.has("status")) {
                    val status=jsonObject.getInt("status")
                    if (status == 200) {
                        if (jsonObject.has("data")) {
                            // If data is not a JSON object, the cast throws, and the catch below
                            // leaves signatureURL empty.
                            if((jsonObject.get("data") as JSONObject)
                                    .has("main_url")){
                                signatureURL=(jsonObject.get("data") as JSONObject).getString("main_url")
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Reached for empty, malformed and successful replies alike, so the caller gets either the
        // URL or an empty string.
        this.response.onUrlReceived(signatureURL)
    }
    interface SignatureCallback {
        fun onUrlReceived(signatureUrl: String)
    }
}
