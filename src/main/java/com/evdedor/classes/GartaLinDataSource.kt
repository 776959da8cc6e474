package com.evdedor.classes

import android.content.Context
import app.db.SyncDataService
import constants.AppConstants

/** The document titles stored for the selected company in the selected language (edittitlesinfo). */
class GartaLinDataSource {

    fun getGartaLin(context: Context?): ArrayList<FiveStringParcel> {
        val prefs = context!!.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        val service = SyncDataService(context)
        return ArrayList(service.legacyHelper.getTitles(prefs.getString(AppConstants.COMPANY_ID_KEY, "1"), prefs.getString("selected_language", "en"))
            .map { FiveStringParcel(it[0], it[1], it[2], it[3], it[4]) })
    }
}
