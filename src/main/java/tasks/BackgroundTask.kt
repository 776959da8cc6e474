package tasks

import android.app.Activity
import app.billing.ProgressDialogHelper

/**
 * Runs an action on the main thread once the background queue of app.billing.BackgroundTask
 * reaches it, behind a progress dialog when showLoader is set.
 */
class BackgroundTask(
    private val activity: Activity,
    private val action: Runnable,
    private val showLoader: Boolean
) : app.billing.BackgroundTask<Void, Void, Void>() {

    private val progress = ProgressDialogHelper(activity)

    override fun onPreExecute() {
        if (showLoader) progress.showDialog()
    }

    override fun doInBackground(vararg params: Void?): Void? = null

    override fun onPostExecute(result: Void?) {
        if (showLoader) progress.dismissDialog()
        action.run()
    }
}
