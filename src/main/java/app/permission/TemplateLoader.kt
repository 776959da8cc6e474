/*
 * Downloads templates changed since the last stored update time and returns them as TemplateModel
 * objects. The main constructor saves the context, preferences and callback and posts at once. The
 * reply's data array is decoded element by element with Gson into a fresh list, which is handed to
 * TemplatesCallback; the list is empty when the reply is empty or not a success.
 */
package app.permission

import android.content.Context
import android.content.SharedPreferences
import app.analytics.ApiConstants
import app.analytics.ApiRequest
import app.template.TemplateModel
import com.google.gson.Gson
import com.evdedor.classes.AllFunction
import org.json.JSONArray
import org.json.JSONObject

class TemplateLoader {
    lateinit var context: Context
    lateinit var preferences: SharedPreferences
    private lateinit var templateLists: ArrayList<TemplateModel>
    lateinit var response: TemplatesCallback
    constructor(context: Context, isFromSettings: Boolean, template_id:String, response: TemplatesCallback) : this() {
        this.preferences = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        this.context = context
        this.response = response
        requestTemplates(isFromSettings, template_id)
    }
    constructor()

    fun requestTemplates(isFromSettings: Boolean, template_id:String) {
        // A new list for each request, so results from earlier requests are not mixed in.
        templateLists = ArrayList()
        val hashMap: HashMap<String, String> = HashMap()
        // With no stored last_update_date, the preference yields 0, which getOldDate turns into
        // the date string sent to the server.
        val APILastUpdatedDate=
            AllFunction.getOldDate(preferences.getLong("last_update_date", 0), "UTC")
        hashMap["last_updated_date"] =APILastUpdatedDate
        hashMap["template_id"] =template_id
        ApiRequest(context, hashMap, 244, ApiConstants.TEMPLATE_LIST_URL, isFromSettings, "POST"){result, requestCode ->
            onTemplatesResponse(result, requestCode)
        }
    }
    private fun onTemplatesResponse(result: String, requestCode: Int) {
        if (result != "") {
            try {
                val jsonObject = JSONObject(result)
                if (jsonObject.has("status")) {
                    val status=jsonObject.getInt("status")
                    if (status == 200) {
                        if (jsonObject.has("data")) {
                            // Read through getString, so data may be either a JSON array or a
                            // string holding one; both parse here.
                            val dataArray = JSONArray(jsonObject.getString("data"))

                            val noteArrayLength: Int = dataArray.length()
                            for (i in 0 until noteArrayLength) {
                                val templateModel: TemplateModel = Gson().fromJson(
                                    dataArray.getString(i),
                                    TemplateModel::class.java
                                )

                                // If a later element fails to parse, the catch ends the loop, and
                                // the templates already added are still delivered.
                                templateLists.add(templateModel)

                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        this.response.onTemplatesLoaded(templateLists)
    }
    interface TemplatesCallback {
        fun onTemplatesLoaded(templateLists: ArrayList<TemplateModel>)
    }
}
