/*
 * Ignores the response code and message, and restarts fetching from the saved last sync date or a
 * fixed default.
 */
package com.evdedor.classes

import app.permission.PermissionSync

class LastSyncDateCallback(
    private val sync: WorkerManagerSync
) : PermissionSync.ResponseCallback {

    override fun onResponseResult(resultCode: Int, message: String) {

        val lastSyncDate = sync.getSyncPreferences()
            .getString("last_sync_date", "1970-01-01 04:30:00")!!

        sync.fetchFromDate(0, lastSyncDate)
    }
}
