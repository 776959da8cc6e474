package app.backup

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import app.billing.BackgroundTask
import com.evdedor.classes.AllFunction

/**
 * Backs the app's data up off the main thread (MyDialog, before the data moves to the linked
 * users), as the backup screens do: into the folder the user granted for backups, else the app's
 * backup folder. An automatic backup is named like the auto backup ("Auto Backup 14-12-2026"),
 * another one "Backup_14-Dec-2026_09-30-00". With showLoader a wait dialog covers the screen.
 */
class DataBackupTask(
    private val activity: Activity,
    private val showLoader: Boolean,
    private val isAutoBackup: Boolean
) : BackgroundTask<Void, Void, Boolean>() {

    private var progressDialog: ProgressDialog? = null

    override fun onPreExecute() {
        if (showLoader && !activity.isFinishing) progressDialog = ProgressDialog.show(activity, null, null, true, false)
    }

    override fun doInBackground(vararg params: Void?): Boolean {
        val prefs = activity.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        val granted = prefs.getString("FOLDER_PERMISSION_URI", "") ?: ""
        val now = System.currentTimeMillis()
        val name = if (isAutoBackup) prefs.getString("AutoBackupTitle", "Auto Backup") + " " + AllFunction.formatDate(now, "dd-MM-yyyy")
            else "Backup_" + AllFunction.formatDate(now, "dd-MMM-yyyy_HH-mm-ss")
        return AllFunction(activity).createBackup(name, granted.ifEmpty { AllFunction.getBackupFolder(activity) }, "", granted.isNotEmpty())
    }

    override fun onPostExecute(result: Boolean) {
        progressDialog?.takeIf { it.isShowing }?.dismiss()
    }
}
