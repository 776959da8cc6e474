/*
 * Builds a list of ParcelableSettingsDetail from the settings that SyncDataService returns for a
 * key and purpose. On any exception it returns an empty list.
 */
package com.evdedor.classes

import android.app.Activity
import app.db.SyncDataService

class SettingsLoader {

    /**
     * Replaced with a new list on each call, so a list returned earlier is not changed by later
     * calls.
     */
    private var items: ArrayList<ParcelableSettingsDetail> = ArrayList()

    fun loadSettings(activity: Activity?, key: Int, purpose: String?): ArrayList<ParcelableSettingsDetail> {
        try {
            items = ArrayList()
            val syncService = SyncDataService(activity)
            syncService.ensureInitialized()
            // A null result makes !! throw, and the catch below then leaves the list empty.
            val list = syncService.getSettings(key, purpose)!!
            // Null type, userValue and settingsFor become 0, and the two fixed arguments are
            // always 0.
            items = ArrayList(list.map { s ->
                ParcelableSettingsDetail(
                    s.settingKey, s.type ?: 0, s.userValue ?: 0,
                    s.settingsFor ?: 0, s.settingsToCompany, 0, 0, s.extra1
                )
            })
        } catch (_: Exception) { /* on failure the list stays empty */ }
        return items
    }
}
