package app.backup

import android.app.Activity
import com.evdedor.classes.AllFunction

/**
 * Backs the data up into the backup folder under a dated name (AllFunction.createBackup), as the
 * sync transfer does before the account's data changes hands.
 */
class DataBackupTask(private val activity: Activity, showLoader: Boolean, isFromSync: Boolean) {

    fun execute() {
        AllFunction.createBackup(activity, null)
    }
}
