/*
 * Hosts a small dialog screen with no action bar, which picks its dialog from the "showDialog"
 * extra and then closes itself. For "transferPopUp" it shows a Yes/No alert. Yes runs the
 * link-users request when the network is up, then a product list load, then a backup and finish.
 * No runs the load, backup and finish without the transfer. For "alertBackUpDialog" it shows a
 * BackupConfirmDialog, which onDialogDismissed closes again. While the screen is resumed,
 * "SHOW_PROGRESS" broadcasts drive a sync progress dialog, and a broadcast without syncStatus true
 * closes the screen.
 */
package com.evdedor.Service

import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.backup.DataBackupTask
import app.permission.LinkUsersRequester
import app.permission.ProductListLoader
import com.evdedor.Models.ProductListModel
import app.sync.SyncStorageDialog
import com.evdedor.BackupRestore.BackupConfirmDialog
import com.evdedor.classes.AllFunction
import constants.AppConstants

class MyDialog : AppCompatActivity(), SyncStorageDialog.StorageListener {

    /**
     * Created in onCreate before the dialog branches, which are the only places that dereference
     * it.
     */
    private var allFunction: AllFunction? = null
    /**
     * Stays empty when the extra is absent, so neither branch in onCreate matches and no dialog is
     * opened.
     */
    private var showDialogType: String = ""
    private var message: String = ""
    private var userIds: String = ""
    private var paymentList: String = ""
    /**
     * Set only in the "alertBackUpDialog" branch and kept so onDialogDismissed can dismiss it
     * later.
     */
    private var backupFragment: BackupConfirmDialog? = null
    /**
     * Assigned in onCreate. The receiver reads it, and it is already set by then because
     * registration happens in onResume, which follows onCreate.
     */
    lateinit var preferences: SharedPreferences
    /**
     * Holds the current sync dialog. It is replaced on each non-update broadcast and dismissed
     * when sync ends.
     */
    var progressDialog: ProgressDialog? = null

