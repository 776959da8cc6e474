package tasks

import android.app.Activity
import app.db.SyncDataService

/**
 * Prepares a device whose cloud sync is not on yet: its sync history gets one row for every
 * synced module (SyncDataService.getSyncHistory), so that a later first sync knows what to send.
 */
class InitialSyncTask(private val activity: Activity) : app.billing.BackgroundTask<Void, Void, Void>() {
    override fun doInBackground(vararg params: Void?): Void? {
        SyncDataService(activity).getSyncHistory()
        return null
    }
}
