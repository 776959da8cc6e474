/*
 * Loads settings rows through SyncDataService and wraps each row in a ParcelableSettingsDetail.
 * When filterType is not empty, a second query overlays the note and position of matching entries,
 * matched by setting key.
 */
package com.evdedor.classes

import android.app.Activity
import app.db.SyncDataService

class TableSettingsLoader {
    
    private var settings = ArrayList<ParcelableSettingsDetail>()
    
    fun loadSettings(activity: Activity?,position: IntArray?,type: Int,filterType:String?) : ArrayList<ParcelableSettingsDetail> {
        try {
            settings = ArrayList()

            val syncService = SyncDataService(activity)
            syncService.ensureInitialized()
            val settingsList = syncService.getSettingsDataFiltered(position, type, filterType)
            // A null filterType is not "", so it also runs this query.
            val settingsList1 = if (filterType != "") syncService.getSettingsData(position, type, filterType) else null

            if (settingsList.isNotEmpty()) {
                // A null type, userValue or settingsFor becomes 0.
                settings = ArrayList(settingsList.map { data ->
                    ParcelableSettingsDetail(
                        data.settingKey,
                        data.type ?: 0,
                        data.userValue ?: 0,
                        data.settingsFor ?: 0,
                        data.settingsToCompany,
                        data.count,
                        data.totalcount,
                        data.extra1
                    )
                })

                if (filterType != "") {
                    if (settingsList1 != null && settingsList1.isNotEmpty()) {
                        for (data in settingsList1) {
                            // Only the first entry with that title is updated, and a key absent
                            // from the filtered list is ignored. A later row with the same key
                            // overwrites the note and position set by an earlier one.
                            if (settings.any { it.title == data.settingKey }) {
                                val index = settings.indexOfFirst { it.title == data.settingKey }
                                settings[index].note = data.extra1 ?: ""
                                settings[index].position = data.userValue ?: 0
                            }
                        }
                    }
                }
            }
            
        } catch (e: Exception) {
            // Ignored; the settings loaded so far are returned
        }
        
        return settings
    }
}
