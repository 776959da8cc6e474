/*
 * Handles the result of a sync download by either unwinding the sync UI after a failure or passing
 * the raw response on for processing. The running flag is cleared first on both paths. On failure
 * it sets hasError, resets sync state, records the failure in Crashlytics, broadcasts a
 * stop-animation refresh and hides progress. Otherwise it registers a new GetDataFromServer task
 * and runs the response through the task runner.
 */
package com.evdedor.classes

import android.content.Intent
import android.util.Log
import android.view.View
import app.analytics.PageCallback
import constants.AppConstants
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.jvm.internal.Ref
import org.json.JSONException
import java.security.GeneralSecurityException

/**
 * Handles the sync download response: on error stops the refresh animation, otherwise
 * processes the response in a new [WorkerManagerSync.GetDataFromServer] task.
 */
class DownloadResponseListener(
    private val hasError: Ref.BooleanRef,
    private val sync: WorkerManagerSync
) : PageCallback {

    override fun onResult(response: String, status: Int) {
        AppConstants.syncRunning = false

        // Only the exact body "error" counts as failure; status is ignored, so any other body,
        // even an empty one, is processed.
        if (response == "error") {
            Log.d("download error", response)
            hasError.element = true
            AllFunction.resetSyncState(sync.applicationContext)
            FirebaseCrashlytics.getInstance().log("Sync Fail")
            FirebaseCrashlytics.getInstance().recordException(Throwable("Sync Fail"))
            val intent = Intent()
            intent.action = "REFRESH_DATA"
            // Setting the package limits the REFRESH_DATA broadcast to receivers inside this app.
            intent.setPackage(sync.applicationContext.packageName)
            intent.putExtra("Animation", "stop")
            // getActivityContext() must be non-null here, or the !! throws before progress is
            // hidden.
            sync.getActivityContext()!!.sendBroadcast(intent)
            sync.setProgressVisibility(View.GONE)
        } else {

            try {

                try {
                    // hasError is set to true on this success path too, matching the failure
                    // branch.
                    hasError.element = true

                    Log.e("DownloadResponse", response)
                    // The task is handed to executeTask before getTaskRunner() runs the response,
                    // and this order is kept.
                    sync.executeTask(com.evdedor.classes.GetDataFromServer())
                    sync.getTaskRunner().execute(response)

                } catch (e: GeneralSecurityException) {
                    e.printStackTrace()
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
}