    // Shows or updates the sync progress dialog and closes the screen when syncing ends
    private val syncReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(
                context: Context,
                intent: Intent,
            ) {
                // Three cases. With syncStatus true and isUpdateSync true, an existing dialog only
                // gets new text, and nothing happens if there is no dialog. With syncStatus true
                // and isUpdateSync false, a fresh dialog is shown. With syncStatus false or
                // missing, the dialog is closed and the screen finishes.
                if (intent.getBooleanExtra("syncStatus", false)) {
                    if (progressDialog != null && intent.getBooleanExtra("isUpdateSync", false)) {
                        // The percent comes from the shared AppConstants.syncProgress, not from
                        // the intent. For example, 40 yields "Syncing...(40%)" with the default
                        // text.
                        progressDialog!!.setMessage(preferences.getString("SyncingKey", "Syncing...") + "(" + AppConstants.syncProgress + "%)")
                    } else if (!intent.getBooleanExtra("isUpdateSync", false)) {
                        // A new non-update broadcast dismisses any earlier dialog before replacing
                        // the reference.
                        progressDialog?.dismiss()
                        progressDialog = ProgressDialog(this@MyDialog)
                        progressDialog!!.setMessage(preferences.getString("SyncingKey", "Syncing...") + "(" + AppConstants.syncProgress + "%)")
                        progressDialog!!.setCancelable(false)
                        progressDialog!!.show()
                        // Styling is applied after show().
                        AllFunction.styleProgressDialog(this@MyDialog, progressDialog)
                    }
                } else {
                    if (progressDialog != null && progressDialog!!.isShowing) {
                        progressDialog!!.dismiss()
                    }
                    // Finishes even when no progress dialog was ever shown.
                    finish()
                }
            }
        }

    /**
     * Storage changes are not acted on here.
     */
    override fun onStorageChanged(cloudSyncEnabled: Boolean) {
    }

    /**
     * Handle dialog dismissal
     */
    override fun onDialogDismissed(dialog: DialogInterface) {
        // The local copy lets the null check smart-cast, and isAdded prevents dismissing a
        // fragment that is not attached.
        val fragmentToUse = backupFragment
        if (fragmentToUse != null && fragmentToUse.isAdded) {
            fragmentToUse.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preferences = getSharedPreferences("MI_Pref", MODE_PRIVATE)
        allFunction = AllFunction(this)
        supportActionBar?.hide()
        // Each extra is copied only when present, so a missing one leaves its field as an empty
        // string.
        if (intent != null) {
            if (intent.getStringExtra("showDialog") != null) {
                showDialogType = intent.getStringExtra("showDialog")!!

            }
            if (intent.getStringExtra("messages") != null) {
                message = intent.getStringExtra("messages")!!
           }
            if (intent.getStringExtra("userIDs") != null) {
                userIds = intent.getStringExtra("userIDs")!!

            }
            if (intent.getStringExtra("paymentList") != null) {
                paymentList = intent.getStringExtra("paymentList")!!
            }
        }


        // Matching ignores case, so "TRANSFERPOPUP" also selects this branch.
        if (showDialogType.equals("transferPopUp", ignoreCase = true)) {
            allFunction!!.showAlertDialog(
                this, preferences.getString("AlertKey", "Alert"), message,
                preferences.getString("YesKey", "Yes"), preferences.getString("NoKey", "No"), false, true, "no",
                { dialogInterface, _ ->
                    dialogInterface.cancel()
                    // Yes button. The alert is cancelled before the transfer starts.
                    startTransfer(userIds)
                },
                { dialogInterface, _ ->
                    dialogInterface.cancel()
                    // No button. The transfer is skipped, but the list load and the backup still
                    // run.
                    backupAndFinish()
                },
                null, false
            )
        } else if (showDialogType.equals("alertBackUpDialog", ignoreCase = true)) {
            // The fragment's arguments carry the localized backup message and an empty
            // "comingFrom".
            backupFragment = BackupConfirmDialog().apply {
                val bundle = Bundle()
                bundle.putString(
                    "message",
                    preferences.getString("BackupCloudSyncMsg",
                        "We recommend to take backup of your current data before turn ON/OFF Cloud Sync."))
                bundle.putString("comingFrom", "")
                arguments = bundle
            }

            // Guards against showing the same fragment instance twice.
            if (!backupFragment!!.isAdded) {
                backupFragment!!.show(supportFragmentManager, "Alert_Dialog_Fragment")
            }
        }


    }

    /**
     * Starts the transfer for the given users, then loads the list and starts the backup
     */
    private fun startTransfer(userIds: String?) {
        // With no network the transfer is skipped and the screen closes.
        if (AllFunction.isNetworkAvailable(this)) {
            // Runs the request for the collected user ids. Its completion callback is what
            // continues to the list load and the backup.
            LinkUsersRequester(this, userIds.orEmpty(), false, object : LinkUsersRequester.LinkCompletionCallback {
                override fun onComplete() {
                    loadPaymentsAndStartBackup()
                }
            })
        } else {
            finish()
        }
    }

    /**
     * The loaded list is not read. The load only gates when the backup starts and the screen
     * closes.
     */
    private fun backupAndFinish() {
        ProductListLoader(this, false,
            object : ProductListLoader.ProductListCallback {
                override fun onProductsLoaded(responseList: ArrayList<ArrayList<ProductListModel>>) {
                    startBackup()
                    finish()
                }
            })

    }
    /**
     * Loads the list, then starts the backup and closes the screen
     */
    private fun loadPaymentsAndStartBackup() {
        ProductListLoader(this, false,
            object : ProductListLoader.ProductListCallback {
                override fun onProductsLoaded(responseList: ArrayList<ArrayList<ProductListModel>>) {
                    // Start backup after the list is loaded
                    startBackup()
                    finish()
                }
            })
    }


    /**
     * Start backup process
     */
    private fun startBackup() {
        // The task is started and not awaited. Both callers call finish() right after this
        // returns.
        val backupTask = DataBackupTask(this, false, true)
        backupTask.execute()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume. A sync-end broadcast sent while paused is not
        // received, so it cannot close the screen.
        unregisterReceiver(syncReceiver)
    }

    override fun onResume() {
        super.onResume()
        // Only broadcasts with this action reach syncReceiver.
        val intentFilter = IntentFilter("SHOW_PROGRESS")
        // NOT_EXPORTED keeps out broadcasts from other apps, on every Android version.
        ContextCompat.registerReceiver(this, syncReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }
}
